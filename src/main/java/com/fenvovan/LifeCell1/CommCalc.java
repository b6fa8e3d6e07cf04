package com.fenvovan.LifeCell1;

import android.content.Context;

/**
 * Works out an agent's commission on a quote from the plan's rates in table plcomm (field1 plan,
 * field2 to field3 the premium paying terms a row covers, then the rates in percent: first year,
 * bonus, 2nd and 3rd year, renewal), and fills the GlobalVariables that Commissiondis shows.
 */
public class CommCalc {
	public String cLifeCover = "";
	public String cAge904 = "";
	private Context ctx;

	public CommCalc(Context context) {
		ctx = context;
	}

	public String CommReport(String plan, String age, String mterm, String pterm, String monthlyPrem, String BSTPrem,
			String xPrem186, String singlePremWithoutSt, String yearlyPremWithoutSt) {
		Functions objFunctions = new Functions(ctx);
		objFunctions.SearchFactor1(plan, pterm, "plcomm", "", "", 0);
		// A rate left empty counts as 0, so that part of the commission comes out as 0.
		double rate1 = rate(objFunctions.CommRate1), rate2 = rate(objFunctions.CommRate2);
		double rate3 = rate(objFunctions.CommRate3), rate4 = rate(objFunctions.CommRate4);
		// These parse whole rupees and years only; an empty or decimal string throws
		// NumberFormatException out of CommReport.
		long years = Long.parseLong(pterm);
		long yearly = Long.parseLong(yearlyPremWithoutSt);
		long single = Long.parseLong(singlePremWithoutSt);
		// unit-linked, annuity and health quotes hand on their yearly figure as BSTPrem only; the
		// health plan's includes the tax, which earns no commission
		if (yearly == 0 && single == 0)
			yearly = Math.round(Double.parseDouble(BSTPrem));
		// Takes the tax back out of the yearly premium, e.g. 11500 at a ServiceTaxTermInsu of
		// "0.15" gives 10000.
		if (plan.equals("904"))
			yearly = Math.round(yearly / (1 + Double.parseDouble(MyApplication.ServiceTaxTermInsu)));
		// the first year's, then years 2 and 3, then the renewal years up to the paying term; a
		// single premium quote (no yearly premium) earns its single premium commission only
		long first = Math.round(yearly * rate1 / 100), bonus = Math.round(yearly * rate2 / 100);
		long second = Math.round(yearly * rate3 / 100), renewal = Math.round(yearly * rate4 / 100);
		long singleComm = Math.round(single * rate1 / 100);
		// Years 2 and 3 pay only while the paying term reaches them. For example, a yearly 10000
		// over 10 years at 25, 0, 7.5 and 5 percent gives 2500 + 0 + 750 x 2 + 500 x 7 = 7500. A
		// 1-year term keeps only the first-year and bonus amounts.
		long total = yearly == 0 ? singleComm
				: first + bonus + second * Math.min(2, Math.max(0, years - 1)) + renewal * Math.max(0, years - 3);
		GlobalVariables.plno = plan;
		GlobalVariables.cspterm = pterm;
		GlobalVariables.annualprem = String.valueOf(yearly);
		GlobalVariables.fstYrcomm = String.valueOf(first);
		GlobalVariables.boncom = String.valueOf(bonus);
		GlobalVariables.sntYrcom = String.valueOf(second);
		GlobalVariables.renewalcomm = String.valueOf(renewal);
		GlobalVariables.totcomm = String.valueOf(total);
		GlobalVariables.singPrem = String.valueOf(single);
		GlobalVariables.singComm = String.valueOf(singleComm);
		return "Commission 1st Yr : Rs." + first + "\nBonus Comm. : Rs." + bonus + "\n2nd & 3rd Yr : Rs." + second
				+ "\nRenewal : Rs." + renewal + "\nTotal : Rs." + total;
	}

	/**
	 * Only "" maps to 0; null throws, and any other non-number throws NumberFormatException.
	 */
	private double rate(String value) {
		return value.equals("") ? 0 : Double.parseDouble(value);
	}
}

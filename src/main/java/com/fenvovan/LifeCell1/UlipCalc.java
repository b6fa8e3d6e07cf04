/*
 * Projects year-by-year fund values for several unit-linked plans and prices one hospital cash
 * plan, returning each result as a tab-formatted text block. Each CountPlan method parses its
 * numeric string inputs and prints a header. It then loops over the policy years plus one, turning
 * the premium into an allocated amount, deducting charges, growing the fund by NAV or by a monthly
 * factor, and appending year-end values from a set pass onward. Arithmetic runs on decimal strings
 * through Functions.cldcMain, rates come from MatCalc.SearchFactor tables, and rounding goes
 * through Functions.Round, MatCalc.Round or this class's own Round and myRound. The methods keep
 * their running state in local variables, except that CountPlan803 writes _penOpt and CalPrem904
 * writes cYlyPrem and GlobalVariables.
 */
package com.fenvovan.LifeCell1;

import android.annotation.SuppressLint;
import android.content.Context;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * The fields hold fixed settings and the two helpers; apart from _penOpt and cYlyPrem, the
 * calculation methods work only on their own local variables.
 */
public class UlipCalc {

	/**
	 * Supplies cldcMain, the operator-driven arithmetic on decimal strings used throughout, plus
	 * Round, RemoveDot and SearchFactor1.
	 */
	private Functions objFunctions;
	/**
	 * Supplies SearchFactor, which every CountPlan method uses to read its rate tables, and the
	 * Round used for whole-number values in the monthly-roll plans.
	 */
	private MatCalc objMaturity;

	/**
	 * Used only to build the two helpers in the constructor.
	 */
	private Context context;

	/**
	 * Service charge percentage, divided by 100 at every use: a charge of 500 gains 500 × 14 / 100
	 * = 70.
	 */
	private String CONSTst_sur = "14";
	/**
	 * Only the exact text YES makes CountPlan803 commute a third of the final value; anything else
	 * commutes nothing.
	 */
	private String ConstAnn_Commmut = "YES";
	/**
	 * Table name passed to SearchFactor for the vesting-age factor in CountPlan803.
	 */
	private String myAnnFile = "ann189";
	/**
	 * Table name passed to SearchFactor for the factor chosen by value band in CountPlan803.
	 */
	private String myMdpFile = "mdp";
	/**
	 * Rewritten by each CalPrem904 call with the rounded yearly premium, so a reader sees the
	 * latest call's result, or "0" before any call.
	 */
	public String cYlyPrem = "0";
	/**
	 * Set by each CountPlan803 call to the label from getPensionOpt; a code outside 1 to 9 leaves
	 * it empty.
	 */
	public String _penOpt = "";

	/**
	 * Most amounts reach it as Long values, so they print as whole numbers with en-IN grouping;
	 * only the rate in CountPlan805806 is passed as a double.
	 */
	private NumberFormat _currencyFormate = NumberFormat.getInstance(new Locale("en","IN"));

	/**
	 * Builds both helpers from the given Context; the calculation methods use them without further
	 * checks.
	 */
	public UlipCalc(Context con) {

		context = con;
		objFunctions = new Functions(context);
		objMaturity = new MatCalc(context);

	}

	/**
	 * Projects a fund that buys NAV units each year: allocated premium less charges is divided by
	 * the current NAV, all units held are valued at next year's NAV, and the fund charge comes off
	 * that value. cAge, cMterm, cPterm, cBasicSA, cDabSA and cAllPrem must be integer strings, or
	 * a NumberFormatException escapes before any result is built.
	 */
	public String CountPlan187(String cPlno, String cAge, String cMterm,
			String cPterm, String cBasicSA, String cDabSA, String cCirSA,
			String cAllPrem, String cMode, String cNav, String cNAVGR,
			String cFundType, String cPenOpt) {

		String mode = cMode.toUpperCase();

		int nAGE = Integer.parseInt(cAge);

		String my_tsa = cBasicSA;
		String my_tdab = cDabSA;

		int nPTERM = Integer.parseInt(cPterm);
		int nMTERM = Integer.parseInt(cMterm);
		// One extra pass: each pass prints the value saved by the pass before, labelled cnt-1, so
		// a 10-year term needs pass 11 to print year 10.
		nMTERM = nMTERM + 1;

		String cResPrint = "Plan\t: " + cPlno + " - " + cMterm + " - "
				+ cPterm + "\n" + "Age\t: " + cAge + "\n";
		cResPrint = cResPrint + "\n" + "1st Yr. Prem.\t\t: "
				+ _currencyFormate.format(Long.parseLong(cAllPrem )) + "\n";
		// Shows the later-year premium as a quarter of the first, rounded: 100000 gives 25000,
		// matching the change made in pass 2.
		cResPrint = cResPrint
				+ "Sub.Seq.Prem.\t: "
				+_currencyFormate.format(Long.parseLong(objFunctions.Round(objFunctions
						.cldcMain(cAllPrem, "*", "0.25"), 0)
						)) + "\n";
		cResPrint = cResPrint + "NAV \t\t\t\t\t: " + cNav + "\n";
		cResPrint = cResPrint + "NAV Growth \t\t: " + cNAVGR + " %\n";
		// Sum assured lines print only when non-empty and not "0"; blank basic or DAB amounts
		// would still fail at their parse below.
		if(!(cBasicSA.length()==0 || cBasicSA.equals("0"))){
			cResPrint = cResPrint+"Basic SA \t\t\t: "+ _currencyFormate.format(Long.parseLong(cBasicSA))+ "\n";
		}
		if(!( cDabSA.length()==0 || cDabSA.equals("0"))){
			cResPrint = cResPrint+"DAB SA \t\t\t\t: "+ _currencyFormate.format(Long.parseLong(cDabSA))+ "\n";
		}
		if(!(cCirSA.length()==0 || cCirSA.equals("0"))){
			cResPrint = cResPrint+"CIR SA \t\t\t\t: "+ _currencyFormate.format( Long.parseLong(cCirSA))+ "\n";
		}
		cResPrint = cResPrint+"Fund Type \t\t\t: "+cFundType+"\n";

		// n_alloexp first holds a rate and is then overwritten with the allocated amount; xprevsv
		// carries the previous pass's value for printing, and tnav_cost the previous pass's fund
		// value.
		String n_alloexp = "";
		String xprevsv = "";
		String tnav_cost = "";

		String life_exp, dab_exp;
		String risk_exp, st_exp, all_exp, xxnav_pur, pol_exp;
		String old_navpur;
		String b, a;
		old_navpur = "";

		// Policy-year counter from 1; nAGE rises with it so that table rates use the attained age.
		long cnt = 1;
		String xFMCRate = "0.00";
		long nBasicSA = Long.parseLong(cBasicSA);
		long nTSA = Long.parseLong(my_tsa);
		long nALLPREM=0, aa=0, nTDAB=0;
		
		nTDAB = Long.parseLong(my_tdab);
		
		// Yearly fund charge by fund type; the four checks are exclusive, and any other type keeps
		// 0.00, so the fund charge comes out as zero.
		if(cFundType.equalsIgnoreCase("BOND FUND"))
		{
			xFMCRate = "0.0075";
		}
		if (cFundType.equalsIgnoreCase("SECURED FUND"))
		{
			xFMCRate = "0.01";
		}
		if (cFundType.equalsIgnoreCase("BALANCED FUND"))
		{
			xFMCRate = "0.0125";
		}
		if (cFundType.equalsIgnoreCase("GROWTH FUND"))
		{
			xFMCRate = "0.0150";
		}

		String next_tnav;
		// next_tnav starts one growth step ahead of cNav: NAV 10 at 8 % adds 10 × 8 / 100 = 0.8,
		// giving 10.8. With no growth rate both stay equal.
		if (cNAVGR.length() != 0) {
			b = objFunctions.cldcMain(cNav, "*", cNAVGR);
			a = objFunctions.cldcMain(b, "/", "100");
			next_tnav = objFunctions.cldcMain(cNav, "+", a);
		} else {
			next_tnav = cNav;
		}

		while (cnt <= nMTERM) {

			// nTSA and nTDAB are taken before my_tsa is recomputed, so the nTSA > 0 test uses the
			// previous pass's sum at risk (basic SA in pass 1), while the life charge uses the new
			// one.
			nTSA = Long.parseLong(objFunctions.Round(my_tsa, 0));
			nTDAB = Long.parseLong(objFunctions.Round(my_tdab, 0));
			// Sum at risk is basic SA less the previous pass's fund value rounded to 2 places,
			// e.g. 500000 less 89000 gives 411000.
			my_tsa = objFunctions.cldcMain(cBasicSA, "-", objFunctions.Round(
					tnav_cost, 2)); // Param.BSA-TNAVCOST)
			// For Pol.Year 2
			if (cnt == 2) {
				// Runs only in pass 2, and the reduced premium is kept, so every later pass uses a
				// quarter: 100000 becomes 25000 for the rest of the term.
				cAllPrem = objFunctions.cldcMain(cAllPrem, "*", "0.25");
			}

			nALLPREM = Long.parseLong(objFunctions.Round(cAllPrem, 0));
			if (cnt <= nPTERM) {
				if (cnt == 1) {
					// First-year allocation rate by premium band: 20000 to 200000 is 15 %, up to
					// 300000 is 14.5 %, up to 600000 is 14 %, and above that 13.5 %. Later paying
					// years use 2.5 %.
					if (nALLPREM >= 20000 && nALLPREM <= 200000) {
						n_alloexp = "0.15";
					}
					if (nALLPREM >= 200001 && nALLPREM <= 300000) {
						n_alloexp = "0.145";
					}
					if (nALLPREM >= 300001 && nALLPREM <= 600000) {
						n_alloexp = "0.14";
					}
					if (nALLPREM >= 600001) {
						n_alloexp = "0.135";
					}
				} else {
					n_alloexp = "0.025";
				}

				// n_alloexp switches from a rate to the amount allocated: 100000 at 0.15 gives a
				// charge of 15000 and an allocation of 85000.
				String alloCharge = objFunctions.cldcMain(cAllPrem, "*", n_alloexp);
				n_alloexp = objFunctions.cldcMain(cAllPrem, "-", alloCharge);
			} else {
				// After the payment term no premium is allocated, but the charges below are still
				// deducted.
				n_alloexp = "0";
			}

			String rate;
			if (nTSA > 0) {
				// Life charge per 1000 of sum at risk, from the p187 table at attained age: rate
				// 2.5 on 411000 gives 1027.5. An empty lookup result gives no life charge.
				rate = objMaturity.SearchFactor("187", String.valueOf(nAGE), "p187", "", "", 0);
				if (rate.length() != 0) {
					life_exp = rate;
					life_exp = objFunctions.cldcMain(objFunctions.cldcMain(life_exp, "*", my_tsa), "/", "1000");
				} else
					life_exp = "0";
					
			} else
			life_exp = "0";

			// DAB charge is 0.0005 of the DAB SA, taken only for ages 18 to 70: 100000 gives 50.
			if (nTDAB > 0 && nAGE >= 18 && nAGE <= 70) {
				dab_exp = objFunctions.cldcMain(my_tdab, "*", "0.0005");

			} else
			dab_exp = "0";

			aa = 0;

			if (tnav_cost.length() != 0) {
				aa = Long.parseLong(objFunctions.Round(tnav_cost, 0));
			}
			// Once the previous pass's fund value, rounded, exceeds the basic SA, the life charge
			// is dropped for this pass.
			if (aa > nBasicSA)
				life_exp = "0";

			risk_exp = objFunctions.cldcMain(life_exp, "+", dab_exp);
			// Service charge of 14 % on the risk charges: 1077.5 adds 150.85, making 1228.35.
			st_exp = objFunctions.cldcMain(objFunctions.cldcMain(risk_exp, "*", CONSTst_sur), "/", "100");
			risk_exp = objFunctions.cldcMain(risk_exp, "+", st_exp);

			// Flat admin charge of 720 in pass 1 and 240 afterwards, added before rounding:
			// 1228.35 + 720 gives 1948.
			if (cnt <= 1) {
				all_exp = objFunctions.cldcMain(risk_exp, "+", "720");
			} else {
				all_exp = objFunctions.cldcMain(risk_exp, "+", "240");
			}
			all_exp = objFunctions.Round(all_exp, 0);
			// Units bought this year are (allocated − charges) / current NAV, e.g. (85000 − 1948)
			// / 10 = 8305.2. After the term the allocation is 0, so the figure is negative and the
			// units held fall.
			xxnav_pur = objFunctions.cldcMain(objFunctions.cldcMain(n_alloexp, "-", all_exp), "/", cNav);
			// All units held, old plus new, are valued at next_tnav, then the fund charge comes
			// off: 8305.2 × 10.8 = 89696.16, less 1.5 % for a growth fund, leaves about 88350.72.
			tnav_cost = objFunctions.cldcMain(objFunctions.cldcMain(old_navpur, "+", xxnav_pur), "*", next_tnav);
			pol_exp = objFunctions.cldcMain(tnav_cost, "*", xFMCRate);
			tnav_cost = objFunctions.cldcMain(tnav_cost, "-", pol_exp);
			String xsv;
			// First-year surrender charge: 1 % of the fund in SINGLE mode, 30 % otherwise; from
			// pass 2 the full fund is the value.
			if (cnt == 1) {
				String surrCharge;
				if (mode.equals("SINGLE"))
				{
					surrCharge = objFunctions.cldcMain(tnav_cost, "*", "0.01");
				}
				else
				{
					surrCharge = objFunctions.cldcMain(tnav_cost, "*", "0.3");
				}
				xsv = objFunctions.cldcMain(tnav_cost, "-", surrCharge);
			} else {
				xsv = tnav_cost;
			}

			String thisxsurrvalue;
			// Values print one pass late: pass 4 prints the value from pass 3, labelled 03. Passes
			// 1 and 2 never store into xprevsv, and pass 3 adds the heading.
			if (cnt >= 3) {
				thisxsurrvalue = objFunctions.Round(xprevsv, 0);
				
				xprevsv = xsv;
				if (cnt == 3)
				{
					cResPrint = cResPrint + "\n"
							+ "Year End \t : " +"\tApprox Value\n";
					
				}
				if (thisxsurrvalue.length() != 0) {
					// Pads labels below 10: pass 10 prints 09, while pass 11 prints 10 without
					// padding.
					if (cnt <= 10)
					{
						cResPrint = cResPrint + "\t0"+(cnt-1)+" \t\t : \t\t "+  _currencyFormate.format( Long.parseLong(thisxsurrvalue)) + "\n"; 
					}
					else
					{
						cResPrint = cResPrint + "\t"+(cnt-1)+" \t\t : \t\t "+ _currencyFormate.format( Long.parseLong(thisxsurrvalue))+"\n"; 
					}
				}
			}
			// Increase NAV
			if (cNAVGR.length() != 0) {
				b = objFunctions.cldcMain(cNav, "*", cNAVGR);
				a = objFunctions.cldcMain(b, "/", "100");
				cNav = objFunctions.cldcMain(cNav, "+", a);
				b = objFunctions.cldcMain(next_tnav, "*", cNAVGR);
				a = objFunctions.cldcMain(b, "/", "100");
				next_tnav = objFunctions.cldcMain(next_tnav, "+", a);
			}

			// This year's units are added only after valuation, so the next pass values the
			// running total plus its own purchase.
			old_navpur = objFunctions.cldcMain(old_navpur, "+", xxnav_pur);

			cnt = cnt + 1;
			// Attained age for next year's rate lookups.
			nAGE = nAGE + 1;
		}

		return cResPrint;
	}

	// ======== Plan 193 =======================

	public String CountPlan193(String cPlno, String cAge, String cMterm,
			String cPterm, String cBasicSA, String cDabSA, String cCirSA,
			String cAllPrem, String cMode, String cNav, String cNAVGR,
			String cFundType, String cPenOpt) {
		
		// Works like CountPlan187, but with a different fund-charge scale, allocation that depends
		// on mode, a CIR charge, admin charges growing 3 % a year, and charges worked out twice so
		// that the life and fund charges follow a reduced sum at risk.
		String mode = cMode.toUpperCase();

		int nAGE = Integer.parseInt(cAge);

		String my_tsa = cBasicSA;
		String my_tdab = cDabSA;
		String my_tcir = cCirSA;

		int nPTERM = Integer.parseInt(cPterm);
		int nMTERM = Integer.parseInt(cMterm);
		// Extra pass so that the last year's value is printed, as in CountPlan187.
		nMTERM = nMTERM + 1;

		long nBasicSA = Long.parseLong(cBasicSA);
		String cResPrint = "Plan\t: " + cPlno + " - " + cMterm + " - "
				+ cPterm + "\n" + "Age\t: " + cAge + "\n";

		cResPrint = cResPrint + "\n" + "Premium \t\t: "
				+ _currencyFormate.format(Long.parseLong(cAllPrem)) + "\n";
		cResPrint = cResPrint + "NAV \t\t\t\t: " + cNav + "\n";
		cResPrint = cResPrint + "NAV Growth \t: " + cNAVGR + " %\n";
		if(!(cBasicSA.length()==0 || cBasicSA.equals("0"))){
			cResPrint = cResPrint+"Basic SA \t\t: "+ _currencyFormate.format(Long.parseLong(cBasicSA))+"\n";
		}
		if(!(cDabSA.length()==0 || cDabSA.equals("0"))){
		cResPrint = cResPrint+"DAB SA \t\t\t: "+ _currencyFormate.format(Long.parseLong(cDabSA))+"\n";
		}
		if(!(cCirSA.length()==0 || cCirSA.equals("0"))){
		cResPrint = cResPrint+"CIR SA \t\t\t: "+ _currencyFormate.format(Long.parseLong(cCirSA))+"\n";
		}
		cResPrint = cResPrint+"Fund Type \t\t: "+cFundType+"\n";

		String n_alloexp = "0.00", life_exp, dab_exp, cir_exp, Flat_Exp = "";
		String risk_exp, st_exp, all_exp, xxnav_pur;
		String xprevsv = "";
		String tnav_cost = "";
		String b, a;

		String adm_exp ="";
		String old_navpur = "";

		long cnt = 1;
		String xFMCRate = "0.00";
		long nALLPREM, nTSA, nTCIR, nTDAB;

		nTSA = Long.parseLong(my_tsa);
		nTDAB = Long.parseLong(my_tdab);
		nTCIR = Long.parseLong(my_tcir);
		// Fund charge rates here run from 0.50 % for bond to 0.80 % for growth; other types keep
		// 0.00.
		if(cFundType.equalsIgnoreCase("BOND FUND"))
		{
			xFMCRate = "0.0050";
		}
		if (cFundType.equalsIgnoreCase("SECURED FUND"))
		{
			xFMCRate = "0.0060";
		}
		if (cFundType.equalsIgnoreCase("BALANCED FUND"))
		{
			xFMCRate = "0.0070";
		}
		if (cFundType.equalsIgnoreCase("GROWTH FUND"))
		{
			xFMCRate = "0.0080";
		}

		String next_tnav;
		if (cNAVGR.length() != 0) {
			b = objFunctions.cldcMain(cNav, "*", cNAVGR);
			a = objFunctions.cldcMain(b, "/", "100");
			next_tnav = objFunctions.cldcMain(cNav, "+", a);
		} else {
			next_tnav = cNav;
		}

		while (cnt <= nMTERM) {
			// Calc. SA based on previous NAV Cost
				my_tsa = objFunctions.Round(objFunctions.cldcMain(cBasicSA, "-", tnav_cost), 0);
			nTSA = Long.parseLong(objFunctions.Round(my_tsa, 0));
			nTDAB = Long.parseLong(objFunctions.Round(my_tdab, 0));
			nTCIR = Long.parseLong(objFunctions.Round(my_tcir, 0));
			String alloCharge;
			if (cnt <= nPTERM) {
				nALLPREM = Long.parseLong(cAllPrem);
				// SINGLE or G mode charges by premium size in each paying year: up to 400000 is
				// 4.25 %, up to 600000 is 4 %, above that 3.75 %. Other modes charge by year: 26.5
				// % down to 23 % in year 1 by premium band, 5 % in years 2 and 3, and 2.5 % from
				// year 4.
				if(mode.equals("SINGLE")|| mode.equals("G"))
				{
					if (nALLPREM >0 && nALLPREM <= 400000)
					{
						n_alloexp = "0.0425";
					}
					if (nALLPREM >= 400001 && nALLPREM <= 600000)
					{
						n_alloexp = "0.04";
					}
					if (nALLPREM >= 600001)
					{
						n_alloexp = "0.0375";
					}

				}
				else
				{	
					if(cnt==1)
					{
						// For Pol.Year 1
						
						if (nALLPREM >= 5000 && nALLPREM <= 75000)
						{
							n_alloexp = "0.265";
						}
						if (nALLPREM >= 75001 && nALLPREM <= 150000)
						{
							n_alloexp = "0.255";
						}
						if (nALLPREM >= 150001 && nALLPREM <= 300000)
						{
							n_alloexp = "0.24";
						}
						if (nALLPREM >= 300001) n_alloexp = "0.23";
					}
					if(cnt==2||cnt==3)
					{
						n_alloexp = "0.05";
					}
					if(cnt>=4)
					{
						n_alloexp = "0.025";
					}

				}
				// As in CountPlan187, n_alloexp becomes the allocated amount: 60000 at 0.265
				// leaves 44100.
				alloCharge = objFunctions.cldcMain(cAllPrem, "*", n_alloexp);
				n_alloexp = objFunctions.cldcMain(cAllPrem, "-", alloCharge);
			} else {
				n_alloexp = "0";
			}

			String lifeRate, life_exprt = "0";
			if (nTSA > 0) {
				// Life rate per 1000 from the p180 table at attained age; life_exprt keeps the
				// bare rate so that the charge can be recomputed on a reduced sum at risk later in
				// the pass.
				lifeRate = objMaturity.SearchFactor("180", String.valueOf(nAGE), "p180", "", "", 0);
				
				if (lifeRate.length() != 0) {
					life_exprt = lifeRate;
					life_exp = objFunctions.cldcMain(objFunctions.cldcMain(life_exprt, "*", my_tsa),"/", "1000");
				} else {
					life_exp = "0";
					life_exprt = "0";
				}
			} else {
				life_exp = "0";
				life_exprt = "0";
			}

			if (nTDAB > 0 && nAGE >= 18 && nAGE <= 70) {
				dab_exp = objFunctions.cldcMain(my_tdab, "*", "0.0005");
			} else {
				dab_exp = "0";
			}

			// CIR charge per 1000 from the cir180 table, for ages 18 to 70, when a CIR SA is set:
			// rate 1.8 on 200000 gives 360.
			if (nTCIR > 0 && nAGE >= 18 && nAGE <= 70) {
				String rate = objMaturity.SearchFactor("180", String.valueOf(nAGE), "cir180", "", "", 0);
				if (rate.length() != 0) {
				   	cir_exp = objFunctions.cldcMain(objFunctions.cldcMain(rate, "*", my_tcir), "/", "1000");
				} else {
					cir_exp = "0";
				}
			} else {
				cir_exp = "0";
			}
			
			long aa =0;
			if (tnav_cost.length() != 0) {
				// Rounds the stored fund value in place before comparing it with the basic SA.
				tnav_cost = objFunctions.Round(tnav_cost, 0);
				aa = Long.parseLong(tnav_cost);
			}
			// The rate is cleared as well, so the recalculation later in the pass cannot bring the
			// life charge back.
			if (aa > nBasicSA)
			{
				life_exp = "0";
				life_exprt = "0";
			}				
						
			risk_exp = objFunctions.cldcMain(objFunctions.cldcMain(life_exp, "+", dab_exp), "+", cir_exp);
			
			// Admin charge: 720 in year 1, 240 in year 2, then the previous amount plus 3 %
			// rounded, giving 240, 247, 254 and so on.
			if(cnt <=1)
			{
				adm_exp = "720";
			}
			else
			{
				if(cnt==2)
				{
					adm_exp = "240";
				}
				else
				{					
					a = objFunctions.cldcMain(adm_exp, "*", "0.03");				
					a = objFunctions.Round(a,0);
					adm_exp = objFunctions.cldcMain(adm_exp, "+", a);
				}
			}
			
			String xxprem;
			String xtot_navpr, prem, alloexp, xsv, thisxsurrvalue;
			// prem is the allocated amount and alloexp the allocation charge recovered from it;
			// both are 0 after the payment term, and alloexp later widens the service-charge base.
			if (cnt <= nPTERM)
			{
				prem = n_alloexp;
				alloexp = objFunctions.cldcMain(cAllPrem, "-", n_alloexp);
			}
			else
			{
				prem = "0";
				alloexp = "0";
			}
			
			// First estimate: the fund charge on last year's fund plus this year's net premium;
			// the sum at risk is then cut by the net premium plus net premium × cNav / 100. An
			// exception inside leaves the values set before the failing step.
			try{
				all_exp = objFunctions.cldcMain(risk_exp, "+", adm_exp);
				xxprem = objFunctions.cldcMain(prem, "-", all_exp);
				a = objFunctions.cldcMain(tnav_cost, "+", xxprem);					
				b = objFunctions.cldcMain(a, "*", xFMCRate) ;
				Flat_Exp = b;
				
				all_exp = objFunctions.Round(objFunctions.cldcMain(all_exp,"+", Flat_Exp),0);
				
				xxprem = objFunctions.cldcMain(prem, "-", all_exp);				
				a = objFunctions.cldcMain(objFunctions.cldcMain(xxprem, "*", cNav), "/", "100") ;
				b = objFunctions.cldcMain(xxprem, "+", a) ;
				my_tsa = objFunctions.Round(objFunctions.cldcMain(my_tsa, "-", b),0);					
			}catch(Exception e)
			{					
			}
			// While the reduced sum at risk is still positive, the life charge is recomputed from
			// the saved rate and rounded; otherwise the earlier figure stands.
			aa = Long.parseLong(objFunctions.Round(my_tsa, 0));
			if (aa > 0) {					
				a = objFunctions.cldcMain(objFunctions.cldcMain(life_exprt, "*", my_tsa), "/", "1000");
				life_exp = objFunctions.Round(a, 0);
			}
			risk_exp = objFunctions.cldcMain(objFunctions.cldcMain(life_exp,"+", dab_exp), "+", cir_exp);
			
			// Second attempt at the fund charge: all_exp less Flat_Exp is just risk plus admin, so
			// the fund charge is recomputed on fund plus premium net of the new risk charge, and
			// rounded.
			all_exp = objFunctions.cldcMain(objFunctions.cldcMain(risk_exp, "+",adm_exp),"+", Flat_Exp);
			a = objFunctions.cldcMain(all_exp, "-",Flat_Exp);
			xxprem = objFunctions.cldcMain(prem, "-", a) ;					
			a = objFunctions.cldcMain(tnav_cost, "+", xxprem); 					
			b = objFunctions.cldcMain(a, "*", xFMCRate);
			Flat_Exp = objFunctions.Round(b, 0);					
			all_exp = objFunctions.cldcMain(objFunctions.cldcMain(risk_exp, "+",adm_exp),"+", Flat_Exp);
			// Service charge here is 14 % of risk, admin, fund charge and allocation charge
			// together: 10000 of charges adds 1400.
			a = objFunctions.cldcMain(all_exp, "+", alloexp);
			st_exp = objFunctions.cldcMain(objFunctions.cldcMain(a, "*",CONSTst_sur), "/", "100");
			all_exp = objFunctions.cldcMain(all_exp, "+", st_exp);					
			a = objFunctions.cldcMain(prem, "-", all_exp); 					
			// Units and fund value follow CountPlan187, but the fund charge is already inside
			// all_exp, so nothing is taken off the value afterwards; the value is then rounded
			// whole.
			xxnav_pur = objFunctions.cldcMain(a, "/", cNav);						
			xtot_navpr = objFunctions.cldcMain(old_navpur, "+", xxnav_pur);					
			tnav_cost = objFunctions.cldcMain(xtot_navpr, "*", next_tnav);					
			tnav_cost = objFunctions.Round(tnav_cost, 0);
			
			
			// Same first-year surrender rule as CountPlan187.
			if(cnt==1)
			{									
				String surrCharge;
				if(mode.equals("SINGLE"))
				{
					surrCharge= objFunctions.cldcMain(tnav_cost,"*","0.01");						
				}
				else
				{
					surrCharge= objFunctions.cldcMain(tnav_cost,"*","0.3");
				}
			xsv=objFunctions.cldcMain(tnav_cost,"-",surrCharge);
			}
			else
			{
				xsv= tnav_cost;
			}
		
			// Printing lags one pass from pass 3, as in CountPlan187.
			if(cnt>=3)
			{
			thisxsurrvalue=objFunctions.Round(xprevsv,0);
			xprevsv = xsv;

			if(cnt==3)
			{
				cResPrint = cResPrint + "\n"+ "Year End \t : " +"\tApprox Value\n";				
			}
			if (thisxsurrvalue .length()!=0)
			{
				if(cnt<=10){
					cResPrint = cResPrint + "\t0"+(cnt-1)+" \t\t : \t\t "+  _currencyFormate.format( Long.parseLong(thisxsurrvalue)) + "\n"; 
				}
				else
				{
					cResPrint = cResPrint + "\t"+(cnt-1)+" \t\t : \t\t "+ _currencyFormate.format( Long.parseLong(thisxsurrvalue))+"\n"; 
				}

			}
			}
			// Increase NAV
			if(cNAVGR.length()!=0)
			{
				b = objFunctions.cldcMain(cNav, "*", cNAVGR);
				a = objFunctions.cldcMain(b, "/", "100");
				cNav = objFunctions.cldcMain(cNav, "+", a);

				b = objFunctions.cldcMain(next_tnav, "*", cNAVGR);
				a = objFunctions.cldcMain(b, "/", "100");
				next_tnav =objFunctions.cldcMain(next_tnav, "+", a);
			}
			
			// Units total is updated after valuation, as in CountPlan187.
			old_navpur = objFunctions.cldcMain(old_navpur, "+", xxnav_pur);

			cnt = cnt + 1;
			nAGE = nAGE + 1;
		}

		return cResPrint;
	}

	// ======== Plan 803 =======================

	public String CountPlan803(String cPlno, String cAge, String cMterm,
			String cPterm, String cBasicSA, String cDabSA, String cCirSA,
			String cAllPrem, String cMode, String cNav, String cNAVGR,
			String cFundType, String cPenOpt, String cAnnMode,String gMatPer) {
		// Rolls a pension fund month by month, then turns the final value into an annual pension,
		// both before and after commuting a third. gMatPer is the yearly percentage added to a
		// guaranteed amount that floors the maturity value; cAnnMode is passed to both pension
		// factor lookups.
		String mode = cMode.toUpperCase();
		int nAGE = Integer.parseInt(cAge);
		// The label comes from the raw cPenOpt, before the default set below, so a code of 0
		// prints an empty option name while the factor lookups use option 6.
		_penOpt=getPensionOpt(cPenOpt);		
		int nPTERM = Integer.parseInt(cPterm);
		int nMTERM = Integer.parseInt(cMterm);
		// Pension factors are looked up only when the age at vesting is 40 or more.
		int vestingAge = nAGE+nMTERM;
		nMTERM = nMTERM + 1;
		String xprevsv = "";
		String cResPrint = "Plan\t: " + cPlno + " - " + cMterm + " - "+ cPterm + "\n" + "Age\t: " + cAge + "\n";
		cResPrint = cResPrint + "\n" + "Mode \t\t\t: "+ mode+ "\n";
		cResPrint = cResPrint + "Premium \t\t: "+ _currencyFormate.format( Long.parseLong(cAllPrem))+ "\n";
		if(!(cNAVGR.length()==0 || cNAVGR.equals("0"))){
			cResPrint = cResPrint+"NAV \t\t\t\t: "+cNav+"\n"+"NAV Growth \t: "+cNAVGR+" %\n";
		}
		if(!(cBasicSA.length()==0 ||cBasicSA.equals("0"))){
			cResPrint = cResPrint+"BASIC SA \t\t: "+_currencyFormate.format( Long.parseLong(cBasicSA))+"\n";
		}
		if(!(cDabSA.length()==0 || cDabSA.equals("0"))){
			cResPrint = cResPrint+"Dab SA \t\t\t: "+_currencyFormate.format(Long.parseLong(cDabSA))+"\n";
		}
		if(!(cCirSA.length()==0 || cCirSA.equals("0"))){
			cResPrint = cResPrint+"CIR SA \t\t\t: "+ _currencyFormate.format(Long.parseLong(cCirSA))+"\n";
		}
		
		String xsv;
		String thisxsurrvalue="";
		long cnt=1;		
		
		if (cNAVGR.length() != 0&&!cNAVGR.equals("0")) {
			String b = objFunctions.cldcMain(cNav, "*", cNAVGR);
			objFunctions.cldcMain(b, "/", "100");
		}
		int nPenOpt = Integer.parseInt(cPenOpt);
		// Round the growth rate down to the nearest quarter for the factor lookup
		    String cNAVGR1 = cNAVGR;
		  	// The growth rate is floored to a quarter for the factor table. Example: "8.6" gives
		  	// "8.50" and "8.30" gives "8.25". The fraction is read as hundredths, so "8.375"
		  	// gives "8.25" too.
		  	if (cNAVGR.indexOf('.')>-1){
				int n1 = cNAVGR.indexOf('.');
				n1=n1+1;
				int n2 = 0;
				if ( cNAVGR.length() > n1 ) {
				   cNAVGR1 = (cNAVGR.substring(n1) + "0").substring(0, 2);
					n2 = Integer.parseInt(cNAVGR1);
				}
				if ( n2>=0 && n2<=24 ) {
					cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".00";
				}	
				if ( n2>=25 && n2<=49 ) {
					cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".25";
				}	
				if ( n2>=50 && n2<=74 ) {
					cNAVGR1 = cNAVGR.substring(0,n1-1 )+ ".50";
				}	
				if ( n2>=75 && n2<=99 ) {
					cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".75";
				}			
			} 	
		  	else {
				cNAVGR1 = cNAVGR1 + ".00";
			}
		  	
		 // Monthly growth factor for the rounded rate, read from the navgr12100 table under code
		 // 801; the same factor applies in every month of every year.
		 String nMlyGrowth = objMaturity.SearchFactor("801", cNAVGR1, "navgr12100","", "", 0);
		 String gMatAmt = "0";
		 int nMnthCnt;
		 String nTotBalance="", nAdm_Exp ="", Adm_Exp ="", nGrowth ="";
		 String nFlat_Exp ="", nMaxFlatAmt ="", TotGrowth ="";
		 String TotCharge ="", nSt_Flat="", cFMCRate ="";
		 String nOpBalance="",nDab_Exp ="",nLife_Exp ="";
		 // Yearly fund charge by fund type, taken each month as a twelfth: 0.70 % for debt, 0.80 %
		 // for mixed.
		 if(cFundType.equalsIgnoreCase("DEBT FUND"))
		 {
			 cFMCRate = "0.0070";
		 }
		 if(cFundType.equalsIgnoreCase("MIXED FUND"))
		 {
			 cFMCRate = "0.0080";
		 }
		 if(nPenOpt <= 0)
		 {
		 	   nPenOpt = 6;//If not provide then take Return of Purchase Price.
		 }
		 // Monthly admin charge, raised 3 % and rounded at the start of each year after the first:
		 // 30, then 31 (from 30.9), then 32 (from 31.93).
		 nAdm_Exp="30";		 
		 	 
		while (cnt <= nMTERM) {

			String St_Exp = "", Flat_Exp = "", nSt_Exp = "", St_Flat1 = "";
			String n_alloexp;
			
			// Allocation charge is 3.3 % for SINGLE or G; otherwise 6.75 % in year 1, 4.5 % in
			// years 2 to 5 and 2.5 % after. Each paying year also adds the full premium to
			// gMatAmt.
			if (cnt <= nPTERM) 
			{
				if(mode.equals("SINGLE")|| mode.equals("G"))
				{
						n_alloexp = "0.033";									
				}
				else
				{	
					if(cnt==1)
					{						
						n_alloexp = "0.0675";																	
					}
					else if(cnt>=2&&cnt<=5)
					{
						n_alloexp = "0.0450";
					}
					else 
					{
						n_alloexp = "0.0250";
					}
				}
				String alloCharge = objFunctions.cldcMain(cAllPrem, "*", n_alloexp);
				n_alloexp = objFunctions.cldcMain(cAllPrem, "-", alloCharge);
				gMatAmt = objFunctions.cldcMain(gMatAmt, "+", cAllPrem);
			} else {
				n_alloexp = "0";			
			}
			// Monthly calculation
		for (nMnthCnt = 1; nMnthCnt <= 12; nMnthCnt++)
			{
				// Each month opens on the previous month's closing balance, carried across years.
				nOpBalance = nTotBalance;
				
					if (nMnthCnt == 1) {
						Adm_Exp = "0";
					}
					// Adm_Exp restarts every year and totals the monthly admin charge.
					Adm_Exp= objFunctions.cldcMain(Adm_Exp, "+", nAdm_Exp);
						
					if (nMnthCnt == 1)
					{	     
					    // At the start of each later year the admin charge rises 3 % and the
					    // guaranteed amount grows by gMatPer %, after this year's premium was
					    // already added: 50000 from year 1 plus 50000 gives 100000, and at 2 %
					    // that becomes 102000. A failure in either step leaves the amounts as they
					    // were.
					    if (cnt > 1)
					    {
					    	try{
					    		nAdm_Exp=objFunctions.Round(objFunctions.cldcMain(nAdm_Exp, "+",objFunctions.cldcMain(nAdm_Exp, "*", "0.03")), 0);
					    		gMatAmt = objFunctions.cldcMain(gMatAmt, "+",objFunctions.cldcMain(objFunctions.cldcMain(gMatAmt, "*", gMatPer),"/","100"));
					    	}catch(Exception e)
					    	{
					    	}
					    }
					   
					    St_Exp = objFunctions.cldcMain(St_Exp, "+", nSt_Exp);
					 					
					    // Month 1 credits the allocated premium and deducts the charges; months 2
					    // to 12 deduct charges only.
					    TotCharge = objFunctions.cldcMain(nLife_Exp, "+", objFunctions.cldcMain(nDab_Exp, "+", objFunctions.cldcMain(St_Exp, "+", nAdm_Exp, 6), 6), 6);
					   
					    nTotBalance = objFunctions.cldcMain(objFunctions.cldcMain(nOpBalance, "+", (n_alloexp)), "-", TotCharge);
					}
					else
					{
						TotCharge = objFunctions.cldcMain(nLife_Exp, "+", objFunctions.cldcMain(nDab_Exp, "+", objFunctions.cldcMain(nSt_Exp, "+", nAdm_Exp, 6), 6), 6);
						
						St_Exp = objFunctions.cldcMain(St_Exp, "+", nSt_Exp, 6);
						nTotBalance = objFunctions.cldcMain(nOpBalance, "-", TotCharge, 6);
					
					}

					
			// Growth is the balance times the monthly factor, and the fund charge is a twelfth of
			// the yearly rate on balance plus growth: 100000 with growth 600 at 0.70 % gives
			// 100600 × 0.007 / 12 = 58.68.
			nGrowth = objFunctions.cldcMain(nTotBalance, "*", nMlyGrowth, 6);
			TotGrowth = objFunctions.cldcMain(TotGrowth, "+", nGrowth,6);
			
			 nFlat_Exp = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nTotBalance, "+", nGrowth,6), "*", cFMCRate,6), "/", "12",6);
			
			 Flat_Exp = objFunctions.cldcMain(Flat_Exp, "+", nFlat_Exp,6);
			
			 nSt_Flat = "0.00";
			try {
				// A further charge is 14 % of (balance plus growth) × 1.35 / 1200: 100600 gives
				// 113.175, and 14 % of that is 15.84. Only the 14 % part is deducted, and a
				// failure here leaves it at 0.00.
				nMaxFlatAmt = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nTotBalance, "+", nGrowth,6), "*", "1.35",6), "/", "1200",6);
			
				nSt_Flat = objFunctions.cldcMain(objFunctions.cldcMain(nMaxFlatAmt, "*", CONSTst_sur,6), "/", "100",6);
			
			} catch (Exception nError) {
			}

			St_Flat1 = objFunctions.cldcMain(St_Flat1, "+", nSt_Flat,6);

			// Closing balance is balance plus growth, less that 14 % amount, less the fund charge,
			// and it carries into the next month.
			nTotBalance = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nTotBalance, "+", nGrowth,6), "-", nSt_Flat), "-", nFlat_Exp);
								
			}
		    // The year-end balance becomes the year's value, with no surrender charge.
		    String tnav_cost=nTotBalance;						
			thisxsurrvalue=tnav_cost;
			xsv = tnav_cost;
			// From pass 5 the value saved on the previous pass is rounded and printed one pass
			// late; when there are at least 5 passes, thisxsurrvalue after the loop holds the last
			// pass's figure, the value for the final year.
			if(cnt>=5)
			{						
				thisxsurrvalue=objMaturity.Round(xprevsv,0);				
				// At maturity the value is at least the guaranteed maturity amount
				if(cnt==nMTERM)
				{
					long ngMatAmt = Long.parseLong(objMaturity.Round(gMatAmt, 0));
					long nThisxSurrValue = Long.parseLong(objMaturity.Round(thisxsurrvalue, 0));
					// A value of 95000 against a guaranteed 102000 is replaced by 102000.
					if(nThisxSurrValue < ngMatAmt)
					{
						thisxsurrvalue=objMaturity.Round(gMatAmt,0);
					}
				}
				
				xprevsv = objMaturity.Round(xsv,0);
				if(cnt==5)
				{								
					cResPrint = cResPrint + "\n"+ "Year End \t : " +"\tApprox Value\n";
				
				}					
				if(thisxsurrvalue.length()!=0)
				{
					if(cnt<=10){
						cResPrint = cResPrint + "\t0"+(cnt-1)+" \t\t : \t\t "+  _currencyFormate.format(  Long.parseLong(thisxsurrvalue)) + "\n"; 
					}
					else
					{
						cResPrint = cResPrint + "\t"+(cnt-1)+" \t\t : \t\t "+ _currencyFormate.format( Long.parseLong(thisxsurrvalue))+"\n"; 
					}
				}
	    }
			cnt = cnt + 1;
		    nAGE=nAGE+1;
		}
			// Final result of fund value
			thisxsurrvalue=objMaturity.Round(thisxsurrvalue,0);
			cResPrint = cResPrint + "\n"+ "Pension Option\t\t : " +_penOpt;	
			cResPrint = cResPrint + "\n"+ "NCO \t\t\t\t\t\t : " +_currencyFormate.format(Long.parseLong(thisxsurrvalue));			
			String pen_ann_mode;
			String bandLow,bandHigh;
			// NCO of 420000 falls in the 300000 to 499999 band; anything below 150000 leaves both
			// ends at "0".
			long nNCO = Long.parseLong(thisxsurrvalue);
			bandLow="0";
			bandHigh="0";
			if(nNCO >= 500000)
			{
				bandLow="500000";
				bandHigh="999999999";
			}
			if(nNCO >= 300000 && nNCO <= 499999)
			{
				bandLow="300000";
				bandHigh="499999";
			}
			if(nNCO >= 150000 && nNCO <= 299999)
			{
				bandLow="150000";
				bandHigh="299999";
			}
			// Pension per 1000 of value: the vesting-age factor plus the band factor, e.g. 70 + 2
			// = 72 on 420000 gives 30240. A missing age factor counts as 0, a missing band factor
			// adds nothing, and below vesting age 40 no pension line is printed.
			if(vestingAge >= 40)
			{			
				String factor=objMaturity.SearchFactor("803", String.valueOf(vestingAge), myAnnFile, cAnnMode, String.valueOf(nPenOpt), 4);
				if(factor.length()!=0)
					pen_ann_mode = factor;
				else
					pen_ann_mode = "0";
				factor= objMaturity.SearchFactor("803", bandLow, myMdpFile,bandHigh, cAnnMode, 4);
				if(factor.length()!=0)
					pen_ann_mode = objFunctions.cldcMain(pen_ann_mode, "+", factor);
				pen_ann_mode= objFunctions.Round(objFunctions.cldcMain(objFunctions.cldcMain( pen_ann_mode , "*", thisxsurrvalue),"/","1000"), 0);				
				if(!pen_ann_mode.equals(""))	
				{
					cResPrint = cResPrint + "\n"+ "Annu.Pen.(Before Commu.) : "+ _currencyFormate.format(Long.parseLong(pen_ann_mode));
				}
			}
			String Commut_Amt;
			if(ConstAnn_Commmut.equals("YES"))
			{
				// Commutes a third, rounded: 420000 gives 140000, leaving 280000 for the second
				// pension figure.
				Commut_Amt = objFunctions.cldcMain(thisxsurrvalue, "/", "3");
				Commut_Amt = objMaturity.Round(Commut_Amt,0);
			}
			else
			{
				Commut_Amt = "0";
				}
			String tNCO = objFunctions.cldcMain(thisxsurrvalue, "-", Commut_Amt);
			tNCO = objMaturity.Round(tNCO,0);
			cResPrint = cResPrint + "\n"+ "Commu. Amt \t\t\t : "+ _currencyFormate.format(Long.parseLong(Commut_Amt));
			cResPrint =cResPrint+ "\n"+ "NCO after Commu."+" "+" : "+_currencyFormate.format(Long.parseLong(tNCO));
			// Bands are chosen again on the reduced value, so 280000 moves to the 150000 to 299999
			// band.
			nNCO = Long.parseLong(tNCO);
			bandLow="0";
			bandHigh="0";
			if(nNCO >= 500000)
			{
				bandLow="500000";
				bandHigh="999999999";
			}
			if(nNCO >= 300000 && nNCO <= 499999)
			{
				bandLow="300000";
				bandHigh="499999";
			}
			if(nNCO >= 150000 && nNCO <= 299999)
			{
				bandLow="150000";
				bandHigh="299999";
			}
			if(vestingAge >= 40)
			{			
				// Same two factors, applied per 1000 of the value after commutation.
				String factor=objMaturity.SearchFactor("803", String.valueOf(vestingAge), myAnnFile, cAnnMode, String.valueOf(nPenOpt), 4);
				if(factor.length()!=0)
					pen_ann_mode = factor;
				else
					pen_ann_mode = "0";
				
				factor= objMaturity.SearchFactor("803", bandLow, myMdpFile,bandHigh, cAnnMode, 4);
				if (factor.length() != 0)
					pen_ann_mode = objFunctions.cldcMain(pen_ann_mode, "+", factor);
				
				pen_ann_mode= objFunctions.Round(objFunctions.cldcMain(objFunctions.cldcMain( pen_ann_mode , "*", tNCO),"/","1000"), 0);
				if(!pen_ann_mode.equals(""))	
				{
					cResPrint =cResPrint+ "\n"+ "Annual Pension \t\t : "+ _currencyFormate.format(Long.parseLong(pen_ann_mode))+"\n";
				}

			}
		
		return cResPrint;
	}	
	/**
	 * Maps the codes 1 to 9 to their labels by exact string match; "01", " 1", "0" or any other
	 * text gives an empty string.
	 */
	private String getPensionOpt(String penOpt) {
		String pensionOpt="";
		if(penOpt.equals("1"))
			pensionOpt="Life Time";
		else if(penOpt.equals("2"))
			pensionOpt="5 Years";
		else if(penOpt.equals("3"))
			pensionOpt="10 Years";
		else if(penOpt.equals("4"))
			pensionOpt="15 Years";
		else if(penOpt.equals("5"))
			pensionOpt="20 Years";
		else if(penOpt.equals("6"))
			pensionOpt="Return of Purchase Price";
		else if(penOpt.equals("7"))
			pensionOpt="Increasing 3%";
		else if(penOpt.equals("8"))
			pensionOpt="Joint Life 50%";
		else if(penOpt.equals("9"))
			pensionOpt="Joint Life 100%";
		return pensionOpt;
	}

	// ======== Plan 802 =======================

	public String CountPlan802(String cPlno, String cAge, String cMterm,
			String cPterm, String cBasicSA, String cDabSA, String cCirSA,
			String cAllPrem, String cMode, String cNav, String cNAVGR,
			String cFundType, String cPenOpt) {
		// Monthly fund roll like CountPlan803's, with a life charge on basic SA less the running
		// balance and a DAB charge, but no guaranteed amount and no pension step; year-end values
		// print one pass late from pass 5.
		String mode = cMode.toUpperCase();
		int nAGE = Integer.parseInt(cAge);
		String my_tdab = cDabSA;
		// The parse result is not kept; its only effect is a NumberFormatException when the DAB SA
		// is not an integer string.
		Long.parseLong(my_tdab);
		int nPTERM = Integer.parseInt(cPterm);
		int nMTERM = Integer.parseInt(cMterm);
		nMTERM = nMTERM + 1;
		String xprevsv = "";
		String cResPrint = "Plan\t: " + cPlno + " - " + cMterm + " - " + cPterm + "\n" + "Age\t: " + cAge + "\n";
		cResPrint = cResPrint + "\n" + "Mode \t\t\t: " + mode + "\n";
		cResPrint = cResPrint + "Premium \t\t: " + _currencyFormate.format(Long.parseLong(cAllPrem)) + "\n";
		cResPrint = cResPrint + "NAV \t\t\t\t: " + cNav + "\n" + "NAV Growth \t: " + cNAVGR + " %\n";
		if(!(cBasicSA.length()==0 || cBasicSA.equals("0"))){
			cResPrint = cResPrint+"Basic SA \t\t: "+ _currencyFormate.format(Long.parseLong(cBasicSA))+"\n";
		}
		if(!(cDabSA.length()==0 || cDabSA.equals("0"))){
			cResPrint = cResPrint+"DAB SA \t\t\t: "+ _currencyFormate.format(Long.parseLong(cDabSA))+"\n";
		}
		if(!(cCirSA.length()==0 || cCirSA.equals("0"))){
			cResPrint = cResPrint+"CIR SA \t\t\t: "+ _currencyFormate.format(Long.parseLong(cCirSA))+"\n";
		}
		cResPrint = cResPrint+"Fund Type \t\t: "+cFundType+"\n";

		long cnt = 1;
		// Round the growth rate down to the nearest quarter for the factor lookup
		String cNAVGR1 = cNAVGR;
		if (cNAVGR.indexOf('.')>-1){
			int n1 = cNAVGR.indexOf('.');
			n1=n1+1;
			int n2 = 0;
			if ( cNAVGR.length() > n1 ) {
				cNAVGR1 = (cNAVGR.substring(n1) + "0").substring(0, 2);
				n2 = Integer.parseInt(cNAVGR1);
			}
			if ( n2>=0 && n2<=24 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".00";
			}
			if ( n2>=25 && n2<=49 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".25";
			}
			if ( n2>=50 && n2<=74 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".50";
			}
			if ( n2>=75 && n2<=99 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".75";
			}
		}
		else {
			cNAVGR1 = cNAVGR1 + ".00";
		}

		// Same monthly growth lookup as CountPlan803.
		String nMlyGrowth = objMaturity.SearchFactor("801", cNAVGR1, "navgr12100", "", "", 0);
		String nAdm_Exp = "", Adm_Exp = "", nTotBalance = "";
		String nDab_Exp = "";
		String cFMCRate = "", TotGrowth = "";
		// Fund charge rates of 0.50 % to 0.80 % a year by fund type, applied monthly as a twelfth.
		if(cFundType.equalsIgnoreCase("BOND FUND"))
		{
			cFMCRate = "0.0050";
		}
		if (cFundType.equalsIgnoreCase("SECURED FUND"))
		{
			cFMCRate = "0.0060";
		}
		if (cFundType.equalsIgnoreCase("BALANCED FUND"))
		{
			cFMCRate = "0.0070";
		}
		if (cFundType.equalsIgnoreCase("GROWTH FUND"))
		{
			cFMCRate = "0.0080";
		}
		// Monthly admin starts at 30 and rises 3 %, rounded, in each later year.
		nAdm_Exp = "30";

		while (cnt <= nMTERM) {
			String life_exp_rate;
			if (cBasicSA.length() != 0 && cBasicSA != "0") {
				// Life rate per 1000 a year from the p802 table at attained age, looked up on
				// every pass.
				life_exp_rate = objMaturity.SearchFactor("802", String.valueOf(nAGE), "p802", "", "", 0);
			} else {
				life_exp_rate = "0";
			}
			// Per-year accumulators, reset at the start of every pass.
			String life_exp = "", dab_exp = "", St_Exp = "", Flat_Exp = "", St_Flat1 = "";
			long nTDAB = Long.parseLong(objMaturity.Round(my_tdab, 0));
			String n_alloexp;
			// Allocation charge is 3.3 % for SINGLE or G; otherwise 7.5 % in year 1, 5 % in years
			// 2 to 5 and 3 % after.
			if (cnt <= nPTERM)
			{
				if(mode.equals("SINGLE")|| mode.equals("G"))
				{
					n_alloexp = "0.033";
				}
				else
				{
					if(cnt==1)
					{
						n_alloexp = "0.075";
					}
					else if(cnt>=2&&cnt<=5)
					{
						n_alloexp = "0.05";
					}
					else
					{
						n_alloexp = "0.03";
					}
				}
				String alloCharge = objFunctions.cldcMain(cAllPrem, "*", n_alloexp);
				n_alloexp = objFunctions.cldcMain(cAllPrem, "-", alloCharge);
			} else {
				n_alloexp = "0";
			}
			String dab_exp_rate;
			// DAB rate of 0.50 per 1000 a year for ages 18 to 70, charged monthly: 100000 gives
			// 100000 × 0.5 / 12000 = 4.17 a month.
			if (nTDAB > 0 && nAGE >= 18 && nAGE <= 70) {
				dab_exp_rate = "0.50";
			} else {
				dab_exp_rate = "0";
			}
			for (int nMnthCnt = 1; nMnthCnt <= 12; nMnthCnt++)
			{
				String nOpBalance = nTotBalance;
				if (nMnthCnt == 1) {
					Adm_Exp = "0";
				}
				Adm_Exp = objFunctions.cldcMain(Adm_Exp, "+", nAdm_Exp);
				String nLife_Exp, nSt_Exp, TotCharge1;
				if (nMnthCnt == 1)
				{
					if (cnt > 1)
					{
						try{
							nAdm_Exp = objMaturity.Round(objFunctions.cldcMain(nAdm_Exp, "+", objFunctions.cldcMain(nAdm_Exp, "*", "0.03")), 0);
						}catch(Exception e)
						{
						}
					}
					// Life charge is on basic SA less the running balance, and only when that is
					// positive: 500000 less 100000 at rate 1.2 gives 400000 × 1.2 / 12000 = 40. In
					// month 1 the balance is last year's close, before this year's premium.
					if (Long.parseLong(objMaturity.Round(objFunctions.cldcMain(cBasicSA, "-", nTotBalance), 0)) > 0) {
						nLife_Exp = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(cBasicSA, "-", nTotBalance, 6), "*", life_exp_rate), "/", "12000");
					} else {
						nLife_Exp = "0";
					}
					// nDab_Exp is set only in month 1 and reused for months 2 to 12.
					if (!my_tdab.equals("0") && !my_tdab.equals("")) {
						if (!dab_exp_rate.equals("0")) {
							nDab_Exp = objFunctions.cldcMain(objFunctions.cldcMain(my_tdab, "*", dab_exp_rate), "/", "12000");
						} else {
							nDab_Exp = "0";
						}
					} else {
						nDab_Exp = "0";
					}
					// Service charge of 14 % on life plus DAB charge; month 1 keeps it unrounded,
					// while later months round it whole.
					nSt_Exp = objFunctions.cldcMain(objFunctions.cldcMain(nLife_Exp, "+", nDab_Exp), "*", objFunctions.cldcMain(CONSTst_sur, "/", "100"));
					life_exp = objFunctions.cldcMain(life_exp, "+", nLife_Exp);
					dab_exp = objFunctions.cldcMain(dab_exp, "+", nDab_Exp);
					St_Exp = objFunctions.cldcMain(St_Exp, "+", nSt_Exp);
					TotCharge1 = objFunctions.cldcMain(nLife_Exp, "+", objFunctions.cldcMain(nDab_Exp, "+", objFunctions.cldcMain(St_Exp, "+", nAdm_Exp, 6), 6), 6);
					// Month 1 adds the allocated premium before taking charges; later months only
					// take charges.
					nTotBalance = objFunctions.cldcMain(objFunctions.cldcMain(nOpBalance, "+", n_alloexp), "-", TotCharge1);
				}
				else
				{
					if (Long.parseLong(objMaturity.Round(objFunctions.cldcMain(cBasicSA, "-", nTotBalance), 0)) > 0) {
						nLife_Exp = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(cBasicSA, "-", nTotBalance, 6), "*", life_exp_rate), "/", "12000");
					} else {
						nLife_Exp = "0";
					}
					// Zero-like forms of nDab_Exp are turned into "0" before use.
					if (!nDab_Exp.equals("0") && !nDab_Exp.equals(".0000") && !nDab_Exp.equals("0.0")) {
						dab_exp = objFunctions.cldcMain(dab_exp, "+", nDab_Exp, 6);
					} else {
						nDab_Exp = "0";
					}
					life_exp = objFunctions.cldcMain(life_exp, "+", nLife_Exp);
					dab_exp = objFunctions.cldcMain(dab_exp, "+", nDab_Exp);
					nSt_Exp = objMaturity.Round(objFunctions.cldcMain(objFunctions.cldcMain(nLife_Exp, "+", nDab_Exp), "*", objFunctions.cldcMain(CONSTst_sur, "/", "100")), 0);
					TotCharge1 = objFunctions.cldcMain(nLife_Exp, "+", objFunctions.cldcMain(nDab_Exp, "+", objFunctions.cldcMain(nSt_Exp, "+", nAdm_Exp, 6), 6), 6);
					St_Exp = objFunctions.cldcMain(St_Exp, "+", nSt_Exp, 6);
					nTotBalance = objFunctions.cldcMain(nOpBalance, "-", TotCharge1, 6);
				}
				String nGrowth = objFunctions.cldcMain(nTotBalance, "*", nMlyGrowth, 6);
				TotGrowth = objFunctions.cldcMain(TotGrowth, "+", nGrowth, 6);
				// Fund charge and the further 14 % of a 1.35 % yearly amount follow CountPlan803.
				String nFlat_Exp = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nTotBalance, "+", nGrowth, 6), "*", cFMCRate, 6), "/", "12", 6);
				Flat_Exp = objFunctions.cldcMain(Flat_Exp, "+", nFlat_Exp, 6);
				String nSt_Flat = "0.00";
				try {
					String nMaxFlatAmt = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nTotBalance, "+", nGrowth, 6), "*", "1.35", 6), "/", "1200", 6);
					nSt_Flat = objFunctions.cldcMain(objFunctions.cldcMain(nMaxFlatAmt, "*", CONSTst_sur, 6), "/", "100", 6);
				} catch (Exception nError) {
				}
				St_Flat1 = objFunctions.cldcMain(St_Flat1, "+", nSt_Flat, 6);
				nTotBalance = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nTotBalance, "+", nGrowth, 6), "-", nSt_Flat), "-", nFlat_Exp);
			}
			String tnav_cost = nTotBalance;
			String xsv = tnav_cost;
			// From pass 5 values print one pass late, without a surrender charge.
			if (cnt >= 5)
			{
				String thisxsurrvalue = objMaturity.Round(xprevsv, 0);
				xprevsv = objMaturity.Round(xsv, 0);
				if (cnt == 5)
				{
					cResPrint = cResPrint + "\n" + "Year End \t : " + "\tApprox Value\n";
				}
				if (thisxsurrvalue.length() != 0)
				{
					if (cnt <= 10) {
						cResPrint = cResPrint + "\t0" + (cnt-1) + " \t\t : \t\t " + _currencyFormate.format(Long.parseLong(thisxsurrvalue)) + "\n";
					}
					else
					{
						cResPrint = cResPrint + "\t" + (cnt-1) + " \t\t : \t\t " + _currencyFormate.format(Long.parseLong(thisxsurrvalue)) + "\n";
					}
				}
			}
			cnt = cnt + 1;
			nAGE = nAGE + 1;
		}
		return cResPrint;
	}

	// ======== Plan 835 =======================

	@SuppressLint("DefaultLocale")
	public String CountPlan835(String cPlno, String cAge, String cMterm,
			String cPterm, String cBasicSA, String cDabSA, String cCirSA,
			String cAllPrem, String cMode, String cNav, String cNAVGR,
			String cFundType, String cPenOpt) {
		// Monthly roll for plan 835: a fixed 0.70 % yearly fund charge, premium-based admin
		// charges that change by year, a service charge on allocation, life, DAB and admin
		// charges, and most amounts rounded to 2 places with myRound. The fund type is only
		// printed.
		String mode = cMode.toUpperCase();
		int nAGE = Integer.parseInt(cAge);
		String my_tdab = cDabSA;
		Long.parseLong(my_tdab);
		int nPTERM = Integer.parseInt(cPterm);
		int nMTERM = Integer.parseInt(cMterm);
		nMTERM = nMTERM + 1;
		String xprevsv = "";
		String cResPrint = "Plan\t: " + cPlno + " - " + cMterm + " - " + cPterm + "\n" + "Age\t: " + cAge + "\n";
		cResPrint = cResPrint + "\n" + "Mode \t\t\t: " + mode + "\n";
		cResPrint = cResPrint + "Premium \t\t: " + _currencyFormate.format(Long.parseLong(cAllPrem)) + "\n";
		cResPrint = cResPrint + "NAV \t\t\t\t: " + cNav + "\n" + "NAV Growth \t: " + cNAVGR + " %\n";
		if(!(cBasicSA.length()==0 || cBasicSA.equals("0"))){
			cResPrint = cResPrint+"Basic SA \t\t: "+ _currencyFormate.format(Long.parseLong(cBasicSA))+"\n";
		}
		if(!(cDabSA.length()==0 || cDabSA.equals("0"))){
			cResPrint = cResPrint+"DAB SA \t\t\t: "+ _currencyFormate.format(Long.parseLong(cDabSA))+"\n";
		}
		if(!(cCirSA.length()==0 || cCirSA.equals("0"))){
			cResPrint = cResPrint+"CIR SA \t\t\t: "+ _currencyFormate.format(Long.parseLong(cCirSA))+"\n";
		}
		cResPrint = cResPrint+"Fund Type \t\t: "+cFundType+"\n";

		long cnt = 1;
		// Round the growth rate down to the nearest quarter for the factor lookup
		String cNAVGR1 = cNAVGR;
		if (cNAVGR.indexOf('.')>-1){
			int n1 = cNAVGR.indexOf('.');
			n1=n1+1;
			int n2 = 0;
			if ( cNAVGR.length() > n1 ) {
				cNAVGR1 = (cNAVGR.substring(n1) + "0").substring(0, 2);
				n2 = Integer.parseInt(cNAVGR1);
			}
			if ( n2>=0 && n2<=24 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".00";
			}
			if ( n2>=25 && n2<=49 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".25";
			}
			if ( n2>=50 && n2<=74 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".50";
			}
			if ( n2>=75 && n2<=99 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".75";
			}
		}
		else {
			cNAVGR1 = cNAVGR1 + ".00";
		}

		// The factor is reformatted to 4 decimals with the default locale before use: 0.00643
		// becomes 0.0064.
		String nMlyGrowth = String.format("%.4f", Double.parseDouble(objMaturity.SearchFactor("835", cNAVGR1, "navgr12100", "", "", 0)));
		String Prev_Adm_Exp = "";
		String nTotBalance = "";
		String nDab_Exp = "";
		// Percent a year, so it is divided by 1200 rather than 12: a balance of 100000 gives 58.33
		// a month.
		String cFMCRate = "0.70";

		while (cnt <= nMTERM) {
			// Admin, admin total and growth restart each year; Prev_Adm_Exp is declared outside
			// the loop to carry last year's admin total.
			String nAdm_Exp = "0";
			String Adm_Exp = "0";
			String TotGrowth = "0";
			String life_exp_rate;
			if (cBasicSA.length() != 0 && cBasicSA != "0") {
				life_exp_rate = objMaturity.SearchFactor("835", String.valueOf(nAGE), "p835", "", "", 0);
			} else {
				life_exp_rate = "0";
			}
			String life_exp = "", dab_exp = "", St_Exp = "", Flat_Exp = "", St_Flat = "";
			long nTDAB = Long.parseLong(objMaturity.Round(my_tdab, 0));
			String n_alloexp;
			// Allocation charge is 7.5 % in year 1, 5 % in years 2 to 5 and 3 % after, in every
			// mode. The 14 % service charge on the allocation charge seeds St_Exp: 7500 gives
			// 1050.00.
			if (cnt <= nPTERM)
			{
				if(cnt==1)
				{
					n_alloexp = "0.075";
				}
				else if(cnt>=2&&cnt<=5)
				{
					n_alloexp = "0.05";
				}
				else
				{
					n_alloexp = "0.03";
				}
				String alloCharge = objFunctions.cldcMain(cAllPrem, "*", n_alloexp);
				n_alloexp = objFunctions.cldcMain(cAllPrem, "-", alloCharge);
				St_Exp = myRound(objFunctions.cldcMain(alloCharge, "*", objFunctions.cldcMain(CONSTst_sur, "/", "100")), 2);
			} else {
				n_alloexp = "0";
			}
			String dab_exp_rate;
			// DAB charge applies only for ages 18 to 60, at 0.8 per 1000 a year.
			if (nTDAB > 0 && nAGE >= 18 && nAGE <= 60) {
				dab_exp_rate = "0.8";
			} else {
				dab_exp_rate = "0";
			}
			for (int nMnthCnt = 1; nMnthCnt <= 12; nMnthCnt++)
			{
				String nOpBalance = nTotBalance;
				if (nMnthCnt == 1)
				{
					// Monthly admin is set in month 1: year 1 is 0.35 % of premium capped at 100,
					// year 2 is 0.25 % capped at 70, years 3 to 5 are last year's total / 12 ×
					// 1.03, year 6 is 52.17, and later years are (total × 1.03) / 12. Premium
					// 20000 gives 70, then 50, so year 3 is 600 / 12 × 1.03 = 51.5.
					if (cnt == 1) {
						nAdm_Exp = objFunctions.cldcMain(cAllPrem, "*", "0.0035");
						if (Double.parseDouble(nAdm_Exp) > 100.0) {
							nAdm_Exp = "100";
						}
					} else if (cnt == 2) {
						nAdm_Exp = objFunctions.cldcMain(cAllPrem, "*", "0.0025");
						if (Double.parseDouble(nAdm_Exp) > 70.0) {
							nAdm_Exp = "70";
						}
					} else if (cnt == 3 || cnt == 4 || cnt == 5) {
						nAdm_Exp = objFunctions.cldcMain(objFunctions.cldcMain(Prev_Adm_Exp, "/", "12"), "*", "1.03");
					} else if (cnt == 6) {
						nAdm_Exp = "52.17";
					} else {
						nAdm_Exp = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(Prev_Adm_Exp, "*", "0.03"), "+", Prev_Adm_Exp), "/", "12");
					}
				}
				// Totals the year's admin; the total becomes Prev_Adm_Exp after month 12.
				Adm_Exp = objFunctions.cldcMain(Adm_Exp, "+", nAdm_Exp);
				String nLife_Exp, nSt_Exp, TotCharge1;
				if (nMnthCnt == 1)
				{
					// No balance yet in the first month: use the allocated premium instead
					if (nTotBalance == "") {
						nLife_Exp = myRound(String.valueOf(objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(cBasicSA, "-", n_alloexp), "*", life_exp_rate), "/", "12000")), 2);
					} else {
						nLife_Exp = myRound(String.valueOf(objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(cBasicSA, "-", nTotBalance), "*", life_exp_rate), "/", "12000")), 2);
					}
					// A negative sum at risk gives no life charge rather than a credit.
					if (Double.parseDouble(nLife_Exp) < 0.0) {
						nLife_Exp = "0";
					}
					if (!my_tdab.equals("0") && !my_tdab.equals("")) {
						if (!dab_exp_rate.equals("0")) {
							nDab_Exp = objFunctions.cldcMain(objFunctions.cldcMain(my_tdab, "*", dab_exp_rate), "/", "12000");
						} else {
							nDab_Exp = "0";
						}
					} else {
						nDab_Exp = "0";
					}
					// Service charge is 14 % of life, DAB and admin together, rounded to 2 places:
					// 50 + 4 + 70 gives 17.36.
					nSt_Exp = myRound(objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nLife_Exp, "+", nDab_Exp), "+", nAdm_Exp), "*", objFunctions.cldcMain(CONSTst_sur, "/", "100")), 2);
					life_exp = objFunctions.cldcMain(life_exp, "+", nLife_Exp);
					dab_exp = objFunctions.cldcMain(dab_exp, "+", nDab_Exp);
					St_Exp = objFunctions.cldcMain(St_Exp, "+", nSt_Exp);
					// In paying years St_Exp also holds the tax on the allocation charge, so month
					// 1 deducts that tax along with the other charges.
					TotCharge1 = objFunctions.cldcMain(nLife_Exp, "+", objFunctions.cldcMain(nDab_Exp, "+", objFunctions.cldcMain(St_Exp, "+", nAdm_Exp, 6), 6), 6);
					nTotBalance = objFunctions.cldcMain(objFunctions.cldcMain(nOpBalance, "+", n_alloexp), "-", TotCharge1);
				}
				else
				{
					// Later months recompute the sum at risk from the current balance before the
					// rate is applied.
					nLife_Exp = String.valueOf(Double.parseDouble(objFunctions.cldcMain(cBasicSA, "-", nTotBalance)));
					if (Double.parseDouble(nLife_Exp) < 0.0) {
						nLife_Exp = "0";
					} else {
						nLife_Exp = myRound(String.valueOf(Double.parseDouble(objFunctions.cldcMain(nLife_Exp, "*", life_exp_rate)) / 12000.0), 2);
					}
					if (!nDab_Exp.equals("0") && !nDab_Exp.equals(".0000") && !nDab_Exp.equals("0.0")) {
						dab_exp = objFunctions.cldcMain(dab_exp, "+", nDab_Exp, 6);
					} else {
						nDab_Exp = "0";
					}
					life_exp = objFunctions.cldcMain(life_exp, "+", nLife_Exp);
					dab_exp = objFunctions.cldcMain(dab_exp, "+", nDab_Exp);
					nSt_Exp = myRound(objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nLife_Exp, "+", nDab_Exp), "+", nAdm_Exp), "*", objFunctions.cldcMain(CONSTst_sur, "/", "100")), 2);
					TotCharge1 = objFunctions.cldcMain(nLife_Exp, "+", objFunctions.cldcMain(nDab_Exp, "+", objFunctions.cldcMain(nSt_Exp, "+", nAdm_Exp, 6), 6), 6);
					St_Exp = objFunctions.cldcMain(St_Exp, "+", nSt_Exp, 6);
					nTotBalance = objFunctions.cldcMain(nOpBalance, "-", TotCharge1, 6);
				}
				// Growth is rounded to 2 places, the fund charge is on balance plus growth, and a
				// 14 % service charge falls on the fund charge itself: 58.33 adds 8.17.
				String nGrowth = myRound(objFunctions.cldcMain(nTotBalance, "*", nMlyGrowth), 2);
				TotGrowth = objFunctions.cldcMain(TotGrowth, "+", nGrowth, 6);
				String nFlat_Exp = myRound(objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nTotBalance, "+", nGrowth), "*", cFMCRate), "/", "1200"), 2);
				Flat_Exp = myRound(objFunctions.cldcMain(Flat_Exp, "+", nFlat_Exp, 6), 2);
				String nSt_Flat = myRound(objFunctions.cldcMain(objFunctions.cldcMain(nFlat_Exp, "*", CONSTst_sur), "/", "100"), 2);
				St_Flat = objFunctions.cldcMain(St_Flat, "+", nSt_Flat);
				nTotBalance = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nTotBalance, "+", nGrowth, 6), "-", nSt_Flat), "-", nFlat_Exp);
			}
			// Carries this year's admin total into next year's formula.
			Prev_Adm_Exp = Adm_Exp;
			objFunctions.Round(Adm_Exp, 0);
			String tnav_cost = nTotBalance;
			String xsv = tnav_cost;
			// From pass 5 values print one pass late, as in CountPlan802.
			if (cnt >= 5)
			{
				String thisxsurrvalue = objMaturity.Round(xprevsv, 0);
				xprevsv = objMaturity.Round(xsv, 0);
				if (cnt == 5)
				{
					cResPrint = cResPrint + "\n" + "Year End \t : " + "\tApprox Value\n";
				}
				if (thisxsurrvalue.length() != 0)
				{
					if (cnt <= 10) {
						cResPrint = cResPrint + "\t0" + (cnt-1) + " \t\t : \t\t " + _currencyFormate.format(Long.parseLong(thisxsurrvalue)) + "\n";
					}
					else
					{
						cResPrint = cResPrint + "\t" + (cnt-1) + " \t\t : \t\t " + _currencyFormate.format(Long.parseLong(thisxsurrvalue)) + "\n";
					}
				}
			}
			cnt = cnt + 1;
			nAGE = nAGE + 1;
		}
		return cResPrint;
	}

	/**
	 * Rounds a decimal string to that many decimals. A 5 at the cut digit becomes 6 before
	 * String.format, so the half case always rounds away from zero. Example: "2.345" at 2 becomes
	 * "2.346", then "2.35". Input with no dot, more than one dot, or too few decimals is returned
	 * unchanged.
	 */
	public String myRound(String number, int decimals) {
		// split takes a regular expression, so the dot is escaped to split on a literal dot; "12"
		// gives one part and is returned as it is.
		String[] parts = number.split("\\.");
		// This needs exactly one dot and at least decimals+1 digits after it; otherwise the
		// number is returned as given.
		if (parts.length != 1 && (parts.length <= 2 && (parts[1].length() >= decimals + 1 && parts.length == 2)))
		{
			String bumped;
			// A 5 at the rounding digit is bumped to 6 so that it always rounds up
			if (Integer.parseInt(parts[1].substring(decimals, decimals + 1)) == 5) {
				bumped = parts[0] + "." + parts[1].substring(0, decimals) + "6" + parts[1].substring(decimals + 1, parts[1].length());
			} else {
				bumped = number;
			}
			// String.format rounds the bumped value half up and uses the device's default locale
			// for the decimal separator.
			number = String.format("%." + decimals + "f", new Double(bumped));
		}
		return number;
	}

	// ======== Plan 811 =======================

	public String CountPlan811(String cName, String cPlno, String cAge, String cMterm,
			String cPterm, String cBasicSA, String cDabSA, String cCirSA,
			String cAllPrem, String cMode, String cNav, String cNAVGR,
			String cFundType, String cPenOpt) {
		// Rolls a fund monthly with a sum at risk of the larger of ten premiums and 105 % of
		// premiums paid, charging life cover on that plus premiums still due. Admin charges are
		// fixed per year for years 1 to 6, then grow 3 % a year. Values print plainly, without
		// currency formatting, and each year's charges also go to standard output.
		String mode = cMode.toUpperCase();
		int nAGE = Integer.parseInt(cAge);
		String my_tdab = cDabSA;
		String my_tcir = cCirSA;
		// The parse results are not kept; these calls only throw NumberFormatException for a
		// non-integer DAB or CIR SA, as the basic SA parse below does.
		Long.parseLong(my_tdab);
		Long.parseLong(my_tcir);
		int nPTERM = Integer.parseInt(cPterm);
		int nMTERM = Integer.parseInt(cMterm);
		nMTERM = nMTERM + 1;
		String cir_exp = "";
		String xprevsv = "";
		// Compact header on fewer lines, with raw strings rather than formatted amounts.
		String cResPrint = "Plan : " + cPlno + "/" + cMterm + "/" + cPterm + " Age : " + cAge + "\n";
		cResPrint = cResPrint + "Mode : " + mode + " Premium : " + cAllPrem + "\n";
		cResPrint = cResPrint + "NAV : " + cNav + " NAV Growth : " + cNAVGR + "\n";
		Long.parseLong(cBasicSA);
		if (cBasicSA.length() != 0 && !cBasicSA.trim().equals("0")) {
			cResPrint = cResPrint + "BASIC SA : " + cBasicSA + "\n";
		}
		int cnt = 1;
		if (cNAVGR.length() != 0) {
			String b = objFunctions.cldcMain(cNav, "*", cNAVGR);
			String a = objFunctions.cldcMain(b, "/", "100");
			objFunctions.cldcMain(cNav, "+", a);
		}
		// Round the growth rate down to the nearest quarter for the factor lookup
		String cNAVGR1 = cNAVGR;
		if (cNAVGR.indexOf('.')>-1){
			int n1 = cNAVGR.indexOf('.');
			n1=n1+1;
			int n2 = 0;
			if ( cNAVGR.length() > n1 ) {
				cNAVGR1 = (cNAVGR.substring(n1) + "0").substring(0, 2);
				n2 = Integer.parseInt(cNAVGR1);
			}
			if ( n2>=0 && n2<=24 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".00";
			}
			if ( n2>=25 && n2<=49 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".25";
			}
			if ( n2>=50 && n2<=74 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".50";
			}
			if ( n2>=75 && n2<=99 ) {
				cNAVGR1 = cNAVGR.substring(0,n1-1 ) + ".75";
			}
		}
		else {
			cNAVGR1 = cNAVGR1 + ".00";
		}

		String nMlyGrowth = objMaturity.SearchFactor("801", cNAVGR1, "navgr12100", "", "", 0);
		String Adm_Exp = "", nTotBalance = "";
		String nDab_Exp = "";
		String cFMCRate = "", TotGrowth = "";
		// Fund charge is 0.50 % a year for debt and 0.60 % for mixed, taken monthly as a twelfth.
		if(cFundType.equalsIgnoreCase("DEBT FUND"))
		{
			cFMCRate = "0.0050";
		}
		if(cFundType.equalsIgnoreCase("MIXED FUND"))
		{
			cFMCRate = "0.0060";
		}
		String My_Allo_Exp = "";
		String nAdm_Exp = "50";
		// Premiums due over the whole payment term: 24000 × 10 = 240000.
		String n_tPrem_Totalx = objFunctions.cldcMain(cAllPrem, "*", cPterm);

		while (cnt <= nMTERM) {
			// Sum at risk is the larger of 10 times the premium and 105% of premiums paid
			String x10TimeSA = objFunctions.cldcMain(cAllPrem, "*", "10");
			// Math.min stops the premium count at the payment term. With 24000 in year 3, 105 % of
			// 72000 is 75600 and ten premiums is 240000, so 240000 is used.
			String x105PerSA = objFunctions.cldcMain(cAllPrem, "*", String.valueOf(Math.min(cnt, nPTERM)));
			x105PerSA = objFunctions.cldcMain(x105PerSA, "*", "1.05");
			long l105PerSA = Long.parseLong(objMaturity.Round(x105PerSA, 0));
			long l10TimeSA = Long.parseLong(objMaturity.Round(x10TimeSA, 0));
			if (l10TimeSA > l105PerSA) {
				x105PerSA = x10TimeSA;
			}
			String life_exp_rate;
			if (x105PerSA.length() != 0 && x105PerSA != "0") {
				// Life rate per 1000 a year from pl811 at attained age.
				life_exp_rate = objMaturity.SearchFactor("811", String.valueOf(nAGE), "pl811", "", "", 0);
			} else {
				life_exp_rate = "0";
			}
			String life_exp = "", dab_exp = "", St_Exp = "", Flat_Exp = "", St_Flat1 = "";
			Long.parseLong(objMaturity.Round(my_tdab, 0));
			String n_alloexp;
			if (cnt <= nPTERM)
			{
				Long.parseLong(cAllPrem);
				// SINGLE or G mode has no allocation charge.
				if(mode.equals("SINGLE")|| mode.equals("G"))
				{
					n_alloexp = "0.0";
				}
				else
				{
					if(cnt==1)
					{
						n_alloexp = "0.075";
					}
					else if(cnt>=2&&cnt<=5)
					{
						n_alloexp = "0.05";
					}
					else
					{
						n_alloexp = "0.03";
					}
				}
				String alloCharge = objFunctions.cldcMain(cAllPrem, "*", n_alloexp);
				// My_Allo_Exp keeps the allocation charge for the month-1 service charge; it is
				// reassigned only in paying years.
				My_Allo_Exp = alloCharge;
				n_alloexp = objFunctions.cldcMain(cAllPrem, "-", alloCharge);
			} else {
				n_alloexp = "0";
			}
			// n_tPrem_Totalx starts at premium × payment term and drops by one premium each year
			// of the payment term, giving the premiums still to be paid.
			if (cnt <= nPTERM) {
				n_tPrem_Totalx = objFunctions.cldcMain(n_tPrem_Totalx, "-", cAllPrem);
			}
			for (int nMnthCnt = 1; nMnthCnt <= 12; nMnthCnt++)
			{
				String nOpBalance = nTotBalance;
				if (nMnthCnt == 1) {
					Adm_Exp = "0";
				}
				// Monthly admin for years 1 to 6 comes from fixed amounts; later years keep the
				// previous value, raised 3 % and rounded in month 1, e.g. 34.78 × 1.03 = 35.82
				// before rounding.
				switch (cnt) {
					case 1:
						nAdm_Exp = "50";
						break;
					case 2:
						nAdm_Exp = "41.20";
						break;
					case 3:
						nAdm_Exp = "42.44";
						break;
					case 4:
						nAdm_Exp = "43.71";
						break;
					case 5:
						nAdm_Exp = "45.02";
						break;
					case 6:
						nAdm_Exp = "34.78";
						break;
					default:
						break;
				}
				Adm_Exp = objFunctions.cldcMain(Adm_Exp, "+", nAdm_Exp);
				String nLife_Exp, nSt_Exp, TotCharge1;
				if (nMnthCnt == 1)
				{
					if (cnt > 6)
					{
						try{
							nAdm_Exp = objMaturity.Round(objFunctions.cldcMain(nAdm_Exp, "+", objFunctions.cldcMain(nAdm_Exp, "*", "0.03")), 0);
						}catch(Exception e)
						{
						}
					}
					Long.parseLong(objMaturity.Round(objFunctions.cldcMain(x105PerSA, "-", nTotBalance), 0));
					// Life charge is on sum at risk plus premiums still due, not reduced by the
					// balance: (240000 + 216000) × 1.5 / 12000 = 57 a month.
					nLife_Exp = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(x105PerSA, "+", n_tPrem_Totalx, 6), "*", life_exp_rate), "/", "12000");
					// The month-1 service charge is 14 % of life charge, admin and allocation
					// charge; later months leave the allocation charge out.
					nSt_Exp = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nLife_Exp, "+", nAdm_Exp), "+", My_Allo_Exp), "*", objFunctions.cldcMain(CONSTst_sur, "/", "100"));
					St_Exp = objFunctions.cldcMain(St_Exp, "+", nSt_Exp, 6);
					TotCharge1 = objFunctions.cldcMain(nLife_Exp, "+", objFunctions.cldcMain(nDab_Exp, "+", objFunctions.cldcMain(St_Exp, "+", nAdm_Exp, 6), 6), 6);
					nTotBalance = objFunctions.cldcMain(objFunctions.cldcMain(nOpBalance, "+", n_alloexp), "-", TotCharge1);
				}
				else
				{
					Long.parseLong(objMaturity.Round(objFunctions.cldcMain(x105PerSA, "-", nTotBalance), 0));
					nLife_Exp = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(x105PerSA, "+", n_tPrem_Totalx, 6), "*", life_exp_rate), "/", "12000");
					life_exp = objFunctions.cldcMain(life_exp, "+", nLife_Exp);
					nSt_Exp = objFunctions.cldcMain(objFunctions.cldcMain(nLife_Exp, "+", nAdm_Exp), "*", objFunctions.cldcMain(CONSTst_sur, "/", "100"));
					TotCharge1 = objFunctions.cldcMain(nLife_Exp, "+", objFunctions.cldcMain(nDab_Exp, "+", objFunctions.cldcMain(nSt_Exp, "+", nAdm_Exp, 6), 6), 6);
					St_Exp = objFunctions.cldcMain(St_Exp, "+", nSt_Exp, 6);
					nTotBalance = objFunctions.cldcMain(nOpBalance, "-", TotCharge1, 6);
				}
				// Growth, fund charge and 14 % on the fund charge are taken as in CountPlan835,
				// but left unrounded.
				String nGrowth = objFunctions.cldcMain(nTotBalance, "*", nMlyGrowth, 6);
				TotGrowth = objFunctions.cldcMain(TotGrowth, "+", nGrowth, 6);
				String nFlat_Exp = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nTotBalance, "+", nGrowth, 6), "*", cFMCRate, 6), "/", "12", 6);
				String nSt_Flat = objFunctions.cldcMain(objFunctions.cldcMain(nFlat_Exp, "*", CONSTst_sur, 6), "/", "100", 6);
				Flat_Exp = objFunctions.cldcMain(Flat_Exp, "+", nFlat_Exp, 6);
				St_Flat1 = objFunctions.cldcMain(St_Flat1, "+", nSt_Flat, 6);
				nTotBalance = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(nTotBalance, "+", nGrowth, 6), "-", nSt_Flat), "-", nFlat_Exp);
			}
			// Writes this year's totals to standard output; nothing in the method reads them back.
			System.out.println("Cnt: " + cnt + " Life :" + life_exp + " DAB : " + dab_exp + " Cir Exp. : " + cir_exp
					+ "  : Serv. Tax " + St_Exp + " nTotBalance: " + nTotBalance);
			System.out.println("               Flat Exp :" + Flat_Exp + " Admin Exp. : " + Adm_Exp);
			String tnav_cost = nTotBalance;
			String xsv = tnav_cost;
			// From pass 5 values print one pass late, as plain unformatted numbers.
			if (cnt >= 5)
			{
				String thisxsurrvalue = objMaturity.Round(xprevsv, 0);
				xprevsv = objMaturity.Round(xsv, 0);
				if (cnt == 5)
				{
					cResPrint = cResPrint + "Year : " + "Appox.\n";
					cResPrint = cResPrint + "End  : " + "Value \n";
				}
				if (thisxsurrvalue.length() != 0)
				{
					if (cnt <= 10) {
						cResPrint = cResPrint + "0" + (cnt-1) + "  : " + thisxsurrvalue + "\n";
					}
					else
					{
						cResPrint = cResPrint + (cnt-1) + "  : " + thisxsurrvalue + "\n";
					}
				}
			}
			cnt = cnt + 1;
			nAGE = nAGE + 1;
		}
		return cResPrint;
	}

	// ======== Plan 805 & 806 =======================
	public String CountPlan805806(String cPlno, String cAge, String cMterm,
			String cPterm, String cBasicSA, String cDabSA, String cCirSA,
			String cAllPrem, String cMode, String cNav, String cNAVGR,
			String cFundType) {
		// Plans 805 and 806 roll a fund monthly, with growth from a rate table and only a life
		// charge plus 14 % on it; the life table name is built from the plan number. cNAVGR acts
		// as an interest rate: it is printed and looked up as given, without quarter rounding.
		String mode = cMode.toUpperCase();

		int nAGE = Integer.parseInt(cAge);
		int nPTERM = Integer.parseInt(cPterm);
		int nMTERM = Integer.parseInt(cMterm);
		nMTERM = nMTERM + 1;

		String cResPrint = "Plan\t: " + cPlno + " - " + cMterm + " - " + cPterm + "\n" + "Age\t: " + cAge + "\n";
		cResPrint = cResPrint + "\n" + "Premium \t: "+ _currencyFormate.format( Long.parseLong(cAllPrem)) + "\n";
		// The rate is parsed as a double, so it keeps its decimals, unlike the Long amounts.
		cResPrint = cResPrint + "Int. Rate \t: "+ _currencyFormate.format(Double.parseDouble(cNAVGR)) +" %\n";		
		cResPrint = cResPrint + "Basic SA \t: "
				+ _currencyFormate.format(Long.parseLong(cBasicSA)) + "\n";

		String tnav_cost = "0";

		String n_alloexp, nLife_Exp, nSt_Exp;
		String xxnav_pur = "", old_navpur;
		String b, a;

		String xprevsv = "0", next_tnav = "0";

		old_navpur = "";
		long cnt = 1;

		// Monthly growth factor for the given rate
		String nMlyGrowth = objMaturity.SearchFactor("801", cNAVGR, "navgr12100", "", "", 0);
					
		String St_Exp ="0", TotGrowth = "0", life_exp = "0", TotCharge;
		int nMnthCnt;
		String nTotBalance="0", xsv = "", thisxsurrvalue;		
		if (cNAVGR.length() != 0)
		{
			b = objFunctions.cldcMain(cNav, "*", cNAVGR);
			a = objFunctions.cldcMain(b, "/", "100");
			next_tnav = objFunctions.cldcMain(cNav, "+", a);
		}
		else
		{
			next_tnav = cNav;
		}
		while (cnt <= nMTERM) {

			// Charges and totals restart each year, and the allocation stays 0 after the payment
			// term.
			n_alloexp = "0";
			nLife_Exp = "0";
			nSt_Exp = "0";
			life_exp = "0";
			St_Exp = "0";
			TotGrowth = "0";

			if (cnt <= nPTERM)
			{
				long			nALLPREM = Long.parseLong(cAllPrem);
				// For Pol.Year 1
				if(cnt==1)
				{
					// Allocation charge is 27.5 % in year 1, 7.5 % in years 2 and 3, and 5 %
					// after; a zero premium allocates nothing.
					n_alloexp = "0.2750";
				}
				else if(cnt==2||cnt==3)
				{
					n_alloexp = "0.075";
				}
				else if(cnt>=4)
				{
					n_alloexp = "0.050";
				}
				String alloCharge = objFunctions.cldcMain(cAllPrem, "*", n_alloexp);
				n_alloexp = objFunctions.cldcMain(cAllPrem, "-", alloCharge);


				if(nALLPREM==0)
				{
					n_alloexp = "0";
				}
			}

			String life_exprt = "";										
			// The rate table is "p" plus the plan number, e.g. p805, read at attained age. With no
			// rate the whole year is skipped: balance, fund value and xsv stay as they were.
			String rate = objMaturity.SearchFactor(cPlno,String.valueOf(nAGE),"p"+cPlno,"","",0);
			if (rate.length() != 0) 
			{
				life_exprt = rate;
				for (nMnthCnt = 1; nMnthCnt <= 12; nMnthCnt++)
				{
					String nOpBalance = nTotBalance;
								if (nMnthCnt == 1) 
								{

									// Life charge is on the full basic SA, per 1000 a year, a
									// twelfth each month, rounded to 2 places with this class's
									// Round: 500000 at 1.2 gives 50.00, and 14 % adds 7.00.
									nLife_Exp = Round(objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(cBasicSA, "*", life_exprt), "/", "1000"),"/","12"),2);
									
									nSt_Exp = Round(objFunctions.cldcMain(nLife_Exp, "*", objFunctions.cldcMain(CONSTst_sur, "/", "100")),2);
									life_exp = objFunctions.cldcMain(life_exp, "+", nLife_Exp);									
									St_Exp = objFunctions.cldcMain(St_Exp, "+", nSt_Exp);
									
									// St_Exp was reset to 0 this year, so in month 1 it holds only
									// this month's service charge; months 2 to 12 repeat the same
									// two charges.
									TotCharge = objFunctions.cldcMain(nLife_Exp, "+", St_Exp);
									
									nTotBalance = objFunctions.cldcMain(objFunctions.cldcMain(nOpBalance, "+", (n_alloexp)), "-", TotCharge);
								}
								else
								{										
										
									life_exp = objFunctions.cldcMain(life_exp, "+", nLife_Exp);
									
									St_Exp = objFunctions.cldcMain(St_Exp, "+", nSt_Exp);
									
									TotCharge = objFunctions.cldcMain(nLife_Exp, "+", nSt_Exp);		
									
									nTotBalance = objFunctions.cldcMain(nOpBalance, "-", TotCharge);
									
								}

								// Growth is rounded to 2 places and added, and the balance is
								// rounded again each month; no fund or admin charge applies.
								String nGrowth = Round(objFunctions.cldcMain(nTotBalance, "*", nMlyGrowth),2);
							
								TotGrowth = objFunctions.cldcMain(TotGrowth, "+", nGrowth);
																
								nTotBalance = Round(objFunctions.cldcMain(nTotBalance, "+", nGrowth),2);

							}										
		

							tnav_cost = Round(nTotBalance,0);

				// First-year surrender charge: 1 % for SINGLE, 30 % otherwise.
				if (cnt == 1)
				{									
						String surrCharge;
						if(mode.equals("SINGLE"))
						{
							surrCharge= objFunctions.cldcMain(tnav_cost,"*","0.01");						
						}
						else
						{
							surrCharge= objFunctions.cldcMain(tnav_cost,"*","0.3");
						}
					xsv=objFunctions.cldcMain(tnav_cost,"-",surrCharge);
				}
				else
				{
					xsv= tnav_cost;
				}
			}

			// Values print one pass late from pass 2, and zero values are left out.
			if(cnt>=2)
			{
				thisxsurrvalue=objFunctions.Round(xprevsv,0);
				xprevsv = xsv;

				if(cnt==2)
				{
					cResPrint = cResPrint + "\n"+ "Year End \t : " +"\tApprox Value\n";				
				}
				if (!thisxsurrvalue.equals("0"))
				{

					if(cnt<=10)
					{
						cResPrint = cResPrint + "\t0"+(cnt-1)+" \t\t : \t\t "+  _currencyFormate.format( Long.parseLong(thisxsurrvalue)) + "\n"; 
						
					}
					else
					{
						cResPrint = cResPrint + "\t"+(cnt-1)+" \t\t : \t\t "+_currencyFormate.format( Long.parseLong(thisxsurrvalue))+"\n"; 
					}

				}
			}

			// Increase NAV
			if(cNAVGR.length()!=0)
			{
				b = objFunctions.cldcMain(cNav, "*", cNAVGR);
				a = objFunctions.cldcMain(b, "/", "100");
				cNav = objFunctions.cldcMain(cNav, "+", a);

				b = objFunctions.cldcMain(next_tnav, "*", cNAVGR);
				a = objFunctions.cldcMain(b, "/", "100");
				next_tnav =objFunctions.cldcMain(next_tnav, "+", a);
			}

			old_navpur = objFunctions.cldcMain(old_navpur, "+", xxnav_pur);

			cnt = cnt + 1;
			nAGE = nAGE + 1;

		}

		return cResPrint;
	}


	/**
	 * Prices the hospital cash plan: a base premium from the p904 table for age, cover type and
	 * gender, scaled per 1000 of cHCB, less a 2 % yearly or 1 % half-yearly deduction and a
	 * discount that grows with cHCB, plus TR and DAB riders, plus tax at
	 * MyApplication.ServiceTaxTermInsu. Results go into the returned text, cYlyPrem and several
	 * GlobalVariables fields.
	 */
	public String CalPrem904(String cPLNO, String cAge, String cLifeCover,String cGender, String cHCB, String cTRSA, String cDABSA,
			String cName) {	
		String lifeCover = cLifeCover.toUpperCase();
		String cCoverCode = "";
		long nHCB = Long.parseLong(cHCB);
		String TRrate, cTRPrem = "0";
		String DABRate, cDABPrem = "0";
		String cResPrint = "";
		// Cover type, matched ignoring case, picks the code for the rate lookup and for the
		// discount scale; any other type gives an empty code and no discount.
		if(lifeCover.equalsIgnoreCase("Child"))
		{
			cCoverCode="CH";
		}
		else if(lifeCover.equalsIgnoreCase("Other Major Member")|| lifeCover.equalsIgnoreCase("Spouse"))
		{
			cCoverCode="MM";
		}
		else if(lifeCover.equalsIgnoreCase("SELF (PI)"))
		{
			cCoverCode="PI";
		}
		
		String cRate1 = objFunctions.SearchFactor1("", cAge, "p904", cCoverCode,cGender.toUpperCase(), 6);
	
		// TR rider only up to age 51, at the tr904 rate per 1000 of TR SA; cAge must parse as an
		// integer whenever cTRSA is not "0".
		if(!cTRSA.equals("0") && Integer.parseInt(cAge)<=51)
		{
			TRrate = objFunctions.SearchFactor1("", cAge, "tr904", "", "", 3);
			cTRPrem=objFunctions.cldcMain(objFunctions.cldcMain(TRrate, "*", cTRSA), "/", "1000");
		}
		if(!cDABSA.equals("0"))
		{
			// DAB rider at 0.50 per 1000: 200000 gives 100.
			DABRate = "0.50";
			cDABPrem=objFunctions.cldcMain(objFunctions.cldcMain(DABRate, "*", cDABSA), "/", "1000");
		}		
		if(cName.length()>0)
		{
			cResPrint = cName.trim()+ " ";
		}
		/************************************* Claculate Disc. Amt. ****************************************************/
		String cHighHCBDisc = "0"; //0% disc by default.
		// Discounts by cHCB: 250, 500 and 750 for child or member cover at 2000, 3000 and 4000 and
		// above; self cover gets double those.
		if(cCoverCode.equals("CH")||cCoverCode.equals("MM"))
		{			
			if(nHCB >= 4000)
			{
				cHighHCBDisc = "750"; //Disc. 750
			}
			else if(nHCB >= 3000)
			{				
				cHighHCBDisc = "500"; //Disc. 500
			}
			else if(nHCB >= 2000)
			{				
				cHighHCBDisc = "250"; //Disc. 250
			}
		}
		else if(cCoverCode.equals("PI"))
		{		
			if(nHCB >= 4000)
			{
				cHighHCBDisc = "1500"; //Disc. 1500
			}
			else if(nHCB >= 3000)
			{				
				cHighHCBDisc = "1000"; //Disc. 1000
			}
			else if(nHCB >= 2000)
			{				
				cHighHCBDisc = "500"; //Disc. 500
			}
		}
		cRate1= objFunctions.cldcMain(objFunctions.cldcMain(cRate1,"*",cHCB),"/","1000");
		// Yearly premium is base less 2 %, less discount, plus riders, plus tax. Base rate 800 on
		// HCB 2000 gives 1600; self cover takes off 32 and 500, leaving 1068, and a DAB premium of
		// 100 makes 1168 before tax.
		cYlyPrem = objFunctions.cldcMain(objFunctions.cldcMain(cRate1,"-",objFunctions.cldcMain(cRate1, "*", "0.02")),"-",cHighHCBDisc);
		cYlyPrem = objFunctions.cldcMain(objFunctions.cldcMain(cYlyPrem,"+",cDABPrem),"+",cTRPrem);	
		cYlyPrem = objFunctions.cldcMain(cYlyPrem,"+",objFunctions.cldcMain(cYlyPrem, "*", MyApplication.ServiceTaxTermInsu));
		cYlyPrem = objFunctions.Round(cYlyPrem,0);		
		/****************Halfyearly*********************************************/
		String cHlyPrem =objFunctions.cldcMain(objFunctions.cldcMain(cRate1,"-",objFunctions.cldcMain(cRate1, "*", "0.01")),"-",cHighHCBDisc);
		cHlyPrem = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(cHlyPrem,"+",cDABPrem),"+",cTRPrem),"/","2");
		cHlyPrem = objFunctions.cldcMain(cHlyPrem,"+",objFunctions.cldcMain(cHlyPrem, "*", MyApplication.ServiceTaxTermInsu));
		cHlyPrem = objFunctions.Round(cHlyPrem,0);
		
		cResPrint = cResPrint+"Your Premium under \n";		
		cResPrint = cResPrint +"Plan \t\t: "+ cPLNO+"\nAge \t\t: "+cAge.trim()+"";
		// Global fields are written while the text is built; TRSA and DabSA are written only when
		// that rider is included.
		GlobalVariables.plan_Num =cPLNO;
		GlobalVariables.Age = cAge.trim();
		if(!cTRSA.equals("0") && Integer.parseInt(cAge)<=51)
		{
			cResPrint = cResPrint +"\nTR SA \t: "+ cTRSA;
			GlobalVariables.TRSA=cTRSA;
		}
		if(!cDABSA.equals("0"))
		{
			cResPrint = cResPrint +"\nDAB SA \t: "+ cDABSA;
			GlobalVariables.DabSA=cDABSA;
		}
		
		GlobalVariables.Yearly=cYlyPrem;
		GlobalVariables.HYearly=cHlyPrem;
		GlobalVariables.HCB = cHCB;
		cResPrint = cResPrint +"\n\nYearly Prem. \t\t\t: "+cYlyPrem;
		cResPrint = cResPrint +"\nHalfyearly Prem. \t: "+cHlyPrem;
		cResPrint = cResPrint +"\n\nHCB Amount \t\t\t: "+ cHCB;
		cResPrint = cResPrint+"\n\nHospital Cash Benefit (HCB)";
		cResPrint = cResPrint+"\n-------------------------------------";
		cResPrint = cResPrint+"\n1st Year 30 days & 2nd year onwards 90 days  & Max. 720 days during Policy Term, including ICU for 15/45/360 days respectively";
		cResPrint =cResPrint +"\nICU = HCB * 2";
		cResPrint = cResPrint+"\n\n5% HCB Increase every year up to 150%.";
		cResPrint = cResPrint+"\n5% NO Claim Bonus at Every 3 years.";
		cResPrint = cResPrint+"\nMinimum 24 + 4 hours Hospitalisation Compulsory";
		cResPrint = cResPrint+"\nMajor Surgical Benefit (MSB)";
		cResPrint = cResPrint+"\nMSB = 100 * HCB";
		cResPrint = cResPrint+"\nGet Guaranteed Amt. for various Surgeries as per Rules.";
		cResPrint = cResPrint+"\nMax.100% of ADB per annum and 800% for Policy term.";
		cResPrint = cResPrint+"\nRs.1000/- payable for Ambulance";
		cResPrint = cResPrint+"\n50% Advance if Surgery done in Registered Hospital(Approval Req.)";
		cResPrint = cResPrint+"\nPremium Waiver Benefit applicable for Cat 1 & 2";
		cResPrint = cResPrint+"\n\nDay Care Benefit";
		cResPrint = cResPrint+"\n-----------------------"; 
		cResPrint = cResPrint+"\nSurgeries  requiring less than 24 hrs of hospitalisation";
		cResPrint = cResPrint+"\nDCB = 5 * HCB";
		cResPrint = cResPrint+"\nMax.3 surgery annum and 24 in policy term";				
		cResPrint = cResPrint+"\n\nOther Surgeries";
		cResPrint = cResPrint+"\n---------------------"; 
		cResPrint = cResPrint+"\nOS = 2 * HCB";
		cResPrint = cResPrint+"\nMax 15 days in 1st year and 45 days 2nd year onwards";
		cResPrint = cResPrint+"\nMax 360 days in Policy Term";
		cResPrint = cResPrint+"\n(T.&C. Apply)";
		
		GlobalVariables.printDirectmessage=cResPrint;
		
		return cResPrint;
		
		
	}
	
	
	/**
	 * Truncates number to that many decimals and rounds up only when the next digit is greater than 5, so a 5
	 * rounds down. Example: "1.255" at 2 keeps "25" and returns "1.25"; "1.256" returns "1.26".
	 * With no dot, or decimals of 0, number is returned unchanged.
	 */
	public  String Round(String number, int decimals)	{
		if(number.indexOf(".")!=-1 && decimals!=0)
		{
			int dot = number.indexOf(".");
			String whole = number.substring(0, dot);
			
			// The fractional part comes from cldcMain's subtraction, and RemoveDot then strips its
			// dot, so digits holds only the fraction digits.
			String fraction = objFunctions.cldcMain(number,"-",whole);
			
			String digits = objFunctions.RemoveDot(fraction,'.',0);
			// A fraction that parses as zero or less is returned at once, joined as it is, with no
			// padding or trimming to decimals.
			if(Long.parseLong(digits)<=0){
				number = whole+"."+digits;
				return number;
			}
			// A fraction no longer than decimals needs no rounding.
			if (digits.length()<=decimals){
				return number;
			}
				// Keeps decimals + 1 digits, and the last of them decides whether to carry.
				digits = digits.substring(0, decimals+1);
				String nextDigit = digits.substring(decimals);
				if( Integer.parseInt(nextDigit) > 5)	
				{
					// The carry is added to the fraction as an int, padded back to that many digits; a
					// carry past them goes on into the integer part, so "1.049" at 2
					// becomes "1.05" and "1.996" becomes "2.00", but "1.995" stays "1.99".
					digits = String.format(Locale.US, "%0" + decimals + "d", Integer.parseInt(digits.substring(0, decimals))+1);
					if (digits.length() > decimals) {
						whole = String.valueOf(Long.parseLong(whole) + 1);
						digits = digits.substring(1);
					}
				}
				else
				{					
					// Otherwise the extra digit is cut off.
					digits = digits.substring(0, decimals);

				}	
			// Reassembles the integer and fraction parts.
			number= whole+"."+digits;
		}
		return number;
		
		
	}
}

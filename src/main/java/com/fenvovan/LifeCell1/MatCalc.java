/*
 * Builds a multi-line maturity statement for a numbered plan: sum assured, money-back instalments,
 * bonus, additional bonus (F.A.B.), guaranteed additions (G.A.), loyalty and totals. Maturity does
 * the main work. It adjusts the term for some plans, reads a bonus row through Bonus_Factor, reads
 * further rates through AddBonus_Factor, SearchFactor and MatSA165, rounds with Round, and labels
 * instalment years with NoSuffix. Each lookup opens the shared DataBaseClass, overwrites the
 * _cursor and _count fields, and closes the database in a finally block. Amounts stay as decimal
 * strings passed through Functions.cldcMain and become longs only for display in the en-IN number
 * format.
 */
package com.fenvovan.LifeCell1;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.text.NumberFormat;
import java.util.Locale;

public class MatCalc {
	/**
	 * Helper built in the constructor. Every amount in Maturity, MatSA165, AddBonus_Factor and
	 * Round goes through its cldcMain. It also supplies the date test CompDate1, RemoveDot and the
	 * error dialog showMessage.
	 */
	public Functions objFunctions = null;

	public String CONSTst_sur = "14.50";
	public String FLGtnav_endyr = "NO";
	public String ConstAnn_Commmut = "YES";
	/**
	 * Matured sum assured for plan 165. MatSA165 writes it, and Maturity reads it both as the base
	 * maturity amount and as the base of the non-cumulative loyalty.
	 */
	public String cMatSA = "0";
	/**
	 * Age at vesting: proposer age plus the remaining years. It is set only for plans 114 and 136,
	 * where it picks the pension-rate row, and it keeps its last value after the call.
	 */
	public int vestingAge = 0;
	/**
	 * Copy of the pension-option argument of Maturity, read only by plan 834. Options 2, 3 and 4
	 * choose the share of sum assured paid as survival benefit, and option 1 pays none.
	 */
	int _pensionOption;
	/**
	 * Pension rate per thousand, read from pen114 or ann189. Plans 114 and 136 set it in the first
	 * switch of Maturity, before the commutation block of the same call reads it.
	 */
	public String penRate;
	/**
	 * Opened just before each single lookup and closed in that lookup's finally block, so no
	 * connection stays open between lookups.
	 */
	public DataBaseClass objDataBaseClass = null;
	/**
	 * Cursor of the most recent query. Each lookup method replaces it, so its contents hold only
	 * inside the method that set it.
	 */
	public Cursor _cursor = null;
	public int _count = 0;
	private String xLoyAmt;
	public Context cn = null;
	/**
	 * Formats whole amounts with the digit grouping of the en-IN locale. Maturity passes it both
	 * long and double values.
	 */
	private NumberFormat _currencyFormate = NumberFormat.getInstance(new Locale("en","IN"));
	/**
	 * Yearly step added to the plan 165 loyalty rate for each year of term beyond 10. It must hold
	 * an integer string before the non-cumulative plan 165 loyalty branch runs, because
	 * Integer.parseInt cannot read the default "".
	 */
	public String loyaltyIncre = ""; /* for 165 */
	/**
	 * Scratch text for branches that put money-back lines before text already built: that text is
	 * parked in savedResult and appended after the new lines. TenYear and elevenYear hold the plan
	 * 826 instalments. All three keep their values after Maturity returns.
	 */
	public String savedResult = "", TenYear = "", elevenYear = "";

	/**
	 * Only builds the helpers; no database is opened until a lookup runs.
	 */
	public MatCalc(Context cont) {
		cn = cont;
		objDataBaseClass = new DataBaseClass(cn);
		objFunctions = new Functions(cn);
	}

	/**
	 * Builds the multi-line maturity text for plan xPLNO; amounts are decimal strings and go
	 * through Functions.cldcMain. Returns "" when no bonus row exists for the plan and term. Sets
	 * the fields vestingAge, penRate, cMatSA, savedResult, TenYear and elevenYear as side effects, so one
	 * instance should not run two calculations at the same time. Numeric string inputs must parse
	 * as integers, and xBasicSA must be a whole number because several branches pass it to
	 * Long.parseLong.
	 */
	public String Maturity(String xPLNO, String xAge, String xMTerm, String xPterm, String xBasicSA, String xDABSA, String xPremium, String xLoyPer, String xPrem186, Boolean xPlanF, String mlyPrem, String cDueDate, String propAge, int BRate, String _loyaltyOption, int _pensionOption1,
			double singlePremWithoutSt, double disptableprem) {
		// The plan number chosen here selects the branch in every switch below.
		int nPLNo = Integer.parseInt(xPLNO);
		// Premium paid so far. Only the plan 186 bonus loop adds to it. Otherwise it stays "0",
		// and AddBonus_Factor ignores it for every plan except 186.
		String xpaidpr = "0";
		// Stored in a field so the plan 834 branches of both later switches can read it.
		_pensionOption = _pensionOption1;
		// Original maturity term, captured before the switch may overwrite xMTerm. Plans 136 and
		// 159 decide their loyalty rate from it.
		int term = Integer.parseInt(xMTerm);

		// Rewrites the term or sets plan-specific inputs (loyalty rate, vesting age, pension rate,
		// matured SA) before the bonus row is read.
		switch (nPLNo) {

			// Example: age 30 gives 30 + 40 = 70, below 80, so the term becomes 81 - 30 = 51. Age
			// 45 gives 85, so the term is fixed at 41.
			case 2 :
				if (Integer.parseInt(xAge) + 40 < 80)
					xMTerm = String.valueOf(81 - Integer.parseInt(xAge));
				else
					xMTerm = "41";
				break;
			// Term runs to age 80 but is at least 40. Age 30 gives 50; age 45 gives 35, which is
			// raised to 40.
			case 5 : {
				int d = 80 - Integer.parseInt(xAge);
				if (d < 40) {
					d = 40;
				}

				xMTerm = String.valueOf(d);

				break;
			}
			// Ends with the term set to 80 minus age and no lower bound, so age 45 gives 35.
			case 8 : {
				int d = 80 - Integer.parseInt(xAge);
				if ((d < 40) && nPLNo == 05) {
					d = 40;
				}
				String.valueOf(d);

				xMTerm = String.valueOf(80 - Integer.parseInt(xAge));

				break;

			}

			// Term runs to age 99; age 30 gives 69.
			case 152 :
				xMTerm = String.valueOf(99 - Integer.parseInt(xAge));
				break;

			case 114 :
				// The remaining years until vesting are MyApplication.DeathAge114 minus the given
				// term.
				int mTerm = (MyApplication.DeathAge114) - Integer.parseInt(xMTerm);

				// Example: proposer age 30 and 25 remaining years give a vesting age of 55, which
				// is looked up directly. Any vesting age above 55 reads the age-55 row.
				vestingAge = Integer.parseInt(propAge) + mTerm;
				// pension rate table stops at age 55
				if (vestingAge <= 55)
					penRate = SearchFactor("114", String.valueOf(vestingAge), "pen114", "Y", "", 4);
				else
					penRate = SearchFactor("114", "55", "pen114", "Y", "", 4);
				break;
			// Terms 10 through 16 force a loyalty rate of 40 per thousand of sum assured, whatever
			// the caller passed.
			case 136 :
				if ((term >= 10) && (term <= 16))
					xLoyPer = "40";
				// Vesting age is proposer age plus term. The ann189 lookup uses mode "Y" and
				// option "6", and any vesting age below 40 reads the age-40 row.
				vestingAge = Integer.parseInt(propAge) + Integer.parseInt(xMTerm);
				if (vestingAge >= 40)
					penRate = SearchFactor("136", String.valueOf(vestingAge), "ann189", "Y", "6", 4);
				else
					penRate = SearchFactor("136", "40", "ann189", "Y", "6", 4);
				break;
			// Loyalty rate per thousand from the original term: 4 gives 25, rising to 75 at term
			// 11. The default, 90, covers every other term, including 12 and above and anything
			// below 4.
			case 159 :
				switch (term) {
					case 4 :
						xLoyPer = "25";
						break;
					case 5 :
						xLoyPer = "30";
						break;
					case 6 :
						xLoyPer = "35";
						break;
					case 7 :
						xLoyPer = "40";
						break;
					case 8 :
						xLoyPer = "45";
						break;
					case 9 :
						xLoyPer = "55";
						break;
					case 10 :
						xLoyPer = "65";
						break;
					case 11 :
						xLoyPer = "75";
						break;
					default :
						xLoyPer = "90";
						break;
				}
				break;
			case 165 :
				// Plan 165 gets its matured SA from the monthly premium. The loyalty step computes
				// it again with the term in force by then.
				cMatSA = MatSA165(xAge, xMTerm, mlyPrem);
				break;
		}

		String xMatResult = "";
		String xMatAmt = "", xABonusAmt = "", xGAddAmt, xBonusAmt;
		String xBRate, xGAddRate = "", xLoyYN = "";
		String xtmpTerm ="";
		String[] bonusRow = null;
		// These five plans choose the bonus-lookup term differently; every other plan looks up by
		// xMTerm as it stands.
		if (nPLNo == 184 || nPLNo == 185 || nPLNo == 41 || nPLNo == 50 || nPLNo == 102) {
			// Reparsing strips leading zeros, so "05" becomes "5". The later string tests on
			// xMTerm depend on this.
			xMTerm = String.valueOf(Integer.parseInt(xMTerm));
			// With a payment term of 6, the lookup term is maturity term minus 5 (term 20 gives
			// 15); otherwise it is the payment term. xtmpTerm later also counts the bonus years
			// for plan 184.
			if (nPLNo == 184) {
				if(xPterm.equals("6")){
					xtmpTerm = String.valueOf(Integer.parseInt(xMTerm)-5);
				}else{
					xtmpTerm = String.valueOf(Integer.parseInt(xPterm));
				}
				bonusRow = Bonus_Factor(nPLNo, Integer.parseInt(xtmpTerm), Integer.parseInt(xBasicSA), xPremium, "bonus", 11);
			}

			if (nPLNo == 41) {
				// Example: age 5 and term 25 give 25 - (21 - 5) = 9 as the lookup term.
				int d = Integer.parseInt(xMTerm) - (21 - Integer.parseInt(xAge));
				bonusRow = Bonus_Factor(nPLNo, d, Integer.parseInt(xBasicSA), xPremium, "bonus", 11);
			}
			if (nPLNo == 185 || nPLNo == 50 || nPLNo == 102) {
				bonusRow = Bonus_Factor(nPLNo, Integer.parseInt(xMTerm), Integer.parseInt(xBasicSA), xPremium, "bonus", 11);
			}
		} else
			bonusRow = Bonus_Factor(nPLNo, Integer.parseInt(xMTerm), Integer.parseInt(xBasicSA), xPremium, "bonus", 11);

		// With no bonus row, nothing else is computed and the method returns "".
		if (bonusRow == null)
			xMatResult = "";
		else {
			// A positive BRate from the caller overrides the table bonus rate in column 6; zero or
			// a negative value keeps the table rate.
			xBRate = String.valueOf(BRate);
			if (BRate <= 0)
				xBRate = bonusRow[6].trim();
			// Column 7 is the guaranteed-addition rate, column 8 the loyalty flag, column 10 the
			// additional-bonus flag, and column 11 chooses the mabonus tables.
			xGAddRate = bonusRow[7].trim();
			xLoyYN = bonusRow[8].trim();
			String xABYN = bonusRow[10].trim();
			String xMBYN = bonusRow[11].trim();
			String xLoyAmt = "";

			Log.e("xABYN", "-" + xABYN);
			Log.e("am[10]", "-" + bonusRow[10]);
			// A rate of exactly "0" means no G.A. Any other text is treated as a rate per thousand
			// of sum assured.
			if (xGAddRate.equals("0"))
				xGAddAmt = "0";

			else {
				// One year of G.A.: rate 50 on SA 100000 gives 50 * 100000 / 1000 = 5000.
				xGAddAmt = objFunctions.cldcMain(objFunctions.cldcMain(xGAddRate, "*", xBasicSA), "/", "1000.00");

				// Years the yearly G.A. is multiplied by: plans 136 and 159 use the term, plan 114
				// uses 65 minus age, and the 160 group uses 5. All other plans keep a single year.
				switch (nPLNo) {
					case 136 :
						xGAddAmt = objFunctions.cldcMain(xGAddAmt, "*", xMTerm);
						break;
					case 114 :
						String mTerm = objFunctions.cldcMain("65", "-", xAge);
						xGAddAmt = objFunctions.cldcMain(xGAddAmt, "*", mTerm);
						break;
					case 160 :
					case 162 :
					case 167 :
					case 818 :
						xGAddAmt = objFunctions.cldcMain(xGAddAmt, "*", "5");
						break;
					case 159 :
						xGAddAmt = objFunctions.cldcMain(xGAddAmt, "*", xMTerm);
						break;
				}
				xGAddAmt = Round(xGAddAmt, 0);
			}
			// Any zero spelling or an empty rate means no bonus. The bonus line is suppressed
			// later because xBonusAmt is then "0.00".
			if (xBRate.equals("0.00") || xBRate.equals("0.0") || xBRate.equals("0") || xBRate.equals("")) {
				xBonusAmt = "0.00";
			} else {
				// Yearly bonus is rate per thousand of SA. Example: rate 40 on SA 100000 gives
				// 4000; the default branch multiplies by a term of 20 to give 80000.
				xBonusAmt = objFunctions.cldcMain(objFunctions.cldcMain(xBRate, "*", xBasicSA), "/", "1000.00");
				switch (nPLNo) {
					case 41 : {
						String xTmpAge = objFunctions.cldcMain("22", "-", xAge);
						String xTmpMTerm = objFunctions.cldcMain(objFunctions.cldcMain(xMTerm, "-", xTmpAge), "+", "1");
						// Bonus years are term - (22 - age) + 1. Age 5 and term 25 give 25 - 17 +
						// 1 = 9. Only the text before the first dot of the cldcMain result is
						// used.
						xBonusAmt = objFunctions.cldcMain(xBonusAmt, "*", xTmpMTerm.substring(0, xTmpMTerm.indexOf(".")));
						break;
					}
					case 50 : {
						// Same count as plan 41 but measured from age 19: age 4 and term 20 give
						// 20 - 15 + 1 = 6 years.
						String xTmpAge = objFunctions.cldcMain("19", "-", xAge);
						String xTmpMTerm = objFunctions.cldcMain(objFunctions.cldcMain(xMTerm, "-", xTmpAge), "+", "1");
						xBonusAmt = objFunctions.cldcMain(xBonusAmt, "*", xTmpMTerm.substring(0, xTmpMTerm.indexOf(".")));
						break;
					}
					case 160 :
					case 162 :
					case 167 :
					case 818 :
						// Bonus runs for term minus 5 years, the same five years that the G.A.
						// covers for this group.
						xBonusAmt = objFunctions.cldcMain(xBonusAmt, "*", String.valueOf(Integer.parseInt(xMTerm)-5));
						break;
					case 178 :
						xBonusAmt = objFunctions.cldcMain(xBonusAmt, "*", xMTerm);
						break;
					case 184 :
						// Uses the lookup term worked out for plan 184 above, not the maturity
						// term.
						xBonusAmt = objFunctions.cldcMain(xBonusAmt, "*", xtmpTerm);
						break;
					case 185 :
						xBonusAmt = objFunctions.cldcMain(xBonusAmt, "*", xMTerm);
						break;
					case 186 :
						// bonus accumulated year by year on the premium paid so far
						String xInt = "0";
						int year = 0;
						year = 1;
						// Years up to the payment term add a premium: the first adds xPremium and
						// later ones add xPrem186. Each year then earns rate per thousand on the
						// total paid, and the sum is rounded. Example: payment term 2, term 3,
						// premiums 1000 and 900, rate 50: year 1 gives 50, year 2 gives 95 (145),
						// year 3 gives 95 (240).
						while (year <= Integer.parseInt(xMTerm)) {
							if (year <= Integer.parseInt(xPterm))
								if (year == 1)
									xpaidpr = objFunctions.cldcMain(xpaidpr, "+", xPremium);
								else
									xpaidpr = objFunctions.cldcMain(xpaidpr, "+", xPrem186);
							xInt = Round(objFunctions.cldcMain(xInt, "+", objFunctions.cldcMain(objFunctions.cldcMain(xpaidpr, "*", xBRate), "/", "1000")), 0);
							year++;
						}
						// Rounded to a whole number because Long.parseLong prints it and the
						// additional-bonus lookup parses it as an int.
						xpaidpr = Round(xpaidpr, 0);
						xBonusAmt = xInt;
						break;
					default :
						xBonusAmt = objFunctions.cldcMain(xBonusAmt, "*", xMTerm);
						break;
				}
				// The bonus must be whole here, because the bonus line later formats it with
				// Long.parseLong.
				xBonusAmt = Round(xBonusAmt, 0);

			}

			// Additional bonus is computed only when the row's flag in column 10 is "Y".
			if (xABYN.equals("Y") && xPLNO != "165") {
				if (xMBYN.equals("Y")) {
					// Caps the term at 25 for the mabonus tables. xMTerm itself changes, so every
					// later use in this call sees at most 25.
					if(Integer.parseInt(xMTerm)>25){
						xMTerm = "25";
					}
					// Plans 106, 107 and 108 read mabonus1; all others read mabonus. This amount
					// is rounded only when the F.A.B. line is printed.
					switch (nPLNo) {
						case 106 :
						case 107 :
						case 108 :
							xABonusAmt = AddBonus_Factor(nPLNo, Integer.parseInt(xMTerm), Integer.parseInt(xBasicSA), "0", "mabonus1", 5, xpaidpr);
							break;
						default :
							xABonusAmt = AddBonus_Factor(nPLNo, Integer.parseInt(xMTerm), Integer.parseInt(xBasicSA), "0", "mabonus", 5, xpaidpr);
							break;
					}
				} else {
					// Sets the abonus lookup term. Plan 41 subtracts (21 - age) as in its bonus
					// lookup, plan 50 keeps its term, and others are capped at 40. The change to
					// xMTerm holds for the rest of the call.
					switch (nPLNo) {
						case 41 :
							xMTerm = String.valueOf(Integer.parseInt(xMTerm) - (21 - Integer.parseInt(xAge)));
							break;
						case 50 :
							break;
						default :
							if (Integer.parseInt(xMTerm) > 40) {
								xMTerm = "40";
							}
							break;
					}
					// the additional bonus table depends on the due date
					String filename = "abonus09";

					// On or after the later cut-off date the table is "abonus". Strictly between
					// the two cut-offs it is "abonus10". Otherwise it stays "abonus09".
					if (objFunctions.CompDate1(cDueDate, "08-30-2011", ">=")) {
						filename = "abonus";
					} else if (objFunctions.CompDate1(cDueDate, "05-12-2009", ">") && objFunctions.CompDate1(cDueDate, "08-30-2011","<")) {
						filename = "abonus10";
					}

					// Plan 186 uses the premium paid, not the sum assured, as the lookup key. This
					// needs xpaidpr to be a whole number, as rounded in the bonus loop.
					if (nPLNo == 186)
						xABonusAmt = AddBonus_Factor(nPLNo, Integer.parseInt(xMTerm), Integer.parseInt(xpaidpr), "0", filename, 5, xpaidpr);
					else
						xABonusAmt = AddBonus_Factor(nPLNo, Integer.parseInt(xMTerm), Integer.parseInt(xBasicSA), "0", filename, 5, xpaidpr);
					xABonusAmt = Round(xABonusAmt, 0);
				}
			}

			String xMBAmt;
			// Sets the base maturity amount and the first display lines per plan. G.A., additional
			// bonus and loyalty are added after this switch.
			switch (nPLNo) {

				// The money-back line shows the full sum assured; maturity is sum assured plus
				// bonus.
				case 75 :
				case 93 :
					xMBAmt = xBasicSA;
					xMatResult += "\n  Money Back\t  : " + _currencyFormate.format(Long.parseLong(Round(xMBAmt, 0)));
					xMatAmt = objFunctions.cldcMain(xBasicSA, "+", xBonusAmt);
					break;
				case 103 :
				case 106 :
				case 107 :
				case 108 :
				case 159 :
					xMatResult += "\n  Money Back\t  : " + _currencyFormate.format(Long.parseLong(xBasicSA));
					xMatAmt = objFunctions.cldcMain(xBasicSA, "+", xBonusAmt);
					break;
				// Example with SA 100000: 40000 is shown as sum assured and 60000 as money back,
				// while maturity still adds the full 100000 to the bonus.
				case 160 :
				case 168 :
					xMBAmt = objFunctions.cldcMain(xBasicSA, "*", "0.60");
					String xSARetu = objFunctions.cldcMain(xBasicSA, "*", "0.40");
					xMatResult += "\n  Sum Assured\t  : " + _currencyFormate.format(Long.parseLong(xSARetu.substring(0, xSARetu.indexOf("."))));
					xMatResult += "\n  Money Back\t  : " + _currencyFormate.format(Long.parseLong(xMBAmt.substring(0, xMBAmt.indexOf("."))));
					xMatAmt = objFunctions.cldcMain(xBasicSA, "+", xBonusAmt);
					break;
				case 165 :
					// The base is the matured SA from MatSA165, added to the still-empty xMatAmt.
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", cMatSA);
					xMatResult += "\n  Maturity SA \t  : " + _currencyFormate.format(Long.parseLong(Round(xMatAmt, 0)));
					break;
				case 171 : {
					int nMterm2 = Integer.parseInt(xMTerm);
					// Terms 5 and 10 use fixed G.A. rates of 5% and 5.5%; other terms keep the
					// table rate from column 7. The bonus is blanked for this plan.
					if (xMTerm.equals("5"))
						xGAddRate = "0.050";
					if (xMTerm.equals("10"))
						xGAddRate = "0.055";

					xBonusAmt = "";
					xGAddAmt = "0";
					if (xLoyPer.length() != 0) {
						xLoyAmt = Round(objFunctions.cldcMain(objFunctions.cldcMain(xBasicSA, "*", xLoyPer), "/", "1000"), 0);
					}
					// guaranteed additions compound on sum assured plus earlier additions
					for (int i = 1; i <= nMterm2; i++) {
						// G.A. compounds on sum assured plus earlier additions. SA 100000 at 0.05:
						// year 1 adds 5000, year 2 adds 105000 * 0.05 = 5250, giving 10250.
						xGAddAmt = objFunctions.cldcMain(xGAddAmt, "+", objFunctions.cldcMain(objFunctions.cldcMain(xBasicSA, "+", xGAddAmt), "*", xGAddRate));
						xGAddAmt = Round(xGAddAmt, 0);
					}
					xGAddAmt = Round(xGAddAmt, 0);
					xMatResult += "\n  Sum Assured\t  : " + _currencyFormate.format(Long.parseLong(xBasicSA));
					// Maturity here is SA plus loyalty. The G.A. total joins it after the switch.
					xMatAmt = Round(objFunctions.cldcMain(xBasicSA, "+", xLoyAmt), 0);
					break;
				}
				case 175 :
					// add Mat. Amt & Prem. Paid Amt
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", xPremium);
					// Money-back count is term / 3 - 1, each 15% of SA. Term 15 gives 4
					// instalments, 60000 on SA 100000.
					xtmpTerm = String.valueOf((Integer.parseInt(xMTerm) / 3) - 1);
					xMBAmt = objFunctions.cldcMain(objFunctions.cldcMain(xBasicSA, "*", "0.15"), "*", xtmpTerm);
					xMatResult += "\n  Premium\t   : " + _currencyFormate.format(Long.parseLong(xMatAmt.substring(0, xMatAmt.indexOf("."))));
					xMatResult += "\n  Money Back\t   : " + _currencyFormate.format(Long.parseLong(xMBAmt.substring(0, xMBAmt.indexOf("."))));
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", xMBAmt);
					break;
				case 178 :
					// The base is the bonus alone; any loyalty for this plan is shown in the
					// features, not added here.
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", xBonusAmt);
					break;
				case 179 :
					// Premium times payment term is added onto the still-empty base and shown as
					// one line.
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", objFunctions.cldcMain(xPremium, "*", xPterm));
					xMatResult += "\n  Money Back + Premium\t  : " + _currencyFormate.format(Long.parseLong(xMatAmt.substring(0, xMatAmt.indexOf("."))));
					break;
				case 184 :
					// 105% of SA is returned as money back, and the bonus is added on top.
					String xPremRetu = objFunctions.cldcMain(xBasicSA, "*", "1.05");
					xMatResult += "\n  Money Back\t  : " + _currencyFormate.format(Long.parseLong(Round(xPremRetu, 0)));
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", xPremRetu);
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", Round(xBonusAmt, 0));
					break;
				case 185 :
					// 115% of SA is shown as money back before the bonus is added to the maturity
					// amount.
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", objFunctions.cldcMain(xBasicSA, "*", "1.15"));
					if (xMatAmt.indexOf(".") != -1)
						xMatResult += "\n  Money Back\t  : " + _currencyFormate.format(Long.parseLong(xMatAmt.substring(0, xMatAmt.indexOf("."))));
					else
						xMatResult += "\n  Money Back\t  : " + _currencyFormate.format(Long.parseLong(xMatAmt));
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", xBonusAmt);
					break;
				case 186 :
					// Plan 186 maturity is the rounded premium paid plus the accumulated bonus
					// from the loop above.
					xMatResult += "\n  Premium\t\t  : " + _currencyFormate.format(Long.parseLong(xpaidpr));
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", xpaidpr);
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", xBonusAmt);
					break;
				case 192 :
					// Term 15 splits SA 60/40 between sum assured and money back, and term 20
					// splits it 40/60. Any other term adds no base here.
					if (xMTerm.equals("15")) {
						xMatResult += "\n  Sum Assured\t  : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.60"), 0)));
						xMatResult += "\n  Money Back\t  : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.40"), 0)));
						xMatAmt = objFunctions.cldcMain(xBasicSA, "+", xBonusAmt);
					}
					if (xMTerm.equals("20")) {
						xMatResult += "\n  Sum Assured\t  : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.40"), 0)));

						xMatResult += "\n  Money Back\t  : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.60"), 0)));
						xMatAmt = objFunctions.cldcMain(xBasicSA, "+", xBonusAmt);
					}

					break;
				case 195 :
					if (xMTerm.equals("5"))
						xGAddRate = "0.09";
					if (xMTerm.equals("10"))
						xGAddRate = "0.1";

					xBonusAmt = "";
					// The base is one sixth of SA. G.A. is that sixth times rate times term: SA
					// 600000, term 5 gives 100000 * 0.09 * 5 = 45000.
					xGAddAmt = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(xBasicSA, "/", "6"), "*", xGAddRate), "*", xMTerm);

					xGAddAmt = Round(xGAddAmt, 0);
					xMatAmt = Round(objFunctions.cldcMain(xBasicSA, "/", "6"), 0);

					xMatResult += "\n  Sum Assured\t  : " + _currencyFormate.format(Long.parseLong(xMatAmt));

					break;
				case 196 :
					if (xMTerm.equals("9"))
						xGAddRate = "0.065";
					if (xMTerm.equals("12"))
						xGAddRate = "0.070";

					xBonusAmt = "";
					// G.A. is SA times rate times term: SA 100000, term 9 gives 100000 * 0.065 * 9
					// = 58500.
					xGAddAmt = objFunctions.cldcMain(objFunctions.cldcMain(xBasicSA, "*", xGAddRate), "*", xMTerm);

					xGAddAmt = Round(xGAddAmt, 0);

					// Term 9 shows 60% as sum assured and any other term shows 40%. The remainder
					// is shown as money back, and maturity is the full SA.
					if (xMTerm.equals("9"))
						xMatAmt = Round(objFunctions.cldcMain(xBasicSA, "*", "0.60"), 0);
					else
						xMatAmt = Round(objFunctions.cldcMain(xBasicSA, "*", "0.40"), 0);

					xMatResult += "\n  Sum Assured\t  : " + _currencyFormate.format(Long.parseLong(xMatAmt));
					xMatResult += "\n  Money Back\t  : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "-", xMatAmt), 0)));
					xMatAmt = xBasicSA;
					break;
				case 816 :
					// add Mat. Amt & Prem. Paid Amt
					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", xPremium);
					xtmpTerm = String.valueOf((Integer.parseInt(xMTerm) / 3) - 1);
					xMBAmt = objFunctions.cldcMain(objFunctions.cldcMain(xBasicSA, "*", "0.15"), "*", xtmpTerm);
					xMatResult += "\n  Premium\t \t: " + _currencyFormate.format(Long.parseLong(xMatAmt.substring(0, xMatAmt.indexOf("."))));
					// A loyalty rate of "0" or empty gives zero loyalty. Otherwise loyalty is per
					// thousand of SA.
					if (xLoyPer.equals("0") || xLoyPer.length() == 0) {
						xLoyAmt = "0";
					} else if (xLoyPer.length() != 0) {
						xLoyAmt = Round(objFunctions.cldcMain(objFunctions.cldcMain(xBasicSA, "*", xLoyPer), "/", "1000"), 0);
						xMatResult += "\n  Loyalty\t \t\t : " + _currencyFormate.format(Long.parseLong(xLoyAmt));

					}

					xMatResult += "\n  -------------------------------------- ";
					// Adds the rounded money back, loyalty and maturity amounts; an empty loyalty
					// percentage counts as no loyalty.
					xMatResult += "\n  Total\t \t\t : " + _currencyFormate.format(Math.round(Double.parseDouble(xMBAmt)) + Math.round(Double.parseDouble(xLoyAmt)) + Math.round(Double.parseDouble(xMatAmt)));

					xMatResult += "\n  Money Back\t   : " + _currencyFormate.format(Long.parseLong(xMBAmt.substring(0, xMBAmt.indexOf("."))));

					xMatAmt = objFunctions.cldcMain(xMatAmt, "+", xMBAmt);

					break;
				case 820 :
				case 821 :
				case 832 :
					// The sum assured line shows the 40% of SA that is left after 60% is paid as
					// money back.
					xMatResult += "\n  Sum Assured\t   : " + _currencyFormate.format(Long.parseLong(String.valueOf(Math.round(Double.parseDouble(xBasicSA) - Double.parseDouble(xBasicSA) * 0.6))));
					xMatAmt = objFunctions.cldcMain(xBasicSA, "+", xBonusAmt);
					break;
				case 826 :
					// Maturity is 65% of SA plus 15% and 20% instalments in years 10 and 11, which
					// adds up to the full SA.
					if (xLoyPer.equals("0")) {
						xLoyAmt = "0";
						// The earlier text is saved in savedResult so the money-back lines can be put in
						// front of it.
						savedResult = xMatResult + "\n  SA\t   : " + _currencyFormate.format(Long.parseLong(String.valueOf(Math.round(Double.parseDouble(objFunctions.cldcMain(xBasicSA, "*", "0.65"))))));
						// SA 100000 gives 15000 for year 10, 20000 for year 11 and 65000 as the SA
						// line.
						TenYear = Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0);

						elevenYear = Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0);

						xMatResult = "\n  10th Year 15% of MSA : " + _currencyFormate.format(Long.parseLong(TenYear));
						xMatResult += "\n  11th Year 20% of MSA : " + _currencyFormate.format(Long.parseLong(elevenYear));
						xMatResult += "\n ------------------------------ \n ";
						xMatResult += " Total M.B \t \t: " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(TenYear, "+", elevenYear), 0)));
						xMatResult += "\n Money Back \t : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(TenYear, "+", elevenYear), 0)));
						xMatResult += savedResult;
						xMatAmt = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(xBasicSA, "*", "0.65"), "+", TenYear), "+", elevenYear);
						break;
					}
					if (xLoyPer.length() != 0) {
						xMatResult += "\n  SA\t   : " + _currencyFormate.format(Long.parseLong(String.valueOf(Math.round(Double.parseDouble(objFunctions.cldcMain(xBasicSA, "*", "0.65"))))));
						// This loyalty is per hundred thousand of SA. The loyalty step after the
						// switch replaces it with the per-thousand amount whenever the row's
						// loyalty flag is not "N".
						xLoyAmt = Round(objFunctions.cldcMain(objFunctions.cldcMain(xLoyPer, "/", "100000"), "*", xBasicSA), 0);
					}

					savedResult = xMatResult;
					TenYear = Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0);
					elevenYear = Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0);

					xMatResult = "\n  10th Year 15% of MSA : " + _currencyFormate.format(Long.parseLong(TenYear));
					xMatResult += "\n  11th Year 20% of MSA : " + _currencyFormate.format(Long.parseLong(elevenYear));
					xMatResult += "\n ------------------------------ \n ";
					xMatResult += " Total M.B \t \t: " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(TenYear, "+", elevenYear), 0)));
					xMatResult += "\n Money Back \t : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(TenYear, "+", elevenYear), 0)));
					xMatResult += savedResult;

					xMatAmt = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(xBasicSA, "*", "0.65"), "+", TenYear), "+", elevenYear);
					break;
				case 827 :
					// Maturity is the full SA either way. Loyalty is per hundred thousand of SA,
					// and the later loyalty step can replace it as in plan 826.
					if (xLoyPer.equals("0")) {
						xLoyAmt = "0";
						xMatResult += "\n  Sum Assured\t   : " + _currencyFormate.format(Long.parseLong(String.valueOf(Math.round(Double.parseDouble(xBasicSA)))));
						xMatAmt = xBasicSA;

					} else if (xLoyPer.length() != 0) {
						xMatResult += "\n  Sum Assured\t   : " + _currencyFormate.format(Long.parseLong(String.valueOf(Math.round(Double.parseDouble(xBasicSA)))));

						xLoyAmt = Round(objFunctions.cldcMain(objFunctions.cldcMain(xLoyPer, "/", "100000"), "*", xBasicSA), 0);

						xMatAmt = xBasicSA;

					}
					break;
				case 828 :

					// Only the purchase price line is produced. The total lines are skipped for
					// this plan further down.
					xMatResult += "\n      Purchase Price \t:  " + _currencyFormate.format(Long.parseLong(xBasicSA));
					break;
				case 831 :
				case 837 :

					// Same as plan 827 but with a shorter "SA" label.
					if (xLoyPer.equals("0")) {
						xLoyAmt = "0";

						xMatResult += "\n  SA\t     :    " + _currencyFormate.format(Long.parseLong(String.valueOf(Math.round(Double.parseDouble(xBasicSA)))));

					} else if (xLoyPer.length() != 0) {
						xMatResult += "\n  SA\t     :    " + _currencyFormate.format(Long.parseLong(String.valueOf(Math.round(Double.parseDouble(xBasicSA)))));
						xLoyAmt = Round(objFunctions.cldcMain(objFunctions.cldcMain(xLoyPer, "/", "100000"), "*", xBasicSA), 0);

					}

					xMatAmt = xBasicSA;
					break;
				case 834 : {
					// share of the sum assured paid out earlier as survival benefit
					double percentOfSA1 = 0.0;
					// Options 2, 3 and 4 deduct 25%, 50% or 75% of SA from the shown sum assured.
					// Option 1 shows the full SA, and any other value deducts nothing. Maturity is
					// SA plus bonus in every case.
					if (_pensionOption == 2) {
						percentOfSA1 = 0.25;
					} else if (_pensionOption == 3) {
						percentOfSA1 = 0.5;
					} else if (_pensionOption == 4) {
						percentOfSA1 = 0.75;
					}
					if (_pensionOption == 1) {
						xMatResult += "\n  Sum Assured\t   : " + _currencyFormate.format(Long.parseLong(String.valueOf(Math.round(Double.parseDouble(xBasicSA)))));
					} else {
						xMatResult += "\n  Sum Assured\t   : " + _currencyFormate.format(Long.parseLong(String.valueOf(Math.round(Double.parseDouble(xBasicSA) - Double.parseDouble(xBasicSA) * percentOfSA1))));
					}
					xMatAmt = objFunctions.cldcMain(xBasicSA, "+", xBonusAmt);
					break;
				}
				case 841 :
					// Plan 841 builds all its text in the features section.
					break;
				default :

					xMatResult += "\n  Sum Assured\t   : " + _currencyFormate.format(Long.parseLong(xBasicSA));
					xMatAmt = objFunctions.cldcMain(xBasicSA, "+", xBonusAmt);
					break;

			}
			// The base is rounded before loyalty is added, so loyalty works on a whole number.
			xMatAmt = Round(xMatAmt, 0);
			// Loyalty applies only when the row's flag in column 8 is not "N" and the rate is
			// non-empty and non-zero.
			if (!xLoyYN.equals("N") && !xLoyPer.equals("") && !xLoyPer.equals("0")) {
				// Per thousand of SA: rate 50 on SA 100000 gives 5000. Only the text before the
				// first dot is kept, without rounding.
				xLoyAmt = objFunctions.cldcMain(objFunctions.cldcMain(xBasicSA, "*", xLoyPer), "/", "1000");
				xLoyAmt = xLoyAmt.substring(0, xLoyAmt.indexOf("."));
				if (nPLNo == 195) {
					// This plan takes loyalty on one sixth of SA, rounded.
					String tmpB = objFunctions.cldcMain(xBasicSA, "/", "6");
					xLoyAmt = Round(objFunctions.cldcMain(objFunctions.cldcMain(tmpB, "*", xLoyPer), "/", "1000"), 0);
				}
				if (nPLNo == 165) {
					cMatSA = MatSA165(xAge, xMTerm, mlyPrem);
					
					// Accumulates monthly premium times 12 each year plus the loyalty already
					// earned. Monthly 1000 at 5%: year 1 has 12000, earns 600 and grows to 12600;
					// year 2 has 24600, earns 1230. Loyalty is 1830.
					if(_loyaltyOption.equals("Loyalty on Cum. Prem.")){// loyalty on cumulative premium
							int nMterm = Integer.parseInt(xMTerm);
							String tmpAmt1 = "0";
							String tmpAmt2 ="0";
							String tmpAmt3 ="0";
							for(int nCount=1;nCount<=nMterm;nCount++){
								tmpAmt2 = objFunctions.cldcMain(mlyPrem, "*", "12");
								tmpAmt1 = objFunctions.cldcMain(tmpAmt1, "+", tmpAmt2);
								tmpAmt2 = objFunctions.cldcMain(objFunctions.cldcMain(tmpAmt1, "*", xLoyPer), "/", "100");
								tmpAmt3 = objFunctions.cldcMain(tmpAmt3, "+", tmpAmt2);
								tmpAmt3 = Round(tmpAmt3,0);
								tmpAmt1 = objFunctions.cldcMain(tmpAmt1, "+", tmpAmt2);
								tmpAmt1 = Round(tmpAmt1,0);	
							}
							xLoyAmt = tmpAmt3;
					}else{
					// Adds loyaltyIncre to the rate for each year past 10; a term below 10 lowers
					// it. Term 15, step 2, rate 20 gives 30, and cMatSA 200000 gives 6000.
					int a = (Integer.parseInt(xMTerm) - 10) * Integer.parseInt(loyaltyIncre);
					xLoyPer = String.valueOf(a + Integer.parseInt(xLoyPer));
					
					String tmpAmt3 = objFunctions.cldcMain(objFunctions.cldcMain(cMatSA, "*", xLoyPer), "/", "1000");
					tmpAmt3 = objFunctions.cldcMain(tmpAmt3, "+", "0");
					tmpAmt3 = Round(tmpAmt3, 0);
					xLoyAmt = tmpAmt3;
					}

				}

				// Plan 178 multiplies loyalty by the years to age 100 and shows it only in its
				// features. Every other plan adds loyalty to maturity.
				if (nPLNo == 178) {
					// loyalty paid yearly up to age 100
					int nTmpTerm = (100 - Integer.parseInt(xAge));
					// Example: age 40 leaves 60 years, so a yearly loyalty of 1000 becomes 60000.
					xLoyAmt = Round(objFunctions.cldcMain(xLoyAmt, "*", String.valueOf(nTmpTerm)), 0);
				} else
					xMatAmt = Round(objFunctions.cldcMain(xMatAmt, "+", xLoyAmt), 0);
			}

			// G.A. and additional bonus are added after loyalty, then the total is rounded once
			// more so it can be parsed as a long.
			xMatAmt = objFunctions.cldcMain(xMatAmt, "+", xGAddAmt);

			xMatAmt = objFunctions.cldcMain(xMatAmt, "+", xABonusAmt);

			xMatAmt = Round(xMatAmt, 0);

			// The bonus line is skipped for "0.00" and for the plans that blanked the bonus (171,
			// 195, 196).
			if (!xBonusAmt.equals("") && !xBonusAmt.equals("0.00")) {
				xMatResult += "\n  Bonus \t\t   : " + _currencyFormate.format(Long.parseLong(xBonusAmt));
			}

			if (!xABonusAmt.equals("") && !xABonusAmt.equals("0.00") && !xABonusAmt.equals("0")) {
				// Rounded again here because the mabonus branch leaves the additional bonus
				// unrounded.
				xMatResult += "\n  F.A.B. \t\t   : " + _currencyFormate.format(Long.parseLong(Round(xABonusAmt, 0)));
			}
			if (!xGAddAmt.equals("") && !xGAddAmt.equals("0")) {
				xMatResult += "\n  G.A.\t\t\t   : " + _currencyFormate.format(Long.parseLong(xGAddAmt));
			}

			// Plan 178 is left out because its loyalty appears in the features instead.
			if (!xLoyAmt.equals("") && !xLoyAmt.equals("0") && !xLoyAmt.equals("0.00") && nPLNo != 178) {
				xMatResult += "\n  Loyalty \t\t   : " + _currencyFormate.format(Long.parseLong(xLoyAmt));
			}

			// Plans 828 and 841 produce no total line here; plan 841 prints its own total in the
			// features.
			if (nPLNo != 828 && nPLNo != 841) {
				xMatResult += "\n-----------------------------------";
				xMatResult += "\n  Total\t\t\t      : " + _currencyFormate.format(Long.parseLong(xMatAmt)) + "\n";
			}
			if (nPLNo == 136 || nPLNo == 114) {
				// 20% commuted, the remaining 80% buys the pension
				long commu = Long.parseLong(xMatAmt) * 20L / 100L;
				xMatResult += "\n  Commu. Amt \t   : " + _currencyFormate.format(commu) + "\n";
				if (!penRate.equals("")) {
					// Example: a total of 500000 gives 100000 commuted. With a rate of 60, the
					// pension is 500000 * 0.8 * 60 / 1000 = 24000.
					long penAmt = (long) (Long.parseLong(xMatAmt) * .8 * Double.parseDouble(penRate) / 1000.0);
					xMatResult += "  Pension Amt\t\t   : " + _currencyFormate.format(penAmt);
				}
			}
			if (nPLNo == 114) {
				xMatResult += "\n\n*On a claim at age " + MyApplication.DeathAge114 + " of Proposer, Dependent will be get Commutation and Annuety as per Rates";
			}
			// Features are shown only when xPlanF is true; several branches move the earlier text
			// into savedResult so their money-back lines come first.
			if (xPlanF) {
				// Heading for the listed plans. Plans 815, 820, 821, 837 and 838 print the same
				// heading inside their own cases instead.
				if (nPLNo == 88 || nPLNo == 133 || nPLNo == 149 || nPLNo == 178 || nPLNo == 179 || nPLNo == 75 || nPLNo == 93 || nPLNo == 103 || nPLNo == 106 || nPLNo == 107 || nPLNo == 108 || nPLNo == 175 || nPLNo == 184 || nPLNo == 185 || nPLNo == 192 || nPLNo == 159 || nPLNo == 195 || nPLNo == 809 || nPLNo == 813 || nPLNo == 189 || nPLNo == 816 || nPLNo == 841) {
					xMatResult += "\n  >>> Features :  \n";
				}
				int nPayTerm, nCtr;
				switch (nPLNo) {
					case 75 :
						xMatResult += "\n  Money-Back \t : ";
						xMatResult += "\n  05th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)));
						xMatResult += "\n  10th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)));
						xMatResult += "\n  15th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)));
						xMatResult += "\n  20th Year 40% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.4"), 0)));
						break;
					// SA 100000 and DAB 100000 give 200000 normal and 300000 accidental cover.
					case 88 :
						xMatResult += "\n* Rs. " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "2"), 0))) + " Normal & Rs. " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(Round(objFunctions.cldcMain(xBasicSA, "*", "2"), 0), "+", xDABSA), 0))) + " Accidental Risk Coverage during Policy Period.";
						break;
					case 93 :
						xMatResult += "\n  Money-Back : ";
						xMatResult += "\n  05th Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n  10th Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n  15th Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n  20th Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n  25th Year 40% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.40"), 0)));
						break;
					// Four instalments in the last four years: term 20 gives the 17th to 20th
					// years.
					case 103 :
						xMatResult += "\n  Money-Back : ";
						nCtr = Integer.parseInt(xMTerm) - 3;
						xMatResult += "\n" + NoSuffix(nCtr) + " Year 25% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.25"), 0)));
						xMatResult += "\n" + NoSuffix(nCtr + 1) + " Year 25% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.25"), 0)));
						xMatResult += "\n" + NoSuffix(nCtr + 2) + " Year 25% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.25"), 0)));
						xMatResult += "\n" + NoSuffix(nCtr + 3) + " Year 25% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.25"), 0)));
						break;
					case 106 :
						xMatResult += "\n  Money-Back : ";
						xMatResult += "\n  04th Year 30% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.30"), 0)));
						xMatResult += "\n  08th Year 30% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.30"), 0)));
						xMatResult += "\n  12th Year 40% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.40"), 0)));
						break;
					case 107 :
						xMatResult += "\nMoney-Back : ";
						xMatResult += "\n  04th Year 25% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.25"), 0)));
						xMatResult += "\n  08th Year 25% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.25"), 0)));
						xMatResult += "\n  12th Year 25% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.25"), 0)));
						xMatResult += "\n  15th Year 25% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.25"), 0)));
						break;
					case 108 :
						xMatResult += "\n  Money-Back : ";
						xMatResult += "\n  04th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						xMatResult += "\n  08th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						xMatResult += "\n  12th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						xMatResult += "\n  15th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						xMatResult += "\n  18th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						break;
					case 133 :
						// Same as plan 88 with three times SA: SA 100000 and DAB 50000 give 300000
						// and 350000.
						xMatResult += "\n* Rs. " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "3"), 0))) + " Normal & Rs. " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(Round(objFunctions.cldcMain(xBasicSA, "*", "3"), 0), "+", xDABSA), 0))) + " Accidental Risk Coverage during Policy Period.";
						break;
					case 149 :
						xMatResult += "\n* After Maturity Free Normal Risk Cover Rs. " + _currencyFormate.format(Long.parseLong(xBasicSA));
						String tmpDABSA = objFunctions.cldcMain(xBasicSA, "+", xDABSA);
						// The accident-cover line appears only when SA plus DAB exceeds SA, that
						// is, when DAB is positive.
						if (tmpDABSA.indexOf('.') > 0)
							tmpDABSA = tmpDABSA.substring(0, tmpDABSA.indexOf("."));

						if (Long.parseLong(tmpDABSA) > Long.parseLong(xBasicSA)) {
							xMatResult += "\n* After Maturity Free Accident Risk Cover Rs. " + _currencyFormate.format(Long.parseLong(tmpDABSA)) + " upto 70 yrs Age.";
						}
						break;
					case 159 :
						nPayTerm = Integer.parseInt(xAge);
						// The first instalment falls in year 18 minus age, then every two years.
						// Age 8 gives the 10th, 12th, 14th and 16th years.
						nCtr = 18 - nPayTerm;
						xMatResult += "\n  Money-Back : ";
						xMatResult += "\n" + NoSuffix(+nCtr) + " Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 2)) + " Year 20% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 4)) + " Year 30% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.30"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 6)) + " Year 30% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.30"), 0)));
						break;
					case 168 :
						xMatResult += "\nMoney-Back : ";
						nPayTerm = Integer.parseInt(xAge);
						nCtr = Integer.parseInt(xMTerm);
						// Three instalments ending at maturity: term 20 gives the 17th, 18th and
						// 19th years.
						nCtr = nCtr - 3;
						xMatResult += "\n" + NoSuffix(+(nCtr)) + " Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 1)) + " Year 20% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 2)) + " Year 20% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						break;
					case 175 :
						xMatResult += "\n  Money-Back : ";
						xMatResult += "\n  03rd Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n  06th Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						nCtr = Integer.parseInt(xMTerm);
						// The 9th-year line appears only for terms of 12 or more, and the
						// 12th-year line only for 15 or more.
						if (nCtr >= 12) {

							xMatResult += "\n  09th Year 15% : "
									+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						}
						if (nCtr >= 15) {
							xMatResult += "\n  12th Year 15% : "
									+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						}
						break;
					case 178 :
						// The lifetime money back is 5.5% of SA, shown with only the text before
						// the dot.
						String xMatLifeTime = objFunctions.cldcMain(xBasicSA, "*", "0.055");
						xMatResult += "\n* Life Time Money-Back : " + _currencyFormate.format(Long.parseLong(xMatLifeTime.substring(0, xMatLifeTime.indexOf("."))));
						xMatResult += "\n* After Maturity Free Normal Risk Cover Rs. " + _currencyFormate.format(Long.parseLong(xBasicSA)) + " & Receivable on Death/Age At 100";
						if (xLoyAmt != "") {
							xMatResult += "\n* Loyalty Amount Rs. " + _currencyFormate.format(Long.parseLong(xLoyAmt)) + " Receivable on Death";
						}
						break;
					case 179 :
						// Extended cover is half of SA for half the term: term 16 gives 8 years.
						xtmpTerm = objFunctions.cldcMain(xMTerm, "/", "2");
						String xSAExt = Round(objFunctions.cldcMain(xBasicSA, "/", "2"), 0);
						xMatResult += "\n  Money-Back : ";
						if (xMTerm.equals("12") || xMTerm.equals("16")) {
							xMatResult += "\n  04th Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
							xMatResult += "\n  08th Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
							if (xMTerm.equals("16")) {
								xMatResult += "\n  12th Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
							}
						}
						if (xMTerm.equals("20")) {
							xMatResult += "\n  04th Year 10% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.10"), 0)));
							xMatResult += "\n  08th Year 10% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.10"), 0)));
							xMatResult += "\n  12th Year 10% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.10"), 0)));
							xMatResult += "\n  16th Year 10% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.10"), 0)));
						}
						xMatResult += "\n* After Maturity Free Risk Cover Rs. " + _currencyFormate.format(Long.parseLong(xSAExt)) + " for : " + xtmpTerm.substring(0, xtmpTerm.indexOf(".")) + " years";
						break;
					case 184 :
						xMatResult += "\nMoney-Back : ";
						nPayTerm = Integer.parseInt(xAge);
						nCtr = Integer.parseInt(xMTerm);
						// Instalments start five years before maturity. Term 20 gives 30% in year
						// 15 and 15% in each of years 16 to 20.
						nCtr = nCtr - 5;
						xMatResult += "\n" + NoSuffix(+(nCtr)) + " Year 30% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.30"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 1)) + " Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 2)) + " Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 3)) + " Year 15% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 4)) + " Year 15% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 5)) + " Year 15% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n* After Maturity 7 Years extended Free Risk Cover of Rs. " + _currencyFormate.format(Long.parseLong(xBasicSA));
						break;
					case 185 :
						xMatResult += "\n  Money-Back : ";
						nPayTerm = Integer.parseInt(xAge);
						nCtr = Integer.parseInt(xMTerm);
						// Term 20 gives 25% in year 15, 10% in each of years 16 to 19, and 50% in
						// year 20.
						nCtr = nCtr - 5;

						xMatResult += "\n" + NoSuffix(+(nCtr)) + " Year 25% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.25"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 1)) + " Year 10% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.10"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 2)) + " Year 10% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.10"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 3)) + " Year 10% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.10"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 4)) + " Year 10% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.10"), 0)));
						xMatResult += "\n" + NoSuffix(+(nCtr + 5)) + " Year 50% : "
								+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.50"), 0)));
						xMatResult += "\n* After Maturity 7 Years extended Free Risk Cover ";
						break;
					case 192 :
						xMatResult += "\n  Money-Back : ";
						xMatResult += "\n  05th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						xMatResult += "\n  10th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						if (xMTerm.equals("20"))
							xMatResult += "\n  15th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						break;
					case 195 :
						xMatResult += "\n*Death on 1st Year : Sum Assured : " + _currencyFormate.format(Long.parseLong(xBasicSA)) + " + G.A. ";
						xMatResult += "\n*Death on last Year : Sum Assured : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "/", "3"), 0))) + " + G. A. + Loyalty";

						xMatResult += "\n*Death during Term : Sum Assured : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "/", "3"), 0))) + " + G. A.";
						break;
					case 196 :
						xMatResult += "\nMoney-Back : ";
						// Term 9 shows two instalments and leaves the switch early. Other terms
						// show three.
						if (xMTerm.equals("9")) {
							xMatResult += "\n  3rd Year 15% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
							xMatResult += "\n  6th Year 25% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.25"), 0)));
							break;
						}
						xMatResult += "\n  3rd Year 10% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.10"), 0)));
						xMatResult += "\n  6th Year 20% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.20"), 0)));
						xMatResult += "\n  9th Year 30% : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.30"), 0)));
						break;
					case 807 :
						xMatResult += "\n* On Death of Life Assured (Child Alive) " + _currencyFormate.format(Long.parseLong(xBasicSA)) + " payable immediately on death  ";
						// The yearly amount to the nominee is 10% of SA.
						xMatResult += _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.10"), 0))) + " payable to Nominee Child on each Policy Anniversary";
						break;
					case 809 :
						xMatResult += "\n* Risk Cover for Rs. : " + _currencyFormate.format(Long.parseLong(xBasicSA)) + " (During Term)  + ";
						// The loyalty amount is appended as raw text, without the number format.
						xMatResult += "\n* Risk Cover for Rs. : " + _currencyFormate.format(Long.parseLong(xBasicSA)) + " Loy Rs . " + xLoyAmt + " (last Year of pol.)";
						break;
					case 813 :
						xMatResult += "\n*Risk Cover :" + "\n" + " \tA.Basic SA During first 5 Years" + "\n \tB.Basic SA + Loyalty after 5 yrs";
						xMatResult += "\n*Close Ended Sgl Prem. Non-Linked Plan";
						xMatResult += "\n*ServiceTax Include In prem.";
						break;
					case 815 :
						xMatResult += "\n  >>> Features :  \n";
						xMatResult += " * Higher of 125% Of SA or 10 Times Anu.Prem. \n Will  be Paid as Death Benifit\n During Premium Paying Term.";
						xMatResult += "\n\n * Free Risk Cover Of Rs. " + xBasicSA + " \n Untill Death After Mat.Term";
						break;
					case 816 :
						// Moves the text built so far into savedResult so the instalment schedule
						// comes first.
						savedResult = xMatResult;
						xMatResult = "\n  03rd Year 15% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n  06th Year 15% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						nCtr = Integer.parseInt(xMTerm);
						if (nCtr >= 12) {
							xMatResult += "\n  09th Year 15% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						}
						if (nCtr >= 15) {
							xMatResult += "\n  12th Year 15% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						}
						xMatResult += "\n -------------------------------------------- \n ";
						// Terms other than 9, 12 and 15 leave out the total and drop the saved
						// text in savedResult.
						switch (nCtr) {
							case 9 :
								// Totals are 30%, 45% and 60% of SA for terms 9, 12 and 15,
								// matching two, three and four 15% instalments.
								xMatResult += " Total M.B \t \t: " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.3"), 0)));
								xMatResult += "\n Money Back \t : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.3"), 0)));
								xMatResult += savedResult;
								break;
							case 12 :
								xMatResult += " Total \t \t \t: " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.45"), 0)));
								xMatResult += "\n Money Back \t : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.45"), 0)));
								xMatResult += savedResult;
								break;
							case 15 :
								xMatResult += " Total \t \t \t: " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.60"), 0)));
								xMatResult += "\n Money Back \t : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.60"), 0)));
								xMatResult += savedResult;

								break;

						}
						break;

					case 820 :
						// Three 20% instalments, then their total, then the earlier text and the
						// death-benefit feature.
						savedResult = xMatResult;
						xMatResult = "\n  05th Year 20% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)));
						xMatResult += "\n  10th Year 20% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)));
						xMatResult += "\n  15th Year 20% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)));
						xMatResult += "\n ------------------------------ \n ";
						xMatResult += " Total M.B \t \t: " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)) * 3L);
						xMatResult += "\n Money Back \t : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)) * 3L);
						xMatResult += savedResult;

						xMatResult += "\n  >>> Features :  \n";
						xMatResult += " * Higher of 125% Of SA or 10 Times Anu.Prem.\n Will be Paid as Death Benifit\n During Premium Paying Term.";
						break;

					case 821 :
						// Four 15% instalments are placed before the earlier text, followed by the
						// death-benefit feature.
						savedResult = xMatResult;
						xMatResult = "\n  05th Year 15% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n  10th Year 15% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n  15th Year 15% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n  20th Year 15% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
						xMatResult += "\n ------------------------------ \n ";
						xMatResult += " Total M.B \t \t: " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)) * 3L);
						xMatResult += "\n Money Back \t : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)) * 3L);
						xMatResult += savedResult;
						xMatResult += "\n  >>> Features :  \n";
						xMatResult += " * Higher of 125% Of SA or 10 Times Anu.Prem. \n Will be Paid as Death Benifit\n During Premium Paying Term.";
						break;

					case 832 :
						savedResult = xMatResult;
						// Three 20% instalments at the life assured's ages 18, 20 and 22, placed
						// before the earlier text.
						xMatResult = "\n  At 18th Years of LA 20% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)));
						xMatResult += "\n  At 20th Years of LA 20% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)));
						xMatResult += "\n  At 22nd Years of LA 20% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)));
						xMatResult += "\n ------------------------------ \n ";
						xMatResult += " Total M.B \t \t: " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)) * 3L);
						xMatResult += "\n Money Back \t : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.2"), 0)) * 3L);
						xMatResult += savedResult;
						break;

					case 834 : {
						savedResult = xMatResult;

						String percentOfSA = "";
						String percentOfSA1 = "0.0";
						// Options 2, 3 and 4 pay 5%, 10% or 15% of SA in each of five years. SA
						// 100000 under option 3 gives 10000 a year and 50000 in all.
						if (_pensionOption == 2) {
							xMatResult = "SB  5% of SA for every 5 years";
							percentOfSA = "5";
							percentOfSA1 = "0.05";
						} else if (_pensionOption == 3) {
							xMatResult = "SB 10% of SA for every 5 years";
							percentOfSA = "10";
							percentOfSA1 = "0.1";
						} else if (_pensionOption == 4) {
							xMatResult = "SB 15% of SA for every 5 years";
							percentOfSA = "15";
							percentOfSA1 = "0.15";
						}
						if (_pensionOption != 1) {
							xMatResult += "\n  At 20th Years of LA "+percentOfSA+"% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", percentOfSA1), 0)));
							xMatResult += "\n  At 21st Years of LA "+percentOfSA+"% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", percentOfSA1), 0)));
							xMatResult += "\n  At 22nd Years of LA "+percentOfSA+"% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", percentOfSA1), 0)));
							xMatResult += "\n  At 23rd Years of LA "+percentOfSA+"% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", percentOfSA1), 0)));
							xMatResult += "\n  At 24th Years of LA "+percentOfSA+"% of SA : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", percentOfSA1), 0)));
							xMatResult += "\n ------------------------------ \n ";
							xMatResult += " Total M.B \t \t: " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", percentOfSA1), 0)) * 5L);
							xMatResult += "\n Money Back \t : " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", percentOfSA1), 0)) * 5L);
						} else {
							// Option 1 has no survival benefit, so only the saved text remains.
							xMatResult = "";
						}
						xMatResult += savedResult;
						break;
					}
					case 837 :
						xMatResult += "\n  >>> Features :  \n";
						xMatResult += " * Rs."+((Integer.parseInt(xBasicSA) * disptableprem) / 100.0)+"(Death Sum Assured) Risk will be coverd Under Plan 837.";
						break;
					case 838 :

						xMatResult += "\n  >>> Features :  \n";
						xMatResult += "Risk Cover : SA on Death + Bonus + FAB(if any)";
						xMatResult += "*SA on Death = higher of 10times of Prem. OR\n";
						xMatResult += "\t100% of SA(first 5 yrs)\n";
						xMatResult += "\t125% of SA(6 to 10 yrs)\n";
						xMatResult += "\t150% of SA(11 to 15 yrs)\n";
						xMatResult += "\t200% of SA(16 to 20 yrs)";

						break;

					case 841 : {
						// Extended cover is half of SA for half the term. This note is parked in
						// savedResult and printed after the schedule.
						int nMterm = Integer.parseInt(xMTerm) / 2;
						int nMterm2 = Integer.parseInt(xMTerm);
						xMatResult+="Free risk cover of Rs. " + _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "/", "2"), 0)))+ " for the extended term "+nMterm+". Which will start imediately on expiry of the policy terms.";
						savedResult = xMatResult;
						double nRtnTOT;
						double nRtnSA,nRtnMB,nRtnLOY;
						nRtnSA=0;
						nRtnMB=0;
						nRtnLOY=0;

						// Terms 16, 20 and 24 each replace the text with their schedule. SA 100000
						// at term 16 gives 45000 money back and 55000 sum assured.
						switch (nMterm2) {				

							case 16:
								xMatResult = "\n  04th Year 15% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
								xMatResult += "\n  08th Year 15% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
								xMatResult += "\n  12th Year 15% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
								xMatResult += "\n ------------------------------ \n ";
								nRtnMB = Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.45"), 0));
								xMatResult += " Total M.B \t \t: "+_currencyFormate.format(nRtnMB);
								xMatResult += "\n Money Back \t\t : " +_currencyFormate.format(nRtnMB);
								nRtnSA=Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.55"), 0));
								xMatResult += "\n Sum Assured \t : " + _currencyFormate.format(nRtnSA); 
								break;
							case 20:
								xMatResult = "\n  04th Year 15% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
								xMatResult += "\n  08th Year 15% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
								xMatResult += "\n  12th Year 15% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
								xMatResult += "\n  16th Year 15% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.15"), 0)));
								xMatResult += "\n ------------------------------ \n ";
								nRtnMB = Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.60"), 0));
								xMatResult += " Total M.B \t \t: "+_currencyFormate.format(nRtnMB);
								xMatResult += "\n Money Back \t\t : " +_currencyFormate.format(nRtnMB);
								nRtnSA=Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.40"), 0));
								xMatResult += "\n Sum Assured \t : " + _currencyFormate.format(nRtnSA); 
								break;
							case 24:
								xMatResult = "\n  04th Year 12% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.12"), 0)));
								xMatResult += "\n  08th Year 12% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.12"), 0)));
								xMatResult += "\n  12th Year 12% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.12"), 0)));
								xMatResult += "\n  16th Year 12% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.12"), 0)));
								xMatResult += "\n  20th Year 12% of SA : "
										+ _currencyFormate.format(Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.12"), 0)));
								xMatResult += "\n ------------------------------ \n ";
								nRtnMB = Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.60"), 0));
								xMatResult += " Total M.B \t \t: "+_currencyFormate.format(nRtnMB);
								xMatResult += "\n Money Back \t\t : " +_currencyFormate.format(nRtnMB);
								nRtnSA=Long.parseLong(Round(objFunctions.cldcMain(xBasicSA, "*", "0.40"), 0));
								xMatResult += "\n Sum Assured \t : " + _currencyFormate.format(nRtnSA); 
								break;

						}
						// Loyalty is per thousand of SA. Rate 40 on SA 100000 adds 4000, so the
						// term-16 total becomes 104000.
						if(!xLoyPer.equals("0") && xLoyPer.length()!=0) {
							xLoyAmt = Round(objFunctions.cldcMain(objFunctions.cldcMain(xBasicSA, "*", xLoyPer), "/", "1000"), 0);
							nRtnLOY=Long.parseLong(xLoyAmt) ;
							xMatResult += "\nLoyalty\t \t\t\t\t : " + _currencyFormate.format(Long.parseLong(xLoyAmt));
						}
						
						xMatResult += "\n ------------------------------ \n ";
						nRtnTOT=nRtnMB + nRtnSA + nRtnLOY;
						
						xMatResult += "Total \t \t\t\t\t: " + _currencyFormate.format(nRtnTOT)+ "\n";

						xMatResult += savedResult;
						break;
					}
				}
			}
			// The death-benefit note for plan 833 is appended whether or not xPlanF is set.
			if (nPLNo == 833) {
				xMatResult += " \n Benefits Payable on Death\n a)SumAssured on Death + Bonus + FAB (if any) \n * SA on Death = 10% of SA(after death of LA to prior to policy ann. to the maturity) \n+ (110% of SA + Bonus + FAB)\n\tThe Death Benefit shall not be less than 105% of all the premiums paid as on date of death\n* The Premium mentioned above exclude taxes, extra premium and rider premium if any.";
			}
		}

		return xMatResult;
	}

	/**
	 * Looks up the matured-SA rate for plan 165 by age, with ages up to 18 reading the age-18 row,
	 * and by term. It then scales the rate per hundred of monthly premium and stores the result in
	 * cMatSA as well as returning it.
	 */
	public String MatSA165(String age, String term, String mlyPrem) {

		String MatSARate;

		if (Integer.parseInt(age) <= 18)
			MatSARate = SearchFactor("165", "18", "matsa165", term, "", 4);
		else
			MatSARate = SearchFactor("165", age, "matsa165", term, "", 4);

		// Example: rate 2000 and monthly premium 1000 give 2000 * 1000 / 100 = 20000. An empty
		// rate from a failed lookup goes into cldcMain as is.
		cMatSA = objFunctions.cldcMain(objFunctions.cldcMain(MatSARate, "*", mlyPrem), "/", "100");
		return cMatSA;

	}

	/**
	 * Looks up the additional bonus rate in the given table by term and sum assured, then scales it
	 * per thousand: rate 25 on a sum assured of 100000 gives 25 * 100000 / 1000 = 2500. Plan 186
	 * scales on the premium paid (sPaidPr) instead of the sum assured. Returns "" when no row
	 * matches or on any error, and "0" as is when the rate is zero; premium and fieldCount are not read.
	 */
	public String AddBonus_Factor(int planNo, int term, int sumAssured, String premium, String table, int fieldCount, String sPaidPr) {
		// If any error, will output BLANK STRING ""
		String rtn = "";
		try {

			// Opened here and closed in finally, which also runs on the early returns below.
			objDataBaseClass.open();

			// Query by table, term and sum assured; only the first column of the first row is
			// read.
			_cursor = objDataBaseClass.AddBonusFactor(table, term, sumAssured);
			_count = _cursor.getCount();
			if (_count == 0)
				return rtn;
			_cursor.moveToFirst();
			rtn = _cursor.getString(0);
			// A zero rate is returned unscaled as "0", which Maturity still passes through Round.
			if (rtn.equals("0"))
				return rtn;

			if (planNo == 186)
				rtn = objFunctions.cldcMain(rtn, "*", sPaidPr);
			else
				rtn = objFunctions.cldcMain(rtn, "*", String.valueOf(sumAssured));
			// Per thousand: rate 25 on 100000 gives 2500.
			rtn = objFunctions.cldcMain(rtn, "/", "1000");
		} catch (Exception Err) {
			// Any failure shows an error dialog and returns "".
			objFunctions.showMessage("Error", Err.getMessage() + " - " + Err);
			rtn = "";
		} finally {
			objDataBaseClass.close();
		}
		return rtn;
	}

	/**
	 * Returns every column of the first bonus row for the plan and term from the given table, or null
	 * when nothing matches or a read fails. Maturity reads columns 6, 7, 8, 10 and 11, so the row
	 * must have at least twelve columns. sumAssured, premium and fieldCount are not read.
	 */
	public String[] Bonus_Factor(int planNo, int term, int sumAssured, String premium, String table, int fieldCount) {

		String planText = String.valueOf(planNo);
		try {

			objDataBaseClass.open();
			// Query by table, plan number and term. The early return of null still closes the
			// database through finally.
			_cursor = objDataBaseClass.getBonusFactor(table, planText, term);
			_count = _cursor.getCount();
			if (_count == 0)
				return null;
			else {
				_cursor.moveToFirst();
				// Copies every column of the first row as text, so a caller can index up to
				// getColumnCount minus one.
				String[] row = new String[_cursor.getColumnCount()];
				for (int i = 0; i < row.length; i++)
					row[i] = _cursor.getString(i);
				return row;
			}
		} catch (Exception Err) {
			// A failure shows an error dialog, and the method falls through to return null.
			objFunctions.showMessage("Error", Err.getMessage() + " - " + Err);
		} finally {
			objDataBaseClass.close();
		}
		return null;
	}

	// Rounds to a whole number using the first three decimals; .509 and above rounds up
	public String Round(String value, int decimals) {
		// The decimals argument is not read; the result is always a whole number as text.
		String wholePart, original, fraction, rtn;
		int dotPos;
		long thousandths;
		original = value;
		if (original.indexOf(".") != -1) {
			dotPos = original.indexOf(".");
			wholePart = original.substring(0, dotPos);
			// Drops digits beyond three decimals, so "12.34567" is treated as "12.345".
			if (original.length() > dotPos + 4) {
				value = original.substring(0, dotPos + 4);
			}
			// The fraction is found by subtracting the whole part, then its dot is removed so the
			// digits can be read.
			fraction = objFunctions.cldcMain(value, "-", wholePart);
			fraction = objFunctions.RemoveDot(fraction, '.', 0);
			// Pads the digits to thousandths: "5" becomes 500 and "45" becomes 450.
			if (fraction.length() >= 3) {
				thousandths = Long.parseLong(fraction.substring(0, 3));
			} else if (fraction.length() == 2) {
				thousandths = Long.parseLong(fraction) * 10L;
			} else if (fraction.length() == 1) {
				thousandths = Long.parseLong(fraction) * 100L;
			} else
				thousandths = Long.parseLong(fraction);
			// "12.508" stays 12 and "12.509" becomes 13; "12.5" gives 500 and stays 12.
			if (thousandths < 509L)
				rtn = wholePart;
			else
				rtn = objFunctions.cldcMain(wholePart, "+", "1");

			// Strips any decimal part that cldcMain adds to the incremented whole part.
			if (rtn.indexOf(".") != -1)
				rtn = rtn.substring(0, rtn.indexOf("."));
		} else
			rtn = value;
		return rtn;
	}

	/**
	 * Turns a year number into a two-digit ordinal label: 3 gives "03rd", 21 gives "21st", 12
	 * gives "12th" and 22 gives "22nd".
	 */
	public String NoSuffix(int nNo1) {
		String cNo1, cNo2;
		cNo1 = String.valueOf(nNo1).trim();

		// For numbers above 9 the first digit is dropped, so the suffix follows the remaining
		// digits. Numbers of 9 or less are zero-padded afterwards.
		if (nNo1 > 9)
			cNo2 = cNo1.substring(1);
		else
			cNo2 = cNo1.substring(0);
		if (nNo1 <= 9)
			cNo1 = "0" + cNo1;
		if (cNo1.equals("11") || (cNo1.equals("12")) || cNo1.equals("13"))
			cNo1 = cNo1 + "th";
		else {
			if (cNo2.equals("1"))
				cNo1 = cNo1 + "st";
			else if (cNo2.equals("2"))
				cNo1 = cNo1 + "nd";
			else if (cNo2.equals("3"))
				cNo1 = cNo1 + "rd";
			else
				cNo1 = cNo1 + "th";
		}

		return cNo1;
	}

	/**
	 * Reads one rate from the given table and returns it as a string, or "" when no row matches or the
	 * query fails. Table names "ann189", "mdp" and "pen114" have fixed filters; any other table is
	 * filtered on nCount columns (2, 3 or 4), and the value of the next column is returned.
	 * Arguments are placed straight into the where clause, so numeric ones must be plain numbers
	 * and cond1 and cond2 must not contain quotes.
	 */
	public String SearchFactor(String planNo, String age, String table, String cond1, String cond2, int nCount) {

		// cond1 / cond2 are further conditions (term, mode, option)
		String rtn = "", f1 = "0", f2 = "", f3 = "", f4 = "";
		String whr = null;

		try {
			// A count of 0 is treated as 2.
			if (nCount == 0) {
				nCount = 2;
			}

			objDataBaseClass.open();

			// rtn first holds the result column name and is then reused for the value read.
			whr = null;
			rtn = null;
			f1 = "field1";
			f2 = "field2";
			f3 = "field3";
			f4 = "field4";

			// These plan groups read differently named first two columns; all other plans use
			// field1 to field4.
			if (planNo.equals("187") || planNo.equals("180") || planNo.equals("802") || planNo.equals("188") || planNo.equals("805") || planNo.equals("811") || planNo.equals("806")) {
				f1 = "age";
				f2 = "rate";
			} else if (planNo.equals("801") || planNo.equals("835")) {
				f1 = "rate";
				f2 = "erate";
			}

			if (table.equals("ann189")) {
				// Plan 136 calls this with mode "Y" and option "6", so the query reads the rate
				// for that vesting age.
				whr = " where age = " + age + " and mode = '" + cond1 + "' and penopt = '" + cond2 + "'";
				rtn = "rate";

			} else if (table.equals("mdp")) {
				// Here age is compared with minVal and cond1 with maxVal, and cond2 gives the
				// mode.
				whr = " where minVal >= " + age + " and maxVal <= " + cond1 + " and mode = '" + cond2 + "'";
				rtn = "rate";

			} else if (table.equals("pen114")) {
				// Plan 114 calls this with mode "Y"; the pen column holds the rate.
				whr = " where age = " + age + " and mode = '" + cond1 + "'";
				rtn = "pen";

			} else if (nCount == 2) {
				// Two-column form: the key in the first column, and the value returned from the
				// second.
				whr = " where " + f1 + " = " + age;
				rtn = f2;

			} else if (nCount == 3) {
				whr = " where " + f1 + " = " + age + " and " + f2 + " = " + cond1;
				rtn = f3;

			} else if (nCount == 4) {
				// For plan 165 the age sits in field2 and the term in field3, and cond2 is not used.
				if(planNo.equals("165")){
					whr = " where " + f2 + " = " + age + " and " + f3 + "= " + cond1;
				}else{
					// Example: nCount 4 with age 30, cond1 "20" and cond2 "5" filters field1,
					// field2 and field3, and reads field4.
					whr = " where " + f1 + " = " + age + " and " + f2 + " = " + cond1 + " and " + f3 + " = " + cond2;
				}
				rtn = f4;
			}
			_cursor = objDataBaseClass.getSerchFactor(table, whr, rtn);
			_count = _cursor.getCount();
			// No matching row returns "", and finally still closes the database.
			if (_count == 0)
				return "";

			_cursor.moveToFirst();
			// Only the first matching row is used when several rows match.
			rtn = _cursor.getString(0);
		} catch (Exception Err) {
			objFunctions.showMessage("Error", Err.getMessage() + " - " + Err);
			rtn = "";
		} finally {
			objDataBaseClass.close();
		}

		return rtn;
	}
}

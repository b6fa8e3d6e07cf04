package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.util.Log;

public class Premium_Calculator_Display extends Activity {

	/* ================ *\
	 * Global variables *
	\* ================ */

	public String life_cover = "No";

	public double dabprem = 0.0;

	public String type_122;

	public double subseqprem;

	private double ServiceTaxPremium;

	public static int PLAN = 0;

	public double Max_Pen_M;

	public double Min_Pen_M;

	public double Max_Pen_Q;

	public double Min_Pen_Q;

	public double Max_Pen_H;

	public double Min_Pen_H;

	public double Max_Pen_Y;

	public double Min_Pen_Y;

	public String opt_122;

	public int PropAge;

	public long DAB_SA;

	public double PremB2Lack = 0.0;

	public double PremA2Lack = 0.0;

	public double Pen_M;

	public double Pen_Q;

	public double Pen_H;

	public double Pen_Y;

	public double BasicPrem;

	public double Premium;

	public double PTerm;

	public long SA;

	public double Max_Prem_M;

	public double Min_Prem_M;

	public double Max_Prem_Q;

	public double Min_Prem_Q;

	public double Max_Prem_H;

	public double Min_Prem_H;

	public double Max_Prem_Y;

	public double Min_Prem_Y;

	public static int _M_Y = 1;

	public static int _M_H = 6;

	public static int _M_Q = 3;

	public static int _M_M = 12;

	public double Mterm = 0.0;

	public String tPenMode;

	public double allprem = 0.0;

	public String _Mode;

	public int _pensionOption;

	public String Mode = "Y";

	public int age;

	public int _age;

	public long _ncoPremium;

	public double _prem;

	public long _sa;

	public float ag_handi;

	public double disptableprem;

	public double nco;

	public double pensionamount;

	public String pensionmode;

	public float premyr;

	public double sa_rebate;

	public float subseqrate;

	public double tableprem;

	public double tdiff;

	public long trsa;

	public double waiverofprem;

	public double prem = 0.0;

	public double premWithoutST = 0.0;

	public double premfact = 0.0;

	public double mode_disc = 0.0;

	public double sa_disc = 0.0;

	public double SinglePremWithoutSt = 0.0;

	public double aterm = 0.0;

	public double trprem = 0.0;

	public double YrPrem = 0.0;

	public Boolean P95 = false;

	public Boolean gwpwb = false;

	public Boolean FLG_CAL = false;

	public boolean flgst = false;

	/**
	 * Picks the rate table and formula by PLAN, then leaves Premium as the final per-mode premium,
	 * with BasicPrem as the premium net of the DAB and TRSA parts. Results go only to instance
	 * fields, so callers must set PLAN, Mode, Mterm, PTerm, age, SA and the plan-specific inputs
	 * first.
	 */
	public void calcprem() {
		String SQL;
		String qq;
		String dt;

		// A zero PTerm falls back to Mterm, so the plan adjustments below always start from a set
		// term.
		PTerm = PTerm == 0.0 ? Mterm : PTerm;
		Log.e("PLAN", "-" + PLAN);
		switch (PLAN) {
		case 3:
			Mterm = PTerm;
			break;
		case 18:
			PTerm = Mterm;
			break;
		case 43:
			PTerm = Mterm;
			break;
		// For these plans the incoming PTerm is added to age and used as both terms; with PTerm 20
		// and age 35, both become 55.
		case 50:
		case 41:
			PTerm = PTerm + age;
			Mterm = PTerm;
			break;

		case 152:
			// A PTerm of 99 takes Mterm instead of being used as a term.
			if (PTerm == 99) {
				PTerm = Mterm;
			}
			break;
		case 179:
			// Mterm is PTerm and a half; with PTerm 10 it is 15.0, a fractional double if PTerm is
			// odd, and it goes into the rate lookups as that double.
			Mterm = PTerm + (PTerm / 2);
			break;
		}// END-SWITCH

		switch (PLAN) {
		case 96:
			// Single-premium rates sit in rows with AGE = 1 and regular-mode rates in rows with
			// AGE = 0, so this plan's rate depends only on term and mode.
			if (Mode.equals("G") || Mode.equals("SINGLE")) {
				SQL = "PLAN=" + String.valueOf(PLAN).toString().trim()
						+ " and AGE = 1 AND TERM="
						+ String.valueOf(Mterm).toString().trim();
				prem = Double.parseDouble(SelectTable("PL195", "RATE", SQL, "", ""));
			} else {
				SQL = "PLAN="
						+ String.valueOf(PLAN).toString().trim()
						+ " and AGE = 0 AND TERM="
						+ String.valueOf(Mterm).toString().trim();
				prem = Double.parseDouble(SelectTable("PL195", "RATE", SQL, "", ""));
				if (Mode.equals("Y") || Mode.equals("YEARLY"))
					mode_disc = 1.5;
				else
					mode_disc = 0.0;

				// Yearly mode takes 1.5% off the rate before it is scaled; with a rate of 50 this
				// gives 49.25.
				prem = (prem * (1 - mode_disc / 100));
			}

			// Rates are per thousand of sum assured, so a rate of 49.25 with SA 200000 gives 9850.
			prem = prem * SA / 1000;
			prem = Multiply_Prem_AsPer_Mode(prem, flgst);

			// The large-premium discount of 1.5% is tested on the premium already scaled to the
			// mode, so the thresholds are 5000 for yearly and 2500 for half yearly installments.
			if ((Mode.equals("Y") || Mode.equals("YEARLY")) && prem > 5000)
				sa_disc = 1.5;
			else if ((Mode.equals("H") || Mode.equals("HALF YEARLY")) && prem > 2500)
				sa_disc = 1.5;
			else
				sa_disc = 0;

			if (!(sa_disc == 0.0))
				prem = prem - prem * sa_disc / 100;
			prem = Round_Off(prem);

			break;

		case 145:
		case 122:
			_Mode = Mode;

			// These type_122 tests compare with ==, so they hold only when type_122 is the same
			// String object as the literal; an equal value built at run time does not match.
			if (type_122 == "1" && PLAN == 122) {
				if (life_cover.toUpperCase().equals("YES")) {

					SQL = "f1='122'" + _Mode + " AND f4='" + String.valueOf(age)
							+ "' AND f2='" + String.valueOf(Mterm) + "'";
					dt = SelectTable("r1_122", "*", SQL, "", "");

					// An empty lookup result gives a zero rate instead of a parse failure.
					if (dt.length() > 0) {
						prem = Double.parseDouble(dt);
					} else
						prem = 0;
					tableprem = prem;
				} else {
					SQL = "f1='122'" + _Mode + " AND f4='' AND f2='"
							+ String.valueOf(Mterm) + "'";
					dt = SelectTable("r1_122", "*", SQL, "", "");

					if (dt.length() > 0) {
						prem = Double.parseDouble(dt);
					} else
						prem = 0;
					tableprem = prem;
				}

				prem = prem * nco / 1000;
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);

				// prem - prem is always zero, so this branch never runs and prem is set to 0
				// before rounding.
				if (prem - prem > 10000) {
					prem = (prem - 10000) * .015;
				} else
					prem = 0;

				prem = Round_Off(prem);

			}

			if (type_122 == "2" && PLAN == 122) {
				// The lookup keys are padded to width 6 by Str and passed through Encry before the
				// query, and the returned rate must go through Decry, so the NEWRATE1 table holds
				// encoded values.
				SQL = "f4 = '" + Encry(Str(String.valueOf((long) age), 6))
						+ "' AND f1 ='" + Encry(Str("122", 6)) + "' AND f2 ='"
						+ Encry(Str(String.valueOf((long) Mterm), 6)) + "' AND f3 ='"
						+ Encry(Str(String.valueOf((long) PTerm), 6)) + "'";
				dt = SelectTable("NEWRATE1", "*", SQL, "", "");

				if (dt.length() > 0) {
					prem = Double.valueOf(Decry(dt));
				} else
					prem = 0;

				tableprem = prem;
				prem = Prem_After_ModeDiscount(prem);
				prem = Prem_After_SADiscount(prem);
				prem = Multiply_Prem(prem);
				prem = Prem_After_DAB(prem);
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);
				// prem - prem is always zero, so prem becomes 0 here and Min_Prem gets 0.
				if (prem - prem > 25000) {
					prem = (prem - 25000) * .98;
				} else
					prem = 0;

				prem = Min_Prem(prem);

			}

			// && binds tighter than ||, so this block runs for type "3" on plan 122 and for every
			// type on plan 145.
			if (type_122 == "3" && PLAN == 122 || PLAN == 145) {

				if (_Mode == "G")

					SQL = "plan '=" + PLAN + "' AND polterm ='" + Mterm
							+ "' AND ncogrp1 <= " + nco + " and ncogrp2 >= " + nco
							+ " AND  Mode == 'G'";

				else

					SQL = "plan '=" + PLAN + "' AND polterm ='" + Mterm
							+ "' AND ncogrp1 >= " + nco + " and ncogrp2 <= " + nco
							+ " AND  Mode == 'Y'";

				dt = SelectTable("RW_122", "*", SQL, "", "");
				if (dt.length() > 0) {
					// When a row exists, prem takes the current Premium field, not a value read
					// from the row.
					prem = Premium;
				} else
					prem = 0;

				if (PLAN == 122) {
					SQL = "age = " + age + " AND pptern = " + Mterm;

					if (SelectTable("nr_122", "*", SQL, "", "").length() > 0) {
						// For plan 122 a matching nr_122 row adds Premium a second time.
						prem = prem + Premium;
					}
				}

				tableprem = prem;
				prem = Prem_After_ModeDiscount(prem);
				prem = prem * nco / 1000;
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);
				prem = Min_Prem(prem);

			}

			if (type_122 == "4" && PLAN == 122) {
				prem = 0;
				SQL = "age = " + age + " AND pptern = " + Mterm;

				if (SelectTable("nr_122", "*", SQL, "", "").length() > 0) {
					prem = Premium;
				}

				tableprem = prem;
				prem = Prem_After_ModeDiscount(prem);
				prem = Prem_After_SADiscount(prem);
				prem = Multiply_Prem(prem);
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);
				prem = Min_Prem(prem);

			}

			break;
		case 141:
		case 142:
		case 143:
		case 158:

			prem = prem132();
			prem = Round_Off(prem);

			break;
		case 132:

			prem = prem132();

			prem = Round_Off(prem);

			break;

		case 161:

			// An empty pension mode leaves plan 161 with all premium fields zeroed and skips the
			// common tail at the end of the method.
			if (this.pensionmode.length() == 0) {
				this.Premium = 0;
				this.BasicPrem = 0;
				this.allprem = 0;
				return;
			}

			// Premium limits per mode for plan 161: M, Q, H and Y minimum and maximum
			// installments.
			Min_Prem_M = 33335;
			Max_Prem_M = 266665;
			Min_Prem_Q = 33085;
			Max_Prem_Q = 264675;
			Min_Prem_H = 32715;
			Max_Prem_H = 261710;
			Min_Prem_Y = 31980;
			Max_Prem_Y = 255845;

			// Pension limits per mode; each is the monthly limit times the months in the mode, so
			// 250 a month is 750 a quarter.
			Min_Pen_M = 250;
			Max_Pen_M = 2000;
			Min_Pen_Q = 750;
			Max_Pen_Q = 6000;
			Min_Pen_H = 1500;
			Max_Pen_H = 12000;
			Min_Pen_Y = 3000;
			Max_Pen_Y = 24000;

			// Annuity factors per mode, used both to turn a pension into a premium and to turn a
			// premium back into a pension.
			Pen_Y = 0.0938069;
			Pen_H = 0.0917045;
			Pen_Q = 0.0906767;
			Pen_M = 0.0900000;

			if (this.pensionmode.trim().length() != 1) {
				tPenMode = GetMode(this.pensionmode, false);
			} else {
				tPenMode = this.pensionmode;
			}
			if (this.pensionamount != 0) {
				// The pension amount is checked against premium limits, and the checks run Q, H,
				// Y, M in that order, so a later match overrides an earlier one; the monthly rules
				// decide when more than one applies.
				if (this.pensionamount < Min_Prem_Q)
					this.pensionamount = Min_Pen_Q;
				if (this.pensionamount < Min_Prem_H)
					this.pensionamount = Min_Pen_H;
				if (this.pensionamount < Min_Prem_Y)
					this.pensionamount = Min_Pen_Y;
				if (this.pensionamount < Min_Prem_M)
					this.pensionamount = Min_Pen_M;

				if (this.pensionamount > Max_Prem_Q)
					this.pensionamount = Max_Pen_Q;
				if (this.pensionamount > Max_Prem_H)
					this.pensionamount = Max_Pen_H;
				if (this.pensionamount > Max_Prem_Y)
					this.pensionamount = Max_Pen_Y;
				if (this.pensionamount > Max_Prem_M)
					this.pensionamount = Max_Pen_M;

				// Premium = pension times 12 over (factor times months per installment); a yearly
				// pension of 3000 gives 36000 / 0.0938069, about 383767.
				switch (tPenMode.toUpperCase()) {
				case "Q":
				case "QUARTERLY":
					allprem = (double) (this.pensionamount * 12)
							/ (Pen_Q * _M_Q);
					break;

				case "H":
				case "HALF YEARLY":
					allprem = (double) (this.pensionamount * 12)
							/ (Pen_H * _M_H);
					break;

				case "Y":
				case "YEARLY":
					allprem = (double) (this.pensionamount * 12)
							/ (Pen_Y * _M_Y);
					break;

				case "M":
				case "MONTHLY":
					allprem = (double) (this.pensionamount * 12)
							/ (Pen_M * _M_M);
					break;

				}

				// tdiff is the fractional part left after rounding, so it always lies between -0.5
				// and 0.5 and the first branch is always taken.
				tdiff = (double) allprem - (double) Math.round(allprem);
				if (Math.abs(tdiff) < 2.5)
				{
					allprem = Math.round(allprem);
				} else {
					// The ternary binds to the whole sum, so this assigns -5 or 5 and not a
					// rounded premium.
					allprem = Math.round(allprem) + tdiff < 0.0 ? -5 : 5;
				}
			} else {
				// With no pension given, the premium is clamped by the same Q, H, Y, M sequence
				// and then turned back into a pension.
				if (allprem != 0) {
					if (allprem < Min_Prem_Q)
						allprem = Min_Pen_Q;
					if (allprem < Min_Prem_H)
						allprem = Min_Pen_H;
					if (allprem < Min_Prem_Y)
						allprem = Min_Pen_Y;
					if (allprem < Min_Prem_M)
						allprem = Min_Pen_M;

					if (allprem > Max_Prem_Q)
						allprem = Max_Pen_Q;
					if (allprem > Max_Prem_H)
						allprem = Max_Pen_H;
					if (allprem > Max_Prem_Y)
						allprem = Max_Pen_Y;
					if (allprem > Max_Prem_M)
						allprem = Max_Pen_M;

					switch (tPenMode.toUpperCase()) {
					case "Q":
					case "QUARTERLY":
						this.pensionamount = Math.round(Pen_Q * allprem * _M_Q
								/ 12);
						break;

					case "H":
					case "HALF YEARLY":
						this.pensionamount = Math.round(Pen_H * allprem * _M_H
								/ 12);
						break;

					case "Y":
					case "YEARLY":
						this.pensionamount = Math.round(Pen_Y * allprem * _M_Y
								/ 12);
						break;

					case "M":
					case "MONTHLY":
						this.pensionamount = Math.round(Pen_M * allprem * _M_M
								/ 12);
						break;
					}
				}
			}

			this.BasicPrem = allprem;
			prem = allprem;
			this.Premium = prem;

			break;

		case 147:
		case 148:

			// For these plans the entered premium is also held in SA before the sum assured is
			// derived below.
			SA = _ncoPremium;

			if (Mode.equals("G") || Mode.equals("SINGLE")
					|| PLAN == 148)
				qq = "plan = '"
						+ String.valueOf(PLAN).toString().trim()
						+ "' AND Mode = 'G' AND term ='"
						+ String.valueOf(Mterm).toString().trim() + "'";
			else
				qq = "plan = '"
						+ String.valueOf(PLAN).toString().trim()
						+ "' AND Mode = 'Y' AND term ='"
						+ String.valueOf(Mterm).toString().trim() + "'";

			dt = SelectTable("Ann_prem", "Premium", qq, "", "");
			prem = Double.parseDouble(dt);
			tableprem = prem;

			// mode_disc and sa_disc receive whole discounted premiums here, not percentages, and
			// both are subtracted from prem on the NCO path.
			mode_disc = Prem_After_ModeDiscount(prem);
			sa_disc = Prem_After_SADiscount(prem);

			if (MyApplication.NCOPrem.equals("NCO")) {
				prem = prem - sa_disc - mode_disc;
				prem = Multiply_Prem(prem);
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);
				prem = Round_Off(prem);

			} else {
				String mode = Mode.toUpperCase();

				switch (mode) {
				case "Y":
				case "G":
				case "YEARLY":
				case "SINGLE":
					// YrPrem annualises the entered installment: twice for half yearly, four times
					// for quarterly and twelve times for monthly or salary modes.
					YrPrem = _ncoPremium;
					break;

				case "H":
				case "HALF YEARLY":
					YrPrem = _ncoPremium * 2;
					break;

				case "Q":
				case "QUARTERLY":
					YrPrem = _ncoPremium * 4;
					break;

				case "M":
				case "MONTHLY":
				case "S":
				case "SSS":
					YrPrem = _ncoPremium * 12;
					break;
				}

				// try the sum-assured slabs from the highest down until one fits
				FLG_CAL = true;
				// Each slab tries its rebate percentage and keeps the first derived sum assured
				// that falls in its range; FLG_CAL false stops the later slabs.
				if (FLG_CAL) {
					sa_disc = (Mode.equals("G") || Mode.equals("SINGLE")) ? 5
							: 8;
					sa_rebate = (prem * sa_disc) / 100;
					_prem = tableprem - sa_rebate - mode_disc;
					// Sum assured = yearly premium times 1000 over the net rate; a yearly premium
					// of 12000 on a rate of 24 gives 500000.
					_sa = Math.round((YrPrem * 1000) / _prem);
					if (_sa < 500000)
						_prem = 0;
					else {
						nco = _sa;
						SA = _sa;
						FLG_CAL = false;
					}
				}

				if (FLG_CAL) {
					sa_disc = (Mode.equals("G") || Mode.equals("SINGLE")) ? 4
							: 7;
					sa_rebate = (prem * sa_disc) / 100;
					_prem = tableprem - sa_rebate - mode_disc;
					_sa = Math.round((YrPrem * 1000) / _prem);
					if ((_sa >= 200000) && (_sa <= 499999)) {
						nco = _sa;
						SA = _sa;
						FLG_CAL = false;
					}
				}

				if (FLG_CAL) {
					sa_disc = (Mode.equals("G") || Mode.equals("SINGLE")) ? 3
							: 6;
					sa_rebate = (prem * sa_disc) / 100;
					_prem = tableprem - sa_rebate - mode_disc;
					_sa = Math.round((YrPrem * 1000) / _prem);
					// The 100000 to 199999 slab clears the flag but leaves nco and SA as they
					// were.
					if ((_sa >= 100000) && (_sa <= 199999)) {
						FLG_CAL = false;
					}
				}

				if (FLG_CAL) {
					sa_disc = 0;
					sa_rebate = (prem * sa_disc) / 100;
					_prem = tableprem - sa_rebate - mode_disc;
					_sa = Math.round((YrPrem * 1000) / _prem);

					if ((_sa >= 50000) && (_sa <= 99999)) {
						nco = _sa;
						SA = _sa;
						FLG_CAL = false;
					}
				}

				prem = prem - sa_disc - mode_disc;
				prem = Multiply_Prem(prem);
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);
				prem = Round_Off(prem);
				// After the discount chain, prem is overwritten with the annualised entered
				// premium.
				prem = YrPrem;

			}
			break;

		case 160:

			qq = "PLAN = '" + String.valueOf(PLAN) + "' AND MTERM='"
					+ String.valueOf(Mterm) + "' AND Age='"
					+ String.valueOf(age) + "'";
			dt = SelectTable("R160", "Premium", qq, "", "");
			PremB2Lack = Double.parseDouble(dt);

			// Up to 200000 the first-band rate applies per thousand; above it that band is capped
			// at 200 thousands and the excess is priced from Prem_2.
			if (SA > 200000) {

				PremB2Lack = PremB2Lack * 200;
			} else
				PremB2Lack = PremB2Lack * (SA / 1000);

			if (SA > 200000) {
				qq = "PLAN = '" + String.valueOf(PLAN) + "' AND MTERM='"
						+ String.valueOf(Mterm) + "' AND Age='"
						+ String.valueOf(age) + "'";
				dt = SelectTable("R160", "Prem_2", qq, "", "");
				PremA2Lack = Double.parseDouble(dt);

				PremA2Lack = PremA2Lack * ((SA - 200000) / 1000);
			}

			prem = PremB2Lack + PremA2Lack;

			// Large sum-assured rebate: 2 per thousand from 200000, or 1 per thousand from 100000
			// to 199999; SA 300000 takes off 600.
			if (SA >= 200000)
				prem = prem - ((SA * 2) / 1000);

			if ((SA >= 100000) && (SA <= 199999))
				prem = prem - (SA / 1000);

			BasicPrem = prem;
			// The DAB premium is 1 per thousand of DAB_SA, using long division, and is added after
			// the minimum-premium check.
			dabprem = DAB_SA / 1000;
			prem = Min_Prem(prem);
			prem = prem + dabprem;
			prem = Round_Off(prem);
			break;

		case 192:
			PremB2Lack = 0.0;
			PremA2Lack = 0.0;
			qq = "PLAN = '" + String.valueOf(PLAN) + "' AND MTERM='"
					+ String.valueOf(Mterm) + "' AND Age='" + String.valueOf(age)
					+ "'";
			dt = SelectTable("R160", "Premium", qq, "", "");
			PremB2Lack = Double.parseDouble(dt);

			// Same two-band scheme as plan 160 with the break at 500000 and rebates of 4 or 2 per
			// thousand.
			if (SA >= 500000)
				PremB2Lack = PremB2Lack * 500;
			else
				PremB2Lack = PremB2Lack * (SA / 1000);

			if (SA >= 500000) {
				qq = "PLAN = '" + String.valueOf(PLAN) + "' AND MTERM='"
						+ String.valueOf(Mterm) + "' AND Age='"
						+ String.valueOf(age) + "'";
				dt = SelectTable("R160", "Prem_2", qq, "", "");
				PremA2Lack = Double.parseDouble(dt);

				PremA2Lack = PremA2Lack * ((SA - 500000) / 1000);
			}

			prem = PremB2Lack + PremA2Lack;

			if (SA >= 500000)
				prem = prem - ((SA * 4) / 1000);

			if ((SA >= 100000) && (SA <= 499999))
				prem = prem - ((SA * 2) / 1000);

			BasicPrem = prem;
			dabprem = DAB_SA / 1000;
			prem = Min_Prem(prem);
			prem = prem + dabprem;
			prem = Multiply_Prem_AsPer_Mode(prem, flgst);
			prem = Round_Off(prem);
			// BasicPrem is scaled to the mode here, but the common tail later replaces it with
			// prem minus the DAB and TRSA parts.
			BasicPrem = Multiply_Prem_AsPer_Mode(BasicPrem, flgst);

			break;

		case 166:
		case 171:

			switch ((int) Mterm) {
			case 5:
				// Long arithmetic: SA 100000 with term 5 gives 99500, then the 50000 to 100000
				// rebate of 1% of the excess makes it 99005.
				prem = SA * (995) / 1000;
				if (prem > 50000 && prem <= 100000) {
					double min = ((double) (prem - 50000)) / 100.0;
					prem = prem - min;
				}

				if (prem > 100000) {
					if (prem > 100000)
						prem = prem - ((double) (prem - 100000) * 15)
								/ 1000 - 500;
				}
				break;
			case 10:
				prem = SA * (976) / 1000;
				if (prem > 50000 && prem <= 100000) {
					prem = prem - ((double) (prem - 50000)) / 100.0;
				}

				if (prem > 100000) {
					if (prem > 100000)
						prem = prem - ((double) (prem - 100000) * 15)
								/ 1000 - 500;
				}
				break;
			}
			break;

		default:
			switch (PLAN) {
			case 114:
				_Mode = GetMode(Mode, false);
				ag_handi = (float) this.PropAge;

				if (_Mode.toUpperCase().equals("G")
						|| _Mode.toUpperCase().equals("SINGLE"))
					SQL = "age = " + age + " and age_h1<= " + ag_handi + " and age_h2 >= "
							+ ag_handi + " and Mode ='G'";
				else
					SQL = "age = " + age + " and ppterm = " + Mterm + " and age_h1<= "
							+ ag_handi + " and age_h2 >= " + ag_handi + " and Mode ='Y'";

				prem = Double.valueOf(GetValue("R_114", "Premium", SQL, "", "",
						"Premium"));
				tableprem = prem;

				break;

			case 165:
				// Long division runs first, so SA 100000 gives 400 times 12, or 4800.
				prem = SA / 250 * 12;
				break;

			case 178:

				// Mode cannot equal both values, so this condition is true whenever aterm is 0,
				// and single-premium cases also take PTerm.
				if (this.aterm == 0 && (!Mode.equals("G") || !Mode.equals("SINGLE"))) {
					this.aterm = this.PTerm;
				}

				if (Mode == "G" || Mode.equals("SINGLE"))
					prem = Double.valueOf(GetValue("Rate_178", "Rate", "Age1<="
							+ age + " and age2>=" + age + " and aterm=" + this.aterm
							+ " and Mode1='G'", "", "", "Rate"));
				else
					prem = Double.valueOf(GetValue("Rate_178", "Rate", "Age1<="
							+ age + " and age2>=" + age + " and term1 = " + this.PTerm
							+ " and aterm=" + this.aterm + " and Mode1='Y'", "", "",
							"Rate"));

				tableprem = prem;

				break;

			case 186:
				qq = "f1 = '" + Encry(Str(String.valueOf((long) age), 6))
						+ "' AND f3='" + Encry(Str(String.valueOf((long) Mterm), 6)) + "'"
						+ " AND f2='" + Encry(Str(String.valueOf((long) PTerm), 6)) + "'";

				dt = SelectTable("PL186", "f4", qq, "", "");

				// A "0" from the lookup stops the calculation with _prem cleared and skips the
				// common tail, so Premium keeps its previous value.
				if (dt.equals("0")) {
					_prem = 0;
					return;
				}

				prem = Double.valueOf(Decry(dt));
				tableprem = prem;
				dt = SelectTable("PL186", "f5", qq, "", "");
				if (dt.equals("0")) {
					_prem = 0;
					return;
				}

				subseqrate = Float.parseFloat(Decry(dt));
				// The subsequent-premium rate is kept separately from the first-year rate.
				subseqprem = subseqrate; // Assign this to subsequent
											// premium
				break;
			case 196:
			case 195:

				qq = "PLAN = '" + String.valueOf(PLAN) + "' AND TERM='"
						+ String.valueOf(Mterm) + "' AND Age='" + String.valueOf(age)
						+ "'";
				dt = SelectTable("PL195", "RATE", qq, "", "");
				prem = Double.parseDouble(dt);
				break;

			case 827:
			case 821:
			case 820:
			case 814:
			case 815:
			case 816:
			case 822:
			case 823:
			case 826:
			case 831:
			case 833:
				prem = Double.valueOf(GetValue("pl" + String.valueOf(PLAN),
						"*", " age='" + age + "' AND term= '" + Math.round(Mterm) + "'",
						"", "", "rate"));
				tableprem = prem;
				break;

			case 818:
			case 830:
				prem = Double.valueOf(GetValue("pl" + String.valueOf(PLAN), "*", " age='" + _age
						+ "' AND mterm= '" + String.valueOf((long) Mterm) + "'"
						+ " AND pterm= '" + String.valueOf((long) PTerm) + "'", "", "",
						"rate"));
				tableprem = prem;
				break;

			case 836:
			case 838:
				prem = Double.valueOf(GetValue("pl" + String.valueOf(PLAN), "*", " age='" + _age
						+ "' AND term= '" + String.valueOf((long) Mterm) + "'"
						+ " AND pterm= '" + String.valueOf((long) PTerm) + "'", "", "",
						"rate"));
				tableprem = prem;
				break;

			case 832:
				prem = Double.valueOf(GetValue("pl832", "*", " age='" + age + "'", "", "", "rate"));
				tableprem = prem;
				break;

			case 834:
				prem = Double.valueOf(GetValue("PL834", "*", " age='" + age
						+ "' AND term= '" + Math.round(_pensionOption) + "'", "", "", "rate"));
				tableprem = prem;
				break;

			case 817:

				double rtn = 0.0;
				premfact = Double.parseDouble(GetValue("pl817", "t"
						+ Math.round(Mterm), " age = '" + age + "'", "", "", ""));

				// Rebate per thousand by sum-assured band, taken off the table factor before
				// scaling; factor 50 with SA 200000 gives (50 - 25) * 200 = 5000.
				if (SA <= 95000)
					rtn = 0;
				else if (SA >= 95001 && SA <= 195000)
					rtn = 18;
				else if (SA >= 195001 && SA <= 295000)
					rtn = 25;
				else if (SA >= 295001)
					rtn = 30;

				prem = (premfact - rtn);
				prem = SA * prem / 1000;
				BasicPrem = prem;
				SinglePremWithoutSt = BasicPrem;
				premWithoutST = BasicPrem;

				// Service tax is added here, and the prem > 0 chain below skips plan 817, so its
				// premium is used unchanged.
				ServiceTaxPremium = prem
						* Double.parseDouble(MyApplication.ServiceTax);
				prem = Math.round(ServiceTaxPremium + BasicPrem);
				break;

			case 807:

				prem = Double.valueOf(GetValue("p807", "*", " age='" + _age
						+ "' AND mterm= '" + String.valueOf((long) Mterm) + "'"
						+ " AND pterm= '" + String.valueOf((long) PTerm) + "'", "", "",
						"rates"));
				tableprem = prem;
				break;

			case 812:

				prem = Double.valueOf(GetValue("p812", "*", " age='" + _age
						+ "' AND mterm= '" + String.valueOf((long) Mterm) + "'"
						+ " AND pterm= '" + String.valueOf((long) PTerm) + "'", "", "",
						"rate"));
				tableprem = prem;

				break;

			case 837:
				prem = Double.valueOf(GetValue("pl" + String.valueOf(PLAN),
						"*", " age='" + age + "' AND term= '" + Math.round(Mterm) + "'",
						"", "", "rate"));
				tableprem = prem;

				disptableprem = tableprem;
				break;
			case 841:
				Log.e("Cal Pre 1", "-" + prem);
				prem = Double.valueOf(GetValue("pr" + String.valueOf(PLAN),
						"*", " age='" + _age + "' AND term= '" + String.valueOf((long) Mterm) + "'"
						+ " AND pterm= '" + String.valueOf((long) PTerm) + "'", "", "",
						"rate"));
				Log.e("Cal Pre 2", "-" + prem);
				tableprem = prem;

				break;

			default:
				prem = Search_Factor();
				break;
			}// END-SWITCH

			// For P95, the term-specific column replaces any rate found above; terms other than
			// 15, 20 and 25 leave prem unchanged while tableprem still takes it.
			if (P95 == true) {
				switch ((int) Mterm) {
				case 15:
					prem = Double.valueOf(GetValue("P95_OPT", "prem_15yr", "Age = "
							+ age, "", "", "prem_15yr"));
					break;

				case 20:
					prem = Double.valueOf(GetValue("P95_OPT", "prem_20yr", "Age = "
							+ age, "", "", "prem_20yr"));
					break;

				case 25:
					prem = Double.valueOf(GetValue("P95_OPT", "prem_25yr", "Age = "
							+ age, "", "", "prem_25yr"));
					break;

				}
				tableprem = prem;
			}

			// The shared adjustments run in order: mode discount, sum-assured discount, scaling,
			// DAB, TRSA and waiver, then the mode multiplier; a zero or negative rate skips them
			// all.
			if (prem > 0 && PLAN != 817) {
				premyr = 1;
				prem = Prem_After_ModeDiscount(prem);
				prem = Prem_After_SADiscount(prem);
				prem = Multiply_Prem(prem);
				prem = Prem_After_DAB(prem);
				// add premium for TRSA if any..........
				if (trsa > 0)
					prem = prem + caltrPrem();

				if (gwpwb == true) {
					switch (PLAN) {
					case 41:
					case 50:
					case 102:
					case 109:
					case 113:
					case 159:
					case 832:
					case 834:
						PremWaiver159();
						break;

					default:
						CalWaiverofPremium();
						break;
					}
					prem = prem + waiverofprem;
					prem = Round_Off(prem);
				}
				// subseqprem holds the annual premium before it is scaled to the mode.
				subseqprem = prem;
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);

				prem = Min_Prem(prem);

				if (PLAN == 186  || PLAN == 814 || PLAN == 815 || PLAN == 817
						|| PLAN == 820 || PLAN == 821 || PLAN == 822
						|| PLAN == 823 || PLAN == 818 || PLAN == 827
						|| PLAN == 830 || PLAN == 836 || PLAN == 838
						|| PLAN == 832 || PLAN == 833 || PLAN == 834 || PLAN == 841)
				{
					// flgst is set only while these plans' subsequent premium is scaled, and
					// cleared afterwards so the common tail gets false.
					flgst = true;
					if (flgst) {
						subseqprem = Multiply_Prem_AsPer_Mode(subseqprem, flgst);
						subseqprem = Min_Prem(subseqprem);
						subseqprem = Round_Off(subseqprem);
					}
					flgst = false;
				}

				// These plans keep the unrounded premium.
				switch (PLAN) {
				case 189:
				case 807:
				case 808:
				case 809:
				case 813:
					break;
				default:
					prem = Round_Off(prem);
					break;
				}
				// The opt_122 tests compare with ==, so they match only when the same String
				// object is held.
				if (PLAN == 27 && (opt_122 == "1" || opt_122 == "2"))
				{
					String xmd;
					xmd = Mode.substring(0, 1).toUpperCase();

					SQL = "mterm= " + Mterm + " and age= " + age;

					SelectTable("p27_opt", "*", SQL, "", "");

					// The yearly option takes 3% off the subsequent premium and the other modes
					// take 1.5%.
					subseqprem = xmd.equals("Y") ? 0.970 * subseqprem : 0.985 * subseqprem;

					if (SA >= 50000)
						subseqprem = subseqprem - 2;
					else
						subseqprem = SA >= 25000 ? subseqprem - 1 : subseqprem - 0;

					xmd = xmd.toUpperCase();

					if (xmd.equals("Q")) {
						// SA * _M_Q / 12000 is long division, so the scale loses its fraction; SA
						// 30000 gives 7, not 7.5.
						subseqprem = subseqprem * (SA * _M_Q / 12000);
						subseqprem = subseqprem * 12.0 / _M_Q;
						subseqprem = Round_Off(subseqprem);
					} else if (xmd.equals("M")) {
						subseqprem = subseqprem * (SA * _M_M / 12000);
						subseqprem = subseqprem * 12.0 / _M_M;
						subseqprem = Round_Off(subseqprem);
					} else if (xmd.equals("H")) {
						subseqprem = subseqprem * (SA * _M_H / 12000);
						subseqprem = subseqprem * 12.0 / _M_H;
						subseqprem = Round_Off(subseqprem);
					} else if (xmd.equals("Y")) {
						subseqprem = subseqprem * (SA * _M_Y / 12000);
						subseqprem = subseqprem * 12.0 / _M_Y;
						subseqprem = Round_Off(subseqprem);
					}
				}

			}
			break;
		}// END-SWITCH

		// The DAB and TRSA parts are scaled to the mode so that BasicPrem is the mode premium
		// minus them.
		dabprem = Multiply_Prem_AsPer_Mode(dabprem, flgst);
		trprem = Multiply_Prem_AsPer_Mode(trprem, flgst);
		BasicPrem = prem - dabprem - trprem;
		YlyPrem(Mode, BasicPrem);
		Premium = prem;
	}// END-FUNCTION

}

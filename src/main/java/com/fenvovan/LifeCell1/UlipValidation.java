/*
 * Validates annual premium amounts and derives a two-entry pair of sum-assured values for a fixed
 * set of plan codes. UlipPremValid first requires the amount to have at least four digits ending
 * in "000", then applies per-plan minimums and, for some plans, maximums that depend on the mode
 * and the maturity term. UlipSAValid picks a multiplier from the plan, mode, age, terms and isCir,
 * hands the premium, "*" and that multiplier to Functions.cldcMain, and rounds with Round(...,0).
 * Both the Functions instance and the result array are static, so every UlipValidation shares
 * them.
 */
package com.fenvovan.LifeCell1;

import android.content.Context;

public class UlipValidation {

	/**
	 * Used only to build the shared Functions helper.
	 */
	private Context context;
	/**
	 * Static, so constructing a new UlipValidation replaces the helper used by all instances.
	 */
	private static Functions _objFunctions;
	/**
	 * Reassigned to a fresh array on each UlipSAValid call; an array already returned to a caller
	 * is not modified by later calls.
	 */
	static String[] UlipSA = new String[2];

	public UlipValidation(Context con) {
		context = con;
		_objFunctions = new Functions(context);
	}

	public boolean UlipPremValid(String txtPLNO, String txtAnnPrem,
			String txtcMode, String txtPTerm, String txtMterm1) {

		long nAnnPrem = 0;
		String planNo = txtPLNO;

		// The amount must be a whole number of thousands with at least four digits. "15000" has 0,
		// 0, 0 in the last three places and passes; "15500" fails on the hundreds digit; "900" is
		// too short. Either failure returns false.
		if (txtAnnPrem.length() >= 4) {
			String unitsDigit = txtAnnPrem.substring(txtAnnPrem.length() - 1);
			String tensDigit = txtAnnPrem.substring(txtAnnPrem.length() - 2, txtAnnPrem.length() - 1);
			String hundredsDigit = txtAnnPrem.substring(txtAnnPrem.length() - 3, txtAnnPrem.length() - 2);

			if ((unitsDigit.equals("0") && tensDigit.equals("0") && hundredsDigit.equals("0"))) {

				if (txtAnnPrem.length() != 0) {
					// Long.parseLong throws NumberFormatException for text such as "a1000", which
					// still passes the trailing-zero test.
					nAnnPrem = Long.parseLong(txtAnnPrem);
				}

				// Below 20000, plans 187 and 835 match none of the later checks and end at the
				// final false.
				if ((planNo.equals("187") || planNo.equals("835"))
						&& nAnnPrem >= 20000) {
					return true;
				}

				if (planNo.equals("188")) {
					// Plan 188 has no upper limit: 40000 or more for SINGLE, 15000 or more for any
					// other mode.
					if (txtcMode.equals("SINGLE")) {
						if (nAnnPrem >= 40000)
							return true;
					} else {
						if (nAnnPrem >= 15000)
							return true;
					}
				}

				if (planNo.equals("806")) {
					int nMinPrem = 15000;
					return (nAnnPrem >= nMinPrem);

				}

				// The range is inclusive: 7000 and 14000 pass, 15000 fails.
				if (planNo.equals("805")) {
					int nMinPrem = 7000;
					int nMaxPrem = 14000;
					return (nAnnPrem >= nMinPrem && nAnnPrem <= nMaxPrem);
				}

				// For plan 804 the mode is taken from the premium term, not txtcMode. A term of
				// "1" means 30000 to 999999999; anything else means 15000 to 100000.
				if (planNo.equals("804")) {
					String cMode = "YEARLY";
					if (txtPTerm != null && txtPTerm.equals("1")) {
						cMode = "SINGLE";
					}

					int nMinPrem, nMaxPrem;
					if (cMode.equals("SINGLE")) {
						nMinPrem = 30000;
						nMaxPrem = 999999999;
					} else {
						nMinPrem = 15000;
						nMaxPrem = 100000;
					}

					return (nAnnPrem >= nMinPrem && nAnnPrem <= nMaxPrem);
				}

				if (planNo.equals("191")) {
					int nMterm, nMinPrem;
					// Parsed before the mode test, so a non-numeric maturity term throws even for
					// SINGLE.
					nMterm = Integer.parseInt(txtMterm1);
					if (txtcMode.equals("SINGLE")) {
						if (nAnnPrem >= 30000)
							return true;
					} else {
						nMinPrem = 0;
						// Term 12 needs 15000, 17 needs 10000, 25 needs 5000. A term outside 10–99
						// leaves the minimum at 0, so any amount that passed the thousands check
						// is accepted.
						if (nMterm >= 10 && nMterm <= 14)
							nMinPrem = 15000;
						else if (nMterm >= 15 && nMterm <= 19)
							nMinPrem = 10000;
						else if (nMterm >= 20 && nMterm <= 99)
							nMinPrem = 5000;

						return (nAnnPrem >= nMinPrem);
					}
				}

				if (planNo.equals("193")) {
					int nMterm, nMinPrem;
					nMterm = Integer.parseInt(txtMterm1);
					nMinPrem = 0;
					// Only term 10 gets 15000. Terms 11–14 or above 30 keep a minimum of 0.
					if (nMterm == 10)
						nMinPrem = 15000;
					else if (nMterm >= 15 && nMterm <= 19)
						nMinPrem = 10000;
					else if (nMterm >= 20 && nMterm <= 30)
						nMinPrem = 5000;

					if (nAnnPrem >= nMinPrem) {
						return true;
					}
				}

				if (planNo.equals("197")) {
					if (txtcMode.equals("SINGLE")) {
						if (nAnnPrem >= 40000)
							return true;
					} else {
						int nMterm, nMinPrem;
						nMterm = Integer.parseInt(txtMterm1);
						nMinPrem = 0;
						// Yearly-style plan 197: term 10 needs 15000, 15–20 needs 10000, any other
						// term has no minimum.
						if (nMterm == 10)
							nMinPrem = 15000;
						else if (nMterm >= 15 && nMterm <= 20)
							nMinPrem = 10000;
						if (nAnnPrem >= nMinPrem) {
							return true;
						}
					}
				}

				// Plans 801, 802 and 803 differ only in their SINGLE threshold (40000, 30000,
				// 30000) and their other-mode minimum (20000, 20000, 15000).
				if (planNo.equals("801")) {
					if (txtcMode.equals("SINGLE")) {
						if (nAnnPrem >= 40000)
							return true;
					} else {
						int nMinPrem = 20000;
						if (nAnnPrem >= nMinPrem) {
							return true;
						}
					}
				}

				if (planNo.equals("802")) {
					if (txtcMode.equals("SINGLE")) {
						if (nAnnPrem >= 30000)
							return true;
					} else {
						int nMinPrem = 20000;
						if (nAnnPrem >= nMinPrem) {
							return true;
						}
					}
				}

				if (planNo.equals("803")) {
					if (txtcMode.equals("SINGLE")) {
						if (nAnnPrem >= 30000)
							return true;
					} else {
						int nMinPrem = 15000;
						if (nAnnPrem >= nMinPrem) {
							return true;
						}
					}
				}

				// Plan 811: SINGLE needs 30000 or more; other modes need 15000 to 100000. A failed
				// check here falls through to the second 811 block below.
				if (planNo.equals("811")) {
					if (txtcMode.equals("SINGLE")) {
						if (nAnnPrem >= 30000)
							return true;
					} else {
						int nMinPrem = 15000;
						if (nAnnPrem >= nMinPrem && nAnnPrem <= 100000) {
							return true;
						}
					}
				}

				// Plan 194: SINGLE needs 40000 or more, any other mode 10000 or more.
				if (planNo.equals("194")) {
					if (txtcMode.equals("SINGLE")) {
						if (nAnnPrem >= 40000)
							return true;
					} else {
						if (nAnnPrem >= 10000)
							return true;
					}
				}

				// Evaluated for 811 whenever the first 811 block did not return true. YEARLY
				// allows 15000–100000; any other mode parses txtMterm1, which throws if it is
				// non-numeric, and needs 30000.
				if (planNo.equals("811")) {
					if (txtcMode.equals("YEARLY")) {
						if (nAnnPrem >= 15000 && nAnnPrem <= 100000)
							return true;
					} else {
						Integer.parseInt(txtMterm1);
						int nMinPrem = 30000;
						if (nAnnPrem >= nMinPrem) {
							return true;
						}
					}
				}

			}
		}
		// Reached for an unknown plan code, an amount below the plan's limits, or a malformed
		// amount.
		return false;
	}

	public String[] UlipSAValid(String cPlNo, String cAge, String cMode,
			String cPrem, String cProcType, String txtPTerm, String txtMterm1,
			Boolean isCir) {
		// Both terms are parsed for every plan, so both strings must be numeric even when the plan
		// never uses them.
		int pTerm = Integer.parseInt(txtPTerm);
		int mTerm = Integer.parseInt(txtMterm1);
		UlipSA = new String[2];
		final int nAge;
		// "0" or blank text means age 0, which puts the caller in the youngest band of every plan.
		if (cAge.equals("0") || cAge.trim().length() == 0) {
			nAge = 0;
		} else {
			nAge = Integer.parseInt(cAge);
		}

		if (cPlNo.equals("804")) {

			// A premium term of "1" selects the single-premium multipliers whatever cMode says.
			if (cMode.equals("SINGLE") || txtPTerm.equals("1")) {
				// Index 0 uses multiplier 1.25 under age 45 and 1.10 from 45. Index 1 uses 5 up to
				// age 55 and 1.25 for ages 56–65; above 65 index 1 stays null.
				if (nAge < 45) {
					UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "1.25"), 0);
				} else {
					UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "1.10"), 0);
				}

				if (nAge <= 55) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "5"), 0);
				} else if (nAge >= 56 && nAge <= 65) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "1.25"), 0);
				}
			} else if (cMode.equals("YEARLY")) {

				// For yearly plan 804, under age 45 the multipliers are 10 and 20; from 45 they
				// are 7 and 10.
				if (nAge < 45) {
					UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "10"), 0);
				} else {
					UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "7"), 0);
				}

				if (nAge < 45) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "20"), 0);
				} else {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "10"), 0);
				}
			}

		}

		if (cPlNo.equals("811")) {
			int nMTrm = Integer.parseInt(txtMterm1);
			// Only YEARLY is handled, so other modes return two nulls. The index 1 multiplier is
			// the maturity term itself: a term of 15 passes "15".
			if (cMode.equals("YEARLY")) {
				UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "10"), 0);

				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", String.valueOf(nMTrm)), 0);
			}
		}

		if (cPlNo.equals("806")) {
			UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem, "*",
					"10"), 0);
			// Plan 806 age bands for index 1: up to 35 gives 30, 36–45 gives 20, 46–60 gives 10.
			// Older ages leave index 1 null.
			if (nAge <= 35) {
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "30"), 0);
			} else if (nAge >= 36 && nAge <= 45) {
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "20"), 0);
			} else if (nAge >= 46 && nAge <= 60) {
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "10"), 0);
			}
		}

		if (cPlNo.equals("805")) {
			UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem, "*",
					"10"), 0);
			// Plan 805 bands: up to 35 gives 20, 36–45 gives 14, 46–50 gives 10. Above 50, index 1
			// stays null.
			if (nAge <= 35) {
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "20"), 0);
			} else if (nAge >= 36 && nAge <= 45) {
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "14"), 0);
			} else if (nAge >= 46 && nAge <= 50) {
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "10"), 0);
			}
		}

		if (cPlNo.equals("187")) {
			UlipSA[0] = _objFunctions.Round(_objFunctions
					.cldcMain(cPrem, "*", "5"), 0);
			// The maturity term goes through cldcMain with "/" and "2", and that result with "*"
			// and the premium. The rounded value replaces index 0 only if it exceeds the
			// multiplier-5 value, so index 0 ends as the larger of the two.
			long aTmp = Long.parseLong(_objFunctions.Round(_objFunctions
					.cldcMain(_objFunctions
							.cldcMain(txtMterm1, "/", "2"), "*", cPrem), 0));
			long bTmp = Long.parseLong(UlipSA[0]);
			if (aTmp > bTmp) {
				UlipSA[0] = String.valueOf(aTmp);
			}

			// These two bands cover every age: 20 up to 55, 10 from 56.
			if (nAge <= 55) {
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "20"), 0);
			} else if (nAge >= 56) {
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "10"), 0);
			}
		}

		// Plan 188 gives the same multiplier to both entries: 1.25 for single, 5 for yearly.
		if (cPlNo.equals("188")) {
			if (cMode.equals("SINGLE") || txtPTerm.equals("1")) {
				UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "1.25"), 0);
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "1.25"), 0);
			} else if (cMode.equals("YEARLY")) {
				UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "5"), 0);
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "5"), 0);

				// Index 0 is left holding the larger of the two, and index 1 is then set to match,
				// so both entries are equal.
				long bTmp = Long.parseLong(UlipSA[1]);
				long aTmp = Long.parseLong(UlipSA[0]);

				if (bTmp > aTmp) {
					UlipSA[0] = String.valueOf(bTmp);
				}
				UlipSA[1] = UlipSA[0];
			}
		}

		if (cPlNo.equals("193")) {
			UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem, "*",
					"5"), 0);
			// Plan 193 bands: up to 45 gives 30, 46–60 gives 20, 61 and above gives 10.
			if (nAge <= 45) {
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "30"), 0);
			} else if (nAge >= 46 && nAge <= 60) {
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "20"), 0);
			} else if (nAge >= 61) {
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "10"), 0);
			}
		}

		if (cPlNo.equals("194")) {
			if (cMode.equals("SINGLE") || txtPTerm.equals("1")) {
				UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "1.25"), 0);

				// Plan 194 single bands: up to 35 gives 5, 36–45 gives 2.5, 46 and above gives
				// 1.25. Yearly uses 25 up to 45 and 15 above.
				if (nAge <= 35) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "5"), 0);
				} else if (nAge >= 36 && nAge <= 45) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "2.5"), 0);
				} else if (nAge >= 46) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "1.25"), 0);
				}
			} else if (cMode.equals("YEARLY")) {
				UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "5"), 0);
				if (nAge <= 45) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "25"), 0);
				} else if (nAge >= 46) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "15"), 0);
				}
			}
		}

		if (cPlNo.equals("197")) {
			if (cMode.equals("SINGLE") || txtPTerm.equals("1")) {
				UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "1.25"), 0);
				// Plan 197 splits at age 40: single 5 or 2.50, yearly 30 or 20.
				if (nAge <= 40) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "5"), 0);
				} else if (nAge >= 41) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "2.50"), 0);
				}
			} else if (cMode.equals("YEARLY")) {
				UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "5"), 0);
				if (nAge <= 40) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "30"), 0);
				} else if (nAge >= 41) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "20"), 0);
				}
			}
		}

		if (cPlNo.equals("801")) {
			if (cMode.equals("SINGLE") || txtPTerm.equals("1")) {
				UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "1.25"), 0);

				// Plan 801 single bands are 5, 2.50 and 1.25, split at 40 and 50. Yearly uses 10
				// up to 50 and 5 above.
				if (nAge <= 40) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "5"), 0);
				} else if (nAge >= 41 && nAge <= 50) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "2.50"), 0);
				} else if (nAge >= 51) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "1.25"), 0);
				}
			} else if (cMode.equals("YEARLY")) {
				UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "5"), 0);
				if (nAge <= 50) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "10"), 0);
				} else if (nAge >= 51) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "5"), 0);
				}
			}
		}

		if (cPlNo.equals("802")) {
			if (cMode.equals("SINGLE") || txtPTerm.equals("1")) {
				if (nAge < 45) {
					UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "1.25"), 0);
				} else {
					UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "1.10"), 0);
				}

				// isCir is a Boolean and is unboxed here, so null throws. The cut-off on age plus
				// maturity term is 55 when isCir is true and 65 otherwise. Age 40 with term 20
				// gives 60: multiplier 3 with isCir, 5 without.
				if (isCir) {
					if (((nAge + mTerm) <= 55)) {
						UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
								cPrem, "*", "5"), 0);
					} else if ((nAge + mTerm) > 55) {
						UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
								cPrem, "*", "3"), 0);
					}
				} else {
					if (((nAge + mTerm) <= 65)) {
						UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
								cPrem, "*", "5"), 0);
					} else if ((nAge + mTerm) > 65) {
						UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
								cPrem, "*", "3"), 0);
					}
				}
			} else if (cMode.equals("YEARLY")) {
				UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", String.valueOf(pTerm + 1)), 0);
				if (nAge <= 45) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "30"), 0);
				} else if (nAge > 45) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "25"), 0);
				}
			}
		}

		if (cPlNo.equals("835")) {
			// Plan 835 uses exactly the rules of plan 802.
			if (cMode.equals("SINGLE") || txtPTerm.equals("1")) {
				if (nAge < 45) {
					UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "1.25"), 0);
				} else {
					UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "1.10"), 0);
				}

				if (isCir) {
					if (((nAge + mTerm) <= 55)) {
						UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
								cPrem, "*", "5"), 0);
					} else if ((nAge + mTerm) > 55) {
						UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
								cPrem, "*", "3"), 0);
					}
				} else {
					if (((nAge + mTerm) <= 65)) {
						UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
								cPrem, "*", "5"), 0);
					} else if ((nAge + mTerm) > 65) {
						UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
								cPrem, "*", "3"), 0);
					}
				}
			} else if (cMode.equals("YEARLY")) {
				UlipSA[0] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", String.valueOf(pTerm + 1)), 0);
				if (nAge <= 45) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "30"), 0);
				} else if (nAge > 45) {
					UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(
							cPrem, "*", "25"), 0);
				}
			}
		}

		if (cPlNo.equals("191")) {
			if (cMode.equals("YEARLY")) {
				// Index 0 is the fixed value "25000" whatever the premium. Modes other than YEARLY
				// leave both entries null.
				UlipSA[0] = "25000";
				UlipSA[1] = _objFunctions.Round(_objFunctions.cldcMain(cPrem,
						"*", "20"), 0);
				return UlipSA;
			}
		}

		// Entries stay null for unlisted plans and for mode or age combinations that no branch
		// covers.
		return UlipSA;
	}

}

package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.util.Log;

import java.math.BigDecimal;

/**
 * Rider premium state lives in fields, so a call to Prem_After_DAB can change DAB_SA, dabprem and
 * prem2, and later calls read what earlier ones left.
 */
public class Premium_Calculator_Display extends Activity {

	public static int PLAN = 0;
	public static double MAX_DAB_LIMIT = 5000000;
	public static double MAX_DAB_830 = 10000000;
	public double prem = 0.00;
	public double prem2 = 0.00;
	public double dabprem = 0.00;
	public String Mode = "Y";
	public int age=0;
	public int _age = 0;
	public long SA;

	public long DAB_SA=0;
	public double PTerm=0;
	public double Mterm=0;
	public double aterm=0;
	private double DABMterm;
	private double DABPterm;
	/**
	 * Returns the premium with the DAB rider added and leaves the rider part in dabprem. Most
	 * plans charge per 1000 of rider cover, capped at a plan limit.
	 */
	public double Prem_After_DAB(double Prem) {

		double Rtn;
		// Under 18, or in mode "G" (case-sensitive), no rider applies and dabprem is reset to 0.
		if (age >= 18 && Mode.equals("G") == false) {

			switch (PLAN) {
			case 149:
				// Plan 149 above 500000 SA caps DAB_SA at 500000 and returns straight away with no
				// rider, skipping both switches below.
				if (SA > 500000) {
					if (DAB_SA > 500000) {
						DAB_SA = (long) 500000;
					}
					dabprem = 0.00;
					return Prem;

				}
				break;
			case 150:
				// Plan 150 only caps DAB_SA here. Its case below returns Prem without resetting
				// dabprem.
				if (SA > 500000) {
					if (DAB_SA > 500000) {
						DAB_SA = (long) 500000;
					}
				}
				break;
			}
			double lcDABSa = 0;
			double lcSA = SA;
			switch (PLAN) {

			case 89:
				// If the rider is more than twice SA, both the local cover and DAB_SA drop to SA.
				// For example, SA 100000 and DAB_SA 250000 both become 100000.
				if (2 * lcSA < DAB_SA) {
					lcDABSa = lcSA;
					DAB_SA = (long) lcSA;
				} else {
					lcDABSa = DAB_SA;
				}
				break;
			case 131:
				// InList is true only when DAB_SA equals both SA and 2*SA, which holds only when
				// both are zero.
				if (InList(DAB_SA, lcSA, 2 * lcSA)) {
					lcDABSa = lcSA;
					DAB_SA = (long) lcDABSa;
				} else {
					lcDABSa = DAB_SA;
				}
				break;
			default:
				// Caps only the local cover at SA. DAB_SA itself is left unchanged.
				if (DAB_SA > lcSA) {
					lcDABSa = lcSA;
				} else {
					lcDABSa = DAB_SA;
				}
			}

			switch (PLAN) {
			case 27:/* Korlife */
			case 2:/* LBBG Pony */
			case 3:/* UltraPro */
			case 5:/* Platinum Rich */
			case 14:/* SAG/SAGG-S/YOUNG EXEC */
			case 131:
			case 154:/* Pic LBBG exisitng and NSS 20k to 1m */
			case 155:/* Pic SAG-S exisitng and NSS 50k to 1m */
			case 156:/* Pic SAGG SP/S exisitng and NSS 20k to 1m */
			case 157:/* Pic Young Exec exisitng and NSS 80k to 1m */
			case 165:
			case 136: /* BSAG-S/P8 ULIP */
			case 812:/*Tophat_829*/
			case 18:/* Enricha 426*/
			case 818:/*Enrichab_831*/
			case 47:/*Life Bee sada-U 681*/
			case 48:/*Life Journey My Sada-U 682*/
			case 73:/*Life Bee  621*/
			case 74:/*Life Journey My 626*/
			case 75:/*Life Bee big C 630*/
			case 103:
			case 104:
			case 105:
			case 106:
			case 107:
			case 108:
			case 110:
			case 121:
			case 123:
			case 124:
			case 125:
			case 126:
			case 129:
			case 88:/*Ruby*/
			case 90:/*SAG Ultra*/
			case 11:/*Ruby Tier-I*/
			case 91:/*Glory*/
			case 93:/*Enhanced Exceed*/
			case 94:/*Excellence Super*/
			case 95:/*Excellence Ultimate*/
			case 113:/*Prosperity*/
			case 114:/*Elite*/
			case 133:/*Prime Multiply*/
			case 174:/*Tophat_829_Sa*/
			case 179: 	/*ULIY*/	
				// Charges 1 per 1000, capped at 5000000 of cover. For example, 200000 gives 200
				// and the cap gives 5000.
				if (lcDABSa >= MAX_DAB_LIMIT) {
					dabprem = (MAX_DAB_LIMIT / 1000);
					Rtn = Prem + dabprem;
				} else {
					Rtn = Prem + (lcDABSa / 1000);
					dabprem = (lcDABSa / 1000);
				}
				// Plan 91 always ends with no rider charge.
				if (PLAN == 91) {
					Rtn = Prem;
					dabprem = 0.00;
				}
				break;
			case 89:/*Ruby Tier 2*/
				// The cap is doubled here, so the most charged is 10000.
				if (lcDABSa >= MAX_DAB_LIMIT * 2) {
					dabprem = (MAX_DAB_LIMIT * 2 / 1000);
					Rtn = Prem + dabprem;
				} else {
					Rtn = Prem + (lcDABSa / 1000);
					dabprem = (lcDABSa / 1000);
				}
				if (PLAN == 91) {
					Rtn = Prem;
					dabprem = 0.00;
				}
				break;
			case 807:/*life_Glory */
				if (lcDABSa >= MAX_DAB_LIMIT) {

					// Half rate: 200000 gives 100, and the cap gives 2500.
					dabprem = ((MAX_DAB_LIMIT / 1000) * .5);

					Rtn = Prem + dabprem;

				} else {
					dabprem = (((lcDABSa / 1000) * 0.5));

					Rtn = Prem + dabprem;

				}
				if (PLAN == 91) {
					Rtn = Prem;
					dabprem = 0.00;
				}
				break;
			case 814: /*lifeelite_statement*/
				if (lcDABSa >= MAX_DAB_830) {

					dabprem = (MAX_DAB_830 / 1000);

					Rtn = Prem + dabprem;

				} else {
					Rtn = Prem + (lcDABSa / 1000);
					dabprem = (lcDABSa / 1000);
				}
				if (PLAN == 91) {
					Rtn = Prem;
					dabprem = 0.00;
				}
				break;
			case 815:/* DAB for both DAB_LBBG-R & DAB_SAG-R */
			case 820:
			case 821:  /*LBBG-R / SAG-R & LSAG-SG / YOUNG EXECUTIVE */
				if (lcDABSa >= MAX_DAB_830) {
					// At or above the cap, 815 is charged like 821 (1.15). Below the cap, 815 uses
					// 1.00 per 1000. Plan 820 at the cap gives 12000.
					if(PLAN==820){
						dabprem = (MAX_DAB_830 * 1.20) / 1000;
					}else{ /* LBBG-R / SAG-R & YOUNG EXECUTIVE */
						dabprem = (MAX_DAB_830 * 1.15) / 1000;
					}
					
					Rtn = Prem + dabprem;
				} else {
					if(PLAN==820){
						Rtn = Prem + ((lcDABSa*1.20) / 1000);
						dabprem = ((lcDABSa*1.20) / 1000);
					}else if(PLAN==821){					
						Rtn = Prem + ((lcDABSa*1.15) / 1000);
						dabprem = ((lcDABSa*1.15) / 1000);						
					}else{
						Rtn = Prem + ((lcDABSa) / 1000);
						dabprem = ((lcDABSa) / 1000);						
					}

				}
				break;
			case 830:/*SPWL -Risk Capstone (829) NP10*/
				 
				DABMterm = Mterm;
				if(_age>=59){
					DABMterm = Mterm;
				}
				// The rate table is looked up with a payment term of at least 5. Terms are cast to
				// long, which drops any fraction.
				if( PTerm >= 5){
					DABPterm = PTerm;  
				}else{
					DABPterm = 5; 
				}
				prem2 =  Double.valueOf(GetValue("dab_2014","*"," plno='"+PLAN+"' AND  mterm= '"+(long)DABMterm+"' AND pterm= '"+(long)DABPterm+"'","","","prem"));

				// these plans add the rider premium to the prem field, not to the argument
				if (lcDABSa >= MAX_DAB_830) {
					dabprem = (MAX_DAB_830 * prem2) / 1000;
					Rtn = prem + dabprem;
				} else {
					Rtn = prem + ((lcDABSa * prem2) / 1000);
					dabprem = ((lcDABSa * prem2) / 1000);
				}

				break;

			case 833:/* Aegis */
			case 836:/* Titanium */					
			case 838:/* Infinity */
				
				DABMterm = Mterm;
				DABPterm = PTerm;
				prem2 =  Double.valueOf(GetValue("dab_2014","*"," mterm= '"+(long)DABMterm+"' AND pterm= '"+(long)DABPterm+"'","","","prem"));
				
				if (lcDABSa >= MAX_DAB_830) {
					dabprem = (MAX_DAB_830 * prem2) / 1000;
					Rtn = prem + dabprem;
				} else {
					Rtn = prem + ((lcDABSa * prem2) / 1000);
					dabprem = ((lcDABSa * prem2) / 1000);
				}
				break;
				
			case 827:/*LifeAssureSAS_AR*/
				if (lcDABSa >= MAX_DAB_830) {
					// Charges 1 per 2000, so the cap of 10000000 gives 5000.
					dabprem = (MAX_DAB_830 / 2000);
					Rtn = Prem + dabprem;
				} else {
					dabprem = (lcDABSa / 2000);
					Rtn = Prem + dabprem;
				}
				break;	
			case 841:/*LifeExtraWL50_24Paying&16paying*/
				
				  DABMterm = Mterm;
				  DABPterm = PTerm;
				  
				  String mss = String.valueOf(DABMterm);
				  
				  Log.e("DABMterm", "="+DABMterm);
				  
				  try{
					  // String.valueOf(16.0) is "16.0", so the first replace leaves "16". Any
					  // other fraction makes parseInt throw.
					  mss = mss.replace(".0", "");
					  mss = mss.replace(".00", "");
				  }catch(Exception e){
					  mss = String.valueOf(DABMterm);					  
				  }

				  int m= Integer.parseInt(mss);
				  
				  // For terms other than 16, 20 or 24, prem2 keeps whatever an earlier call left
				  // in it.
				  switch (m) {
					case 16:
						prem2 =  1.40;
						break;
					case 20:
						prem2 =  1.40;
						break;
					case 24:
						prem2 =  1.35;
						break;
					}
				  
				if (lcDABSa >= MAX_DAB_830) {
					dabprem = (MAX_DAB_830 * prem2) / 1000;
					Rtn = prem + dabprem;
				} else {
					Rtn = prem + ((lcDABSa * prem2) / 1000);
					dabprem = ((lcDABSa * prem2) / 1000);
				}

				break;	
				
			case 168: /*CentumLIfe_20yearmod*/
			case 169: /*CentumLIfe-10yearmod*/
			case 162: /*SmartPlansProtector*/
			case 151: /*CMVPlusPlan*/
				// Catches a lower-case "g" that the case-sensitive check above lets through.
				if (Mode.equalsIgnoreCase("G")) {
					Rtn = Prem;
					dabprem = 0.00;
				} else {
					String k = "pterm ='" + String.valueOf(PTerm).trim()
							+ "' AND mterm ='"
							+ String.valueOf(Mterm).trim()
							+ "' AND plan='" + String.valueOf(PLAN).trim()
							+ "'";

					double x = Double.valueOf(this.GetValue("dab_151", "prem",
							k, "", "", "prem"));
					// The cap here applies to DAB_SA, not to the cover capped above. A rate of 0
					// or less leaves dabprem as it was.
					if (x > 0) {
						double amt = 0.00;
						if (DAB_SA > MAX_DAB_LIMIT) {
							amt = MAX_DAB_LIMIT;
						} else {
							amt = DAB_SA;
						}
						dabprem = ((amt * x) / 1000);
						Rtn = Prem + dabprem;
					} else {
						Rtn = Prem;
					}
				}
				break;
			case 150:
				Rtn = Prem;
				break;
			case 178:/*Life_Select_Challenger14*/
				if (lcDABSa >= MAX_DAB_LIMIT) {
					if (PTerm == 6) {

						// Only aterm 10, 15 or 20 set a rate. Other values leave dabprem from
						// before.
						if (aterm == 10) {
							dabprem = (MAX_DAB_LIMIT * 1.55 / 1000);
						} else if (aterm == 15) {
							dabprem = (MAX_DAB_LIMIT * 2.05 / 1000);
						} else if (aterm == 20) {
							dabprem = (MAX_DAB_LIMIT * 2.40 / 1000);
						}
					} else {
						dabprem = (MAX_DAB_LIMIT / 1000);
					}
					Rtn = (Prem + dabprem);
				} else {
					if (PTerm == 6) {
						if (aterm == 10) {
							dabprem = (lcDABSa * 1.55 / 1000);
						} else if (aterm == 15) {
							dabprem = (lcDABSa * 2.05 / 1000);
						} else if (aterm == 20) {
							dabprem = (lcDABSa * 2.40 / 1000);
						}
					} else {
						dabprem = (lcDABSa / 1000);
					}
					Rtn = (Prem + dabprem);

				}
				break;
			case 152:/*Life High Earnings Support 300 Plan(294 PR)*/
				double xx = 0.00;
				// Payment terms over 25 use the table row stored under 99. The value goes into the
				// query as text such as "99.0".
				if (PTerm > 25) {
					xx = 99;
				} else {
					xx = PTerm;
				}
				String s = "pterm = '" + String.valueOf(xx) + "' and age1 <= '"
						+ String.valueOf(age) + "' and age2 >= '"
						+ String.valueOf(age) + "'";
				xx = Double.valueOf(this.GetValue("dab_152", "prem", s, "", "",
						"prem"));
				if (xx > 0) {
					double xamt = 0.00;

					if (lcDABSa > MAX_DAB_LIMIT) {
						xamt = MAX_DAB_LIMIT;
					} else {
						xamt = lcDABSa;
					}
					dabprem = (xx * xamt / 1000);
					Rtn = (Prem + dabprem);
				} else {
					Rtn = Prem;
				}
				break;
			default:
				Rtn = Prem;
				break;
			}

		} else {
			Rtn = Prem;
			dabprem = 0.00;
		}

		return Rtn;
	}

	/**
	 * Truncates to i decimals instead of rounding. For example, 12.345 with i 2 gives 12.34, and
	 * 12.3 is padded to 12.30. A value of 0 or an i below 1 is returned unchanged.
	 */
	public Double Fixedround(double rtn, int i) {
		String cString = String.valueOf(rtn);
		if (rtn != 0 && i >= 1) {
			String cString1 = cString.substring(0, cString.lastIndexOf("."));
			String cString4 = cString.substring(cString.lastIndexOf("."),
					cString.length());
			// With a single decimal digit, one "0" is added so a 2-digit cut stays in range.
			// Asking for more digits than the string has throws.
			if (cString4.length() < 3) {
				cString4 = cString4 + "0";
				String cString2 = cString4.substring(
						cString4.lastIndexOf("."),
						cString4.lastIndexOf(".") + i + 1);
				cString = cString1 + cString2;
			} else {
				String cString2 = cString.substring(
						cString.lastIndexOf("."),
						cString.lastIndexOf(".") + i + 1);
				cString = cString1 + cString2;
			}
		}
		return Double.valueOf(cString);
	}

	public static Double round(Double d, int decimalPlace) {

		// Going through Double.toString rounds the printed decimal, so 2.675 becomes 2.68 rather
		// than following the binary value.
		return new BigDecimal(Double.toString(d)).setScale(decimalPlace,
				BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	private boolean InList(long dab_sa2, double lcSA, double a2) {
		if (dab_sa2 == lcSA && dab_sa2 == a2) {
			return true;
		}
		return false;
	}

}

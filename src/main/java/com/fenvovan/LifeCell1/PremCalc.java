/*
 * Computes premium figures for a numbered plan from the public string fields and builds a text
 * summary, adding pension and commutation figures for some plans. CallPremCalc normalises rider
 * sums, gets a base rate from SearchFactor, then fills one PremArray column per letter of xMode:
 * mode discount (mop), sum-assured rebate (sarebate), DAB, TR and CIR premiums, then scaling to
 * the instalment. For the pension plans it then derives an NCO amount and calls PensionCalc, which
 * rates four modes with mdp1 factors, and for plan 818 CommutationCalc, which repeats that on the
 * NCO less one third. Callers set the input fields and xMode before calling, and results come back
 * in public fields and in GlobalVariables. Each lookup opens and closes the database itself.
 */
package com.fenvovan.LifeCell1;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Inputs and outputs are public strings that the caller sets and reads around a call to
 * CallPremCalc; numeric values stay strings and are parsed at the point of use.
 */
public class PremCalc
{
	/**
	 * Plan number, compared as text such as "147" and parsed with Integer.parseInt in SearchFactor
	 * and CalTRPrem, so it must be a whole number.
	 */
	public   String cPLNO = "";
	public   String cAge = "";
	/**
	 * A value of "1" or "1.0" makes CallPremCalc replace xMode with "G".
	 */
	public   String cPTerm = "";
	public   String cDABSa = "";
	public   String cCIRSa = "";
	public   String cTRSa = "";
	/**
	 * Set only for plans 147 and 148, as basic SA plus accrued bonus; PensionCalc and
	 * CommutationCalc multiply rates by it and divide by 970.
	 */
	public   String xxNCO2 = "";
	public   String cMTerm = "";
	public   String cBasicSA = "";

	public   String cMonthPrem = "";
	public   String txtMessage1;

	public   String txtMessage = "";
	public   String cMlyPrem = "";
	public   String _loyaltyOption = "";
	public   String cName = "";
	public   String cLoyPer = "";
	public   String cDueDate = "";

	/**
	 * Amount that PensionCalc uses in place of cNCO; CallPremCalc sets it in its pension branch
	 * before calling PensionCalc.
	 */
	public   String xxNCO1 = "";
	public   String Mode = "Y";
	public   String cYlyPrem186 = "";
	/**
	 * Rounded yearly premium, written when the "Y" column is computed.
	 */
	public   String cYlyPrem = "";
	/**
	 * Single premium, written when the "G" column is computed; plan 813 prints ten times this
	 * value.
	 */
	public   String cSngPrem = "";
	public   String cBasicSA1 = "";
	public   String cPropAge = "";
	public   String cCDBSa = "";

	/**
	 * Holds the result of the latest SearchFactor call inside the pension loops; only slot 0 is
	 * read.
	 */
	private   String[] pensionFactors;
	private   String[] factors186;
	private   String[] BonusArray;
	/**
	 * Work table with rows as fields and columns as modes (up to six). In CallPremCalc: row 0
	 * rate, 1 mode letter, 2 discount multiplier, 3 rate after mode discount, 4 SA rebate, 5 net
	 * rate, 6 instalment, 10 display label. The pension methods reuse it with row 2 as a term
	 * code, row 3 as the mdp factor, row 4 as rate plus factor and row 5 as the pension.
	 */
	private   String[][] PremArray;
	private   String[][] PremArray1;
	/**
	 * Row 0 holds the instalment for each mode column, or "0" for a column that was skipped.
	 */
	public String[][] CommArray;

	/**
	 * Groups digits with the en-IN locale convention when printing amounts.
	 */
	private   NumberFormat _currencyFormate = NumberFormat.getInstance(new Locale("en","IN"));
		
	/**
	 * Row count and cursor shared by every lookup method; each query overwrites them, so neither
	 * is valid after another lookup runs.
	 */
	private  int _count;
	private  Cursor _cursor;
	/**
	 * Static, so every instance shares the context passed to the most recently constructed
	 * PremCalc.
	 */
	private  static Context cn = null;
	public String txtMessage2;
	public String BeforeSTaxPrem = "";
	
	/**
	 * Instance used by CalTRPrem, Prem_After_Mode_Discount, Prem_After_SA_Discount and
	 * CalCritPrem. SearchFactor and the mdp lookups create their own instances.
	 */
	private DataBaseClass objDataBaseClass;
	private Functions objFunctions;
	
	
	public PremCalc(Context con)
	{
		cn = con;
	    objDataBaseClass = new DataBaseClass(cn);
	    objFunctions = new Functions(cn);
	}

	
	/**
	 * Returns txtMessage2, the pension text, which is filled only when a pension branch runs; the
	 * premium summary itself is left in txtMessage. When the base rate is zero, it returns "" and
	 * sets cError.
	 */
	public String CallPremCalc()
	{
		String planNo = cPLNO;
		String xxAge = cAge;
		
		// A paying term of one year means a single premium, so "G" replaces whatever modes the
		// caller placed in xMode.
		if (! (cPTerm == null))
		{
			if (cPTerm.equals("1.0") || (cPTerm.equals("1")))
			{
				xMode = "G";
			}
		}
		
		
		
		
		String xxPterm= "";
		String xxPropAge = "";
		String xxTRPrem = "";
		String xxCIRPrem = "";
		String xxBasicPrem = "";
		String basicPrem186 = "";
		String xxCDBPrem = "";
		String xxTRSA = "";
		String xxCIRSA = "";
		String xxDABSA = "";
		String xxBasicSA = "";
		String xxMterm = "";
		
		
		
		// A rider sum that is null, empty or "0" becomes "", and the code below treats "" as "no
		// rider". The catch covers a field the caller set to null.
		try{
			if (cDABSa.length() > 0)
			{
				xxDABSA = cDABSa;
				
				if (xxDABSA.equals("0"))
				{
					xxDABSA = "";
				}
			}
		}catch(NullPointerException nullPoint)
		{
			xxDABSA = "";
		}
		
		
		try{
			if (cTRSa.length() > 0)
			{
				xxTRSA=  cTRSa;
				
				if (xxTRSA.equals("0"))
				{
					xxTRSA = "";
				}
			}
		}catch(NullPointerException nullPoint)
		{
			xxTRSA = "";
		}
		
		
		try{
			if (cCIRSa.length() > 0)
			{
				xxCIRSA = cCIRSa;
				
				if (xxCIRSA.equals("0"))
				{
					xxCIRSA = "";
				}
			}
		}catch(NullPointerException nullPoint)
		{
			xxCIRSA = "";
		}
		
		
		
		
		// Chooses terms by plan. The listed plans keep both given terms. Plans 195 and 171 force a
		// one-year paying term. Plan " " derives the SA as 250 times the monthly premium (400
		// gives 100000). All other plans pay for the full maturity term.
		if (planNo.equals("48") || planNo.equals("147") || planNo.equals("148") ||  planNo.equals("167") || planNo.equals("168") || 
			  planNo.equals("178") || planNo.equals("162") || planNo.equals("811") || planNo.equals("184") || 
			  planNo.equals("185") || planNo.equals("186"))
			 {
				 xxMterm =cMTerm;
				 xxPterm =cPTerm; 
				 xxBasicSA = cBasicSA; 
			 }
			 else
			 {
				 if (planNo.equals("195") || planNo.equals("171"))
				 {
					 xxMterm =cMTerm;
					 xxPterm = "1";
					 xxBasicSA = cBasicSA;
				 } 
				 else
				 {
					 if (planNo.equals(" "))
					 {
						 xxBasicSA = String.valueOf((Long.parseLong(cMonthPrem) * 250));
						 xxMterm =cMTerm;
						 xxPterm = cMTerm;
					 } 
					 else
					 {
						 xxBasicSA = cBasicSA;
						 xxMterm =cMTerm;
						 xxPterm =cMTerm;
					 }
				 }
			 } 
		
		// Passes cBasicSA rather than xxBasicSA. A zero in slot 0 sends control to the
		// invalid-term alert at the end.
		String[] factors = SearchFactor(planNo, xxAge, xxMterm, xxPterm, "", cBasicSA);
		
		this.txtMessage = "";
		
		if (cName.length() > 0)
		{
			this.txtMessage = cName.trim() + " Your Premium under\n";
		}
		
		
		
		GlobalVariables.Name = cName.trim();
		// Terms are shown as whole numbers, so "20.0" prints as 20. An empty or non-numeric term
		// throws NumberFormatException here.
		this.txtMessage = this.txtMessage + "Plan\t: " + planNo + " - " + (long) Double.parseDouble(xxMterm) + " - " + (long) Double.parseDouble(xxPterm) + "\nAge\t: " + xxAge.trim();
		GlobalVariables.plan_Num = planNo + " - " + (long) Double.parseDouble(xxMterm) + " - " + (long) Double.parseDouble(xxPterm) + " - "+ xxAge.trim();
		
		// For plans 147 and 148 the basic SA is printed as the NCO, and no DAB line is shown.
		if (planNo.equals("147") ||   planNo.equals("148")) 
		{
			this.txtMessage = this.txtMessage  + "\n" + "NCO\t: " + _currencyFormate.format(Double.parseDouble(xxBasicSA)) + " \n";
		} 
		else 
		{
			if (xxDABSA.equals("")) 
			{
				this.txtMessage = this.txtMessage + "\n" + "SA \t:" + xxBasicSA + " \n";
				GlobalVariables.SumAssured = xxBasicSA;
			} 
			else 
			{
				
				this.txtMessage = this.txtMessage + "\n" + "SA \t: " +  xxBasicSA.trim() + "\n" + "DAB\t: " + xxDABSA + " \n";
				GlobalVariables.SumAssured =  xxBasicSA.trim();
				GlobalVariables.DabSA = xxDABSA;
			}
		}
		
		
		
		 // This TR premium uses the given paying term; the single-premium column recomputes it
		 // with term "1". The TR SA line is printed only when a premium came back non-empty.
		 if (!xxTRSA.equals(""))
		 {
				xxTRPrem = CalTRPrem(planNo, xxAge, xxMterm, xxPterm, xxTRSA, xxPropAge);
				
					if (!xxTRPrem.trim().equals("")) 
					{
						this.txtMessage = 	this.txtMessage  + "TR SA\t: " + _currencyFormate.format(Double.parseDouble(xxTRSA.trim())) +"\n";
					}
					GlobalVariables.TRSA = _currencyFormate.format(Double.parseDouble(xxTRSA.trim()));
		 }
		 
		 
		 // CalCritPrem returns "" when no rate row matches, and then the CIR SA line is left out.
		 if (!xxCIRSA.equals(""))
		 {
				xxCIRPrem = this.CalCritPrem(	planNo, xxAge, xxMterm, xxPterm, xxCIRSA);
				
				if (! xxCIRPrem.equals(""))
				{
					 this.txtMessage = this.txtMessage  + "CIR SA : " + xxCIRSA.trim() + "\n";
					 
				}
				GlobalVariables.CIRSA = xxCIRSA.trim();
		 }
		
		 
		 // Eleven rows by six columns, so xMode may hold at most six mode letters.
		 PremArray = new String[11][6];
		 CommArray = new String[1][6];
		 PremArray1 = new String[11][6];
		 
		 // A zero rate in any of its decimal spellings means the age and term combination has no
		 // rate, and the else branch raises the invalid-term alert.
		 if (!factors[0].equals("0") && !factors[0].equals("0.000") &&  !factors[0].equals("0.00") && !factors[0].equals("0.0") )
		 {
			  if (! factors[0].equals("0"))
			  {
				   int nCount = 0;
				   // Columns are filled in the fixed order Y, H, Q, M, S, G whatever the letter
				   // order in xMode. The loop below pairs column k with letter k of xMode and
				   // computes only where they match, so xMode must use that same order. With "YHM"
				   // all three columns match; with "HY" both are zeroed.
				   int  nPos = xMode.indexOf("Y");
				   
				  if (nPos != -1)
				  {
				   		PremArray[0][nCount] = factors[0];
				   		PremArray[10][nCount] = "Yearly \t\t : ";
						PremArray[1][nCount] = "Y";
						
						// Plan 186 mirrors each column into PremArray1 using factors186.
						if (planNo.equals("186"))
						{
							PremArray1[0][nCount] = factors186[0];
				   			PremArray1[10][nCount] = "Yearly \t\t : ";
							PremArray1[1][nCount] = "Y";
						}
						nCount++;
				    }
					  
				  nPos = xMode.indexOf("H");
					  
				  if (nPos != -1) 
				  {
				   		PremArray[0][nCount] = factors[0];
				   		PremArray[10][nCount] = "Halfyearly\t : ";
				   		PremArray[1][nCount] = "H";
				   		
				   		if (planNo.equals("186"))
						{
							PremArray1[0][nCount] = factors186[0];
							PremArray1[10][nCount] = "Halfyearly\t : ";
							PremArray1[1][nCount] = "H";
						}
				   		
				   		nCount++;
				   		
				   						   	
				  }
					  
				  nPos = xMode.indexOf("Q");
				  	if (nPos != -1)
					{
				  	 		PremArray[0][nCount] = factors[0];
				  	 		PremArray[1][nCount] = "Q";
				  	 		PremArray[10][nCount] = "Quarterly\t : ";
				  	 		nCount++;
				   	}
				  
				  	 	  
				  	nPos = xMode.indexOf("M");
				  
				  	if (nPos != -1)
					{
				  	 		PremArray[0][nCount] = factors[0];
				  	 		PremArray[1][nCount] = "M";
				  	 		PremArray[10][nCount] = "Monthly \t : ";
				  	 		nCount++;
				  	}
					  
				  	nPos = xMode.indexOf("S");
					  
				  	if (nPos != -1)
					{
				  	   		PremArray[0][nCount] = factors[0];
				  	   		PremArray[1][nCount] = "S";
				  	   		PremArray[10][nCount] = "SSS \t\t\t : ";
				  	   		nCount++;
				  	}
				  	
				  	
				  	// The single mode needs its own rate, looked up with paying term "1".
				  	nPos = xMode.indexOf("G");
				  	  
				  	if (nPos != -1)
				  	{
				  	 		String[]	singleFactors = SearchFactor(planNo, xxAge, xxMterm, "1", "", cBasicSA);
				  	 		
				  	 		// When no single rate exists, cutting xMode at the G position drops G
				  	 		// and any letters after it, so the loop below never visits that
				  	 		// column.
				  	 		if (! singleFactors[0].equals("0") && ! singleFactors[0].equals("0.0") && ! singleFactors[0].equals("0.00"))
				  	 		{
				  	 			PremArray[0][nCount] = singleFactors[0];
				  	 			PremArray[1][nCount] = "G";
				  	 			PremArray[10][nCount] = "Single \t\t : ";
				  	 			
				  	 		}
				  	 		else
				  	 		{
				  	 			// no single premium factor: drop the "G" mode
				  	 			xMode = xMode.substring(0,nPos); 
				  	 		}  
				  	 }
			  }
				  	 
				 txtMessage = txtMessage+"\n>>> PREMIUM <<<\n";
				  
				 
				 // Walks xMode letter by letter, so the loop length follows any truncation made
				 // above.
				 for (int k=0; k<xMode.length(); k++)
				 {  
					 
					int z = k+1;
					 String bMode = PremArray[1][k];
					 String aMode = xMode.substring(k,z);
					 // Percentage discount for this plan and mode letter, or "" when the mop table
					 // has no row.
					 String xModeDisc = Prem_After_Mode_Discount(planNo, aMode);
					 String xSADisc;
					 
					 // Single-premium rows use rebate field "2" and every other mode uses "0", so
					 // the sarebate table keeps separate bands for each.
					 if (bMode.equals("G"))
					 {
						 xSADisc = this.Prem_After_SA_Discount(planNo, xxBasicSA, "2", PremArray[0][k]);
					 }
					 else
					 {
						 xSADisc = this.Prem_After_SA_Discount(planNo, xxBasicSA, "0", PremArray[0][k]);
					 }
					 
					 
					 if (bMode.equals(aMode))
					  {	    	
						 
						 
						 
						 
						 // Row 2 becomes the multiplier 1 − discount/100; a discount of 2 gives
						 // 0.98, and a rate of 50 then gives 49 in row 3. No discount gives the
						 // multiplier 1.
						 if (xModeDisc.length() == 0 || xModeDisc.equals("0"))
						 {
							 PremArray[2][k] = "1";
						 }
						 else 
						 {
							 PremArray[2][k] = objFunctions.cldcMain("1", "-", objFunctions.cldcMain(xModeDisc, "/", "100"));
						 }
						 
						 
						 PremArray[3][k] = objFunctions.cldcMain(PremArray[0][k], "*", PremArray[2][k]);
						 
						 // For plans 147 and 148, in any mode except single, row 2 instead holds
						 // the discount amount (50 × 2 / 100 = 1), and row 3 is the rate minus it,
						 // which again gives 49.
						 if (planNo.equals("147") || planNo.equals("148"))
						    {
						    	if (! bMode.equals("G"))
						    	{
						    		PremArray[2][k] = objFunctions.cldcMain(objFunctions.cldcMain(PremArray[0][k], "*", xModeDisc), "/", "100");
									PremArray[3][k] = objFunctions.cldcMain(PremArray[0][k], "-", PremArray[2][k]);
						    	}
						    }
						 
						 PremArray[4][k] = xSADisc;
						 
						 // For plans 147 and 148 the rebate is a percentage of the rate, not an
						 // amount to subtract directly; a rate of 50 and a rebate of 2 give 1.
						 if (planNo.equals("147") || planNo.equals("148"))
						    {
								if (!xSADisc.equals("0"))
								{
									PremArray[4][k] = objFunctions.cldcMain(PremArray[0][k], "*", objFunctions.cldcMain(xSADisc, "/", "100")); 
								}
						    }
						 
						 // An empty rebate means no SA band matched, so the net rate equals the
						 // discounted rate.
						 if (PremArray[4][k].length() == 0)
						 {
							 PremArray[5][k] = PremArray[3][k];
						 }
						 else 
						 {
							 PremArray[5][k] = objFunctions.cldcMain(PremArray[3][k], "-", PremArray[4][k]);
						 }
						 
						 // Rates are per thousand of sum assured: a net rate of 45.5 on SA 200000
						 // gives a yearly base premium of 9100.0.
						 String  xYlyPrem = String.valueOf(Double.parseDouble(PremArray[5][k]) * Double.parseDouble(xxBasicSA) / 1000);
						
						// xxBasicPrem, which is later passed to MatCalc.Maturity, takes the yearly
						// column's base premium. When xMode starts with G (single only), it takes
						// the single premium rounded to whole units.
						if (bMode.equals("Y") || bMode.equals("G"))
						{
							if (xMode.indexOf("G") == 0 || bMode.equals("Y"))
							{
								xxBasicPrem = xYlyPrem;
							}
							
							if (xMode.indexOf("G") == 0)
							{
								xxBasicPrem = objFunctions.Round(xxBasicPrem, 0);
							}
						}
						 
						 
						 String xDabPrem;
						 
						 // A DAB premium is added only when a DAB sum is set, and never to a
						 // single premium.
						 if (cDABSa.length() > 0 && ! cDABSa.equals("0"))
						 {
							 if (bMode.equals("G"))
							 {
								 xDabPrem = "0"; 
							 }
							 else
							 {
								 xDabPrem = this.Prem_After_DAB(planNo, xxBasicSA, xxDABSA, xYlyPrem, xxMterm);
							 }
						 }
						 else
						 {
							 xDabPrem = "0";
						 }
						 
						 xYlyPrem = objFunctions.cldcMain(xYlyPrem, "+", xDabPrem);
						 
						 // A single premium needs the TR premium for a one-year term, and xxPterm
						 // is set to "1" so the maturity call sees that term.
						 if (aMode.equals("G"))
						 {
						 	xxTRPrem = CalTRPrem(planNo, xxAge, xxMterm, "1", xxTRSA, xxPropAge);
						 	xxPterm = "1";
						 }
						 
						
						 xYlyPrem = objFunctions.cldcMain(xYlyPrem, "+", xxTRPrem);
						 xYlyPrem = objFunctions.cldcMain(xYlyPrem, "+", xxCIRPrem);
						 xYlyPrem = objFunctions.cldcMain(xYlyPrem, "+", xxCDBPrem);
						  
						 // Converts the yearly total into this mode's instalment; see
						 // Multiply_Prem_As_Per_Mode.
						 String xprem = Multiply_Prem_As_Per_Mode(bMode, xYlyPrem);
						 
						 // BSTPrem keeps the yearly instalment before any tax is added.
						 if (aMode.equals("Y"))
						 {
							 BSTPrem =   xprem;
						 } 
						 	  
			   		   	
						 // For plans 812 and 818, BeforeSTaxPrem keeps the pre-tax instalment, and
						 // xprem becomes that plus xprem × MyApplication.ServiceTax, rounded. A
						 // rate of 0.018 turns 10000 into 10180.
						 if(planNo.equals("812") || planNo.equals("818"))
						 {
							 BeforeSTaxPrem =  xprem;
							 xprem =  objFunctions.Round(objFunctions.cldcMain(BeforeSTaxPrem, "+", objFunctions.cldcMain(xprem, "*", MyApplication.ServiceTax)), 0);
						 }
			   		 	
						 
						 PremArray[6][k] = xprem;
						 
						 this.txtMessage = this.txtMessage + PremArray[10][k] + " " + _currencyFormate.format(Double.parseDouble(PremArray[6][k])) +"\n";
						 
			   		 	String premLine = PremArray[10][k] + " " + PremArray[6][k];
			   		 	
			   		 	
			   		 	// CommArray gets the same instalment in the same column.
			   		 	CommArray[0][k] = PremArray[6][k];
			   		
			   		 	// Integer.parseInt in the checks below needs a numeric string, so an empty
			   		 	// premium is read as 0.
			   		 	if (xprem.equals(""))
			   		 	{
			   		 		xprem = "0";
			   		 	}
			   		 	
			   		 	// The line text gets each mode's minimum in brackets when the instalment
			   		 	// is below it: 1200 yearly, 600 half-yearly, 300 quarterly, 75 monthly and
			   		 	// for S. A single-premium line gets a star.
			   		 	if (bMode.equals("Y") && (Integer.parseInt(xprem) <  1200)) 
			   		 	{
			   		 		premLine = premLine + " (1200)";
			   		 	}
			   		 	
			   		 	if (bMode.equals("H") && (Integer.parseInt(xprem) <  600)) 
			   		 	{
			   		 		premLine = premLine + " (600)";
			   		 	}
			   		 	
			   		 	if (bMode.equals("Q") && (Integer.parseInt(xprem) <  300)) 
			   		 	{
			   		 		premLine = premLine + " (300)";
			   		 	}
			   		 	
			   		 	
			   		 	if (bMode.equals("M") && (Integer.parseInt(xprem) <  75)) 
			   		 	{
			   		 		premLine = premLine + " (75)";
			   		 	}
			   		 	
			   		 	
			   		 	if (bMode.equals("S") && (Integer.parseInt(xprem) <  75)) 
			   		 	{
			   		 		premLine = premLine + " (75)";
			   		 	}
			   		 	
			   		 	
			   		 	if (bMode.equals("G"))
			   		 	{
			   		 		premLine = premLine + "*";
			   		 	}
			   		 	
			   		 	
			   		  if (bMode.equals("Y"))
			   		 {
			   		 	cYlyPrem = xprem;
			   		 }
			   		 	
			   		  if (bMode.equals("G"))
			   		  {
			   		 	cSngPrem = xprem;
			   		  }
					 
					  }
					  else
					  {
						 
						 // A column whose letter does not match xMode at this position is zeroed
						 // so that later readers find "0" rather than null.
						 PremArray[2][k] = "0";
			   		 	PremArray[3][k] = "0";
			   		 	PremArray[4][k] = "0";
			   		 	PremArray[5][k] = "0";
			   		 	PremArray[6][k] = "0";
			   		 	PremArray[7][k] = "0";
			   		 	
			   		 	PremArray[10][k] = "0";
			   		 	
			   		 	CommArray[0][k]  =  "0";
					 }  

				 
				 	}
				 
				
				 // Plan 813 states its basic SA as ten times the single premium.
				 if(planNo.equals("813"))
				 {
					 String BSA = objFunctions.cldcMain(cSngPrem, "*", "10"); 
					 txtMessage = txtMessage + "\n*Basic SA. " + BSA + "\n"; 
				 }
				 
				 
				 // The medical-report and NCO/maturity sections run only when the caller sets
				 // zzzzzM or zzzzzU.
				 if (zzzzzM || zzzzzU)
         		 { 
         			if (xxBasicSA.equals(""))
         			{
         				xxBasicSA = "0";
         			} 
         			
         			
         			String xSpMediRepo = "";
	   	    		 // Plan, age and SA are parsed as doubles and then truncated, so values such
	   	    		 // as "45.0" are accepted.
	   	    		 xSpMediRepo = objFunctions.SpMediRepo((int)Double.parseDouble(planNo), (int)Double.parseDouble(xxAge),(long) Double.parseDouble(xxBasicSA));
	   	    		 
	   	    		if (xSpMediRepo != "") 
	   	    		{
	   	    			if(MyApplication.MedicalReport) {
	   	    				xSpMediRepo = ">>> Sp. Medi Repo :\n" + xSpMediRepo.trim();
	   	    				txtMessage = txtMessage +  "\n" + xSpMediRepo + "\n"; 
	   	    			}
	   	    			
	   	    		}
	   	    						
         			String xABonusAmt = "";	
         			
         			
         		 	
         		// Plans in this list get NCO and pension figures; all other plans may get a
         		// maturity figure instead.
         		if ((planNo.equals("114") || planNo.equals("136") || planNo.equals("169") || planNo.equals("812") || planNo.equals("147") || planNo.equals("148") || planNo.equals("818"))) 
					{
						
						// For plans 169, 812 and 818 the NCO is SA + SA × bonus rate / 1000 ×
						// (term − 5), counted only when the term exceeds 5, plus SA × 0.05 × 5,
						// plus the additional bonus for 812 and 818, rounded. SA 100000, term 20
						// and rate 40 give 60000 + 25000 + 100000 = 185000.
						if (planNo.equals("169") || planNo.equals("812") || planNo.equals("818"))
						{
							int nMterm = (int)Double.parseDouble(cMTerm);
							String zMterm = objFunctions.cldcMain(cMTerm, "-", "5");
							
							// A difference of zero can come back as ".0" or "0.0", and both are
							// stored as "0".
							if (zMterm.equals(".0") || zMterm.equals("0.0"))
							{
								zMterm = "0";
							}
							
							// Only slot 6 of the bonus array is read, as the per-thousand bonus
							// rate.
							BonusArray = new String [12];
							
							if (nMterm > 5)
							{
								MatCalc vMaturity = new MatCalc(cn);
								BonusArray = vMaturity.Bonus_Factor((int) Double.parseDouble(planNo), (int) Double.parseDouble(cMTerm), (int) Double.parseDouble(cBasicSA) , "", "bonus",11);
								
								if (planNo.equals("812") || planNo.equals("818"))
								{
									xABonusAmt = vMaturity.AddBonus_Factor(Integer.parseInt(planNo),  (int) Double.parseDouble(cMTerm), Integer.parseInt(cBasicSA),"0", "abonus", 5, "");
								}
								
								xxNCO1 = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(cBasicSA, "*", BonusArray[6]), "/", "1000"), "*", zMterm);
							}
							else
							{
								xxNCO1 = "0";
							}
							
							xxNCO1= objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(cBasicSA, "*", "0.05"), "*", "5"), "+", xxNCO1);
							xxNCO1  = objFunctions.cldcMain(cBasicSA, "+", xxNCO1 );
							
							if (planNo.equals("812") || planNo.equals("818"))
							{
								xxNCO1 = objFunctions.cldcMain(xxNCO1, "+", xABonusAmt);
							}
							
							xxNCO1 =  objFunctions.Round(xxNCO1, 0);
							
							// PensionCalc reads xxNCO1 set just above, so this call must come
							// after the NCO is computed.
							txtMessage2 = PensionCalc();
			   			 	
							
							
						}
						
						
						
						// For plans 147 and 148, xxNCO2 = SA + SA × rate / 1000 × term, rounded.
						// SA 100000, rate 40 and term 10 give 140000. Slot 1 of the bonus array is
						// overwritten with the bonus amount.
						if (planNo.equals("147") ||   planNo.equals("148")) 
						{
							MatCalc vMaturity = new MatCalc(cn);
							
							// An empty SA is stored back into the public field as "0" so the parse
							// below succeeds.
							if (cBasicSA.equals(""))
			   		 		{
			   		 			cBasicSA = "0";
			   		 		
			   		 		}
							
							
							BonusArray = vMaturity.Bonus_Factor((int) Double.parseDouble(planNo), (int) Double.parseDouble(cMTerm), (int) Double.parseDouble(cBasicSA), "", "bonus",11);
			   			
							
			   				BonusArray[1] = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(cBasicSA, "*", BonusArray[6]), "/", "1000"), "*", cMTerm);
			   			
			   			    xxNCO1 = cBasicSA;
			   			 	this.xxNCO2 = objFunctions.Round(objFunctions.cldcMain(xxNCO1, "+", BonusArray[1]),0);	
			   			
			   			 	
			   			 	txtMessage2 = PensionCalc();
			   			
						}
						
						
					}
         		else
					{
						// Maturity is added only when MyApplication.CalculateMaturity is set; the
						// five listed plans print a nil maturity instead of calling MatCalc.
						if (MyApplication.CalculateMaturity )
						{
							if (planNo.equals("43") || planNo.equals("58") || planNo.equals("164") || planNo.equals("177") || planNo.equals("190"))
							{
								String xMatAmt1 = "\n* Term Insurance Plan. \n* Maturity : NIL\n";
								this.txtMessage =  this.txtMessage + xMatAmt1;
							}
							else
							{
								int brate = 0;
								// cMonthPrem, when given, is copied into cMlyPrem, which is then
								// passed to the maturity calculation.
								if (cMonthPrem.length() > 0){
									cMlyPrem = cMonthPrem;
								}
						   
								MatCalc vMaturity = new MatCalc(cn);
						   	 
								String xMatAmt1 	= vMaturity.Maturity(planNo, xxAge, xxMterm, xxPterm, xxBasicSA, xxDABSA , xxBasicPrem, this.cLoyPer, basicPrem186, MyApplication.PlanF, cMlyPrem, cDueDate, "0" , brate, this._loyaltyOption,0 , 0.0, 0.0);
								this.txtMessage =  txtMessage + xMatAmt1 +"\n";
							}
						}
					}
   			 	
         		 	
         		    }	 	
					
			 
        		 	// Returns the pension text; plans without a pension branch return whatever
        		 	// txtMessage2 already held.
        		 	return txtMessage2;
	}
		 else
		 {
			 // Reached when the base rate is zero; cError lets the caller tell this outcome from
			 // an empty result.
			 cError = "INVALIDTERM";
			  objFunctions.showMessage("Alert", "Invalid Mat. Term / PPT. Please Check. ");
		 }
     return "";
		
	}
	
	
	
	
	 /**
	  * The DAB premium depends only on the DAB sum: 1 per thousand, so 100000 gives 100. An empty
	  * or "0" sum gives "0".
	  */
	 public String Prem_After_DAB(String plno, String basicSA, String dabSA, String premium, String mterm)
	 {
		  String prem = "0";
		 
		  if (dabSA.length() != 0 && ! dabSA.equals("0"))
		  {
			  prem = objFunctions.cldcMain(dabSA, "/", "1000");
		  }
		  else
		  {
			  prem = "0";
		  }

		  return prem;
	 }
	  
	 

	    /**
	     * Returns a 50-slot array where slot 0 is the premium factor and slot 1 a second factor;
	     * unknown plans, failures and empty results give "0" in slot 0, so callers must check it.
	     */
	    String[] SearchFactor(String nPLNO, String xAge, String xMterm,  String xPterm, String xFileName, String cBasicSumAssured )
		{
	    	// Uses its own database instance, closed in finally, separate from the shared field.
	    	DataBaseClass objDataBaseClass = new DataBaseClass(cn);
	 	    String[] factor1 = new String[50]; 
	 	    factor1[0] = "0";
	        	try
	        	{
	 	    int xPLNO = Integer.parseInt(nPLNO);
	 	    String xMode = "";
	 	   String mFile ="";
	 	    // Terms are parsed as doubles and truncated, so "20.0" and "20" select the same rows.
	 	    long xxMterm = (long) Double.parseDouble(xMterm);
	 	    long xxPterm = (long) Double.parseDouble(xPterm);
	 		// Plan 818 reads table "pl" + plan number. Other plans read "p" + plan number unless
	 		// xFileName names a table.
	 		if (xPLNO == 818)
	 		{
	 			mFile = "pl" + nPLNO;
	 		}
	 		else
	 		{
	 			if (xFileName.equals(""))
	 			{
	 				mFile = "p" + nPLNO; 
	 			} 
	 			else
	 			{
	 				 mFile = xFileName; 
	 			}
	 			   
	 		}
	         	
	        		// Only plans 147, 148, 169, 189, 812 and 818 read rates; any other plan number
	        		// returns "0", which callers treat as an invalid term.
	        		switch (xPLNO) 
	        		{
						case 147:
						case 148:
							{
								
								
								// Plans 147 and 148 are keyed by maturity term and by mode "G" for
								// a one-year paying term, or "Y" otherwise.
								if (xxPterm == 1) 
							 	{
							 			xMode = "G";
							 	} 
							 	else 
							 	{
							 			xMode = "Y";
							 	}
			    	        	
			    	        	objDataBaseClass.open();
			    	        	_cursor = objDataBaseClass.getPensionDetail(mFile, xxMterm, xMode);
			    	        	_count = _cursor.getCount();
			    				
			    	        	
			    				if (_count == 0) 
			    				{
			    					// will break at the end of switch
			    				} 
			    				else 
			    				{
			    					_cursor.moveToFirst();
			    					String[] column = new String[_cursor.getColumnCount()];
			    					
			    					for (int i = 0; i < column.length; i++) 
			    					{
			    						column[i] = _cursor.getString(i);
			    					}
			    					// Columns 5 and 6 of the first matching row become slots 0 and
			    					// 1; no row leaves slot 0 at "0".
			    					factor1[0] = column[5];
				    				 factor1[1] = column[6];
			    					
			    				}									 
								break;
							}

						case 169:
						case 189:
						case 812:
						case 818:
						{
			    				objDataBaseClass.open();
			    				// These plans are keyed by plan, age and both terms, passed as
			    				// strings.
			    				_cursor = objDataBaseClass.getPensionDetail(mFile, nPLNO, xAge, xMterm, xPterm);									
			    				_count = _cursor.getCount();
			    				
			    				
			    				if (_count == 0) 
			    				{
			    					// will break at the end of switch
			    				} 
			    				else 
			    				{
			
			    					
			    					_cursor.moveToFirst();
			    					String[] column = new String[_cursor.getColumnCount()];
			    					
			    					for (int i = 0; i < column.length; i++) 
			    					{
			    						column[i] = _cursor.getString(i);
			    					}
			    					
			    					
			    					// Plan 818 reads its rate from column 1 and leaves slot 1
			    					// unset.
			    					if(xPLNO == 818)
			    					{
			    						factor1[0] = column[1];
			    					}
			    					else
			    					{
			    						factor1[0] = column[5];
			    				        factor1[1] = column[6];
			    					}
			    					
			    					
			    				}								
			    				
			    				break;
			    						 
						}
						
			
			         	
				         	default:
				         	{
				         		factor1[0] = "0";
				         		factor1[1] = "0";
				         		
				       		  	break;
				         	}
												 			
					  
	        		}
	           		
	   		}
	        	
	        	
	        	catch(Exception oException)
	        	{
	   	   		 	// Any failure, such as a non-numeric plan or term or a database error, is
	   	   		 	// shown to the user and yields "0".
	   	   		 	objFunctions.showMessage("Error",  oException.toString() + " - " + oException.getMessage() );
	   	   			factor1[0] = "0";
	   	   		 	factor1[1] = "0";
	   	   			
	           }
	        	
	        	
	        	finally
	         	{
	        		objDataBaseClass.close();
	         	}
	        	
	        	return factor1;
		}
	   
	    
	    

	    
	    /** 
		    ********************************************************
		    * NAME	: CalTRPrem                                   *
		    * RETURN: Term Rider Premium As Per TR Rate           *
		    ********************************************************
	    */
	    
	    String CalTRPrem(String nPLNO, String xAge, String xMterm, String xPterm, String xTRSA, String xPropAge)
	    {
	    	String rate = "";
	    	String trPrem = "";
	    	try
	    	{
	    		// An empty TR sum returns "0" at once, without querying.
	    		if (xTRSA.equals(""))
	    		{
	    			xTRSA = "0";
					return xTRSA;
	    		}
	    		
	    		
	    		objDataBaseClass.open();
	    		// Rate per thousand for this age and pair of terms. sqlEscapeString quotes each
	    		// value as an SQL string literal.
	    		_cursor = objDataBaseClass.getValue("select rate from TRRate where age = " + DatabaseUtils.sqlEscapeString(xAge) + " and mterm = " + DatabaseUtils.sqlEscapeString(xMterm) + " and pterm = " + DatabaseUtils.sqlEscapeString(xPterm));
	    		int xPLNO = Integer.parseInt(nPLNO);
	    		_count = _cursor.getCount();
	    		
	    		
	    		if (_count  != 0)
	    		{
	    			_cursor.moveToFirst();
	    			rate = _cursor.getString(0);
	    		}
	    		
	    		
	    		// Only the listed plans get a TR premium, computed as rate × SA / 1000; a rate of
	    		// 1.2 on 500000 gives 600. Any other plan returns "0".
	    		switch (xPLNO) 
	    		{
					case 147:
					case 148:
					case 169:
					case 812:
						case 818:{
						
						trPrem = objFunctions.cldcMain(objFunctions.cldcMain(rate, "*",xTRSA), "/", "1000");
						break;
						
					}
						
						
					
					default:{
						return "0";
					}
	    		
	    					
	    		}

	    	}
	    	catch(Exception oException)
	    	{
	    		// Any failure is shown to the user, and the result is "0", so the rider adds
	    		// nothing to the premium.
	    		objFunctions.showMessage("Error",  oException.toString() + " - " + oException.getMessage() );
	    		return "0";
	    	}
	    	finally
	    	{
	    		objDataBaseClass.close();
	        }
	    	
		    return trPrem;
	    }
	    
	    
	    
	    /** 
		    ********************************************************
		    * NAME	: Prem_After_Mode_Discount                    *
		    * PARAM	: 1. Plan No                                  *
		    *		: 2. Mode                                     *
		    * RETURN: Premium After Appluing Mode Discount        *
		    ********************************************************
	    */
	    
	    String Prem_After_Mode_Discount(String plno, String mode)
	    {
	    	String modeDiscount = "";
	    	
	    	try
	    	{
	    		// Plan "8" returns "" without querying, which the caller treats as no mode
	    		// discount.
	    		if (plno.equals("8"))
	    		{
	    			return modeDiscount;
	    		}
	    		
	    		modeDiscount = "";
	    		
        		objDataBaseClass.open();
        		// Reads the discount percentage for the plan and mode letter. The first row wins,
        		// and "" is returned when no row matches or a lookup error occurs.
        		_cursor = objDataBaseClass.getValue("select rate from mop where plno = " + DatabaseUtils.sqlEscapeString(plno) + " and mode = " + DatabaseUtils.sqlEscapeString(mode));
            	_count = _cursor.getCount();
            	
            	if (_count  != 0)
            	{
            		_cursor.moveToFirst();
            		modeDiscount = _cursor.getString(0);
            	}

            }
	    	catch(Exception oException)
        	{
        		objFunctions.showMessage("Error",  oException.toString() + " - " + oException.getMessage() );
        		modeDiscount = "";
        	}
        	
        	finally
        	{
        		objDataBaseClass.close();
        	}
	    	
           return modeDiscount;
	    }
	    
	    
	    
	    /** 
		    ********************************************************
		    * NAME	: Prem_After_SA_Discount                      *
		    * PARAM	: 1. Plan No                                  *
		    *		: 2. Basic SA                                 *
		    * RETURN: Premium After Appluing SA Rebatee           *
		    ********************************************************
	    */
	    
	    String Prem_After_SA_Discount(String plno, String basicSA, String field, String premium)
	    {
	       	String rate = "";
	       	// An empty SA is read as zero, and the SA is truncated to a whole number before band
	       	// matching.
	       	basicSA = basicSA.equals("") ? "0" : basicSA; 
	      	long saValue = (long)Double.parseDouble(basicSA);
	       	
	       	try
	       	{
	       		objDataBaseClass.open();
	       		// Picks the rebate whose minVal to maxVal band contains the SA, for the given
	       		// field code.
	       		_cursor = objDataBaseClass.getValue("select rate from sarebate where plno = " + DatabaseUtils.sqlEscapeString(plno) + " and minVal <= '" + saValue + "'"	+ "and maxVal >= '" + saValue + "'" 
	       		+ " and field4 = " + DatabaseUtils.sqlEscapeString(field) );		                    		                    	
	       		_count = _cursor.getCount();
	       		
	       		
	       		if (_count  != 0)
	       		{
	       			_cursor.moveToFirst();
	       			rate = _cursor.getString(0);
	       		}
	       	}
	       	catch(Exception oException)
	       	{
	       		objFunctions.showMessage("Error",  oException.toString() + " - " + oException.getMessage() );
	       		rate =  "0";
	       	}
	       	
	       	finally
	       	{
	       		objDataBaseClass.close();
	       	}
	       	
        	// Returns "" when no band matches, which the caller reads as no rebate, or "0" after
        	// an error.
        	return rate;
 	    }
	    
	    
	    
	    
	    /**
	     * Converts a yearly amount into a mode instalment: Y and G return it unchanged, H uses
	     * 6/12, Q 3/12, and M and S 1/12. Yearly 1200 gives 600, 300 and 100. An unlisted mode
	     * leaves the factor empty, and parseDouble then throws.
	     */
	    String Multiply_Prem_As_Per_Mode(String mode, String prem)
	    {
	    	String rtn = "";
	    	
	    	if (mode.equals("Y"))
	    	{
	    		rtn = "12.0";
	    	}
	    	
	    	if (mode.equals("H"))
	    	{
	    		rtn = "6.0";
	    	}
	    	
	    	if(mode.equals("Q")) 
	    	{
	    		rtn = "3.0";
	    	}
	    	
	    	
	    	if (mode.equals("M") || mode.equals("S"))
	    	{
	    		rtn = "1.0";
	    	}
	    	
	    	
	    	if (mode.equals("G") || mode.equals("Y"))
	    	{
	    		rtn = prem;
	    	}
	    	else
	    	{	
	    		rtn = String.valueOf(Double.parseDouble(prem) * Double.parseDouble(rtn) / 12);
	    	}
	    	
		    // Every mode's result is rounded to whole units, so callers may parse it as an
		    // integer.
		    return objFunctions.Round(rtn, 0);
    	}
	    
	    
	    String CalCritPrem(String nPLNO, String xAge, String xMterm, String xPterm, String xCIRSA)
	    {
	    	String rate = "";
	    	// Rates come from the fixed table cir_rate, keyed by age and both terms.
	    	String filename = "cir_rate";
	    	try
	    	{
	    		objDataBaseClass.open();
	    		_cursor = objDataBaseClass.getValue("select rate from " + filename + " where age = " + DatabaseUtils.sqlEscapeString(xAge) + " and mterm = " + DatabaseUtils.sqlEscapeString(xMterm) + " and pterm = " + DatabaseUtils.sqlEscapeString(xPterm));                    		                    	
	    		_count = _cursor.getCount();
	    		
	    		if (_count  == 0)
	    		{
	    			return rate;
	    		}
	    		   		
	    		_cursor.moveToFirst();
	    		// Rate per thousand: 3.5 on a CIR SA of 200000 gives 700.0. No matching row
	    		// returns "", and an error leaves the result at whatever was set before it.
	    		rate = String.valueOf(Double.parseDouble(_cursor.getString(0)) * Double.parseDouble(xCIRSA) / 1000);
	    		
	    		
	    	}
	    	catch(Exception oException)
	    	{
	    		objFunctions.showMessage("Error",  oException.toString() + " - " + oException.getMessage() );
	    	}
	    	
	    	finally
	    	{
	    		objDataBaseClass.close();
	    	}
	    	

	    	return rate;
	    }

	    /*********************************************************************************
	     * Pension Calculation                                                          *
	     * ******************************************************************************/
	    
	    public  String cNCO = "";
		public  String cAgeP = "";
		public  String cPenOpt1 = "";
		public  String txtMessage3 = "";
		public  String xMode = "";
		public 	String cError = "";
		
		public  String gAge = "";
		public boolean lNotRecDevice = false;
		public boolean zzzzzM = false;
		public boolean zzzzzU = false;
		public String BSTPrem="";
		public String commutationCalc = "";
		

		public String PensionCalc() 
		{
			// The premium text is saved into txtMessage1 before txtMessage is rebuilt for the
			// pension, and both are joined in the return value.
			txtMessage1 = txtMessage;
			
		
			String ratePlanNo = this.cPLNO;  
			String cPlNo = ratePlanNo;
			
			String xxAge = "";
		
			GlobalVariables.pensionResult = " ";
			
			// The pension age is cAgeP when given; for these deferred plans it is entry age
			// plus maturity term, e.g. 35 + 20 = 55; either is kept in gAge for the commutation.
			if (this.cAgeP.length() > 0) 
			{
				xxAge = this.cAgeP;
				this.gAge = xxAge;
			} 
			else 
			{
				if (ratePlanNo.equals("169") || ratePlanNo.equals("147") || ratePlanNo.equals("148") || ratePlanNo.equals("812") || ratePlanNo.equals("818")) 
				{
					xxAge = this.cAge;
					xxAge = objFunctions.Round(objFunctions.cldcMain(xxAge, "+", this.cMTerm), 0);
					this.gAge = xxAge;
				}
			}
				
			// The pension is always rated for four modes, in the order Y, H, Q, M.
			String xPenMode = "YHQM"; 
			String xxPterm ="";
			
			String xxNCO;
			
			
			// Uses the caller's cNCO unless it is empty or "0", or the plan is 169 or 818. In
			// those cases it uses xxNCO1 from CallPremCalc.
			if (cNCO.length() > 0 && cNCO.equalsIgnoreCase("0") == false && !cPLNO.equals("169") && !cPLNO.equals("818")) 
			{
				xxNCO = cNCO;
			}
			else
			{
				xxNCO = this.xxNCO1;
			}
			
		
	
			// For these plans the pension option is passed to SearchFactor in the paying-term
			// position.
			if (ratePlanNo.equals("189") || ratePlanNo.equals("811") || ratePlanNo.equals("812") || ratePlanNo.equals("818"))
			{
				if (this.cPenOpt1.length() > 0) 
				{
					xxPterm = this.cPenOpt1;
				} 
				else
				{
					xxPterm = "";
				}
			}
			
			// These plans are rated with plan 189's pension table, and their header lists the NCO
			// and the option.
			if (ratePlanNo.equals("169") || ratePlanNo.equals("147") || ratePlanNo.equals("148") || ratePlanNo.equals("812") || ratePlanNo.equals("818"))
			{
				ratePlanNo = "189";
				xxPterm = this.cPenOpt1;
				txtMessage = "\nNCO \t\t\t\t: " + _currencyFormate.format(Double.parseDouble(xxNCO)) +  "\nPension Opt.  : " + xxPterm + "\n\n>>>>>> Pension ";
			
				GlobalVariables.NCO = xxNCO;
				GlobalVariables.PensionOption = xxPterm;
			} 
			else 
			{
				if (this.cName.length() > 0) 
				{
					txtMessage = cName.trim() + " Your Pension under \n";
				}
				if (ratePlanNo.equals("189") || ratePlanNo.equals("811")) 
				{
					// The NCO plus tax is shown rounded: plan 189 uses
					// MyApplication.ServiceTax_pension and plan 811 MyApplication.ServiceTax.
					String xxNCOServiceTax;
					if(ratePlanNo.equals("189")){
						xxNCOServiceTax = objFunctions.Round(objFunctions.cldcMain(xxNCO, "+", objFunctions.cldcMain(objFunctions.cldcMain(xxNCO, "*", MyApplication.ServiceTax_pension), "+", "0")), 0);
					}
					else
					{
						 xxNCOServiceTax = objFunctions.Round(objFunctions.cldcMain(xxNCO, "+", objFunctions.cldcMain(objFunctions.cldcMain(xxNCO, "*", MyApplication.ServiceTax), "+", "0")), 0);
					}
					
					txtMessage = txtMessage +   "Plan : " + ratePlanNo + "\n" + "NCO : " + xxNCO + "\n" +  	"Prem. + S.Tax :" +  xxNCOServiceTax  + 	"\n"
					+ "Pension Option : " + xxPterm + "\n" + ">>>> Pension <<<<\n";
					
					GlobalVariables.plan_Num = ratePlanNo;
					GlobalVariables.NCO = xxNCO;
					GlobalVariables.NCOServiceTax = xxNCOServiceTax;
					GlobalVariables.PensionOption = xxPterm;
				} 
				else 
				{
					txtMessage = txtMessage
					+ "Plan \t\t\t\t: " + ratePlanNo + "\n" + "NCO \t\t\t\t: " + _currencyFormate.format(Double.parseDouble(xxNCO)) + "\n" + "Pension Opt.  : " + xxPterm + "\n\n" + ">>>> Pension ";
					
					GlobalVariables.plan_Num = ratePlanNo;
					GlobalVariables.NCO = xxNCO;
					GlobalVariables.PensionOption = xxPterm;
					
				}
			}
		
			// Rows 10 and 1 hold each mode's label and letter. Row 2 holds "1" to "4", passed to
			// SearchFactor in the maturity-term position, so each mode reads its own rate row.
			PremArray = new String[11][6];
		
			
			PremArray[10][0] = "Yearly \t\t : ";//Y
			PremArray[1][0] = "Y";
			PremArray[2][0] = "1";
			
			PremArray[10][1] = "Halfyearly\t : ";//H
			PremArray[1][1] = "H";
			PremArray[2][1] = "2";
			
			PremArray[10][2] = "Quarterly\t : ";//Q
			PremArray[1][2] = "Q";
			PremArray[2][2] = "3";
			
			PremArray[10][3] = "Monthly \t : ";//M
			PremArray[1][3] = "M";
			PremArray[2][3] = "4";
			
				
			if (cPlNo.equals("189")) 
			{
				GlobalVariables.pensionResult = GlobalVariables.pensionResult + "\n" +  "Pension Opt.  : " + xxPterm; 	
			}
			
			for (int k=0; k<xPenMode.length(); k++)
			{  
			
				String bMode = PremArray[1][k];
				// Each mode uses a fresh instance for the rate lookup; its constructor stores the
				// same context into the static field.
				PremCalc oPremCalc = new PremCalc(cn);
				pensionFactors = oPremCalc.SearchFactor(ratePlanNo, xxAge, PremArray[2][k], xxPterm, "", cBasicSA);
				PremArray[0][k] = pensionFactors[0];
				
				
				String mdpFactor;
				
				// Plans 812 and 818 use SearchMdpFactor818, which runs the same mdp1 query as
				// SearchMdpFactor.
				if (cPLNO.equals("818") || cPLNO.equals("812"))
				{
					mdpFactor = SearchMdpFactor818(ratePlanNo, bMode, xxNCO);
				}
				else
				{
					mdpFactor = SearchMdpFactor(ratePlanNo, bMode, xxNCO);
				}
				
				// A non-zero mdp factor is added to the base rate; otherwise the base rate is used
				// alone.
				if (mdpFactor.length() != 0 && ! mdpFactor.equals("0"))
				{
					PremArray[3][k] = mdpFactor;
					PremArray[4][k] = objFunctions.cldcMain(PremArray[0][k], "+", PremArray[3][k]);	
				}
				else
				{
					PremArray[3][k] = "0";
					PremArray[4][k] = PremArray[0][k]; 
				}
				
				String xYlyPen= "";
				String xYlyPen1 = ""; 
				 
				// Plans 147 and 148 apply the rate to xxNCO2 per 970, and other plans apply it to
				// the NCO per 1000. A rate of 70 on an NCO of 185000 gives 12950 yearly, and
				// Multiply_Prem_As_Per_Mode turns that into 6475 for H.
				if (cPlNo.equals("147") ||   cPlNo.equals("148"))
				{
					xYlyPen1 = Multiply_Prem_As_Per_Mode(bMode, objFunctions.cldcMain(objFunctions.cldcMain(PremArray[4][k], "*", xxNCO2), "/", "970"));
					 
				}
				else
				{
					if(cPlNo.equals("818"))
					{	
						 xYlyPen1 = Multiply_Prem_As_Per_Mode(bMode, objFunctions.cldcMain(objFunctions.cldcMain(PremArray[4][k], "*", xxNCO), "/", "1000"));
					}
					else
					{
						 
						 Log.e("My Pront ", "My bMode"+ bMode);
						 Log.e("My Pront ", "My xxNCO" + xxNCO);
						 Log.e("My Pront ", "My PremArray" + PremArray[4][k]);
						 
						 xYlyPen1 = Multiply_Prem_As_Per_Mode(bMode, objFunctions.cldcMain(objFunctions.cldcMain(PremArray[4][k], "*", xxNCO), "/", "1000"));
					}
				}
				
				xYlyPen = objFunctions.Round(xYlyPen1, 0);
				PremArray[5][k] = xYlyPen;
				txtMessage = txtMessage + "\n" + PremArray[10][k] + " " + _currencyFormate.format(Double.parseDouble(PremArray[5][k]));
				
				GlobalVariables.pensionResult = GlobalVariables.pensionResult + "\n" +  PremArray[10][k] + " " + _currencyFormate.format(Double.parseDouble(PremArray[5][k])); 
				
			} 
			
			
			
	
			// Only plan 818 gets the commutation section; for other plans commutationCalc keeps
			// its earlier value.
			if (cPlNo.equals("818"))
			{
		 		commutationCalc = CommutationCalc();
		 		
		 		
			}
			
			
			return txtMessage1 + txtMessage + commutationCalc + "\n";
		}
		 
		
		
		/**
		 * 
		 * After commutation calculation
		 * 
		 * 
		 */
		
		
		
		public String CommutationCalc() 
		{
			// Reads GlobalVariables.NCO and GlobalVariables.PensionOption, which PensionCalc
			// writes, so it must run after PensionCalc.
			GlobalVariables.cNCO = "";
			String ratePlanNo = this.cPLNO;  
			String cPlNo = ratePlanNo;
			
			
			txtMessage3 = "\n After Commutation Pension\n";
			String xPenMode = "YHQM"; 
			PremArray = new String[11][6];

			PremArray[10][0] = "Yearly \t\t : ";//Y
			PremArray[1][0] = "Y";
			PremArray[2][0] = "1";
			
			PremArray[10][1] = "Halfyearly\t : ";//H
			PremArray[1][1] = "H";
			PremArray[2][1] = "2";
			
			PremArray[10][2] = "Quarterly\t : ";//Q
			PremArray[1][2] = "Q";
			PremArray[2][2] = "3";
			
			PremArray[10][3] = "Monthly \t : ";//M
			PremArray[1][3] = "M";
			PremArray[2][3] = "4";
			
			String xxNCO = GlobalVariables.NCO;
			
			if (ratePlanNo.equals("169") || ratePlanNo.equals("147") || ratePlanNo.equals("148") || ratePlanNo.equals("812") || ratePlanNo.equals("818")) 
			{
				ratePlanNo = "189";
			} 
			
			// One third of the NCO is commuted and the rest pays the pension. 185000 / 3 ≈
			// 61666.67 is rounded for the commuted part, and the remainder is rounded again.
			cNCO  =  objFunctions.Round(objFunctions.cldcMain(xxNCO, "/", "3"), 0);
			
			GlobalVariables.cNCO  = cNCO;
			xxNCO =  objFunctions.Round(objFunctions.cldcMain(xxNCO, "-", cNCO), 0);
			
			GlobalVariables.AfterCNCO = xxNCO;
				
		
			for (int k=0; k<xPenMode.length(); k++)
			{  
			
				String bMode = PremArray[1][k];
				PremCalc oPremCalc = new PremCalc(cn);
				// Uses gAge, the pension age stored by PensionCalc, with the same term codes as
				// PensionCalc.
				pensionFactors = oPremCalc.SearchFactor(ratePlanNo, gAge, PremArray[2][k], GlobalVariables.PensionOption, "", cBasicSA);
				
				PremArray[0][k] = pensionFactors[0];
				
				
				String mdpFactor;
				
				if (cPLNO.equals("818") || cPLNO.equals("812"))
				{
					mdpFactor = SearchMdpFactor818(ratePlanNo, bMode, xxNCO);
				}
				else
				{
					mdpFactor = SearchMdpFactor(ratePlanNo, bMode, xxNCO);
				}
				
				if (mdpFactor.length() != 0 && ! mdpFactor.equals("0"))
				{
					PremArray[3][k] = mdpFactor;
					PremArray[4][k] = objFunctions.cldcMain(PremArray[0][k], "+", PremArray[3][k]);	
				}
				else
				{
					PremArray[3][k] = "0";
					PremArray[4][k] = PremArray[0][k]; 
				}
				
				String xYlyPen= "";
				String xYlyPen1 = ""; 
				 
				if (cPlNo.equals("147") ||   cPlNo.equals("148"))
				{
					xYlyPen1 = Multiply_Prem_As_Per_Mode(bMode, objFunctions.cldcMain(objFunctions.cldcMain(PremArray[4][k], "*", xxNCO2), "/", "970"));
					 
				}
				else
				{
					if(cPlNo.equals("818"))
					{	
						 xYlyPen1 = Multiply_Prem_As_Per_Mode(bMode, objFunctions.cldcMain(objFunctions.cldcMain(PremArray[4][k], "*", xxNCO), "/", "1000"));
					}
					else
					{
						 
						 xYlyPen1 = Multiply_Prem_As_Per_Mode(bMode, objFunctions.cldcMain(objFunctions.cldcMain(PremArray[4][k], "*", xxNCO), "/", "1000"));
					}
				}
				
				xYlyPen = objFunctions.Round(xYlyPen1, 0);
				PremArray[5][k] = xYlyPen;
				txtMessage3 = txtMessage3 + "\n" + PremArray[10][k] + " " + _currencyFormate.format(Double.parseDouble(PremArray[5][k]));	
				// Appends to the global text, which this method does not clear, so repeated calls
				// add further lines.
				GlobalVariables.CommutatioinpensionResult = GlobalVariables.CommutatioinpensionResult + "\n" +  PremArray[10][k] + " " + _currencyFormate.format(Double.parseDouble(PremArray[5][k])); 
				
			}
			 
			return  txtMessage3;
		}
		
		
		/**
		 * Returns the mdp1 rate whose minVal to maxVal band contains the NCO for this plan and
		 * mode, or "" when no band matches or an error occurs.
		 */
		private String SearchMdpFactor(String plno, String mode, String nco)
		{
			String factor = "";
			DataBaseClass objDataBaseClass = new DataBaseClass(cn);	
			
			try
			{
				objDataBaseClass.open();
				_cursor = objDataBaseClass.getValue("select rate from mdp1 where plno = " + DatabaseUtils.sqlEscapeString(plno) + " and mode = " + DatabaseUtils.sqlEscapeString(mode) 
														+ " and minVal <= " + DatabaseUtils.sqlEscapeString(nco) + " and maxVal >= " + DatabaseUtils.sqlEscapeString(nco)   );
				_count = _cursor.getCount();
	        	
	        	
				if (_count == 0) 
				{
					return factor;
				}
				
				_cursor.moveToFirst();
				factor = _cursor.getString(0);
			}
        	
			catch(Exception oException)
        	{
        		objFunctions.showMessage("Error",  oException.toString() + " - " + oException.getMessage() );
        		
        	}
        	finally
        	{
        		objDataBaseClass.close();
        	}
			
		  	return factor;
		}
		
		
		/**
		 * Runs the same mdp1 query as SearchMdpFactor and gives the same "" result when no band
		 * matches or an error occurs.
		 */
		private String SearchMdpFactor818(String plno, String mode, String nco)
		{
				String factor = "";
				DataBaseClass objDataBaseClass = new DataBaseClass(cn);	
			
				try
				{
					objDataBaseClass.open();
					_cursor = objDataBaseClass.getValue("select rate from mdp1 where plno = " + DatabaseUtils.sqlEscapeString(plno) + " and mode = " + DatabaseUtils.sqlEscapeString(mode) 
															+ " and minVal <= " + DatabaseUtils.sqlEscapeString(nco) + " and maxVal >= " + DatabaseUtils.sqlEscapeString(nco)   );
					_count = _cursor.getCount();
		        	
		        	
					if (_count == 0) 
					{
				
						return factor;
					}
				
					_cursor.moveToFirst();
					factor = _cursor.getString(0);
					
				}
	        	
				catch(Exception oException)
	        	{
	        		objFunctions.showMessage("Error",  oException.toString() + " - " + oException.getMessage() );
	        		
	        	}
	        	finally
	        	{
	        		objDataBaseClass.close();
	        	}
			 
			  	return factor;
		}
	
		
}

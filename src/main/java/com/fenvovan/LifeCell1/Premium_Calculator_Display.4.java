package com.fenvovan.LifeCell1;
import android.app.Activity;
import java.sql.Date;

public class Premium_Calculator_Display extends Activity {
	public static int PLAN = 0;
	public double yearlyprem, waiverofprem, cdb_prem; 
	public int PropAge;
	public double PremForComm;
	private Functions objFunctions;
	public int age;
	public String type_122;
	private String md;
	public int  _pensionOption ,MODE;
	public long critsa;
	public double PTerm;
	public double Mterm = 0;
	public double BasicPrem, stAmount = 0;
	public double SinglePremWithoutSt = 0;
	public double Premium, allprem = 0;
	public double cdb_sa = 0;
	public double critprem = 0;
	public Boolean gwcritrider = false;
	public Boolean gwpwb = false;
	public double dabprem = 0;
	public double trprem = 0;
	public long SA;
	public String txtpensionmessage;
	public String Mode = "Y";	
	public Date RiskDate = new Date(year, month, day);
	
	public  boolean flgst= false ;
	
	public void CalAllPrem() {
		try {
			if ((SA == 0) || (Mode.length() == 0) ) {
				switch (PLAN) {
				case 122:
					break;				
				case 147:	
				case 148:					
					if (Premium > 0)
						return;
					break;					
				case 161:	
					break;
				default:
					return;
				}
			}
			Mode=GetMode(Mode,false);
			switch(PLAN) {
			case 5:
				Mterm = 80-age;
				break;
			case 122:
				switch(Integer. parseInt(type_122))
				{
				case 1:case 2:
					RiskDate = new Date(2000,06,30);
					break;
				case 3:case 4:
					RiskDate = new Date(2000,07,01);
					break;
				}
				break;
			}
			if (PLAN!=43) {
				if ((PTerm == 1) || (Mode.toUpperCase().equals("G")) || (Mode.toUpperCase().equals("SINGLE"))) {
				PTerm=1; 
				Mode="G"; }
			}
			calcprem();
			if (cdb_sa !=0) {
				cdb_prem = cdb_sa*0.0025;
				yearlyprem += cdb_prem;
				cdb_prem = Multiply_Prem_AsPer_Mode(cdb_prem,flgst);
			}
			if (gwcritrider && critsa > 0) {
				CalcCritPrem();
			}
			if (PLAN==809) {
				PremForComm  = BasicPrem;
				stAmount =(BasicPrem * Double.valueOf(MyApplication.ServiceTax));
				BasicPrem += (BasicPrem * Double.valueOf(MyApplication.ServiceTax));
			}
			if (PLAN==813) {
				PremForComm  = BasicPrem;
				stAmount =(double)(BasicPrem * (Double.valueOf(MyApplication.ServiceTax)));
				BasicPrem += (BasicPrem * Double.valueOf(MyApplication.ServiceTax));
			}
			if (PLAN==828) {
					double Yearly_stax = 93.8069,Half_Yearly_stax = 91.7045,Quarterly_stax = 90.6767,Monthly_stax = 90.0000;
					double sTax_Yearly_Premium	=SA,	sTax_Monthly_Premium=SA,sTax_HalfYearly_Premium=SA,sTax_Quarterly_Premium=SA;
					SinglePremWithoutSt=SA;
					MODE=_pensionOption;					
					if (MODE==1) { //all
						md = "ALL";
						sTax_Yearly_Premium = (SA*Yearly_stax)/1000;
						sTax_HalfYearly_Premium = (SA*Half_Yearly_stax)/1000;
						sTax_Quarterly_Premium = (SA*Quarterly_stax)/1000;
						sTax_Monthly_Premium = (SA*Monthly_stax)/1000;
						if(sTax_Yearly_Premium>60000)
							txtpensionmessage = "  Yly pension  : 60,000 " + "(" + Round_Off(sTax_Yearly_Premium)+")";
						else
							txtpensionmessage = "  Yly pension  :" + Round_Off(sTax_Yearly_Premium);
						if((sTax_HalfYearly_Premium/2)>30000)
							txtpensionmessage 	+= "\n  Hly  : 30,000 " + "(" + Round_Off((sTax_HalfYearly_Premium/2))+")";
						else
							txtpensionmessage += "\n  Hly  :" + Round_Off((sTax_HalfYearly_Premium/2));
						if((sTax_Quarterly_Premium/4)>15000)
							txtpensionmessage	+= "\n  Qly  : 15,000 " + "(" + Round_Off((sTax_Quarterly_Premium/4))+")";
						else
							txtpensionmessage	+= "\n  Qly  :" + Round_Off((sTax_Quarterly_Premium/4));
						if((sTax_Monthly_Premium/12)>5000)
							txtpensionmessage	+= "\n  Mly  : 5,000 " + "(" + Round_Off((sTax_Monthly_Premium/12))+")";
						else									
							txtpensionmessage	+= "\n  Mly  :" + Round_Off((sTax_Monthly_Premium/12));
					}
					else if (MODE==2) { //Yearly
						md = "Y";						
						sTax_Yearly_Premium = (SA*Yearly_stax)/1000;
						if(sTax_Yearly_Premium>60000)
							txtpensionmessage = "  Yearly pension  : 60,000 " + "(" + Round_Off(sTax_Yearly_Premium)+")";
						else
							txtpensionmessage = "  Yearly pension  :" + Round_Off(sTax_Yearly_Premium);
					}
					else if (MODE==3) { //H-Yearly
						md = "H";	
						sTax_HalfYearly_Premium = (SA*Half_Yearly_stax)/1000;
						if((sTax_HalfYearly_Premium/2)>30000)
							txtpensionmessage	= "\n  Half Yearly  : 30,000 " + "(" + Round_Off((sTax_HalfYearly_Premium/2))+ ")";
						else
							txtpensionmessage	= "\n  Half Yearly  :" + Round_Off((sTax_HalfYearly_Premium/2));
					}
					else if (MODE==4) { //Quarterly
						md = "Q";	
						sTax_Quarterly_Premium = (SA*Quarterly_stax)/1000;
						if((sTax_Quarterly_Premium/4)>15000)
							txtpensionmessage	= "\n  Quarterly  : 15,000 " + "(" + Round_Off((sTax_Quarterly_Premium/4))+")";
						else
							txtpensionmessage	= "\n  Quarterly  :" + Round_Off((sTax_Quarterly_Premium/4));
					}
					else if (MODE==5) { //Monthly
						md = "M";						
						sTax_Monthly_Premium = (SA*Monthly_stax)/1000;
						if((sTax_Monthly_Premium/12)>5000)
							txtpensionmessage	= "\n  Monthly  : 5,000 " + "(" + Round_Off((sTax_Monthly_Premium/12))+")";
						else
							txtpensionmessage	= "\n  Monthly  :" + Round_Off((sTax_Monthly_Premium/12));
					}
					txtpensionmessage += "\n\n  *  Pension will receive up to Death  \n  *  After Death Nominee will get";
					BasicPrem = SA + (SA*Double.valueOf(MyApplication.ServiceTax));
			}
			allprem = BasicPrem + dabprem + critprem + trprem + cdb_prem;
			allprem=Round_Off(allprem);
			if (PLAN==807) {
				allprem=Round_Off(allprem);
				stAmount =(double)(allprem * (Double.valueOf(MyApplication.ServiceTax)));
				allprem += (allprem * Double.valueOf(MyApplication.ServiceTax));
			}
			yearlyprem = YlyPrem(Mode, allprem);

		} catch (Exception e) {
			objFunctions.showMessage( "Error 9",e.toString()+" - "+e.getMessage()) ;
		}
	}



	public double PremWaiver159() {

		try {
			int wAge;
			double WaiwPrem = 0;
			double Disc=0;
			String qq;
			if (gwpwb) {
				if (Mode.equalsIgnoreCase("Y")|| Mode.equalsIgnoreCase("YEARLY")) {
					Disc=2;
				}
				else if (Mode.equalsIgnoreCase("H")	|| Mode.equalsIgnoreCase("HALF YEARLY")) {
					Disc=1;
				}
				else if (Mode.equalsIgnoreCase("M")	|| Mode.equalsIgnoreCase("MONTHLY")) {
					Disc=-5;
					if (PLAN==832 || PLAN==834 )
						Disc=0;
				}
				double pylyPrem =YlyPrem(Mode,BasicPrem+dabprem);
				switch (PLAN) {
				case 50: case 41:
					if (PLAN==41)
					wAge = 21;
					else
						wAge = 18;
					if (Mode.equalsIgnoreCase("Y")|| Mode.equalsIgnoreCase("YEARLY")) {
						Disc=1.5;
					}
					else {
						Disc=0;
					}
					qq = "def_yrs = " + (wAge - age) + " and age1 <= "+ PropAge+ " and age2 >= " + PropAge;
					WaiwPrem = Double.valueOf(GetValue("WAIVER","Prem",qq,"","","Prem"));
					WaiwPrem = WaiwPrem -((WaiwPrem * Disc) /100);
					WaiwPrem = (pylyPrem*WaiwPrem)/100;
					break;
				case 102: 
					if (Mode.equalsIgnoreCase("Y")|| Mode.equalsIgnoreCase("YEARLY")) {
						Disc=3;
					}
					else if (Mode.equalsIgnoreCase("H")	|| Mode.equalsIgnoreCase("HALF YEARLY")) {
						Disc=1.5;
					}
					else if (Mode.equalsIgnoreCase("M")	|| Mode.equalsIgnoreCase("MONTHLY")) {
						Disc=-5;
					}
					else {
						Disc = 0;
					} 
					qq = "def_yrs = " + (18 - age) + " and age1 <= "+ PropAge + " and age2 >= "+ PropAge;
					WaiwPrem = Double.valueOf(GetValue("WAIVER","Prem",qq,"","","Prem"));
					WaiwPrem = WaiwPrem -((WaiwPrem * Disc) /100);
					WaiwPrem = (pylyPrem*WaiwPrem)/100;	
					break;
				case 113: case 159:
					qq = "def_yrs = " + (18 - age) + " and age1 <= "+ PropAge + " and age2 >= "+ PropAge+ " and plan ="+PLAN;
					WaiwPrem = Double.valueOf(GetValue("WAIV113","Prem",qq,"","","Prem"));
					WaiwPrem = WaiwPrem -((WaiwPrem * Disc) /100);
					WaiwPrem = (pylyPrem*WaiwPrem)/100;
					break;
				case 832:
					qq = "def_yrs = " + (25 - age) + " and age1 <= "+ GlobalVariables.ageSpouse+ " and age2 >= "+ GlobalVariables.ageSpouse+ " and plan ="+PLAN;
					WaiwPrem = Double.valueOf(GetValue("WAIV113","Prem",qq,"","","Prem"));
					WaiwPrem = WaiwPrem -((WaiwPrem * Disc) /100);
					WaiwPrem = (pylyPrem*WaiwPrem)/100;
					break;
				case 834:
					qq = "def_yrs = " + (20 - age) + " and age1 <= "+ GlobalVariables.ageSpouse+ " and age2 >= "+ GlobalVariables.ageSpouse+ " and plan = 832";
					WaiwPrem = Double.valueOf(GetValue("WAIV113","Prem",qq,"","","Prem"));
					WaiwPrem = WaiwPrem -((WaiwPrem * Disc) /100);
					WaiwPrem = (pylyPrem*WaiwPrem)/100;
					break;
				case 109: 
					wAge = 20;
					qq = "def_yrs = " + (wAge - age) + " and age1 <= "+ PropAge+ " and age2 >= " + PropAge;
					WaiwPrem = Double.valueOf(GetValue("WAIVER","Prem",qq,"","","Prem"));
					WaiwPrem = (pylyPrem*WaiwPrem)/100;
					break;
				} 
				if (!Mode.toUpperCase().equals("G"))
					WaiwPrem = Months2Add(Mode) * WaiwPrem / 12;
				else 
					WaiwPrem = 0;
				
			}
			waiverofprem = WaiwPrem;
			return waiverofprem;
		} catch (Exception e) {
			objFunctions.showMessage( "Error 8", e.toString()+" - "+e.getMessage()) ;
		}
		return 0;
	}

}

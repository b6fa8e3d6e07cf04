package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.SharedPreferences;
import java.sql.Date;

// Premium calculations for plans, modes, critical illness and waiver of premium.
public class Premium_Calculator_Display extends Activity
{
	/**
	 * For Premium Calculation
	 */
	public long SA;
	private Functions objFunctions;
	private SharedPreferences sp;
	public static int _isCalCir=0;
	public static int PLAN=0;
	public double PTerm,Mterm=0,BasicPrem,premWithoutST=0;
	public int PropAge;
	private double ServiceTaxPremium;
	public double aterm=0,critprem=0,dabprem=0,waiverofprem,trprem=0;
	public long critsa;
	public Boolean VRS=false,flg149DAB=false,gwpwb=false;
	public String Mode="Y";
	public int age;
	public Date d,RiskDate = new Date(year,month,day); 
	public boolean flgst=false;
	public double SglPremWoTax = 0;
	public double prem132()
	{
		double Rtn = 0.0;
		try 
		{
			Rtn = 0.0;
			double Prem = 0.0;
			double Factor = 0.0;
			
			switch (PLAN)
			{
			case 132:
				if(PTerm==5)
					Factor = 964;
				else
					Factor = 902;
		
				// SA is a long, so SA / 1000 truncates before the factor applies. For example, SA
				// 100000 with PTerm 5 gives 964 * 100 = 96400; only the part above 25000 gets a 2%
				// rebate, so 96400 - 71400 * 0.02 = 94972.
				Prem = (double)(Factor * (SA / 1000));
	
				if (Prem > 25000)
				{
					Prem = Prem - ((Prem - 25000) * 0.02);
				}
				Rtn = Prem;
				break;
			
			// Plans 141, 142 and 158 share the same slab rebates; only the per-thousand factor
			// differs by plan and Mterm.
			case 141: case 142: case 158:
	
				switch (PLAN)
				{
				case 141: case 142:
					if(Mterm==5)
						Factor = 952;
					else
						Factor = 863 ;
					 break;
					 
				case 158:
					if(Mterm==5)
						Factor = 985;
					else
						Factor = 923;
					
					break;
				}
				
				Prem =  Factor * (SA / 1000);
	
				// bprem is taken from the premium before any slab rebate, so the later VRS or age
				// rebate works on the unreduced excess over 25000.
				double bprem=Prem-25000;
				
				if (Prem >= 25000 && Prem <= 50000)
				{
					Prem = Prem - ((Prem - 25000) * 0.01);
				}
	
				if (Prem >= 50001 && Prem <= 200000)
				{
					// The 250 is the full 1% rebate on the 25000 to 50000 slab, so the rebates add
					// up across slabs.
					Prem = Prem - 250 - ((Prem - 50000) * 0.015);            
				}
	
				if (Prem > 200000)
				{
					// 2250 is the full 1.5% rebate on the 50000 to 200000 slab, added to the 250
					// from the first slab. For example, Prem 300000 becomes 300000 - 2500 - 2000 =
					// 295500.
					Prem = Prem - 250 - 2250 - ((Prem - 200000) * 0.02);
				}
				// This extra 0.5% on the excess over 25000 applies on top of the slab rebates, and
				// only when bprem is positive.
				if (VRS || age>60)
				{
					if(bprem>0)
					{
						Prem=Prem-(0.005*bprem);
					}
					
				}
				Rtn = Prem;
				
	            break;
			case 143:
				Prem = 961 * (SA / 1000);
	
				if (Prem >= 25000 && Prem <= 50000)
				{
					Prem = Prem - ((Prem - 25000) * 0.01);
				}
	
				if (Prem >= 50001 && Prem <= 200000)
				{
					Prem = Prem - 250 - ((Prem - 50000) * 0.015);            
				}
	
				if (Prem > 200000)
				{
					Prem = Prem - 250 - 2250 - ((Prem - 200000) * 0.02);
				}
				Rtn = Prem;
				
				 break;
				
			}
		}
		catch (Exception Ex)
		{
			objFunctions.showMessage("Error 1", Ex.toString() + " - " + Ex.getMessage());
			Rtn = 0.0;
		}
		return Rtn;
	}
	public String getmode(String mode)
	{
		if (mode.equalsIgnoreCase("YEARLY") || mode.equalsIgnoreCase("YLY") || mode.equalsIgnoreCase("Y"))
			mode = "Y";
		else if (mode.equalsIgnoreCase("HALF YEARLY") || mode.equalsIgnoreCase("HLY") || mode.equalsIgnoreCase("H"))
			mode = "H";
		else if (mode.equalsIgnoreCase("QUARTERLY") || mode.equalsIgnoreCase("QLY") || mode.equalsIgnoreCase("Q"))
			mode = "Q";
		else if (mode.equalsIgnoreCase("SINGLE") || mode.equalsIgnoreCase("SNGL") || mode.equalsIgnoreCase("SGL"))
			mode = "S";
		else if (mode.equalsIgnoreCase("MONTHLY") || mode.equalsIgnoreCase("MLY") || mode.equalsIgnoreCase("M"))
			mode = "M";
		
		return mode;
	}
	public double Min_Prem(double prem)
	{
		double Rtn=0;
		try 
		{
			double nPrem=prem;
			
			// A zero or negative prem is returned unchanged; no minimum is applied.
			if(prem>0)
			{
				d = new Date(1999,1,15);
				@SuppressWarnings("deprecation")
				Date d1 = new Date(2004,6,1);
				
				// The first minimum-premium table applies only when RiskDate falls from d
				// (inclusive) to d1 (exclusive), and never to plan 116.
				if(RiskDate.compareTo(d)>=0 && RiskDate.compareTo(d1)<0 && PLAN!=116)
				{
					// This lowercases the shared Mode field itself, not a copy, so later callers
					// see the lowercase value. The comparisons below expect lowercase.
					Mode = Mode.toLowerCase();
					
					if (Mode.equals("m") || Mode.equals("s") || Mode.equals("sss"))
                    { 
                         if (prem < 50) 
                             nPrem = 50; 
                    } 
                    else if (Mode.equals("q") || Mode.equals("quarterly"))
                    { 
                         if (prem < 200) 
                             nPrem = 200; 
                    } 
                    else if (Mode.equals("h")|| Mode.equals("half yearly"))
                    { 
                         if (prem < 400)
                        	 nPrem = 400; 
                    } 
                    else if (Mode.equals("y")|| Mode.equals("yearly"))
                    { 
                         if (prem < 800)
                        	 nPrem = 800; 
                    }
				}
				
				d = new Date(2004,6,1);
				
				// From d onward the higher minimums replace the earlier ones. Both checks compare
				// against the original prem, so only one floor can take effect.
				if (RiskDate.compareTo(d)>=0)
                { 
					Mode = Mode.toLowerCase();
                     if (Mode.equals("m") || Mode.equals("s") || Mode.equals("sss"))
                    { 
                         if (prem < 75) 
                        	 nPrem = 75; 
                    } 
                    else if (Mode.equals("q") || Mode.equals("quarterly"))
                    { 
                         if (prem < 300) 
                        	 nPrem = 300; 
                    } 
                    else if (Mode.equals("h")|| Mode.equals("half yearly"))
                    { 
                         if (prem < 600) 
                        	 nPrem = 600; 
                    } 
                    else if (Mode.equals("y")|| Mode.equals("yearly"))
                    { 
                         if (prem < 1200) 
                        	 nPrem = 1200; 
                    } 
                }
			}
			
			sp.getBoolean("ActualPremium",true);
			
			Rtn = nPrem;
		}
		catch (Exception Ex)
		{
			objFunctions.showMessage("Error 2", Ex.toString() + " - " + Ex.getMessage());
			Rtn = 0.0;
		}
		
		return Rtn;
	}
	public double Multiply_Prem(double prem)
	{
		double Rtn = 0.0;
		try 
		{
			// flg149DAB is a one-shot flag. It passes prem through unscaled once and then clears
			// itself, so the next call scales normally.
			if(!flg149DAB)
			{
				switch (PLAN)
				{
				case 165:
					Rtn = prem;
					break;
				case 831:
					Rtn = prem*(SA / 1000);
					// For these plans the scaled value is also kept in BasicPrem, which
					// CalWaiverofPremium uses later as its base.
					BasicPrem = Rtn;
					break;
				case 821:
					Rtn = prem*(SA / 1000);
					BasicPrem = Rtn;
					break;
					
				case 820:
				case 822:
				case 823:
				case 814:
				case 815:
				case 826:
				case 827:
				case 830:
				case 832:
				case 833:
				case 834:
				case 836:
				case 841:
				case 837:
				case 838:
					Rtn = prem*(SA / 1000);
					BasicPrem = Rtn;
					break;
					
				default:
					Rtn = prem*(SA / 1000);
					break;
				}
			}
			else
			{
				flg149DAB=false;
				Rtn = prem;
			}
		}
		catch (Exception Ex)
		{
			objFunctions.showMessage("Error 3", Ex.toString() + " - " + Ex.getMessage());
			Rtn = 0.0;
		}
	
	
		return Rtn;
    }

	public double Multiply_Prem_AsPer_Mode(double Prem,boolean flgSt)
    {
		double rtn=0;
		
        /* Multiple with months to add & then dividing by 12 where 
         Annual/Yearly Prem. will be there*/
		
        try 
        {
        	if (Mode.toUpperCase().equals("G") || Mode.toUpperCase().equals("SINGLE"))
            {
        		rtn=Prem;
        		
        		if (rtn != 0 || rtn != 0)
                {
                    SglPremWoTax = rtn;
                }
            }
            else
            {
            	// The annual premium is scaled to the instalment using the number of months
            	// returned by Months2Add for the mode.
            	rtn=Prem*Months2Add(Mode)/12;
                
                // Plan 832 keeps the unrounded instalment; every other plan is rounded before tax
                // is added.
                if (PLAN==832)
                {
                    if ((rtn != 0 || rtn != 0) && (premWithoutST <= 0))
                    {
                    	premWithoutST = rtn;
                    }
                }
                else
                {
                   rtn=Round_Off(rtn);
                }
            }
        	
        	// premWithoutST holds the first nonzero pre-tax premium and is not overwritten while
        	// it is positive. Reset it to zero or below before a fresh calculation.
        	if ((rtn != 0 || rtn != 0) && (premWithoutST <= 0))
            {
            	premWithoutST = rtn;
            }
        	
            switch (PLAN)
            {
            case 832:
            case 826:
            case 827:
            case 830:
            case 831:
            case 841:
            case 833:	
            case 834:
            case 838:
            case 836:
            case 837:
            case 814:
            case 815:
            case 817:
            case 812: 
            case 818:
            case 820:
            case 821:
            	// The choice between ServiceTax and ServiceTax2 depends on the flgst field. The
            	// rate strings are parsed here, so a non-numeric value ends up in the catch block
            	// and the result is 0.
            	if(!flgst)
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTax);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
            	else
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTax2);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
               break;
               
            case 816:
            	// Plan 816 rounds the premium passed in, not the mode-scaled value, so its result
            	// is not scaled by mode.
            	rtn=Round_Off(Prem);
            	if(!flgst)
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTax);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
            	else
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTax2);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
               break;
                
            case 822:
            case 823:
                // Both branches use the same term-insurance rate for 822 and 823.
                if (!flgst)
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTaxTermInsu);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
            	else
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTaxTermInsu);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
           
                break;
            }
        }
		catch (Exception Ex)
		{
			objFunctions.showMessage("Error 4", Ex.toString() + " - " + Ex.getMessage());
			rtn = 0.0;
		}
		return rtn;
	}
	public double Multiply_Prem_AsPer_ModeSubSeqYear(double Prem)
	{
		double rtn;
		/* Multiple with months to add & then dividing by 12 where 
        Annual/Yearly Prem. will be there*/
		try 
		{
			if (Mode.toUpperCase().equals("G") || Mode.toUpperCase().equals("SINGLE"))
				rtn = Prem;
			else
				rtn = Prem * Months2Add(Mode) / 12;
			
			switch (PLAN)
			{
			case 814:
			case 815:
			case 817:
			case 820:
			case 821:
				
				// Subsequent-year premiums always use ServiceTax2 for these plans, with no
				// rounding.
				ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTax2);            		
				rtn=rtn+ServiceTaxPremium;
				break;
				
			case 822:
			case 823:
				ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTaxTermInsu);            		
				rtn=rtn+ServiceTaxPremium;
				break;
			}
		}
		catch (Exception Ex)
		{
			objFunctions.showMessage("Error 5", Ex.toString() + " - " + Ex.getMessage());
			rtn = 0.0;
		}
		return rtn;
	}
	
	public double CalcCritPrem()
	{
		double ratex;
		String qq;
		double Rtn=0;
		double Disc=0;
		
		try
		{
            // Mode is uppercased in place, and this also changes the shared field for later calls.
            Mode=Mode.toUpperCase();

            if (PLAN==178 && PTerm==6)
            {

                 // Age is raised to at least 20 for plan 178 and to at least 21 otherwise before
                 // the rate lookup.
                 qq = "Age=" + (age < 20 ? 20 : age) + " and aterm=" + aterm + " and pterm=" + PTerm;
                 ratex = Double.valueOf(GetValue("cir178_6","Rate",qq, "", "","Rate"));
            }
            else if (PLAN==178)
            {
                qq = "Age=" + (age < 20 ? 20 : age) + " and mterm=" + aterm + " and pterm=" + PTerm;
                ratex = Double.valueOf(GetValue("cir_rate", "Rate", qq, "", "", "Rate"));
            }
            else
            {
                qq = "Age=" + (age < 21 ? 21 : age) + " and mterm=" + Mterm + " and pterm=" + PTerm;

                ratex = Double.valueOf(GetValue("cir_rate", "Rate", qq, "", "", "Rate"));
            }

            Disc = 0;

            // Disc is a percentage: yearly gets 2% off, half-yearly 1% off and monthly a 5%
            // loading, because of the negative sign. For example, rate 10 on a yearly mode gives
            // 9.8.
            if (Mode.equals("Y")||Mode.equals("YEARLY"))
                Disc = 2;
            else if (Mode.equals("H")||Mode.equals("HALF YEARLY"))
                Disc = 1;
            else if (Mode.equals("M")||Mode.equals("MONTHLY"))
                Disc = -5;

            critprem = ratex - (ratex * Disc / 100);

            // In single mode the discount depends on SA instead of mode: 0.25% from 100000 to
            // 199999 and 0.5% from 200000 up.
            if (Mode.equals("G")||Mode.equals("SINGLE"))
            {
                Disc = 0;
                if ((SA >= 100000) && (SA <= 199999))
                    Disc = 0.25;
                if (SA >= 200000)
                    Disc = 0.5;

                critprem = ratex - (ratex * Disc / 100);
            }

            // The rate is per thousand of critsa. For example, 9.8 * 200000 / 1000 = 1960.
            critprem =critsa*critprem/1000;
            if (Mode.toUpperCase().equals("G") || Mode.toUpperCase().equals("SINGLE"))
            {

                critprem = YlyPrem(Mode, critprem);

            }
            else
                critprem = critprem * Months2Add(Mode) / 12;

            if (ratex==0)
                critprem = 0;
            

            if (critprem!=0)
            {
                // _isCalCir is static, so it counts nonzero critical-illness results across all
                // instances until something resets it.
                _isCalCir = _isCalCir + 1;
            }

            Rtn=(double)critprem;
		}
		
		catch (Exception ex)
		{
			objFunctions.showMessage("Error 6", 
					ex.toString() + " - " + ex.getMessage());
			Rtn = 0;
		}
		
		return Rtn;
	}
	
	
	public double CalWaiverofPremium()
    {
        String qq="";
        double Rtn=0;

        Double ratex=0.0, Pwbprem=0.0;

        try
        {

            // The waiver is computed only when gwpwb is set and the mode is not G; otherwise it is
            // 0.
            if ( gwpwb && !Mode.toUpperCase().equals("G"))
            {

                switch (PLAN)
                {
                    case 178:
                        if (critsa!=0 && age>=18) 
                        {
                            qq = "Age='" + (age < 20 ? 20 : age) + "' and mterm='" + aterm + "' and term='" + PTerm + "'";
                            ratex = Double.valueOf(GetValue("cir_PWb","Rate",qq, "", "","Rate"));
                        }
                        else 
                        {
                            qq = "def_yrs = '" + PTerm + "'" + "  and age1 <= " + PropAge + " and age2 >= " + PropAge;
                            ratex = Double.valueOf(GetValue("PWB178_M","Prem",qq, "", "","Prem"));
                        }

                        // For plans 178, 184 and 185 the mode discount is applied to the rate; the
                        // default case uses the looked-up rate as it stands.
                        Pwbprem = Prem_After_ModeDiscount(ratex);
                        ratex = Pwbprem;

                        break;

                    case 184:
                    case 185:

                        qq = "term=" + PTerm + "  and age1 <= " + PropAge + " and age2 >= " + PropAge;
                        Pwbprem = Double.valueOf(GetValue("WAIV1845","Prem",qq, "", "","Prem"));
                        Pwbprem = Prem_After_ModeDiscount(Pwbprem);
                        ratex = Pwbprem;

                        break;

                    default:

                        qq = "Age=" + (age < 21 ? "21" : String.valueOf( age)) + " and mterm=" + String.valueOf(Mterm) + " and term=" + String.valueOf(PTerm) ;
                        ratex = Double.valueOf(GetValue("cir_PWb","Rate",qq, "", "","Rate"));
                        Pwbprem = ratex;
                        break;

                }

                // The waiver rate is a percentage of the yearly basic plus DAB premium, so
                // BasicPrem and dabprem must be set first.
                double pylyPrem = YlyPrem(Mode, BasicPrem + dabprem);
                waiverofprem = (Double) (Pwbprem * pylyPrem / 100);

                if (Mode.toUpperCase().equals("G") || Mode.toUpperCase().equals("SINGLE"))
                {
                	waiverofprem = pylyPrem;
                }
                else
                {
                	double ddd=0.0;
                    
                    	waiverofprem = (waiverofprem * Months2Add(Mode) / 12);
                    	// The term-rider premium trprem adds ratex percent on top, and this
                    	// happens after the mode scaling.
                    	ddd = (double)(trprem * ratex / 100);
                    	waiverofprem = waiverofprem + ddd;
                    
                }
            }
            else
            {
                waiverofprem = 0;
            }
            Rtn=(double)waiverofprem;
            
        }
        
        catch (Exception ex)
        {
        	objFunctions.showMessage("Error 7", ex.toString() + " - " + ex.getMessage());
        	Rtn = 0;
        }
        
        return Rtn;
    }
}

package com.fenvovan.LifeCell1;
import android.app.Activity;
import android.database.Cursor;

public class Premium_Calculator_Display extends Activity { 
	
	private CommCalc objCommCalc;
	public static int PLAN = 0;
	public int _age;
	public int _loyalty;
	public int _pensionOption;
	public int _count;
	public int PropAge;
	
	public long trsa;
	public long DAB_SA;
	public double _pTerm;
	public double _mTerm;
	public double PTerm;
	public long SA;
	
	public double xPrem186 = 0;
	public double nco;
	public String _gender;
	public String _lifeCovered;
	public double cMonthPrem = 0;
	
	public String _dabSA;
	public String _cirSA;
	public String _mode;
	public String _name;
	public String _annualPremium = "";
	public String _currentNAV = "";
	public String _navGrowth = "";
	public String _fundType = "";
	public String _loyaltyOption = "";
	public String _displayReport = "";
	
	public DataBaseClass objDataBaseClass;
	private PremCalc oPremCalc;
	public Cursor _cursor;
	
	private Functions objFunctions;

	private int yearly = 0;
	private int monthly = 0;
	private int single = 0;
	private String BSTPrem = "";

	/*-------------------------------------------------------------------
	This Function is to get the complete plan name following
	the "Plan Number". This is kept to enable other procedures to 
	get the complete plan name, such as Tables.
    -------------------------------------------------------------------*/	
	
	public String GetFullPlanName() {
	 	 
		try
		{
			objDataBaseClass.open();
			
			_cursor = objDataBaseClass.getfullplanname(String.valueOf(PLAN));
			
			_count = _cursor.getCount();
			if (_count == 0)
			{
				return "0";
			}
			else
			{	
				_cursor.moveToFirst();
				_cursor.getColumnCount();
				return _cursor.getString(0); 
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
		}
		finally 
		{
			objDataBaseClass.close(); 		
		}
		// Reached only when an exception was caught above; the cursor failure is printed and "0"
		// returned like a missing row.
		return "0";
		}
	
	
	public String GetValue(String TableName,String ColumnName, String Criteria, String GroupBy, String OrderBy, String RtnFld)
	{
		
		try
		{	
			
			objDataBaseClass.open();
			String qry="";	
			// This compares references, not contents, so only a "*" literal shared with the caller
			// takes the select-all branch; any other string builds a column list.
			if (ColumnName == "*") {
				qry="select * from "+TableName;
			} else 
			 {
				// The whole query, criteria excluded, is lowercased here, so table and column
				// names reach the database in lower case.
				qry=("select "+ColumnName+" from "+TableName).toLowerCase();
			 }
			
			 // Reference comparisons again: a non-literal empty string still appends " where "
			 // with nothing after it. GroupBy is accepted but never added to the query.
			 if (Criteria != "") {
				 qry=qry+" where "+Criteria;
			 }
			 
			 if (OrderBy != "") {
				 qry=qry+" order by "+OrderBy;
			 }
			
			 
			_cursor = objDataBaseClass.getValue(qry);
			_count = _cursor.getCount();
			if (_count == 0)
			{
				
				return "0";
			}
			else
			{	
				_cursor.moveToFirst();
				int clm = _cursor.getColumnCount();
				String xArray[] = new String[clm];
				String tmpRate = null;
				for (int i=0; i < xArray.length; i++)
				{
					// Plan 817 takes the last column regardless of its name
					if (PLAN == 817)
					{
					tmpRate = _cursor.getString(i);
			        }
					else
					{
					if (_cursor.getColumnName(i).equalsIgnoreCase(RtnFld))
		            {
		        	  tmpRate = _cursor.getString(i);
		            }
					}
				}
		        
		        // Returns null when no column name matches RtnFld, unlike the "0" given for an
		        // empty result.
		        return tmpRate; 		 
			}	 
		}
		catch (Exception e)
		{
			objFunctions.showMessage("Error 11",e.toString()+" - "+e.getMessage());
		}
		finally 
		{
			objDataBaseClass.close(); 		
		}
		
		return "0";
		}
	
	
	
	/**
	 * Returns the first row's value of the column named ColumnName, "0.0" when there are no rows,
	 * "0" after an error, and null when no column matches.
	 */
	public String SelectTable(String TableName,String ColumnName, String Criteria, String GroupBy, String OrderBy)
	{
		
		try
		{
			objDataBaseClass.open();
		
		String qry="";	
		if (ColumnName == "*") {
			qry="select * from "+TableName;
		} else 
		 {
			qry="select "+ColumnName+" from "+TableName;
		 }
		
		 if (Criteria != "") {
			 qry=qry+" where "+Criteria;
		 }
		 
		 if (OrderBy != "") {
			 qry=qry+" order by "+OrderBy;
		 }
		 
		_cursor = objDataBaseClass.getValue(qry);
		_count = _cursor.getCount();
		if (_count != 0)
		{
					
		_cursor.moveToFirst();
		int clm = _cursor.getColumnCount();
		String xArray[] = new String[clm];
		String tmpRate = null;
		for (int i=0; i < xArray.length; i++)
		{
		if (_cursor.getColumnName(i).equalsIgnoreCase(ColumnName))
		{
			tmpRate = _cursor.getString(i);
		}}
        
        return tmpRate;
		}
		else
		{
			return "0.0";
		}
		}catch(Exception e){
			objFunctions.showMessage("Error 12",e.toString()+" - "+e.getMessage());
		}
		finally{objDataBaseClass.close(); }
		return "0";
	}
	
	
	public String PremCalc1() {
		int planNo = PLAN;
		
		String xxDABSA = "0";
		
		String xxCIRSA = "0";
		
		String xxNAVGr = "0";
		
		// String.valueOf on a long never yields null or an empty string, so xxDABSA always takes
		// the text of DAB_SA.
		_dabSA = String.valueOf(DAB_SA);
		try
		{	
			if (_dabSA != null)
				{
					xxDABSA = _dabSA;
					if (xxDABSA.length()==0) xxDABSA="0";
				}
			else 
			{ 
				xxDABSA = "0";
			}
				if(_cirSA != null) { xxCIRSA = _cirSA; } else { xxCIRSA = "0"; }
			if(_navGrowth != null) { xxNAVGr = _navGrowth; }
		}
		catch(Exception e)
		{
			objFunctions.showMessage("Error 13",e.toString()+" - "+e.getMessage());
		}
		
		
		UlipCalc oUlip = new UlipCalc(this);
		
	String plan = String.valueOf(PLAN);
	String age = String.valueOf(_age);
	String mterm = String.valueOf((long)_mTerm);
	String pterm = String.valueOf((long)_pTerm);
	String sa = String.valueOf(SA);
	String propage = String.valueOf(PropAge);
	String penopt = String.valueOf(_pensionOption);
	
	
	switch (planNo) {
	// ULIP products
		case 187:
		case 188:
		case 191:
		case 193:
		case 194:
		case 197:
		case 801:
		case 802:
		case 803:
		case 804:
		case 805:
		case 806:
		case 835:
		case 811:
			
			// A premium term of 1 means a single premium; 0 and every other term fall back to
			// yearly.
			if (!((_pTerm == 0.0)))
			{
				if (_pTerm == 1.0) 
				{
					_mode = "SINGLE";
				} else  
				{
					_mode = "YEARLY";
				}
			} else 
			{
				_mode = "YEARLY";
			}
			
			if (planNo == 805 || planNo == 806)
			{
				// Plans 805 and 806 are always reported as yearly with no rider sums, whatever
				// mode was set above.
				_displayReport = oUlip.CountPlan805806(plan,age,mterm,pterm,sa,"0","0",_annualPremium,"YEARLY","10",xxNAVGr,"");
				
			} 
			else if (planNo == 187) 
			{
			   	String cPterm = "5";
				String annualPrem = _annualPremium;
				String navAmount = _currentNAV;
				String fundName = _fundType;
				// For plan 187 the plan number is passed in the pension option slot and the
				// premium term is fixed at 5.
				String pensionOpt = plan;
				_displayReport = oUlip.CountPlan187(pensionOpt,age,mterm,cPterm,sa,xxDABSA,xxCIRSA,annualPrem,"YEARLY",navAmount,xxNAVGr,fundName,"0");
				
			} else   if (planNo == 193) {
				  _displayReport = oUlip.CountPlan193(plan,age,mterm,pterm,sa,xxDABSA,xxCIRSA,_annualPremium,_mode,_currentNAV,xxNAVGr,_fundType,"0");
			}else if(planNo == 803)
			{
				  _displayReport = oUlip.CountPlan803(plan,age,mterm,pterm,sa,xxDABSA,xxCIRSA,_annualPremium,_mode,_currentNAV,xxNAVGr,_fundType,penopt,"Y",String.valueOf(_loyalty));
			}
			else if(planNo == 802)
			{
				 
				  _displayReport = oUlip.CountPlan802(plan,age,mterm,pterm,sa,xxDABSA,xxCIRSA,_annualPremium,_mode,_currentNAV,xxNAVGr,_fundType,"0");
			}else if(planNo == 835)
			{
				  _displayReport = oUlip.CountPlan835(plan,age,mterm,pterm,sa,xxDABSA,xxCIRSA,_annualPremium,_mode,_currentNAV,xxNAVGr,_fundType,"0");
			}else if(planNo == 811)
			{
				  _displayReport = oUlip.CountPlan811(_name,plan,age,mterm,pterm,sa,xxDABSA,xxCIRSA,_annualPremium,_mode,_currentNAV,xxNAVGr,_fundType,"0");
			}
		  	// For plan 803 SpMediRepo is called only once, below; for 811 its result here is
		  	// discarded and no medical report is appended.
		  	if (planNo != 803)
			{
		  		objFunctions.SpMediRepo(PLAN, _age, SA);
			}
			String xSpMediRepo = "";
			if (planNo != 811)
			{
			  xSpMediRepo = objFunctions.SpMediRepo(PLAN, _age, SA);
			}
			if (!xSpMediRepo.equals("")) 
			{
				xSpMediRepo = ">>> Sp. Medi Report :\n\n"+xSpMediRepo.trim();
			 _displayReport = _displayReport + "\n" + xSpMediRepo;
			} 
			
			// _annualPremium must hold a whole number; an empty or decimal value throws
			// NumberFormatException out of this method.
			yearly = Integer.parseInt(_annualPremium);
			single = 0;
			cMonthPrem = 0;
			break;
			
      case 904:
    		
			_displayReport = oUlip.CalPrem904(plan,age,_lifeCovered,_gender,sa,String.valueOf(trsa),String.valueOf(DAB_SA),_name);

			objCommCalc.cLifeCover = _lifeCovered;
			objCommCalc.cAge904 = age;
			// Relies on CalPrem904 having set cYlyPrem to an integer string.
			yearly = Integer.parseInt(oUlip.cYlyPrem);
			single = 0;
			cMonthPrem = 0;
    		 
	 break;
       default:
		
	oPremCalc.cPLNO = plan;
	oPremCalc.xMode = _mode;
	if (plan.equals("165")) oPremCalc._loyaltyOption = _loyaltyOption;
	
	if (_age != 0) { oPremCalc.cAge = age; }
	if (_pTerm != 0) { oPremCalc.cPTerm = pterm; }
	if (PropAge != 0) { oPremCalc.cPropAge = propage; }
	if(_dabSA != null) { oPremCalc.cDABSa = _dabSA; }
	if(_cirSA != null) { oPremCalc.cCIRSa = _cirSA ; }
	if (trsa != 0) { oPremCalc.cTRSa  = String.valueOf(trsa); }
	if (_mTerm != 0) { oPremCalc.cMTerm = mterm; }
	// Plans 169, 812 and 818 receive the basic sum assured even when it is 0.
	if (SA != 0 || PLAN == 169) { oPremCalc.cBasicSA = sa; }
	if (SA != 0 || PLAN == 812 || PLAN == 818) { oPremCalc.cBasicSA = sa; }
	if (monthly != 0) { oPremCalc.cMonthPrem = String.valueOf(monthly); }
	if (_name != null) { oPremCalc.cName = _name; }
	if (_loyalty != 0) { oPremCalc.cLoyPer = String.valueOf(_loyalty); }
	
	
	// Plan 189 uses nco as the sum assured and is later routed to PensionCalc instead of
	// CallPremCalc.
	if (PLAN == 189) 
		{
		 oPremCalc.cAgeP = String.valueOf(_age);
		 oPremCalc.cBasicSA = String.valueOf((long)nco);
		 oPremCalc.cNCO = String.valueOf((long)nco);
		} 
			
	if (MyApplication.NCOPrem.equals("NCO")) {
		oPremCalc.cNCO = String.valueOf((long)nco);
		// In NCO mode the basic sum assured is replaced by nco unless it is "0" or the plan is
		// 169, 812 or 818.
		if (!oPremCalc.cBasicSA.equals("0") && !(PLAN == 169 || PLAN == 812 || PLAN == 818)  ) 
		{
			oPremCalc.cBasicSA = oPremCalc.cNCO; 
		}
	} 
	
	if (_pensionOption != 0) { oPremCalc.cPenOpt1  = String.valueOf(_pensionOption); }
	
	oPremCalc.cDueDate = MyApplication.cDueDate;
	
	oPremCalc.zzzzzM = MyApplication.zzzzzM;
	oPremCalc.zzzzzU = MyApplication.zzzzzU;
	// The due date and the zzzzzM and zzzzzU values must be copied before the calculation call so
	// it reads current values.
	if (planNo == 189) { _displayReport = oPremCalc.PensionCalc();  } else { _displayReport = oPremCalc.CallPremCalc(); }

	
	if (Integer.parseInt(oPremCalc.cPLNO) == 189) 
	{
		cMonthPrem = 0.0;
		_mTerm = 0.0;
		_pTerm = 0.0;
		yearly = (int)nco;
		xPrem186 = 0 ;
		single = 0;
	} else  {	
		
		// Tests PTerm, not _pTerm, to tell single premium from regular. CommArray[0][0] is the
		// yearly premium for regular plans and the single premium when PTerm is 1; [0][4] gives
		// the monthly premium and [0][5] the single figure.
		if (!(PTerm == 1)) {
			
			cMonthPrem = Double.parseDouble(oPremCalc.CommArray[0][4]) ;
			yearly = Integer.parseInt(oPremCalc.CommArray[0][0]);
			
			BSTPrem = oPremCalc.BSTPrem;
			xPrem186 = 0;
			single = Integer.parseInt(oPremCalc.CommArray[0][5]); 
		} else {
			cMonthPrem = 0.0;
			yearly = 0;
			xPrem186 = 0;
			single = Integer.parseInt(oPremCalc.CommArray[0][0]); 
		}
	}

	break;
}
	return _displayReport;

}

}

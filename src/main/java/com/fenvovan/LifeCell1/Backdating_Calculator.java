/*
 * Computes the interest owed for backdating a policy from a plan number, premium, payment mode,
 * BOC date and risk date, then shows the figures in a message. The two date buttons hold their
 * dates as dd-MM-yyyy text. onCreateDialog, onPrepareDialog and validation read that text back by
 * fixed character positions, while updateDisplay writes both the button text and the _bocDate and
 * _riskDate strings. One shared _calendar carries the picked date, and _dateId, set before each
 * showDialog call, tells onDateSet which button to update. Pressing Calculate runs validation,
 * then BackDate, and formats a result only when BackDate returns something other than -1.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.sql.Date;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Backdating_Calculator extends Activity {

	private TextView _txtCompnyName;
	private EditText _editPlanNo,_editPremium;
	private ImageView _imgLogo;
	private Spinner _spnrMode;
	private Button _btnBOCDate,_btnRiskDate,_btnCalculate,_btnBack;
	/**
	 * Shared by both date dialogs and the initial display; each dialog opening overwrites it from
	 * the button text, so it holds no lasting state of its own.
	 */
	private Calendar _calendar = Calendar.getInstance();
	/**
	 * Names the date that the next onDateSet applies to; it is 0 until a date button is pressed,
	 * and 0 makes updateDisplay fill both dates.
	 */
	private int _dateId;
	private static final int BOC_DATE_DIALOG = 1;
	private static final int RISK_DATE_DIALOG = 2;
	/**
	 * Order matters: the spinner listener maps positions 0 to 4 onto the mode letters Y, H, Q, M
	 * and G.
	 */
	private String[] mode={"Yearly","Half-Yearly","Quarterly","Monthly","Single"};
	/**
	 * _modeCh is the one-letter mode passed to BackDate; only plans 8, 45, 147, 148 and 817 read
	 * it there.
	 */
	private String _mode,_modeCh,_result,_bocDate,_riskDate,_planNo,_premium;
	/**
	 * Every date string in this class uses this pattern, and the substring(0, 2), substring(3, 5)
	 * and substring(6) calls depend on it.
	 */
	private SimpleDateFormat _dateFormate = new SimpleDateFormat("dd-MM-yyyy");
	/**
	 * Groups amounts in the result message with the en-IN locale's separators.
	 */
	private NumberFormat _currencyFormate = NumberFormat.getInstance(new Locale("en", "IN"));
	private Functions objFunctions;
	private SharedPreferences sp;
	public GeneralCode gcode;
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.backdating_calculator);

		sp = getSharedPreferences("Setting",Context.MODE_PRIVATE);
				
		gcode=new GeneralCode(this,this);
		gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();

		objFunctions = new Functions(this);
		
		_btnBOCDate = (Button)findViewById(R.id.btnBOCDate);
		_btnRiskDate = (Button)findViewById(R.id.btnRiskDate);
		_btnCalculate = (Button)findViewById(R.id.btnCalculate);
		_btnBack = (Button)findViewById(R.id.btnBack);
		_editPlanNo = (EditText)findViewById(R.id.editPlanNo);
		_editPremium = (EditText)findViewById(R.id.editPremium);
		_spnrMode = (Spinner)findViewById(R.id.spnrMode);
		_txtCompnyName = (TextView)findViewById(R.id.MarqueeText);
		_imgLogo = (ImageView)findViewById(R.id.imgLogo);

		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				objFunctions.CompanyInfo();
				
			}
		});

		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});
		
		// Sets the calendar to its own current day. With _dateId still 0, updateDisplay then takes
		// its default branch and puts today's date on both buttons and into both date strings.
		_calendar.set(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH),_calendar.get(Calendar.DAY_OF_MONTH));
		updateDisplay(_dateId); 
		
		ArrayAdapter<String> adMode = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mode);
		adMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    _spnrMode.setAdapter(adMode);
	    
	    _btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				// The Back button finishes with RESULT_OK and an empty intent, unlike the system
				// back key, which opens a menu page.
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	       	    
	    _btnBOCDate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				_dateId=BOC_DATE_DIALOG;
				// _dateId is set first so the later onDateSet callback knows that this button's
				// date is changing.
				showDialog(BOC_DATE_DIALOG);
			}
		});
	    
	    _btnRiskDate.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				_dateId=RISK_DATE_DIALOG;
				showDialog(RISK_DATE_DIALOG);
			}
		});
	    
	    _btnCalculate.setOnClickListener(new View.OnClickListener() {
			
			Date dtBOC,dtRisk;
			
			@Override
			public void onClick(View arg0) {
				
				// Blank fields become "0", and the Long.parseLong round trip drops leading zeros,
				// so "0812" is stored as "812".
				final String plan = (_editPlanNo.getText().toString().equals("")) ? "0" : _editPlanNo.getText().toString();
				final String prem  = (_editPremium.getText().toString().equals("")) ? "0" : _editPremium.getText().toString();
			    
				_planNo = String.valueOf(Long.parseLong(plan));
				_premium= String.valueOf(Long.parseLong(prem));
	        	_mode	= _spnrMode.getSelectedItem().toString();
	        	
	        	if(validation()){
	        		try {
	        			// BackDate shows its own alert and returns -1 when the plan cannot be
	        			// backdated, so no result is shown in that case.
	        			long nInt = BackDate(_planNo, _riskDate, _bocDate,_modeCh,_premium);
						if(nInt!=-1)
						{
							_result = "Plan\t\t\t : " + _planNo +"\n";
							_result = _result +"BOC Date\t : " +_bocDate +"\n";
							_result = _result +"Risk Date\t : " +_riskDate +"\n";
							_result = _result +"Mode\t\t : " +_mode +"\n";
							_result = _result +"Premium\t : " +_currencyFormate.format(Long.parseLong(_premium)) +"\n";
							_result = _result +"-------------\n";
							_result = _result +"Interest\t\t\t : " +_currencyFormate.format(nInt)+"\n";
							// Total Premium is interest plus premium, added by cldcMain and
							// rounded to zero places; for example, interest 24 and premium 1000
							// give 1,024.
							_result = _result + "Total Premium : " +_currencyFormate.format(Long.parseLong(objFunctions.Round(objFunctions.cldcMain(String.valueOf(nInt), "+", _premium),0)))+"\n";
							objFunctions.showMessage("SMS", _result);
						}
					} catch (Exception e) {
						// Any exception from BackDate or the formatting is shown as an Error
						// message instead of ending the activity.
						objFunctions.showMessage("Error", e.getMessage());
					}
	        	}
			}

			@SuppressWarnings("deprecation")
			private boolean validation() {
				
				boolean validate = false;
				// Rebuilds both dates from the button text: characters from 6 on are the year, 3
				// to 4 the month (made zero-based by subtracting 1), and 0 to 1 the day.
				dtBOC = new Date(Integer.parseInt(((String) _btnBOCDate.getText()).substring(6)),Integer.parseInt(((String) _btnBOCDate.getText()).substring(3, 5))-1,Integer.parseInt(((String) _btnBOCDate.getText()).substring(0, 2)));
				dtRisk = new Date(Integer.parseInt(((String) _btnRiskDate.getText()).substring(6)),Integer.parseInt(((String) _btnRiskDate.getText()).substring(3, 5))-1,Integer.parseInt(((String) _btnRiskDate.getText()).substring(0, 2)));
				// Checks run in order and stop at the first failure, each showing its own alert:
				// demo without licence, date order, plan number, plan list, then premium.
				if(MyApplication.__IsDemo && !MyApplication.__IsLicense){
					objFunctions.showMessage("Alert", "This Feature is not Available in Demo..");
				}
				else{
					// Rejects a risk date on or after the BOC date, so only a strictly earlier
					// risk date passes.
					if(dtRisk.compareTo(dtBOC)>0 || dtRisk.compareTo(dtBOC)==0){
						objFunctions.showMessage("Alert", "BOC Date should be grater than Risk Date");
					}
					else{
						 if(_planNo.length()<=0){
							 objFunctions.showMessage("Alert", "Enter Plan No.");
						 }
						 else{
							 if(!objFunctions.getPlan(_planNo)){
								 objFunctions.showMessage("Alert", "This Plan is not in List");
							 }
							 else{
								 // Premium must be at least 10; a blank field became "0" earlier
								 // and fails here.
								 if(Long.parseLong(_premium)>9 && _premium.length()>0){
									 validate=true;
								 }
								 else{
									 objFunctions.showMessage("Alert", "Enter Valid Premium");
								 }
							 }
						 }
					}
				}
				return validate;
			}
		});
	    
	    _spnrMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				
				// Position 4, Single, falls to the else branch as "G", which BackDate checks for
				// some plans.
				if(_spnrMode.getSelectedItemPosition()==0){
					_modeCh = "Y";
				}
				else if(_spnrMode.getSelectedItemPosition()==1){
					_modeCh = "H";
				}
				else if(_spnrMode.getSelectedItemPosition()==2){
					_modeCh = "Q";
				}
				else if(_spnrMode.getSelectedItemPosition()==3){
					_modeCh = "M";
				}
				else{
					_modeCh = "G";
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
	}
	
	public DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {	
		
		public void onDateSet(DatePicker view, int year, int month, int day) {
			// The picked date goes into the shared calendar, and updateDisplay copies it to
			// whichever button _dateId names.
			_calendar.set(year, month, day);
			updateDisplay(_dateId);
		}
	};
	
	/**
	 * Android calls this once per dialog id; the picker is seeded with the date currently shown on
	 * the matching button.
	 */
	public Dialog onCreateDialog(int id) {
		
		  Dialog dialog=null;
		  switch(id) { 
		  case BOC_DATE_DIALOG:
			  _calendar.set(Integer.parseInt(((String) _btnBOCDate.getText()).substring(6)),Integer.parseInt(((String) _btnBOCDate.getText()).substring(3, 5))-1,Integer.parseInt(((String) _btnBOCDate.getText()).substring(0, 2)));
			 
			  dialog = new DatePickerDialog(this, mDateSetListener,_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH),_calendar.get(Calendar.DAY_OF_MONTH));
		     break; 
		  case RISK_DATE_DIALOG: 
			  _calendar.set(Integer.parseInt(((String) _btnRiskDate.getText()).substring(6)),Integer.parseInt(((String) _btnRiskDate.getText()).substring(3, 5))-1,Integer.parseInt(((String) _btnRiskDate.getText()).substring(0, 2)));
			  dialog = new DatePickerDialog(this, mDateSetListener,_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH),_calendar.get(Calendar.DAY_OF_MONTH));
			  
	    } 
		  return dialog; 
	}
	
	/**
	 * Runs before each showing of a dialog created earlier, so a reopened picker starts from the
	 * button's current date rather than the one it was built with.
	 */
	public void onPrepareDialog(int id, Dialog dialog) { 
	     
		  switch(id) { 
		  case BOC_DATE_DIALOG: 
			  _calendar.set(Integer.parseInt(((String) _btnBOCDate.getText()).substring(6)),Integer.parseInt(((String) _btnBOCDate.getText()).substring(3, 5))-1,Integer.parseInt(((String) _btnBOCDate.getText()).substring(0, 2)));
			  ((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH),_calendar.get(Calendar.DAY_OF_MONTH));
			     break; 
		  case RISK_DATE_DIALOG:
			  _calendar.set(Integer.parseInt(((String) _btnRiskDate.getText()).substring(6)),Integer.parseInt(((String) _btnRiskDate.getText()).substring(3, 5))-1,Integer.parseInt(((String) _btnRiskDate.getText()).substring(0, 2)));
			  ((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH),_calendar.get(Calendar.DAY_OF_MONTH)); 
	    } 
	}
	
	/**
	 * Writes the calendar's date as dd-MM-yyyy to the button and the matching string for the given
	 * id; any other id, such as the initial 0, sets both.
	 */
	public void updateDisplay(int dialogId) {
		
		switch (dialogId) { 
		  case BOC_DATE_DIALOG: 
			 _btnBOCDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
			 _bocDate = _dateFormate.format(_calendar.getTime());
			     break; 
		  case RISK_DATE_DIALOG: 
			 _btnRiskDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
			 _riskDate = _dateFormate.format(_calendar.getTime());
			 break; 
		  default: 
			  _btnBOCDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
			  _btnRiskDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
			  _bocDate = _dateFormate.format(_calendar.getTime());
			  _riskDate = _dateFormate.format(_calendar.getTime());
	    } 
	}
	
	//Calculate BackWord Calculation......
	public long BackDate(final String cPlNo,final String cRDt,final String cBOCDt,final String cMode,final String cPrem)
	{
		// Stays -1 for the four refused plans in the first switch; the other refusals return -1
		// directly.
		long nInterest = -1;
		int nPlNo = Integer.parseInt(cPlNo);
		switch (nPlNo) {
		case 140:
		case 146:
		case 163:
		case 180:	
				objFunctions.showMessage("Alert", "Backdating is not Allowed.");
				nInterest= -1;
			break;
		default:
			String StDate,fromDate;
			// nMonth is the risk date's month, used only by the first plan group below.
			int nYear,nMonth = Integer.parseInt(cRDt.substring(3, 5));
			boolean lRes = false;
			int nBOCMonth = Integer.parseInt(cBOCDt.substring(3, 5));
			// Finds the start of the financial year that holds the BOC date. A BOC month of April
			// or later keeps its own year, and an earlier month uses the year before; for example,
			// 15-02-2020 gives 01-04-2019.
			if(nBOCMonth>=4)
			{
				StDate = "01-04-" + cBOCDt.substring(6);
			}
			else
			{
				nYear = Integer.parseInt(cBOCDt.substring(6))-1;
				StDate = "01-04-" + String.valueOf(nYear);
			}
			lRes = objFunctions.CompDate1(cRDt, StDate, "<");
			// When CompDate1 reports the risk date as before that start, backdating is refused for
			// every plan except 50.
			if(lRes && nPlNo!=50)
			{
				objFunctions.showMessage("Alert", "Backdating is Allowed only in same Financial Year.");
				return -1;
			}
			switch (nPlNo) {
			case 2:
			case 5:
			case 14:
			case 43:			
			case 48:			
			case 52:			
			case 58:
			case 75:
			case 88:			
			case 89:			
			case 90:			
			case 91:			
			case 93:			
			case 95:			
			case 103:			
			case 106:			
			case 107:			
			case 108:			
			case 114:			
			case 133:			
			case 149:			
			case 150:			
			case 154:			
			case 155:			
			case 156:			
			case 157:											
			case 186:			
			case 814:
			case 815:
			case 820:			
			case 821:			
			case 830:		
									
				// fromDate starts one month before the BOC date, or three months before when the
				// risk month is April, May, July or August.
				fromDate = objFunctions.DateAdd(cBOCDt,0,-1,0);
				if(nMonth==4 || nMonth==5 || nMonth==7 || nMonth==8)
				{
					fromDate = objFunctions.DateAdd(cBOCDt,0,-3,0);
				}
				break;
				
			case 8:
			case 45:
			case 147:
			case 148:
			case 817:	
				// Mode "G" starts counting at the BOC date itself; other modes step back by -15 in
				// DateAdd's first offset rather than its month offset.
				if(cMode.equals("G"))
				{
					fromDate = cBOCDt;
				}
				else
				{
					fromDate = objFunctions.DateAdd(cBOCDt,-15,0,0);
				}
				break;
				
			case 41:
			case 50:
			case 101:
			case 102:
			case 109:
			case 121:
			case 152:
			case 159:
			case 160:
			case 162:
			case 167:
				fromDate = objFunctions.DateAdd(cBOCDt,0,-1,0);
				break;
				
			case 143:
				fromDate = cBOCDt;
				break;
				
			case 164:
			case 190:
			case 822:
			case 823:	
				fromDate = objFunctions.DateAdd(cBOCDt,0,-3,0);
				break;
				
			case 165:
			case 168:
			case 169:
			case 171:
			case 174:
			case 175:
			case 179:			
			case 184:			
			case 185:					
			case 812:
			case 816:
			case 818:
								
			fromDate = objFunctions.DateAdd(cBOCDt,0,-1,0);
				break;
				
			case 166:
				fromDate = cBOCDt;
				break;
				
			case 178:
				fromDate = objFunctions.DateAdd(cBOCDt,0,-1,0);
				break;			
				
			case 192:
				fromDate = objFunctions.DateAdd(cBOCDt,0,-1,0);
				break;
				
			case 195:
			case 196:			
				fromDate = objFunctions.DateAdd(cBOCDt,0,-1,0);
				break;
				
			case 199:
				fromDate = cBOCDt;
				break;	
				
			case 813:
				fromDate = cBOCDt;
				break;	
				
			// Any plan not listed in a case above is refused.
			default:
				objFunctions.showMessage("Alert", "Dating back is not permitted.");
				return -1;
			}
			String rate = "9.5",monthDate = fromDate;
			int nDays,nMonths=0;			
			// Counts whole months from the start date back to the risk date; the last step that
			// would pass the risk date is undone, so monthDate stays on or after it.
			while(objFunctions.CompDate1(monthDate, cRDt, ">"))
			{
				monthDate = objFunctions.DateAdd(monthDate, 0, -1, 0);
				if(objFunctions.CompDate1(monthDate, cRDt, ">="))
				{
					nMonths = nMonths + 1;
				}	
				else
				{
					monthDate = objFunctions.DateAdd(monthDate, 0, 1, 0);
					break;
				}
			}
			java.util.Date dMonthDate = objFunctions.getDate(monthDate);
			java.util.Date dRdt = objFunctions.getDate(cRDt); 
			// Worked case: with fromDate 10-06 and risk date 20-03, the loop counts 10-05 and
			// 10-04 and stops there. That leaves a gap of 21 days, which exceeds 14 and adds a
			// third month.
			nDays = objFunctions.DateDiffInDay(dRdt,dMonthDate);
			if(nDays>14)
			{
				nMonths+=1;
			}
			String cMonths = String.valueOf(nMonths);
			// Interest is premium × 9.5 × months / 1200, a yearly percentage taken per month;
			// premium 1000 over 3 months gives 23.75 before rounding.
			String interest = objFunctions.cldcMain(objFunctions.cldcMain(objFunctions.cldcMain(cPrem, "*", rate),"*",cMonths),"/","1200");
			// When cldcMain yields ".0000" for a zero result, it is replaced by "0" before
			// rounding and parsing.
			if(interest.equals(".0000")){
				interest="0";
			}
			nInterest = Long.parseLong(objFunctions.Round(interest,0));
			// A rounded interest of 0 stays 0; any other value up to 5 is raised to 5.
			if(nInterest<=5)
			{
				if(nInterest==0)
				{
					 nInterest = 0;
				}
				else
				{
					nInterest = 5;
				}
			}
			break;		
		}
		return nInterest;
	}
	
	//Go Back Function......
	@Override
	public void onBackPressed() {
		Intent in;
		// The system back key finishes this screen, then opens MenuPage when licensed and
		// MenuPageRegNow otherwise.
		if(MyApplication.__IsLicense){
			in = new Intent(getApplicationContext(),MenuPage.class);
		}
		else{
			in = new Intent(getApplicationContext(),MenuPageRegNow.class);
		}
		finish();
		startActivity(in);
		super.onBackPressed();
	}
}

/*
 * Lets the user pick a plan, either by typing its number or by choosing a "number-name" entry from
 * a spinner, and then checks it against the plan list held by Functions and against a licence due
 * date. When started with FormName "Premium Calculator", the show button opens Premium_Calculator
 * for plans in a fixed list. For any other form name it starts ProgressThread, which fetches plan
 * information off the main thread and passes the text back through handler to be shown in a
 * dialog. The two radio buttons share this activity's onClick to swap which input is visible.
 * _planNo is written by the show handler before the thread reads it.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Calendar;

public class Plan_Information extends Activity implements View.OnClickListener
{
	private Spinner _spnrOption,_spnrPlanName ;
	private String _planNo,_planName,_result;
	private String option []= {"By Plan No.","By Plan Name"};
	/**
	 * Filled from fillPlanNameSpiner; the show handler expects each entry to begin with the plan
	 * number followed by '-'.
	 */
	private String planname[];
	private RadioButton _rbPlanName,_rbPlanNo;
	private EditText _editPlanNo;
	private TextView _txtCompnyName,_txtPlanName,_txtPlanNo,_txtHead;

	private ProgressThread progThread;
	private ProgressDialog pd;

	private Functions objFunctions;
	
	private Button _btnShow,_btnBack;
	
	private ImageView _imgLogo;
	
	private SharedPreferences sp;
	public GeneralCode gcode;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme has to be applied before setContentView so that the layout is inflated with
		// it.
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.plan_information);

		sp = getSharedPreferences("Setting",0);

		gcode = new GeneralCode(this, this);
		gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();

		objFunctions=new Functions(this);

		_btnShow=(Button) findViewById(R.id.btnShow);
		_btnBack=(Button) findViewById(R.id.btnBack);
		_txtHead=(TextView) findViewById(R.id.txtHead);
		
		_txtPlanNo=(TextView) findViewById(R.id.txtPlanNo);
		_txtPlanName=(TextView) findViewById(R.id.txtPlanName);

		_editPlanNo=(EditText) findViewById(R.id.editPlanNo);

		_rbPlanName=(RadioButton) findViewById(R.id.RBplnme);
		_rbPlanNo=(RadioButton) findViewById(R.id.RBplno);

		_spnrPlanName=(Spinner) findViewById(R.id.spnrPlanName);

		_txtCompnyName=(TextView) findViewById(R.id.MarqueeText);
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				objFunctions.CompanyInfo();
			}
		});

		_imgLogo=(ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});

		// The form name picks the screen's mode and is read again inside the show button's
		// handler.
		String formName=getIntent().getExtras().getString("FormName");
		
		if(formName.equals("Premium Calculator")){
			_txtHead.setText("Premium Calculator");
			_btnShow.setText("Next");
		}
		
		// With the name widgets hidden, the screen starts in plan-number mode until RBplnme is
		// clicked.
		_txtPlanName.setVisibility(View.GONE);
		_spnrPlanName.setVisibility(View.GONE);

		_rbPlanNo.setOnClickListener(this);
		_rbPlanName.setOnClickListener(this);

		
		ArrayAdapter<String> adOption = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, option);
		adOption.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		planname=objFunctions.fillPlanNameSpiner();

		ArrayAdapter<String> adPlanName = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, planname);
		adPlanName.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		_spnrPlanName.setAdapter(adPlanName);

		_btnBack.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				Intent intent = new Intent();
	            // Back reports RESULT_OK with an empty intent to the caller, then closes this
	            // screen.
	            setResult(Activity.RESULT_OK, intent);
			
			
				finish();
			}
		});

		_btnShow.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0) 
			{
				try
				{
					int i;
					if(_rbPlanNo.isChecked())
					{
						_planNo=_editPlanNo.getText().toString();

						// Only blank input and exactly "0" are rejected here. "00" passes, and
						// non-numeric text reaches parseInt in the calculator branch, where the
						// catch at the end reports the NumberFormatException.
						if(_planNo.length()>0 && !_planNo.matches("0"))
						{
							if(objFunctions.getPlan(_planNo))
							{
								Log.e("Plan No", "-"+_planNo);
								String effe_dt=objFunctions.getEffeDate(_planNo);
								
								// An empty effective date becomes 1950-01-01, so the date parsing
								// below still has a value to work on.
								if(effe_dt.equals("")){
									effe_dt="1950-01-01";
								}
								Log.e("Plan No 1", "-"+_planNo);
								Calendar effdt = Calendar.getInstance(); //current date
								Log.e("Plan No 2", "-"+_planNo);
								Calendar duedt = Calendar.getInstance(); //current date
								Log.e("Plan No 3", "-"+_planNo);
								Log.e("Planeffe_dt", "-"+effe_dt);
								// effe_dt is split by position as yyyy-mm-dd, so "2015-03-20"
								// gives year 2015, month 3, day 20. Calendar.set takes these
								// numbers as given.
								effdt.set(Integer.parseInt(effe_dt.substring(0,4)), Integer.parseInt(effe_dt.substring(5,7)), Integer.parseInt(effe_dt.substring(8)));
								Log.e("Plan No 4", "-"+_planNo);
								// cDueDate is split by position with its separators ignored:
								// characters 0-1 are the day, 3-4 the month and 6 onward the year.
								// For example "31-03-2016" gives day 31, month 3, year 2016.
								duedt.set(Integer.parseInt(MyApplication.cDueDate.substring(6)), Integer.parseInt(MyApplication.cDueDate.substring(3,5)), Integer.parseInt(MyApplication.cDueDate.substring(0,2)));
								Log.e("Plan No 5", "-"+_planNo);
								// The plan is blocked only when the due date falls before the
								// plan's effective date on a licensed, non-demo install; otherwise
								// the chosen action runs. For example, effective 2016-05-01
								// against due 31-03-2016 shows the alert.
								if (duedt.before(effdt) && !effe_dt.equals("") && MyApplication.__IsLicense && !MyApplication.__IsDemo ) {

									// substring(3) drops the day, so a due date of "31-03-2016" is
									// shown as "03-2016".
									objFunctions.showMessage("Alert", "Your annual Charges is due on "+MyApplication.cDueDate.substring(3)+".\nPlease Pay it and get New Upgrade Key for Plan "+_planNo);

								} else {
									if(formName.equals("Premium Calculator")){

										// Each listed plan number falls through to case 904, which
										// opens Premium_Calculator with the number as the "PlanNo"
										// extra. Any other number gets the not-available message.
										switch(Integer.parseInt(_planNo)){
										//PremCal
										case 2:	case 5:	case 8:	case 14:case 41:case 43:case 48: case 50: case 58:
										case 75:case 88:case 89:case 90: case 91: case 93: case 102: case 103: case 106: case 107:
										case 108: case 114: case 133: case 136: case  147: case  148: case  149: case  159: 
										case  162:  case  164: case  165: case  167:  case  168: case  169: case  171: case  175: 
										case  178: case  179: case  184: case  185: case  186: case  187: case  189: case  190: 
										case  192: case  193: case  196:
										case  802: case  803: case  805: case  806: case  807: case  808: case  809: case  811: case  812: 
										case  813: case  814: case  815: case  816: case  817: case  818: case  820: case  821: case  822: 
										case  823: case  826: case  827: case  828: case  830: case  831: case  832: case  833: case  834: 
										case  835: case  836: case  837: case  838: case  841:
											
										case 904:
											Intent intent = new Intent( Plan_Information.this,Premium_Calculator.class);
											intent.putExtra("PlanNo", _planNo);
											startActivity(intent);
											break;
										default:
											objFunctions.showMessage("Information", "Plan "+_planNo+" is not Available for LifeCell.");
											break;
										}
									}
									else{
										// The dialog is shown before the thread starts and is
										// dismissed in the thread's finally block, so it stays up
										// for the whole lookup, whether it succeeds or fails.
										pd = ProgressDialog.show(Plan_Information.this, "", "Please Wait....");

										progThread = new ProgressThread(handler);
										progThread.start();
									}
								}
							}
							else
							{
								objFunctions.showMessage("Alert", "This Plan is not in List");
							}
						}
						else
						{
							objFunctions.showMessage("Alert", "Must Enter Plan Number");
						}
					}
					else if(_rbPlanName.isChecked())
					{
						// Spinner entries look like "123-Name": indexOf('-') is 3, so substring(0,
						// 3) gives "123". An entry without '-' makes indexOf return -1, substring
						// then throws, and the catch below reports it.
						_planName=_spnrPlanName.getSelectedItem().toString();
						i=_planName.indexOf('-');
						_planNo=_planName.substring(0, i);

						if(objFunctions.getPlan(_planNo))
						{
							String effe_dt=objFunctions.getEffeDate(_planNo);

							if(effe_dt.equals("")){
								effe_dt="1950-01-01";
							}
							Calendar effdt = Calendar.getInstance(); //current date
							Calendar duedt = Calendar.getInstance(); //current date
							effdt.set(Integer.parseInt(effe_dt.substring(0,4)), Integer.parseInt(effe_dt.substring(5,7)), Integer.parseInt(effe_dt.substring(8)));

							duedt.set(Integer.parseInt(MyApplication.cDueDate.substring(6)), Integer.parseInt(MyApplication.cDueDate.substring(3,5)), Integer.parseInt(MyApplication.cDueDate.substring(0,2)));

							// Same due-date rule as in plan-number mode; only the order of the
							// flag checks differs.
							if (duedt.before(effdt) && !effe_dt.equals("") && !MyApplication.__IsDemo && MyApplication.__IsLicense) {

								objFunctions.showMessage("Alert", "Your annual Charges is due on "+MyApplication.cDueDate.substring(3)+".\nPlease Pay it and get New Upgrade Key for Plan "+_planNo);

							}else{

								if(formName.equals("Premium Calculator")){

									switch(Integer.parseInt(_planNo)){
									//PremCal
									case 2:	case 5:	case 8:	case 14:case 41:case 43:case 48: case 50: case 58:
									case 75:case 88:case 89:case 90: case 91: case 93: case 102: case 103: case 106: case 107:
									case 108: case 114: case 133: case 136: case  147: case  148: case  149: case  159: 
									case  162:  case  164: case  165: case  167:  case  168: case  169: case  171: case  175: 
									case  178: case  179: case  184: case  185: case  186: case  187: case  189: case  190: 
									case  192: case  193: case  196:
									case  802: case  803: case  805: case  806: case  807: case  808: case  809: case  811: case  812: 
									case  813: case  814: case  815: case  816: case  817: case  818: case  820: case  821: case  822: 
									case  823: case  826: case  827: case  828: case  830: case  831: case  832: case  833: case  834: 
									case  835: case  836: case  837: case  838: case  841:
									case 904:
										Intent intent = new Intent( Plan_Information.this,Premium_Calculator.class);
										intent.putExtra("PlanNo", _planNo);
										startActivity(intent);
										break;
									default:
										objFunctions.showMessage("Information", "Plan "+_planNo+" is not Available for LifeCell.");
										break;
									}
								}
								else{
									pd = ProgressDialog.show(Plan_Information.this, "", "Please Wait....");

									progThread = new ProgressThread(handler);
									progThread.start();
								}
							}
						}
						else
						{
							objFunctions.showMessage("Alert", "This Plan is not in List");
						}
					}
				}
				catch(Exception e)
				{
					// Any exception from either branch (parsing, substring, plan lookups) is shown
					// to the user as an Error dialog.
					objFunctions.showMessage("Error", e.toString()+" - "+e.getMessage());
				}
			}
		});
	}
	/**
	 * One listener serves both radio buttons. Each click shows the label and input for its own
	 * mode and hides the other's, so only one of the edit box and the spinner is visible at a
	 * time.
	 */
	public void onClick(View v)
	{
		if(v==_rbPlanNo)
		{
			_txtPlanName.setVisibility(View.GONE);
			_spnrPlanName.setVisibility(View.GONE);
			_txtPlanNo.setVisibility(View.VISIBLE);
			_editPlanNo.setVisibility(View.VISIBLE);
		}
		if(v==_rbPlanName)
		{
			_txtPlanName.setVisibility(View.VISIBLE);
			_spnrPlanName.setVisibility(View.VISIBLE);
			_txtPlanNo.setVisibility(View.GONE);
			_editPlanNo.setVisibility(View.GONE);
		}
	}
	/**
	 * Runs the plan-information lookup for the current _planNo off the main thread. It reports
	 * back only by sending messages to mHandler and never touches views itself, apart from
	 * dismissing pd.
	 */
	private class ProgressThread extends Thread {
        Handler mHandler;
        ProgressThread(Handler h) {
                mHandler = h;
        }
        public void run() {
			try {
				// Mode 2 with "planinfo" requests the plan's descriptive text; the empty strings
				// are passed to SearchFactor1 as they are.
				_result=objFunctions.SearchFactor1("",_planNo,"planinfo","", "",2);
				
				// Replace carriage returns with spaces
				char oldchar = (char)13;
				char newchar = (char) 32;
				 
				// If SearchFactor1 returns null, length() throws here and the failure message is
				// sent instead.
				int num = _result.length();
					
				char[] chararray = new char[num];
				_result.getChars(0, num, chararray, 0);
				for (int i = 0; i < chararray.length; i++) {
					if (chararray[i] == oldchar) {
						chararray[i] = newchar;
					}
				}
				String text=new String(chararray);
				
				// Result 1 marks success and carries the cleaned text under "Text"; the failure
				// path below uses Result 2 with the message under "Error".
				Message msg = mHandler.obtainMessage();
					Bundle b = new Bundle();
					b.putInt("Result",1);
					b.putString("Text",text);
					msg.setData(b);
					mHandler.sendMessage(msg);
			}
			catch(Exception e){
				Message msg = mHandler.obtainMessage();
				Bundle b = new Bundle();
				b.putInt("Result",2);
				b.putString("Error",e.getMessage());
				msg.setData(b);
				mHandler.sendMessage(msg);
			}
			finally{
				pd.dismiss();
			}
        }
	}
	/**
	 * Created along with the activity, so handleMessage runs on the main thread and can show
	 * dialogs. A Result other than 1 or 2 is ignored.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
				int i=msg.getData().getInt("Result");
			if(i==1){
				String s=msg.getData().getString("Text");
				objFunctions.showMessage("SMS",s);
			}else if(i==2){
				String s=msg.getData().getString("Error");
				objFunctions.showMessage("Error",s);
			}
		}
	};  
		@Override
	public void onBackPressed() {
			Intent in;
        	// Back leads to MenuPage on a licensed install and to MenuPageRegNow otherwise.
        	// finish() takes this screen off the stack before the menu starts.
        	if(MyApplication.__IsLicense){
        		in=new Intent(getApplicationContext(),MenuPage.class);
        	}else{
        		in=new Intent(getApplicationContext(),MenuPageRegNow.class);
        	}
        	finish();
				startActivity(in);
				super.onBackPressed();
	}
}

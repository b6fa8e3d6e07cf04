/*
 * Shows the annual upgrade charge reminder screen. onCreate builds a due message whose wording,
 * bank details and SMS number depend on MyApplication.abcId1, fills three text views, and wires
 * four buttons that lead to the menu, registration or payment-detail screens. A self-rescheduling
 * blink loop toggles a separate warning label every half second. FunctionDueDate, DateDiff1 and
 * CountDueAmt form a chain that prorates the upgrade charge by the number of months from a due
 * date up to the day before the account date, passing intermediate results through instance
 * fields.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Due_Message extends Activity {
	private Button _btnContinue, _btnUpgradeKey, _btnRegis, _btnpaymentdetailsend;
	private TextView _txtCompnyName, _txtDeuMessage,_txtDeuMessage2,_txtDeuMessage3;
	private ImageView _imgLogo;
	private LinearLayout _layout;
	private Functions objFunction;
	private SharedPreferences sp;
	private TextView txttv;
	public GeneralCode gcode;
	public Context ctx;

	/**
	 * The fields from here to fixdate hold intermediate dates and amounts written by
	 * FunctionDueDate; onCreate does not read them.
	 */
	private int nNetDue;
	private int nDueMonth;
	private int nPostDue1;
	private int nNetDue1;
	private String setDueStr, nextDueStr;
	private Date csetDue;
	private int due,nPostDue;
	private Date setDueParsed;
	private Date dNext_due;
	private String xRtn;
	private Date fixdate;
	/**
	 * Supplies CompDate to FunctionDueDate; it is null until onCreate creates it with the
	 * application context.
	 */
	private cldc11 lifeCellHelper = null;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		lifeCellHelper= new cldc11(getApplicationContext());
		Utils.onActivityCreateSetTheme(Due_Message.this);
		setContentView(R.layout.due_message);
		
		// blink only touches txtDueMsg, and only after a 500 ms delay, by which time
		// setContentView has already run.
		blink();
		
		sp = getSharedPreferences("Setting", Context.MODE_PRIVATE);
		
		gcode = new GeneralCode(this,Due_Message.this);
		gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();
		objFunction = new Functions(this);
		txttv = new TextView(getApplicationContext());

		_btnpaymentdetailsend = (Button) findViewById(R.id.btnPaymentDetailsend);
		_btnContinue = (Button) findViewById(R.id.btnContinue);
		_btnUpgradeKey = (Button) findViewById(R.id.btnUpgradekey);
		_btnRegis = (Button) findViewById(R.id.btnRegis);
		_txtDeuMessage = (TextView) findViewById(R.id.txtDueMessage);
		_txtDeuMessage2 = (TextView) findViewById(R.id.txtDueMessage2);
		_txtDeuMessage3 = (TextView) findViewById(R.id.txtDueMessage3);
		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);
		// If the layout gives these views marquee ellipsizing, they must be selected to scroll;
		// otherwise the text stays still.
		_txtCompnyName.setSelected(true);
		_txtDeuMessage.setSelected(true);
		_txtDeuMessage2.setSelected(true);
				
		_txtCompnyName.setText(MyApplication.MarqueeText);		
		
		_layout = (LinearLayout) findViewById(R.id.Laout);		
		_txtCompnyName.setOnClickListener(new OnClickListener() 
		{					
			@Override
			public void onClick(View arg0) 
			{
				objFunction.CompanyInfo();
			}
		});

		_imgLogo = (ImageView) findViewById(R.id.imgLogo);		
		_imgLogo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});
		
		// Only cDueMess receives text below, plus cDueMess3 when abcId1 is 0; any abcId1 outside 0
		// to 3 leaves all three strings empty.
		String cDueMess = "", cDueMess2 = "", cDueMess3 = "";	
		
		if(MyApplication.abcId1 == 1)
		{
			cDueMess = cDueMess + "MobiGuru Annual Upgrade Charge Reminder\n";
			// substring(3) drops the first three characters of cDueDate, so cDueDate must be at
			// least three characters long or this throws StringIndexOutOfBoundsException.
			cDueMess = cDueMess + "\nYour MobiGuru Software Annual Upgrade Charges Due on :- " + "\"" + MyApplication.cDueDate.substring(3) + "\"";
			cDueMess = cDueMess + "\n\nPlease Pay by DD/Cheque in BOI Bank ";	
			cDueMess = cDueMess + "\nA/c No. " + "\"00000000000000\" in Favour of";	
			cDueMess = cDueMess + "\n\"Sample Vendor Alpha Corp\"";
			cDueMess = cDueMess + "\n\nSend Payment Detail only By SMS on " + "\"" + MyApplication.INSUREGURUNO + "\"\n";
		}
		else if(MyApplication.abcId1 == 2)
		{
			cDueMess = cDueMess + "Bima Deep Premium Calculator Annual Upgrade Charge Reminder\n";
			cDueMess = cDueMess + "\nYour Bima Deep Software Annual Upgrade Charges Due on :- " + "\"" + MyApplication.cDueDate.substring(3) + "\"";
			cDueMess = cDueMess + "\n\nPlease Pay by DD/Cheque in Axis Bank ";	
			cDueMess = cDueMess + "\nA/c No. " + "\"000000000000000\" in Favour of";	
			cDueMess = cDueMess + "\n\"Sample Vendor Beta Corp\"";
			cDueMess = cDueMess + "\n\nSend Payment Detail only By SMS on " + "\"" + MyApplication.INFODEEPNO + "\"\n";
		}
		else if(MyApplication.abcId1 == 0)
		{
			// This branch uses an HTML bold tag, which Html.fromHtml below renders, and sends its
			// bank details to the third view instead.
			cDueMess = "Your LifeCell Software is Due on " + MyApplication.cDueDate.substring(3) + ",\n <b>Please Pay Rs.525 annually.</b>";	
			
			cDueMess3 = BankDetails();
		}
		else if(MyApplication.abcId1 == 3)
		{
			cDueMess = cDueMess + "LifeCare Mobile Upgrade Charge Reminder\n";
			cDueMess = cDueMess + "\nYour LifeCare Mobile Software Annual Upgrade Charges Due on :- " + "\"" + MyApplication.cDueDate.substring(3) + "\"";
			cDueMess = cDueMess + "\n\nPlease Pay by DD/Cheque in ICICI Bank (Fort Brach Mumbai ) ";	
			cDueMess = cDueMess + "\nA/c No. " + "\"000000000000\" in Favour of";	
			cDueMess = cDueMess + "\n\"Sample Vendor Delta Corp\"";
			cDueMess = cDueMess + "\n\nSend Payment Detail only By SMS on " + "\"" + MyApplication.INFOCARENO + "\"\n";
		}
			
		
		// The first two views render through Html.fromHtml and the third as plain text, so the
		// line breaks in cDueMess3 stay as typed.
		_txtDeuMessage.setText(Html.fromHtml(cDueMess), TextView.BufferType.SPANNABLE);
		_txtDeuMessage2.setText(Html.fromHtml(cDueMess2), TextView.BufferType.SPANNABLE);
		_txtDeuMessage3.setText(cDueMess3);
		
		_btnContinue.setOnClickListener(new OnClickListener() 
		           {					
					@Override
					public void onClick(View arg0) 
					{
						// finish() removes the reminder from the back stack, so Back from MenuPage
						// does not return here.
						Intent mInt = new Intent(getApplicationContext(), MenuPage.class);
						startActivityForResult(mInt, 0);	
						finish();
					}
				});
		
		_btnUpgradeKey.setOnClickListener(new OnClickListener() 
        {					
			@Override
			public void onClick(View arg0) 
			{
				// Regnow is set on both paths. Only the unlicensed path finishes this activity;
				// the licensed path keeps it underneath, so Back returns here.
				MyApplication.Regnow = true;
				if(MyApplication.__IsLicense)
				{
				Intent mInt = new Intent(getApplicationContext(), Existing_Client_Registration.class);
				startActivityForResult(mInt, 0);	
				}
				else
				{
					Intent mInt = new Intent(getApplicationContext(), New_Client_Registration.class);
					startActivityForResult(mInt, 0);	
					finish();
				}
			}
		});
		
		_btnpaymentdetailsend.setOnClickListener(new OnClickListener() 
        {
			@Override
			public void onClick(View v) 
			{
				// The payment detail and registration key screens open on top of this one, which
				// stays on the back stack.
				Intent mInt = new Intent(getApplicationContext(),
						PaymentDetailSend.class);
				startActivityForResult(mInt, 0);
			}
		});
		
		_btnRegis.setOnClickListener(new OnClickListener() 
        {					
			@Override
			public void onClick(View arg0) 
			{
					Intent mInt = new Intent(getApplicationContext(), RegistrationKey.class);
					startActivityForResult(mInt, 0);			
			}
		});				
	}
	
	
	
	/**
	 * Returns an HTML fragment naming the month of MyApplication._AccountDate and the annual
	 * upgrade charge. It returns an empty string when CompDate finds cduedate later than the
	 * account date. Both dates must be dd-MM-yyyy or parse throws. Along the way it stores the
	 * prorated charge and its 5 percent figure in fields.
	 */
	private String FunctionDueDate(String cduedate) throws Exception{
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		SimpleDateFormat sdf3 = new SimpleDateFormat("MMMM-yyyy");
		
		dNext_due = sdf.parse(cduedate);
		fixdate   = sdf.parse("31-03-2011");
		csetDue   = sdf.parse(MyApplication._AccountDate);
		
		Calendar cacdate = Calendar.getInstance();
		cacdate.setTime(csetDue);
		// Formats only the month name and year; for example, 01-04-2012 gives April-2012 in an
		// English locale.
		String cacDate =  (sdf3.format(cacdate.getTime()));
		
		Calendar calpost = Calendar.getInstance();
		calpost.setTime(csetDue);
		// Proration ends on the day before the account date; for example, account date 01-04-2012
		// gives 31-03-2012.
		calpost.add(Calendar.DATE, -1);
		setDueStr = sdf.format(calpost.getTime());
		setDueParsed = sdf.parse(setDueStr);
		
		if(lifeCellHelper.CompDate(cduedate, MyApplication._AccountDate,">"))
			xRtn = "";
		else
		{
			// Both branches make identical calls with identical arguments, so nPostDue and nNetDue
			// always end up equal.
			if(lifeCellHelper.CompDate(cduedate, MyApplication._AccountDate,"<"))
			{
				nPostDue = (CountDueAmt(dNext_due,setDueParsed,MyApplication._upgradeCharge));
				nNetDue  = (CountDueAmt(dNext_due,setDueParsed,MyApplication._upgradeCharge));
			}
			else
			{
				nPostDue = (CountDueAmt(dNext_due,setDueParsed,MyApplication._upgradeCharge));
				nNetDue  = (CountDueAmt(dNext_due,setDueParsed,MyApplication._upgradeCharge));
			}
			
			nDueMonth = DateDiff1(dNext_due,setDueParsed);
			
			// Computes 5 percent of each amount, rounded half up. For example, 150 gives 7.5,
			// which rounds to 8, and netTotal then becomes 158.
			nPostDue1 = (int) Math.round(nPostDue * 0.05);
			nNetDue1  = (int) Math.round(nNetDue  * 0.05);
			nPostDue  = Math.round(nPostDue);
			nNetDue   = Math.round(nNetDue);
			
			int netTotal = nNetDue + nNetDue1;
			int annulcharge = MyApplication._upgradeCharge;
			
			// Given the identical calls above, this condition holds, and the text shows the full
			// annual charge rather than the prorated nNetDue.
			if (nNetDue == nPostDue)
				xRtn = "                         to " + cacDate +", Amounting is" + "<font color=red> Rs. " + annulcharge + "</font>"; 
		}
		
		return xRtn;
	}
	
	// Counts the months from nextDue forward until it reaches the month of setDue, both included.
	private int DateDiff1(Date nextDue, Date setDue) throws Exception {
		Date frDate=null;
		Date tmpDate = setDue;
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
		Calendar cal=Calendar.getInstance();
		
		String tmpDateStr = sdf1.format(tmpDate); 
		Date tmpDateParsed = sdf1.parse(tmpDateStr);
		int tmpmonth = Integer.parseInt(tmpDateStr.substring(3, 5));
		
		cal.setTime(tmpDateParsed);
		
		Calendar frCal = Calendar.getInstance();
		
		String frDateStr = sdf1.format(nextDue); 
		String frDateStr2 = sdf1.format(nextDue); 
		frDate = sdf1.parse(frDateStr);
		int frmonth = Integer.parseInt(frDateStr.substring(3, 5));
		
		
		// period starts at 1, so a nextDue already in setDue's month returns 1. For example,
		// nextDue 15-01-2012 and setDue 31-03-2012 compare 01-2012, 02-2012 and then 03-2012, and
		// return 3. nextDue must not fall in a later month than setDue, because the loop exits
		// only on a month-year match.
		int period = 1;
		do{
			// substring(3,10) keeps the MM-yyyy part of the dd-MM-yyyy text, so only month and
			// year are compared and the day is ignored.
			String tdate = tmpDateStr.substring(3,10);
			String fdate = frDateStr.substring(3,10);
			
			if(!tdate.equals(fdate))
			{
				period = period + 1;
				frCal.setTime(frDate);
				
				String stmpDate =  sdf1.format(frCal.getTime());
				sdf1.parse(stmpDate);
				
				// Adding a month to a day such as 31 clamps it to the last day of a shorter month.
				// The drift is harmless because only month and year are compared.
				frCal.add(Calendar.MONTH, 1);
				frDate  = frCal.getTime();
				frCal.setTime(frDate);
				frDateStr = sdf1.format(frDate); 
			}
			else
			{
				if(tmpDateStr.substring(3,10).equals(frDateStr.substring(3,10)))
				{
					String tmpDateStr2 = sdf1.format(tmpDateParsed);
					tmpDateStr = tmpDateStr2;
				}
				int tmpYear = Integer.parseInt(tmpDateStr.substring(6, 10));
				int frYear =  Integer.parseInt(frDateStr2.substring(6, 10));
				break;
			}
			
		}
		while(1==1);
		
		int rtn = period;
		
		return rtn;		
	}
	
	/**
	 * Prorates the annual upgradeCharge over DateDiff1's inclusive month count, with integer
	 * division truncating the result. For example, a charge of 525 over 3 months gives 1575 / 12 =
	 * 131.
	 */
	private int CountDueAmt(Date nextDue, Date setDue, int upgradeCharge) throws Exception{
		int xRtn = 0;
		int xDiffPeriod = DateDiff1(nextDue, setDue);
		int xNewCharge = (upgradeCharge * xDiffPeriod) / 12;		
		
		xRtn = xNewCharge;
		return xRtn;
	}
	
	private void blink() 
	{
	    // The Handler is created on the UI thread during onCreate, so posted work runs there and
	    // may touch views. The sleep happens on a new background thread, so the UI thread is not
	    // blocked.
	    final Handler handler = new Handler();
	    new Thread(new Runnable() 
	    {
	        @Override
	        public void run() {
	            int timeToBlink = 500; //in ms
	            try {Thread.sleep(timeToBlink);} catch (Exception e) {}

	            handler.post(new Runnable() {
	                @Override
	                public void run() {
	                    TextView txt = (TextView) findViewById(R.id.txtDueMsg);
	                    if(txt.getVisibility() == View.VISIBLE)
	                        txt.setVisibility(View.INVISIBLE);
	                    else {
	                        txt.setVisibility(View.VISIBLE);
	                        txt.setTextColor(Color.RED);
	                    }
	                    // Each toggle schedules the next by calling blink again, which starts a
	                    // fresh thread every 500 ms. The label alternates between hidden and
	                    // visible red, a one-second cycle, and nothing in this class stops the
	                    // loop.
	                    blink();
	                }             
	            });
	        }           
	    }).start();
	}	

	/** How to pay this app's own licence charge, shown here and on BankDetail. */
	static String BankDetails() {
		// The result is plain text with newline breaks, so callers must show it without HTML
		// parsing to keep its layout.
		String cDueMess3 = "";
		cDueMess3 = cDueMess3 + "\n\nPayment  Cheque/DD/Net Transfer. ";
		cDueMess3 = cDueMess3 + "\n\n Our Bank Details :\n";
		cDueMess3 = cDueMess3 + "\n\"Sample Vendor Gamma Corp\"";
		cDueMess3 = cDueMess3 + "\nSBI A/c No. "  + "00000000000 ";	
		cDueMess3 = cDueMess3 + "\nIFS CODE : " + "XXXX0000000 ";
		cDueMess3 = cDueMess3 + "\nBranch : Main Street ";
		cDueMess3 = cDueMess3 + "\n\nSMS Your Payment Detail on " + "\"" + MyApplication.PFIGERNO + "\"\n";
		return cDueMess3;
	}
}

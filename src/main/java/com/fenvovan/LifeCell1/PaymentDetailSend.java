/*
 * Android screen that collects a payment's details (client name, registered mobile, payment mode
 * and number, date, amount, deposit branch, remark), checks them and sends them as a text message
 * to a fixed number. Clicking the date button opens a date picker that reads and writes the
 * button's own text through the shared _calendar, so the button label is the only stored copy of
 * the chosen date. The send button asks for confirmation first, then validation() gates sendSMS.
 * Two broadcast receivers, registered on the first send and unregistered in onDestroy, report sent
 * and delivered results.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class PaymentDetailSend extends Activity {
	private ImageView _imgLogo;
	
	private TextView _txtNo;
	private EditText _edtnumber;
	private EditText _edtPaymentAmount;
	private Button _btnAmountDate;
	private EditText _edtClientName;
	private Button _btnsendSMS;
	private Button _btnBack;
	private EditText _edtDeposite;
	private Spinner spnpaymentmode;
	
	private EditText _edtRegMobileNumber;
	private EditText _edtRemark;
	/**
	 * The spinner shows these in this order, and the spinner's item-selected listener maps
	 * positions 0 to 2 to the same order, so reordering here needs the switch changed too.
	 */
	String[] paymentModes={"Cheque","DD","Net Transfer"};
	ArrayList<String> armo=new ArrayList<String>();
	
	
	private Functions objFunctions;
	
	/**
	 * Id of the dialog last opened; set to PAYMENT_DATE_DIALOG when the date button is clicked and
	 * read back in onDateSet.
	 */
	private int _dateId;
	/**
	 * Guards onDestroy, because unregisterReceiver throws IllegalArgumentException for a receiver
	 * that was never registered.
	 */
	private boolean receiversRegistered;
	/**
	 * The date picker code parses the button text by fixed positions, so this pattern must stay
	 * dd-MM-yyyy.
	 */
	private SimpleDateFormat _dateFormate= new SimpleDateFormat("dd-MM-yyyy");
	/**
	 * Shared by onCreate, both dialog callbacks and updateDisplay; each step overwrites it before
	 * use.
	 */
	final Calendar _calendar = Calendar.getInstance();
	private static final int PAYMENT_DATE_DIALOG = 1;
	@Override
	protected void onDestroy() {
		if (receiversRegistered) {
			unregisterReceiver(messageSentReceiver);
			unregisterReceiver(messageDeliverReceiver);
		}
		super.onDestroy();
	}
	/**
	 * Receives the "SMS_SENT" broadcast that sendSMS attaches to each message part, so a long
	 * message split into several parts can show one result dialog per part.
	 */
	private BroadcastReceiver messageSentReceiver = 
              new BroadcastReceiver(){         
            public void onReceive(Context arg0, Intent arg1) { 
              switch (getResultCode())
                 {
                    case Activity.RESULT_OK:
                    	objFunctions.showMessage("Information", "SMS Sent");
                    	break;
                    case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                    	objFunctions.showMessage("Alert", "Generic Failure\nSMS Sending Failed");
                    	break;
                    case SmsManager.RESULT_ERROR_NO_SERVICE:
                    	objFunctions.showMessage("Alert", "Service not Avalable\nSMS Sending Failed");
                    	break;
                    case SmsManager.RESULT_ERROR_NULL_PDU:
                    	objFunctions.showMessage("Alert", "Service not Avalable\nSMS Sending Failed");
                    	break;
                    case SmsManager.RESULT_ERROR_RADIO_OFF:
                    	objFunctions.showMessage("Alert", "Service not Avalable\nSMS Sending Failed");
                    	break;
                    default:
                    	objFunctions.showMessage("Alert", "Service not Avalable\nSMS Sending Failed");
                    	break;
                 }  
              // Runs for every result code, success or failure, so the button is enabled again
              // either way.
              _btnsendSMS.setEnabled(true);
            }          
        }; 
	/**
	 * Handles "SMS_DELIVER" reports; result codes other than OK and CANCELED show nothing.
	 */
	private BroadcastReceiver messageDeliverReceiver = 
              new BroadcastReceiver(){         
            public void onReceive(Context arg0, Intent arg1) { 
              switch (getResultCode())
                 {
                    case Activity.RESULT_OK:
                    	objFunctions.showMessage("Information", "SMS Delivered");
                    	break;
                    case Activity.RESULT_CANCELED:
                    	objFunctions.showMessage("Alert", "SMS not Delivered");
                    	break;
                 }  
              
            }          
        }; 
	public GeneralCode gcode;
                                                     // Methods For Calender date/////////
	@Override
	public Dialog onCreateDialog(int id) {
		switch (id) {
		case PAYMENT_DATE_DIALOG:
				// Parses the dd-MM-yyyy button text: substring(6) is the year, substring(3,5) the
				// month, minus one because Calendar months start at 0 (12 becomes 11), and
				// substring(0,2) the day. Text in any other layout throws here.
				_calendar.set(Integer.parseInt(_btnAmountDate.getText().toString().substring(6)), Integer.parseInt(_btnAmountDate.getText().toString().substring(3, 5))-1, Integer.parseInt(_btnAmountDate.getText().toString().substring(0, 2)));
				return new DatePickerDialog(this, mDateSetListener, _calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH));
		}
		return null;
	}
	
	@Override
	public void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case PAYMENT_DATE_DIALOG:
					// Called each time the dialog is shown, unlike onCreateDialog, so the picker
					// reopens on the date currently on the button rather than the first one.
					_calendar.set(Integer.parseInt(_btnAmountDate.getText().toString().substring(6)), Integer.parseInt(_btnAmountDate.getText().toString().substring(3, 5))-1, Integer.parseInt(_btnAmountDate.getText().toString().substring(0, 2)));
					((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR),_calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH));
		}
		
	}
	
	/**
	 * Stores the picked date in _calendar and writes it back to the button, which the next dialog
	 * opening then parses.
	 */
	public DatePickerDialog.OnDateSetListener mDateSetListener =	new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
			_calendar.set(year, monthOfYear, dayOfMonth);
			updateDisplay(_dateId);
		}
	};
	
	/**
	 * Both branches produce the same dd-MM-yyyy text, so any dateId gives the same result.
	 */
	public void updateDisplay(int dateId) {
		switch (dateId) {
		case PAYMENT_DATE_DIALOG:
			_btnAmountDate.setText(		new StringBuilder().append(_dateFormate.format(_calendar.getTime())));
			break;
		default:
			_btnAmountDate.setText(		new StringBuilder().append(_dateFormate.format(_calendar.getTime())));
			break;
		}
	}
	   @Override
	 protected void onCreate(Bundle savedInstanceState) { 
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payment_detail_send);
        // GeneralCode is given this activity twice; the calls after it set up an ad, the header
        // and the version display.
        gcode=new GeneralCode(this, PaymentDetailSend.this);
        gcode.GoogleAd();
        gcode.SetHeader();
        gcode.SetVer();
        spnpaymentmode=(Spinner)findViewById(R.id.spnrpaymentMode);
        ArrayAdapter<String> paymentModeAdapter=new ArrayAdapter<String>(this,android.R.layout.select_dialog_item,paymentModes);
        spnpaymentmode.setAdapter(paymentModeAdapter);
        
        _txtNo=(TextView)findViewById(R.id.txtNo);
        _edtnumber = (EditText) findViewById(R.id.edtnumber);    _edtPaymentAmount = (EditText) findViewById(R.id.edtAmount);
        _btnAmountDate = (Button) findViewById(R.id.btnDate);
        _edtClientName = (EditText) findViewById(R.id.edtClientName);
        _btnsendSMS  = (Button) findViewById(R.id.btnSendsmsdetail);
        _btnBack  = (Button) findViewById(R.id.btnBack);
        _edtDeposite = (EditText) findViewById(R.id.edtDepositeBranchCity);
        _edtRegMobileNumber = (EditText) findViewById(R.id.edtRegMobileNumber);
        _edtRemark = (EditText) findViewById(R.id.edtRemark);
        
        objFunctions = new Functions(PaymentDetailSend.this);
        // Sets the calendar to today's year, month and day, so the date button starts out showing
        // the current date.
        _calendar.set(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH)); 
		// _dateId is still 0 here, so this goes through the default branch, which formats the same
		// way as PAYMENT_DATE_DIALOG.
		updateDisplay(_dateId);
		
       _imgLogo = (ImageView) findViewById(R.id.imgLogo);
       _imgLogo.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
	        
		});
       spnpaymentmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
				long arg3) {
			// Positions match the order of paymentModes: 0 Cheque, 1 DD, 2 Net Transfer. Adding a
			// payment mode needs a case here too, or the label keeps its previous text.
			switch (position) {
			case 0:
				_txtNo.setText("Cheque No:");
				break;
			case 1:_txtNo.setText("DD No:");break;
			case 2:_txtNo.setText("Net Transfer:");break;
			
			}
			
		}
       public void onNothingSelected(AdapterView<?> arg0) {
			
		}
	});
        _btnsendSMS.setOnClickListener(new View.OnClickListener() {
        	// Fields of the listener, filled in the Yes handler so that validation() can read the
        	// same captured values.
        	String _strspnpaymentmode,_strnumber,_strPaymentAmount,_strbtnAmountDate,_strClientName,_strDeposite,_smsSendTo,_strRegMobileNumber,_strRemark;
			public void onClick(View v) {

				 AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(PaymentDetailSend.this);
		         // set title
		         alertDialogBuilder.setTitle("Alert");
		         alertDialogBuilder.setIcon(R.drawable.alert_icon);
		         // set dialog message
		         alertDialogBuilder.setMessage("If you made payment then send payment detail on our server by SMS.\n Press Yes otherwise No.\nour executive will call you for confirmation if payment is not receive.")
		     			.setCancelable(false)
		     			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
		     				public void onClick(DialogInterface dialog, int id) {
		     					_strnumber= _edtnumber.getText().toString();
		     					_strPaymentAmount= _edtPaymentAmount.getText().toString();
		     					_strClientName =_edtClientName.getText().toString();
		     					_strDeposite=_edtDeposite.getText().toString();
		     					_strRegMobileNumber=_edtRegMobileNumber.getText().toString();
		     					_strRemark=_edtRemark.getText().toString();
		     					
		     					// The selected label ("Cheque", "DD" or "Net Transfer") becomes
		     					// the field name in the message, for example "Cheque:123456".
		     					_strspnpaymentmode=spnpaymentmode.getSelectedItem().toString();
		     					_strbtnAmountDate=_btnAmountDate.getText().toString();
		     					
		     					
			         				// Destination number for every payment message; it is not
			         				// taken from any field on the screen.
			         				_smsSendTo = "09800000000".trim();
			         				// The message is built and sent only when every check passes;
			         				// otherwise validation() has already shown why and focused the
			         				// field.
			         				if (validation()) {
			         					// Each field goes on its own line as "Label:value",
			         					// trimmed, in this order: name, registration number, mode
			         					// and number, date, amount, deposit branch, remark. The
			         					// remark is never checked and may be empty.
			         					String SMSString="Name:"+_strClientName.trim();
			         					SMSString=SMSString+"\nReg.No:"+_strRegMobileNumber.trim();
			         					SMSString=SMSString+"\n"+_strspnpaymentmode.trim()+":"+_strnumber.trim();
			         					SMSString=SMSString+"\nDate:"+_strbtnAmountDate.trim();
			         					SMSString=SMSString+"\nAmt:"+_strPaymentAmount.trim();
			         					SMSString=SMSString+"\nDeposit:"+_strDeposite.trim();
			         					SMSString=SMSString+"\nRem.:"+_strRemark.trim();
			         					sendSMS(_smsSendTo, SMSString);
			         				}
		     				}
							// Checks run in screen order and stop at the first failure, so only
							// one alert appears. The limits are length only: name at least 3
							// characters, registration mobile at least 10, number at least 3,
							// deposit at least 3.
							private boolean validation() {
								boolean check = false;
								if (_strClientName.length() < 3) {
									objFunctions.showMessage("Alert", "Enter Valid Name");
									_edtClientName.requestFocus();
								}else if (_strRegMobileNumber.length() < 10) {
									objFunctions.showMessage("Alert", "Enter Valid Reg.Mobile");
									_edtRegMobileNumber.requestFocus();
								}else if (_strnumber.length() < 3) {
									objFunctions.showMessage("Alert", "Enter Valid Number");
									_edtnumber.requestFocus();
								} else if (_strPaymentAmount.length() <= 2) {
									objFunctions.showMessage("Alert", "Enter Valid Amount");
									_edtPaymentAmount.requestFocus();
								} else if (_strDeposite.length() < 3) {
									objFunctions.showMessage("Alert", "Enter Valid Branch Name / City");
									_edtDeposite.requestFocus();
								} else {
									check = true;
								}
								return check;
							}
		     			   
		     			})
		     			.setNegativeButton("No",new DialogInterface.OnClickListener() {
		     				public void onClick(DialogInterface dialog,int id) {

		     					dialog.cancel();
		     				}
		     			});				

		     		// create alert dialog
		     			AlertDialog alertDialog = alertDialogBuilder.create();

		     		// show it
		     			alertDialog.show();
		     	}

			
			});
        _btnBack.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View v) {
				Intent intent = new Intent();
				// Hands RESULT_OK with an empty intent back to whichever activity started this
				// screen.
				setResult(RESULT_OK, intent);
				finish();//finishing activity
		     	}

			
			});
        _btnAmountDate.setOnClickListener(new View.OnClickListener() {

			
			public void onClick(View arg0) {
				// Recorded before showDialog so that onDateSet can later pass the same id to
				// updateDisplay.
				_dateId = PAYMENT_DATE_DIALOG;
				showDialog(_dateId);
				
			}


		});
        
    }
  /**
   * Sends the message in as many parts as needed and attaches sent and delivery broadcasts to each
   * part; the results arrive later in the two receivers, not in this method.
   */
  public void sendSMS(String phoneNumber, String message) {
	  try {
 		 SmsManager sms = SmsManager.getDefault();
 		  // divideMessage splits the text at the carrier's length limit; a short message gives a
 		  // single part.
 		  ArrayList<String> parts=sms.divideMessage(message);
 		 int msgSize=parts.size();
 		  ArrayList<PendingIntent> listofIntents=new  ArrayList<PendingIntent>();;
 		  ArrayList<PendingIntent> deliveryIntents=new  ArrayList<PendingIntent>();;
 		  
 	        // Registered on the first send and unregistered in onDestroy.
 	        if (!receiversRegistered) {
 	        	registerReceiver(messageSentReceiver, new IntentFilter("SMS_SENT")); 
 	        	registerReceiver(messageDeliverReceiver, new IntentFilter("SMS_DELIVER")); 
 	        	receiversRegistered = true;
 	        }
 		  // One sent and one delivery intent per part, because sendMultipartTextMessage matches
 		  // these lists to parts by index.
 		  for(int i=0;i<msgSize;i++)
 		  {
 			 PendingIntent piSend =  PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("SMS_SENT"), Intent.FLAG_ACTIVITY_NEW_TASK); 
 			 PendingIntent piDelivery =  PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("SMS_DELIVER"), Intent.FLAG_ACTIVITY_NEW_TASK); 
 			listofIntents.add(piSend);
			deliveryIntents.add(piDelivery);
			   
 		  }
		  sms.sendMultipartTextMessage(phoneNumber, null, parts, listofIntents, deliveryIntents); 
 		  
	  }//end try
         catch (Exception e) {
           objFunctions.showMessage("Alert", e.toString()+" - "+e.getMessage());
			
		}
           }//end sendSMS
   		 

}//end class

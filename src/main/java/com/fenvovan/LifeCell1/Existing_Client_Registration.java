/*
 * Lets the user send a registration text message. On create it restores the user's own number
 * saved under "RegisteredMobileNumber" and fills the recipient from one of four MyApplication
 * numbers, chosen by abcId1. Pressing send saves the number, checks both numbers, builds a keyword
 * message with the number and the stored SiteKey, disables the button and calls sendSMS. sendSMS
 * registers two broadcast receivers the first time it runs and passes sent and delivery intents to
 * SmsManager; the sent receiver shows the result and enables the button again. onDestroy
 * unregisters the receivers only if they were registered.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Existing_Client_Registration extends Activity {
	private Button _btnSendSMS,_btnBack,_btnRegis;
	private SharedPreferences sp;
	private EditText _editRegMobileNo,_editSMSSendTo;
	public GeneralCode gcode;
	private TextView _txtCompnyName, _textVer;
	private String _regMobileNo,_smsSendTo,_smsString,_registeredmobilenumber;
	private ImageView _imgLogo;
	private Functions objFunction;
	public String phoneModel;
	private LinearLayout linimage;
	/**
	 * Set after both SMS receivers are registered, so later sends skip registering them and
	 * onDestroy knows whether there is anything to unregister.
	 */
	private boolean receiversRegistered;
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.existing_client_reg);

		// The same private "Setting" store is read again for SiteKey when the message is built.
		sp=getSharedPreferences("Setting", 0);
		gcode = new GeneralCode(this,this);

		gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();

		
	
		//initial
		objFunction=new Functions(this);
		phoneModel = Build.MODEL;

		//event handling
		_btnSendSMS=(Button) findViewById(R.id.btnSendSMS);
		_btnBack=(Button) findViewById(R.id.btnBack);
		_editRegMobileNo=(EditText) findViewById(R.id.editRegMobileNo);
		_editSMSSendTo=(EditText) findViewById(R.id.editSMSSendTo);
		_btnRegis=(Button) findViewById(R.id.btnRegis);
		
		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_registeredmobilenumber = _editRegMobileNo.getText().toString();
		_txtCompnyName.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				objFunction.CompanyInfo();
			}

		});


		linimage = (LinearLayout) findViewById(R.id.linimage);

		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});
		
		// Empty on the first launch; the send handler writes it back each time send is pressed.
		String RegisterMobileNumber=sp.getString("RegisteredMobileNumber", "");
		
		// the SMS recipient number depends on the licence source
		_editSMSSendTo.setEnabled(false);
		// abcId1 chooses one of four recipient numbers; any other value leaves the field with its
		// layout text.
		if (MyApplication.abcId1 == 0) {

			_editSMSSendTo.setText(MyApplication.PFIGERNO);

		} else if (MyApplication.abcId1 == 1) {

			_editSMSSendTo.setText(MyApplication.INSUREGURUNO);

		} else if (MyApplication.abcId1 == 2) {

			_editSMSSendTo.setText(MyApplication.INFODEEPNO);

		}
		else if (MyApplication.abcId1 == 3) {

			_editSMSSendTo.setText(MyApplication.INFOCARENO);

		}
		_editRegMobileNo.setText(RegisterMobileNumber);
		sp.getString("RegisteredMobileNumber", "");
		// ExistClient works once: it is cleared in both branches, so only the launch right after
		// it was set can edit the recipient.
		if(MyApplication.ExistClient)
		{
			_editSMSSendTo.setEnabled(true);
			MyApplication.ExistClient=false;
		}
		else
		{
			_editSMSSendTo.setEnabled(false);
			MyApplication.ExistClient=false;
		}
		
		//back event
		
		_btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();				
				// Gives the caller RESULT_OK with an empty intent.
				setResult(Activity.RESULT_OK,intent);				
				finish();
				
			}
		});
		
		//Registration page
		
	_btnRegis.setOnClickListener(new View.OnClickListener() {					
		@Override
		public void onClick(View v) {
			
			Intent mInt=new Intent(getApplicationContext(),RegistrationKey.class);
			startActivityForResult(mInt, 0);
		
		}

	});
					

		_btnSendSMS.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {				
				try {
					_registeredmobilenumber = _editRegMobileNo.getText().toString();
					// The number is stored before it is checked, so even a short number is shown
					// again on the next launch.
					SharedPreferences.Editor pe=sp.edit();
					pe.putString("RegisteredMobileNumber", _registeredmobilenumber);
					pe.commit();
					
					//is mobile number entered
					if(_registeredmobilenumber.length()<=0)
					{
					_regMobileNo=_editRegMobileNo.getText().toString();
					}
					
					
					//read text from textbox 
					 _regMobileNo=_editRegMobileNo.getText().toString();
					 _smsSendTo=_editSMSSendTo.getText().toString();
					
					// Both numbers need at least 10 characters; for example "98765" shows the
					// alert and returns, no SMS is sent and the button stays enabled.
					if(_regMobileNo.length()<10 ||_smsSendTo.length()<10)
					{
						objFunction.showMessage("Alert","Enter Valid Mobile No");
						return;
					}

					// Empty when no key is stored. With abcId1 0, number 9876543210 and key K, the
					// text becomes "LifeCellA 9876543210 K  " followed by the phone model, "
					// Ver.", the version and two spaces.
					String SiteKey=getSharedPreferences("Setting", 0).getString("SiteKey","");
					if (MyApplication.abcId1 == 1)
						_smsString = "MobiGuru " + _regMobileNo + " " + SiteKey
								+ "  ";

					else if (MyApplication.abcId1 == 2) {
						_smsString = "BimaDeep " + _regMobileNo + " " + SiteKey
								+ "  ";
					}else if (MyApplication.abcId1 == 0) {
						_smsString = "LifeCellA " + _regMobileNo + " " + SiteKey
								+ "  " + phoneModel+" Ver."+MyApplication.SoftwareVersion+ "  ";
					}else if (MyApplication.abcId1 == 3) {
						_smsString = "LifeCareMobile " + _regMobileNo + " " + SiteKey
								+ "  ";
					}

					// Disabled so the user can't send again until messageSentReceiver reports a
					// result.
					_btnSendSMS.setEnabled(false);
					sendSMS(_smsSendTo, _smsString);
					 }
					catch(Exception exp)
					{
						objFunction.showMessage("Error",exp.toString()+" - "+ exp.getMessage());
					}
				}
			});
		
		
    }
	
	 public void sendSMS(String phoneNo, String message) {
	     
		 try {
			 	SmsManager sms = SmsManager.getDefault();
			    // divideMessage splits the text into pieces that each fit one SMS; the sent and
			    // delivery lists below get one entry per piece.
			    ArrayList<String> parts = sms.divideMessage(message);
			    int msgSize = parts.size();
			    ArrayList<PendingIntent> listofIntents = new ArrayList<PendingIntent>();
			    ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>();
			    // Registered lazily on the first send, because the receivers are only needed once
			    // a message is sent.
			    if (!receiversRegistered) {
			    	registerReceiver(messageSentReceiver, new IntentFilter("SMS_SENT"));
			    	registerReceiver(messageDeliverReceiver, new IntentFilter("SMS_DELIVER"));
			    	receiversRegistered = true;
			    }
			    for(int i=0; i < msgSize; i++)
			    {
			    	// Each part gets a sent intent and a delivery intent whose actions match the
			    	// filters registered above.
			    	listofIntents.add(PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("SMS_SENT"),PendingIntent.FLAG_CANCEL_CURRENT));
			    	deliveryIntents.add(PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("SMS_DELIVER"),PendingIntent.FLAG_CANCEL_CURRENT));
			    }
			    sms.sendMultipartTextMessage( phoneNo, null, parts, listofIntents, deliveryIntents);	

		}
		 catch (Exception e)
		 {
			 objFunction.showMessage("Alert", e.toString() + " - " + e.getMessage());
		 }
	 }
	 
	 @Override
	 protected void onDestroy() {
		 // Unregistering a receiver that was never registered throws, which would happen if send
		 // was never pressed.
		 if (receiversRegistered) {
			 unregisterReceiver(messageSentReceiver);
			 unregisterReceiver(messageDeliverReceiver);
		 }
		 super.onDestroy();
	 }
	 
	 private BroadcastReceiver messageSentReceiver= new BroadcastReceiver() {
		 
		 @Override
		 public void onReceive(Context arg0, Intent arg1) {
			// getResultCode holds the status the platform set on the sent broadcast; every code
			// other than RESULT_OK shows a failure alert.
			switch (getResultCode()) {
			case Activity.RESULT_OK :objFunction.showMessage("Information","SMS Sent"); break;
			case SmsManager.RESULT_ERROR_GENERIC_FAILURE :objFunction.showMessage("Alert","Generic Failure\nSMS Sending Failed"); break;
			case SmsManager.RESULT_ERROR_NO_SERVICE :objFunction.showMessage("Alert","Service not Avalable\nSMS Sending Failed"); break;
			case SmsManager.RESULT_ERROR_NULL_PDU : objFunction.showMessage("Alert","Service not Avalable\nSMS Sending Failed"); break;
			case SmsManager.RESULT_ERROR_RADIO_OFF : objFunction.showMessage("Alert","Service not Avalable\nSMS Sending Failed"); break;
			default : objFunction.showMessage("Alert","Service not Avalable\nSMS Sending Failed"); break;
			}
			// Runs after every outcome, so the user can retry after a failure.
			_btnSendSMS.setEnabled(true);
			
		 }
	 };
	 
	 private BroadcastReceiver messageDeliverReceiver= new BroadcastReceiver(){

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			// Result codes other than these two show nothing.
			switch (getResultCode()) {
			case Activity.RESULT_OK: objFunction.showMessage("Information","SMS Delivered"); break;
			case Activity.RESULT_CANCELED: objFunction.showMessage("Alert","SMS not Delivered"); break;
			}
		}};

};

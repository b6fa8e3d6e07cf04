/*
 * Collects a new client's details from a form, checks them, and sends them by SMS as short tagged
 * fields such as |D: for the name. On a send tap, the click handler copies every field into the
 * activity's string fields and runs validation. It then builds the message with SMSArray, which
 * packs the fields into up to five segments that each start with the same five-digit prefix in
 * cTimeStamp. Each non-empty segment goes through sendSMS, which registers the sent and delivery
 * receivers on first use. Those receivers report the outcome, the sent receiver re-enables the
 * send button, and onDestroy unregisters both.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Random;

public class New_Client_Registration extends Activity {
	private Button _btnSendSMS, _btnBack;
	private ImageView _imgLogo;
	private TextView _txtCompnyName,_txtSoftwareVersion;
	private EditText _editFirstName, _editMiddleName, _editLastName, _editClientCity, _editClientMobileNo,
			_editOrderFormNo, _editSalesAmount, _editPhoneModel, _editBranchName, _editDealerMobile, _editClientEmailID,
			_editRemark, _editSMSSendTo;
	private Spinner _spnrAgentDO, _spnrSoftwareVersion;
	private String _firstName, _middleName, _lastName, _clientCity, _clientMobileNo, _orderFormNo, _salesAmount,
			_phoneModel, _branchName, _dealerMobile, _clientEmailID, _remark, _agent, _smsSendTo, _version;
	private String[] agentDO = { "Agent", "D.O.", "Other" };
	private String[] softwareVersion = { "With Ultimate (U)", "With Maturity (M)", "With Insurance (P)" };
	/**
	 * Message segments filled by the SMSArray method; reset to empty strings before each send so
	 * text from an earlier tap is not resent.
	 */
	private String[] SMSArray = new String[5];
	/**
	 * Five-digit prefix written at the start of every segment of one send; it is regenerated on
	 * each tap.
	 */
	private String cTimeStamp = "";
	public GeneralCode gcode;
	private Functions objFunction;
	private SharedPreferences sp;
	/**
	 * Set once sendSMS has registered both receivers, so onDestroy unregisters only what was
	 * registered; unregistering a receiver that was never registered throws.
	 */
	private boolean receiversRegistered;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.new_client_reg);
		sp = getSharedPreferences("Setting", 0);
		gcode = new GeneralCode(this, this);
        gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();
		objFunction = new Functions(this);

		_btnSendSMS = (Button) findViewById(R.id.btnSendSMS);
		_btnBack = (Button) findViewById(R.id.btnBack);
		_editFirstName = (EditText) findViewById(R.id.editFirstName);
		_editMiddleName = (EditText) findViewById(R.id.editMiddleName);
		_editLastName = (EditText) findViewById(R.id.editLastName);
		_editClientCity = (EditText) findViewById(R.id.editClientCity);
		_editClientMobileNo = (EditText) findViewById(R.id.editClientMobileNo);
		_editOrderFormNo = (EditText) findViewById(R.id.editOrderFormNo);
		_editSalesAmount = (EditText) findViewById(R.id.editSalesAmount);
		_editPhoneModel = (EditText) findViewById(R.id.editPhoneModel);
		_editBranchName = (EditText) findViewById(R.id.editBranchName);
		_editDealerMobile = (EditText) findViewById(R.id.editDealerMobile);
		_editClientEmailID = (EditText) findViewById(R.id.editClientEmailID);
		_editRemark = (EditText) findViewById(R.id.editRemark);
		_editSMSSendTo = (EditText) findViewById(R.id.editSMSSendTo);
		_spnrAgentDO = (Spinner) findViewById(R.id.spnrAgentDO);
		_spnrSoftwareVersion = (Spinner) findViewById(R.id.spnrSoftwareVersion);
		_txtSoftwareVersion = (TextView) findViewById(R.id.txtSoftwareVersion);
		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                objFunction.CompanyInfo();
            }
        });
		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});

		// Pre-fills the model from the device's own brand and model; validation later requires at
		// least five characters here.
		_editPhoneModel.setText(Build.BRAND + " " + Build.MODEL);

		// The destination number depends on MyApplication.abcId1; any value other than 0 to 3
		// leaves the field blank, which validation then rejects as shorter than ten characters.
		if (MyApplication.abcId1 == 0) {
			_editSMSSendTo.setText(MyApplication.PFIGERNO);
		} else if (MyApplication.abcId1 == 1) {
			_editSMSSendTo.setText(MyApplication.INSUREGURUNO);
		} else if (MyApplication.abcId1 == 2) {
			_editSMSSendTo.setText(MyApplication.INFODEEPNO);
		}else if (MyApplication.abcId1 == 3) {
			_editSMSSendTo.setText(MyApplication.INFOCARENO);
		}
		ArrayAdapter<String> adAgent = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, agentDO);
		adAgent.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		_spnrAgentDO.setAdapter(adAgent);

		ArrayAdapter<String> adSoftwareVersion = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
				softwareVersion);
		adSoftwareVersion.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		_spnrSoftwareVersion.setAdapter(adSoftwareVersion);
		
		// For abcId1 1 the version picker is hidden, and the send handler writes version letter U
		// regardless of the spinner's selection.
		if (MyApplication.abcId1 == 1) {
			_txtSoftwareVersion.setVisibility(View.GONE);
			_spnrSoftwareVersion.setVisibility(View.GONE);
		}
		
		_btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				// Returns RESULT_OK with an empty intent to the calling activity.
				setResult(RESULT_OK, intent);
				finish();
			}

		});

		_btnSendSMS.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				try{				
				int i;
				// Only the three name fields are trimmed; the rest are taken as typed, so leading
				// or trailing spaces count toward the length checks and are sent in the message.
				_agent = _spnrAgentDO.getSelectedItem().toString();
				_version = _spnrSoftwareVersion.getSelectedItem().toString();
				_firstName = _editFirstName.getText().toString().trim();
				_middleName = _editMiddleName.getText().toString().trim();
				_lastName = _editLastName.getText().toString().trim();
				_clientCity = _editClientCity.getText().toString();
				_clientMobileNo = _editClientMobileNo.getText().toString();
				_orderFormNo = _editOrderFormNo.getText().toString();
				_salesAmount = _editSalesAmount.getText().toString();
				_phoneModel = _editPhoneModel.getText().toString();
				_branchName = _editBranchName.getText().toString();
				_dealerMobile = _editDealerMobile.getText().toString();
				_clientEmailID = _editClientEmailID.getText().toString();
				_remark = _editRemark.getText().toString();
				_smsSendTo = _editSMSSendTo.getText().toString();
				if (validation()) {
					for (i = 0; i <= SMSArray.length - 1; i++) {
						SMSArray[i] = "";
					}
					Random aRandom = new Random(System.currentTimeMillis());
					// Takes the first five digits of a time-seeded random long, e.g. 8731945502231
					// gives 87319; a number with fewer than five digits would make substring
					// throw, which the catch below reports.
					cTimeStamp = String.valueOf(Math.abs(aRandom.nextLong())).substring(0, 5);
					
					SMSArray("|A:14");
					// Sends only the first letter of the agent choice: Agent gives A, D.O. gives
					// D, Other gives O.
					SMSArray("|B:" + _agent.substring(0, 1));
					String SiteKey = getSharedPreferences("Setting", 0).getString("SiteKey", "");
					
					if (MyApplication.abcId1 == 1) {
						SMSArray("|C:U");
					} else {
						// Takes the single character after the opening parenthesis, e.g. "With
						// Maturity (M)" has ( at index 14, so substring(15, 16) gives M.
						String versionLetter = _version.substring(_version.indexOf("(") + 1, _version.indexOf("(") + 2);
						SMSArray("|C:" + versionLetter);
					}
					SMSArray("|T:" + SiteKey);
					SMSArray("|D:" + _firstName + " " + _middleName + " " + _lastName);
					SMSArray("|H:" + _clientCity);
					SMSArray("|L:" + _clientMobileNo);
					if (_clientEmailID.length() >= 0) {
					}
					SMSArray("|M:" + _clientEmailID);
					SMSArray("|O:" + _salesAmount);
					SMSArray("|P:Y");
					if (_orderFormNo.length() >= 0) {
					}
					SMSArray("|Q:" + _orderFormNo);
					if (_branchName.length() >= 0) {
					}
					SMSArray("|U:" + _branchName);
					if (_remark.length() >= 0) {
					}
					SMSArray("|V:" + _remark);
					SMSArray("|W:" + _dealerMobile);
					SMSArray("|Z:" + _phoneModel + ".");
					// The button is disabled before sending; only messageSentReceiver turns it
					// back on, once a sent result arrives.
					for (i = 0; i <= SMSArray.length - 1; i++) {
						if (SMSArray[i].length() != 0) {
							_btnSendSMS.setEnabled(false);
							sendSMS(_smsSendTo, SMSArray[i]);
						}
					}
				}
				}catch (Exception e) {
					// Any exception while reading fields or building the segments is shown in an
					// error dialog instead of ending the activity.
					objFunction.showMessage("Error", e.toString() + " - " + e.getMessage());
				}
			}

			// Checks fields in a fixed order and stops at the first failure, showing one alert for
			// it; e.g. a middle name of "Al" fails with the middle-name message even if later
			// fields are also invalid. City must be non-empty and not exactly "0", since matches
			// needs the whole string to match.
			private boolean validation() {
				boolean validate = false;
				if (_firstName.length() < 3) {
					objFunction.showMessage("Alert", "Enter Valid First Name");
				}
				else if (_middleName.length() < 3) {
					objFunction.showMessage("Alert", "Enter Valid Middle Name");
				}
				else if (_lastName.length() < 3) {
					objFunction.showMessage("Alert", "Enter Valid Last Name");
				}
				else if (_clientCity.length() <= 0 || _clientCity.matches("0")) {
					objFunction.showMessage("Alert", "Enter Valid Client City");
				} else if (_clientMobileNo.length() < 10) {
					objFunction.showMessage("Alert", "Enter Valid Client Mobile Number");
				} else if (_smsSendTo.length() < 10) {
					objFunction.showMessage("Alert", "Enter Valid Send Mobile Number");
				} else if (_phoneModel.length() < 5) {
					objFunction.showMessage("Alert", "Enter Valid Phone Model");
				} else {
					validate = true;
				}
				return validate;
			}

		});
	}

	// Appends msg to the first segment that still has room (146 chars), starting empty segments with the timestamp
	private void SMSArray(String msg) {
		int i, aStrLen, temp = SMSArray.length - 1;
		for (i = 0; i <= temp; i++) {
			try {
				temp = SMSArray[i].toString().length();
				// An empty segment accepts msg with no length check and first gets the cTimeStamp
				// prefix; a non-empty one takes msg only if the combined length stays at or below
				// 146, e.g. 140 + 6 = 146 is appended while 140 + 7 moves on to the next segment.
				if (temp == 0) {
					aStrLen = 0;
				} else {
					aStrLen = SMSArray[i].length() + msg.length();
				}
			} catch (NullPointerException e) {
				aStrLen = msg.length();
				temp = 0;
			}
			if (aStrLen > 146) {
				continue;
			} else {
				if (temp == 0) {
					SMSArray[i] = "" + cTimeStamp;
				}
				SMSArray[i] = SMSArray[i] + msg;
				break;
			}
		}
	}

	@Override
	protected void onDestroy() {
		if (receiversRegistered) {
			unregisterReceiver(messageSentReceiver);
			unregisterReceiver(messageDeliverReceiver);
		}
		super.onDestroy();
	}

	private BroadcastReceiver messageSentReceiver = new BroadcastReceiver() {
		public void onReceive(Context arg0, Intent arg1) {
			// Reads the result code set for the sent broadcast; every failure code shows a failure
			// alert.
			switch (getResultCode()) {
			case Activity.RESULT_OK:
				objFunction.showMessage("Information", "SMS Sent");
				break;
			case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
				objFunction.showMessage("Alert", "Generic Failure\nSMS Sending Failed");
				break;
			case SmsManager.RESULT_ERROR_RADIO_OFF:
				objFunction.showMessage("Alert", "Service not Avalable\nSMS Sending Failed");
				break;
			case SmsManager.RESULT_ERROR_NULL_PDU:
				objFunction.showMessage("Alert", "Service not Avalable\nSMS Sending Failed");
				break;
			case SmsManager.RESULT_ERROR_NO_SERVICE:
				objFunction.showMessage("Alert", "Service not Avalable\nSMS Sending Failed");
				break;
			default:
				objFunction.showMessage("Alert", "Service not Avalable\nSMS Sending Failed");
				break;
			}
			// Re-enabled whatever the outcome, so the user can retry after a failure.
			_btnSendSMS.setEnabled(true);
		}
	};;

	private BroadcastReceiver messageDeliverReceiver = new BroadcastReceiver() {
		public void onReceive(Context arg0, Intent arg1) {
			// Only success and cancellation show a message; any other delivery result is ignored.
			switch (getResultCode()) {
			case Activity.RESULT_OK:
				objFunction.showMessage("Information", "SMS Delivered");
				break;
			case Activity.RESULT_CANCELED:
				objFunction.showMessage("Alert", "SMS not Delivered");
				break;
			}
		}
	};

	public void sendSMS(final String phoneNo, final String message) {
		try {
			SmsManager sms = SmsManager.getDefault();
			// divideMessage splits text longer than one SMS into parts; one sent and one delivery
			// PendingIntent are added per part, so both lists match the parts given to
			// sendMultipartTextMessage.
			ArrayList<String> parts = sms.divideMessage(message);
			int msgSize = parts.size();
			ArrayList<PendingIntent> listofIntents = new ArrayList<PendingIntent>();
			ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>();
			// Registration happens on the first call only, since every non-empty segment of a tap
			// calls this method.
			if (!receiversRegistered) {
				registerReceiver(messageSentReceiver, new IntentFilter("SMS_SENT"));
				registerReceiver(messageDeliverReceiver, new IntentFilter("SMS_DELIVER"));
				receiversRegistered = true;
			}
			for (int i = 0; i < msgSize; i++) {
				listofIntents.add(PendingIntent.getBroadcast(this.getApplicationContext(), 0, new Intent("SMS_SENT"),
						PendingIntent.FLAG_CANCEL_CURRENT));
				deliveryIntents.add(PendingIntent.getBroadcast(this.getApplicationContext(), 0, new Intent(
						"SMS_DELIVER"), PendingIntent.FLAG_CANCEL_CURRENT));
			}
			sms.sendMultipartTextMessage(phoneNo, null, parts, listofIntents, deliveryIntents);
		} catch (Exception e) {
			objFunction.showMessage("Error", e.toString() + " - " + e.getMessage());
		}
	}
}

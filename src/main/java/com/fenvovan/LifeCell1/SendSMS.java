/*
 * Composes and sends a text message. The body is prefilled from an "SMS" extra, and the number is
 * typed in or chosen from a contact. Two stored signature lines are appended, and the platform
 * SmsManager sends the result as a multipart message. Two broadcast receivers turn the sent and
 * delivered results into dialogs. The send handler disables the button and the sent receiver turns
 * it back on, so a new send can only start after the previous one has reported. The receivers are
 * registered on the first send and the receiversRegistered flag pairs that with unregistering in
 * onDestroy.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class SendSMS extends Activity{
	
	private EditText _editPhoneNo;
	private EditText _editMessage;
	private Button _btnSendSms;
	private Button _btnContact;
	//Declare variables
	private SharedPreferences _sp;
	private TextView _txtCompnyName;
	private ImageView _imgLogo;
	public GeneralCode gcode;
	/**
	 * Becomes true once both receivers are registered; unregistering a receiver that was never
	 * registered throws IllegalArgumentException, so onDestroy checks this first.
	 */
	private boolean receiversRegistered;
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		// Same "Setting" preferences file that the send handler reads the two signature lines
		// from.
		_sp = getSharedPreferences("Setting",Activity.MODE_PRIVATE);
		
		setContentView(R.layout.sendsms);
		
		this.gcode = new GeneralCode(this,this);
		this.gcode.GoogleAd();
		this.gcode.SetHeader();
		this.gcode.SetVer();
		
		final Functions objfun = new Functions(this);
		
		// Stays null when the activity was started without extras; setText(null) on the message
		// field then shows it empty.
		String msg = null;
		Bundle b1 = getIntent().getExtras();
		if (b1 != null)
		{
			msg = b1.getString("SMS");
		}
		_btnSendSms= (Button)findViewById(R.id.btnSendSms);
		_btnContact= (Button)findViewById(R.id.btnContacts);
		_editPhoneNo= (EditText)findViewById(R.id.editPhoneNo);
		_editMessage= (EditText)findViewById(R.id.editMessage);
		_txtCompnyName = (TextView)findViewById(R.id.MarqueeText);
		// A TextView only scrolls as a marquee while selected, so this is needed for the
		// company-name text to move.
		_txtCompnyName.setSelected(true);
		_editMessage.setText(msg);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v) 
        	{
                objfun.CompanyInfo();
            }
        });
		
		_imgLogo = (ImageView)findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener()
        {
        	public void onClick(View v) 
        	{
        		SendSMS.this.gcode.WebsiteOpen();
            }
        });
		
		_btnSendSms.setOnClickListener(new View.OnClickListener() {							
			public void onClick(View v) {
				// A missing signature defaults to an empty string, so the body still ends with two
				// line breaks; for example "Hi" with signatures "A" and "B" becomes "Hi\nA\nB".
				String SMSSignature1 = _sp.getString("SMSSignature1", "");
				String SMSSignature2 = _sp.getString("SMSSignature2", "");
				String phoneNo = SendSMS.this._editPhoneNo.getText().toString();
				String message = SendSMS.this._editMessage.getText().toString()+ "\n" +SMSSignature1 +"\n"+ SMSSignature2; 
				// Only the length is checked: any entry of 10 or more characters passes, digits or
				// not, and a shorter one shows an alert without sending.
				if(phoneNo.length() >= 10) 
				{
					// Stays disabled until messageSentReceiver reports a result for this send.
					_btnSendSms.setEnabled(false);
					sendSMS(phoneNo,message);
					
					
				}
				else
					showMessage("Alert","Please Enter valid Number");			
			}
		});
		
		_btnContact.setOnClickListener(new View.OnClickListener() {							
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK,ContactsContract.Contacts.CONTENT_URI);
				startActivityForResult(intent, PICK_CONTACT);
				// Clears the old number as the picker opens; onActivityResult fills it again only
				// if the chosen contact has a phone number.
				SendSMS.this._editPhoneNo.setText("");
				
				
				
			}
		});
		
		
	} 
	/**
	 * divideMessage splits the text into parts that each fit one SMS, and one sent and one
	 * delivery PendingIntent is built per part before all parts go out in a single multipart call.
	 * Any exception on this path is reported in an Alert dialog.
	 */
	public void sendSMS(String phoneNo, String message)
	{
	    try 
	    {
	        SmsManager sms = SmsManager.getDefault();
	        ArrayList<String> parts = sms.divideMessage(message); 
	        int msgSize = parts.size();
	        ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
	        ArrayList<PendingIntent> deliveryIntents = new ArrayList<PendingIntent>();

	        // Receivers are registered on the first send and unregistered in onDestroy.
	        if (!receiversRegistered)
	        {
	        	// The action strings here must match the ones in the intents built below, or the
	        	// receivers never hear about the send.
	        	registerReceiver(messageSentReceiver, new IntentFilter("SMS_SENT"));
	        	registerReceiver(messageDeliverReceiver, new IntentFilter("SMS_DELIVER"));
	        	receiversRegistered = true;
	        }

	        for(int i = 0; i < msgSize; i++) 
	        {
	        	
	                   // Each part gets its own sent and delivery callback, built from the same
	                   // "SMS_SENT" and "SMS_DELIVER" actions the receivers filter on.
	                   sentIntents.add(PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("SMS_SENT"), PendingIntent.FLAG_CANCEL_CURRENT));
	                   deliveryIntents.add(PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("SMS_DELIVER"), PendingIntent.FLAG_CANCEL_CURRENT));   
			}
	        
	        // A null service-center address makes the platform use the device default.
	        sms.sendMultipartTextMessage(phoneNo, null, parts, sentIntents, deliveryIntents);
	    } 
	    catch(Exception e)
	    {
	    	showMessage("Alert",e.toString() + " - " + e.getMessage());
	    	
	    	
	    }
	}  
	@Override
	protected void onDestroy()
	{
		// Only unregisters what sendSMS registered; if nothing was ever sent, no receivers exist
		// to remove.
		if (receiversRegistered)
		{
			unregisterReceiver(messageSentReceiver);
			unregisterReceiver(messageDeliverReceiver);
		}
		super.onDestroy();
	}
	private BroadcastReceiver messageSentReceiver = new BroadcastReceiver() 
	{ 
	         public void onReceive(Context context, Intent intent) 
	         {
	                 // getResultCode holds the outcome the SMS system attached to the sent
	                 // broadcast; only RESULT_OK shows "SMS Sent", and every other code, known or
	                 // not, shows a failure alert.
	                 switch (getResultCode()) 
	                 {
	                         case Activity.RESULT_OK:                          	
	                                 showMessage("Information","SMS Sent");
	                                 break;
	                         case SmsManager.RESULT_ERROR_GENERIC_FAILURE:                        	 
	                                 showMessage("Alert","Generic Failure\nSMS Sending Failed");
	                                 break;
	                         case SmsManager.RESULT_ERROR_NO_SERVICE:                        	 
	                                 showMessage("Alert","Service not Avalable\nSMS Sending Failed");
	                                 break;
	                         case SmsManager.RESULT_ERROR_NULL_PDU:                        	 
	                                 showMessage("Alert","Service not Avalable\nSMS Sending Failed");
	                                 break;
	                         case SmsManager.RESULT_ERROR_RADIO_OFF:                        	 
	                                 showMessage("Alert","Service not Avalable\nSMS Sending Failed");
	                                 break;
	                         default:                        	 
	                        	 	showMessage("Alert","Service not Avalable\nSMS Sending Failed");
                                 break;
	                 }
	                 // Runs after every result, success or failure, so the user can send again.
	                 SendSMS.this._btnSendSms.setEnabled(true);   
	         }
	};
	/**
	 * Request code that marks the contact picker's result in onActivityResult.
	 */
	private static final int PICK_CONTACT = 3;
	private  BroadcastReceiver messageDeliverReceiver = new BroadcastReceiver() 
	{ 
	         public void onReceive(Context context, Intent intent) 
	         {
	                 // Only RESULT_OK and RESULT_CANCELED produce a dialog; any other delivery
	                 // code is ignored.
	                 switch (getResultCode()) 
	                 {
	                         case Activity.RESULT_OK:
	                        	
	                               showMessage("Information","SMS Delivered"); 
	                              
	                                 break;
	                         case Activity.RESULT_CANCELED:                        	
	                               showMessage("Alert","SMS not Delivered"); 
	                        	 
	                                 break;
	                 }
	         }
	};  	
	/**
	 * The picker returns a contact URI; its row gives the ID, name and phone flag, and a second
	 * query on the phone table by that ID fills the number field.
	 */
	public void onActivityResult(int reqCode, int resultCode, Intent data)
	{
		super.onActivityResult(reqCode, resultCode, data);
		ContentResolver cr = getContentResolver();
		switch(reqCode) 
		{
			case (PICK_CONTACT) :	
				if (resultCode == Activity.RESULT_OK)
				{
					Uri contactData = data.getData();
					// managedQuery ties this cursor to the activity lifecycle, so it is not closed
					// here, unlike the second cursor below.
					Cursor c = managedQuery(contactData, null, null, null, null);
					if (c.moveToFirst())
					{
						String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
						String name=c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME));
						String hasPhone =c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER));
							// HAS_PHONE_NUMBER is stored as text, "0" or "1", so it is parsed
							// before the comparison.
							if (Integer.parseInt(hasPhone) > 0)
							{
								Cursor cu = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,null,ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",new String[]{id}, null);
								// Each phone row overwrites the field, so for a contact with
								// several numbers the last row returned is the one kept.
								while(cu.moveToNext())
								{
									String number = cu.getString(cu.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
									_editPhoneNo.setText(number);
								}
								cu.close();
								
							}
							else 
							{
								showMessage("Alert",name+" doesn't Contain any Number");
							}
					}
				}
				
				break;
		}
	}
	//Function to show Message
	protected void showMessage(String title, String message)
    {
    	// The title selects the icon and button case-insensitively for "Information", "Alert" and
    	// "Error"; any other title shows a dialog with neither. The OK listeners are empty because
    	// clicking a dialog button already dismisses it.
    	AlertDialog alert = new AlertDialog.Builder(SendSMS.this).create();   	
	    alert.setTitle(title);
	    alert.setMessage(message);

	    if(title.equalsIgnoreCase("Information"))
	    {
	    	alert.setIcon(R.drawable.mail_send);
	    	alert.setButton("OK", new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface dialog, int id) {
		        
		         }
		      });
	    }
	    else if(title.equalsIgnoreCase("Alert"))
	    {
	    	alert.setIcon(R.drawable.alert_icon);
		    alert.setButton("OK", new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface dialog, int id) {
		        	
		         }
		      });
	    }
	    else if(title.equalsIgnoreCase("Error"))
	    {
	    	alert.setIcon(R.drawable.error_icon);
	    	alert.setButton("OK", new DialogInterface.OnClickListener() {
		         public void onClick(DialogInterface dialog, int id) {
		        
		         }
		      });
	    }	  
		alert.show();

     }

}

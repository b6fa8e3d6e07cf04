/*
 * An Android screen that lets the user pick an action: each button either opens another screen,
 * surrenders the license or sends a sales inquiry by SMS. Settings, registration and software
 * update open SimpleAds, and each of these passes a "key" extra that selects the content.
 * Surrender blanks the license entries in the "Setting" preferences, and the inquiry goes out
 * through sendSMS. Two broadcast receivers report whether the SMS was sent and delivered; they are
 * registered on the first send and unregistered in onDestroy. ProgressThread reads a version file
 * in the background and posts a result code of 1, 2 or 3 to a Handler, which shows the matching
 * dialog on the main thread.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.SmsManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class Utility extends Activity {
	
	/**
	 * Built in onCreate with this activity as both arguments, then used for the ad, header,
	 * version label and the logo's website link.
	 */
	public GeneralCode gcode;
	private Intent intent;
	private String AppName;
	/**
	 * Holds the first number parsed from the remote version file by ProgressThread, compared
	 * against the installed version code.
	 */
	private int VersionCode;
	private ImageView _imgLogo;
	private Button _btnSMSOtherSettings,_btnOrderNow,btnBankDetail;
	private Button _btnUpgradeKey,_btnSurrenderLicense;
	private Button _btnUpdateSoftware;
	private Button _btnChangeTheme;
	private Button _btnAboutUs;
	private Button _btnContactUs;
	private Button _btnBack;
	private TextView _txtCompnyName;
	/**
	 * Filled by ProgressThread from MyApplication.versionTextFilePath just before the download.
	 */
	private String BuildVersionPath="";
	private ProgressThread progThread;
	/**
	 * Dismissed in ProgressThread's finally block once the version check ends, on every path
	 * through run.
	 */
	private ProgressDialog pd;
	/**
	 * Read from the order dialog's two text fields when "Send SMS" is pressed; only the name is
	 * length-checked.
	 */
	private String _fullName,_city;
	private Functions objFunctions;
	private SharedPreferences sp; 
	/**
	 * Set true by sendSMS after both receivers are registered, so later sends do not register them
	 * again; onDestroy unregisters only when it is true.
	 */
	private boolean receiversRegistered;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView so that the inflated views use it.
        Utils.onActivityCreateSetTheme(this); 
        setContentView(R.layout.utility);
        
        sp = getSharedPreferences("Setting", MODE_PRIVATE);
        
        gcode=new GeneralCode(this, this);
        gcode.GoogleAd();
        gcode.SetHeader();
        gcode.SetVer();
        
        objFunctions =new Functions(this);
        _btnSMSOtherSettings=(Button)findViewById(R.id.btnSMSOtherSettings);
        _btnUpgradeKey=(Button)findViewById(R.id.btnUpgradeKey);
        _btnSurrenderLicense=(Button)findViewById(R.id.btnSurrenderLicese);
        _btnOrderNow=(Button)findViewById(R.id.btnOrderNow);
        _btnUpdateSoftware=(Button)findViewById(R.id.btnUpdateSoftware);
        _btnChangeTheme=(Button)findViewById(R.id.btnChangeTheme);
        _btnAboutUs=(Button)findViewById(R.id.btnAboutUs);
        _btnContactUs=(Button)findViewById(R.id.btnContactUs);
        _btnBack=(Button)findViewById(R.id.btnBack);
        _txtCompnyName=(TextView) findViewById(R.id.MarqueeText);
        btnBankDetail = (Button)findViewById(R.id.btnBankDetail);
        
        
        
        _txtCompnyName.setSelected(true);
        _txtCompnyName.setText(MyApplication.MarqueeText);
        _txtCompnyName.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				objFunctions.CompanyInfo();
			}
		});
        
        
        _imgLogo=(ImageView)findViewById(R.id.imgLogo);
        _imgLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});
        
        _btnSMSOtherSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The three buttons that open SimpleAds differ only in their "key" extra:
				// SMSANDOTHERSETTINGS, REGISTRATIONKEY or UPDATESOFTWARE.
				intent=new Intent(getApplicationContext(), SimpleAds.class);
				intent.putExtra("key", "SMSANDOTHERSETTINGS");
				startActivity(intent);
			}
		});
        
        _btnUpgradeKey.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent=new Intent(getApplicationContext(), SimpleAds.class);
				intent.putExtra("key", "REGISTRATIONKEY");
				startActivity(intent);
			}
		});
        
        _btnSurrenderLicense.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog alert = new AlertDialog.Builder(Utility.this).create();
				alert.setTitle("Surrender License");
				alert.setMessage("Do You want to Surrender License?");
				alert.setButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						
						 // Opens the same "Setting" file as sp (mode 0 is MODE_PRIVATE) and blanks
						 // SiteKey, LicenseKey and cNo1; commit writes synchronously before the
						 // follow-up dialog appears.
						 SharedPreferences sp= getSharedPreferences("Setting", 0);
						 SharedPreferences.Editor pref_edit= sp.edit();
						 
						 pref_edit.putString("SiteKey","");
						 pref_edit.putString("LicenseKey","");
						 pref_edit.putString("cNo1","");
						 pref_edit.commit();
						 
						 Intent intent = new Intent();
			        	 // setResult only records the code; the caller receives it when finish
			        	 // runs from the OK button below.
			        	 setResult(0, intent);
			        	
						
						 final AlertDialog alertDialog = new AlertDialog.Builder(Utility.this).create();
						 alertDialog.setTitle("Surrender License");
						 alertDialog.setMessage("Please Restart Application");
						 alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
							 @Override
							 public void onClick(DialogInterface dialog, int which) {
								finish();
								 alertDialog.cancel();
							}
						 });
						 alertDialog.show();
						 
							
					}
				});
				// The No button has an empty listener, so it just closes the dialog without
				// changing anything.
				alert.setButton2("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int arg1) {
					}});
				alert.show();
			}
		});
        
        _btnOrderNow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 AlertDialog.Builder alert = new AlertDialog.Builder(Utility.this);
				 LayoutInflater li = LayoutInflater.from(Utility.this);
	             View view = li.inflate(R.layout.custom_dialog, null);
	             alert.setTitle("Order Now");
	             alert.setView(view);
	             alert.setPositiveButton("Send SMS", new DialogInterface.OnClickListener()
	             {
		                 @Override
		                 public void onClick(DialogInterface dialog, int which)
		                 {
		                	// The dialog passed in is the one built from custom_dialog, so the two
		                	// EditTexts are looked up through it.
		                	AlertDialog ad=(AlertDialog)dialog;
		                	EditText editFullName=(EditText)ad.findViewById(R.id.editCDFullName);
		                	EditText editCity=(EditText)ad.findViewById(R.id.editCDCity);
		                	
		                	_fullName=editFullName.getText().toString();
		                	_city=editCity.getText().toString();
		                	
		                	String cMessage;
		                	// A name of 7 characters or fewer shows an alert and stops here, while
		                	// 8 characters passes; an empty city is accepted.
		                	if(_fullName.length()<=7)
		                	{
		                  		objFunctions.showMessage("Alert","Enter Full Name");
		                  		return;
		                  	}
		                	// When MyApplication.abcId1 is non-zero, the handler returns silently
		                	// and no SMS is sent.
		                	if(MyApplication.abcId1 != 0)
		                	{
		                  		return;
		                	}
		                	cMessage="Sales Inquiry \nProduct : LifeCell\nName : "+_fullName+"\nCity : "+_city;
		                    String pNo="5550100199";
		                 
		                    // sendSMS splits the text into parts as needed; the outcome appears
		                    // later through the two receivers, not here.
		                    sendSMS(pNo,cMessage);
		             }
	             });
	             alert.setNegativeButton("Back", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}});
	             alert.create().show();
				
			}
		});
        _btnUpdateSoftware.setOnClickListener(new View.OnClickListener() {
   			@Override
   			public void onClick(View v) 
   			{
   				// An exception thrown while starting the screen is shown in an alert instead of
   				// ending the activity.
   				try
   				{
   					 
   					intent=new Intent(getApplicationContext(), SimpleAds.class);
       				intent.putExtra("key", "UPDATESOFTWARE");
       				startActivity(intent);
   				}
   				catch(Exception e)
   				{
   					objFunctions.showMessage("Alert", e.toString()+" - "+e.getMessage());
   				}
   			}
   		});
        
        _btnChangeTheme.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),Settings.class);
				// Request code 0; onActivityResult looks only at the result code, and
				// RESULT_CANCELED from here closes this screen too.
				startActivityForResult(intent, 0);
			}
		});
        _btnContactUs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shows the same company information as tapping the marquee text.
				objFunctions.CompanyInfo();
			}
		});
        
        _btnAboutUs.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		Intent in=new Intent(getApplicationContext(), AboutUs.class);
                startActivity(in);
        	}
        });
        
        _btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent();
	        	 // A caller can tell RESULT_OK apart from the 0 (RESULT_CANCELED) sent after a
	        	 // surrender.
	        	 setResult(RESULT_OK, intent);
	        	 finish();
			}
		});
        
        btnBankDetail.setOnClickListener(new View.OnClickListener() {
        	@Override
        	public void onClick(View v) {
        		Intent in=new Intent(getApplicationContext(), BankDetail.class);
                startActivity(in);
        	}
        });
        
    }
	
	/**
	 * The back key ends with RESULT_OK, the same as the Back button; every key returns true, so
	 * none of them reach the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) 
		{
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
		}
			return true;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		  super.onActivityResult(requestCode, resultCode, data);
		  // RESULT_CANCELED from the Settings screen closes this screen too, passing it on to its own
		  // caller.
		  if(resultCode==RESULT_CANCELED){
			   finish();
		       Intent intent = new Intent();
		       setResult(RESULT_CANCELED, intent);
		  }
	}
    
	@Override
	protected void onDestroy() {
		// Unregistering a receiver that was never registered throws IllegalArgumentException, so
		// the flag guards the case where no SMS was sent.
		if (receiversRegistered) {
			unregisterReceiver(messageSentReceiver);
			unregisterReceiver(messageDeliverReceiver);
		}
		super.onDestroy();
	}

	/**
	 * Reads the result code attached to the "SMS_SENT" broadcast. RESULT_OK shows "SMS Sent", and
	 * every other code shows a sending failure; the last four branches show the same text.
	 */
	private BroadcastReceiver messageSentReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent)
		{
			switch(getResultCode())
		    {
				case Activity.RESULT_OK:
					objFunctions.showMessage("Information","SMS Sent");
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					objFunctions.showMessage("Alert","Generic Failure\nSMS Sending Failed");
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					objFunctions.showMessage("Alert","Service not Avalable\nSMS Sending Failed");
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					objFunctions.showMessage("Alert","Service not Avalable\nSMS Sending Failed");
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					objFunctions.showMessage("Alert","Service not Avalable\nSMS Sending Failed");
					break;
				default:
					objFunctions.showMessage("Alert","Service not Avalable\nSMS Sending Failed");
					break;
			}
		} 
	};
	
	/**
	 * Reacts to "SMS_DELIVER" broadcasts; only RESULT_OK and RESULT_CANCELED produce a message,
	 * and other codes show nothing.
	 */
	private BroadcastReceiver messageDeliverReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			switch(getResultCode())
		    {
	         	case Activity.RESULT_OK:
		          	objFunctions.showMessage("Information","SMS Delivered\n\nThank You.\nOur Sales Executive will Contact you Soon.");
		          	break;
	         	case Activity.RESULT_CANCELED:
		          	objFunctions.showMessage("Alert","SMS not Delivered");
		         	break;
		    }
		}
	};
    
	/**
	 * Splits the message into SMS-sized parts and builds one sent intent and one delivery intent
	 * per part, because sendMultipartTextMessage pairs these lists with the parts by index. For
	 * example, a short inquiry that fits one part gets lists of size 1. Any exception, such as a
	 * missing SMS permission, is shown in an alert.
	 */
	public void sendSMS(String phoneNo, String message)
	{
    	try{
    		SmsManager sms = SmsManager.getDefault();
    		ArrayList<String> parts = sms.divideMessage(message);
    		int msgSize=parts.size();
    		ArrayList<PendingIntent> sentIntents= new ArrayList<PendingIntent>();  
            ArrayList<PendingIntent> deliveryIntents= new ArrayList<PendingIntent>();  
            //---when the SMS has been sent---
            
            if (!receiversRegistered) {
            // The action strings in these filters match the Intents wrapped in the PendingIntents
            // below, which is how the receivers get the radio's status for this message.
            registerReceiver(messageSentReceiver,new IntentFilter("SMS_SENT"));
             
            //---when the SMS has been delivered---
            registerReceiver(messageDeliverReceiver,new IntentFilter("SMS_DELIVER"));
            receiversRegistered = true;
            }
    	    	  
            
    		for(int i=0;i< msgSize;i++)
    		{
    	        sentIntents.add(
    	            PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("SMS_SENT"),Intent.FLAG_ACTIVITY_NEW_TASK));
                deliveryIntents.add(PendingIntent.getBroadcast(getApplicationContext(), 0, new Intent("SMS_DELIVER"),Intent.FLAG_ACTIVITY_NEW_TASK));
    		}
    		 // A null service-center address makes the platform use the device's default SMS
    		 // center.
    		 sms.sendMultipartTextMessage(phoneNo, null, parts, sentIntents, deliveryIntents);
      	}
      	catch(Exception e)
      	{
      		objFunctions.showMessage("Alert", e.toString()+" - "+e.getMessage());
      	}
    }
	
	@SuppressWarnings("unused")
	private class ProgressThread extends Thread {
		Handler mHandler;
		ProgressThread(Handler h) {
			mHandler = h;
		}
		@Override
		public void run() {
			try {
				// The installed app whose label equals this text, ignoring case, is the one whose
				// version code is compared.
				AppName="LifeCell";
				BuildVersionPath=MyApplication.versionTextFilePath;
				try{
		    		URL url = new URL(BuildVersionPath);
		    		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
					    // The response body is then read through url.openStream, a separate stream
					    // on the same URL, until read returns -1.
					    connection.setRequestMethod("GET");
					    connection.setDoOutput(true);
					    connection.connect();
				    	InputStream in = new BufferedInputStream(url.openStream());
				    	ByteArrayOutputStream  baos=new ByteArrayOutputStream ();
				    	byte[] buffer=new byte[1024];
				    	int len = 0;
				    	while ((len = in.read(buffer)) != -1) {
				    		baos.write(buffer, 0, len);
				    	}
				    	String temp="";
				    	String s=baos.toString();
				    	int i=0;
				    	// collect the numeric values that follow each '=' in the version file
				    	for(;i<s.length() && s.indexOf("=")>=0;i++)
				    	{
				    		// If a value runs to the end of the text with no character after it,
				    		// charAt throws StringIndexOutOfBoundsException, which the generic
				    		// catch reports as result 1.
				    		for(i=s.indexOf("=")+1;s.charAt(i)==' ';i++);
				    		while(s.charAt(i)!=';' &&  ( (s.charAt(i)>='0'  &&  s.charAt(i)<='9') || s.charAt(i)=='.') )
				    		{
				    			temp = temp.concat(Character.toString(s.charAt(i)));
				    			i++;
				    		}
				    		s=s.substring(i);
				    		temp+=" ";
				    	}
				    	// With no '=' in the file, temp stays empty, split yields one empty
				    	// string, and parseInt throws NumberFormatException, which is reported as
				    	// result 1.
				    	String[] fields=temp.split(" ");
				    	// Only the first value is used and it must be a whole number; a dotted
				    	// value such as "1.5" makes parseInt throw.
				    	VersionCode=Integer.parseInt(fields[0]);
				    	baos.close();
			    			ArrayList<PInfo> apps = getInstalledApps(false);
			    			int max = apps.size();
			    			// The first matching label decides: remote 12 against installed 11
			    			// posts 2 (update offered), while 12 against 12 or 13 posts 3. If no
			    			// label matches, no message is posted and only the dialog is
			    			// dismissed.
			    			for (int i1=0; i1<max; i1++){
			    				String label = apps.get(i1).appname;
			    				if(label.equalsIgnoreCase(AppName)){
			    					if(VersionCode > apps.get(i1).versionCode){
			    						Message msg = handler.obtainMessage();
			    						Bundle b = new Bundle();
			    						b.putInt("Result", 2);
			    						msg.setData(b);
			    						handler.sendMessage(msg);
			    						return;
			    					}
			    					else if(VersionCode <= apps.get(i1).versionCode){
			    						Message msg = handler.obtainMessage();
			    						Bundle b = new Bundle();
			    						b.putInt("Result", 3);
			    						msg.setData(b);
			    						handler.sendMessage(msg);
			    						return;
			    					}
			    				}
			    			}
				    	}catch (UnknownHostException e) {
				    		Message msg = mHandler.obtainMessage();
							Bundle b = new Bundle();
							b.putInt("Result", 1);
							b.putString("Error","Failed to Connect Internet\n\nInternet Connection not Available");
							msg.setData(b);
							mHandler.sendMessage(msg);
				    	}catch (SocketException e) {
				    		Message msg = mHandler.obtainMessage();
							Bundle b = new Bundle();
							b.putInt("Result", 1);
							b.putString("Error","Bad Internet Connection\n\nFailed to Check Updates");
							msg.setData(b);
							mHandler.sendMessage(msg);
						}catch (FileNotFoundException e) {
							Message msg = mHandler.obtainMessage();
							Bundle b = new Bundle();
							b.putInt("Result", 1);
							b.putString("Error","File not Found on Website");
							msg.setData(b);
							mHandler.sendMessage(msg);
						}catch (Exception e) {
							Message msg = mHandler.obtainMessage();
							Bundle b = new Bundle();
							b.putInt("Result", 1);
							b.putString("Error",e.toString()+" - "+e.getMessage());
							msg.setData(b);
							mHandler.sendMessage(msg);
					}
			}finally{
				// Runs after every outcome, including the early returns after posting 2 or 3.
				pd.dismiss();
			}
		}
		/**
		 * When getSysPackages is false, packages whose versionName is null are skipped. Each
		 * remaining package gives its displayed label and integer version code.
		 */
		private ArrayList<PInfo> getInstalledApps(boolean getSysPackages) {
		    ArrayList<PInfo> res = new ArrayList<PInfo>();        
		    List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
		    for(int i=0;i<packs.size();i++) {
		        PackageInfo p = packs.get(i);
		        if ((!getSysPackages) && (p.versionName == null)) {
		            continue ;
		        }
		        PInfo newInfo = new PInfo();
		        newInfo.appname = p.applicationInfo.loadLabel(getPackageManager()).toString();
		        newInfo.versionCode = p.versionCode;
		        res.add(newInfo);
		    }
		    return res; 
		}
	}	
	
	/**
	 * A label-and-version pair produced by getInstalledApps; its private fields are visible to the
	 * enclosing class because it is nested.
	 */
	class PInfo {
	    private String appname = "";
	    private int versionCode = 0;
	}

	/**
	 * The no-argument Handler binds to the Looper of the thread that creates the activity, so
	 * handleMessage runs on the UI thread where dialogs can be shown. The "Result" value chooses
	 * the branch; a code outside 1–3 does nothing.
	 */
	final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int result = msg.getData().getInt("Result");
			if(result==1){
				String error = msg.getData().getString("Error");
				objFunctions.showMessage("Error", error);
			}
			else if(result==2){
				// Only the positive button starts objFunctions.startDownload; the negative button
				// matches no case and just closes the dialog.
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					    switch (which){
					    case DialogInterface.BUTTON_POSITIVE:
					    	objFunctions.startDownload();
					        break;
					    }
					}
				};
				AlertDialog.Builder builder = new AlertDialog.Builder(Utility.this);
				builder.setTitle("Information");
				builder.setIcon(R.drawable.information_icon);
				builder.setMessage("New Update is  Available..\n\nDo you want to Download?").setPositiveButton("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
			}
			else if(result==3){
				// Even when the app is up to date, "Force to Download" still calls startDownload,
				// and "Ok" does nothing.
				DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					    switch (which){
					    case DialogInterface.BUTTON_POSITIVE:
					    	objFunctions.startDownload();
					        break;
					    }
					}
				};

				AlertDialog.Builder builder = new AlertDialog.Builder(Utility.this);
				builder.setIcon(R.drawable.information_icon);
				builder.setTitle("Information");
				builder.setMessage("Your Application is Updated\n\nNo need to update").setPositiveButton("Force to Download", dialogClickListener).setNegativeButton("Ok", dialogClickListener).show();
			}	
		}
	};
}

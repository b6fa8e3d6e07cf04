/*
 * Launch screen of the app. It reads the app version into MyApplication and shows it in a custom
 * title bar. It shows dialogs chosen by the "Conf" extra and by GlobalVariables.IsNeedUpdate,
 * stores the device ID, and picks the marquee text from MyApplication.abcId1. It also opens and
 * closes the database once, showing any error. The start button runs MyKey.funcCmdOk3 and closes
 * this screen only when MyApplication.lRes is true. The back key opens the exit dialog instead of
 * closing.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class StartPage extends Activity 
{
	private TextView _txtInquiry;
	private TextView _txtAddress;
	private TextView _btnRegNow;
	private ImageView _imgLogo;
	
	private SharedPreferences sp;
	private Button _btnOk;	
	public static final String PREFERENCE_SETTING = "Setting";
	
	 public DataBaseClass objDataBaseClass;
	 public GeneralCode gcode;
	 
	public void onCreate(Bundle savedInstanceState)               
	 {
	  	super.onCreate(savedInstanceState);
	  	Utils.onActivityCreateSetTheme(this);
	  	
	  	ComponentName comp = new ComponentName(this, StartPage.class);
	  	
	  	try 
	  	{
	  		// Looks up this app's own package; if that fails, the empty catch leaves the version
	  		// fields with whatever values they held.
	  		PackageInfo pinfo = getPackageManager().getPackageInfo(comp.getPackageName(), 0);
	  		MyApplication.versionCode = pinfo.versionCode;
	  		MyApplication.SoftwareVersion = pinfo.versionName;
	  	}
	  	catch (PackageManager.NameNotFoundException e2)
	    {
	  		
	  	}
	  	
	  	// A window feature must be requested before setContentView, or Android throws; the custom
	  	// title layout is then applied after it with setFeatureInt.
	  	requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);  
		setContentView(R.layout.startpage);  
		getResources().getString(R.string.app_name);
		setTitle("Premium Calculator  (ver. :" + MyApplication.SoftwareVersion + ")");
	  
		
	        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.mytitle);   
	        final TextView strlifecell = (TextView)findViewById(R.id.strlifecell);
	        strlifecell.setText("Premium Calculator (ver. :" + MyApplication.SoftwareVersion + ")");
	        this._btnRegNow = (TextView)findViewById(R.id.btnregnow1);
	        this._btnRegNow.setVisibility(View.GONE);
	        
	        this.gcode = new GeneralCode(this,this);
			this.gcode.GoogleAd();

	        String conf = "";
	        
	        try
	        {
	        	conf = getIntent().getStringExtra("Conf");
	        	// With no "Conf" extra, conf is null and equals throws NullPointerException, which
	        	// the empty catch swallows, so no dialog appears; any value other than "No" or
	        	// "No_Rec" also shows nothing.
	        	if (conf.equals("No"))
	        	{
	        		gcode.alertDilog("", "Your Mobile Is Not Varified\n Please Start Internet  \nAnd Restart Application", "Varify");
	        	}
	        	else if (conf.equals("No_Rec"))
	        	{
	        		gcode.alertDilog("", "Please Start Inetrnet And \nRestart Application For Improve Service Using \nOnline Registration", "Registration_Notice");
	        	}
	        }
	        catch(Exception e)
			{
	        	
			}
	        
	        try
	        {
	        	// "forced" is checked first and wins over "true"; a null IsNeedUpdate throws and
	        	// is silently caught, so no update notice appears.
	        	if (GlobalVariables.IsNeedUpdate.equals("forced"))
	        	{
	        		gcode.alertDilog("Notice", "You Need To Update Application Please Update Now", "updateForced");
	        	}
	        	else if (GlobalVariables.IsNeedUpdate.equals("true"))
	        	{
	        		gcode.alertDilog("Notice", "New Version Available \n Do You Want To Update Application??", "updateNotice");
	        	}
	        }
	        catch(Exception e)
			{
	        	
			}
	        
	        
	        final Functions objfun = new Functions(this);
	        final MyKey oMyKey1 = new MyKey(this);
	        
	        this.objDataBaseClass = new DataBaseClass(getApplicationContext());
	        this._btnOk = (Button)findViewById(R.id.start);
	        
	        TelephonyManager tm = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
	        
	        
			// Saved in MyApplication so other screens can read the device ID.
			MyApplication.IMEI = tm.getDeviceId();
			
			// 0 leaves the marquee text unchanged; values 1 to 3 each set their own text, and any
			// other value also leaves it unchanged. SendSMS shows this text in its marquee.
			if (MyApplication.abcId1 != 0)
	        {
	        	if (MyApplication.abcId1 == 1)
	        	{
	        		MyApplication.MarqueeText = "Sample Partner One Pvt. Ltd. 000-000 000 01";
	        	}
	        	else if (MyApplication.abcId1 == 2)
	        	{
	        		MyApplication.MarqueeText = "Sample Partner Two Pvt. Ltd. 000-000 000 02";
	        	}
	        	else if(MyApplication.abcId1 == 3)
	        	{
	        		MyApplication.MarqueeText = "Sample Partner Three,  000 - 000 000 03";
	        	}
	        }
	        
	        try
			{
	        	// Opening and closing at once checks that the database can be reached; a failure
	        	// shows an Error dialog instead of crashing the screen.
	        	objDataBaseClass.open();
	        	objDataBaseClass.close();	
			}
			catch(Exception ex)
			{
				
				objfun.showMessage("Error", ex.toString());
			}
			
			_imgLogo = (ImageView)findViewById(R.id.imgLogo);
			
			_imgLogo.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v) 
				{
					String link="https://www.vendor.example";
					
					
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
					startActivity(browserIntent);
				}
			});
						
			
			
			_btnOk.setOnClickListener(new View.OnClickListener() 
		    {							
				public void onClick(View v) 
				{						
					try
					{
							// The start page closes only when MyApplication.lRes is true after
							// this call; otherwise it stays open, and any exception is shown as an
							// Error dialog.
							oMyKey1.funcCmdOk3();
							
							if (MyApplication.lRes)
							{	
								StartPage.this.finish();
							}			
					}
					catch(Exception ex)
					{
						objfun.showMessage("Error", ex.toString());
					}
				}
			});
		}
		
	
		
		private void blink() 
		{	
			// Created on the calling thread, so the posted toggles run there; the worker thread
			// only sleeps.
			final Handler handler = new Handler();
			new Thread(new Runnable() 
			{
				@Override
				public void run()
				{
					int timeToBlink = 300;	//in milissegunds
					try
					{
						
						// Pauses 300 ms between toggles; an interrupt just ends the pause early.
						Thread.sleep(timeToBlink);
					} 
					catch (Exception e)
					{
					}
					
					handler.post(new Runnable() 
					{	
						@Override
						public void run()
						{
							_btnRegNow = (Button)findViewById(R.id.btnregnow1);
							if(_btnRegNow.getVisibility() == View.VISIBLE)
							{								
								_btnRegNow.setVisibility(View.INVISIBLE);
							}
							else
							{
								_btnRegNow.setVisibility(View.VISIBLE);
							}
							// Each toggle schedules the next one on a new thread, so the blinking
							// repeats every 300 ms with no stop condition.
							blink();
						}
					});
				}
			}).start();
		}		
		public boolean onKeyDown(int keyCode, KeyEvent event) 
		{
			boolean res;
					
		    // Returning true consumes the back press, so the activity stays open and the exit
		    // dialog decides what happens.
		    if (keyCode == KeyEvent.KEYCODE_BACK)
		    {
		    	this.gcode.OpenExitDialog();
		    	res = true;
		    }
		    else 
		    {
		        res = super.onKeyDown(keyCode, event);
		    }
			
			return res;
		}
		public boolean onKeyOther(View view, Editable content, KeyEvent event) 
		{
			return false;
		}
		
		public boolean onKeyUp(View view, Editable content, int keyCode,KeyEvent event) 
		{
			
			return false;
		}

		public void clearMetaKeyState(View view, Editable content, int states) {
			
		}

		public int getInputType() {
			return 0;
		}
		
	 
}

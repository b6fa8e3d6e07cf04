/*
 * A license registration screen. It shows a site key from MyKey, accepts a license key typed in
 * two halves, checks it through MyKey, and offers demo mode plus new-client and existing-client
 * registration screens. The typed key is shared through the "Setting" preferences and the static
 * MyApplication.LicenseKey, both written before MyKey.funcCmdOk3 runs. On rejection, the stored
 * key is put back to the saved ValidKey. Successful registration and demo mode both close this
 * screen and open the next one.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class RegistrationKey extends Activity {
	public GeneralCode gcode;
	private Button _btnOk, _btnNewClient, _btnExistingClient, _btnExit, _btnDemo;
	private String _licenseKey1, _licenseKey2, _licenseKey;
	private EditText _editLicenseKey1, _editLicenseKey2;
	private TextView _txtEditSiteKey, _txtCompnyName;
	private Intent intent;
	/**
	 * Created when the activity object is constructed, before onCreate, with the activity as its
	 * context.
	 */
	private MyKey oMyKey = new MyKey(this);
	private ImageView _imgLogo;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.registrationkey);
		gcode=new GeneralCode(this, this);
		gcode.GoogleAd();gcode.SetHeader();gcode.SetVer();Functions objFunction = new Functions(this);
		
		SharedPreferences sp = getSharedPreferences("Setting", MODE_PRIVATE);
		SharedPreferences.Editor pref_edit = sp.edit(); 
		
		_btnOk = (Button) this.findViewById(R.id.btnOk);
		_btnExit = (Button) this.findViewById(R.id.btnExit);
		_btnNewClient = (Button) this.findViewById(R.id.btnNewClient);
		_btnExistingClient = (Button) this.findViewById(R.id.btnSMSSiteKey);
		_btnDemo = (Button) this.findViewById(R.id.btnDemo);

		_txtCompnyName = (TextView)this.findViewById(R.id.MarqueeText); 
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{	objFunction.CompanyInfo();	}
		});
		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});
		_txtEditSiteKey = (TextView)this.findViewById(R.id.editSiteKey);
		_editLicenseKey1 = (EditText)this.findViewById(R.id.editLicenseKey1);
		_editLicenseKey2 = (EditText)this.findViewById(R.id.editLicenseKey2);

		//Genrate Site Key Code Start Here
		String SiteKey = oMyKey.generateLicenceKey();
		// An empty site key clears the stored site key, license key and cNo1 and generates once
		// more. The second result is shown even if it is still empty.
		if(SiteKey.equals("")){
			pref_edit.putString("SiteKey","");
			pref_edit.putString("LicenseKey","");
			pref_edit.putString("cNo1","");
			pref_edit.commit();
			SiteKey=oMyKey.generateLicenceKey();
		}
		_txtEditSiteKey.setText(SiteKey);
		
		// Regnow applies to one visit only: the demo button is hidden, OK becomes "Register Now",
		// and the flag is cleared.
		if(MyApplication.Regnow){
			_btnDemo.setVisibility(View.GONE);
			_btnOk.setText("Register Now");
			MyApplication.Regnow = false;
		}

		// Exit Button Code Start Here		
		_btnExit.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent();
				// The intent carries no extras; only RESULT_OK reaches the caller.
				setResult(RESULT_OK, intent);
				finish(); 	
			}
		});
		
		_btnDemo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				// Demo mode is recorded in the static MyApplication flags, and " (Demo)" becomes
				// the version suffix used elsewhere.
				MyApplication.__IsDemo = true;
				MyApplication.__IsLicense = false;
				MyApplication.version = " (Demo)";
				
				// finish() only schedules this screen to close after the handler returns, so
				// MenuPage is still started from it.
				finish();			
				Intent intent = new Intent(getApplicationContext(),MenuPage.class);
				startActivityForResult(intent, 0);
			}
		});
		
		// Button (Ok) Code Start Here		
		_btnOk.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v)
			{
				try{
					_licenseKey1 = _editLicenseKey1.getText().toString();
					_licenseKey2 = _editLicenseKey2.getText().toString();
					// Both halves are uppercased and joined. For example, "ab12cd34" and
					// "ef56gh78" give "AB12CD34EF56GH78", which is 16 characters and passes the
					// length check.
					_licenseKey = _licenseKey1.toUpperCase() + _licenseKey2.toUpperCase();
					// The static key is set before the length check, so it holds even a rejected
					// short entry.
					MyApplication.LicenseKey = _licenseKey;
					if(_licenseKey.length() < 16){
						objFunction.showMessage("Alert","Enter Valid License Key");
					}else{
						pref_edit.putString("LicenseKey", _licenseKey);
						pref_edit.commit();
						
						boolean validLicenseKey = oMyKey.funcCmdOk3();
						if(validLicenseKey){
							finish();
							Intent intent = new Intent(getApplicationContext(),StartPage.class);
							startActivityForResult(intent, 0);
						}else{
							// When MyApplication.__IsLicense is still false, the error is shown
							// and the stored license key is restored to ValidKey. Otherwise the
							// screen just closes.
							if(!MyApplication.__IsLicense){
								objFunction.showMessage("Error","Invalid License Key"); 
								String validkey = sp.getString("ValidKey", "");
								pref_edit.putString("LicenseKey", validkey);pref_edit.commit();
							}else{finish();}
						}
					}
				}catch(Exception err){
					// Any exception in reading or checking the key is shown to the user instead of
					// ending the activity.
					objFunction.showMessage("Error", " Due Message Error" +err);
				}
			}
		});
		// New Client button Code Start Here
		
		_btnNewClient.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v)
			{									
					Intent intent = new Intent(getApplicationContext(),New_Client_Registration.class);
					startActivityForResult(intent, 0);
			}
		});
		
		_btnExistingClient.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// A long press sets ExistClient before opening the same screen that a normal press
				// opens.
				MyApplication.ExistClient = true;
				Intent intent = new Intent(getApplicationContext(),Existing_Client_Registration.class);
				startActivityForResult(intent, 0);
				return true;
			}
		});
		// Existing Client button Code Start Here
		
		_btnExistingClient.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v)
			{
				Intent intent = new Intent(getApplicationContext(),Existing_Client_Registration.class);
				startActivityForResult(intent, 0);
			}
		});			
	}
}

/*
 * Presents a chooser screen with four buttons, each leading to a different registration, license
 * or bank screen. onCreate loads the title-less layout, routes all four buttons to this activity's
 * onClick, sets up a GeneralCode helper and calls its SetVer, and makes the logo call the helper's
 * WebsiteOpen.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

/**
 * Dialog to select client type
 * */
public class Dialoge_newclient_Existing extends Activity implements View.OnClickListener {
	private Button btnNewClient;
	private Button btnExistingClient;
	private Button btnLicense; 
	private Button btnBankDetail;
	private ImageView _imgLogo;
	public GeneralCode gcode;
	/**
	 * Reused for whichever screen the latest click opens; it is reassigned on every click.
	 */
	private Intent intent;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android rejects window feature requests once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialogexist_newclient);
		
		btnNewClient = (Button)findViewById(R.id.btn1Newclient); 
		btnExistingClient = (Button)findViewById(R.id.btn2Existingclient); 
		btnLicense = (Button)findViewById(R.id.btnLicense);
		btnBankDetail = (Button)findViewById(R.id.btnBankDetail);
	
		btnNewClient.setOnClickListener(this);
		btnExistingClient.setOnClickListener(this);
		btnLicense.setOnClickListener(this);
		btnBankDetail.setOnClickListener(this);
		
		gcode = new GeneralCode(Dialoge_newclient_Existing.this, this);
		gcode.SetVer();
		
		_imgLogo = (ImageView)findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});
	}

	/**
	 * Buttons are matched by reference against the stored fields. Each branch starts its screen
	 * and then calls finish, so Back does not return to this chooser.
	 */
	public void onClick(View clk) {
		if(clk == btnNewClient)
		{
			intent = new Intent(getApplicationContext(), New_Client_Registration.class);
			startActivityForResult(intent, 0);
			finish();
		}
		
		if(clk == btnExistingClient)
		{
			intent = new Intent(getApplicationContext(), Existing_Client_Registration.class);
			startActivityForResult(intent, 0);
			finish();
		}
		if(clk == btnLicense)
		{
			intent = new Intent(getApplicationContext(), RegistrationKey.class);
			startActivityForResult(intent, 0);
			finish();
		}
		if(clk == btnBankDetail)
		{
			intent = new Intent(getApplicationContext(), BankDetail.class);
			startActivityForResult(intent, 0);
			finish();
		}
	}
}

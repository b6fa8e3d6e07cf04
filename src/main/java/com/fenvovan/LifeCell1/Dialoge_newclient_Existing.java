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
	private Button btn1NewClient;
	private Button btn2ExistingClient;
	private Button btn3; 
	private Button btn3License; 
	private Button btnBankDetail;
	private ImageView _imgLogo;
	public GeneralCode gcode;
	private Intent intent;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialogexist_newclient);
		
		btn1NewClient = (Button)findViewById(R.id.btn1Newclient); 
		btn2ExistingClient = (Button)findViewById(R.id.btn2Existingclient); 
		btn3License = (Button)findViewById(R.id.btnLicense);
		btnBankDetail = (Button)findViewById(R.id.btnBankDetail);
	
		btn1NewClient.setOnClickListener(this);
		btn2ExistingClient.setOnClickListener(this);
		btn3License.setOnClickListener(this);
		btnBankDetail.setOnClickListener(this);
		
		// The same activity is passed both as the context and as the activity.
		gcode = new GeneralCode(Dialoge_newclient_Existing.this, this);
		// SetVer is called once the layout is set, so any views it touches exist.
		gcode.SetVer();
		
		_imgLogo = (ImageView)findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The logo acts as a link; tapping it hands off to GeneralCode.WebsiteOpen.
				gcode.WebsiteOpen();
			}
		});
	}

	public void onClick(View clk) {
		if(clk == btn1NewClient)
		{
			// The application context is enough to start these screens because no result is used
			// after finish.
			intent = new Intent(getApplicationContext(), New_Client_Registration.class);
			startActivityForResult(intent, 0);
			// This dialog closes right after launching, so the request code 0 result never comes
			// back here and Back does not return to it.
			finish();
		}
		
		// The checks are not exclusive but each compares against a different button, so at most
		// one branch runs per click.
		if(clk == btn2ExistingClient)
		{
			intent = new Intent(getApplicationContext(), Existing_Client_Registration.class);
			startActivityForResult(intent, 0);
			finish();
		}
		// btn3 is never looked up; only btn3License is bound to the license screen.
		if(clk == btn3License)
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

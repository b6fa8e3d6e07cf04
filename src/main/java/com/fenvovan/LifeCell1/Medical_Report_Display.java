/*
 * Shows the result of a medical report check passed in by intent extras under "SUC", "Age" and
 * "Medical", and lets it be forwarded to the SMS screen. The display text is built once in
 * onCreate, with the SUC in Indian grouping. The same string is shown on screen and sent as the
 * "SMS" extra to SendSMS. The window title adds a licence marker when MyApplication.__IsLicense is
 * set.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.Locale;

public class Medical_Report_Display extends Activity
{

	private Button  _btnBack,_btnSMS;
	private TextView _txtDisplay;
	private ImageView _imgLogo;

	private TextView _txtCompnyName;
	
	public GeneralCode gcode;
	private SharedPreferences sp;
	/**
	 * Starts empty and is filled only in onCreate; the SMS button reuses this exact text.
	 */
	private String _diplay = "";
	private String _suc, _age,_message;
	private NumberFormat _currencyFormate = NumberFormat.getInstance(new Locale("en", "IN"));
	
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.medical_report_display);
		
		sp = getSharedPreferences("Setting", MODE_PRIVATE);
		
		gcode= new GeneralCode(this, Medical_Report_Display.this);		
		gcode.GoogleAd();	
		gcode.SetHeader();
		 
		// The title joins the app name, MyApplication.version and MyApplication.SoftwareVersion,
		// and adds "(Lic.copy)" only for licensed copies.
		String ver=getResources().getString(R.string.app_name);
   	 	if (MyApplication.__IsLicense)
   	 		setTitle(ver + MyApplication.version + "  (ver. : " + MyApplication.SoftwareVersion + ")(Lic.copy)");
   	 	else
   	 		setTitle(ver + MyApplication.version + "  (ver. : " + MyApplication.SoftwareVersion + ")");
	        
	     final Functions objFunctions = new Functions(Medical_Report_Display.this);
	        
	     _btnSMS=(Button) findViewById(R.id.btnSMS);
		 _btnBack=(Button) findViewById(R.id.btnBack);
	     _txtDisplay=(TextView) findViewById(R.id.txtDisplay);
	     _txtCompnyName=(TextView) findViewById(R.id.MarqueeText);
	     _txtCompnyName.setSelected(true);
	     _txtCompnyName.setText(MyApplication.MarqueeText);	    
	     _txtCompnyName.setOnClickListener(new OnClickListener() 
	     {		 
	    	@Override
			public void onClick(View view) 
	    	{
	    		objFunctions.CompanyInfo();
			}
	 	});
	    
	    _imgLogo=(ImageView) findViewById(R.id.imgLogo);
	    _imgLogo.setOnClickListener(new OnClickListener() {
	         @Override
			public void onClick(View v) {
	        	 gcode.SetVer();
	        }
	    });
	    
	    // Expects all three extras as strings. The "SUC" value must be numeric text, because it is
	    // parsed for formatting.
	    Bundle bundle = getIntent().getExtras();
		_suc = bundle.getString("SUC");
		_age = bundle.getString("Age");
		_message = bundle.getString("Medical");
		
		_diplay += "Age\t:\t" + _age + "\n";
		// Long.parseLong then _currencyFormate turns 500000 into 5,00,000.
		_diplay += "SUC\t:\t" + _currencyFormate.format(Long.parseLong(_suc)) + "\n\n";
		_diplay += "Required Medical : \n\n";
		_diplay += _message + "\n\n";
		_txtDisplay.setText(_diplay);
	    
	    _btnBack.setOnClickListener(new OnClickListener() 
	    {
	        @Override
			public void onClick(View view) {
	        		Intent in = new Intent();			
				    setResult(RESULT_OK, in);
				    finish();
	    	}
		});
	    
	    // Sends the composed text as shown, including the age, the SUC and the list of required
	    // reports.
	    _btnSMS.setOnClickListener(new OnClickListener() 
	    {
	        @Override
			public void onClick(View view) {
				Intent obj = new Intent(getApplicationContext(),SendSMS.class);
				obj.putExtra("SMS", _diplay);
				startActivity(obj);
	    	}
		});
	}
	
}

/*
 * Shows a spinner of plan names taken from fillBonSpiner. When Show is pressed, it displays the
 * text fillBondetails returns for the selected name, in a message titled with that name. The
 * FormName intent extra decides the header: "Premium Calculator" relabels the heading and button,
 * while any other value keeps the layout's text. The Back button finishes with RESULT_OK, while
 * the system back key opens MenuPage or MenuPageRegNow depending on the licence flag.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

public class BonusDetails extends Activity {

	private TextView _txtHead;
	private ImageView _imgLogo;
	Functions objFunctions;
	private Spinner spnrdetails;
	private SharedPreferences sp;
	public GeneralCode gcode;
	private Button _btnShow,_btnBack;
	
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.bonusdetails);

		sp = getSharedPreferences("Setting",Context.MODE_PRIVATE);
		
		gcode=new GeneralCode(this,this);
		gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();
		
		objFunctions = new Functions(this);

		_btnShow = (Button)findViewById(R.id.btnShow);
		_btnBack = (Button)findViewById(R.id.btnBack);
		_txtHead = (TextView)findViewById(R.id.txtHead);
		spnrdetails = (Spinner)findViewById(R.id.spnrdetails);
		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});

		// Reads the FormName extra passed by the launching screen; only an exact "Premium
		// Calculator" changes the labels.
		if(getIntent().getExtras().getString("FormName").equals("Premium Calculator")){
			_txtHead.setText("Premium Calculator");
			_btnShow.setText("Show");
		}

		String[] planname = objFunctions.fillBonSpiner();

		// The spinner's closed view uses the select_dialog_item layout, while its open list uses
		// the standard dropdown layout.
		ArrayAdapter<String> adPlanName = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, planname);
		adPlanName.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	    spnrdetails.setAdapter(adPlanName);

	    _btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
    			Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	    
	    _btnShow.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				try{
					// Lookup and display are wrapped so that any exception appears as an Error
					// message showing both its class and its text.
					String details = objFunctions.fillBondetails(spnrdetails.getSelectedItem().toString());
					objFunctions.showMessage(spnrdetails.getSelectedItem().toString(), details);
				}
				catch(Exception e){
					objFunctions.showMessage("Error", e.toString() +" - " +e.getMessage());
				}
			}
		});
	}
	
	//Go to previous page when user click on back button..
	@Override
	public void onBackPressed() {
		Intent in;
		// Licensed users return to MenuPage and others to MenuPageRegNow; this screen is finished
		// before the new one starts.
		if(MyApplication.__IsLicense){
			in = new Intent(getApplicationContext(),MenuPage.class);
		}
		else{
			in = new Intent(getApplicationContext(),MenuPageRegNow.class);
		}
		finish();
		startActivity(in);
		super.onBackPressed();
	}

}

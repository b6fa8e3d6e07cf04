/*
 * Lets the user choose the app theme, Purple or Blue, from a spinner. The save button's click
 * applies the choice through Utils.changeToTheme, writes it to a preferences file and updates the
 * theme flags in MyApplication. The spinner position follows the list order, so position 0 is
 * Purple and 1 is Blue.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

public class Settings extends Activity implements View.OnClickListener {

	public Button btnpurple;
	public Button btnblue;
	public Button btnsavetheme;
	public Button btncanceltheme;
	
	public SharedPreferences sp;
	public SharedPreferences.Editor spedit;
	
	Spinner themeSpinner;
	List<String> list;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.settings);
		
		themeSpinner=(Spinner)findViewById(R.id.spinner1);
		
		btnsavetheme=(Button)findViewById(R.id.btnsavetheme);
		btncanceltheme=(Button)findViewById(R.id.btncanceltheme);
	
		// The activity itself handles clicks, so onClick runs for the save button.
		btnsavetheme.setOnClickListener(this);
		
		list=new ArrayList<String>();
		list.add("Purple");
		list.add("Blue");
		
		//Create an ADAPTER to describe how the items are displayed, adapters are used in multiple places
		ArrayAdapter<String> dataAdapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,list);
		
		//Drop down layout style - List view with radio button
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		//Attaching data adapter to spinner
		themeSpinner.setAdapter(dataAdapter);
	}

	@Override
	public void onClick(View v) {
		
		// The position follows the order in list, 0 for Purple and 1 for Blue; any other position
		// matches no case and changes nothing.
		int i=themeSpinner.getSelectedItemPosition();
		switch (i) {
		case 0:
			Utils.changeToTheme(this, Utils.THEME_PURPLE);
			// Each theme writes to its own preferences file, under a key with the same name as the
			// file.
			sp = getApplicationContext().getSharedPreferences("Theme_Purple", MODE_PRIVATE);
			spedit=sp.edit();                            
		    spedit.putString("Theme_Purple", "Purple");
		    
		    
		    spedit.commit();
		    
			// The two flags are always set opposite to each other, so only the chosen theme is
			// marked active.
			MyApplication.Theme_purple=true;
			MyApplication.Theme_blue=false;
			break;
		case 1:
			Utils.changeToTheme(this, Utils.THEME_BLUE);
			sp = getApplicationContext().getSharedPreferences("Theme_Blue", MODE_PRIVATE);
			spedit=sp.edit();                            
		    spedit.putString("Theme_Blue", "Blue");
		    
		    
		    spedit.commit();
		    
			// Mirrors the Purple case with the two flag values swapped.
			MyApplication.Theme_blue=true;
			MyApplication.Theme_purple=false;
		}
	}

	
}

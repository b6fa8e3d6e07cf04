/*
 * Lets the user pick one of four background themes, previews the pick on a layout and saves it to
 * the "Setting" preferences. onCreate reads the saved "Theme" color resource id, defaulting to
 * R.color.Yellow, paints the window with it and checks the matching radio button. One click
 * handler serves every view. Radio clicks only recolor the lin layout as a preview. Apply writes
 * the checked theme's id, finishes and relaunches the app's launch activity so it reads the new
 * value. Back, by key or by button, finishes with RESULT_OK without saving.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public class Change_Theme extends Activity implements View.OnClickListener 
{

	public GeneralCode gcode;
	private Button _btnBack, _btnApply;
	private TextView _txtCompnyName;
	private LinearLayout lin;
	private SharedPreferences sp;
	
	private RadioButton _rbThmDefault, _rbThmIvory, _rbThmGreen, _rbThmB1;
	
	/**
	 * Created once in onCreate and reused by every Apply branch; each branch commits right after
	 * its put.
	 */
	private SharedPreferences.Editor pref_edit;
	
	private Functions objFunction;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.change_theme);


	    sp=getSharedPreferences("Setting", Context.MODE_PRIVATE);
		
	    gcode=new GeneralCode(this,this);
	    gcode.GoogleAd();
		gcode.SetHeader();
	    
		objFunction = new Functions(this);
		
		pref_edit=sp.edit();
			
		// The stored value is a color resource id, not a color, so it can go straight to
		// setBackgroundDrawableResource and be matched against the R.color constants in the switch
		// below.
		int theme = sp.getInt("Theme",R.color.Yellow);
		getWindow().setBackgroundDrawableResource(theme);
		
		_btnApply = (Button)findViewById(R.id.btnApply);
		_btnBack = (Button)findViewById(R.id.btnBack);
		
		_rbThmDefault = (RadioButton) findViewById(R.id.RBthmDefault);
		_rbThmIvory = (RadioButton) findViewById(R.id.RBthmIvory);
		_rbThmGreen = (RadioButton) findViewById(R.id.RBthmSecondaryGreen);
		_rbThmB1 = (RadioButton) findViewById(R.id.RBthmB1);
		
		
		_txtCompnyName = (TextView)findViewById(R.id.MarqueeText);
		_txtCompnyName.setSelected(true); 
	    _txtCompnyName.setText(MyApplication.MarqueeText);
	    
	    
	    lin=(LinearLayout) findViewById(R.id.lin);
		
		_rbThmDefault.setOnClickListener(this);
		_rbThmIvory.setOnClickListener(this);
		_rbThmGreen.setOnClickListener(this);
		_rbThmB1.setOnClickListener(this);
		
		
		_txtCompnyName.setOnClickListener(this);
		
		_btnApply.setOnClickListener(this);
		_btnBack.setOnClickListener(this);
		
		
			// Preselects the radio for the saved id; an id matching none of the four cases leaves
			// every radio unchecked, and Apply then saves nothing.
			switch(theme) 
			{
				case R.color.Yellow :
					_rbThmDefault.setChecked(true);
					break;
				case R.color.ivory :
					_rbThmIvory.setChecked(true);
					break;
				case R.color.SecondaryGreen :
					_rbThmGreen.setChecked(true);
					break;
				case R.color.DarkPink :
					_rbThmB1.setChecked(true);
					break;
			}
	}
	
	/*
	 * for Back Press Key
	 */
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
			// Only Back finishes, with RESULT_OK and an empty intent; returning true marks every
			// key, Back or not, as handled.
			if (keyCode == KeyEvent.KEYCODE_BACK) 
			{
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			}
						return true;
	}
	
	/*
	 * for Action Perform Click
	 */
	
	@Override	
	public void onClick(View v) 
	{
	// Radio clicks only preview with a framework Color on lin; the value saved is chosen later
	// from whichever radio is checked when Apply is pressed.
	if(v == _rbThmDefault)
	{
		lin.setBackgroundColor(Color.YELLOW);
	}
	else if(v == _rbThmIvory)
	{
		lin.setBackgroundColor(Color.WHITE);
	}
	else if(v == _rbThmGreen)
	{
		lin.setBackgroundColor(Color.CYAN);
	}
	else if(v == _rbThmB1)
	{
		lin.setBackgroundColor(Color.GRAY);
	}
	
	else if (v == _btnBack)
	{
			Intent intent = new Intent();
			setResult(RESULT_OK, intent);
			finish();
	}		
	else if (v == _txtCompnyName)
	{
			objFunction.CompanyInfo();
	}
	
	else if(v == _btnApply)
	{
		// The first checked radio, tested in this order, decides the saved id.
		if(_rbThmDefault.isChecked())
		{
			pref_edit.putInt("Theme",  R.color.Yellow);
			// commit writes synchronously, so the relaunched activity already reads the new Theme.
			pref_edit.commit();
			
			Intent intent1 = new Intent();
            // Finishes with RESULT_CANCELED, unlike Back's RESULT_OK; startActivity below still
            // runs after finish() because finish only schedules the close.
            setResult(RESULT_CANCELED, intent1);
            finish();
			Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage( getBaseContext().getPackageName() );
			// FLAG_ACTIVITY_CLEAR_TOP clears activities above the launch activity if it is already
			// in the task, so it is recreated and picks up the new theme.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		} 
		
		else if(_rbThmIvory.isChecked())
		
		{	
			pref_edit.putInt("Theme",  R.color.ivory);
			pref_edit.commit();			
			
			Intent intent1 = new Intent();
            setResult(RESULT_CANCELED, intent1);
            finish();
			Intent i1 = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage( getBaseContext().getPackageName() );
			i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i1);
		} 
		
		else if(_rbThmGreen.isChecked())
		{	
			pref_edit.putInt("Theme",  R.color.SecondaryGreen);
			pref_edit.commit();
			
			Intent intent1 = new Intent();
            setResult(RESULT_CANCELED, intent1);
            finish();
			Intent i = getBaseContext().getPackageManager()
                    .getLaunchIntentForPackage( getBaseContext().getPackageName() );
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(i);
		} 
		
		
		else if(_rbThmB1.isChecked())
		{	
			pref_edit.putInt("Theme",  R.color.DarkPink);
			pref_edit.commit();

		Intent intent1 = new Intent();
        setResult(RESULT_CANCELED, intent1);
        finish();
		Intent i = getBaseContext().getPackageManager()
                .getLaunchIntentForPackage( getBaseContext().getPackageName() );
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
		}	
		
	    }
    }
}

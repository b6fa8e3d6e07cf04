/*
 * Android screen that collects the insured's age and, for some plans, a child or spouse age, then
 * opens the next calculation screen for the chosen plan. onCreate reads the PlanNo extra, and
 * setDisplayAsPerPlan loads that plan's database row into planColumn and sets the allowed age
 * range. The birth-date buttons open date pickers; their listener writes the shared _calendar and
 * calls updateDisplay, which derives ages through Functions.findAge. Next validates the ages and
 * forwards them with the plan row to Ulip_Screen or Premium_Calculator1. Ages can only be derived
 * once planColumn is loaded.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Premium_Calculator extends Activity 
{
	
	/**
	 * Dialog ids passed to showDialog. They are also the values of _dateId, which tells
	 * updateDisplay which button receives the picked date; any other value, such as the initial 0,
	 * writes both buttons.
	 */
	private static final int BIRTH_DATE_DIALOG = 1;
	private static final int SPOUSEBIRTH_DATE_DIALOG = 2;
	private EditText _editName,_editAge,_editSpouseAge;
	private Button _btnBack,_btnNext,_btnBirthDate,_btnBirthDateSpouse;
	private TextView _txtPlanNoValue,_txtCompnyName,_txtAge,_txtAgeSpouse,_txtBirthDateSpouse,_txtloyaltyType;
	private String _planNo,_name,_age,_childAge;
	private Calendar _calendar = Calendar.getInstance();
	private int _dateId,_plan,_count,_maxAge,_minAge;
	public static Cursor _cursor;
	/**
	 * onCreateDialog and onPrepareDialog parse button text by fixed offsets that match this
	 * pattern. For "07-03-1990", substring(0,2) gives day 7, substring(3,5) gives 3, which minus 1
	 * is Calendar's zero-based March, and substring(6) gives 1990.
	 */
	public SimpleDateFormat _dateFormate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
	private DataBaseClass objDataBaseClass;
	private Functions objFunctions;
	private String[] planColumn = null;
	private ImageView _imgLogo;
	private Spinner _spn;
	/**
	 * The spinner is shown only for plan 165, but its selected text is sent as LayltyOption for
	 * every plan.
	 */
	String loyaltyOptions[] = {"Loyalty on MSA","Loyalty on Cum. Prem."};
	public GeneralCode gcode;
	private SharedPreferences sp;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.premium_calculator);
		sp = getSharedPreferences("Setting", MODE_PRIVATE);
		gcode = new GeneralCode(this, Premium_Calculator.this);
		gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();
		objDataBaseClass = new DataBaseClass(getApplicationContext());
		objFunctions = new Functions(Premium_Calculator.this);
		_btnBack = (Button) findViewById(R.id.btnBack);
		_btnNext = (Button) findViewById(R.id.btnNext);
		_btnBirthDate = (Button) findViewById(R.id.btnBirthDateSelf);
		_btnBirthDateSpouse = (Button) findViewById(R.id.btnBirthDateSpouse);
		_txtPlanNoValue = (TextView) findViewById(R.id.txtPlanNoValue);
		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);		
		_txtAge = (TextView) findViewById(R.id.txtAge);
		_txtAgeSpouse = (TextView) findViewById(R.id.txtSpouseAge);
		_txtBirthDateSpouse = (TextView) findViewById(R.id.txtBirthDateSpouse);
		_editName = (EditText) findViewById(R.id.editName);
		_editAge = (EditText) findViewById(R.id.editAge);
		_editSpouseAge = (EditText) findViewById(R.id.editAgeSpouse);
		_txtloyaltyType = (TextView) findViewById(R.id.txtLoyaltyType);
		_spn = (Spinner) findViewById(R.id.LoyaltyOption);
		
		
		
		ArrayAdapter<String> adt = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, loyaltyOptions);
		adt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		_spn.setAdapter(adt);
		
		_spn.setVisibility(View.GONE);
		_txtloyaltyType.setVisibility(View.GONE);
		
		
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				objFunctions.CompanyInfo();
			}
		});
		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				gcode.WebsiteOpen();
			}
		});
		_txtAgeSpouse.setVisibility(View.GONE);
		_editSpouseAge.setVisibility(View.GONE);
		// _dateId is still 0 here, so updateDisplay writes today's date to both buttons.
		// planColumn is not loaded yet, so both ages show 0.
		_calendar.set(_calendar.get(Calendar.YEAR),_calendar.get(Calendar.MONTH),_calendar.get(Calendar.DAY_OF_MONTH));
		updateDisplay(_dateId);
		_editSpouseAge.setText("");
		
		
		// PlanNo must be present and numeric, or these calls throw before the screen is usable.
		_planNo = getIntent().getExtras().getString("PlanNo");
		_txtPlanNoValue.setText(_planNo);
		_plan = Integer.parseInt(_planNo);
		
		if(_plan==165)
		{
		   _txtloyaltyType.setVisibility(View.VISIBLE);
		   _spn.setVisibility(View.VISIBLE);
		}
		
		// This must run before any date is picked, because updateDisplay only computes ages once
		// planColumn is set.
		setDisplayAsPerPlan();
		
		_btnBack.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent=new Intent();
				setResult(Activity.RESULT_OK,intent);
				finish();
			}
		});
		
		_btnBirthDate.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v) 
			{
				
					// _dateId is set before the dialog opens so that the shared onDateSet listener
					// knows which button to update.
					_dateId = BIRTH_DATE_DIALOG;
					showDialog(BIRTH_DATE_DIALOG);
			}
		});
		_btnBirthDateSpouse.setOnClickListener(new OnClickListener()
		{
			public void onClick(View v)
			{
				_dateId = SPOUSEBIRTH_DATE_DIALOG;
				showDialog(SPOUSEBIRTH_DATE_DIALOG);
			}
		});
		
		_btnNext.setOnClickListener(new OnClickListener()
		{
			private String _mTerm;
			private String _pTerm;
			@Override
			public void onClick(View v) 
			{
				
				_name = _editName.getText().toString();
				_age = _editAge.getText().toString();
				// The second age field is read only for plan 807; other plans send an empty
				// ChildAge.
				_childAge=_plan == 807?_editSpouseAge.getText().toString():"";
				
				
				if(validation())
				{
					Intent intent;
					
					// These plan numbers continue on Ulip_Screen; every other plan continues on
					// Premium_Calculator1.
					if(_plan == 187 || _plan == 193 || _plan == 802 || _plan == 835 || _plan == 803 || _plan == 805 || _plan == 806 
							|| _plan == 811)
		      			intent = new Intent(getApplicationContext(), Ulip_Screen.class);
					else
							intent = new Intent(getApplicationContext(), Premium_Calculator1.class);
					
					intent.putExtra("PlanNo", _planNo);
					intent.putExtra("Name", _name);
					intent.putExtra("Age", _age);
					intent.putExtra("ChildAge", _childAge);
					// PropAge is the integer spouse age from the last updateDisplay, not the text
					// in the second age field.
					intent.putExtra("PropAge", ageSpouse);
					
					if(_planNo.equals("832")){
					// For plan 832, mTerm and pTerm are both 25 minus the age; age 10 gives 15 and
					// 15.
					int mterm=Integer.parseInt("25")-Integer.parseInt(_age);
					_mTerm=String.valueOf(mterm);
					_pTerm=_mTerm;
					intent.putExtra("mTerm", _mTerm);
					intent.putExtra("pTerm", _pTerm);
					}
					
					if(_planNo.equals("834")){
						int mterm=Integer.parseInt("25")-Integer.parseInt(_age);
						_mTerm=String.valueOf(mterm);
						// For plan 834, pTerm is five less than mTerm; age 10 gives mTerm 15 and
						// pTerm 10.
						int pterm=mterm-5;
						_pTerm=String.valueOf(pterm);
						intent.putExtra("mTerm", _mTerm);
						intent.putExtra("pTerm", _pTerm);
						}
					
					// The spinner value is read even when the spinner is hidden, so it defaults to
					// its first option.
					String spnvalue = _spn.getSelectedItem().toString();
					intent.putExtra("LayltyOption",spnvalue);
					// PlanData is the whole plan row. It is null if the query returned no row.
					intent.putExtra("PlanData", planColumn);
					startActivity(intent);
				}
			}
			
			
			// Checks the main age against the plan's _minAge and _maxAge first, then, for plan 807
			// only, checks the child age against 0 to 17. Only the first failing check shows a
			// message, and true is returned only when every applicable check passes.
			private boolean validation() 
			{
				if(_age.length() == 0 || !objFunctions.Between(Double.parseDouble(_age), _minAge, _maxAge))
					objFunctions.showMessage("Alert", "Enter Valid Age");
				else if(_plan == 807 && (_childAge.length() == 0 || !objFunctions.Between(Double.parseDouble(_childAge), 0, 17)))
					objFunctions.showMessage("Alert", "Enter Valid Child Age");
				else
					return true;
				return false;
			}
		});	
	}
	
	private void setDisplayAsPerPlan() 
	{
		try 
		{
			// Copies the first row of the plan query into planColumn, one string per column index,
			// so later code can read plan limits by position.
			objDataBaseClass.open();
			_cursor = objDataBaseClass.getPlanData(_planNo);
			_count = _cursor.getCount();
			if (_count != 0) 
			{
				_cursor.moveToFirst();
				planColumn = new String[_cursor.getColumnCount()];
				for (int i = 0; i < planColumn.length; i++)
					planColumn[i] = _cursor.getString(i);	
			}
			// Plan 904 uses a fixed 0 to 75 range. Every other plan reads its minimum and maximum
			// age from columns 33 and 34 of the plan row.
			if (_plan == 904) 
			{
				_minAge = 0;
				_maxAge = 75;
				_txtAge.setText("Age : (From 0 to 75)"); 
			} 
			else 
			{
				// Plan 807 reveals the second age field and relabels the second birth date for a
				// child.
				if (_plan == 807) 
				{
					_txtAgeSpouse.setVisibility(View.VISIBLE);
					_editSpouseAge.setVisibility(View.VISIBLE);
					_txtAgeSpouse.setText("Child Age :\n (From 0 to 17)");
					_txtBirthDateSpouse.setText("Birth Date (Child) :");
				}
				_minAge = Integer.parseInt(planColumn[33]);
				_maxAge = Integer.parseInt(planColumn[34]);
				_txtAge.setText("Age : \n(From " + _minAge + " to " + _maxAge + ")");
			}
			// Clears any age typed earlier so that only input within the range just shown is
			// entered.
			_editAge.setText("");
			_editAge.setEnabled(true);
		} 
		catch (Exception e) 
		{
			// Any failure above, such as no plan row leaving planColumn null, lands here and is
			// shown as an alert. The age field is then not cleared.
			objFunctions.showMessage("Error 1",e.toString() + " - "	+ e.getMessage());
		}
	}

	/**
	 * Called the first time each dialog id is shown; onPrepareDialog runs before every showing.
	 * Both re-parse the button's current text, so the picker always opens at the date currently
	 * displayed. Both dialogs share mDateSetListener.
	 */
	@Override
	public Dialog onCreateDialog(int id) 
	{
		Dialog dialog = null;
		switch (id) 
		{
		case BIRTH_DATE_DIALOG:
			_calendar.set(Integer.parseInt(_btnBirthDate.getText().toString().substring(6)),Integer.parseInt(_btnBirthDate.getText().toString().substring(3,5)) - 1,Integer.parseInt(_btnBirthDate.getText().toString().substring(0, 2)));
		   dialog = new DatePickerDialog(this, mDateSetListener, _calendar.get(Calendar.YEAR),_calendar.get(Calendar.MONTH),_calendar.get(Calendar.DAY_OF_MONTH));
		   break;
		case SPOUSEBIRTH_DATE_DIALOG:
			_calendar.set(Integer.parseInt(_btnBirthDateSpouse.getText().toString().substring(6)),Integer.parseInt(_btnBirthDateSpouse.getText().toString().substring(3,5)) - 1,Integer.parseInt(_btnBirthDateSpouse.getText().toString().substring(0, 2)));
		   dialog = new DatePickerDialog(this, mDateSetListener, _calendar.get(Calendar.YEAR),_calendar.get(Calendar.MONTH),_calendar.get(Calendar.DAY_OF_MONTH));
		   break;
		}
		return dialog;
	}

	@Override
	public void onPrepareDialog(int id, Dialog dialog) 
	{
		switch (id)
		{
		case BIRTH_DATE_DIALOG:
			_calendar.set(Integer.parseInt(_btnBirthDate.getText().toString().substring(6)),Integer.parseInt(_btnBirthDate.getText().toString().substring(3,5)) - 1,Integer.parseInt(_btnBirthDate.getText().toString().substring(0, 2)));
			((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR),_calendar.get(Calendar.MONTH),_calendar.get(Calendar.DAY_OF_MONTH));
			break;
		case SPOUSEBIRTH_DATE_DIALOG:
			_calendar.set(Integer.parseInt(_btnBirthDateSpouse.getText().toString().substring(6)),Integer.parseInt(_btnBirthDateSpouse.getText().toString().substring(3,5)) - 1,Integer.parseInt(_btnBirthDateSpouse.getText().toString().substring(0, 2)));
			((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR),_calendar.get(Calendar.MONTH),_calendar.get(Calendar.DAY_OF_MONTH));
			break;
		}
	}
	

	public DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
	{
		public void onDateSet(DatePicker view, int year, int month,
				int day) {
			// Stores the picked date in the shared _calendar, which updateDisplay formats into the
			// button selected by _dateId.
			_calendar.set(year, month, day);
			updateDisplay(_dateId);
		}
	};

	/**
	 * Results of the last updateDisplay. ageSpouse is also sent as PropAge on Next.
	 */
	int FinalAge1 = 0;
	int ageMain=0;
	int ageSpouse=0;
	int FinalAge = 0;
	String diffAge = "";
	int diffage = 0;
	
	/**
	 * Writes the formatted date to the chosen button or buttons, then recomputes both ages from
	 * the button texts whenever the plan row is loaded. It publishes the spouse age to
	 * GlobalVariables and overwrites both age fields, so any typed age is replaced by the derived
	 * one.
	 */
	public void updateDisplay(int id)
	{
		switch (id)
		{
		case BIRTH_DATE_DIALOG:
			_btnBirthDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
		   break;
		case SPOUSEBIRTH_DATE_DIALOG:
			_btnBirthDateSpouse.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
		   break;
		default:
			_btnBirthDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
			_btnBirthDateSpouse.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
		   break;
	}
		
		if(planColumn != null)
		{	
			ageMain = objFunctions.findAge(_btnBirthDate.getText().toString(),planColumn);	
			ageSpouse = objFunctions.findAge(_btnBirthDateSpouse.getText().toString(),planColumn);		
			GlobalVariables.ageSpouse = ageSpouse;
		}
		FinalAge = ageMain;
		if(_plan == 89)
		{	
			// Plan 89 uses a joint age. If the main life is younger, its own age is used;
			// otherwise the spouse age plus an add-on looked up for the age difference in the pl89
			// factor table. For example, ages 40 and 35 give a difference of 5; if the lookup
			// yields 2, FinalAge is 37.
			int cTmpAge = ageMain - ageSpouse;
			diffAge = objFunctions.SearchFactor1("",String.valueOf(cTmpAge) , "pl89", "","", 3);
			if(diffAge != "true")
				diffage = Integer.parseInt(diffAge);
			
			if(ageMain < ageSpouse)
				FinalAge = ageMain;
			else
				FinalAge = ageSpouse + diffage;
		}
		
		_editAge.setText(String.valueOf(FinalAge));
		_editAge.setEnabled(true);
		_editSpouseAge.setText(String.valueOf(ageSpouse));
		
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) 
    {
        super.onActivityResult(requestCode, resultCode, data);
        
        // A RESULT_CANCELED result closes this screen as well, and it also sets a canceled result
        // of its own.
        if (resultCode == Activity.RESULT_CANCELED)
        {
    	    finish();
    	    Intent intent=new Intent();
    	    setResult(Activity.RESULT_CANCELED,intent);
        }
    }	
	
	
}

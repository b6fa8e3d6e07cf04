/*
 * Android screen that takes an age, a monthly premium and a premium term, checks them and shows a
 * maturity sum assured from MatCalc.MatSA165 in a message dialog. The age can be typed, or derived
 * from a birth date picked in a date dialog. In that case updateDisplay writes the date on the
 * birth-date button and the year difference into the age field. setTerm turns the age into the
 * highest allowed term, kept in _diff. The Calculate handler calls setTerm before validating, so
 * the term check uses the current age.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class JivanSaral_MSA_Calc extends Activity {
	private static final int BIRTH_DATE_DIALOG = 1;
	/**
	 * Id of the dialog last requested; it is 0 until the birth-date button is pressed, which sends
	 * updateDisplay to its default branch.
	 */
	private int _dateId;

	private EditText _editAge;
	private EditText _editMonthlyPremium;
	private EditText _editPremTerm;
	private Button _btnCalculate;
	private Button _btnBirthDate;
	private Button _btnBack;
	public GeneralCode gcode;
	private TextView _txtPremTerm;
	private TextView _txtCompnyName;
	private SharedPreferences sp;
	private ImageView _imgLogo;

	private String _age;
	private String _monthlyPremium;
	private String _premTerm;

	/**
	 * Upper bound for the premium term, set only by setTerm when the age is between 12 and 60.
	 */
	private int _diff = 0;

	private Calendar _calendar = Calendar.getInstance();
	/**
	 * Holds the moment the activity object was created; it is never changed and serves as the
	 * current date for the age calculation.
	 */
	private Calendar _calendar1 = Calendar.getInstance();

	private NumberFormat _currencyFormate = NumberFormat.getInstance(new Locale("en", "IN"));
	private SimpleDateFormat _dateFormate = new SimpleDateFormat("dd-MM-yyyy");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.jivansaral_msa_calc);

		sp = getSharedPreferences("Setting", 0);
		gcode = new GeneralCode(this, this);
		gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();

		final Functions objFunctions = new Functions(this);
		final MatCalc objMatCalc = new MatCalc(this);

		_editAge = (EditText) findViewById(R.id.editAge);
		_editMonthlyPremium = (EditText) findViewById(R.id.editMonthlyPremium);
		_editPremTerm = (EditText) findViewById(R.id.editPTerm);
		_btnCalculate = (Button) findViewById(R.id.btnCalculate);
		_btnBirthDate = (Button) findViewById(R.id.btnBirthDate);
		_btnBack = (Button) findViewById(R.id.btnBack);
		_txtPremTerm = (TextView) findViewById(R.id.txtPremiumTerm);
		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				objFunctions.CompanyInfo();
			}
		});
		
		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});

		// Sets _calendar to its own year, month and day, so it stays at today. updateDisplay then
		// shows today on the button and puts age 0 in the age field.
		_calendar.set(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH));
		updateDisplay(_dateId);

		_btnBirthDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_dateId = BIRTH_DATE_DIALOG;
				showDialog(_dateId);
			}
		});

		_btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				setResult(RESULT_OK, i);
				finish();
			}
		});

		_btnCalculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_age = _editAge.getText().toString();
				_monthlyPremium = _editMonthlyPremium.getText().toString();
				_premTerm = _editPremTerm.getText().toString();
				setTerm();
				
				// In demo mode without a license, nothing is validated or calculated.
				if (MyApplication.__IsDemo && !MyApplication.__IsLicense) {
					objFunctions.showMessage("Alert", "This Feature is not Available in Demo..");
				} else {
					// Checks run in a fixed order (age, then term, then premium), and only the
					// first failing one is reported.
					if (_age.length() <= 0 || Integer.parseInt(_age) < 12 || Integer.parseInt(_age) > 60) {
						objFunctions.showMessage("Alert", "Enter Valid Age");
					} else {
						// With age 45, _diff is 25, so terms 10 to 25 pass and 26 fails.
						if (_premTerm.length() <= 0 || (Integer.parseInt(_premTerm) < 10 || Integer.parseInt(_premTerm) > _diff)) {
							objFunctions.showMessage("Alert", "Enter Valid Premium Term");
						} else {
							if (_monthlyPremium.length() <= 0 || Integer.parseInt(_monthlyPremium) < 250) {
								objFunctions.showMessage("Alert", "Minimum Monthly Premium is 250.");
							} else {
								try {
									String MSA = objMatCalc.MatSA165(_age, _premTerm, _monthlyPremium);

									String message = "Age : " + _age + "\n";
									message += "Premium Term : " + _premTerm + "\n";
									message += "Monthly Premium : " + _currencyFormate.format(Long.parseLong(_monthlyPremium)) + "\n";
									// The raw figure is rounded to 0 places by Functions.Round
									// before grouping in the en-IN format.
									message += "Maturity SA : " + _currencyFormate.format(Long.parseLong(objFunctions.Round(MSA, 0))) + "\n";

									objFunctions.showMessage("SMS", message);
								} catch (Exception e) {
									objFunctions.showMessage("Error", e.getMessage());
								}
							}
						}
					}
				}
			}
		});

		// Runs on both gaining and losing focus, so the term hint follows the typed age.
		_editAge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			public void onFocusChange(View v, boolean hasFocus) {
				setTerm();
			}
		});
	}

	/**
	 * Blank age counts as 0 and gives the plain hint. Age 30 gives 70 - 30 = 40, capped to 35, so
	 * "(10 To 35)". Age 60 gives exactly 10, so a single value is shown.
	 */
	public void setTerm() {
		int age = Integer.parseInt(_editAge.getText().toString().equals("") ? "0" : _editAge.getText().toString());
		if (age < 12 || age > 60) {
			_txtPremTerm.setText("Premium Term");
		} else {
			// Premium term runs up to age 70, capped at 35 years
			_diff = 70 - age;
			if (_diff > 35) _diff = 35;
			if (_diff == 10) {
				_txtPremTerm.setText("Premium Term : 10");
			} else {
				_txtPremTerm.setText("Premium Term : (10 To " + _diff + ")");
			}
		}
	}

	@Override
	public Dialog onCreateDialog(int id) {

		switch (id) {
		case BIRTH_DATE_DIALOG: {
			// Reads the button text as dd-MM-yyyy: characters 6 onward are the year, 3 to 5 the
			// month, 0 to 2 the day. The month is lowered by 1 because Calendar months start at 0.
			_calendar.set(Integer.parseInt(((String) _btnBirthDate.getText()).substring(6)), 
					Integer.parseInt(((String) _btnBirthDate.getText()).substring(3, 5)) - 1, 
					Integer.parseInt(((String) _btnBirthDate.getText()).substring(0, 2)));
			return new DatePickerDialog(this, mDateSetListener, 
					_calendar.get(Calendar.YEAR), 
					_calendar.get(Calendar.MONTH), 
					_calendar.get(Calendar.DAY_OF_MONTH));
		}
		}
		return null;
	}

	@Override
	public void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case BIRTH_DATE_DIALOG: {
			// A dialog created once is reused, so its date is reset here from the button text each
			// time it is shown again.
			_calendar.set(Integer.parseInt(((String) _btnBirthDate.getText()).substring(6)), 
					Integer.parseInt(((String) _btnBirthDate.getText()).substring(3, 5)) - 1, 
					Integer.parseInt(((String) _btnBirthDate.getText()).substring(0, 2)));
			((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR), 
					_calendar.get(Calendar.MONTH), 
					_calendar.get(Calendar.DAY_OF_MONTH));
		}
		}
	}

	public DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// The picker's month is already 0-based, so it goes into Calendar unchanged.
			_calendar.set(year, monthOfYear, dayOfMonth);
			updateDisplay(_dateId);
		}
	};

	public void updateDisplay(int dateId) {
		switch (dateId) {
			case BIRTH_DATE_DIALOG: {
				// Both branches write the same text, keeping the button in the dd-MM-yyyy form
				// that onCreateDialog parses.
				_btnBirthDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
				break;
			}
			default: {
				_btnBirthDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
				break;
			}
		}
		// Age is taken from the difference of the year parts only
		String birthDate = _btnBirthDate.getText().toString();
		String CurrentDate = _dateFormate.format(_calendar1.getTime());
		String birthYear = birthDate.substring(6);
		String currentYear = CurrentDate.substring(6);

		// Only the years are compared, so a birth date late in one year and a current date early
		// in the next give age 1. A birth year after the current year leaves the field blank.
		int age = Integer.parseInt(currentYear) - Integer.parseInt(birthYear);
		if (age < 0) {
			_editAge.setText("");
		} else {
			_editAge.setText(String.valueOf(age));
		}
	}
}

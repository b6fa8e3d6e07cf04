/*
 * Compares the plain total of several premiums with a lower amount built from two looked-up
 * factors, and reports the difference as a benefit. The user picks a payment date and an FUP date
 * with two date buttons, enters a premium and a count, and chooses a mode. The calculate listener
 * parses the button text back into dates, validates everything, gets the factors through Functions
 * and shows the totals in a message. One Calendar is shared by both date pickers, so _dateId must
 * name the target button before a picker opens, and both buttons must always hold dd-MM-yyyy text
 * because every step parses it again.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.sql.Date;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Advance_Premium_Calculator extends Activity {

	private Button _btnPaymentDate, _btnFUPDate, _btnCalculate, _btnBack;
	private EditText _editPremium, _editNoPremium;
	private TextView _txtCompnyName;
	/**
	 * Tells the shared date listener which button the next picked date goes to. It is 0 before any
	 * picker opens, which makes updateDisplay fill both buttons.
	 */
	private int _dateId;
	/**
	 * Set by checkPremInst from the selected mode; it keeps its previous value if the position
	 * matches none of the four branches.
	 */
	private int _maxPremInst;
	private Spinner _spnrMode;
	/**
	 * _modeChar holds one letter per mode (Y, H, Q, M), filled in by checkPremInst and passed to
	 * the first factor lookup.
	 */
	private String _premium, _noPremium, _result, _mode, _modeChar;
	public GeneralCode gcode;
	private static final int PAYMENT_DATE_DIALOG = 1, FUP_DATE_DIALOG = 2;
	/**
	 * Scratch calendar shared by the pickers, onCreateDialog and onPrepareDialog; each of them
	 * overwrites it, so it holds whichever date was set last.
	 */
	private Calendar _calendar = Calendar.getInstance();
	/**
	 * Order matters: checkPremInst maps spinner positions 0 to 3 onto these entries.
	 */
	private String[] mode = { "Yearly", "Half-Yearly", "Quarterly", "Monthly" };
	/**
	 * Button text is written in this pattern and parsed back by fixed character positions, so the
	 * two must stay in step.
	 */
	private SimpleDateFormat _dateFormate = new SimpleDateFormat("dd-MM-yyyy");
	private NumberFormat _currencyFormate = NumberFormat.getInstance(new Locale("en", "IN"));
	private SharedPreferences sp;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.advance_prem_calculator);
		sp = this.getSharedPreferences("Setting", 0);
		gcode = new GeneralCode(this, this);
		gcode.GoogleAd();
		gcode.SetHeader();
		final Functions objFunctions = new Functions(this);

		_btnPaymentDate = (Button) findViewById(R.id.btnPaymentDate);
		_btnFUPDate = (Button) findViewById(R.id.btnFupDate);
		_btnCalculate = (Button) findViewById(R.id.btnCalculate);
		_btnBack = (Button) findViewById(R.id.btnBack);
		_editPremium = (EditText) findViewById(R.id.editPremium);
		_editNoPremium = (EditText) findViewById(R.id.editNoPremium);
		_spnrMode = (Spinner) findViewById(R.id.spnrMode);
		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				objFunctions.CompanyInfo();
			}

		});

		_calendar.set(_calendar.get(Calendar.YEAR),
				_calendar.get(Calendar.MONTH), _calendar.get(Calendar.DATE));

		// _dateId is still 0 here, so the default branch puts today's date on both buttons and
		// gives the parsers valid text before any click.
		updateDisplay(_dateId);

		ArrayAdapter<String> adMode = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mode);
		adMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		_spnrMode.setAdapter(adMode);

		_btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		_btnPaymentDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// _dateId is set before the dialog opens so the shared date listener knows which
				// button to update.
				_dateId = PAYMENT_DATE_DIALOG;
				showDialog(PAYMENT_DATE_DIALOG);
			}
		});

		_btnFUPDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				_dateId = FUP_DATE_DIALOG;
				showDialog(FUP_DATE_DIALOG);
			}
		});

		_btnCalculate.setOnClickListener(new View.OnClickListener() {
			// Filled in by validation() and read right after it; they live on the listener so both
			// methods can share them.
			Date dtPayment, dtFup;

			@Override
			public void onClick(View v) {

				_premium = _editPremium.getText().toString();
				_mode = _spnrMode.getSelectedItem().toString();
				_noPremium = _editNoPremium.getText().toString();

				// Non-numeric input makes parseLong throw, either inside validation or later; the
				// catch turns that into an Error message instead of a crash.
				try {
					boolean validation = validation();
					if (validation) {
						int nDay, nMonth;
						// DateDiff's result is read as months at index 1 and days at index 2.
						String[] aRes = objFunctions.DateDiff(dtPayment, dtFup);
						nDay = Integer.parseInt(aRes[2]);
						nMonth = Integer.parseInt(aRes[1]);
						// more than 14 remaining days count as a whole month
						if (nDay > 14) {
							// With 3 months and 20 days the count becomes 4; with 3 months and 14
							// days it stays 3.
							nMonth = nMonth + 1;
						}

						String cMonthDiff = String.valueOf(nMonth);
						String cPrem = _premium;
						String cNoOfPrem = _noPremium.trim();
						// rate1 is looked up by premium count and mode letter, rate2 by month
						// count. _modeChar was set by checkPremInst during validation, so this
						// lookup must come after that call.
						String rate1 = objFunctions.SearchFactor1("", cNoOfPrem, "disprem",_modeChar, "", 3);
						String rate2 = objFunctions.SearchFactor1("", cMonthDiff, "disprem", "", "",3);
						// disPrem1 is premium and count combined with '*' and rounded to 0 places;
						// it is shown as Total Premium.
						String disPrem1 = objFunctions.Round(objFunctions.cldcMain(cPrem, "*", cNoOfPrem), 0);
						// disPrem combines premium, rate1 and rate2 with '*' and is rounded; the
						// benefit is disPrem1 minus disPrem.
						String disPrem = objFunctions.cldcMain(_premium, "*", rate1);
						disPrem = objFunctions.Round(objFunctions.cldcMain(disPrem, "*", rate2), 0);
						String cBenefit = objFunctions.Round(objFunctions.cldcMain(disPrem1, "-", disPrem), 0);
						
						// An empty benefit string is shown as NIL; any other value must be
						// whole-number text for parseLong.
						if (cBenefit.equals("")) {
							cBenefit = "NIL";
						} else {
							cBenefit = _currencyFormate.format(Long.parseLong(cBenefit));
						}
						// Amounts are grouped by the en-IN number format. parseLong needs each
						// rounded value to be whole-number text, or it throws to the catch below.
						_result = "Premium\t\t\t  : "+ _currencyFormate.format(Long.parseLong(cPrem)) + "\n";
						_result+="Premium Mode : "+ _mode + "\n";
						_result+="No. of Premium : "+ cNoOfPrem + "\n";
						_result+="Total Premium  : "+ _currencyFormate.format(Long.parseLong(disPrem1)) + "\n";
						_result+="-----------------------\n";
						_result+="You have to Pay Premium : "+ _currencyFormate.format(Long.parseLong(disPrem)) + "\n";
						_result+="Your Benefit will be : "+ cBenefit;
						objFunctions.showMessage("SMS",_result);
					}

				} catch (Exception ex) {
					objFunctions.showMessage("Error", ex.toString() + " - "+ ex.getMessage());
				}
			}

			@SuppressWarnings("deprecation")
			private boolean validation() {
				boolean validate = false;
				// Parses dd-MM-yyyy button text by position: characters 6 onward are the year, 3-4
				// the month (reduced by one for the 0-based month argument), and 0-1 the day.
				dtPayment = new Date(Integer.parseInt(((String) _btnPaymentDate.getText()).substring(6)),Integer.parseInt(((String) _btnPaymentDate.getText()).substring(3, 5)) - 1, Integer.parseInt(((String) _btnPaymentDate.getText()).substring(0, 2)));// YYYY-MM-DD
				dtFup = new Date(Integer.parseInt(((String) _btnFUPDate.getText()).substring(6)),Integer.parseInt(((String) _btnFUPDate.getText()).substring(3, 5)) - 1, Integer.parseInt(((String) _btnFUPDate.getText()).substring(0, 2)));
				// Called before the other checks, so _modeChar is set even on paths that fail
				// later.
				int premInst = checkPremInst();
				if(MyApplication.__IsDemo && !MyApplication.__IsLicense){
					objFunctions.showMessage("Alert","This Feature is not Available in Demo..");
				}else{	
				// A payment date equal to the FUP date is rejected, as is a later one.
				if (dtPayment.compareTo(dtFup) > 0|| dtPayment.compareTo(dtFup) == 0) {
					objFunctions.showMessage("Alert","FUP Date should be grater than Payment Date");
				} else {
					if (_premium.length() > 0&& Long.parseLong(_premium) > 99) {
						if (_noPremium.length() > 0&& Long.parseLong(_noPremium) > 0) {
							if (Long.parseLong(_noPremium) > premInst) {
								objFunctions.showMessage("Alert","Max. No. of Premium : " + premInst);
							} else {
								validate = true;
							}
						} else {
							objFunctions.showMessage("Alert","Enter Valid No. of Premium");
						}
					} else {
						objFunctions.showMessage("Alert","Enter Valid Premium");
					}
				}
				}
				return validate;
			}

			// Maps spinner position to the maximum count and the mode letter: Yearly 5/Y,
			// Half-Yearly 10/H, Quarterly 12/Q, Monthly 36/M.
			private int checkPremInst() {
				if (_spnrMode.getSelectedItemPosition() == 0) {
					_maxPremInst = 5;
					_modeChar = "Y";
				} else if (_spnrMode.getSelectedItemPosition() == 1) {
					_maxPremInst = 10;
					_modeChar = "H";
				} else if (_spnrMode.getSelectedItemPosition() == 2) {
					_maxPremInst = 12;
					_modeChar = "Q";
				} else if (_spnrMode.getSelectedItemPosition() == 3) {
					_maxPremInst = 36;
					_modeChar = "M";
				}
				return _maxPremInst;
			}
		});
	}

	/**
	 * Writes the picked date into the shared calendar, then updateDisplay sends it to the button
	 * chosen by _dateId.
	 */
	public DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int month, int day) {
			_calendar.set(year, month, day);
			updateDisplay(_dateId);
		}
	};

	/**
	 * Called once per id by the managed-dialog mechanism. It seeds the picker from the button's
	 * current text, so that text must already be a dd-MM-yyyy date.
	 */
	public Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case PAYMENT_DATE_DIALOG:
			_calendar.set(Integer.parseInt(((String) _btnPaymentDate.getText()).substring(6)),Integer.parseInt(((String) _btnPaymentDate.getText()).substring(3, 5)) - 1, Integer.parseInt(((String) _btnPaymentDate.getText()).substring(0, 2)));
			dialog = new DatePickerDialog(this, mDateSetListener, _calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH),_calendar.get(Calendar.DATE));
			break;
		case FUP_DATE_DIALOG:
			_calendar.set(Integer.parseInt(((String) _btnFUPDate.getText()).substring(6)),Integer.parseInt(((String) _btnFUPDate.getText()).substring(3, 5)) - 1, Integer.parseInt(((String) _btnFUPDate.getText()).substring(0, 2)));
			dialog = new DatePickerDialog(this, mDateSetListener, _calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH),_calendar.get(Calendar.DATE));
			break;
		}
		return dialog;
	}

	/**
	 * Runs each time a cached dialog is shown again. It resets the picker to the button's current
	 * date, which may have changed since the dialog was created.
	 */
	public void onPrepareDialog(int id, Dialog dialog) {
		switch (id) {
		case PAYMENT_DATE_DIALOG:
			_calendar.set(Integer.parseInt(((String) _btnPaymentDate.getText()).substring(6)),Integer.parseInt(((String) _btnPaymentDate.getText()).substring(3, 5)) - 1, Integer.parseInt(((String) _btnPaymentDate.getText()).substring(0, 2)));
			((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR),_calendar.get(Calendar.MONTH), _calendar.get(Calendar.DATE));
			break;
		case FUP_DATE_DIALOG:
			_calendar.set(Integer.parseInt(((String) _btnFUPDate.getText()).substring(6)),Integer.parseInt(((String) _btnFUPDate.getText()).substring(3, 5)) - 1, Integer.parseInt(((String) _btnFUPDate.getText()).substring(0, 2)));
			((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR),_calendar.get(Calendar.MONTH), _calendar.get(Calendar.DATE));
			break;
		}
	}

	/**
	 * A dateId of 1 or 2 updates one button; any other value, such as the initial 0, updates both.
	 */
	public void updateDisplay(int dateId) {
		switch (dateId) {
		case PAYMENT_DATE_DIALOG:
			_btnPaymentDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
			break;
		case FUP_DATE_DIALOG:
			_btnFUPDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
			break;
		default:
			_btnPaymentDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
			_btnFUPDate.setText(String.valueOf(_dateFormate.format(_calendar.getTime())));
			break;
		}
	}
}

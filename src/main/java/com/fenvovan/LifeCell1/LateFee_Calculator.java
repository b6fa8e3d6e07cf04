/*
 * Screen that takes a plan number, a premium, a payment mode and three dates (risk, FUP, payment),
 * then estimates the late fee owed and shows a summary. Each date is kept as dd-MM-yyyy text on
 * its own button. A button click records which date is being edited in _dateId and opens a date
 * picker. The picker writes into the shared _calendar, and updateDisplay copies _calendar back
 * onto the chosen button. On Calculate the texts are read back and checked by validation, then
 * every due date from the FUP date up to the payment date is priced by LateFeeCalculator and the
 * fees are added up.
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
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.sql.Date;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class LateFee_Calculator extends Activity {

	private SharedPreferences sp;
	public GeneralCode gcode;
	// Local Variable
	private Calendar _calendar = Calendar.getInstance();
	/**
	 * Count of due dates priced by the last Calculate run; it is reset to 0 before each run.
	 */
	private int _instalment;
	/**
	 * Which date button the open picker edits. It is set by the button click before showDialog and
	 * read by mDateSetListener. It starts at 0, which matches no dialog id, so the first
	 * updateDisplay fills all three buttons.
	 */
	private int _dateId;
	private ImageView _imgLogo;
	private String _mode, _paymentDate, _riskDate, _fupDate, _premium, _modeChar, _result, _plan, _tmpFupDate;
	/**
	 * Step between due dates for the chosen mode: 12, 6, 3 or 1 for spinner positions 0 to 3.
	 */
	private int _fupdt;
	/**
	 * Spinner labels; their order must match the position checks in the Calculate handler.
	 */
	private String[] mode = { "Yearly", "Half-Yearly", "Quarterly", "Monthly" };
	/**
	 * All date parsing in this screen cuts text at fixed offsets (day 0-2, month 3-5, year from
	 * 6), so it depends on this exact pattern.
	 */
	private SimpleDateFormat _dateFormate = new SimpleDateFormat("dd-MM-yyyy");
	/**
	 * Groups digits by the en-IN locale when amounts are printed in the summary.
	 */
	private NumberFormat _currencyFormate = NumberFormat
			.getInstance(new Locale("en", "IN"));
	// Object
	private Functions objFunctions;
	// Control
	private Spinner _spnrMode;
	private Button _btnPaymentDate, _btnFUPDate, _btnRiskDate, _btnCalculate,
			_btnBack;
	private EditText _editPremium, _editPlan;
	/**
	 * Dialog ids, also stored in _dateId so that a picked date reaches the right button.
	 */
	private static final int PAYMENT_DATE_DIALOG = 1;
	private static final int RISK_DATE_DIALOG = 2;
	private static final int FUP_DATE_DIALOG = 3;
	private TextView _txtCompnyName;
	/**
	 * Android calls this when the user confirms a picker; month is zero-based, as Calendar
	 * expects. The picked date goes into the shared _calendar and then onto whichever button
	 * _dateId names.
	 */
	public DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		public void onDateSet(DatePicker view, int year, int month, int day) {
			_calendar.set(year, month, day);
			updateDisplay(_dateId);
		}
	};

	// ##########################################################################################
	// On Create
	// ##########################################################################################
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.latefee_calculator);
		sp = getSharedPreferences("Setting", MODE_PRIVATE);
		gcode = new GeneralCode(this, this);
		gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();
		objFunctions = new Functions(this);
		_btnPaymentDate = (Button) findViewById(R.id.btnPaymentDate);
		_btnFUPDate = (Button) findViewById(R.id.btnFupDate);
		_btnRiskDate = (Button) findViewById(R.id.btnRiskDate);
		_btnCalculate = (Button) findViewById(R.id.btnCalculate);
		_btnBack = (Button) findViewById(R.id.btnBack);
		_editPremium = (EditText) findViewById(R.id.editPremium);
		_editPlan = (EditText) findViewById(R.id.editPlan);
		_spnrMode = (Spinner) findViewById(R.id.spnrMode);
		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);
		// A TextView only runs a marquee scroll while it is selected.
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) { objFunctions.CompanyInfo();
			}
		});
		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});
		// Retrieve Current Date/Time
		_calendar.set(_calendar.get(Calendar.YEAR), _calendar
				.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH));

		// Default Date
		updateDisplay(_dateId);

		// Spinner Bind(Mode)
		ArrayAdapter<String> adMode = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mode);
		adMode.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		_spnrMode.setAdapter(adMode);

		// Back
		_btnBack.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent();
				setResult(RESULT_OK, i);
				finish();
			}
		});

		// Payment Date
		_btnPaymentDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// _dateId must be set before showDialog so the listener knows which button to
				// update; the other two date buttons follow the same order.
				_dateId = PAYMENT_DATE_DIALOG;
				showDialog(PAYMENT_DATE_DIALOG);
			}
		});

		// FUP Date
		_btnFUPDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_dateId = FUP_DATE_DIALOG;
				showDialog(FUP_DATE_DIALOG);
			}
		});

		// Risk Date
		_btnRiskDate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_dateId = RISK_DATE_DIALOG;
				showDialog(RISK_DATE_DIALOG);
			}
		});

		// Calculate
		_btnCalculate.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Retrive Value Form Control
				String prem;

				// An empty premium becomes "0", which then fails the minimum-premium check in
				// validation instead of failing the parse.
				prem = (_editPremium.getText().toString()
						.equals("") ? "0"
						: _editPremium.getText().toString());
				// Parsing and reprinting normalises the text, e.g. "0500" becomes "500".
				_premium = String.valueOf(Long.parseLong(prem));
				_mode = _spnrMode.getSelectedItem().toString();
				_plan = _editPlan.getText().toString();
				_paymentDate = _btnPaymentDate.getText().toString();
				_riskDate = _btnRiskDate.getText().toString();
				// _fupDate keeps the entered FUP date for the summary, while _tmpFupDate is moved
				// forward by the loop below.
				_fupDate = _tmpFupDate = _btnFUPDate.getText().toString();
				// Positions follow the mode array: Yearly gives 12 and "Y", Half-Yearly 6 and "H",
				// Quarterly 3 and "Q", Monthly 1 and "M".
				if (_spnrMode.getSelectedItemPosition() == 0) {
					_fupdt = 12;
					_modeChar = "Y";
				} else if (_spnrMode.getSelectedItemPosition() == 1) {
					_fupdt = 6;
					_modeChar = "H";
				} else if (_spnrMode.getSelectedItemPosition() == 2) {
					_fupdt = 3;
					_modeChar = "Q";
				} else if (_spnrMode.getSelectedItemPosition() == 3) {
					_fupdt = 1;
					_modeChar = "M";
				}

				if (validation()) {
					try {
						// Late Fee Calculation
						long nInt = 0;
						String cInt = "0", cInt1 = "0";
						String corrFupDate;
						_instalment = 0;
						// Sum the late fee of every instalment due up to the payment date
						do {
							// Runs at least once: prices the current due date, moves it on by
							// _fupdt, and repeats until the new date is after the payment date.
							// Example, Monthly with the payment date exactly two steps after the
							// FUP date: FUP, FUP+1 and FUP+2 are priced (FUP+2 is not after it),
							// then FUP+3 ends the loop, so _instalment is 3.
							cInt = LateFeeCalculator(_plan, _riskDate, _tmpFupDate,
									_paymentDate, _modeChar, _premium);
							corrFupDate = objFunctions.DateAdd(_tmpFupDate, 0, _fupdt,
									0);
							_tmpFupDate = corrFupDate;
							cInt1 = objFunctions.cldcMain(cInt1, "+", cInt);
							_instalment++;
						} while (!(objFunctions.CompDate1(_tmpFupDate,
								_paymentDate, ">")));
						if (nInt != -1) {
							_result = "Plan\t\t\t\t\t: " + _plan + "\n";
							_result += "Risk Date\t\t\t: " + _riskDate + "\n";
							_result += "FUP Date\t\t\t: " + _fupDate + "\n";
							_result += "Payment Date\t: " + _paymentDate + "\n";
							_result += "Mode\t\t\t\t: " + _mode + "\n";
							_result += "Premium\t\t\t: "
									+ _currencyFormate.format(Long
											.parseLong(_premium))
									+ "\n";
							_result += "-------------------\n";
							_result += "Total Instalment : " + _instalment
									+ " \n";
							// The summed fee is parsed as a double and cast to long, so any
							// fraction is dropped, e.g. 28.5 shows as 28.
							_result += "Interest\t\t\t\t: "
									+ _currencyFormate.format((long) Double
											.parseDouble(cInt1)) + "\n";
							// Total is the summed fees plus premium times instalments, rounded to
							// whole units: premium 1000 over 3 instalments with fees of 50 gives
							// 3050.
							_result += "Total Premium\t: "
									+ _currencyFormate.format(Long
											.parseLong(objFunctions.Round(
													objFunctions
															.cldcMain(
																	cInt1,
																	"+",
																	objFunctions
																			.cldcMain(
																					_premium,
																					"*",
																					String
																							.valueOf(_instalment))),
													0)))
									+ "\n";
							objFunctions.showMessage("SMS", _result);
						}
					} catch (Exception ex) {
						// Any exception in the calculation, such as a non-numeric plan number
						// reaching parseInt in LateFeeCalculator, is shown in a dialog and the
						// activity keeps running.
						objFunctions.showMessage("Error", ex.toString() + " - "
								+ ex.getMessage());
					}
				}
			}

			// Checks run in order and only the first failure is shown: demo without licence, risk
			// date strictly before FUP date, FUP date strictly before payment date, a non-empty
			// plan, and a premium of at least 100. Returns true only when every check passes.
			private boolean validation() {
				Date dtPayment, dtFup, dtRisk;
				boolean bln = false;
				// Rebuilds each button date from its dd-MM-yyyy text, with month minus 1 because
				// the constructor counts months from 0. The constructor also reads the year as an
				// offset from 1900, but all three dates are shifted alike, so their order, which
				// is all that is compared, holds.
				dtPayment = new Date(Integer.parseInt(((String) _btnPaymentDate.getText())
						.substring(6)), Integer.parseInt(((String) _btnPaymentDate
						.getText()).substring(3, 5)) - 1, Integer
						.parseInt(((String) _btnPaymentDate.getText()).substring(0, 2)));
				dtFup = new Date(Integer.parseInt(((String) _btnFUPDate.getText())
						.substring(6)), Integer.parseInt(((String) _btnFUPDate.getText())
						.substring(3, 5)) - 1, Integer.parseInt(((String) _btnFUPDate.getText())
						.substring(0, 2)));
				dtRisk = new Date(Integer.parseInt(((String) _btnRiskDate.getText())
						.substring(6)), Integer.parseInt(((String) _btnRiskDate.getText())
						.substring(3, 5)) - 1, Integer.parseInt(((String) _btnRiskDate.getText())
						.substring(0, 2)));

				if ((MyApplication.__IsDemo) && !(MyApplication.__IsLicense))
					objFunctions.showMessage("Alert",
							"This Feature is not Available in Demo..");
				else if (!((dtRisk.compareTo(dtFup) <= 0)
						&& !(dtRisk.compareTo(dtFup) == 0)))
					objFunctions.showMessage("Alert",
							"FUP Date should be grater than Risk Date");
				else if (!((dtFup.compareTo(dtPayment) <= 0)
						&& !(dtFup.compareTo(dtPayment) == 0)))
					objFunctions.showMessage("Alert",
							"Payment Date should be grater than Fup Date");
				else if (!(_plan.length() > 0))
					objFunctions.showMessage("Alert", "Must Enter Plan");
				else if ((!(_premium.length() > 0))
						|| (Long.parseLong(_premium) < 100))
					objFunctions.showMessage("Alert", "Enter Valid Premium");
				else
					bln = true;
				return bln;
			}
		});
	}

	// ##################################################################################
	// Back Press
	// ##################################################################################
	@Override
	public void onBackPressed() {
		Intent in;
		// Opens the licensed menu or the registration menu depending on MyApplication.__IsLicense,
		// and finishes this screen first.
		if (MyApplication.__IsLicense) {
			in = new Intent(getApplicationContext(), MenuPage.class);
		} else {
			in = new Intent(getApplicationContext(), MenuPageRegNow.class);
		}

		finish();
		startActivity(in);
		super.onBackPressed();
	}

	// ##########################################################################################
	// Late Fee Calculator
	// ##########################################################################################
	public String LateFeeCalculator(String cPlno, String cRdt, String cFupDate,
			String cPayDate, String cMode, String cPrem) {
		// Fee for one due date cFupDate paid on cPayDate, returned as a whole-number string.
		// Nothing is owed if payment comes before tdt. Otherwise the monthly charge amt (premium
		// times the rate, divided by 12) is multiplied by the months of delay no_mon, rounded, and
		// raised to the minimum minint. Example: premium 1200 gives amt 9.5, and 3 months of delay
		// give 28.5 before rounding.
		String interestRate = "", s, tfupDate;
		int no_mon = 0, grace_day, xint = 0, minint = 0;
		String amt;
		String tfupdt;

		// getPlanGraceDay gives 0 for every plan number, so the no-grace branch below is the one
		// taken.
		grace_day = getPlanGraceDay(Integer.parseInt(cPlno));
		String tdt;
		if (grace_day != 0)
			tdt = objFunctions.DateAdd(cFupDate, grace_day + 1, 0, 0);
		else
			tdt = objFunctions.DateAdd(cFupDate, 1, 1, 0); // For No Grace Plan
		// A payment before the cutoff tdt owes nothing.
		if (objFunctions.CompDate1(cPayDate, tdt, "<"))
			s = "0";
		else {
			// Payments on or after a fixed cutoff date carry a minimum fee of 5 and the .095
			// annual rate.
			if (objFunctions.CompDate1(cPayDate, "10-04-2005", ">="))
				minint = 5;
			else
				minint = 0;
			if (objFunctions.CompDate1(cPayDate, "10-04-2005", ">="))
				interestRate = ".095";
			amt = objFunctions.cldcMain(objFunctions.cldcMain(cPrem, "*", interestRate),
					"/", "12");
			 tfupdt = objFunctions.DateAdd(cFupDate, 1, 1, 0);
			String tfupDate1 = objFunctions.DateAdd(cFupDate, 16, 0, 0);
			// A payment no later than one month and one day after the due date counts zero months,
			// so only the minimum fee applies.
			if (objFunctions.CompDate1(tfupdt, cPayDate, ">=")) {
				tfupdt = objFunctions.DateAdd(cFupDate, 0, 1, 0);
				no_mon = 0;
			} else {
				if (objFunctions.CompDate1(tfupDate1, cPayDate, ">="))
						
				{
					tfupdt = objFunctions.DateAdd(cFupDate, -14, 0, 0);
					no_mon = 1;
				} else {
					no_mon = 1;
					tfupdt = objFunctions.DateAdd(cFupDate, 0, 1, 0);
					 tfupDate1 = objFunctions.DateAdd(cFupDate,
							14, 1, 0);
					// Count the months of delay, each with 14 days of allowance
					while (objFunctions.CompDate1(tfupdt, cPayDate, "<"))
							
					{
						// Each pass moves one month further. The break fires once the due date
						// plus no_mon months and 14 days reaches the payment date, so a month is
						// only counted after its 14-day allowance has passed.
						tfupdt = objFunctions.DateAdd(tfupdt, 0, 1, 0);
						tfupDate = objFunctions.DateAdd(cFupDate,
								14, no_mon, 0);
						if (objFunctions
								.CompDate1(tfupDate, cPayDate, ">="))
							break;
						no_mon++;
					}

				}
			}
			// With no_mon at 0, xint stays 0 and the minimum below decides the fee.
			if (no_mon > 0)
				xint = Integer.parseInt(objFunctions.Round(objFunctions
						.cldcMain(amt, "*", String.valueOf(no_mon)), 0));
			if (xint < minint)
				xint = minint;
			s = String.valueOf(xint);
		}
		return s;

	}

	// ##########################################################################################
	// Get Plan Grace Day
	// ##########################################################################################
	public int getPlanGraceDay(int nPlno) {
		// The case 0 path and the default path both leave nGraceDay at 0, so every plan number
		// gets no grace days.
		int nGraceDay = 0;

		switch (nPlno) {
		case 0:// No Grace Day
			break;

		default:
			nGraceDay = 0;
			break;
		}

		return nGraceDay;

	}

	// ###########################################################
	// DatePickerDialog
	// ###########################################################
	public Dialog onCreateDialog(int id) {
		// Android builds each managed dialog once per id, and the picker opens on the date the
		// matching button shows, parsed from its dd-MM-yyyy text. Any other id returns null.
		DatePickerDialog dpDateId = null;

		switch (id) {
		case PAYMENT_DATE_DIALOG:
			_calendar.set(Integer.parseInt(((String) _btnPaymentDate.getText()).substring(
					6)), Integer.parseInt(((String) _btnPaymentDate.getText()).substring(
					3, 5)) - 1, Integer.parseInt(((String) _btnPaymentDate.getText())
					.substring(0, 2)));
			dpDateId = new DatePickerDialog(this, mDateSetListener, _calendar
					.get(Calendar.YEAR), _calendar.get(Calendar.MONTH),
					_calendar.get(Calendar.DAY_OF_MONTH));
			break;

		case RISK_DATE_DIALOG:
			_calendar.set(Integer.parseInt(((String) _btnRiskDate.getText()).substring(6)),
					Integer.parseInt(((String) _btnRiskDate.getText()).substring(3, 5)) - 1,
					Integer.parseInt(((String) _btnRiskDate.getText()).substring(0, 2)));
			dpDateId = new DatePickerDialog(this, mDateSetListener, _calendar
					.get(Calendar.YEAR), _calendar.get(Calendar.MONTH),
					_calendar.get(Calendar.DAY_OF_MONTH));
			break;
		case FUP_DATE_DIALOG:
			_calendar.set(Integer.parseInt(((String) _btnFUPDate.getText()).substring(6)),
					Integer.parseInt(((String) _btnFUPDate.getText()).substring(3, 5)) - 1,
					Integer.parseInt(((String) _btnFUPDate.getText()).substring(0, 2)));
			dpDateId = new DatePickerDialog(this, mDateSetListener, _calendar
					.get(Calendar.YEAR), _calendar.get(Calendar.MONTH),
					_calendar.get(Calendar.DAY_OF_MONTH));
			break;

		}
		return dpDateId;
	}

	// ###########################################################
	// DatePickerDialog Update/Add
	// ###########################################################
	@Override
	public void onPrepareDialog(int id, Dialog dialog) {
		// Runs before every showing, so a reused picker is reset to the button's current text,
		// which may have changed since the dialog was built.
		switch (id) {
		case PAYMENT_DATE_DIALOG:
			_calendar.set(Integer.parseInt(((String) _btnPaymentDate.getText()).substring(
					6)), Integer.parseInt(((String) _btnPaymentDate.getText()).substring(
					3, 5)) - 1, Integer.parseInt(((String) _btnPaymentDate.getText())
					.substring(0, 2)));
			((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR),
					_calendar.get(Calendar.MONTH), _calendar
							.get(Calendar.DAY_OF_MONTH));
			break;
		case RISK_DATE_DIALOG:
			_calendar.set(Integer.parseInt(((String) _btnRiskDate.getText()).substring(6)),
					Integer.parseInt(((String) _btnRiskDate.getText()).substring(3, 5)) - 1,
					Integer.parseInt(((String) _btnRiskDate.getText()).substring(0, 2)));
			((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR),
					_calendar.get(Calendar.MONTH), _calendar
							.get(Calendar.DAY_OF_MONTH));
			break;
		case FUP_DATE_DIALOG:

			_calendar.set(Integer.parseInt(((String) _btnFUPDate.getText()).substring(6)),
					Integer.parseInt(((String) _btnFUPDate.getText()).substring(3, 5)) - 1,
					Integer.parseInt(((String) _btnFUPDate.getText()).substring(0, 2)));
			((DatePickerDialog) dialog).updateDate(_calendar.get(Calendar.YEAR),
					_calendar.get(Calendar.MONTH), _calendar
							.get(Calendar.DAY_OF_MONTH));
			break;

		}
	}

	// ###########################################################
	// Update Date
	// ###########################################################
	public void updateDisplay(int id) {
		// Writes _calendar as dd-MM-yyyy onto the button for id; any other id, such as the initial
		// 0, writes it onto all three buttons.
		switch (id) {
		case PAYMENT_DATE_DIALOG:
			_btnPaymentDate
					.setText(_dateFormate.format(_calendar.getTime()));
			break;
		case RISK_DATE_DIALOG:
			_btnRiskDate.setText(_dateFormate.format(_calendar.getTime()));
			break;
		case FUP_DATE_DIALOG:
			_btnFUPDate.setText(_dateFormate.format(_calendar.getTime()));
			break;
		default:
			_btnPaymentDate
					.setText(_dateFormate.format(_calendar.getTime()));
			_btnFUPDate.setText(_dateFormate.format(_calendar.getTime()));
			_btnRiskDate.setText(_dateFormate.format(_calendar.getTime()));
			break;
		}
	}
}

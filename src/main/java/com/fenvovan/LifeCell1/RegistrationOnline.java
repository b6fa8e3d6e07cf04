/*
 * Registration screen that collects the user's details, sends them to the server and opens
 * ConfirmCode. onCreate reads the device ID and fills the client-type and country spinners. The
 * country list comes from the local country table. Choosing a country puts its dialling code in
 * countryCode. After GCM registration, a connected device whose preferences already say "YES" for
 * IsRecordAdded skips straight to ConfirmCode. Otherwise the submit listener checks the fields,
 * starts LongOperation, stores the record locally, copies the values into GlobalVariables and
 * opens ConfirmCode.
 */
package com.fenvovan.LifeCell1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gcm.GCMRegistrar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RegistrationOnline extends Activity {

	EditText txtimei, txtmob, txtcity, txtname, txtemail,_txtstate;
	Button submit;
	String mob, IMEI, city, nm, email, key,state;
	SharedPreferences.Editor sp_edit;
	/**
	 * Shared by every submit click: any empty field sets it false, and the else branch sets it
	 * back to true so the next click checks again from a clean state.
	 */
	boolean IsFormValied = true;
	DBHelper db;
	SharedPreferences sp;
	private Handler mHandler = new Handler();
	GeneralCode gcode;
	Spinner cmbclint;
	private Spinner cmbcountry;
	private EditText countryCode;
	List<String> clientTypes = new ArrayList<String>();
	List<String> countryNames = new ArrayList<String>();

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.registration_online);

		GlobalVariables.context = this;
		GlobalVariables.CorentActivity = this;

		db = new DBHelper(getApplicationContext());

		sp = getSharedPreferences("Registration", 0);

		TelephonyManager mngr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		IMEI = mngr.getDeviceId();
		GlobalVariables.IMEI = IMEI;
		GCMRegistrar.checkDevice(this);

		gcode = new GeneralCode(this, this);

		gcode.SetAppVersion();
		// Runs before the SELECT on country below, which reads that table.
		gcode.CreateCountryTable();

		txtimei = (EditText) findViewById(R.id.txtimei);
		txtmob = (EditText) findViewById(R.id.txtmob);
		txtcity = (EditText) findViewById(R.id.txtcity);
		txtname = (EditText) findViewById(R.id.txtname);
		txtemail = (EditText) findViewById(R.id.txtemail);
		submit = (Button) findViewById(R.id.submit);
		_txtstate = (EditText) findViewById(R.id.txtstate);
		cmbclint = (Spinner) findViewById(R.id.cmbclint);
		cmbcountry = (Spinner) findViewById(R.id.cmbcountry);
		countryCode = (EditText) findViewById(R.id.countryCode);

		clientTypes.add("Agent");
		clientTypes.add("DO");
		clientTypes.add("Sr. BM/BM");
		clientTypes.add("ABM(s)");
		clientTypes.add("Other");
		ArrayAdapter<String> clientTypeAdapter = new ArrayAdapter<String>(
				getApplicationContext(),
				android.R.layout.simple_dropdown_item_1line, clientTypes);
		cmbclint.setAdapter(clientTypeAdapter);

		// country adder
		Cursor cr1 = db.getData("SELECT * FROM country");
		cr1.moveToFirst();
		// Column 0 of each row is taken as the country name, and cursor order becomes the order
		// shown in the spinner; an exception on a row is swallowed.
		for (int i = 0; i < cr1.getCount(); i++) {

			try {
				countryNames.add(cr1.getString(0));

				cr1.moveToNext();
			} catch (Exception e) {
			}
		}

		ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(
				getApplicationContext(),
				android.R.layout.simple_dropdown_item_1line, countryNames);
		cmbcountry.setAdapter(countryAdapter);
		cmbcountry.setSelection(90);
		// Initial code text; the selection listener replaces it with the code column of whichever
		// country the spinner reports as selected.
		countryCode.setText("91");
		
		// country code adder
		cmbcountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				try {
					// quotes in the name are doubled so they stay inside the SQL literal
					Cursor cr2 = db
							.getData("SELECT * FROM country WHERE country='"
									+ cmbcountry.getSelectedItem().toString().replace("'", "''")
									+ "'");
					cr2.moveToFirst();

					// If the name matches no row, the read throws and is swallowed, so countryCode
					// keeps its previous text.
					countryCode.setText(cr2.getString(cr2
							.getColumnIndex("code")));
				} catch (Exception e) {

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		GCMRegistrar.checkManifest(this);
		GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		// The registration ID is an empty string until GCM registration completes, so key may
		// still be empty here; submit reads it again before sending.
		key = GCMRegistrar.getRegistrationId(getApplicationContext());

		try {
			db.createDataBase();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Cursor cr = db.getData("SELECT * FROM UserBasicInfo");
		cr.moveToFirst();
		// Each stored value falls back to the current GlobalVariables value, so a missing
		// preference leaves that value unchanged.
		GlobalVariables.ConfCode = sp.getString("ConfCode",
				GlobalVariables.ConfCode);
		GlobalVariables.mob = sp
				.getString("Mobile", GlobalVariables.mob);
		boolean IsConnected = GeneralCode.isConnectingToInternet();
		if (IsConnected) {

			// The comparison is case-sensitive and the default is "No", so only the exact string
			// "YES" skips registration.
			if (sp.getString("IsRecordAdded", "No").equals("YES")) {
				Intent in = new Intent(RegistrationOnline.this,
						ConfirmCode.class);
				RegistrationOnline.this.finish();
				startActivity(in);

			} else {
				key = GCMRegistrar
						.getRegistrationId(getApplicationContext());

				// An empty ID triggers one more register call and re-read; key can still be empty
				// afterwards.
				if (key.equals("")) {

					Log.i("GCM K", "--- Regid = ''" + key);
					GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
					key = GCMRegistrar
							.getRegistrationId(getApplicationContext());
				}
			}
		} else {
			// Only an alert is shown; the rest of onCreate still runs and the submit listener is
			// still attached.
			gcode.alertDilog("Exit", "Please Start Internet", "Exit");
		}
		txtimei.setText(IMEI);

		submit.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {

				boolean IsNetWorking = true;
				if (IsNetWorking) {

					// Every check runs rather than stopping at the first failure, so all empty
					// fields show their error at once; the state field is not checked and may be
					// sent empty.
					if (txtimei.getText().toString().isEmpty()) {
						IsFormValied = false;
						txtimei.setError("Empty Not Allow");

					}
					if (txtmob.getText().toString().isEmpty()) {
						IsFormValied = false;
						txtmob.setError("Enter Valid No");

					}
					if (txtcity.getText().toString().isEmpty()) {
						IsFormValied = false;
						txtcity.setError("Empty Not Allow");

					}
					if (txtname.getText().toString().isEmpty()) {
						IsFormValied = false;
						txtname.setError("Empty Not Allow");

					}
					if (txtemail.getText().toString().isEmpty()) {
						IsFormValied = false;
						txtemail.setError("Empty Not Allow");

					}

					if (IsFormValied) {
						state=_txtstate.getText().toString();
						IMEI = txtimei.getText().toString();
						// Joins dialling code and number with a dash, e.g. "91" and "12345" give
						// "91-12345".
						mob = countryCode.getText().toString()+"-"+txtmob.getText().toString();
						city = txtcity.getText().toString();
						nm = txtname.getText().toString();
						email = txtemail.getText().toString();

						String url = GlobalVariables.url;
						LongOperation serverRequest = new LongOperation();
						key = GCMRegistrar.getRegistrationId(getApplicationContext());


						// Sends name, IMEI, mobile, city, email, key, state and client type in
						// this order; the local insert below takes neither state nor client type
						// and passes "false" as its last value.
						serverRequest.execute(nm, IMEI, mob, city, email, key,state,cmbclint.getSelectedItem().toString());
						gcode.doInsertProcessInLocal1(nm, IMEI, mob, city, email,
								key, "false");
						GlobalVariables.nm = nm;
						GlobalVariables.IMEI = IMEI;
						GlobalVariables.mob = mob;
						GlobalVariables.city = city;
						GlobalVariables.email = email;
						GlobalVariables.key = key;
						GlobalVariables.state=state;

						Intent in = new Intent(RegistrationOnline.this,
								ConfirmCode.class);
						// Finishing first removes this screen from the back stack, so Back from
						// ConfirmCode does not return here.
						RegistrationOnline.this.finish();
						startActivity(in);

					} else {
						IsFormValied = true;
					}
				}

				else {

					Toast.makeText(
							RegistrationOnline.this.getApplicationContext(),
							"Please Check Internet Connection", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

	}

	 
}

/*
 * Confirms a mobile number with a code the server sends, then registers the device. onCreate
 * stores the device IMEI in GlobalVariables and starts a timer that polls the SMS inbox. Resend
 * runs LongOperation1, which asks a SOAP method for a code and keeps it in
 * GlobalVariables.ConfCode and the "Registration" preferences. A match, either typed and confirmed
 * with Continue or found by the SMS poll, runs LongOperation4, which sets
 * GlobalVariables.IsRegistred. Only when that flag is true is the user saved locally and sent to
 * StartPage with the extra "Conf" set to "Ok".
 */
package com.fenvovan.LifeCell1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ConfirmCode extends Activity {
	DBHelper db;
	Button btnContinue;
	EditText txtCode;
	Button btnResend;
	EditText txtMobile;
	GeneralCode gcode;
	SharedPreferences.Editor sp_edit;
	SharedPreferences sp;
	CountDownTimer smsPollTimer;
	Runnable r;
	TextView resend;

	private Handler mHandler = new Handler();
	/**
	 * Set once the SMS poll completes registration, so later ticks skip the read and that path
	 * registers at most once.
	 */
	boolean IsFirst = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_code);

		sp = getSharedPreferences("Registration", Context.MODE_PRIVATE);

		TelephonyManager mngr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// The IMEI is cached globally before any request, since both tasks send it.
		GlobalVariables.IMEI = mngr.getDeviceId();

		db = new DBHelper(getApplicationContext());
		btnContinue = (Button) findViewById(R.id.button1);
		txtCode = (EditText) findViewById(R.id.editText1);
		btnResend = (Button) findViewById(R.id.button2);
		txtMobile = (EditText) findViewById(R.id.editText2);
		gcode = new GeneralCode(this, this);
		resend = (TextView) findViewById(R.id.resend);

		// polls the SMS inbox for the confirmation code
		smsPollTimer = new CountDownTimer(30000, 7000) {
			// Reads the inbox about every 7 seconds until the 30-second run ends.
			public void onTick(long millisUntilFinished) {
				GoingReadSMS();
			}

			public void onFinish() {
				// cancel stops further ticks; both success paths call onFinish directly to reach
				// it.
				smsPollTimer.cancel();
			}
		}.start();

		btnResend.setOnClickListener(new View.OnClickListener() {
			@Override
			@SuppressLint("NewApi")
			public void onClick(View v) {
				// Only an empty field is rejected; the number's format is not checked.
				if (txtMobile.getText().toString().isEmpty()) {
					Toast.makeText(ConfirmCode.this,
							"Please Enter Valid No.", Toast.LENGTH_LONG).show();
				} else {
					// The field and button are disabled before the request and nothing here
					// enables them again, so this screen sends one code request from Resend.
					txtMobile.setEnabled(false);
					btnResend.setEnabled(false);
					GlobalVariables.mob = txtMobile.getText().toString();
					LongOperation1 serverRequest = new LongOperation1();
					serverRequest.execute(GlobalVariables.mob,GlobalVariables.IMEI);
				}
			}
		});
		btnContinue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Needs a non-empty stored code that equals the typed text exactly; an empty
				// stored code never matches, even against an empty field.
				if (!GlobalVariables.ConfCode.equals("") && GlobalVariables.ConfCode.equals(txtCode.getText().toString())) {
					btnResend.setEnabled(false);
					LongOperation4 serverRequest = new LongOperation4();
					try {
						// get() waits for the task so IsRegistred is already set when read below;
						// an exception from the wait is ignored and the earlier IsRegistred value
						// is used.
						serverRequest.execute(GlobalVariables.mob,GlobalVariables.IMEI).get();
					} catch (Exception e) {
					}
					// If the server does not confirm, nothing happens and no message is shown.
					if (GlobalVariables.IsRegistred) {
						gcode.doInsertProcessInLocalWithCheck(
								GlobalVariables.nm, GlobalVariables.IMEI,GlobalVariables.mob,
								GlobalVariables.city, GlobalVariables.email, "", "false");
						gcode.UpdateVarification();
						Toast.makeText(getApplicationContext(),
								"Register Successfully", Toast.LENGTH_LONG)
								.show();
						Intent in = new Intent(ConfirmCode.this,
								StartPage.class);
						// finish() only schedules the close, so the StartPage intent is still
						// started and the poll is then stopped through onFinish.
						finish();
						in.putExtra("Conf", "Ok");
						startActivity(in);
						smsPollTimer.onFinish();

					}

				} else {
					Toast.makeText(getApplicationContext(),
							"You Have Enter Wrong Code \n try again",
							Toast.LENGTH_LONG).show();
				}
				
			}
		});
	}

	/**
	 * Runs on each timer tick: reads the latest SMS through GeneralCode.readsms and, when it
	 * equals the stored code, makes the same server check as Continue.
	 */
	public void GoingReadSMS() {
		if (!IsFirst) {
			try {

				String sms = GeneralCode.readsms();

				// A null sms, a failed get() or any other exception is swallowed, so a failed poll
				// just waits for the next tick.
				if (!sms.equals("") && sms.equals(GlobalVariables.ConfCode)) {
					LongOperation4 serverRequest = new LongOperation4();
					serverRequest.execute(GlobalVariables.mob,GlobalVariables.IMEI).get();
					if (GlobalVariables.IsRegistred) {
						IsFirst = true;
						// Unlike Continue, this path stores key and IsDemoOver from
						// GlobalVariables and skips UpdateVarification.
						gcode.doInsertProcessInLocal1(GlobalVariables.nm,
								GlobalVariables.IMEI,GlobalVariables.mob,
								GlobalVariables.city, GlobalVariables.email,
								GlobalVariables.key, GlobalVariables.IsDemoOver);
						Toast.makeText(getApplicationContext(),
								"Register Successfully", Toast.LENGTH_LONG)
								.show();

						Intent in = new Intent(ConfirmCode.this,
								StartPage.class);
						finish();
						in.putExtra("Conf", "Ok");
						startActivity(in);
						smsPollTimer.onFinish();

					}

				}

			} catch (Exception e) {

			}
		}
	}

	/**
	 * Sends mobile, IMEI and app name to the code-request SOAP method and keeps the returned text
	 * as the confirmation code.
	 */
	class LongOperation1 extends AsyncTask<String, Void, String> {

		
		private String namespace = GlobalVariables.namespace;

		private String url = GlobalVariables.url;
		private String soapAction = GlobalVariables.accionSoap2;
		private String methodName = GlobalVariables.Method2;

		int resultado = 0;
		String ConfCode = "";

		@Override
		protected void onPreExecute() {

		}

		// params: mobile, imei
		@Override
		protected String doInBackground(String... params) {
			SoapPrimitive resultado = null;

			HttpTransportSE transporte = new HttpTransportSE(url);

			try {

				System.out.println("1");

				SoapObject request1 = new SoapObject(namespace, methodName);

				request1.addProperty("mobile",
						params[0]);
				request1.addProperty("imei", params[1]);
				request1.addProperty("productnm",GlobalVariables.AppName);
							
				SoapSerializationEnvelope sobre1 = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// Set for the .NET-style encoding the service expects.
				sobre1.dotNet = true;
				sobre1.setOutputSoapObject(request1);
				System.out.println("4");

				System.out.println("5");
				transporte.debug = true;
				transporte.call(soapAction, sobre1);

				System.out.println("6");

				// A response that is not a SoapPrimitive throws and lands in the catch, leaving
				// ConfCode unchanged and returning null.
				resultado = (SoapPrimitive) sobre1.getResponse();

				GlobalVariables.ConfCode=resultado.toString();

			}

			catch (Exception e) {
				Log.e("NEW", "ERROR Dump : " + transporte.responseDump);
			}
			// Null marks a failed call; onPostExecute shows "Request Failed" for it.
			return resultado == null ? null : resultado.toString();
		}

		@Override
		protected void onPostExecute(String Content) {
			// Runs on the UI thread and saves ConfCode and Mobile even after a failure, when
			// ConfCode still holds its earlier value.
			sp_edit = sp.edit();
			sp_edit.putString("ConfCode", GlobalVariables.ConfCode);
			sp_edit.putString("Mobile", GlobalVariables.mob);
			sp_edit.commit();
			Toast.makeText(ConfirmCode.this,
					Content == null ? "Request Failed" : "Request Sent Successfully", Toast.LENGTH_LONG)
					.show();
		}

	}

	/**
	 * Asks the server whether this mobile and IMEI are registered for the app; it sends the same
	 * values as LongOperation1, with the IMEI under the name "IMEI".
	 */
	class LongOperation4 extends AsyncTask<String, Void, String> {

		
		private String namespace = GlobalVariables.namespace;

		private String url = GlobalVariables.url;
		private String soapAction = GlobalVariables.accionSoap4;
		private String methodName = GlobalVariables.Method4;

		int resultado = 0;
		String ConfCode = "";

		@Override
		protected void onPreExecute() {

		}

		// params: mobile, imei
		@Override
		protected String doInBackground(String... params) {
			SoapPrimitive resultado = null;

			HttpTransportSE transporte = new HttpTransportSE(url);

			try {

				System.out.println("1");

				SoapObject request1 = new SoapObject(namespace, methodName);

				request1.addProperty("mobile",
						params[0]);
				request1.addProperty("productnm", GlobalVariables.AppName);
				
				
				request1.addProperty("IMEI", params[1]);
				
				SoapSerializationEnvelope sobre1 = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				sobre1.dotNet = true;
				sobre1.setOutputSoapObject(request1);
				System.out.println("4");

				System.out.println("5");
				transporte.debug = true;
				transporte.call(soapAction, sobre1);

				System.out.println("6");

				resultado = (SoapPrimitive) sobre1.getResponse();
				
				// parseBoolean gives true only for "true" in any letter case and false for other
				// text; a failed call leaves the earlier value in place.
				GlobalVariables.IsRegistred=Boolean.parseBoolean(resultado.toString());

			}

			catch (Exception e) {
				Log.e("NEW", "ERROR Dump : " + transporte.responseDump);
			}
			return resultado == null ? null : resultado.toString();
		}

		@Override
		protected void onPostExecute(String Content) {

		}

	}
}

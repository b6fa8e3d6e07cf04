/*
 * Background task that sends a registration request to a SOAP web service and stores the reply
 * code. It shows a progress dialog that cannot be cancelled before running. It builds the request
 * from eight positional string arguments (name, imei, mobile, city, email, key, state, type) plus
 * the app name. On success it copies the response text into GlobalVariables.ConfCode.
 */
package com.fenvovan.LifeCell1;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

class LongOperation extends AsyncTask<String, Void, String> {

	private static final String namespace = GlobalVariables.namespace;
	private static final String url = GlobalVariables.url;
	private static final String accionSoap1 = GlobalVariables.accionSoap1;
	private static final String Method1 = GlobalVariables.Method1;
	static int resultado = 0;
	SharedPreferences sp;
	SharedPreferences.Editor sp_edit;
	String ConfCode = "";
	/**
	 * Built when the task is constructed, so GlobalVariables.context must already hold a usable
	 * context at that point.
	 */
	ProgressDialog progressDialog = new ProgressDialog(GlobalVariables.context);

	@Override
	protected void onPreExecute() {
		progressDialog.setMessage("Please Wait...");
		progressDialog.setCancelable(false);
		progressDialog.show();
	}

	@Override
	protected String doInBackground(String... params)

	{
		SoapPrimitive response = null;
		HttpTransportSE transport = new HttpTransportSE(url);
		try {
			System.out.println("1");
			SoapObject request = new SoapObject(namespace, Method1);
			request.addProperty("name", params[0]);
			request.addProperty("imei", params[1]);
			request.addProperty("mobile", params[2]);
			request.addProperty("city", params[3]);
			request.addProperty("email", params[4]);
			request.addProperty("key", params[5]);
			request.addProperty("state", params[6]);
			request.addProperty("type", params[7]);
			request.addProperty("productnm", GlobalVariables.AppName);
			request.addProperty("proversion", "");
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			// ksoap2 flag for .NET-style services, which changes how the request properties are
			// encoded.
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);

			System.out.println("4");
			System.out.println("5");
			// Keeps the raw response so the error log in the catch block can dump it.
			transport.debug = true;
			transport.call(accionSoap1, envelope);
			System.out.println("6");
			response = (SoapPrimitive) envelope.getResponse();
			GlobalVariables.ConfCode = response.toString();
		}

		catch (Exception e) {
			Log.e("NEW", "ERROR Dump : " + transport.responseDump);
		}
		// Null when the call or the cast failed, since response is only assigned after a
		// successful reply.
		return response == null ? null : response.toString();
	}

	@Override
	protected void onPostExecute(String Content)
	{
	}
}

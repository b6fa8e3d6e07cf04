/*
 * Fetches a base address from a remote text file on a background task, then opens it in a
 * JavaScript-enabled WebView with the registered mobile number added as a query parameter. The
 * number comes from the "Setting" preferences. If none is stored yet, a dialog collects a
 * 10-character number, saves it, and then loads the page; cancelling closes the activity. When the
 * fetch fails, a toast is shown and the activity finishes.
 */
package com.fenvovan.LifeCell1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Support extends Activity {
	/**
	 * Assigned in onCreate before the task starts, and used later by onPostExecute and by the
	 * dialog's button handler.
	 */
	WebView webView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.support);
		webView=(WebView)findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		SettingText s=new SettingText();
		// The task's pre/post hooks run on the UI thread, while doInBackground does the network
		// read off it.
		s.execute();
	}
	
	class SettingText extends AsyncTask<String, String, String>{
		ProgressDialog progressDialog;
		@Override
		protected void onPreExecute() {
			progressDialog=new ProgressDialog(Support.this);
			// Non-cancelable so the user cannot dismiss the wait dialog mid-fetch; onPostExecute
			// dismisses it on both the success and the failure branch.
			progressDialog.setCancelable(false);
			progressDialog.setMessage("Please Wait...");
			progressDialog.show();
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params) {
			// Stays null when any step below throws; onPostExecute treats null as "service
			// unavailable".
			String supportUrl = null;
			try
			{
				URL u = new URL("http://support.example/clinew.txt");
				HttpURLConnection c = (HttpURLConnection) u.openConnection();
	             c.setRequestMethod("GET");
	             c.connect();
	             InputStream in = c.getInputStream();
	             ByteArrayOutputStream bo = new ByteArrayOutputStream();
	             byte[] buffer = new byte[1024];
	             // Only what this single read returns, at most 1024 bytes, ends up in the address.
	             in.read(buffer); // Read the first chunk of the response into the buffer.
	             bo.write(buffer); // Copy the whole buffer into the output stream.
	             // String.trim drops characters up to U+0020, which includes the zero bytes left
	             // in the unfilled part of the buffer as well as surrounding whitespace and
	             // newlines.
	             supportUrl = bo.toString().trim();
			}
			catch(Exception e){}	
			return supportUrl;
		}
		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(final String result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			if (result!=null){
				// The client is installed before any loadUrl, so later link navigations are routed
				// through VideoWebViewClient.
				webView.setWebViewClient(new VideoWebViewClient());
				final SharedPreferences sp=Support.this.getSharedPreferences("Setting",MODE_PRIVATE);
				// An empty default means no number has been registered yet.
				if (!sp.getString("RegisteredMobileNumber", "").isEmpty()){
					webView.loadUrl(result+"?Pid=8&Cid="+sp.getString("RegisteredMobileNumber", "")+"&type=Premium Calcultor");
				}else{
					final Dialog d=new Dialog(Support.this);
					d.setCancelable(true);
					d.setContentView(R.layout.mobilereg);
					final TextView txtmob=(TextView)d.findViewById(R.id.txtmob);
					Button button1=(Button)d.findViewById(R.id.button1);
					Button button2=(Button)d.findViewById(R.id.button2);
					d.show();
					button1.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Only the length is checked: exactly 10 characters is accepted,
							// anything else shows the error and keeps the dialog open.
							if (txtmob.getText().length()==10){
							SharedPreferences.Editor spEdit=sp.edit();
							spEdit.putString("RegisteredMobileNumber", txtmob.getText().toString());
							// Persisting the number means later visits take the direct-load branch
							// and skip this dialog.
							spEdit.commit();
							d.dismiss();
							webView.loadUrl(result+"?Pid=8&Cid="+sp.getString("RegisteredMobileNumber", "")+"&type=Premium Calcultor");}
							else {txtmob.setError("Mobile Number Not Valid");
							Toast.makeText(getApplicationContext(), "Mobile Number Not Valid", Toast.LENGTH_SHORT).show();}
						}
					});
					button2.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The second button abandons registration and closes both the dialog
							// and the activity.
							d.dismiss();
							Support.this.finish();
						}
					});
				}
			}else {
				Toast.makeText(getApplicationContext(), "Service Support Is Temporary Unavailable..!!", Toast.LENGTH_SHORT).show();
				Support.this.finish();
			}
		}		 
	}
	private class VideoWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
	    {
	        // Loads every link in this same WebView and returns false.
	        view.loadUrl(url);
	        return false;
	    }
	}
}

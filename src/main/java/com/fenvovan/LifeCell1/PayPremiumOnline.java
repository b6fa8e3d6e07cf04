/*
 * Shows an online premium-payment form in a WebView with JavaScript enabled, but only when
 * GeneralCode reports an internet connection and the app is not in demo mode; otherwise
 * gcode.alertDilog shows an exit message. Header, version, marquee text and logo taps are set up
 * as on the registration screen.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class PayPremiumOnline extends Activity {
	public GeneralCode gcode;
	private ImageView _imgLogo;
	private TextView _txtCompnyName;
	private Button _btnBack;
	private Functions objFunctions;
	private WebView _webViewpayPremiumOnline;
    
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_premium_online);
		gcode = new GeneralCode(this, this);
		objFunctions = new Functions(this);
		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);
    	_btnBack = (Button) findViewById(R.id.btnBackprem);
		
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_webViewpayPremiumOnline = (WebView) findViewById(R.id.webViewpaypremiumonline); 
		_txtCompnyName.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v) {
	        	objFunctions.CompanyInfo();
	        }
		});
		gcode.SetHeader();
		gcode.SetVer();
		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            	gcode.WebsiteOpen();
            }
        });
		// Connectivity is checked first; demo mode blocks the page even when a connection is
		// present.
		if (GeneralCode.isConnectingToInternet()) {
			if (MyApplication.__IsDemo) {
				gcode.alertDilog("Exit","This Feature is not available in Demo","Exit");
			} else {
				_webViewpayPremiumOnline.getSettings().setJavaScriptEnabled(true);
				_webViewpayPremiumOnline.loadUrl("https://customer.onlinelic.in/MobileWeb/PayPremiumForm.jsp");
				
			}
		}else {
			gcode.alertDilog("Exit","Please Start Internet","Exit");
		}
		
		// Back returns RESULT_OK with an empty intent and closes this screen.
		_btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				setResult(RESULT_OK,intent);
				finish();
			}
		});
	}
}

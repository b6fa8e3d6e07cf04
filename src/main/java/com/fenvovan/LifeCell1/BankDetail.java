package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/** Shows what the licence costs and how to pay for it. */
public class BankDetail extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set first, or findViewById on the next line finds no txtBankDetail.
		setContentView(R.layout.bank_detail);
		((TextView) findViewById(R.id.txtBankDetail)).setText("Please Pay Rs.525 annually." + Due_Message.BankDetails());
	}
}

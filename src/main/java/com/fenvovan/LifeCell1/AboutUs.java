/*
 * Shows a title-less about screen whose only button returns RESULT_OK with an empty Intent to the
 * caller and closes the activity.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

public class AboutUs extends Activity implements View.OnClickListener{

	private Button _btnBack;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Removing the title must happen before setContentView, or requestWindowFeature throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.aboutus);
		_btnBack = (Button) findViewById(R.id.btnBacklic);
		_btnBack.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		setResult(RESULT_OK, intent);
		finish();
	}
}

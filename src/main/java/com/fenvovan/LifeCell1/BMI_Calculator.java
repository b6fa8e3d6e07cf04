/*
 * Computes a body mass index from a height and a weight typed by the user and shows it in a
 * message. A back button returns RESULT_OK to the caller, while the system back key sends the user
 * to one of two menu screens depending on the license flag.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

public class BMI_Calculator extends Activity {

	private Button _btnCalculate, _btnBack;
	private EditText _editHeight, _editWeight;
	private ImageView _imgLogo;
	private TextView _txtCompnyName;
	public GeneralCode gcode;
	private String _height, _weight;
	private SharedPreferences sp;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.bmi_calculator);
		sp = this.getSharedPreferences("Setting", 0);
		gcode = new GeneralCode(this, this);
		gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();
		final Functions objFunctions = new Functions(this);
		_editHeight = (EditText) findViewById(R.id.editHeight);
		_editWeight = (EditText) findViewById(R.id.editWeight);
		_btnCalculate = (Button) findViewById(R.id.btnCalculate);
		_btnBack = (Button) findViewById(R.id.btnBack);
		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				objFunctions.CompanyInfo();
			}

		});
		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});

		_btnBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();
			}
		});

		_btnCalculate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				_height = _editHeight.getText().toString();
				_weight = _editWeight.getText().toString();

				// Both values must parse as positive numbers (decimals too, as cldcMain takes
				// them); non-numeric text throws here, outside the try block.
				if (_height.length() > 0&& Double.parseDouble(_height) > 0) {
					if (_weight.length() > 0&& Double.parseDouble(_weight) > 0) {
						try {
							// Height is divided by 100, then weight by the square of that; with
							// 170 and 68 this gives 68 / 2.89, about 23.53.
							String cCMS = objFunctions.cldcMain(_height, "/","100");
							String cBMI = objFunctions.cldcMain(_weight, "/",objFunctions.cldcMain(cCMS, "*", cCMS));
							// Drops the last two characters of cldcMain's text; a result shorter
							// than two characters throws, and the catch below reports it.
							cBMI = cBMI.substring(0, cBMI.length() - 2);
							String cTxt="\nYour General BMI is : "+cBMI;
							objFunctions.showMessage("Information", cTxt);
						} catch (Exception ex) {
							objFunctions.showMessage("Error", ex.getMessage());
						}
					} else {
						objFunctions.showMessage("Alert", "Enter Valid Weight");
					}
				} else {
					objFunctions.showMessage("Alert", "Enter Valid Height");
				}
			}
		});
	}
	@Override
	public void onBackPressed() {
		// Licensed users go back to MenuPage, all others to MenuPageRegNow.
		Intent in;
		if(MyApplication.__IsLicense){
		 in = new Intent(getApplicationContext(),MenuPage.class);
		}else{
		 in = new Intent(getApplicationContext(),MenuPageRegNow.class);
		}
		// finish() and the new start put the chosen menu in place of this screen.
		// super.onBackPressed then runs the default back handling on the activity that is already
		// finishing.
		finish();
		startActivity(in);
		super.onBackPressed();
	}
}

/*
 * Settings screen for SMS reports, backed by the "Setting" preferences. onCreate reads five flags,
 * each defaulting to true, into Yes/No radio pairs. It also reads four strings into edit texts:
 * DeathAge114 defaults to "80" and the rest to empty. Save copies the widgets back into the
 * fields, commits all nine keys in one edit, then shows a dialog whose OK closes this screen and
 * opens Utility. Back closes it with RESULT_OK and an empty intent, writing nothing.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/*
 * This is Sms Report Settings
 */

public class SMS_OtherSettings extends Activity {

	private SharedPreferences sp;
	private Button _btnBack, _btnSave;
	private RadioButton _rbMatYes, _rbMatNo, _rbPFYes, _rbPFNo, _rbMRYes,
			_rbMRNo, _rbAPYes, _rbAPNo,_rbCUYes,_rbCUNo;

	private ImageView _imgLogo;
	/**
	 * Hold widget values only between reading them and writing them in the save listener; nothing
	 * else reads them.
	 */
	private boolean _isMaturity, _isPlanFeatures, _isMedicalReport,_isActualPremium,_isAutoUpdate;

	private EditText _editSMSSignature1;
	private EditText _editSMSSignature2;
	private EditText _editRegisterMobile;
	private EditText _editDeathAge114;

	private String _smsSignature1;
	private String _smsSignature2;
	private String _registeredmobilenumber;
	private String _deathAge114;

	public GeneralCode gcode;
	private TextView _txtCompnyName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Comes before setContentView, since a theme only affects views inflated after it is set.
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.sms_othersettings);
		this.sp = this.getSharedPreferences("Setting", MODE_PRIVATE);
		this.gcode = new GeneralCode(this, this);
		gcode.GoogleAd();
		this.gcode.SetHeader();
		this.gcode.SetVer();

		final Functions objFunctions = new Functions(this);

		_editSMSSignature1 = (EditText) findViewById(R.id.editSMSSignature1);
		_editSMSSignature2 = (EditText) findViewById(R.id.editSMSSignature2);
		_editRegisterMobile = (EditText) findViewById(R.id.editRegisterMobileNumber);
		_editDeathAge114 = (EditText)findViewById(R.id.editDeathAge);
		
		_btnSave = (Button) findViewById(R.id.btnSave);
		_btnBack = (Button) findViewById(R.id.btnBack);

		_rbMatYes = (RadioButton) findViewById(R.id.RBMatYes);
		_rbMatNo = (RadioButton) findViewById(R.id.RBMatNo);

		_rbPFYes = (RadioButton) findViewById(R.id.RBPFYes);
		_rbPFNo = (RadioButton) findViewById(R.id.RBPFNo);

		_rbMRYes = (RadioButton) findViewById(R.id.RBMRYes);
		_rbMRNo = (RadioButton) findViewById(R.id.RBMRNo);
		
		_rbAPYes = (RadioButton) findViewById(R.id.RBAPYes);
		_rbAPNo = (RadioButton) findViewById(R.id.RBAPNo);

		_rbCUYes = (RadioButton) findViewById(R.id.RBCUYes);
		_rbCUNo = (RadioButton) findViewById(R.id.RBCUNo);

		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);

		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				objFunctions.CompanyInfo();

			}
		});
		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});
		// Keys here must match those written in the save listener exactly, or saved values are
		// never read back; with the true defaults, a first run shows Yes for every option.
		boolean CalculateMaturity = sp.getBoolean("CalculateMaturity", true);
		boolean PlanF = sp.getBoolean("PlanF", true);
		boolean MedicalReport = sp.getBoolean("MedicalReport", true);
		boolean ActualPremium = sp.getBoolean("ActualPremium", true);
		boolean AutoUpdate = sp.getBoolean("AutoUpdate", true);
		
		String SMSSignature1 = sp.getString("SMSSignature1", "");
		String SMSSignature2 = sp.getString("SMSSignature2", "");
		String RegisterMobileNumber = sp.getString("RegisteredMobileNumber","");
		// Stored and shown as text without parsing, so whatever is typed is saved as is.
		String DeathAge114 = sp.getString("DeathAge114", "80");
		_editSMSSignature1.setText(SMSSignature1);
		_editSMSSignature2.setText(SMSSignature2);
		_editRegisterMobile.setText(RegisterMobileNumber);
		_editDeathAge114.setText(DeathAge114);
		
		// Save reads only the Yes button of each pair, so a flag is stored true exactly when its
		// Yes button is checked.
		if (CalculateMaturity)
			_rbMatYes.setChecked(true);

		else
			_rbMatNo.setChecked(true);

		if (PlanF)
			_rbPFYes.setChecked(true);

		else
			_rbPFNo.setChecked(true);

		if (MedicalReport)
			_rbMRYes.setChecked(true);

		else
			_rbMRNo.setChecked(true);

		if (ActualPremium)
			_rbAPYes.setChecked(true);

		else
			_rbAPNo.setChecked(true);

		if (AutoUpdate)
			_rbCUYes.setChecked(true);

		else
			_rbCUNo.setChecked(true);
		
		_btnBack.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {
				Intent intent = new Intent();
				// Reports RESULT_OK with no extras even though nothing is saved on this path.
				setResult(RESULT_OK, intent);
				SMS_OtherSettings.this.finish();
			}
		});

		_btnSave.setOnClickListener(new View.OnClickListener() {

			public void onClick(View view) {

				_smsSignature1 = _editSMSSignature1.getText().toString();
				_smsSignature2 = _editSMSSignature2.getText().toString();
				_registeredmobilenumber = _editRegisterMobile.getText()
						.toString();
				_deathAge114 =_editDeathAge114.getText().toString();
				_isMaturity = _rbMatYes.isChecked();

				_isPlanFeatures = _rbPFYes.isChecked();

				_isMedicalReport = _rbMRYes.isChecked();
				
				_isActualPremium = _rbAPYes.isChecked();
				
				_isAutoUpdate = _rbCUYes.isChecked();

				SharedPreferences.Editor pe = sp.edit();
				pe.putBoolean("CalculateMaturity", _isMaturity);
				pe.putBoolean("PlanF", _isPlanFeatures);
				pe.putBoolean("MedicalReport", _isMedicalReport);
				pe.putBoolean("ActualPremium", _isActualPremium);
				pe.putString("SMSSignature1", _smsSignature1);
				pe.putString("SMSSignature2", _smsSignature2);
				pe.putString("RegisteredMobileNumber",_registeredmobilenumber);
				pe.putString("DeathAge114", _deathAge114);
				pe.putBoolean("AutoUpdate", _isAutoUpdate);
				// commit writes synchronously and returns only after the write, so the values are
				// stored before the confirmation dialog appears.
				pe.commit();

				AlertDialog alert = new AlertDialog.Builder(
						SMS_OtherSettings.this).create();
				alert.setTitle("SMS Other Setting");
				alert.setMessage("Setting Saved");
				alert.setIcon(R.drawable.information_icon);
				// OK ends this screen and opens Utility instead of returning a result to the
				// caller, unlike Back.
				alert.setButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {

								SMS_OtherSettings.this.finish();

								Intent in = new Intent(
										getApplicationContext(),
										Utility.class);

								startActivity(in);
							}
						});
				alert.show();
			}
		});
	}
}

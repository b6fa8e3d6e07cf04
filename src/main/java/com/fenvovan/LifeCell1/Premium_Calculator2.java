/*
 * The second input screen of a premium calculation. It takes the policy details passed in as
 * extras and shows or hides the rider fields (DAB, term rider, CIR, PWB, proposal age, loyalty)
 * based on age, terms and plan number. When the entered amounts pass validation, it forwards
 * everything to Premium_Calculator_Display. The visibility set in onCreate drives validation(): a
 * hidden field is never read and is sent as "0". Back returns RESULT_OK to the caller, and a
 * RESULT_CANCELED delivered to onActivityResult closes this screen and passes the cancel up.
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
import android.widget.RadioButton;
import android.widget.TextView;

public class Premium_Calculator2 extends Activity {
	public  GeneralCode gcode;
	/**
	 * These values come from the incoming extras, except _propAge, which is read from the form.
	 * All are kept as strings and parsed to numbers only where they are compared.
	 */
	private String _name, _age, _mTerm, _pTerm, _sumAssured, _mode, _isLoyalty, _propAge;
	/**
	 * These rider values are read from the form on each Next press. validation() may replace them
	 * with "0" before they are sent.
	 */
	private String  _trSA, _dabSA, _cirSA, _isPwbRider, _loyalty;
	/**
	 * This value is sent unchanged as the CDBRider extra.
	 */
	private String _cdbRider = "0";
	private EditText _editDabSa, _editCirSa, _editTrSa, _editProAge, _editLoyalty;
	private RadioButton _rbYes, _rbNo;
	private Button _btnNext, _btnBack;
	private int _brate, _planNo;
	private TextView _txtDabSa, _txtCirSa, _txtTrSa, _txtProAge, _txtLoyalty, _txtPwb;
	private ImageView _imgLogo;
	private TextView _txtCompnyName;
	private SharedPreferences sp;
	private Bundle _bundle;
	private Functions objFunctions;
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.premium_calculator2);		
		sp = getSharedPreferences("Setting", MODE_PRIVATE);
		gcode=new GeneralCode(this, this);
		gcode.GoogleAd();
		gcode.SetHeader();
		objFunctions = new Functions(this);
		
		_btnBack=(Button)this.findViewById(R.id.btnBack);
		_btnNext = (Button)this.findViewById(R.id.btnNext);
		_editLoyalty = (EditText)this.findViewById(R.id.editLoyalty);
		_editDabSa = (EditText)this.findViewById(R.id.editDABSA);	
		_editTrSa = (EditText)this.findViewById(R.id.editTermRider);	
		_editCirSa = (EditText)this.findViewById(R.id.editCirSA);	
		_editProAge = (EditText)this.findViewById(R.id.editProposalAge);	
		_txtLoyalty = (TextView)this.findViewById(R.id.txtLoyalty);
		_txtDabSa = (TextView)this.findViewById(R.id.txtDABSA);
		_txtTrSa = (TextView)this.findViewById(R.id.txtTermRider);
		_txtCirSa = (TextView)this.findViewById(R.id.txtCirSA);
		_txtPwb = (TextView)this.findViewById(R.id.txtPWBRider);
		_txtProAge = (TextView)this.findViewById(R.id.txtProposalAge);
		_rbYes = (RadioButton)this.findViewById(R.id.RBYes);
		_rbNo = (RadioButton)this.findViewById(R.id.RBNo);	
		_txtCompnyName = (TextView)this.findViewById(R.id.MarqueeText);
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);
		_txtCompnyName.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) 
			{
				objFunctions.CompanyInfo();
			}
		});
		_imgLogo = (ImageView) findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});
		
		// Extras are read without null checks. Age, MTerm and PTerm must be present, and Age and
		// MTerm must be integer strings, because the visibility rules below parse them.
		_bundle=getIntent().getExtras();
		_planNo=_bundle.getInt("Plan");
		_name=_bundle.getString("Name");
		_age=_bundle.getString("Age");
		_mTerm=_bundle.getString("MTerm");
		_pTerm=_bundle.getString("PTerm");
		_sumAssured=_bundle.getString("SumAssured");
		_mode=_bundle.getString("Mode");
		_isLoyalty=_bundle.getString("Loyalty");
		// The DAB field starts at the basic sum assured, which is also the largest DAB amount that
		// validation() accepts.
		_editDabSa.setText(_sumAssured);
		_brate=_bundle.getInt("BonusRate");
		 
		// A single premium term, a minor, or age plus maturity term over 60 hides the CIR, PWB and
		// term rider inputs. For example, age 30 with MTerm 35 gives 65, so these riders are
		// hidden while DAB stays visible.
		if(_pTerm.equals("1") || Integer.parseInt(_age)<18 || (Integer.parseInt(_age)+Integer.parseInt(_mTerm))>60){ 
			_txtCirSa.setVisibility(View.GONE);_editCirSa.setVisibility(View.GONE);	_txtPwb.setVisibility(View.GONE); 
			_rbYes.setVisibility(View.GONE); _rbNo.setVisibility(View.GONE); _txtTrSa.setVisibility(View.GONE);	_editTrSa.setVisibility(View.GONE);
		}
		// DAB is hidden only for a single premium or a minor, so an adult past the age-plus-term
		// limit still gets DAB.
		if (_pTerm.equals("1") || Integer.parseInt(_age)<18){ _txtDabSa.setVisibility(View.GONE);_editDabSa.setVisibility(View.GONE);}
		// Proposal age is shown only for a minor on a regular premium plan other than 168. For
		// example, age 15 with PTerm 20 on plan 178 shows it.
		if (_pTerm.equals("1") || _planNo==168|| Integer.parseInt(_age)>17){ _txtProAge.setVisibility(View.GONE); _editProAge.setVisibility(View.GONE);	}	
		
		if((!_pTerm.equals("1")) && _planNo == 178 && Integer.parseInt(_age)<18){
			_txtPwb.setVisibility(View.VISIBLE);
			_rbYes.setVisibility(View.VISIBLE);	
			_rbNo.setVisibility(View.VISIBLE);	
		}
		
		// The loyalty field is shown only when the previous screen passed a Loyalty value other
		// than "0".
		if (_isLoyalty.equals("0")){ _txtLoyalty.setVisibility(View.GONE);_editLoyalty.setVisibility(View.GONE);}
		
		//Button Back Code Start here
		_btnBack.setOnClickListener( new View.OnClickListener() {	
			public void onClick(View v)
			{					
				Intent intent = new Intent();
				// The intent carries no extras; only the result code tells the caller that Back
				// was used.
				setResult(RESULT_OK,intent);
				finish();
			}
		});
		 
		_btnNext.setOnClickListener( new View.OnClickListener() {
			public void onClick(View v)
			{ 
				_dabSA=_editDabSa.getText().toString();
				_trSA=_editTrSa.getText().toString();
				_cirSA=_editCirSa.getText().toString();
				// PWB is sent as "Yes" only when the Yes radio is checked, even if the radios are
				// hidden.
				_isPwbRider=_rbYes.isChecked()?"Yes":"No";
				_propAge=_editProAge.getText().toString();
				// A blank loyalty entry is sent as "0".
				_loyalty=_editLoyalty.getText().toString().equals("")? "0":_editLoyalty.getText().toString();
				if(validation()){
					Intent intent = new Intent(getApplicationContext(),Premium_Calculator_Display.class);
					intent.putExtra("Name",_name);
					intent.putExtra("Plan",_planNo);
					intent.putExtra("Age",_age);
					intent.putExtra("MTerm",_mTerm);
					intent.putExtra("PTerm",_pTerm);
					intent.putExtra("SumAssured",_sumAssured);
					intent.putExtra("Mode",_mode);
					intent.putExtra("DABSA",_dabSA);
					intent.putExtra("TRSA",_trSA);
					intent.putExtra("CIRSA",_cirSA);
					// Both flags are always "Yes"; whether a rider applies is carried by its
					// amount, which is "0" when hidden or left blank.
					intent.putExtra("IsTermRider","Yes");
					intent.putExtra("IsCIRSA","Yes");
					intent.putExtra("PWBRider",_isPwbRider);
					intent.putExtra("ProposalAge",_propAge);
					intent.putExtra("Loyalty",_loyalty);
					intent.putExtra("CDBRider",_cdbRider);
					intent.putExtra("PensionOption","");	
					intent.putExtra("NCOPremium","0");
					// The bonus rate is boxed to an Integer, so the next screen reads it as an int
					// extra.
					intent.putExtra("BonusRate",Integer.valueOf(_brate));
					startActivity(intent);
				}
			}
			
			// Each visible field is checked in order, and the first failure shows an alert and
			// returns false. A blank visible amount counts as "0", and hidden fields are set to
			// "0". Non-numeric text would make parseDouble throw, which nothing here catches.
			private boolean validation() {
				if (_editDabSa.getVisibility() == View.VISIBLE) {
					
					if (_dabSA.equals("")) {_dabSA = "0";}					
					if(Double.parseDouble(_dabSA) > Double.parseDouble(_sumAssured))
					{	objFunctions.showMessage("Alert","Maximum DAB SA is : " + _sumAssured);return false;}
				} else {_dabSA = "0";}
				
				if (_editTrSa.getVisibility() == View.VISIBLE) 
				{
					if(_trSA.equals("")){_trSA="0";}
					// Zero means no term rider. Otherwise the amount must be between 100000 and
					// the basic sum assured. For example, with a sum assured of 150000, 50000 is
					// rejected as below the minimum, 200000 is rejected as above the maximum, and
					// 120000 passes.
					if((Double.parseDouble(_trSA) <100000) && (Double.parseDouble(_trSA) !=0)){	objFunctions.showMessage("Alert","Minimum TR SA is : 100000");return false;}
					else if(Double.parseDouble(_trSA) >Double.parseDouble(_sumAssured)){objFunctions.showMessage("Alert","Maximum TR SA is : " + _sumAssured);return false;}					
				}else{ _trSA = "0";}
				
				
				if (_editCirSa.getVisibility() == View.VISIBLE) 
				{	
					if (_cirSA.equals("")) {_cirSA = "0";}
					if(Double.parseDouble(_cirSA) > Double.parseDouble(_sumAssured))
					{objFunctions.showMessage("Alert","Maximum CIR SA is : " + _sumAssured);return false;}	
				}else{ _cirSA = "0";}
				
				if (_editProAge.getVisibility() == View.VISIBLE) 
				{	
					// A proposal age is required only when PWB is Yes; otherwise it is sent as
					// "0". A blank entry or exactly "0" fails.
					if (_rbYes.isChecked()) 
					{ 
						if (_propAge.length()==0 || _propAge.matches("0")) 
						{
							objFunctions.showMessage("Alert","Enter Valid Proposal Age"); return false;
						}else{return true;}
					} else{ _propAge = "0";}
				} else {_propAge = "0";}
				return true;
			}   
		});
	} 

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a cancel closes this screen, and RESULT_CANCELED is passed to the caller so it can
		// react too. Any other result leaves the screen open.
		if(resultCode==RESULT_CANCELED){
			finish();
			Intent intent = new Intent();
			setResult(RESULT_CANCELED,intent);
		}
	}		
}

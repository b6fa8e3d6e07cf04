/*
 * Collects the plan-specific inputs for a premium quote (sum assured, term, P.P.T., maturity age,
 * NCO or premium, riders, loyalty and bonus rate) and passes them on as Intent extras. onCreate
 * reads the plan number and ages from the launching Intent and the plan's limits from the cursor
 * shared by Premium_Calculator. It hides every optional input, then re-shows inputs in order:
 * first by the row's rider columns, then through setTermDiff, then through setDisplayAsPerPlan.
 * Focus and text listeners keep derived inputs in step while the user types: DAB prefill, loyalty
 * defaults, P.P.T. hints and a bonus rate looked up in the bonus table. Next derives the terms to
 * send per plan, runs validation, and starts Premium_Calculator2 for plans 168, 178, 162 and 48 in
 * most cases, or Premium_Calculator_Display otherwise. Many string fields carry values between the
 * listeners, validation and the extras, and the flag field stops term alerts from repeating.
 */
package com.fenvovan.LifeCell1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Each plan number from the launching Intent decides which inputs show, how the terms are derived
 * and which checks run. That logic is a chain of _planNo comparisons spread across onCreate, the
 * Next handler, the validate methods and setDisplayAsPerPlan, so a change for one plan needs
 * checking in each of them.
 */
public class Premium_Calculator1 extends Activity{
	private Button _btnBack, _btnNext;
	private TextView _txtSumAssured, _txtPPT, _txtTermMonth, _txtNCOPremium, _txtLoyaltyRule,_txtLoyaltyRule1,
					_txtGuarenteedMat, _txtProposalAge, _txtMatAge, _txtPensionOption, _txtDABSA, _txtGender,
					_txtCIRSA, _txtTermRider, _txtCDBRider, _txtCompnyName, _txtLoyalty, _txtLoyaltyStep,
					_txtLifeCovered, _txtPWBRider;
	private TextView _txtBonus;

	private ImageView _imgLogo;
	private EditText _editSumAssured, _editPPT, _editTermMonth, _editNCOPremium, _editGuarenteedMat,
					_editProposalAge, _editDABSA, _editCIRSA, _editTermRider, _editCDBRider, _editLoyalty,
					_editLoyaltyStep, _editMatAge;
	private EditText _editBonus;
	private RadioButton _rbYes, _rbNo,_rbMale,_rbFemale;
	private RadioGroup _rbYesNo;
	private Spinner _spnrPensionOption,_spnrNCOPremium,_spnrLifeCovered;

	/**
	 * Entries for _spnrPensionOption on every plan but 834. The value sent on is the selected
	 * position plus one, so the default selection of index 5, "Return of Purchase Price", travels
	 * as PensionOption 6. That is the value validation demands for plan 189 above age 85.
	 */
	private String[] pensionoption = new String[] {"Life Time", "5 Years", "10 Years", "15 Years", "20 Years",
			"Return of Purchase Price", "Increasing 3%","Joint Life 50%", "Joint Life 100%", "Joint Life 100%(Purchase Price)" };

	/**
	 * Spinner entries used in place of pensionoption when the plan is 834.
	 */
	private String[] option834 = new String[] {"No SB", "SB  5% of SA", "SB 10% of SA", "SB 15% of SA"};

	private String[] pensionmode828 = new String[] {"ALL","Yearly", "Half Yearly", "Quarterly", "Monthly" };

	/**
	 * Choices for _spnrNCOPremium. At position 0 validation requires an NCO of at least 50000; at
	 * position 1 it checks the value against the plan's sum assured range and step.
	 */
	private String[] NCOPremium = new String[] {"NCO", "Premium"};
	/**
	 * Choices for _spnrLifeCovered. Index 2, "Child", is preselected for plan 904 below age 18,
	 * and validation ties that index to the entered age.
	 */
	private String[] LifeCovered = new String[] {"Self (PI)","Spouse","Child","Other Major Member"};

	/**
	 * _cursor is the plan row shared from Premium_Calculator and is read for term, rider and sum
	 * assured columns throughout. cur and curbon hold the two bonus-table lookups made in
	 * onCreate.
	 */
	private Cursor _cursor,cur,curbon;
	/**
	 * _mTerm and _pTerm are the policy and premium-paying terms sent on as MTerm and PTerm, and
	 * the Next handler rebuilds both on every click. _mlyPrem holds the monthly premium times 250
	 * and is used as the sum assured for plan 165.
	 */
	private String _mTerm, _pTerm,_mlyPrem="0";
	private String txtMatAge = "";

	private String _sumAssured, _dabSA, _trSA, _cirSA, _cdbRider, _mode;
	private String _isCirSA, _propAge = "0";
	private String _guarenteedMat;
	private String _loyalty = "0";
	private String _ncoPremium = "0";
	private String _isTermRider, _isPwbRider, _isLoyalty, _loyaltyOption;
	/**
	 * Lowest monthly premium accepted for plan 165; setDisplayAsPerPlan raises it to 400 when the
	 * age is above 49.
	 */
	private String _minMlyPrem165 = "250";

	private String _annualPremium = "0";
	private String _currentNAV = "0";
	private String _navGrowth = "0";
	private String _fundType = "0";
	private String _lifeCovered="", _gender="", _childAge = "";

	/**
	 * Set once a focus listener has shown a term or maturity age alert, so later focus changes
	 * only refresh the P.P.T. hint and do not repeat the alert. An editor action on the term input
	 * clears it. validation and the validate methods declare their own local flag, which hides
	 * this field inside them.
	 */
	private Boolean flag = false;
	/**
	 * pensionMinTerm and pensionMaxTerm bound the term for plans 812 and 818 and are set only by
	 * setTerm.
	 */
	private int pensionMinTerm, pensionMaxTerm, TermDiff1;
	private String  _saMin, _saMax, _saMulti, _ulipMinSA, _ulipMaxSA, _ulipMTerm, _ulipPTerm;
	private String _name, _age, _matage;
	private Functions objFunctions;
	private UlipValidation objUlipValidation;
	private String _term, _ppt;
	private DataBaseClass objDBClass,objDataBase;
	/**
	 * Term limits read or computed in setDisplayAsPerPlan. _termMin is the lowest term, _diff is
	 * the step that a term or P.P.T. must be a multiple of, _matAge comes from the matage column
	 * and _prmCeas from rprmceas.
	 */
	public int  _termMin, _termMax, _matAge, _diff, _prmCeas;
	/**
	 * _newMinTerm and _newMaxTerm are the term bounds after adjusting for age. _newMaxPPT is the
	 * top of the P.P.T. range, which setPPT computes for plan 5.
	 */
	public int _newMinTerm, _newMaxTerm, _newMaxPPT;
	/**
	 * _ageAct is the integer age parsed in setDisplayAsPerPlan and used by the age-banded term and
	 * P.P.T. rules.
	 */
	public int _planNo, _ageAct;
	private Boolean _isCir, _isChildPlan = false;
	public int _pensionOption = 0;
	public GeneralCode gcode;
	private SharedPreferences sp;
	/**
	 * Caps checked in validation: DAB SA for most plans, DAB SA for the group that includes 830,
	 * term rider SA, CIR SA, and the lowest NCO for plan 189. The NCO focus listener also caps its
	 * DAB prefill at _maxDABSA.
	 */
	public long _maxDABSA = 5000000, _maxDABSA830=10000000, _maxTRSA=2500000, _maxCIRSA=5000000, _MinNCO = 100000;
	/**
	 * aMatAge lists the maturity ages allowed for plans 41, 50 and 102 and is filled by
	 * setDisplayAsPerPlan. Unused slots stay 0 and validateMatAge skips them; 15 slots cover the
	 * longest list, which has 13 entries. aTerm lists the only terms validateTerm accepts for plan
	 * 167.
	 */
	public int[] aMatAge = new int[15], aTerm = {5,10,15,20,25};
    /**
     * Counters reset at the start of every bonus-input focus change. Each while loop in that
     * listener runs its body at most once per event, because its guard needs a count of zero or
     * less and the body adds one.
     */
    int focusLoopMatAge, focusLoopMatAgeEmpty, focusLoopTermEmpty, focusLoopTerm,
    focusLoopPptEmpty, focusLoopPpt, focusLoopDefaultCount=0;
    int bonus = 0;

	/**
	 * Builds the screen for one plan in a fixed order: read the Intent and the plan row, hide
	 * every optional input, re-show the ones the row's rider columns allow, then call setTermDiff
	 * and setDisplayAsPerPlan and attach the listeners. If setup throws, the Error 1 alert is
	 * shown and the method returns before those calls and listeners.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.premium_calculator1);

		sp=getSharedPreferences("Setting", 0);
		gcode = new GeneralCode(this, Premium_Calculator1.this);
		gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();
		objFunctions = new Functions(this);
		objUlipValidation = new UlipValidation(this);
		objDBClass = new DataBaseClass(this);
		// Setup runs inside one try, so a missing extra, an absent column or an unparsable number
		// shows the Error 1 alert. The finally block closes objDataBase on both paths, because the
		// bonus checks further down open it.
		try {
			//Init Controls
			_btnBack = (Button) findViewById(R.id.btnBack);
			_btnNext = (Button) findViewById(R.id.btnNext);
			_spnrPensionOption = (Spinner) findViewById(R.id.spnrPensionOption);
			_spnrNCOPremium = (Spinner) findViewById(R.id.spnrNCOPremium);
			_spnrLifeCovered = (Spinner) findViewById(R.id.spnrLifeCovered);
			_editSumAssured = (EditText) findViewById(R.id.editSA);
			_editPPT = (EditText) findViewById(R.id.editPPT);
			_editMatAge = (EditText) findViewById(R.id.editMatAge);
			_editTermMonth = (EditText) findViewById(R.id.editTermMonth);
			_editNCOPremium = (EditText) findViewById(R.id.editNCOPremium);
			_editLoyalty = (EditText) findViewById(R.id.editLoyalty);
			_editGuarenteedMat = (EditText) findViewById(R.id.editGuarenteedMat);
			_editProposalAge = (EditText) findViewById(R.id.editProposalAge);
			_editDABSA = (EditText) findViewById(R.id.editDABSA);
			_editCIRSA = (EditText) findViewById(R.id.editCirSA);
			_editTermRider = (EditText) findViewById(R.id.editTermRider);
			_editCDBRider = (EditText) findViewById(R.id.editCDBSA);
			_rbYes= (RadioButton) findViewById(R.id.RBYes);
			_rbNo= (RadioButton) findViewById(R.id.RBNo);
			_rbMale= (RadioButton) findViewById(R.id.RBMale);
			_rbFemale= (RadioButton) findViewById(R.id.RBFemale);
			_rbYesNo = (RadioGroup) findViewById(R.id.RBYesNo);
			_txtSumAssured = (TextView) findViewById(R.id.txtSA);
			_txtPPT = (TextView) findViewById(R.id.txtPPT);
			_txtMatAge = (TextView) findViewById(R.id.txtMatAge);
			_txtTermMonth = (TextView) findViewById(R.id.txtTermMonth);
			_txtLifeCovered = (TextView) findViewById(R.id.txtLifeCovered);
			_txtGender = (TextView) findViewById(R.id.txtGender);
			_txtNCOPremium = (TextView) findViewById(R.id.txtNCOPremium);
			_txtLoyalty = (TextView) findViewById(R.id.txtLoyalty);
			_txtGuarenteedMat = (TextView) findViewById(R.id.txtGuarenteedMat);
			_txtProposalAge = (TextView) findViewById(R.id.txtProposalAge);
			_txtPensionOption = (TextView) findViewById(R.id.txtPensionOption);
            _txtPWBRider = (TextView) findViewById(R.id.txtPWBRider);
			_txtDABSA = (TextView) findViewById(R.id.txtDABSA);
			_txtCIRSA = (TextView) findViewById(R.id.txtCirSA);
			_txtTermRider = (TextView) findViewById(R.id.txtTermRider);
			_txtCDBRider = (TextView) findViewById(R.id.txtCDBSA);
			_txtLoyaltyRule = (TextView) findViewById(R.id.txtloyaltyRule);
			_txtLoyaltyRule1 = (TextView) findViewById(R.id.txtloyaltyRule1);
			_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);
			// Bonus controls
			_txtBonus = (TextView) findViewById(R.id.txtBonus);
			_editBonus = (EditText) findViewById(R.id.editBonus);

			_txtCompnyName.setSelected(true);
			_txtCompnyName.setText(MyApplication.MarqueeText);

			_txtLoyaltyStep = (TextView) findViewById(R.id.txtLoyaltyStep);
			_editLoyaltyStep = (EditText) findViewById(R.id.editLoyaltyStep);

			objDataBase = new DataBaseClass(getApplicationContext());

			_txtCompnyName.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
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
			//Get Bundle values
			Bundle bundle = getIntent().getExtras();
			// PlanNo, Name and Age arrive as string extras. A missing PlanNo makes parseInt throw,
			// which ends setup with Error 1.
			_planNo=Integer.parseInt(bundle.getString("PlanNo"));
			_name = bundle.getString("Name");
			_age = bundle.getString("Age");
			_childAge = bundle.getString("ChildAge");
			// The plan row comes from a static field of Premium_Calculator, not from the Intent.
			// Every getColumnIndex read in this class relies on that cursor still sitting on this
			// plan's row.
			_cursor=Premium_Calculator._cursor;
			_loyaltyOption = bundle.getString("LayltyOption");

			// Plans 832 and 834 send mTerm and pTerm in the Intent.
			if(_planNo == 832 || _planNo == 834){
				_mTerm = bundle.getString("mTerm");
				_pTerm = bundle.getString("pTerm");
			}
			_txtLoyaltyStep.setVisibility(View.GONE);
			_editLoyaltyStep.setVisibility(View.GONE);
			// For plan 165 the loyalty option chosen earlier decides the loyalty inputs. Loyalty
			// on MSA shows both loyalty and step, prefilled with 250 and 25. Loyalty on Cum. Prem.
			// shows only the loyalty input, relabelled as a percentage. _loyaltyOption must be
			// non-null for plan 165.
			if(_planNo == 165){
				if(_loyaltyOption.equals("Loyalty on MSA")){
					_txtLoyalty.setVisibility(View.VISIBLE);
					_editLoyalty.setVisibility(View.VISIBLE);
					_txtLoyaltyStep.setVisibility(View.VISIBLE);
					_editLoyaltyStep.setVisibility(View.VISIBLE);
					_editLoyalty.setText("250");
					_editLoyaltyStep.setText("25");
				}else if(_loyaltyOption.equals("Loyalty on Cum. Prem.")){
					_txtLoyalty.setVisibility(View.VISIBLE);
					_editLoyalty.setVisibility(View.VISIBLE);
					_txtLoyalty.setText("Loyalty In Per.(%)");
					_txtLoyaltyStep.setVisibility(View.GONE);
					_editLoyaltyStep.setVisibility(View.GONE);
				}
			}

			_cursor=Premium_Calculator._cursor;
			if(_planNo != 832 || _planNo != 834){
				_mTerm = _cursor.getString(_cursor.getColumnIndex("po_term"));
				_pTerm = _cursor.getString(_cursor.getColumnIndex("pr_term"));
			}

			// Child plans. The flag lets the No radio listener show the proposal age input, and
			// lets validation skip its CIR SA requirement when PWB is chosen.
			if(_planNo == 159 || _planNo == 41 || _planNo == 50 ||_planNo == 102 ||_planNo == 184 ||_planNo == 185 ){
				_isChildPlan = true;
			}
			// Unit-linked style plans receive their terms, annual premium, NAV, growth, fund type
			// and CIR flag from the Intent. The terms, annual premium and CIR flag feed the sum
			// assured limits in setDisplayAsPerPlan; NAV, growth and fund type are only forwarded
			// to the display screen.
			if(_planNo==187 || _planNo==193 || _planNo==802 ||_planNo==835 || _planNo==803 || _planNo==805 || _planNo==806 || _planNo==811){
				_ulipMTerm = bundle.getString("MTerm");
				_ulipPTerm = bundle.getString("PTerm");
				_annualPremium = bundle.getString("AnnualPremium");
				_currentNAV = bundle.getString("CurrentNAV");
				_navGrowth = bundle.getString("NavGrowth");
				_fundType = bundle.getString("FundType");
				_isCir = bundle.getBoolean("IsCir");
			}

			//Set invisible
			_spnrPensionOption.setVisibility(View.GONE);
			_spnrNCOPremium.setVisibility(View.GONE);
			_spnrLifeCovered.setVisibility(View.GONE);
			_editSumAssured.setVisibility(View.GONE);
			_editPPT.setVisibility(View.GONE);
			_editMatAge.setVisibility(View.GONE);
			_editTermMonth.setVisibility(View.GONE);
			_editNCOPremium.setVisibility(View.GONE);
			_editGuarenteedMat.setVisibility(View.GONE);
			_txtSumAssured.setVisibility(View.GONE);
			_txtPPT.setVisibility(View.GONE);
			_txtMatAge.setVisibility(View.GONE);
			_txtTermMonth.setVisibility(View.GONE);
			_txtLifeCovered.setVisibility(View.GONE);
			_txtGender.setVisibility(View.GONE);
			_txtNCOPremium.setVisibility(View.GONE);
			_txtGuarenteedMat.setVisibility(View.GONE);
			_txtPensionOption.setVisibility(View.GONE);
			_txtLoyaltyRule.setVisibility(View.GONE);
			_txtLoyaltyRule1.setVisibility(View.GONE);
			_rbMale.setVisibility(View.GONE);
			_rbFemale.setVisibility(View.GONE);

			// Hide bonus for plans without bonus input
			if (_planNo == 159 || _planNo == 813 || _planNo == 58 || _planNo == 189 || _planNo == 802 || _planNo == 835 ||_planNo==803 ||_planNo==805 || _planNo==806)
			{
				_txtBonus.setVisibility(View.GONE);
				_editBonus.setVisibility(View.GONE);
			}

			// open database to get bonus data
			objDataBase.open();
			// get cursor to check data for bonus available or not for perticular plan
			curbon = objDataBase.getBonusFactor3("bonus", String.valueOf(_planNo));
			int _countbon = curbon.getCount();
			if (_countbon != 0) {
				// if data is available get cursor to check data for bonus available or not for average
				cur = objDataBase.getBonusFactor1("bonus", String.valueOf(_planNo));
				int _count = cur.getCount();
				if (_count != 0) {
					_txtBonus.setVisibility(View.GONE);
					_editBonus.setVisibility(View.GONE);
				} else {
					_txtBonus.setVisibility(View.VISIBLE);
					_editBonus.setVisibility(View.VISIBLE);
				}
			}else{
				_txtBonus.setVisibility(View.GONE);
				_editBonus.setVisibility(View.GONE);
			}

			if(Integer.parseInt(_age)>18 || _planNo!=102 || _planNo!=184 || _planNo!=185){
				_txtProposalAge.setVisibility(View.GONE);
				_editProposalAge.setVisibility(View.GONE);
			}

			// A null isloyalty column counts as "0". Loyalty input is hidden here for such plans
			// and for 168, 178, 162 and 817.
			_isLoyalty = (_cursor.getString(_cursor.getColumnIndex("isloyalty")) == null) ? "0" : _cursor.getString(_cursor.getColumnIndex("isloyalty"));
			if(_isLoyalty.equals("0") || _planNo == 168 || _planNo == 178 || _planNo == 162 || _planNo == 817){
				_txtLoyalty.setVisibility(View.GONE);
				_editLoyalty.setVisibility(View.GONE);
			}
			//Set invisible as per plan
			if (((Integer.parseInt(_age)<18) || !(_cursor.getString(_cursor.getColumnIndex("wdab")).equalsIgnoreCase("Yes")))
                    || _planNo == 168  || _planNo == 178 || _planNo == 162 || _planNo == 91|| _planNo == 8||  _planNo == 43||  _planNo == 48|| _planNo == 817)
			{
				_txtDABSA.setVisibility(View.GONE);
				_editDABSA.setVisibility(View.GONE);
			}

			_isTermRider = ((_cursor.getString(_cursor.getColumnIndex("term_rider"))==null)?"No":_cursor.getString(_cursor.getColumnIndex("term_rider")));
			// The term rider needs age 18 to 62 and term_rider set to Yes; a null column counts as
			// No.
			if ((Integer.parseInt(_age)<18 || !(_isTermRider.equalsIgnoreCase("Yes"))) || Integer.parseInt(_age)>62
                    || _planNo == 168|| _planNo == 178 || _planNo == 162 || _planNo == 48 || _planNo == 817)
			{
				_txtTermRider.setVisibility(View.GONE);
				_editTermRider.setVisibility(View.GONE);
			}

			// The CIR rider needs age 18 to 50 and ci_rider set to Yes.
			if ((Integer.parseInt(_age)<18 || !(_cursor.getString(_cursor.getColumnIndex("ci_rider")).equalsIgnoreCase("Yes")))
                    || Integer.parseInt(_age)>50 || _planNo == 168|| _planNo == 178 ||  _planNo == 162|| _planNo == 48 || _planNo == 817)
			{
				_txtCIRSA.setVisibility(View.GONE);
				_editCIRSA.setVisibility(View.GONE);
			}

			// The CDB rider input exists only for plan 192.
			if(_planNo != 192){
				_txtCDBRider.setVisibility(View.GONE);
				_editCDBRider.setVisibility(View.GONE);
			}

			// The PWB Yes/No choice needs age 18 to 60 and pw_benefit set to Yes.
			// setDisplayAsPerPlan re-shows it for the child plans and for 832 and 834 at any age.
			if((Integer.parseInt(_age)<18 || !(_cursor.getString(_cursor.getColumnIndex("pw_benefit")).equalsIgnoreCase("Yes")))
                    || Integer.parseInt(_age) > 60 || _planNo == 168|| _planNo == 178|| _planNo == 162|| _planNo == 48|| _planNo == 817) {
				_txtPWBRider.setVisibility(View.GONE);
				_rbYes.setVisibility(View.GONE);
				_rbNo.setVisibility(View.GONE);
				_rbYesNo.setVisibility(View.GONE);
			}

			// Defined Pension option
			if(_planNo == 828)
			{
				ArrayAdapter<String> adPensionOption = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, pensionmode828);
				adPensionOption.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				_spnrPensionOption.setAdapter(adPensionOption);
			}
			// Plan 834 gets its own option list. Every other plan ends with pensionoption and
			// index 5 preselected, and validation relies on that default for plan 189 above age
			// 85.
			if(_planNo == 834)
			{
				ArrayAdapter<String> adPensionOption = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, option834);
				adPensionOption.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				_spnrPensionOption.setAdapter(adPensionOption);
			}else{
			ArrayAdapter<String> adPensionOption = new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, pensionoption);
			adPensionOption.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			_spnrPensionOption.setAdapter(adPensionOption);
			_spnrPensionOption.setSelection(5);
			}
			// Defined NCO Premium option
			ArrayAdapter<String> adNCOPremium = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, NCOPremium);
			adNCOPremium.setDropDownViewResource(android.R.layout.select_dialog_item);
			_spnrNCOPremium.setAdapter(adNCOPremium);

			// Defined Life Covered option
			ArrayAdapter<String> adLifeCovered = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, LifeCovered);
			adLifeCovered.setDropDownViewResource(android.R.layout.select_dialog_item);
			_spnrLifeCovered.setAdapter(adLifeCovered);
		}
		catch (Exception e) {
			// Shows the exception text. Returning here leaves the screen without term steps, plan
			// layout or listeners.
			objFunctions.showMessage("Error 1", e.toString()+ " - "+ e.getMessage());
			return;
		}
		finally
		{
			objDataBase.close();
		}
		// setTermDiff must run first. setDisplayAsPerPlan and setTerm step through terms by _diff
		// and use it as a modulus; with 0 there, the stepping loop would never end and the modulus
		// would throw ArithmeticException. setDisplayAsPerPlan runs outside the try, so an
		// exception inside it is not caught by the Error 1 handler.
		setTermDiff();
		setDisplayAsPerPlan();

		// Back reports RESULT_OK to the caller and closes this screen.
		_btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent1 = new Intent();
				setResult(RESULT_OK, intent1);
				finish();
			}
		});

		_btnNext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Each click starts again from the row's po_term and pr_term, and the chain below
				// overwrites them for most plans. Only the plans listed in this switch go on to
				// validation.
				_mTerm = _cursor.getString(_cursor.getColumnIndex("po_term"));
				_pTerm = _cursor.getString(_cursor.getColumnIndex("pr_term"));
				switch (_planNo) {
				case 2:
				case 5:
				case 8:
				case 14:
				case 41:
				case 43:
				case 48:
				case 50:
				case 58:
				case 75:
				case 88:
				case 89:
				case 90:
				case 91:
				case 93:
				case 102:
				case 103:
				case 106:
				case 107:
				case 108:
				case 114:
				case 133:
				case 136:
				case 147:
				case 148:
				case 149:
				case 159:
				case 162:
				case 164:
				case 165:
				case 167:
				case 168:
				case 169:
				case 171:
				case 175:
				case 178:
				case 179:
				case 184:
				case 185:
				case 186:
				case 187:
				case 189:
				case 190:
				case 192:
				case 193:
				case 196:
				case 802:	case 803:	case 805:	case 806: case 807: case 808: case 809:
				case 811:	case 812:	case 813:	case 814: case 815: case 816: case 817: case 818: case 820: case 821: case 822: case 823:
				case 826:	case 827: case 828: case 830:
                case 831:	case 832: case 833: case 834: case 835: case 836: case 837: case 838: case 841: case 904:

				    // These plans take both terms from the plan row. A row holding 0 for both is
				    // sent as 100, the same default the bonus lookup uses.
				    if (_planNo == 75 || _planNo == 93 || _planNo == 106 || _planNo == 107 || _planNo == 108 ||
							_planNo == 2 || _planNo == 8 ){
                        if (_mTerm.equals("0") && _pTerm.equals("0")) {
                            _mTerm = _pTerm = "100";
                        }
                    }
                    else if(_planNo == 5) {
                        // Plan 5 sends maturity age minus age as the term, raised to at least 40,
                        // while _term keeps the typed value for validation. Example: matage 80 at
                        // age 45 gives 35, sent as 40; at age 30 it gives 50.
                        int diff = Integer.parseInt(_cursor.getString(_cursor.getColumnIndex("matage"))) - Integer.parseInt(_age);

                        if(diff <= 40){
                            diff = 40;
                        }
                        _term = ((_editTermMonth.getText().toString().equals("")) ? "0" : _editTermMonth.getText().toString()); // Term
                        _mTerm = String.valueOf(diff);
                        _pTerm = _ppt = ((_editPPT.getText().toString().equals("")) ? "0" : _editPPT.getText().toString()); // PPT
                    }
                    else if(_planNo == 159)
                    {

                        // Plan 159 sends matage minus age as the term and rprmceas minus age as
                        // the P.P.T. Example: matage 25, rprmceas 20 and age 5 give term 20 and
                        // P.P.T. 15.
                        int diff = Integer.parseInt(_cursor.getString(_cursor.getColumnIndex("matage"))) - Integer.parseInt(_age);
                        _mTerm = String.valueOf(diff); //- Term

                        if (Integer.parseInt(_age) > 5) {
                            diff = diff - 2;
                        }
                        diff = _prmCeas - Integer.parseInt(_age);
                        _pTerm = String.valueOf(diff); // PPT
                    }
                    else if (_planNo == 102 || _planNo == 41 || _planNo == 50) {
                        // Plans 102, 41 and 50 use one value, entered maturity age minus age, as
                        // term, P.P.T. and _matage. An empty input gives term 0, and
                        // validateMatAge rejects the empty input because it skips the zero slots
                        // of aMatAge.
                        int term = 0;
                        if(!_editMatAge.getText().toString().equals("")){
                            term = Integer.parseInt(_editMatAge.getText().toString())
                                    - Integer.parseInt(_age);
                        }
                        _mTerm = _pTerm = _matage = String.valueOf(term);// Term
                    }
                    else if (_planNo == 167 || _planNo == 168 || _planNo == 178
                            || _planNo == 186 || _planNo == 162 || _planNo == 48 || _planNo == 147
                            || _planNo == 148 ||_planNo == 830 ||_planNo == 836 ||_planNo == 841)
                    {
                        // These plans take term and P.P.T. straight from their inputs; an empty
                        // input means "0".
                        _term = ((_editTermMonth.getText().toString().equals("")) ? "0"	: _editTermMonth.getText().toString());// Term
                        _mTerm = _term;
                        _ppt = ((_editPPT.getText().toString().equals("")) ? "0" : _editPPT.getText().toString()); // PPT
                        _pTerm = _ppt;
                    }
                    else if (_planNo == 175  || _planNo == 43  || _planNo == 816 || _planNo == 171)
                    {
                        // Plan 43 at age 60 has its term input hidden, so its term is 0. All four
                        // plans send a P.P.T. of 1.
                        if (_planNo == 43	&& Integer.parseInt(_age) == 60) {

                            _term = _mTerm = "0";
                        }else {
                            _term = ((_editTermMonth.getText().toString().equals("")) ? "0": _editTermMonth.getText().toString());// Term
                            _mTerm = _term;
                        }
                        _pTerm = "1";
                    }
                    else if (_planNo == 184 || (_planNo == 185))
                    {
                        // Plans 184 and 185 send entered maturity age minus age as the term; 25 at
                        // age 5 gives 20. _matage keeps this term for the P.P.T. rule in
                        // validatePPT.
                        String matAge = (_editMatAge.getText().toString().equals("")) ? "0" : _editMatAge.getText().toString();
                        int diff = Integer.parseInt(matAge) - Integer.parseInt(_age);
                        _mTerm = _matage = String.valueOf(diff);// - Term
                        _pTerm = _ppt = (_editPPT.getText().toString().equals("")) ? "0": _editPPT.getText().toString(); // PPT
                    }
                    else if (_planNo == 196)
                    {
                        // Plan 196 fixes the P.P.T. at 9.
                        _term = _mTerm = (_editTermMonth.getText().toString().equals("")) ? "0" : _editTermMonth.getText().toString();// Term
                        _pTerm = "9"; // PPT
                    }
                    else if (_planNo == 187 || (_planNo == 193)
                            || _planNo ==802 || _planNo ==803 || _planNo == 805
                            || _planNo == 806 || _planNo == 811 || _planNo== 835 )
                    {
                        // Unit-linked plans reuse the terms passed in the Intent.
                        _term = _mTerm = _ulipMTerm;// Term
                        _pTerm = _ulipPTerm; // PPT

                    }
                    else if(_planNo == 809)
                    {
                        // Plans 809, 813, 831, 837 and 189 send fixed terms with P.P.T. 1. Plan
                        // 837 sends MTerm 15 while _term stays 12, and plan 189 sends MTerm 1 with
                        // _term 10.
                        _term = "10";
                        _mTerm = "10";
                        _pTerm = "1"; // Term	//PPT
                    }
                    else if(_planNo == 813)
                    {
                        _term = "10";
                        _mTerm = "10";
                        _pTerm = "1"; // Term	//PPT
                    }
                    else if(_planNo == 831)
                    {
                        _term = "12";
                        _mTerm = "12";
                        _pTerm = "1"; // Term	//PPT
                    }
                    else if(_planNo == 837)
                    {
                        _term = "12";
                        _mTerm = "15";
                        _pTerm = "1"; // Term	//PPT
                    }
                    else if(_planNo == 189)
                    {
                        _term = "10";
                        _mTerm = "1";
                        _pTerm = "1"; // Term	//PPT
                    }
                    else if(_planNo == 817){
                        // Plan 817 sends P.P.T. 1 and the typed term; an empty term is not
                        // defaulted.
                        _ppt = _pTerm = "1";
                        _term = _mTerm = _editTermMonth.getText().toString();// Term
                    }
                    else if(_planNo == 820){
                        // Plans 820 and 821 fix both P.P.T. and term: 15 and 20 for 820, 20 and 25
                        // for 821.
                        _ppt = _pTerm = "15";// PPT
                        _mTerm = "20"; // Term
                    }
                    else if(_planNo == 821){
                        _ppt = _pTerm = "20";// PPT
                        _mTerm = "25"; // Term
                    }
                    else if(_planNo == 832){
                        // Plan 832 runs both term and P.P.T. to age 25; age 10 gives 15 for each.
                        String matAge = String.valueOf(25);
                        int diff = Integer.parseInt(matAge) - Integer.parseInt(_age);
                        _mTerm = String.valueOf(diff);
                        _ppt = _pTerm =  _mTerm;
                    }
                    else if(_planNo == 834){
                        // Plan 834 runs the term to age 25 and stops the P.P.T. five years
                        // earlier; age 10 gives term 15 and P.P.T. 10.
                        String matAge = String.valueOf(25);
                        int diff = Integer.parseInt(matAge) - Integer.parseInt(_age);
                        _mTerm = String.valueOf(diff);
                        diff = Integer.parseInt(_mTerm) - 5;
                        _ppt = _pTerm =  String.valueOf(diff);
                    }
                    else if(_planNo == 833){
                        // Plan 833 sets the P.P.T. three below the typed term, so term 15 gives
                        // 12.
                        _mTerm = _term = String.valueOf(_editTermMonth.getText().toString());
                        int diff = Integer.parseInt(_term) - 3;
                        _ppt = _pTerm =  String.valueOf(diff);
                    }
                    else if(_planNo == 828){
                        // Plans 828 and 826 fix the P.P.T. at 1, with terms of 1 and 12.
                        _ppt = _pTerm = "1";
                        _term = _mTerm = "1";
                    }
                    else if(_planNo == 826){
                        _ppt = _pTerm = "1";
                        _term = _mTerm = "12";
                    }
                    else
                    {
                        // Any other listed plan sends the typed term as term and P.P.T. alike.
                        _term = _pTerm = _mTerm = ((_editTermMonth.getText().toString().equals("")) ? "0": _editTermMonth.getText().toString());// Term
                    }
                    // Loyalty step and loyalty amount default to "0" when empty; the step travels
                    // as LoyaltyIncre.
                    String loyaltyIncre = (_editLoyaltyStep.getText().toString().equals("")) ? "0" : _editLoyaltyStep.getText().toString();
                    _loyalty = ((_editLoyalty.getText().toString().equals("")) ? "0" : _editLoyalty.getText().toString());
                    // These hold the raw input text, which may be empty. validation replaces
                    // hidden or empty rider values with "0" and may reset the sum assured for plan
                    // 165.
                    _sumAssured = _editSumAssured.getText().toString();
                    _dabSA = _editDABSA.getText().toString();
                    _trSA = _editTermRider.getText().toString();
                    _cirSA = _editCIRSA.getText().toString();
                    _cdbRider = _editCDBRider.getText().toString();
                    // valmod from the plan row is the mode sent on, unless the P.P.T. 1 branch
                    // below replaces it with G.
                    _mode = _cursor.getString(_cursor.getColumnIndex("valmod"));
                    _isCirSA = _cursor.getString(_cursor.getColumnIndex("ci_rider"));
                    _propAge = _editProposalAge.getText().toString();
                    _ncoPremium = (_editNCOPremium.getText().toString().equals("")) ? "0" : _editNCOPremium.getText().toString();
                    // Spinner position plus one, so the first entry is sent as 1.
                    _pensionOption= _spnrPensionOption.getSelectedItemPosition()+1;
                    _guarenteedMat= _editGuarenteedMat.getText().toString();
                    _lifeCovered = _spnrLifeCovered.getSelectedItem().toString();
                    // Gender is Female whenever Male is unchecked, including when neither is
                    // checked.
                    _gender = _rbMale.isChecked() ? "Male" : "Female";

                    if (_cursor.getString(_cursor.getColumnIndex("pw_benefit")).equals("Yes")) {
                    }
                    _isPwbRider = (_rbYes.isChecked()) ? "Yes" : "No";

					// validation can rewrite the values it checks (sum assured, riders, proposal
					// age, loyalty, NCO) before they are packed below, so the extras carry the
					// checked values.
					if (validation()){   //Validation check for all plans

						// Plan 807 replaces the proposal age with the child age from the Intent.
						if(_planNo==807)
						{
							_propAge = String.valueOf(_childAge); //Child age
						}
						switch(_planNo)
						{
							// Plans 168, 178, 162 and 48 go to Premium_Calculator2 with a short
							// set of extras when the P.P.T. is not 1, or when it is 1 and
							// isloyalty is "1". A P.P.T. of 1 without loyalty sets mode G and
							// carries on to the display screen.
							case 168:case 178:case 162:case 48:
							if (_pTerm.equals("1")) {
								if(_isLoyalty.equals("1")){
									_mode = "G";
									Intent intent1 = new Intent(getApplicationContext(),Premium_Calculator2.class);
									intent1.putExtra("MTerm", _mTerm);
									intent1.putExtra("PTerm",_pTerm);
									intent1.putExtra("Name", _name);
									intent1.putExtra("Plan",_planNo);
									intent1.putExtra("Age", _age);
									intent1.putExtra("SumAssured", _sumAssured);
									intent1.putExtra("Mode", _mode);
									intent1.putExtra("Loyalty", _isLoyalty);
									// BonusRate is sent only while the bonus input is visible.
									// validation has already refused it empty, but text that is
									// not an integer makes valueOf throw here.
									if (_editBonus.isShown())
									{
										int bns = Integer.valueOf(_editBonus.getText().toString());
										intent1.putExtra("BonusRate", bns);
									}
									startActivity(intent1);
									return;
								}else{
									_mode = "G";
								}
							}else {
								Intent intent1 = new Intent(getApplicationContext(),Premium_Calculator2.class);
								intent1.putExtra("Name", _name);
								intent1.putExtra("Plan",_planNo);
								intent1.putExtra("Age", _age);
								intent1.putExtra("MTerm", _mTerm);
								intent1.putExtra("PTerm",_pTerm);
								intent1.putExtra("SumAssured", _sumAssured);
								intent1.putExtra("Mode", _mode);
								intent1.putExtra("Loyalty", _isLoyalty);
								if (_editBonus.isShown())
								{
									int bns = Integer.valueOf(_editBonus.getText().toString());
									intent1.putExtra("BonusRate", bns);
								}
								startActivity(intent1);
								return;
							}
						}

						// All other valid cases go to Premium_Calculator_Display. Plan and
						// PensionOption are int extras, BonusRate is an int when present, and
						// every other value is a string.
						Intent intent = new Intent(getApplicationContext(),
								Premium_Calculator_Display.class);

						intent.putExtra("Name", _name);
						intent.putExtra("Plan", _planNo);
						intent.putExtra("Age", _age);
						intent.putExtra("MTerm", _mTerm);
						intent.putExtra("PTerm", _pTerm);
						intent.putExtra("SumAssured", _sumAssured);
						intent.putExtra("DABSA", _dabSA);
						intent.putExtra("TRSA", _trSA);
						intent.putExtra("CIRSA", _cirSA);
						intent.putExtra("Mode", _mode);
						intent.putExtra("IsTermRider", _isTermRider);
						intent.putExtra("IsCIRSA", _isCirSA);
						intent.putExtra("PWBRider", _isPwbRider);
						intent.putExtra("ProposalAge", _propAge);
						intent.putExtra("Loyalty", _loyalty);
						intent.putExtra("NCOPremium", _ncoPremium);
						intent.putExtra("PensionOption", _pensionOption);
						intent.putExtra("CDBRider", _cdbRider);
						intent.putExtra("AnnualPremium", _annualPremium);
						intent.putExtra("CurrentNAV", _currentNAV);
						intent.putExtra("NavGrowth", _navGrowth);
						intent.putExtra("FundType", _fundType);
						intent.putExtra("LifeCovered", _lifeCovered);
						intent.putExtra("Gender", _gender);
						// The loyaltyStep key carries the loyalty option name; the step amount
						// goes under LoyaltyIncre.
						intent.putExtra("loyaltyStep", _loyaltyOption);
						intent.putExtra("LoyaltyIncre", loyaltyIncre);
						if (_editBonus.isShown())
						{
							int bns = Integer.valueOf(_editBonus.getText().toString());
							intent.putExtra("BonusRate", bns);
						}
						startActivity(intent);
					}
					break;

				// Plan numbers not listed above do nothing on Next.
				default:
					break;
				}
			}

			// Returns true when the typed maturity age is invalid; an empty input counts as 0.
			// Plans 184 and 185 accept 23 to 27. Plans 102, 41 and 50 accept only the non-zero
			// entries of aMatAge; for plan 102 at age 3 these are 20 to 30 and 35. Other plans get
			// true, but validation calls this only while the maturity age input is visible.
			private boolean validateMatAge() {
				boolean flag=false;
				int matAge1=0;

					if(_editMatAge.getText().toString().equals("")){
						matAge1 = 0;
					}else{
						matAge1 = Integer.parseInt(_editMatAge.getText().toString());
					}

				if(_planNo==184 || (_planNo == 185)){
					if(matAge1>=23 && matAge1<=27)
					{
						flag=false;
					}
					else
					{
						flag= true;
					}
				}else{
					flag = true;
					int m;
					 if(_planNo==102){
						for(m=0; m<aMatAge.length; m++){
							if(aMatAge[m] != 0){
								if(matAge1 == aMatAge[m]){
									flag=false;
									break;
								}
							}
						}
					}
				}

				if(_planNo==41 || _planNo==50){
					for(int m=0; m<aMatAge.length; m++){
						if(aMatAge[m] != 0){
							if(matAge1 == aMatAge[m]){
								flag=false;
								break;
							}
						}
					}
				}
				return flag;
			}

			// Returns true when _ppt is not allowed for the plan; each branch compares the parsed
			// value with that plan's rule.
			private boolean validatePPT() {
				boolean flag=true;
				// Plans 167 and 186 allow a P.P.T. of 3, 4 or 5.
				if(_planNo==167 || (_planNo==186)){
					if (Integer.parseInt(_ppt) == 3
							|| Integer.parseInt(_ppt) == 4
							|| Integer.parseInt(_ppt) == 5) {
						flag = false;
					}
				}else if(_planNo==168 || ((_planNo==178))){
					// Plan 168 allows 1, the term minus 3, or the term: 1, 12 or 15 for term 15.
					// Plan 178 allows 1, 6 or the term.
					if(_planNo==168){
						if (Integer.parseInt(_ppt) == 1
								|| Integer.parseInt(_ppt) == Integer.parseInt(_editTermMonth.getText().toString())-3
								|| Integer.parseInt(_ppt) == Integer.parseInt(_editTermMonth.getText().toString())) {
							flag = false;
						}
					}else if(_planNo==178){
						if (Integer.parseInt(_ppt) == 1 || Integer.parseInt(_ppt) == 6
								|| Integer.parseInt(_ppt) == Integer.parseInt(_editTermMonth.getText().toString())) {
							flag = false;
						}
					}
				}else if(_planNo==184 || ((_planNo==185))){
					// Here _matage holds the term set by the Next handler, so the valid values are
					// 6 or the term minus 5. Maturity age 25 at age 5 gives term 20, and so P.P.T.
					// 6 or 15.
					if (Integer.parseInt(_ppt) == 6
							|| Integer.parseInt(_ppt) == (Integer.parseInt(_matage)-5)) {
						flag = false;
					}
				}
				else if(_planNo==162){
					// Plan 162 gives each term its own list; term 10, for example, allows 1, 2, 3,
					// 4 and 6. Terms other than 5, 10, 15, 20 and 25, and an empty term, leave the
					// result false.
					flag = false;
					if(!_editTermMonth.getText().toString().equals("")){
						int term = Integer.parseInt(_editTermMonth.getText().toString());
						if(term == 5){
							if(Integer.parseInt(_ppt) == 1 || Integer.parseInt(_ppt) == 2
									|| Integer.parseInt(_ppt) == 3 ){flag = false;}else{flag = true;}
						}else if(term == 10){
							if(Integer.parseInt(_ppt) == 1 || Integer.parseInt(_ppt) == 2
									|| Integer.parseInt(_ppt) == 3 || Integer.parseInt(_ppt) == 4 || Integer.parseInt(_ppt) == 6){flag = false;}else{flag = true;}
						}else if(term == 15){
							if(Integer.parseInt(_ppt) == 1 || Integer.parseInt(_ppt) == 2
									|| Integer.parseInt(_ppt) == 3 || Integer.parseInt(_ppt) == 4 || Integer.parseInt(_ppt) == 6
									|| Integer.parseInt(_ppt) == 8 || Integer.parseInt(_ppt) == 10){flag = false;}else{flag = true;}
						}else if(term == 20){
							if(Integer.parseInt(_ppt) == 1 || Integer.parseInt(_ppt) == 2
									|| Integer.parseInt(_ppt) == 3 || Integer.parseInt(_ppt) == 4 || Integer.parseInt(_ppt) == 6
									|| Integer.parseInt(_ppt) == 8 || Integer.parseInt(_ppt) == 10 || Integer.parseInt(_ppt) == 12){flag = false;}else{flag = true;}
						}else if(term == 25){
							if(Integer.parseInt(_ppt) == 1 || Integer.parseInt(_ppt) == 2
									|| Integer.parseInt(_ppt) == 3 || Integer.parseInt(_ppt) == 4 || Integer.parseInt(_ppt) == 6
									|| Integer.parseInt(_ppt) == 8 || Integer.parseInt(_ppt) == 10 || Integer.parseInt(_ppt) == 12 || Integer.parseInt(_ppt) == 16){flag = false;}else{flag = true;}
						}
					}
				}
				else if(_planNo == 830 ){
                    // Plan 830 needs a P.P.T. of 8 or 9 for term 12 up to age 62, term 16 up to 59
                    // and term 21 up to 54. At term 12 above age 57 only 9 passes, so age 60 with
                    // P.P.T. 8 is rejected. Combinations outside those bands pass here and are
                    // left to validateTerm.
                    int term = Integer.parseInt(_editTermMonth.getText().toString());
					if((term == 12 && _ageAct<=62) && ((_ageAct>57 && Integer.parseInt(_ppt)==8)||(Integer.parseInt(_ppt)!=8 && Integer.parseInt(_ppt)!=9)) ||
				   (term == 16 && _ageAct <=59) &&   (Integer.parseInt(_ppt)!=8 && Integer.parseInt(_ppt)!=9) ||
				   (term == 21 && _ageAct <=54) &&   (Integer.parseInt(_ppt)!=8 && Integer.parseInt(_ppt)!=9) ){
                        flag = true;
                    }else{
                        flag = false;
                    }
                }
				else if(_planNo == 836 ){
                    // Plan 836 pairs each term with one P.P.T.: 16 with 10, 21 with 15 and 25 with
                    // 16. These are the same pairs the term focus listener fills in.
                    int term = Integer.parseInt(_editTermMonth.getText().toString());
					if((term == 16 && _ageAct<=62) && (Integer.parseInt(_ppt)!= 10) ||
				   (term == 21 && _ageAct <=59) &&   (Integer.parseInt(_ppt)!=15) ||
				   (term == 25 && _ageAct <=54) &&   (Integer.parseInt(_ppt)!=16)   ){
                        flag = true;
                    }else{
                        flag = false;
                    }
                }
				else if(_planNo == 841 ){
                    // Plan 841 pairs term 16 with 10, 20 with 12 and 24 with 15, within age limits
                    // of 50, 45 and 41.
                    int term = Integer.parseInt(_editTermMonth.getText().toString());
					if((term == 16 && _ageAct<=50) && (Integer.parseInt(_ppt)!= 10) ||
				   (term == 20 && _ageAct <=45) &&   (Integer.parseInt(_ppt)!=12) ||
				   (term == 24 && _ageAct <=41) &&   (Integer.parseInt(_ppt)!=15)   ){
                        flag = true;
                    }else{
                        flag = false;
                    }
                }
				else if(_planNo==48){
					// Plan 48: terms of 10 or less, or over 25, allow only 1. Terms 15, 20 and 25
					// allow 1 and the multiples of 5 below the term. Other terms pass any P.P.T.
					int term = Integer.parseInt(_editTermMonth.getText().toString());
					if(((term<=10 || term>25) && Integer.parseInt(_ppt) != 1) ||
							(term == 15 && (Integer.parseInt(_ppt) != 1 && Integer.parseInt(_ppt) != 5 && Integer.parseInt(_ppt) != 10)) ||
							(term == 20 && (Integer.parseInt(_ppt) != 1 && Integer.parseInt(_ppt) != 5 && Integer.parseInt(_ppt) != 10 && Integer.parseInt(_ppt) != 15)) ||
							(term == 25 && (Integer.parseInt(_ppt) != 1 && Integer.parseInt(_ppt) != 5 && Integer.parseInt(_ppt) != 10 && Integer.parseInt(_ppt) != 15 && Integer.parseInt(_ppt) != 20))){flag = true;}else{flag = false;}
				}
				else if(_planNo == 147 || _planNo == 148){
					// Plans 147 and 148 allow 1, 5, 10, 15 or the term.
					int term = Integer.parseInt(_editTermMonth.getText().toString());
					if(Integer.parseInt(_ppt) == 1 || Integer.parseInt(_ppt) == 5 || Integer.parseInt(_ppt) == 10 || Integer.parseInt(_ppt) == 15
							|| Integer.parseInt(_ppt) == term){flag = false;}
				}
				else {
					// All other plans need a P.P.T. from 5 up to _newMaxPPT inclusive.
					if (Integer.parseInt(_ppt) >= 5 && Integer.parseInt(_ppt) <= _newMaxPPT) {
						flag = false;
					}
				}    //Not defined plan
				return flag;
			}

			// Returns true when amt is not a multiple of diffRate, with exceptions. The listed
			// plans skip the step check; 831 accepts exactly 75000 and 837 exactly 100000; 834
			// uses a step of 5000 up to 100000. Example: step 1000 and 25500 leave 500, so the
			// result is true. A diffRate of 0 makes % throw ArithmeticException, which validation
			// reports as Error 2.
			private boolean validateDifferance(String amt, int diffRate) {
                boolean flag=false;
                if(_planNo == 167 || _planNo == 58 || _planNo == 43||_planNo == 187 || _planNo == 193
                        || _planNo == 802 || _planNo == 835 || _planNo == 811 || _planNo ==805 || _planNo == 806 || _planNo == 828){
                    flag = false;
                }
                else{
                	int remainder = (int) (Long.parseLong(amt) % diffRate);
					if((_planNo == 831 && Long.parseLong(amt) == 75000)|| (_planNo == 837 && Long.parseLong(amt) == 100000)){flag = false;}
                	else if(_planNo == 834 && Long.parseLong(amt) <= 100000){
                		remainder =(int) (Long.parseLong(amt) % 5000);
                		if(remainder!=0){flag = true;}
                	}
                	else if(remainder!=0){flag=true;}
                }
                return flag;
            }

			// Returns true when _term is invalid. Plan 167 returns straight from its list, and
			// 830, 836 and 841 use their own tables. For the other plans the specific lists return
			// early only on failure, so a term that passes them must still lie within _termMin to
			// _newMaxTerm.
			private boolean validateTerm() {
                boolean flag = false;
                // Plan 167 accepts exactly the entries of aTerm.
                if(_planNo == 167){
	                for(int i=0; i<aTerm.length;i++){
	                    if(Integer.parseInt(_term) == aTerm[i]){
	                        return false;
	                    }
	                }
	                return true;
                }
                if(_planNo != 816 && _planNo != 833){
                    // Plan 58 allows term 5 from age 46 to 50, and 5, 6 or 7 otherwise. Plan 43
                    // allows 1 at age 59, and 1 or 2 otherwise. Plans 147/148 and plan 5 check
                    // their own computed ranges.
                    if(_planNo == 58){
                        if(Integer.parseInt(_age)>=46 && Integer.parseInt(_age)<=50){
                            if(Integer.parseInt(_term)!=5){return true;}
                        }else{
                            if(Integer.parseInt(_term)!=5 && Integer.parseInt(_term)!=6 && Integer.parseInt(_term)!=7){return true;}
                        }
                    }
                    else if(_planNo == 43){
                        if(Integer.parseInt(_age)==59 && Integer.parseInt(_term)!=1){return true;}
                        if(Integer.parseInt(_term)!=1 && Integer.parseInt(_term)!=2){return true;}
                    }
                    else if(_planNo == 147 || _planNo == 148) {
                        if (Integer.parseInt(_term) < _newMinTerm || Integer.parseInt(_term) > _newMaxTerm) {return true;}
                    }
                    else if(_planNo == 5){
                        if(Integer.parseInt(_term) < _termMin || Integer.parseInt(_term) > _termMax) {return true;}
                    }
                }
				// Plan 830 accepts term 12 up to age 62, term 16 up to 59 and term 21 up to 54, so
				// age 60 with term 16 fails.
				if(_planNo == 830){
					if(((Integer.parseInt(_term)==12 && _ageAct>62)||(Integer.parseInt(_term)==16 && _ageAct>59)||
                            (Integer.parseInt(_term)==21 && _ageAct>54))  || !(Integer.parseInt(_term)==12 ||
                            Integer.parseInt(_term)==16 || Integer.parseInt(_term)==21) ){flag = true;}
                    }
                else if(_planNo == 836){
	                 // Plan 836 accepts term 16 at any age, 21 up to age 54 and 25 up to 50.
	                 if(((Integer.parseInt(_term)==21 && _ageAct<=54)||(Integer.parseInt(_term)==25 && _ageAct<=50)||
	                    (Integer.parseInt(_term)==16))) {flag = false;}else{flag=true;}
                    }
                 else if(_planNo == 841){
                     // Plan 841 accepts term 16 up to age 50, 20 up to 45 and 24 up to 41.
                     if(((Integer.parseInt(_term)==16 && _ageAct<=50)||(Integer.parseInt(_term)==20 && _ageAct<=45)||
                             (Integer.parseInt(_term)==24 && _ageAct<=41))) {flag = false;}else{flag=true;}
                 }
                else if(Integer.parseInt(_term) >= _termMin &&  Integer.parseInt(_term) <= _newMaxTerm) {flag = false;}else{flag=true;}
                return flag;
            }

			// Returns true when the amount is out of range. Plans 147 and 148 check the NCO or
			// premium value rather than the sum assured. Unit-linked plans use the limits from
			// UlipSAValid, or for 835 ten times the annual premium. Plan 904 checks 1000 to 4000.
			// The rest use samin to samax, where a samax of 0 has already become 99999999.
			private boolean validateSumAssured() {
                boolean flag=true;
                if(_planNo == 147 || _planNo == 148) {
                    if (Long.parseLong(_ncoPremium) >= Integer.parseInt(_saMin)
                            && Long.parseLong(_ncoPremium) <= Long.parseLong(_saMax)) {
                        flag = false;
                    }
                } else if (_planNo == 187 ||  _planNo == 193 || _planNo == 802 || _planNo == 835 || _planNo == 805 || _planNo == 806 ||_planNo == 811){
                    if (Long.parseLong(_sumAssured) >= Integer.parseInt(_ulipMinSA) && Long.parseLong(_sumAssured) <= Long.parseLong(_ulipMaxSA)) {
                        flag = false;
                    }
                } else if(_planNo == 904){
					if(Long.parseLong(_sumAssured) >=1000 && Long.parseLong(_sumAssured) <=4000)
						flag = false;
				} else if(_planNo == 828){
					// Plan 828 overwrites _saMin and _saMax with its purchase price limits, the
					// same range its label shows.
					_saMin="63960";	_saMax = "666665";
					if(Long.parseLong(_sumAssured) >= Integer.parseInt(_saMin) &&Long.parseLong(_sumAssured) <= Long.parseLong(_saMax)) {
						flag = false;
					}
				} else {
                    if(Long.parseLong(_sumAssured) >= Integer.parseInt(_saMin) &&Long.parseLong(_sumAssured) <= Long.parseLong(_saMax)) {
                        flag = false;
                    }
                }
                return flag;
            }

            // Checks the visible inputs in a fixed order and stops at the first failure with an
            // alert, setting hidden inputs to "0". The order matters, because the rider checks
            // compare against _sumAssured as the earlier steps left it. Any exception, such as a
            // non-numeric value, shows Error 2 and returns false.
            private boolean validation() {
				try{
					boolean flag=true;

					// A visible bonus input must not be empty; its value is parsed only when the
					// extras are built.
					if (_editBonus.isShown()) {
						if (_editBonus.getText().toString().equals("")) {
							objFunctions.showMessage("Alert", "Please Enter Bonus");
							flag = false;
							return flag;
						}
					}

					// A visible sum assured must be present, in range and a multiple of sa_multi.
					// When it is hidden, plan 165 uses _mlyPrem, the monthly premium times 250,
					// and every other plan uses 0.
					if(_editSumAssured.getVisibility() == View.VISIBLE){
                        String msg = (_planNo == 904) ? "Enter Valid HCB Amount" : "Enter Valid Sum Assured";
						if(_sumAssured.length()==0 || validateSumAssured() ||
								validateDifferance(_sumAssured, Integer.parseInt(_saMulti))) {
							objFunctions.showMessage("Alert",msg);
							return false;
						}
					}else{
						_sumAssured = (_planNo==165 ? _mlyPrem :"0");
					}
					// Plan 816 sets a lowest sum assured per term: 70000 for 15, 50000 for 12 and
					// 35000 for 9. It also requires a loyalty value.
					if(_planNo==816){
						if((Integer.parseInt(_term) == 15) && (Long.parseLong(_sumAssured)<70000))
							{objFunctions.showMessage("Alert", "Please Enter S.A.=70000");return false;}
						else if((Integer.parseInt(_term) == 12) && (Long.parseLong(_sumAssured)<50000))
							{objFunctions.showMessage("Alert", "Please Enter S.A.=50000");return false;}
						else if((Integer.parseInt(_term) == 9) && (Long.parseLong(_sumAssured)<35000))
							{objFunctions.showMessage("Alert", "Please Enter S.A.=35000");return false;}
						else if(_editLoyalty.getText().toString().equals("")){objFunctions.showMessage("Alert", "Please Enter Loyalty");return false;}
					}

					if (_editTermMonth.getVisibility()==View.VISIBLE)
					{
                        // Plans 812 and 818 check the pension term range from setTerm, and 830,
                        // 836 and 841 check only their term tables. Other plans must also give a
                        // multiple of _diff, so with step 5 a term of 17 fails.
                        if(_planNo == 812 || _planNo == 818){
							int term = Integer.parseInt(_editTermMonth.getText().toString());
							if(term < pensionMinTerm || term > pensionMaxTerm) {
                                objFunctions.showMessage("Alert","Enter Valid Term");
                                return false;
                            }
                        }else if(_planNo == 830 ||_planNo == 836 || _planNo == 841){
                            if(_term.length() == 0 || validateTerm() ){
                                objFunctions.showMessage("Alert", "Enter Valid Term");
                                return false;
                            }
                        }else{
                            if (_term.length() == 0 || validateTerm() || validateDifferance(_term,_diff)) {
                                objFunctions.showMessage("Alert", "Enter Valid Term");							return false;
                            }
                        }
					}

					// _matage is set only by the Next branches for 102, 41, 50, 184 and 185, the
					// plans whose maturity age input can be visible.
					if(_editMatAge.getVisibility() == View.VISIBLE){
						if ((_matage.length() == 0 || validateMatAge())) {
							objFunctions.showMessage("Alert", "Enter Valid Mat. Age");							return false;
						}
					}
					if(_editPPT.getVisibility() == View.VISIBLE){
						boolean flag2=false;

						// Plans with fixed P.P.T. lists skip the step check that the others need.
						if(_planNo!=178 && _planNo!=168 && _planNo!=184 && _planNo!=185 && _planNo!=162 && _planNo!=48 && _planNo!=830 && _planNo!=836 && _planNo!=841){
							flag2=validateDifferance(_ppt,_diff);
						}

						if (_ppt.length() == 0 || validatePPT() ||
								flag2	) {
							objFunctions.showMessage("Alert", "Enter Valid P.P.T.");							return false;
						}else
						{
							_ppt = "0";
						}
					}

					if (_editNCOPremium.getVisibility() == View.VISIBLE)
					{
						// Plan 189 requires an NCO, and ages above 85 must pick pension option 6
						// (index 5). An NCO below _MinNCO resets the input to 100000 and fails.
						if(_planNo == 189){
							if (_editNCOPremium.length() == 0){objFunctions.showMessage("Alert", "Enter Valid NCO");							return false;}
							int tempAge = 0;
							try{tempAge = Integer.parseInt(_age);}catch(Exception e){}
							if(tempAge>85 && _pensionOption!=6){objFunctions.showMessage("Alert", "Select F Options For Greaterthan 85 Age.");							return false;}
							_ncoPremium = _editNCOPremium.getText().toString();
							if (Integer.parseInt(_ncoPremium) < _MinNCO){ _editNCOPremium.setText("" + _MinNCO);objFunctions.showMessage("Alert", "Enter Minimum NCO Is "+_MinNCO);return false;}
						}
						else if (_planNo == 165 || _planNo == 812 || _planNo == 818){
							// Plans 165, 812 and 818 treat the value as a monthly premium and set
							// the sum assured to 250 times it, so 500 gives 125000, before
							// checking the minimum. An empty input has already become "0", which
							// fails that minimum.
							_mlyPrem = String.valueOf(Long.parseLong(_ncoPremium) * 250);
							_sumAssured =_mlyPrem;
							if(_editNCOPremium.length() == 0 || Double.parseDouble(_ncoPremium)<Double.parseDouble(_minMlyPrem165)){
								objFunctions.showMessage("Alert", "Min. Monthly Premium is " + _minMlyPrem165);
								return false;
							}
						}
						else if (_planNo == 808) {
							// Plan 808 needs a premium of at least 30000.
							if(Long.parseLong(_ncoPremium) < 30000)
							{
								objFunctions.showMessage("Alert", "Min. Premium is Rs. " + 30000);
								return false;
							}
						}
						 else {
							// The remaining NCO plans follow the spinner. At position 0 the value
							// must be at least 50000. At position 1 it goes through
							// validateSumAssured, which for 147 and 148 checks _ncoPremium, and
							// through the sa_multi step.
							if(_spnrNCOPremium.getSelectedItemPosition() ==0){
								if(_editNCOPremium.length() == 0 || Double.parseDouble(_ncoPremium)<50000){
									objFunctions.showMessage("Alert", "Enter Valid NCO"); return false;
								}
							}else{
								if (_editNCOPremium.length() == 0 || validateSumAssured() || validateDifferance(_ncoPremium,Integer.parseInt(_saMulti))) {
									objFunctions.showMessage("Alert", "Enter Valid Premium"); return false;
								}
							}
						}
					}
					if (_editProposalAge.getVisibility() == View.VISIBLE){
						// Plans 136 and 114 require a dependent age. Other plans require a
						// non-zero proposal age only when PWB is Yes or a term rider amount is
						// typed, and send 0 otherwise.
						if(_planNo==136 || _planNo==114)
						{
							if (_editProposalAge.length() == 0) {
								objFunctions.showMessage("Alert", "Enter Valid Hendicap Dependent Age");								return false;
							}
						}
						else {
							if ((_rbYes.isChecked()) || _editTermRider.getText().toString().length()>0) {
								if (_propAge.length() == 0
										|| _propAge.matches("0")) {
									objFunctions.showMessage("Alert", "Enter Valid Proposal Age");
									return false;
								}
							} else {
								_propAge = "0";
							}
						}
					}
					else{
						_propAge = "0";
					}
					if (_editDABSA.getVisibility() == View.VISIBLE) {
						if (_dabSA.equals(""))
						{
							_dabSA = "0";
						}

						// Plan 89 allows DAB up to 10000000 and up to twice the sum assured, so a
						// sum assured of 300000 allows 600000.
						if (_planNo == 89){
							if(Double.parseDouble(_dabSA) > 10000000)
							{
								objFunctions.showMessage("Alert","Maximum DAB SA for Plan 89 is : 1,00,00,000");
								return false;
							}
							if(Double.parseDouble(_dabSA) > Long.parseLong(_sumAssured) * 2) {
								objFunctions.showMessage("Alert","Maximum DAB SA is : "+ Long.parseLong(_sumAssured) * 2);
								flag = false;
								return false;
                            }
                        }
                        else if (_planNo==904){
                            // Plan 904 allows DAB up to 100 times the HCB amount and only together
                            // with a term rider amount.
                            int tmpTRSA = 0;
							if (! _trSA.equals(""))	tmpTRSA= Integer.parseInt(_trSA);
                            if(Integer.parseInt(_dabSA) > Integer.parseInt(_sumAssured) * 100) {
                                objFunctions.showMessage("Alert","Maximum DAB Allowed "+ Integer.parseInt(_sumAssured) * 100);
                                flag = false;
                                return false;
                            }
                            else if(tmpTRSA==0 && Integer.parseInt(_dabSA) > 0) {
                                objFunctions.showMessage("Alert","DAB SA Allowed when you taken TR SA");
                                flag = false;
                                return false;
                            }
                        }
						else
						{
							// For all other plans a non-zero DAB must be at least 50000, and is
							// then capped by its plan group and by the sum assured.
							if((Double.parseDouble(_dabSA) < 50000) && (Double.parseDouble(_dabSA) != 0))
							{
								objFunctions.showMessage("Alert","Minimum DAB is : 5,0000");
								flag = false;
								return false;
							}

							// Plan 149 caps DAB at 500000 and at the sum assured.
							if(_planNo == 149 ){
								if(Double.parseDouble(_dabSA) > 500000)
								{
									objFunctions.showMessage("Alert","Maximum DAB SA for Plan 149 is : 5,00,000");
									return false;
								}
								if(Double.parseDouble(_dabSA) > Long.parseLong(_sumAssured)) {
									objFunctions.showMessage("Alert","Maximum DAB SA is : "+ Long.parseLong(_sumAssured));
									flag = false;
									return false;
								}
							}
							else if(_planNo == 830 || _planNo == 836 || _planNo == 838 || _planNo == 833 || _planNo == 814 ||
										_planNo == 815 || _planNo == 820 ||_planNo == 821 || _planNo == 827 ||_planNo == 904 ||_planNo == 841 ){
								// This group caps DAB at _maxDABSA830 and at the sum assured.
								if(Double.parseDouble(_dabSA) > _maxDABSA830)
								{
									objFunctions.showMessage("Alert","Maximum DAB SA for Plan is : "+ _maxDABSA830);
									return false;
								}
								if(Double.parseDouble(_dabSA) > Long.parseLong(_sumAssured)) {
									objFunctions.showMessage("Alert","Maximum DAB SA is lower then SA: "+ Long.parseLong(_sumAssured));
									flag = false;
									return false;
								}
							}
							else
							{
								// The remaining plans cap DAB at _maxDABSA and at the sum assured.
								if(Double.parseDouble(_dabSA) > _maxDABSA)
								{
									objFunctions.showMessage("Alert","Maximum DAB SA is : "+ _maxDABSA);
									return false;
								}
								if(Double.parseDouble(_dabSA) > Double.parseDouble(_sumAssured)) {
									objFunctions.showMessage("Alert","Maximum DAB SA is lower then SA : "+ _sumAssured);
									flag = false;
									return false;
								}
							}
						}
					}
					else {
						_dabSA = "0";
					}
					if (_editTermRider.getVisibility() == View.VISIBLE)
					{
						if (_trSA.equals(""))_trSA = "0";

						// Plan 159 allows a term rider up to 20% of the sum assured, so 500000
						// allows 100000.
						if (_planNo == 159) {
							if (Double.parseDouble(_trSA) > Double.parseDouble(_sumAssured) * 20/100)
							{
								objFunctions.showMessage("Alert", "Maximum TR SA is : " + (long)(Double.parseDouble(_sumAssured) * 20/100));
								flag = false;
								return false;
							}
						}
						else if (_planNo == 904){
                            // Plan 904 allows a term rider up to 100 times the HCB amount.
                            if(Integer.parseInt(_trSA) > Integer.parseInt(_sumAssured) * 100) {
                                objFunctions.showMessage("Alert","Maximum TR SA Allowed "+ Integer.parseInt(_sumAssured) * 100);
                                flag = false;
                                return false;
                            }
                        }
						else {
							// Other plans need a non-zero term rider of at least 100000. It may
							// not exceed the sum assured, or the NCO value for 147 and 148, and
							// for all but those two it may not exceed _maxTRSA.
							if ((Double.parseDouble(_trSA) <100000) && (Double.parseDouble(_trSA) != 0))
							{
								objFunctions.showMessage("Alert","Minimum TR SA is : 1,00,000");
								flag = false;
								return false;
							}

							if(_planNo != 147 && _planNo != 148){
								if(Double.parseDouble(_trSA) > Double.parseDouble(_sumAssured)) {
									objFunctions.showMessage("Alert","Maximum TR SA is : "+ _sumAssured);
									flag = false;
									return false;
								}
							}

							if(_planNo == 147 || _planNo == 148){
								if(Double.parseDouble(_trSA) > Double.parseDouble(_ncoPremium)) {
									objFunctions.showMessage("Alert","Maximum TR SA is : "+ _ncoPremium);
									flag = false;
									return false;
								}
							}
							else if(Double.parseDouble(_trSA) > _maxTRSA) {
								objFunctions.showMessage("Alert","Maximum TR SA is : "+ _maxTRSA);
								flag = false;
								return false;
							}
						}
					}
					else {
						_trSA= "0";
					}
					if (_editCIRSA.getVisibility() == View.VISIBLE) {
						if (_cirSA.equals(""))	_cirSA = "0";
						// CIR may not exceed the sum assured or _maxCIRSA, and a non-zero value
						// must be at least 50000. Outside the child plans, PWB Yes requires a
						// positive CIR.
						if (Double.parseDouble(_cirSA) > Double.parseDouble(_sumAssured)){
							objFunctions.showMessage("Alert","Maximum CIR SA is : "+ _sumAssured);
							flag = false;
							return false;
						}
						if ((Double.parseDouble(_cirSA) <50000) && (Double.parseDouble(_cirSA) != 0))
						{
							objFunctions.showMessage("Alert","Minimum CIR SA : 50,000");
							flag = false;
							return false;
						}
						if (Double.parseDouble(_cirSA) > _maxCIRSA) {
							objFunctions.showMessage("Alert","Maximum CIR SA is : "+ _maxCIRSA);
							flag = false;
							return false;
						}
						if(!_isChildPlan){
							if(_rbYes.isChecked()){
								if(Integer.parseInt(_cirSA)<=0){
									objFunctions.showMessage("Alert", "Enter CIR SA");
									flag = false;
									return false;
								}
							}
						}
					}
					else {
						_cirSA = "0";
					}

					if(_editGuarenteedMat.getVisibility() == View.VISIBLE){
						if (_guarenteedMat.equals("")) _guarenteedMat = "0";
						// Guaranteed maturity must pass objFunctions.Between with 3 and 6. The
						// accepted value is copied into _loyalty, so it travels under the Loyalty
						// extra.
						if(!objFunctions.Between(Double.parseDouble(_guarenteedMat), 3, 6)){
							objFunctions.showMessage("Alert","Enter Valid Guarenteed Mat");
							flag = false;
							return false;
						}
						_loyalty = _guarenteedMat;
					}else{
						_guarenteedMat="0";
					}

					if (_editCDBRider.getVisibility() == View.VISIBLE) {
						if (_cdbRider.equals("")) _cdbRider = "0";
						// CDB may not exceed the sum assured, and a non-zero value must be at
						// least 5000.
						if (Double.parseDouble(_cdbRider) > Double.parseDouble(_sumAssured)) {
							objFunctions.showMessage("Alert","Maximum CDB SA is : "+ _sumAssured);
							flag = false;
							return false;
						}
						if ((Double.parseDouble(_cdbRider) < 5000) && (Double.parseDouble(_cdbRider) != 0)) {
							objFunctions.showMessage("Alert","Minimum CDB SA : 5,000");
							flag = false;
							return false;
						}
					}
					else {
						_cdbRider = "0";
					}
                if(_planNo == 904)
                {
                    // Plan 904 ties life covered to age: below 18 only Child (index 2) is
                    // accepted, and above 18 Child is refused, so age 18 passes either way.
                    if( Integer.parseInt(_age) <18  && _spnrLifeCovered.getSelectedItemPosition() !=2 )
                    {
                        objFunctions.showMessage("Alert","Enter valid age or Select Child");
                        return false;
                    }
                    else if(Integer.parseInt(_age) >18  && _spnrLifeCovered.getSelectedItemPosition() ==2)
                    {
                        objFunctions.showMessage("Alert","Child Age not Valid");
                        return false;
                    }
                }
					return true;
				}
				catch(Exception e){
					// Any parse or lookup failure during the checks lands here and counts as
					// invalid.
					objFunctions.showMessage("Error 2", e.toString()

					+ " - " + e.getMessage());
					}
				return false;
	}
		});

		// Runs whenever No is checked or unchecked. When No becomes unchecked, the age is 18 or
		// less and the plan is a child plan, the proposal age input appears; otherwise it is
		// hidden.
		_rbNo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(!_rbNo.isChecked() && Integer.parseInt(_age) <= 18) {
				if(_isChildPlan){
					_txtProposalAge.setVisibility(View.VISIBLE);
					_editProposalAge.setVisibility(View.VISIBLE);
				}
			}
			else {
				_txtProposalAge.setVisibility(View.GONE);
				_editProposalAge.setVisibility(View.GONE);
			}
			}
		});

		// On any focus change, a non-empty sum assured pre-fills DAB per plan. Plan 89 uses twice
		// the sum assured, capped at 10000000 (3000000 gives 6000000). Plan 149 copies the sum
		// assured but puts 500000 once twice the sum assured exceeds 500000, so 200000 stays and
		// 300000 becomes 500000. The 830 group caps at _maxDABSA830, 904 leaves DAB alone, and the
		// rest copy the sum assured up to 5000000.
		_editSumAssured.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if(!_editSumAssured.getText().toString().equals(""))
				{
					long tempDABSA = Long.parseLong(_editSumAssured.getText().toString()) * 2;
					if(_planNo == 89){
						if (tempDABSA > 10000000) {
							_editDABSA.setText("10000000");
						} else {
							_editDABSA.setText("" + Long.parseLong(_editSumAssured.getText().toString()) * 2);
						}
					}
					else if(_planNo == 149){
						if (tempDABSA > 500000) {
							_editDABSA.setText("500000");
						} else {
							_editDABSA.setText(_editSumAssured.getText().toString());
						}
					}
					else if(_planNo == 830 ||_planNo == 836 || _planNo == 838 || _planNo == 833 || _planNo == 814 ||
							_planNo == 815 || _planNo == 820 ||_planNo == 821 || _planNo == 827){
						if (tempDABSA > _maxDABSA830) {
							_editDABSA.setText("" + _maxDABSA830);
						} else {
							_editDABSA.setText(_editSumAssured.getText().toString());
						}
					}
					else if(_planNo == 904){

					}
					else {
						if (Long.parseLong(_editSumAssured.getText().toString()) > 5000000) {
							_editDABSA.setText("5000000");
						} else {
							_editDABSA.setText(_editSumAssured.getText().toString());
						}
					}
					// Loyalty defaults: 175 gets 110, while 816 and 841 take theirs from the typed
					// term, and an unmatched term gives 0.
					if(!_isLoyalty.equals("0") && _planNo == 175)
					{
						_editLoyalty.setText("110");
					}
                   if(!_isLoyalty.equals("0") && _planNo == 816)
                    {
                        if(_editTermMonth.getText().toString().equals("9")){_editLoyalty.setText("100");}
                        else if(_editTermMonth.getText().toString().equals("12")){_editLoyalty.setText("150");}
                        else if(_editTermMonth.getText().toString().equals("15")){_editLoyalty.setText("210");}
						else{_editLoyalty.setText("0");}
                    }
					if(!_isLoyalty.equals("0") && _planNo == 841)
					{
						if(_editTermMonth.getText().toString().equals("16")){_editLoyalty.setText("140");}
						else if(_editTermMonth.getText().toString().equals("20")){_editLoyalty.setText("175");}
						else if(_editTermMonth.getText().toString().equals("24")){_editLoyalty.setText("230");}
						else{_editLoyalty.setText("0");}
					}
				}
			}});


		// Keeps loyalty in step with the term while typing, without the isloyalty check the focus
		// listeners apply. For 816 an unmatched term leaves loyalty as it was; for 841 it sets 0.
		_editTermMonth.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(_planNo==816)
				{if(_editTermMonth.getText().toString().equals("9")){_editLoyalty.setText("100");}
				 if(_editTermMonth.getText().toString().equals("12")){_editLoyalty.setText("150");}
				 if(_editTermMonth.getText().toString().equals("15")){_editLoyalty.setText("210");}
				}
				if(_planNo==841)
				{if(_editTermMonth.getText().toString().equals("16")){_editLoyalty.setText("140");}
					else if(_editTermMonth.getText().toString().equals("20")){_editLoyalty.setText("175");}
					else if(_editTermMonth.getText().toString().equals("24")){_editLoyalty.setText("230");}
					else{_editLoyalty.setText("0");}
				}
			}
		});
		// Fills the bonus rate when the bonus input gains focus. The lookup term comes from
		// whichever of maturity age, term or P.P.T. is showing, or from the plan's default terms
		// when none is. Each lookup copies column 6 of the first bonus row; when no row matches,
		// the input is left unchanged.
		_editBonus.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            Cursor _cur2, _cur3, _cur4, _cur5;
            int _count2, _count3, _count4, _count5; String _pl_no;
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                focusLoopMatAge = 0;    focusLoopMatAgeEmpty = 0;     focusLoopTermEmpty = 0;     focusLoopTerm = 0;
                focusLoopPptEmpty = 0;	focusLoopPpt = 0;   focusLoopDefaultCount = 0;

                // if matage and term is available
                if (_editTermMonth.getVisibility() == View.GONE && _txtTermMonth.getVisibility() == View.GONE && _txtMatAge.getVisibility() == View.VISIBLE) {
                    if (_editMatAge.getText().toString().equals("")) {
                        while (focusLoopMatAgeEmpty <= 0 && hasFocus) {
                            objFunctions.showMessage("Alert", "Please Enter Mat. Age");
                            focusLoopMatAgeEmpty = focusLoopMatAgeEmpty + 1;
                        }
                        // requestFocus makes the bonus input lose focus, which calls this listener
                        // again with hasFocus false. The while guards need hasFocus, so that
                        // second call shows no alert.
                        _editMatAge.requestFocus();
                        focusLoopMatAgeEmpty = focusLoopMatAgeEmpty + 1;
                    } else {
                        while (focusLoopMatAge <= 0 && hasFocus) {
                            // get matage value
                            int matage = Integer.valueOf(_editMatAge.getText().toString());
                            // get age
                            int age = Integer.valueOf(_age);
                            // difference between maturity age and age
                            int ans = (matage - age);
                            ans = Math.abs(ans);
                            //getPlanNo
                            _pl_no = String.valueOf(_planNo);
                            // The database is opened for each lookup and closed in finally, even
                            // when the query or a column read fails.
                            try {
                                // open data base
                                objDataBase.open();
                                // get cursor to get data regarding planNo and term
                                _cur2 = objDataBase.getBonusFactor("bonus", _pl_no, ans);
                                // get count of cursor to check data is available for bonus calculation with given planNo and term
                                _count2 = _cur2.getCount();
                                // checking data is exist or not
                                if (_count2 != 0) {
                                    // move cursor at start
                                    _cur2.moveToFirst();
                                    // Declare array of cursor size
                                    String column[] = new String[_cur2.getColumnCount()];
                                    // Loop to get cursor data
                                    for (int i = 0; i < column.length; i++)
                                    {
                                        column[i] = _cur2.getString(i);
                                    }
                                    // Column 6 of the first row holds the rate that is copied into
                                    // the bonus input.
                                    String xBRate = column[6].trim();
									_editBonus.setText(xBRate);
                                }
                            } catch (Exception Err) {
                                objFunctions.showMessage("Error 3", Err.getMessage() + " - " + String.valueOf(Err));
                            } finally {
                                objDataBase.close(); // close database
                            }
                            focusLoopMatAge = focusLoopMatAge + 1;
                        }
                        focusLoopMatAge = focusLoopMatAge + 1;
                    }
                }
                // if only term is available
                if (_editMatAge.getVisibility() == View.GONE && _txtMatAge.getVisibility() == View.GONE && _txtTermMonth.getVisibility() == View.VISIBLE) {
                    if (_editTermMonth.getText().toString().equals("")) {
                        while (focusLoopTermEmpty <= 0 && hasFocus) {
                            objFunctions.showMessage("Alert", "Please Enter Term");
                            focusLoopTermEmpty = focusLoopTermEmpty + 1;
                        }
                        _editTermMonth.requestFocus();
                        focusLoopTermEmpty = focusLoopTermEmpty + 1;
                    } else {
                        while (focusLoopTerm <= 0 && hasFocus) {
                            // get Term value
                            int term = Integer.valueOf(_editTermMonth.getText().toString());
                            //getPlanNo
                            _pl_no = String.valueOf(_planNo);
                            try {
                                // open data base
                                objDataBase.open();
                                // get cursor to get data regarding planNo and term
                                _cur3 = objDataBase.getBonusFactor("bonus", _pl_no, term);
                                // get count of cursor to check data is available for bonus calculation with given planNo and term
                                _count3 = _cur3.getCount();
                                // checking data is exist or not
                                if (_count3 != 0) {
                                    // move cursor at start
                                    _cur3.moveToFirst();
                                    // Declare array of cursor size
                                    String column[] = new String[_cur3.getColumnCount()];
                                    // Loop to get cursor data
                                    for (int i = 0; i < column.length; i++)
                                    {
                                        column[i] = _cur3.getString(i);
                                    }
                                    String xBRate = column[6].trim();
									_editBonus.setText(xBRate);
                                }
                            } catch (Exception Err) {
                                objFunctions.showMessage("Error 4", Err.getMessage() + " - " + String.valueOf(Err));
                            } finally {
                                objDataBase.close(); // close database
                            }
                            focusLoopTerm = focusLoopTerm + 1;
                        }
                        focusLoopTerm = focusLoopTerm + 1;
                    }
                }
                // if only ppt is available
                if (_editMatAge.getVisibility() == View.GONE && _txtTermMonth.getVisibility() == View.GONE && _txtPPT.getVisibility() == View.VISIBLE) {
                    if (_editPPT.getText().toString().equals("") ) {
                        while (focusLoopPptEmpty <= 0 && hasFocus)
                        {
                            objFunctions.showMessage("Alert", "Please Enter Term");
                            focusLoopPptEmpty = focusLoopPptEmpty + 1;
                        }
                        _editPPT.requestFocus();
                        focusLoopPptEmpty = focusLoopPptEmpty + 1;
                    } else {
                        while (focusLoopPpt <= 0 && hasFocus) {
                            //getPlanNo
                            _pl_no = String.valueOf(_planNo);
                            // get PPT value
                            int term = Integer.valueOf(_editPPT.getText().toString());
                            try {
                                // open data base
                                objDataBase.open();
                                // get cursor to get data regarding planNo and term
                                _cur4 = objDataBase.getBonusFactor("bonus", _pl_no, term);
                                // get count of cursor to check data is available for bonus calculation with given planNo and term
                                _count4 = _cur4.getCount();
                                // checking data is exist or not
                                if (_count4 != 0) {
                                    // move cursor at start
                                    _cur4.moveToFirst();
                                    // Declare array of cursor size
                                    String column[] = new String[_cur4.getColumnCount()];
                                    // Loop to get cursor data
                                    for (int i = 0; i < column.length; i++)
                                    {
                                        column[i] = _cur4.getString(i);
                                    }
									String xBRate = column[6].trim();
									_editBonus.setText(xBRate);
                                }
                            } catch (Exception Err) {
                                objFunctions.showMessage("Error 5", Err.getMessage() + " - " + String.valueOf(Err));
                            } finally {
                                objDataBase.close(); // close database
                            }
                            focusLoopPpt = focusLoopPpt + 1;
                        }
                        focusLoopPpt = focusLoopPpt + 1;
                    }
                }
                // if none of the option is available
                if (_editMatAge.getVisibility() == View.GONE && _txtTermMonth.getVisibility() == View.GONE && _txtPPT.getVisibility() == View.GONE)
                {
                    // Run when default mode is available
                    while (focusLoopDefaultCount <= 0 && hasFocus)
                    {
                        if (_mTerm.equals("0") && _pTerm.equals("0")) {
                            _pTerm = _mTerm = "100";
                        }
                        String xMTerm = _mTerm;
                        String xPTerm = _pTerm;
                        _pl_no = String.valueOf(_planNo);
                        switch (_planNo) {
                            case 2:
                                // Plan 2 uses 81 minus age while age plus 40 is below 80, and 41
                                // otherwise: age 30 gives 51, age 45 gives 41.
                                if (Integer.parseInt(_age) + 40 < 80) {
                                    xMTerm = "" + (81 - Integer.parseInt(_age));
                                } else {
                                    xMTerm = "41";
                                }
                                break;
                            // Plan 8 looks up 80 minus age.
                            case 8: {
                                int diff = 80 - Integer.parseInt(_age);
                                if (diff < 40 && _planNo == 5) diff = 40;
                                xPTerm = String.valueOf(diff);

                                if (diff > 40 && _planNo == 5) { xPTerm = String.valueOf(40); }
                                xMTerm = "" + (80 - Integer.parseInt(_age));
                                break;
                            }
                            // Plan 834 looks up the years left to age 25.
                            case 834:
                                String matAge = String.valueOf(25);
                                int diff = Integer.parseInt(matAge) - Integer.parseInt(_age);
                                xMTerm = String.valueOf(diff);
                                break;
                        }
                        try {
                            objDataBase.open();
                            // _mTerm holds whatever was last assigned: the row's po_term after
                            // onCreate, or the value from the last Next click. A non-numeric value
                            // makes valueOf throw, which shows Error 6.
                            int term = Integer.valueOf(xMTerm);
                            _cur5 = objDataBase.getBonusFactor("bonus", _pl_no, term);
                            _count5 = _cur5.getCount();
                            if (_count5 != 0) {
                                _cur5.moveToFirst();
                                String column[] = new String[_cur5.getColumnCount()];
                                for (int i = 0; i < column.length; i++) {
                                    column[i] = _cur5.getString(i);
                                }
                                String xBRate = column[6].trim();
								_editBonus.setText(xBRate);
                            }
                        } catch (Exception Err) {
                            objFunctions.showMessage("Error 6", Err.getMessage() + " - " + String.valueOf(Err));
                        } finally {
                            objDataBase.close(); // close database
                        }
                        focusLoopDefaultCount = focusLoopDefaultCount + 1;
                    }
                    focusLoopDefaultCount = focusLoopDefaultCount + 1;
                }
            }
        });
		// Term focus listener, run on both gaining and losing focus. It refreshes P.P.T. hints,
		// fills P.P.T. or loyalty from the term, and for 168 and 178 alerts on an out-of-range
		// term once, until an editor action clears flag.
		_editTermMonth.setOnFocusChangeListener(new View.OnFocusChangeListener() {

		@SuppressLint("NewApi")
		@Override
		public void onFocusChange(View view, boolean hasFocus) {
            // Plan 168 lists the P.P.T. choices 1, term minus 3 and term for terms of 10 or more,
            // so term 15 shows 1, 12, 15; shorter terms show only 1.
            if(_planNo==168){
                if(!_editTermMonth.getText().toString().equals("") && flag == false){
                    int term = Integer.parseInt((_editTermMonth.getText().toString()));
                    if( term < _termMin || term > _newMaxTerm ) {
                        objFunctions.showMessage("Alert","Enter Valid Term");
                        _txtPPT.setText("P.P.T. : 1");
                        flag = true;
                    }else{
                        if(term <10){
                            _txtPPT.setText("P.P.T. : 1");
                        }else{
                            _txtPPT.setText("P.P.T. : 1, "+(term-3)+", "+ term );
                        }
                    }
                }else{
                    if(!_editTermMonth.getText().toString().equals("")){
                        int term = Integer.parseInt((_editTermMonth.getText().toString()));
                        if(term <10){
                            _txtPPT.setText("P.P.T. : 1");
                        }else{
                            _txtPPT.setText("P.P.T. : 1, "+(term-3)+", "+ term );
                        }
                    }
                }
            }

				// Plans 836 and 841 fill the P.P.T. from the same term table validatePPT checks;
				// an unmatched term gives 0.
				if(_planNo==836){ if(!_editTermMonth.getText().toString().isEmpty())
				{
					if(_editTermMonth.getText().toString().equals("16"))
					{_editPPT.setText("10");}

					else if(_editTermMonth.getText().toString().equals("21"))
					{_editPPT.setText("15");}

                    else if(_editTermMonth.getText().toString().equals("25"))
                    {_editPPT.setText("16");}
					else{_editPPT.setText("0");}
				}
                }

            if(_planNo==841){ if(!_editTermMonth.getText().toString().isEmpty())
            {
                if(_editTermMonth.getText().toString().equals("16"))
                {_editPPT.setText("10");}

                else if(_editTermMonth.getText().toString().equals("20"))
                {_editPPT.setText("12");}

                else if(_editTermMonth.getText().toString().equals("24"))
                {_editPPT.setText("15");}

                else{_editPPT.setText("0");}
            }
            }

            // Plan 171 sets loyalty to 70 for term 5 and to 100 from term 10, only while no term
            // alert is pending; other terms leave it unchanged.
            if(_planNo == 171 && !_editTermMonth.getText().toString().equals("") && flag == false) {
                int term = Integer.parseInt((_editTermMonth.getText().toString()));
                if(term == 5){
                    _editLoyalty.setText("70");}
                else if(term >= 10) {
                    _editLoyalty.setText("100");}
                    }

            // Plan 178 shows the P.P.T. choices 1, 6 and the term.
            if(_planNo == 178){
                if(!_editTermMonth.getText().toString().equals("") && flag == false){
                    int term = Integer.parseInt((_editTermMonth.getText().toString()));
                    if( term < _termMin || term > _newMaxTerm ) {
                        objFunctions.showMessage("Alert","Enter Valid Term");
                        _txtPPT.setText("P.P.T. : 1");
                        flag = true;
                    }else{
                        _txtPPT.setText("P.P.T. : 1, 6, "+ term );
                    }
                }else{
                    if(!_editTermMonth.getText().toString().equals("")){
                        int term = Integer.parseInt((_editTermMonth.getText().toString()));
                        _txtPPT.setText("P.P.T. : 1, 6, "+ term );
                    }
                }
            }
            // Plan 48 hints match validatePPT: only 1 outside 11 to 25, and the listed sets for
            // 15, 20 and 25. Other terms in range keep the previous hint.
            if(_planNo == 48){
                if(!_editTermMonth.getText().toString().equals("")){
                    int term = Integer.parseInt((_editTermMonth.getText().toString()));
                    if(term > 10 && term <=25){
                        if(term == 15){ _txtPPT.setText("P.P.T. : 1, 5, 10");
                        }
                        else if(term == 20){_txtPPT.setText("P.P.T. : 1, 5, 10, 15");
                        }
                        else if(term == 25){ _txtPPT.setText("P.P.T. : 1, 5, 10, 15, 20");
                         }
                    }else{ _txtPPT.setText("P.P.T. : 1");  }
                    }
            }
            // Plan 162 shows the same per-term lists that validatePPT accepts.
            if(_planNo == 162){
                if(!_editTermMonth.getText().toString().equals("")){
                    int term = Integer.parseInt((_editTermMonth.getText().toString()));
                    if(term == 5){ _txtPPT.setText("P.P.T. : 1, 2, 3");
                    }else if(term == 10){_txtPPT.setText("P.P.T. : 1, 2, 3, 4, 6");
                    }else if(term == 15){ _txtPPT.setText("P.P.T. : 1, 2, 3, 4, 6, 8, 10");
                    }else if(term == 20){ _txtPPT.setText("P.P.T. : 1, 2, 3, 4, 6, 8, 10, 12");
                    }else if(term == 25){  _txtPPT.setText("P.P.T. : 1, 2, 3, 4, 6, 8, 10, 12, 16");
                    }
                    }
            }
            if((_planNo == 147 || _planNo == 148)){
                if(!_editTermMonth.getText().toString().equals("")){
                    int term = Integer.parseInt((_editTermMonth.getText().toString()));
                    _txtPPT.setText("P.P.T. : 1, "+term );
                }
            }

            // Plan 807 reads loyrate from pl807loy for the typed term through objDBClass.getValue.
            // A failure is only printed, and loyalty stays unchanged.
            if(_planNo == 807){
                if(!_editTermMonth.getText().toString().equals("")){
                    int term = Integer.parseInt((_editTermMonth.getText().toString()));
                    String cQuery = "select * from pl807loy where Plno='" + _planNo
                            + "' AND (term1 >= '" + (term) + "' AND term2 <= '"
                            + (term) + "')AND (dura1 >= '" + (term) + "' AND dura2 <= '"
                            + (term) + "')";
                    try {
                        objDBClass.open();
                        String cLoyRate = objDBClass.getValue(cQuery,"loyrate");
                        _editLoyalty.setText(cLoyRate);
						objDBClass.close();
                    } catch (Exception e) {e.printStackTrace();}
                }
            }
            //plan827 implemention
            if(_planNo == 827){
                // Plan 827 reads loyamt from pl827loy, passes it with "/" and "100" to
                // objFunctions.cldcMain, and shows that result without its decimal part via
                // FixedInt.
                if(!_editTermMonth.getText().toString().equals("")){
                    int term = Integer.parseInt((_editTermMonth.getText().toString()));
                    String cQuery = "select * from pl827loy where Plno='" + _planNo
                            + "' AND (dura1 >= '" + term + "' AND dura2 <= '" + term + "')";
                    try {
                        objDBClass.open();
                        String cLoyRate = objDBClass.getValue(cQuery,"loyamt");
                       String cLoyRate2=objFunctions.cldcMain(cLoyRate,"/","100");
                        String crete=FixedInt(Double.valueOf(cLoyRate2));
                        _editLoyalty.setText(crete);
                        objDBClass.close();
                    } catch (Exception e) {e.printStackTrace();}
                }
            }

			// These repeat the 816 and 841 loyalty defaults, but only when the plan row has
			// loyalty.
			if(!_isLoyalty.equals("0") && _planNo == 816)
			{
				if(_editTermMonth.getText().toString().equals("9")){_editLoyalty.setText("100");}
                else if(_editTermMonth.getText().toString().equals("12")){_editLoyalty.setText("150");}
                else if(_editTermMonth.getText().toString().equals("15")){_editLoyalty.setText("210");}
			}
			if(!_isLoyalty.equals("0") && _planNo == 841)
			{
				if(_editTermMonth.getText().toString().equals("16")){_editLoyalty.setText("140");}
				else if(_editTermMonth.getText().toString().equals("20")){_editLoyalty.setText("175");}
				else if(_editTermMonth.getText().toString().equals("24")){_editLoyalty.setText("230");}
				else{_editLoyalty.setText("0");}
			}
		}
	});

		_editMatAge.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Plans 184 and 185 accept maturity ages 23 to 27. The hint lists P.P.T. 6 or
				// maturity age minus age minus 5, so 25 at age 5 shows 6, 15. An invalid age
				// alerts once, until flag is cleared.
				if((_planNo == 184) || (_planNo == 185)){
                    if(!_editMatAge.getText().toString().equals("") && flag == false){
                        int matAge = Integer.parseInt((_editMatAge.getText().toString()));
                        if( matAge < 23 || matAge > 27 ) {
                            objFunctions.showMessage("Alert", "Enter Valid Mat. Age");
                            _txtPPT.setText("P.P.T. :");
                            flag = true;
                        }else{
                            _txtPPT.setText("P.P.T. : 6, " + (matAge-(Integer.parseInt(_age) + 5)));
                        }
                    }else{
                        if(!_editMatAge.getText().toString().equals("")){
                            int matAge = Integer.parseInt( (_editMatAge.getText().toString()));
                            _txtPPT.setText("P.P.T. : 6, " + (matAge-(Integer.parseInt(_age) + 5)));
                        }
                    }
                }
			}
		});

		// Any editor action on the term input clears flag, so the next focus change can alert
		// again. Returning false leaves the action to its default handling.
		_editTermMonth.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				flag = false;
				return flag;
			}
		});

		_editNCOPremium.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
			if (!_editNCOPremium.getText().toString().equals(""))
			{
				// Plan 165 with loyalty on MSA sets loyalty from the yearly amount, monthly times
				// 12: up to 5000 gives 250, 5001 to 20000 gives 300, 20001 to 50000 gives 350, and
				// above that 375. So 1000 a month, or 12000 a year, gives 300.
				if(_planNo == 165 && _loyaltyOption.equals("Loyalty on MSA")){
					double nCompsiteAmt = Double.parseDouble(_editNCOPremium.getText().toString())*12, nLoyalty=0;
					int nPT = Integer.parseInt((_editTermMonth.getText().toString().equals("")) ? "0" : _editTermMonth.getText().toString());
					if((nCompsiteAmt)<= 5000){
						nLoyalty = 250;
					}else if((nCompsiteAmt)>=5001 && (nCompsiteAmt)<= 20000){
						nLoyalty = 300;
					}else if((nCompsiteAmt)>=20001 && (nCompsiteAmt)<= 50000){
						nLoyalty = 350;
					}else if((nCompsiteAmt)>50000 ){
						nLoyalty = 375;
					}
					_editLoyalty.setText(String.valueOf((int)nLoyalty));
				}

				// For every plan with a value here, 250 times it becomes _mlyPrem and _sumAssured
				// and pre-fills DAB capped at _maxDABSA: 500 gives 125000, and 25000 gives
				// 6250000, capped to 5000000. Next reloads _sumAssured from the sum assured input,
				// and validation restores _mlyPrem for plan 165.
				long _nTmpPrem= Long.parseLong(_editNCOPremium.getText().toString()) * 250;
				_mlyPrem= String.valueOf(_nTmpPrem);
				_sumAssured = _mlyPrem;
                if(_nTmpPrem > _maxDABSA) {
					_editDABSA.setText(String.valueOf(_maxDABSA));
				}else{
					_editDABSA.setText(_mlyPrem);
				}
			}
			}});

		_spnrNCOPremium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		@Override
		public void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
              // Switching between NCO and Premium relabels the input with its limits, clears it
              // and records the choice in MyApplication.NCOPrem. validation reads the spinner
              // position to pick its rule.
              if(_spnrNCOPremium.getSelectedItemPosition() ==0){
                  _txtNCOPremium.setText("NCO : \n50000 To No Limit");
                  _editNCOPremium.setText("");
                  MyApplication.NCOPrem = "NCO";
              }else{
                  _txtNCOPremium.setText("Premium : \n" +_saMin+ " To No Limit,\nDiff : " + _saMulti);
                  _editNCOPremium.setText("");
                  MyApplication.NCOPrem = "Premium";
              }
		}
	@Override
	public void onNothingSelected(AdapterView<?> parent) {}
	});
   }

	/**
	 * Sets _diff, the step that terms and P.P.T. must be multiples of; plans not listed keep 0.
	 */
	private void setTermDiff() {
		switch(_planNo){
			case 5:
			case 14:
			case 43:
			case 88:
			case 89:
			case 90:
			case 91:
			case 103:
			case 133:
			case 136:
			case 147:
			case 148:
			case 149:
			case 164:
			case 165:
			case 168:
            case 169:
			case 186:
			case 190:
			case 807:
			case 811:
			case 812:	case 818:
			case 822:	case 823:
				_diff = 1;
				break;
			case 48:
			case 114:
            case 162:
            case 167:
			case 171:
			case 178:
			case 192:
				_diff = 5;
				break;
			case 175:
			case 196:
			case 816:
			case 830:
            case 836:
				_diff = 3;
				break;
			case 179:
				_diff = 4;
				break;
            case 814:
            case 815:
            case 817:
            case 827:
			case 833:
            case 838:
				_diff = 1;
				break;
		}
	}

	/**
	 * Reads the plan's term and sum assured limits from _cursor and shows the inputs the plan
	 * uses, with hint labels built from those limits. It also precomputes the age-based term
	 * bounds and allowed maturity ages that validation uses, and ends by clearing and enabling the
	 * sum assured and term inputs.
	 */
	private void setDisplayAsPerPlan() {
		_ageAct = Integer.parseInt(_age);

		// These plans take their term limits from rtermmin and rtermmax, plan 5 computes them from
		// age, and the rest use termmin and termmax.
		if (_planNo == 167 || _planNo == 179 || _planNo == 162 || _planNo==114 || _planNo == 41 || _planNo == 50
                || _planNo == 48 || _planNo == 136 || _planNo == 169 || _planNo == 817 || _planNo == 814
				|| _planNo == 838 || _planNo==833 || _planNo == 815 || _planNo == 827) {
			_termMin = Integer.parseInt(_cursor.getString(_cursor.getColumnIndex("rtermmin")));
			_termMax = Integer.parseInt(_cursor.getString(_cursor.getColumnIndex("rtermmax")));
		}
		else if(_planNo==5)
		{
			// Plan 5: at age 50 the gap of 30 is raised to 40, giving 30 to 40; at age 30 the
			// limits are 50 to 60.
			int tempDiff = 80 - _ageAct;
			if(tempDiff<40){tempDiff = 40;
			_termMin = 80-_ageAct;_termMax=tempDiff;}
			else{_termMin = tempDiff;_termMax = 90-_ageAct;
			}
		}
		else{
			_termMin = Integer.parseInt(_cursor.getString(_cursor.getColumnIndex("termmin")));
			_termMax = Integer.parseInt(_cursor.getString(_cursor.getColumnIndex("termmax")));
		}

		_matAge = Integer.parseInt(_cursor.getString(_cursor.getColumnIndex("matage")));
		_saMin = _cursor.getString(_cursor.getColumnIndex("samin"));
		_saMax = _cursor.getString(_cursor.getColumnIndex("samax"));
		// A samax of 0 means no upper limit; storing 99999999 lets the range checks still compare
		// numbers.
		if(_saMax.equals("0")){
			_saMax = "99999999";
        }
		// A null sa_multi becomes "0". Used as a divisor in validateDifferance that throws, which
		// shows as Error 2 unless the plan skips the step check.
		_saMulti = _cursor.getString(_cursor.getColumnIndex("sa_multi"));
		if (_saMulti == null){
			_saMulti = "0";
		}
		// rprmceas gives plan 159's P.P.T. and the top of plan 5's P.P.T. range.
		_prmCeas = Integer.parseInt(_cursor.getString(_cursor.getColumnIndex("rprmceas")));

		switch (_planNo) {
			case 2:
			case 8:
			case 14:
			case 43:
			case 48:
			case 58:
			case 75:
			case 88:
			case 89:
			case 90:
			case 91:
			case 93:
			case 103:
			case 106:
			case 107:
			case 108:
			case 133:
			case 136:
			case 149:
			case 162:
			case 164:
			case 168:
            case 169:
            case 178:
			case 186:
			case 190:
			case 807:
			case 812:	case 814:	case 815:	case 818:
            case 820: case 821: case 822: case 823:
            case 826: case 827: case 830:	case 831: case 833: case 836: case 837: case 838: case 841:

				// This group always shows the sum assured and takes setTerm's age-adjusted highest
				// term. The term input appears only for the plans in the list that follows.
				_txtSumAssured.setVisibility(View.VISIBLE);	//Set visible
				_editSumAssured.setVisibility(View.VISIBLE);
                _newMaxTerm = setTerm();
				if (_planNo==14 || _planNo==88 || _planNo==89 || _planNo==149 ||_planNo==90 || _planNo==103
						|| _planNo == 175 || _planNo==168 || _planNo==178 || _planNo==186
						|| _planNo==190 || _planNo == 91 || _planNo == 162 || _planNo == 133 || _planNo == 164
						|| _planNo == 58 || _planNo == 43 || _planNo == 48 || _planNo == 136 ||_planNo == 192
						|| _planNo == 169 || _planNo == 807 || _planNo == 812 || _planNo == 814 || _planNo == 815 || _planNo == 816 || _planNo == 818
                        || _planNo == 822 || _planNo == 823 || _planNo == 827 || _planNo == 830 || _planNo == 836 || _planNo == 833
                        || _planNo == 838 || _planNo == 841 ){
					_txtTermMonth.setVisibility(View.VISIBLE);
					_editTermMonth.setVisibility(View.VISIBLE);

					// Plan 43 hides the term at age 60, where Next sends 0, and shows 1 at age 59
					// and 1, 2 otherwise, in line with validateTerm.
					if(_planNo == 43){
						if(Integer.parseInt(_age)==60){
							_txtTermMonth.setVisibility(View.GONE);
							_editTermMonth.setVisibility(View.GONE);
						}else if(Integer.parseInt(_age)==59){
							_txtTermMonth.setText("Term : 1");
						}else{
							_txtTermMonth.setText("Term : 1, 2");
						}
					}else if(_planNo == 58){
						if(Integer.parseInt(_age)>=46 && Integer.parseInt(_age)<=50){
							_txtTermMonth.setText("Term : 5");
						}else{
							_txtTermMonth.setText("Term : 5, 6, 7");
						}
					}
					else if(_planNo == 830){
                        // Plan 830 also shows the P.P.T.; the labels follow the age and setTerm's
                        // result. At age 58 the result is 16, so terms 12 and 16 are listed.
                        _txtPPT.setVisibility(View.VISIBLE);
                        _editPPT.setVisibility(View.VISIBLE);
                        if(Integer.parseInt(_age)>59){
                            _txtPPT.setText("P.P.T. : 9");
                            _txtTermMonth.setText("Term : 12");
                        }
						else if(Integer.parseInt(_age)<=59 && _newMaxTerm == 16) {
							_txtPPT.setText("P.P.T. : 8,9");
							_txtTermMonth.setText("Term : 12,16");
						}
						else if(Integer.parseInt(_age)<=54 && _newMaxTerm == 21) {
							_txtPPT.setText("P.P.T. : 8,9");
							_txtTermMonth.setText("Term : 12,16,21");
						}
                    }else if(_planNo == 836){
                        // Plan 836 bands by age as setTerm does: above 54 only term 16, above 50
                        // up to 21, otherwise up to 25, each with its matching P.P.T.
                        _txtPPT.setVisibility(View.VISIBLE);
                        _editPPT.setVisibility(View.VISIBLE);
							if(Integer.parseInt(_age)>54){
								_txtPPT.setText("P.P.T. : 10");
								_txtTermMonth.setText("Term : 16");
							}else if (Integer.parseInt(_age)>50){
								_txtPPT.setText("P.P.T. : 10,15");
								_txtTermMonth.setText("Term : 16,21");
							}else{
								_txtPPT.setText("P.P.T. : 10,15,16");
								_txtTermMonth.setText("Term : 16,21,25");
							}
                    }else if(_planNo == 841){
						// Plan 841 uses the bands above 45 and above 41, offering terms 16, 20 and
						// 24 as age allows.
						_txtPPT.setVisibility(View.VISIBLE);
						_editPPT.setVisibility(View.VISIBLE);
						if(Integer.parseInt(_age)>45){
							_txtPPT.setText("P.P.T. : 10");
							_txtTermMonth.setText("Term : 16");
						}else if (Integer.parseInt(_age)>41){
							_txtPPT.setText("P.P.T. : 10,12");
							_txtTermMonth.setText("Term : 16,20");
						}else{
							_txtPPT.setText("P.P.T. : 10,12,15");
							_txtTermMonth.setText("Term : 16,20,24");
						}
					}else{
						// setPPT shows the P.P.T. input for these plans; for 168, 178, 48 and 162
						// the label comes from the term focus listener.
						if (_planNo == 168 || _planNo == 178 || _planNo == 186 || _planNo==162 || _planNo == 48) {
							setPPT();
						}
						// Plan 169 raises the lowest term so that age plus term reaches 40: age 30
						// gives 10, and age 40 gives 1.
						if(_planNo == 169){
							if(Integer.parseInt(_age)<40){
								_termMin = 40 - Integer.parseInt(_age);
							}
							if(Integer.parseInt(_age)==40){
								_termMin = 1;
							}
						}
						// A single allowed term shows as one value; a range shows with its step.
						if(_termMin==_newMaxTerm){
							_txtTermMonth.setText("Term : " + _termMin);
						}
						else {
							_txtTermMonth.setText("Term : \n" + _termMin + " To " + _newMaxTerm + " \nDiff : "	+ _diff);
						}
					}
				}
				// Plans 820, 821 and 827 show DAB whatever the row's wdab value.
				if (_planNo == 820) {
					_txtDABSA.setVisibility(View.VISIBLE);
					_editDABSA.setVisibility(View.VISIBLE);
				}
				if (_planNo == 821) {
					_txtDABSA.setVisibility(View.VISIBLE);
					_editDABSA.setVisibility(View.VISIBLE);
				}
                if (_planNo == 827) {
                    _txtDABSA.setVisibility(View.VISIBLE);
                    _editDABSA.setVisibility(View.VISIBLE);
                }
				// Plans 812 and 818 show the pension option and DAB, and label the term with the
				// pension range computed by setTerm.
				if(_planNo == 812){
					_txtPensionOption.setVisibility(View.VISIBLE);
					_spnrPensionOption.setVisibility(View.VISIBLE);
					_txtDABSA.setVisibility(View.VISIBLE);
                    _editDABSA.setVisibility(View.VISIBLE);
                    _txtTermMonth.setVisibility(View.VISIBLE);
                    _editTermMonth.setVisibility(View.VISIBLE);
                _txtTermMonth.setText("Term : \n" + pensionMinTerm + " To " + pensionMaxTerm + " Diff : "	+ _diff);
				}
				if(_planNo == 818){
					_txtPensionOption.setVisibility(View.VISIBLE);
					_spnrPensionOption.setVisibility(View.VISIBLE);
					_txtDABSA.setVisibility(View.VISIBLE);
                    _editDABSA.setVisibility(View.VISIBLE);
                    _txtTermMonth.setVisibility(View.VISIBLE);
                    _editTermMonth.setVisibility(View.VISIBLE);
                    _txtTermMonth.setText("Term : \n" + pensionMinTerm + " To " + pensionMaxTerm + " Diff : "	+ _diff);
				}
				if(_planNo == 169){
					_txtPensionOption.setVisibility(View.VISIBLE);
					_spnrPensionOption.setVisibility(View.VISIBLE);
					_txtDABSA.setVisibility(View.VISIBLE);
                    _editDABSA.setVisibility(View.VISIBLE);
                    _txtTermMonth.setVisibility(View.VISIBLE);
                    _editTermMonth.setVisibility(View.VISIBLE);
                    _txtTermMonth.setText("Term : \n" + _termMin + " To " + _newMaxTerm + "\n Diff : " + _diff);

				}
				// These plans show samax as the upper limit; the rest show No Limit.
				if(_planNo==164 || _planNo == 58 || _planNo == 91 || _planNo == 43|| _planNo == 822|| _planNo == 823|| _planNo == 827|| _planNo == 841 ){
					_txtSumAssured.setText("Sum Assured : \n" +_saMin+ " To " + _saMax + "\nDiff : " + _saMulti);
				}
                else{
                	_txtSumAssured.setText("Sum Assured : \n" +_saMin+ " To No Limit,\nDiff : " + _saMulti);
                }

			break;
			case 5:

				// Plan 5 shows sum assured, term and P.P.T.; the P.P.T. range comes from setPPT.
				_txtSumAssured.setVisibility(View.VISIBLE);	//Set visible
				_editSumAssured.setVisibility(View.VISIBLE);
				_txtSumAssured.setText("Sum Assured : \n" +_saMin+ " To No Limit,\nDiff : " + _saMulti);
				_txtTermMonth.setVisibility(View.VISIBLE);
				_editTermMonth.setVisibility(View.VISIBLE);
				if(_termMin==_termMax)
					_txtTermMonth.setText("Term : " + _termMin );
				else
					_txtTermMonth.setText("Term : \n" + _termMin + " To " + _termMax + " Diff : " + _diff);

				setPPT();
				break;

			case 41:
			case 50:
            case 102:
			case 159:
            case 184:
            case 185:

            // Child plans show the sum assured and the PWB choice. Plan 159 also gets the term
            // rider input and stops here; the others show maturity age.
            _txtSumAssured.setVisibility(View.VISIBLE);	//Set visible
			_editSumAssured.setVisibility(View.VISIBLE);
			_txtSumAssured.setText("Sum Assured : \n" +_saMin+ " To " + _saMax + "\nDiff : " + _saMulti);
			_txtPWBRider.setVisibility(View.VISIBLE);	//Set visible
			_rbYes.setVisibility(View.VISIBLE);
			_rbNo.setVisibility(View.VISIBLE);
            _rbYesNo.setVisibility(View.VISIBLE);

            if (!(_planNo == 102 || _planNo == 184 || _planNo == 185 || _planNo == 41 || _planNo == 50)) {
                if (_planNo == 159) {
					_txtTermRider.setVisibility(View.VISIBLE);
					_editTermRider.setVisibility(View.VISIBLE);
				}
				break;
			}
			_txtMatAge.setVisibility(View.VISIBLE);
			_editMatAge.setVisibility(View.VISIBLE);
			// Plan 102 allows maturity ages from the larger of age plus 15 and 20 up to 30, then
			// 35, 40 and 45 depending on that start. Age 3 gives 20 to 30 and 35; age 8 gives 23
			// to 30, 35 and 40; age 12 gives 27 to 30, 35, 40 and 45. x always points at the next
			// free slot.
			if (_planNo == 102) {
				int minDiff = _ageAct + 15;
				minDiff = minDiff<20?20:minDiff;
				int x=0;
				for(int i=minDiff; i<=30;i++){
					aMatAge[x]=i;txtMatAge = txtMatAge + i + ", ";
					x++;
				}
				minDiff = _ageAct + 15;
				if(minDiff < 20){
					aMatAge[x] = 35; txtMatAge = txtMatAge + "35 :"; }
				else if(minDiff >= 20 && minDiff < 25){
					aMatAge[x] = 35; aMatAge[x+1] = 40; txtMatAge = txtMatAge + "35, 40 :"; }
				else if(minDiff >= 25 ){
					aMatAge[x] = 35; aMatAge[x+1] = 40; aMatAge[x+2] = 45; txtMatAge = txtMatAge + "35, 40, 45 :"; }
				_txtMatAge.setText("Mat. Age : " + txtMatAge);
			}

			// Plans 184 and 185 list 23 to 27, the range validateMatAge accepts.
			if(_planNo == 184 || (_planNo == 185)){
				_txtMatAge.setText("Mat. Age : " + "23, 24, 25, 26, 27");
				setPPT();
			}
			// Plans 41 and 50 step by 5 from 30 or 25 up to 60, keeping ages whose gap to the
			// current age lies between 13 (or 11) and 50. x advances for every candidate, so
			// skipped slots stay 0. Plan 41 at age 20 keeps 35 to 60.
			if(_planNo==41 || _planNo==50){
				int diff = 13, minDiff = 30;
				if(_planNo==41){ diff = 13; minDiff = 30;}//41
				if(_planNo==50){ diff = 11; minDiff = 25;}//50
				int x =0;
				for(int i=minDiff; i<=60;i+=5){
					if((i-_ageAct)>=diff && (i-_ageAct)<=50){
						aMatAge[x] = i;
						// The first age is added without a leading comma.
						txtMatAge = txtMatAge + ((txtMatAge.equals("")) ? txtMatAge : ", ") + i;
					}
					x++;
				}
				_txtMatAge.setText("Mat. Age : " + txtMatAge);
			}
		break;
			case 114:
            case 167:
			case 171:
			case 175:
			case 179:
			case 192:
			case 196:
            case 816:
            // These plans show the sum assured, a loyalty rule note for 175 and 816, and a term
            // label. The label lists the lowest term, then every multiple of _diff up to setTerm's
            // highest: lowest 12, highest 20 and step 5 give 12,15,20.
            _txtSumAssured.setVisibility(View.VISIBLE);	//Set visible
            _editSumAssured.setVisibility(View.VISIBLE);
            if(_planNo == 175){_txtLoyaltyRule.setVisibility(View.VISIBLE);}
			if(_planNo == 816){_txtLoyaltyRule1.setVisibility(View.VISIBLE);}
			if(_planNo == 192){_txtSumAssured.setText("Sum Assured : \n" +_saMin+ " To " + _saMax + "\nDiff : " + _saMulti);
			}else{_txtSumAssured.setText("Sum Assured : \n" +_saMin+ " To No Limit,\nDiff : " + _saMulti);}
				_txtTermMonth.setVisibility(View.VISIBLE);
	            _editTermMonth.setVisibility(View.VISIBLE);
                _newMaxTerm = setTerm();
                String termMonthTitle =  String.valueOf(_termMin);
                for(int i=_termMin+1;i<=_newMaxTerm;i++) {
                    if(i%_diff==0){termMonthTitle = termMonthTitle +","+i;}
                }
                _txtTermMonth.setText("Term : " + termMonthTitle);
			// Plan 167 also shows the P.P.T. choices 3, 4, 5.
			if (_planNo == 167){	setPPT();	}

		    break;
			case 147:
            case 148:
			case 189:
			// Plans 147, 148 and 189 take an NCO or premium and a pension option. 147 and 148 also
			// show term, P.P.T. and the NCO/Premium selector.
			_txtNCOPremium.setVisibility(View.VISIBLE);
			_editNCOPremium.setVisibility(View.VISIBLE);
            _txtPensionOption.setVisibility(View.VISIBLE);
			_spnrPensionOption.setVisibility(View.VISIBLE);
			if(_planNo != 189) {
				_txtTermMonth.setVisibility(View.VISIBLE);
				_editTermMonth.setVisibility(View.VISIBLE);
				_spnrNCOPremium.setVisibility(View.VISIBLE);
				setPPT();
				// The lowest term is 50 minus age, unless that is below 2, when termmin is used.
				// The highest is 79 minus age, unless that exceeds 35, when termmax is used. Age
				// 40 gives 10 to termmax; age 50 gives termmin to 29.
				int diffforMinTerm = 50 - _ageAct;
				int diffforMaxTerm = 79 - _ageAct;
				_newMinTerm = diffforMinTerm < 2 ? _termMin : 50 - _ageAct;
				_newMaxTerm = diffforMaxTerm > 35 ? _termMax : 79 - _ageAct;
				_txtTermMonth.setText("Term : \n" + _newMinTerm + " To " + _newMaxTerm + " \nDiff : " + _diff);
			}
			else{ _txtNCOPremium.setText("NCO : "); }

			break;
		case 165:
			_txtTermMonth.setVisibility(View.VISIBLE);
			_editTermMonth.setVisibility(View.VISIBLE);
			_txtNCOPremium.setVisibility(View.VISIBLE);
			_editNCOPremium.setVisibility(View.VISIBLE);
			_newMaxTerm = setTerm();

			// Above age 49 the lowest monthly premium is 400, shown in the label and checked by
			// validation.
			if(Integer.parseInt(_age)>49){
				_minMlyPrem165 = "400";
			}
			_txtNCOPremium.setText("Monthly Premium "+"\n(Min. " + _minMlyPrem165 + " to No Limit)");
			_txtTermMonth.setText("Term : \n" + _termMin + " To "+ _newMaxTerm + " Diff : "	+ _diff);
		break;

		case 187:
		case 193:
		case 802: case 805:	case 806: case 811:
			_txtSumAssured.setVisibility(View.VISIBLE);	//Set visible
			_editSumAssured.setVisibility(View.VISIBLE);
			if(_planNo == 811 && (_ulipPTerm.equals(0) || _ulipPTerm.equals("")) ) {
				_ulipPTerm = _ulipMTerm;
			}
			// UlipSAValid returns the lowest and highest sum assured as its first two entries;
			// equal values show as a single amount.
			String[] uSA = objUlipValidation.UlipSAValid(String.valueOf(_planNo),  _age, "YEARLY", _annualPremium, "WHEN", _ulipPTerm, _ulipMTerm, _isCir);	//Calculating MinMaxSA as per ulip validation
			_ulipMinSA = uSA[0]; _ulipMaxSA = uSA[1];
			if(_ulipMinSA.equals(_ulipMaxSA)) {
				_txtSumAssured.setText("Sum Assured : \n" + _ulipMinSA + " only");
			}else{
				_txtSumAssured.setText("Sum Assured : \n" + _ulipMinSA + " To " + _ulipMaxSA);
			}
		break;

		case 803:
			_txtGuarenteedMat.setVisibility(View.VISIBLE);
			_editGuarenteedMat.setVisibility(View.VISIBLE);
			_txtPensionOption.setVisibility(View.VISIBLE);
			_spnrPensionOption.setVisibility(View.VISIBLE);
		break;

		case 808:
		_txtNCOPremium.setVisibility(View.VISIBLE);
		_editNCOPremium.setVisibility(View.VISIBLE);
		_txtNCOPremium.setText("Premium \n(Min. Rs. 30000 to No Limit)");
		_editLoyalty.setText("125");
		break;


		case 809:
			_txtSumAssured.setVisibility(View.VISIBLE);	//Set visible
			_editSumAssured.setVisibility(View.VISIBLE);
			_txtLoyalty.setVisibility(View.VISIBLE);	//Set visible
			_editLoyalty.setText("125");
			_txtSumAssured.setText("Sum Assured : \n" +_saMin+ " To " + _saMax + "\nDiff : " + _saMulti);
		break;

		case 813:
			_txtSumAssured.setVisibility(View.VISIBLE);	//Set visible
			_editSumAssured.setVisibility(View.VISIBLE);
			_txtLoyalty.setVisibility(View.VISIBLE);	//Set visible
			_editLoyalty.setText("120");
			_txtSumAssured.setText("Sum Assured : \n" +_saMin+ " To " + _saMax + "\nDiff : " + _saMulti);
		break;

		case 817:	{
				_txtTermMonth.setVisibility(View.VISIBLE);
				_editTermMonth.setVisibility(View.VISIBLE);
                _txtDABSA.setVisibility(View.GONE);
                _editDABSA.setVisibility(View.GONE);
                _txtSumAssured.setText("Sum Assured : \n" + _saMin + " To " + _saMax + "\nDiff : " + _saMulti);
				_txtSumAssured.setVisibility(View.VISIBLE);
                _editSumAssured.setVisibility(View.VISIBLE);
				// Plan 817 fixes the P.P.T. at 1.
				_editPPT.setText("1");
                int xxtrmmin = _termMin;
                int xxtrmmax = _termMax;
                int _termMin1 = 0;
                int _ageint = Integer.parseInt(_age);
                int i;
                // Scans terms from rtermmin: the first term that takes age plus term to at least
                // 18 becomes the lowest, and the scan stops after the last term that keeps age
                // plus term at most 75, or at rtermmax. Age 5 with limits 10 and 25 gives 13 to
                // 25.
                for (i = xxtrmmin; i < xxtrmmax; i++) {
                    if((_ageint+i)>=18 && (_ageint+i)<=75){
                        if(_termMin1==0) {
                            _termMin1 = i;
                        }
                    }else if((_ageint+i)>=75){
                        i--; break;
                    }
                }
                int _termMax1 = i;
                _txtTermMonth.setText("Term : \n" + _termMin1 + " To " + _termMax1 + "\n Diff : " + _diff);
                _newMaxTerm = _termMax1;
		}
		break;

        case 828:
            _txtSumAssured.setVisibility(View.VISIBLE);	//Set visible
            // The purchase price label shows the same limits validateSumAssured applies for plan
            // 828.
            _txtSumAssured.setText("Purchase Price :  \n63960 To 6,66,665");
    	    _editSumAssured.setVisibility(View.VISIBLE);
            _txtDABSA.setVisibility(View.GONE);
            _editDABSA.setVisibility(View.GONE);
            _txtPensionOption.setVisibility(View.VISIBLE);	//Set visible
            _txtPensionOption.setText("Pension Mode : ");
            _spnrPensionOption.setVisibility(View.VISIBLE);
        break;

        case 832:
            _txtSumAssured.setVisibility(View.VISIBLE);
            _editSumAssured.setVisibility(View.VISIBLE);
            _txtSumAssured.setText("Sum Assured : \n" +_saMin+ " To " + _saMax + "\nDiff : " + _saMulti);
            _txtPWBRider.setVisibility(View.VISIBLE);
            _rbYes.setVisibility(View.VISIBLE);
            _rbNo.setVisibility(View.VISIBLE);
            _rbYesNo.setVisibility(View.VISIBLE);
        break;

        case 834:
            _txtSumAssured.setVisibility(View.VISIBLE);
            _editSumAssured.setVisibility(View.VISIBLE);
            _txtSumAssured.setText("Sum Assured : \n" +_saMin+ " To " + _saMax + "\nDiff : " + _saMulti);
            _txtPWBRider.setVisibility(View.VISIBLE);
            _rbYes.setVisibility(View.VISIBLE);
            _rbNo.setVisibility(View.VISIBLE);
            _rbYesNo.setVisibility(View.VISIBLE);
            _spnrPensionOption.setVisibility(View.VISIBLE);
        break;

        case 835:
			_txtSumAssured.setVisibility(View.VISIBLE);	//Set visible
			_editSumAssured.setVisibility(View.VISIBLE);
			_txtDABSA.setVisibility(View.VISIBLE);
    		_editDABSA.setVisibility(View.VISIBLE);
			// Plan 835's lowest sum assured is ten times the annual premium from the Intent, so
			// 50000 gives 500000; the highest is 999999999.
			int tmpAnnPrem = Integer.parseInt(_annualPremium) * 10;
			_ulipMinSA= tmpAnnPrem + ""; _ulipMaxSA= "999999999";
			_txtSumAssured.setText("Sum Assured : \n" +tmpAnnPrem+ " To Unlimited");
        	break;

        case 904:
			_txtSumAssured.setVisibility(View.VISIBLE);
			_editSumAssured.setVisibility(View.VISIBLE);
			_txtLifeCovered.setVisibility(View.VISIBLE);
			_spnrLifeCovered.setVisibility(View.VISIBLE);
			_txtGender.setVisibility(View.VISIBLE);
			_rbMale.setVisibility(View.VISIBLE);
        	_rbFemale.setVisibility(View.VISIBLE);
        	// Plan 904 asks for an HCB amount of 1000 to 4000, life covered and gender. The rider
        	// labels state the 100-times limit that validation applies, and ages below 18
        	// preselect Child.
        	_txtSumAssured.setText("HCB Amount : (1,000 to 4,000)");
            if(_editTermRider.getVisibility() == View.VISIBLE)  _txtTermRider.setText("TR SA :\nMax. 100 Times of HCB");
			if(_editDABSA.getVisibility() == View.VISIBLE) _txtDABSA.setText("DAB SA :\nMax. 100 Times of HCB");
            if(_ageAct < 18)   _spnrLifeCovered.setSelection(2);
        break;

        default:
		break;
	}
	// Plans 136 and 114 always show the dependent age input that validation requires.
	if(_planNo==136 || _planNo==114)
	{
		_txtProposalAge.setVisibility(View.VISIBLE);
		_editProposalAge.setVisibility(View.VISIBLE);
		_txtProposalAge.setText("Handicape Dependent Age :");
	}
		// Clears and enables sum assured and term, so every plan starts with them empty.
		_editSumAssured.setText("");_editSumAssured.setEnabled(true);_editTermMonth.setText("");_editTermMonth.setEnabled(true);
	}

	 /**
	  * Returns the highest term the plan allows at this age. As side effects it sets pensionMinTerm
	  * and pensionMaxTerm (812/818) and may rewrite _termMin or _termMax (178, 807, 817). Example of
	  * the general rule: age 30, termmax 35, matage 60 gives age plus term of 65, which is 5 over
	  * matage, so the max term is 35 - 5 = 30.
	  */
	 private int setTerm() {
	        int newTermMax = 0;
	         int ageDiff = _ageAct + _termMax;
	         newTermMax = _termMax;
         if (_planNo == 812 || _planNo == 818)     {
             // Plans 812 and 818 run the pension term from 55 minus age to 65 minus age, at least
             // 5 and at most 35. Age 25 gives 30 to 35; age 52 gives 5 to 13.
             pensionMinTerm = 55 - _ageAct;
             pensionMaxTerm = 65 - _ageAct;
             if (pensionMinTerm < 5) {
                 pensionMinTerm = 5;
             }
             if (pensionMaxTerm > 35) {
                 pensionMaxTerm = 35;
             }
         }
         // Stepped plans walk down from termmax by _diff and return the first step that fits
         // within matage minus age. With termmax 25, step 5, matage 65 and age 48, 17 years
         // remain, giving 15.
         if(_planNo == 167 || _planNo == 175 ||_planNo == 162 || _planNo == 816){
             for(int i=_termMax;i>=0;i-=_diff){
                if( (_matAge - _ageAct) >= i) {
                 newTermMax = i;
                    break;
                }
                 else if( ((_matAge - _ageAct) >= (i - _diff)) && ((_matAge - _ageAct) < i)){
                     newTermMax = i-_diff;
                    break;
                }
                }
         }
         else{
             // Plan 179 allows 20 up to age 45, 16 up to 51 and 12 above.
             if (_planNo == 179) {
                 if (_ageAct > 51) {
                     newTermMax = 12;
                 } else if (_ageAct <= 51 && _ageAct > 45) {
                     newTermMax = 16;
                 } else if (_ageAct <= 45) {
                     newTermMax = 20;
                 }
             } else if(_planNo == 830){
                 // Plan 830 ends with 21 up to age 54, 16 from 55 to 59, and termmax above 59.
                 if (_ageAct <= 57 && _ageAct <= 62) { newTermMax = 12; }
                 if (_ageAct <= 59) { newTermMax = 16; }
                 if (_ageAct <= 54) { newTermMax = 21; }
             }else if(_planNo == 836){
                 // Plans 836 and 841 use age bands at 54 and 50, and at 45 and 41.
                 if(_ageAct > 54) {
					 newTermMax = 16;
				 }else if (_ageAct > 50){
					 newTermMax = 21;
				 }else{
					 newTermMax = 25;
				 }
                }else if(_planNo == 841){
				 if(_ageAct > 45) {
					 newTermMax = 16;
				 }else if (_ageAct > 41){
					 newTermMax = 20;
				 }else{
					 newTermMax = 24;
				 }
			 }

             else {
                 // Plan 178 rewrites _termMin as well. Under 3 gives 20 to 20, 3 to 7 gives 15 to
                 // 20, 51 to 55 gives 10 to 15, and 56 to 60 gives 10 to 10. Other ages keep
                 // termmax, and the matage cap below is not applied.
                 if (_planNo == 178) {
                     if (_ageAct < 3) {
                         _termMin = 20;
						 newTermMax = 20;
                     } else if (_ageAct >= 3 && _ageAct < 8) {
                         _termMin = 15;
						 newTermMax = 20;
                     } else if (_ageAct > 50 && _ageAct <= 55) {
                         _termMin = 10;
						 newTermMax= 15;
                     } else if (_ageAct > 55 && _ageAct <= 60) {
                         _termMin = 10;
						 newTermMax = 10;
                     }
                 } else if (ageDiff > _matAge) {
                     int iTTT = ageDiff - _matAge;
                     newTermMax = _termMax - iTTT;
                 }
                 else if(_planNo == 807){
					 // Plan 807 uses the child age: the lowest term is 18 minus child age but at
					 // least 8, and the highest is 25 minus child age. Child age 4 gives 14 to 21.
					 _termMin = (18 - Integer.parseInt(_childAge)) >= 8 ? (18 - Integer.parseInt(_childAge)) : 8;
					 newTermMax = 25 - Integer.parseInt(_childAge);
				 }
				 else if(_planNo == 817){
					 // Plan 817 rewrites _termMax too and sets _newMaxTerm directly.
					 if(Integer.parseInt(_age) < 8){
						 _termMin = 18 - Integer.parseInt(_age);
						 _termMax = _termMin + 15;
					 }else{
						 _termMin = 10;
						 _termMax = 25;
					 }
					 _newMaxTerm = _termMax;
				 }
             }
         }
			return newTermMax;
		}

		/**
		 * Shows the P.P.T. input; only 186, 167 and 5 get a label here. Plan 5's highest P.P.T. is
		 * rprmceas minus age, capped at 55, so 70 at age 30 gives 40.
		 */
		private void setPPT() {
		_txtPPT.setVisibility(View.VISIBLE);
		_editPPT.setVisibility(View.VISIBLE);
		if(_planNo==186 || (_planNo == 167)){
			_txtPPT.setText("P.P.T. : 3, 4, 5");
		}else if (_planNo == 5) {
			_newMaxPPT = _prmCeas - _ageAct;
			if (_newMaxPPT > 55) {_newMaxPPT = 55;	}
			_txtPPT.setText("P.P.T. : \n5 To " +_newMaxPPT+ "\n Diff : " + _diff);
		}
		}

		/**
		 * When a screen started from here returns RESULT_CANCELED, this screen closes too and
		 * reports RESULT_CANCELED to its own caller.
		 */
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == RESULT_CANCELED)
		{
		this.finish();
		Intent intent1 = new Intent();
		setResult(RESULT_CANCELED, intent1);
		}
		}

    /**
     * Drops the fractional part by cutting the decimal string at its last dot: 12.75 gives 12,
     * -3.7 gives -3, and 0 returns "0.0" unchanged. Values from 10^7 up print in E notation, so
     * 1.5E7 gives 1.
     */
    public String FixedInt(double rtn){
        String cString = String.valueOf(rtn);
        if(rtn != 0){
            String cString1 = cString.substring(0,cString.lastIndexOf("."));
            cString = cString1;
        }
        return cString;
    }
}

package com.fenvovan.LifeCell1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

// Activity that sets up the result screen, reads the plan details from the incoming bundle,
// computes the premiums and the report text, and fills the result views.
public class Premium_Calculator_Display extends Activity {

	private Functions objFunctions;
	private MatCalc objMatCalc;


	private Button _btnSMSWOhistory, _btnSMShistory, _btnShareResult, _btnCommission;
	public static int PLAN = 0;
	public TextView _txtDispplan;
	private TextView _txtCompnyName, _txtmoneyBackHeader, _txtMoneybackResult;
	private ImageView _imgLogo;
	public String _isCIR, _lifeCovered, _gender;
	public int _age, _loyalty;
	private int bRate;
	public long _ncoPremium, _sa, DAB_SA, SA, trsa, critsa;
	public String _name;


	public String _mode;
	public int _pensionOption;
	public String _isTermRider;
	public String _isPwbRider;
	public TextView _txtAge;
	private TextView _txtBasicsa, _txtBasicsa1, _txtSgL, _txtSgL1, _txtPrem, _txtsbseq, _txtYearly, _txtYearly1, _txtTrsa, _txtTrsa1,
			_txtCirSa1, _txtYearlySubseq, _txtHalfYearlySubseq, _txtQuartelyYearlySubseq, _txtMonthlySubseq, _txtSSSSubseq,
			_txtDailySubseq, _txtSingleSubseq, _txtCirSa, _txtCDBSa1, _txtCDBSa, _txtPropAge1, _txtPropAge, _txtMonthly1, _txtMonthly,
			_txtSSS1, _txtSSS, _txtHalfYearly1, _txtHalfYearly, _txtQuarterly1, _txtQuarterly, _txtDaily1, _txtDaily, _txtMatSA1,
			_txtMatSA, _txtDab, _txtDab1, _txtMatResult, _txtMedicalReport, _txtApproxRTn, _txtpwbSa, _plnnametxt;
	private TextView _txtDisName;
	public double xPremium;
	public DataBaseClass objDataBaseClass;
	public GeneralCode gcode;
	public Bundle _bundle;
	public String _annualPremium = "", _currentNAV = "", _navGrowth = "", _fundType = "", txtpensionmessage;
	
	public String _medical;
	private SharedPreferences sp;
	public int PropAge,age;
	private CommCalc objCommCalc;
	private PremCalc oPremCalc;
	private Button _btnFirstPage;
	TextView txtheader2;
	TextView txtplnname1;
	public double xPrem186 = 0.0, tableprem, disptableprem, subseqprem, nco, waiverofprem;
	private Button _btnBack;
	public String _Commission;
	private String _dailySubSeq;

	private String[] TempMoneybackResult;
	TableLayout tbl1, tbl2, tbl3;

	public double BasicPrem, PTerm, PremForComm, _mTerm, _pTerm, _prem, cdb_prem, sa_rebate;
	private String PropAGE, loyaltyIncre;
	public double Mterm = 0.0, prem = 0.0, premWithoutST = 0.0, mode_disc = 0.0, sa_disc = 0.0, YearlyPremWithoutSt = 0.0,
			SinglePremWithoutSt = 0.0, allprem = 0.0, aterm = 0.0, cdb_sa = 0.0, critprem = 0.0, dabprem = 0.0, trprem = 0.0,
			YrPrem = 0.0, cMonthPrem = 0.0;
	public Boolean TermRider = false, gwcritrider = false, gwpwb = false, FLG_CAL = false;
	public String Mode = "Y";
	public String _matResult = "";

	public String _dsplPWB = "", _loyaltyOption = "", _dispdisclaime = "", _displayReport = "", _dsplName = "", _dsplAge = "",
			_dsplPlan = "", _dsplSA = "", _dsplDAB = "", _dsplTR = "", _dsplCIR = "", _dsplMedical = "",
			_dsplPrem = "", _dsplYly = "", _dsplQly = "", _dsplHly = "";
	
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.premium_calculator_display);
		sp = getSharedPreferences("Setting", 0);

		gcode = new GeneralCode(this, this);
		gcode.GoogleAd();
		gcode.SetHeader();

		gcode.SetVer();
		objDataBaseClass = new DataBaseClass(getApplicationContext());

		objFunctions = new Functions(this);
		objMatCalc = new MatCalc(this);
		objCommCalc = new CommCalc(this);
		oPremCalc = new PremCalc(this);
		SharedPreferences sp = getSharedPreferences("Setting", 0);
		boolean CalculateMaturity = sp.getBoolean("CalculateMaturity", true);
		MyApplication.CalculateMaturity = CalculateMaturity;
		MyApplication.DeathAge114 = Integer.parseInt(sp.getString("DeathAge114", "80"));
		boolean PlanF = sp.getBoolean("PlanF", true);
		MyApplication.PlanF = PlanF;
		boolean MedicalReport = sp.getBoolean("MedicalReport", true);
		MyApplication.MedicalReport = MedicalReport;
		_btnBack = (Button) findViewById(R.id.btnBack);
		_btnFirstPage = (Button) findViewById(R.id.btnFirstPage);
		_btnSMShistory = (Button) findViewById(R.id.btnSMShistory);
		_btnSMSWOhistory = (Button) findViewById(R.id.btnSMSWOhistory);

		tbl1 = (TableLayout) findViewById(R.id.tbl1);
		tbl2 = (TableLayout) findViewById(R.id.tbl2);
		tbl3 = (TableLayout) findViewById(R.id.tbl3);
		txtplnname1 = (TextView) findViewById(R.id.txtplnname1);
		txtheader2 = (TextView) findViewById(R.id.txtheader2);

		_btnShareResult = (Button) findViewById(R.id.btnShareres);
		_btnCommission = (Button) findViewById(R.id.btnComm);
		_txtDispplan = (TextView) findViewById(R.id.txtDisplayplan);
		_txtAge = (TextView) findViewById(R.id.txtage);
		_txtDisName = (TextView) findViewById(R.id.txtNAME);
		_txtMatSA = (TextView) findViewById(R.id.txtMaturitysa);
		_txtMatSA1 = (TextView) findViewById(R.id.txtMaturitysa1);
		_txtMatSA = (TextView) findViewById(R.id.txtMaturitysa);
		_txtBasicsa1 = (TextView) findViewById(R.id.txtBasicsa1);
		_txtBasicsa = (TextView) findViewById(R.id.txtBasicsa);

		_txtDab1 = (TextView) findViewById(R.id.txtDaB1);
		_txtDab = (TextView) findViewById(R.id.txtDaB);
		_txtYearly1 = (TextView) findViewById(R.id.txtYearly1);
		_txtYearly = (TextView) findViewById(R.id.txtYearly);

		_txtBasicsa1.setVisibility(View.GONE);
		_txtBasicsa.setVisibility(View.GONE);

		_txtHalfYearly1 = (TextView) findViewById(R.id.txtHalfYearly1);
		_txtHalfYearly = (TextView) findViewById(R.id.txtHalfYearly);
		_txtQuarterly1 = (TextView) findViewById(R.id.txtQuarterly1);
		_txtQuarterly = (TextView) findViewById(R.id.txtQuarterly);
		_txtMonthly1 = (TextView) findViewById(R.id.txtMonthly1);
		_txtMonthly = (TextView) findViewById(R.id.txtMonthly);
		_txtSSS1 = (TextView) findViewById(R.id.txtSSS1);
		_txtSSS = (TextView) findViewById(R.id.txtSSS);
		_txtSgL1 = (TextView) findViewById(R.id.txtSgL1);
		_txtSgL = (TextView) findViewById(R.id.txtSgL);
		_txtDaily1 = (TextView) findViewById(R.id.txtDaily1);
		_txtDaily = (TextView) findViewById(R.id.txtDaily);
		_txtPropAge1 = (TextView) findViewById(R.id.txtpropage1);
		_txtPropAge = (TextView) findViewById(R.id.txtpropage);
		_txtPrem = (TextView) findViewById(R.id.txtPrem);
		_txtsbseq = (TextView) findViewById(R.id.txtsbseq);

		_txtDab1 = (TextView) findViewById(R.id.txtDaB1);
		_txtDab = (TextView) findViewById(R.id.txtDaB);
		_txtTrsa1 = (TextView) findViewById(R.id.txtTrSa1);
		_txtTrsa = (TextView) findViewById(R.id.txtTrSa);
		_txtCirSa = (TextView) findViewById(R.id.txtCirSa);
		_txtCirSa1 = (TextView) findViewById(R.id.txtCirSa1);
		_txtCDBSa = (TextView) findViewById(R.id.txtCDBSa);
		_txtCDBSa1 = (TextView) findViewById(R.id.txtCDBSa1);
		_txtMatResult = (TextView) findViewById(R.id.txtMatResult);
		_txtMedicalReport = (TextView) findViewById(R.id.txtMedicalReport);
		_txtApproxRTn = (TextView) findViewById(R.id.txtApproxRetrn);
		_txtYearlySubseq = (TextView) findViewById(R.id.txtYearlysubseq);
		_txtHalfYearlySubseq = (TextView) findViewById(R.id.txtHalfYearlysubSeq);
		_txtQuartelyYearlySubseq = (TextView) findViewById(R.id.txtQuarterlysubSeq);
		_txtMonthlySubseq = (TextView) findViewById(R.id.txtMonthlysubSeq);
		_txtSingleSubseq = (TextView) findViewById(R.id.txtSgLsubSeq);
		_txtSSSSubseq = (TextView) findViewById(R.id.txtSSSsubSeq);
		_txtDailySubseq = (TextView) findViewById(R.id.txtDailysubSeq);
		_plnnametxt = (TextView) findViewById(R.id.txtplnname1);
		_txtpwbSa = (TextView) findViewById(R.id.txtpwbSa);
		_txtMoneybackResult = (TextView) findViewById(R.id.txtMoneybackResult);
		_txtmoneyBackHeader = (TextView) findViewById(R.id.txtmoneyBackHeader);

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
		// c. onClick Handler for _imgLogo
		_imgLogo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});

		boolean Is_Demo = MyApplication.__IsDemo;

		// .. Getting Input data from Previous FormLay
		_bundle = getIntent().getExtras();
		// The incoming bundle must carry all these keys; a missing string key makes the later
		// parse or equals call fail before the main calculation starts.
		PLAN = _bundle.getInt("Plan");
		bRate = _bundle.getInt("BonusRate");
		_name = _bundle.getString("Name");
		loyaltyIncre = _bundle.getString("LoyaltyIncre");
		PropAGE = _bundle.getString("PropAge");
		String plname = GetFullPlanName();
		// The first four characters of the full plan name are dropped before the name is stored
		// and shown.
		GlobalVariables.plan_Name = plname.substring(4, plname.length());
		_plnnametxt.setText("  " + GlobalVariables.plan_Name);

		if (!_name.equals("")) {
			_dsplName = "Name\t\t      :" + _name + "\n";

		}
		// Proposer age and age arrive as strings and are parsed here, outside the try block below.
		PropAge = Integer.parseInt(_bundle.getString("ProposalAge"));
		_age = Integer.parseInt(_bundle.getString("Age"));
		age = _age;
		
		if (PLAN == 807) {
			_dsplPropAge = "Child Age\t: " + PropAge + "\n";
		} else {
			// A proposer age of 0 leaves the proposer line out of the report; plan 807 always
			// labels it as the child's age.
			_dsplPropAge = (PropAge == 0) ? "" : "Prop. Age\t: " + PropAge + "" + "\n";
		}
		
		// These plans hide the result tables and the approximate return heading and show their
		// report text instead.
		if (PLAN == 835 || PLAN == 802 || PLAN == 140 || PLAN == 173 || PLAN == 180 || PLAN == 181 || PLAN == 187 || PLAN == 188
				|| PLAN == 191 || PLAN == 193 || PLAN == 194 || PLAN == 197 || PLAN == 801 || PLAN == 802 || PLAN == 803
				|| PLAN == 804 || PLAN == 811 || PLAN == 835 || PLAN == 901 || PLAN == 902) {
			tbl1.setVisibility(View.GONE);
			tbl2.setVisibility(View.GONE);
			tbl3.setVisibility(View.GONE);
			txtplnname1.setVisibility(View.GONE);
			txtheader2.setVisibility(View.GONE);
			_txtApproxRTn.setVisibility(View.GONE);
		}
		// d. onLick Handler for _btnBack
		_btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();

			}
		});
		// d. onLick Handler for _btnShareResult
		_btnShareResult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// In demo mode sharing opens the bank details screen; without demo or licence the
				// button does nothing.
				if (MyApplication.__IsDemo) {
					Intent intent = new Intent(getApplicationContext(), BankDetail.class);
					startActivity(intent);
				} else if (MyApplication.__IsLicense) {
					gcode.SharingWithPeople(_smsReport);
				}

			}
		});
		// d. onLick Handler for _btnSendSMS
		_btnSMSWOhistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyApplication.__IsDemo) {
					Intent in = new Intent(Premium_Calculator_Display.this, BankDetail.class);
					startActivity(in);
				} else {
					Intent intent = new Intent(getApplicationContext(), SendSMS.class);
					intent.putExtra("SMS", _smsReport);
					startActivity(intent);
				}
			}
		});

		// d. onLick Handler for _btnSendSMS
		_btnSMShistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (MyApplication.__IsDemo) {
					Intent mInt = new Intent(getApplicationContext(), SimpleAds.class);
					mInt.putExtra("key", "BANKDETAIL");
					// Both branches open the same screen and differ only by the key; the licensed
					// branch also passes the SMS report.
					startActivityForResult(mInt, 0);
				} else if (MyApplication.__IsLicense) {
					Intent mInt = new Intent(getApplicationContext(), SimpleAds.class);
					mInt.putExtra("key", "SENDSMSWITHHISTORY");
					mInt.putExtra("smsREPORT", _smsReport);
					startActivityForResult(mInt, 0);
				}

			}
		});

		_btnFirstPage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing with RESULT_CANCELED tells the caller this was not a normal back, and
				// CLEAR_TOP removes screens above the plan information screen.
				Intent intent = new Intent();
				setResult(RESULT_CANCELED, intent);
				finish();
				Intent mInt = new Intent(getApplicationContext(), Plan_Information.class);
				mInt.putExtra("FormName", "Premium Calculator");
				mInt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(mInt);
			}
		});

		_btnCommission.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mInt = new Intent(getApplicationContext(), SimpleAds.class);
				mInt.putExtra("key", "COMMISSION");
				startActivityForResult(mInt, 0);
			}
		});

		try

		{

			aterm = _mTerm = Double.parseDouble(_bundle.getString("MTerm"));
			Mterm = _mTerm;
			PTerm = _pTerm = Double.parseDouble(_bundle.getString("PTerm"));
			SA = Long.parseLong(_bundle.getString("SumAssured"));
			DAB_SA = Long.parseLong(_bundle.getString("DABSA"));
			trsa = Long.parseLong(_bundle.getString("TRSA"));
			critsa = Long.parseLong(_bundle.getString("CIRSA"));
			cdb_sa = Double.parseDouble(_bundle.getString("CDBRider"));
			_mode = _bundle.getString("Mode");
			_loyalty = Integer.parseInt(_bundle.getString("Loyalty"));
			_ncoPremium = Long.parseLong(_bundle.getString("NCOPremium"));

			_pensionOption = _bundle.getInt("PensionOption");
			_isTermRider = _bundle.getString("IsTermRider");
			if (PLAN == 165) {
				_loyaltyOption = _bundle.getString("loyaltyStep");
			}
			if (PLAN == 187 || PLAN == 193 || PLAN == 802 || PLAN == 835 || PLAN == 803 || PLAN == 805 || PLAN == 806 || PLAN == 811
					|| PLAN == 812 || PLAN == 818) {
				_name = _bundle.getString("Name");
				_annualPremium = _bundle.getString("AnnualPremium");
			_currentNAV = _bundle.getString("CurrentNAV");
				_navGrowth = _bundle.getString("NavGrowth");
				_fundType = _bundle.getString("FundType");
			} else if (PLAN == 904) {
				_lifeCovered = _bundle.getString("LifeCovered");
				_gender = _bundle.getString("Gender");
			}

			// Each rider flag is set only on an exact "Yes"; any other value leaves it false.
			if (_isTermRider.equals("Yes"))
				TermRider = true;
			_isCIR = _bundle.getString("IsCIRSA");
			if (_isCIR.equals("Yes"))
				gwcritrider = true;
			_isPwbRider = _bundle.getString("PWBRider");
			if (_isPwbRider.equals("Yes"))
				gwpwb = true;

			String sPremium = "";

			switch (PLAN) {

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
			case 149:
			case 159:
			case 162:
			case 164:
			case 165:
			case 167:
			case 168:
			case 171:
			case 175:
			case 178:
			case 179:
			case 184:
			case 185:
			case 186:
			case 190:
			case 192:
			case 196:
			case 807:
			case 809:
			case 812:
			case 813:
			case 814:
			case 815:
			case 816:
			case 817:
			case 818:
			case 820:
			case 821:
			case 822:
			case 823:
			case 826:
			case 827:
			case 828:
			case 830:
			case 831:
			case 832:
			case 833:
			case 834:
			case 836:
			case 837:
			case 838:
			case 841: {
				/** Loop in Case Various Mode **/
				for (int i = 0; i < _mode.length(); i++) {
					// Each character of the mode string is one payment mode, so "YHQM" runs the
					// premium calculation four times, once per mode.
					String mode = _mode.substring(i, i + 1);
					Mode = mode;
					Mterm = _mTerm;
					PTerm = _pTerm;
					// CalAllPrem reads the shared Mode, Mterm and PTerm fields, so they are reset
					// just before each call; a mode earlier in the loop may have changed them.
					CalAllPrem();

					if (mode.equalsIgnoreCase("Y")) {

						if (premWithoutST >= 0)
							YearlyPremWithoutSt = premWithoutST;
						// Only the yearly figure goes through Round_Off; the other modes truncate
						// allprem with an int cast.
						yearly = (int) Round_Off(allprem);

						// A yearly premium at or below 1200 is raised to 1200 and tagged
						// "(Min.Prem.)", both in the report line and on screen.
						if (yearly <= 1200) {
							yearly = 1200;
							_dsplYly = "Yearly\t\t: " + _currencyFormate.format(yearly) + "(Min.Prem.)" + "\n";
							_txtYearly.setText("  " + _currencyFormate.format(yearly) + "(Min.Prem.)");
						} else {
							_dsplYly = "Yearly\t\t: " + _currencyFormate.format(yearly) + "" + "\n";
							_txtYearly.setText("  " + _currencyFormate.format(yearly));
						}
						// Subsequent yearly premium
						if (PLAN == 186 || PLAN == 814 || PLAN == 815 || PLAN == 817 || PLAN == 820 || PLAN == 821 || PLAN == 822
								|| PLAN == 823 || PLAN == 818 || PLAN == 827 || PLAN == 830 || PLAN == 836 || PLAN == 838
								|| PLAN == 832 || PLAN == 833 || PLAN == 834 || PLAN == 841) {
							_txtYearlySubseq.setText("  " + _currencyFormate.format(subseqprem));
						}
						// xPrem186 takes the subsequent premium of the last yearly pass, whatever
						// the plan, and is later passed to the maturity and commission reports.
						xPrem186 = subseqprem;

						// xPremium is the yearly premium without the DAB rider part; for example,
						// 12,500 yearly with 250 of DAB premium gives 12,250 for the maturity
						// calculation.
						xPremium = yearly - dabprem;

					} else if (mode.equalsIgnoreCase("H")) {
						halfYearly = (int) allprem;
						// The half-yearly minimum is 600, half the yearly minimum of 1200.
						if (halfYearly <= 600) {
							halfYearly = 600;
							_dsplHly = "Halfyearly\t: " + _currencyFormate.format(halfYearly) + " (Min.Prem.)" + "\n";
							_txtHalfYearly.setText("  " + _currencyFormate.format(halfYearly) + " (Min.Prem.)");
						} else {
							_dsplHly = "Halfyearly\t: " + _currencyFormate.format(halfYearly) + "" + "\n";
							_txtHalfYearly.setText("  " + _currencyFormate.format(halfYearly));
						}
						// Subsequent half-yearly premium
						if (PLAN == 814 || PLAN == 815 || PLAN == 817 || PLAN == 820 || PLAN == 821 || PLAN == 822 || PLAN == 823
								|| PLAN == 818 || PLAN == 827 || PLAN == 830 || PLAN == 836 || PLAN == 841 || PLAN == 838
								|| PLAN == 832 || PLAN == 833 || PLAN == 834) {
							_txtHalfYearlySubseq.setText("  " + _currencyFormate.format(subseqprem));
						}

					} else
						if (mode.equalsIgnoreCase("Q")) {
						quarterly = (int) allprem;
							// The quarterly minimum is 300, a quarter of the yearly minimum.
							if (quarterly <= 300) {
								quarterly = 300;
								_dsplQly = "Quarterly\t: " + _currencyFormate.format(quarterly) + (" (Min.Prem.)") + "\n";
								_txtQuarterly.setText("  " + _currencyFormate.format(quarterly) + (" (Min.Prem.)"));
							} else {
								_dsplQly = "Quarterly\t: " + _currencyFormate.format(quarterly) + "" + "\n";
								_txtQuarterly.setText("  " + _currencyFormate.format(quarterly));
							}
							if (PLAN == 814 || PLAN == 815 || PLAN == 817 || PLAN == 820 || PLAN == 821 || PLAN == 818 || PLAN == 827
									|| PLAN == 830 || PLAN == 832 || PLAN == 833 || PLAN == 834 || PLAN == 838 || PLAN == 836
									|| PLAN == 841) {
								_txtQuartelyYearlySubseq.setText("  " + _currencyFormate.format(subseqprem));
							}
						} else
							if (mode.equalsIgnoreCase("M")) {
							monthly = (int) allprem;
								// Monthly and SSS modes share a minimum of 75.
								if (monthly <= 75) {
									monthly = 75;
									_dsplMly = "Monthly \t: " + _currencyFormate.format(monthly) + " (Min.Prem.)" + "\n";
									_txtMonthly.setText("  " + _currencyFormate.format(monthly) + " (Min.Prem.)");
								} else {
									_dsplMly = "Monthly \t: " + _currencyFormate.format(monthly) + "" + "\n";
									_txtMonthly.setText("  " + _currencyFormate.format(monthly));
								}

								if (PLAN == 814 || PLAN == 815 || PLAN == 817 || PLAN == 820 || PLAN == 821 || PLAN == 818
										|| PLAN == 827 || PLAN == 830 || PLAN == 836 || PLAN == 838 || PLAN == 832 || PLAN == 833
										|| PLAN == 834 || PLAN == 841) {
									_txtMonthlySubseq.setText("  " + _currencyFormate.format(subseqprem));
								}
								// cMonthPrem is the basic premium of the monthly pass rounded to
								// whole units; it feeds both the maturity and the commission
								// reports.
								cMonthPrem = Double.parseDouble(objFunctions.Round(String.valueOf(BasicPrem), 0));
							} else
								if (mode.equalsIgnoreCase("S")) {
								sss = (int) allprem;
									if (sss <= 75) {
										sss = 75;
										_dsplSSS = "SSS\t\t\t: " + _currencyFormate.format(sss) + " (Min.Prem.)" + "\n";
										_txtSSS.setText("  " + _currencyFormate.format(sss) + " (Min.Prem.)");
									} else {
										_dsplSSS = "SSS\t\t\t: " + _currencyFormate.format(sss) + "" + "\n";
										_txtSSS.setText("  " + _currencyFormate.format(sss));
									}

									if (PLAN == 814 || PLAN == 815 || PLAN == 817 || PLAN == 820 || PLAN == 821 || PLAN == 818
											|| PLAN == 827 || PLAN == 830 || PLAN == 836 || PLAN == 838 || PLAN == 832 || PLAN == 833
											|| PLAN == 834 || PLAN == 841) {
										_txtSSSSubseq.setText("  " + _currencyFormate.format(subseqprem));
									}
								} else
									if (mode.equalsIgnoreCase("G")) {
									single = (int) allprem;

									// Plan 828 never takes its single premium without tax from
									// this branch, and plan 818 uses SglPremWoTax instead of
									// premWithoutST.
									if (premWithoutST >= 0 && PLAN != 828) {
										if (PLAN == 818) {
											SinglePremWithoutSt = SglPremWoTax;
										} else {
											SinglePremWithoutSt = premWithoutST;
										}
									}
										_dsplSgl = "Single\t\t: " + _currencyFormate.format(single) + "" + "\n";
										_txtSgL.setText("  " + _currencyFormate.format(single));

										if (PLAN == 814 || PLAN == 815 || PLAN == 817 || PLAN == 820 || PLAN == 821 || PLAN == 818
												|| PLAN == 827 || PLAN == 830 || PLAN == 836 || PLAN == 841 || PLAN == 838) {
											_txtSingleSubseq.setText("  " + _currencyFormate.format(subseqprem));
										}
									}

				}
				// The daily figure is derived only when a yearly premium of at least 100 was
				// computed; for example, 36,500 yearly gives 100 per day.
				if (yearly >= 100) {
					_daily = objFunctions.Round(objFunctions.cldcMain(String.valueOf(yearly), "/", "365"), 0);
					_dsplDaily += "Daily\t\t\t: " + _currencyFormate.format(Long.parseLong(_daily)) + " (aprox - Yly Based)" + "\n";
					_txtDaily.setText("  " + _currencyFormate.format(Long.parseLong(_daily)));
					if (PLAN == 814 || PLAN == 815 || PLAN == 817 || PLAN == 820 || PLAN == 821 || PLAN == 822 || PLAN == 823
							|| PLAN == 818 || PLAN == 827 || PLAN == 832 || PLAN == 833 || PLAN == 834) {
						// The subsequent daily figure is read back from the on-screen yearly text,
						// so the yearly subsequent text must already be set for this plan; commas
						// are stripped before parsing. For example, "  7,300" becomes 7300, and
						// 7300 / 365 gives 20.
						_dailySubSeq = _txtYearlySubseq.getText().toString().trim();
						String daly = _dailySubSeq.replaceAll("[,]", "");
						double da = Double.parseDouble(daly) / 365;

						String sst = objFunctions.Round(String.valueOf(da), 0);

						_txtDailySubseq.setText("  " + sst);
					}
				}

				if (PLAN == 818) {
					_displayReport = PremCalc1();
				}
				if (PLAN == 812) {
					_displayReport = PremCalc1();
				}
				// The plan line reads as plan code, maturity term and premium term, each term
				// truncated to a whole number.
				_dsplPlan = "Plan\t\t\t: " + PLAN + " - " + (long) _mTerm + " - " + (long) _pTerm + "" + "\n";
				_dsplAge += "Age\t\t\t      : " + (long) age + "" + "\n";
				if (PLAN == 147 || PLAN == 148) {
					_dsplSA = "NCO\t\t\t: " + _currencyFormate.format(SA) + "" + "\n";
					_txtMatSA1.setText("NCO ");
					_txtMatSA.setText(_currencyFormate.format(SA));
				} else if (PLAN == 813) {
					// For plan 813 the basic SA shown is ten times PremForComm.
					_dsplSA = "Maturity SA\t: " + _currencyFormate.format(SA) + "" + "\n" + "Basic SA\t: " + (PremForComm * 10) + "" + "\n";
					_txtMatSA1.setText("Maturity SA");
					_txtMatSA.setText("  " + _currencyFormate.format(SA));
				} else {
					_dsplSA = "Sum Assured\t: " + _currencyFormate.format(SA) + "" + "\n";
					_txtMatSA1.setText(" SA");
					_txtMatSA.setText("  " + _currencyFormate.format(SA));
				}
				// The DAB line appears when either the DAB premium or the DAB sum assured is
				// non-zero; the other riders need a non-zero premium.
				if (dabprem != 0 || DAB_SA != 0) {
					_dsplDAB = ("DAB\t\t\t: " + _currencyFormate.format(DAB_SA) + "" + "\n");
					_txtDab.setText("  " + _currencyFormate.format(DAB_SA));
				}

				if (trprem != 0) {
					_dsplTR = ("TR SA\t\t\t: " + _currencyFormate.format(trsa) + "" + "\n");
					_txtTrsa.setText("  " + _currencyFormate.format(trsa));
				}

				if (critprem != 0) {
					_dsplCIR = ("CIR SA\t\t: " + _currencyFormate.format(critsa) + "" + "\n");
					_txtCirSa.setText("  " + _currencyFormate.format(critsa));
				}
				if (cdb_prem != 0) {
					_dsplCDB = ("CDB SA\t\t: " + _currencyFormate.format(cdb_sa) + "" + "\n");
					_txtCDBSa.setText("  " + _currencyFormate.format(cdb_sa));
				}

				if (waiverofprem != 0) {
					_dsplPWB = ("With PWB" + "\n");
				}
				// The report premium block is built from the per-mode lines in a fixed order;
				// modes not in the mode string keep their empty initial value and add nothing.
				_dsplPrem = "\n>>>>>> Premium\n" + _dsplYly + _dsplHly + _dsplQly + _dsplMly + _dsplSSS + _dsplSgl + _dsplDaily;

				if (PLAN == 807) {
					_dsplPrem = _dsplPrem + "\n* Service Tax Included in Premium" + "\n";

				}
				// The special medical report is skipped when turned off in settings and always for
				// plan 828.
				if (MedicalReport && PLAN != 828) {
					_medical = objFunctions.SpMediRepo(PLAN, _age, SA);
					if (!_medical.equals(""))
						_dsplMedical = "\n>>>>>> Sp. Medical Report " + "\n" + "\n" + _medical + "\n";

				}

				// For these single-premium plans, xPremium is replaced by the single premium, or
				// by the single premium without tax, before the maturity calculation.
				if (PLAN == 175) {
					xPremium = single;
				}
				if (PLAN == 816) {
					sPremium = String.valueOf(SinglePremWithoutSt);
					xPremium = Double.parseDouble(sPremium);
				}
				if (PLAN == 828) {
					sPremium = String.valueOf(SinglePremWithoutSt);
					xPremium = Double.parseDouble(sPremium);
				}
				if (PLAN == 809) {
					sPremium = String.valueOf(single);
					xPremium = Double.parseDouble(sPremium);
				}

				if (PLAN == 813) {
					sPremium = String.valueOf(single);
					xPremium = Double.parseDouble(sPremium);
				}
				if (PLAN == 837) {
					sPremium = String.valueOf(single);
					xPremium = Double.parseDouble(sPremium);
				}
				if (PLAN == 831) {
					sPremium = String.valueOf(SinglePremWithoutSt);
					xPremium = Double.parseDouble(sPremium);
				}

				// The maturity call below always runs when CalculateMaturity is on, so for these
				// term plans its result replaces the "Maturity : NIL" text set here.
				if (CalculateMaturity) {
					if (PLAN == 190 || PLAN == 164 || PLAN == 58 || PLAN == 43 || PLAN == 822 || PLAN == 823) {
						_matResult = "\n" + "*Term Insurance Plan" + "\n" + "*Maturity : NIL";
					} else if (PLAN == 165) {
						// Plan 165 hands the loyalty increment to the maturity calculator before
						// Maturity runs.
						objMatCalc.loyaltyIncre = loyaltyIncre;
					}

					_matResult = objMatCalc.Maturity(String.valueOf(PLAN), String.valueOf(_age), String.valueOf((long) _mTerm),
							String.valueOf((long) _pTerm), String.valueOf(SA), String.valueOf(DAB_SA), String.valueOf((long) xPremium),
							String.valueOf(_loyalty), String.valueOf(xPrem186), PlanF, String.valueOf((long) cMonthPrem),
							MyApplication.cDueDate, String.valueOf(PropAge), bRate, _loyaltyOption, _pensionOption,
							SinglePremWithoutSt, disptableprem);
				}

				if (PLAN == 828) {
					_displayReport = _dsplName + _dsplPlan + _dsplAge + _dsplPropAge + _dsplSA + _dsplDAB + _dsplTR + _dsplCIR
							+ _dsplCDB + _dsplPWB + _dsplPrem + _dsplMedical + txtpensionmessage + _matResult + "\n";
				} else if (PLAN == 818) {
					_displayReport = _dsplName + _dsplPlan + _dsplAge + _dsplPropAge + _dsplSA + _dsplDAB + _dsplTR + _dsplCIR
							+ _dsplCDB + _dsplPWB + _dsplPrem + _dsplMedical + _matResult + "\n\nPension Option  :"
							+ GlobalVariables.PensionOption + "\n ***********\n NCO   :" + GlobalVariables.NCO + "\n"
							+ GlobalVariables.pensionResult + "\n***************\n Commutation :" + GlobalVariables.cNCO
							+ "\n NCO After Commutation :" + GlobalVariables.AfterCNCO + "\n"
							+ GlobalVariables.CommutatioinpensionResult + "\n";
				} else {
					_displayReport = _dsplName + _dsplPlan + _dsplAge + _dsplPropAge + _dsplSA + _dsplDAB + _dsplTR + _dsplCIR
							+ _dsplCDB + _dsplPWB + _dsplPrem + _dsplMedical + _matResult + "\n";
				}
				if (PLAN == 817) {
					_displayReport = _displayReport + "\n\n* Service Tax Included in Premium" + "\n";
				}
				_dispdisclaime = _displayReport
						+ "\n\nDisclaimer : Premium Shown Above is Inductive and not Exact,Actual \n Premium May Vary according to \n Underwriting Rules Applicable.\n Service Tax if applicable will be as per Prevailing Rates. ";

				// The SMS text starts from the display report and is shortened by plain text
				// replacements, with no disclaimer added.
				_smsReport = _displayReport;
				_smsReport = _smsReport.replace("\t", "");
				// "Half-Yearly" and "Halfyearly" are shortened before "Yearly", otherwise "Yearly"
				// inside them would turn into "YLY" first.
				_smsReport = _smsReport.replace("Half-Yearly", "HLY");
				_smsReport = _smsReport.replace("Halfyearly", "HLY");
				_smsReport = _smsReport.replace("Yearly", "YLY");
				_smsReport = _smsReport.replace("Quarterly", "QLY");
				_smsReport = _smsReport.replace("Monthly", "MLY");
				_smsReport = _smsReport.replace("Single", "SGL");
				_smsReport = _smsReport.replace("Money Back", "\n" + " ========================== " + "\n" + " M.B.");
				// This runs before the general "Sum Assured" replacement, so only plan 828 gets
				// "Pur.Price" and every other plan gets "M.S.A."; the later replacement to "S.A."
				// then finds nothing to change.
				if (PLAN == 828) {
					_smsReport = _smsReport.replace("Sum Assured", "Pur.Price");
				} else {
					_smsReport = _smsReport.replace("Sum Assured", "M.S.A.");
				}
				// "Premium" is shortened after the mode names, so a label like "Single Premium"
				// becomes "SGL Prem.".
				_smsReport = _smsReport.replace("Premium", "Prem.");
				_smsReport = _smsReport.replace("Sum Assured", "S.A.");
				_smsReport = _smsReport.replace("Additional Bonus", "A.B.");
				_smsReport = _smsReport.replace("Guaranteed Addition", "G.A.");
				_smsReport = _smsReport.replace("Loyalty", "Loy.");
				_smsReport = _smsReport.replace("Total", "TOT.");
				_smsReport = _smsReport.replace("Year", "Yr.");
				_smsReport = _smsReport.replace("Bonus", "Bon.");
				_smsReport = _smsReport.replace("-----------------------------------", "-------------------");

				break;
			}
				case 187:
			case 193:
			case 802:
			case 803:
			case 811:
			case 805:
			case 806:
			case 835:
			case 904:
				
				// These plans build their whole report in PremCalc1, and the SMS text only loses
				// its tabs.
				_displayReport = PremCalc1();
				_dispdisclaime = _displayReport
						+ "\n\nDisclaimer : Premium Shown Above is Inductive and not Exact,Actual \n Premium May Vary according to \n Underwriting Rules Applicable.\n Service Tax if applicable will be as per Prevailing Rates. ";	
				_smsReport = _displayReport;
				_smsReport = _smsReport.replace("\t", "");

				break;
			case 147:
				
			case 148:
			
			case 169:
				
			case 189:
				// For this group nco starts as the NCO premium entered by the user and may be
				// replaced below by the derived sum assured.
				nco = _ncoPremium;

				if (PLAN == 147 || PLAN == 148) {
					// A premium term of 1 forces single mode for plans 147 and 148.
					if (PTerm == 1)
						Mode = "G";
					String qq;
					if (Mode.equals("G") || Mode.equals("SINGLE")) {
						// The rate table is looked up with mode 'G' for single payment and with
						// mode 'Y' for every other mode.
						qq = "plan = '" + String.valueOf(PLAN).trim() + "' AND Mode = 'G' AND term ='" + String.valueOf(Mterm).trim()
								+ "'";
					} else {
						qq = "plan = '" + String.valueOf(PLAN).trim() + "' AND Mode = 'Y' AND term ='" + String.valueOf(Mterm).trim()
								+ "'";
					}

					String dt = SelectTable("Ann_prem", "Premium", qq, "", "");

					prem = Double.parseDouble(dt);
					tableprem = prem;
					// The mode discount is computed once from the table rate and is reused by
					// every sum assured band below.
					mode_disc = Prem_After_ModeDiscount(prem);

					// With NCOPrem set to "NCO", the premium is worked out from the table rate;
					// otherwise the entered premium is taken as given and a sum assured is derived
					// from it.
					if (MyApplication.NCOPrem.equals("NCO")) {
						
						sa_disc = Prem_After_SADiscount(prem);
						prem = prem - sa_disc - mode_disc;
						prem = Multiply_Prem(prem);
					
						prem = Multiply_Prem_AsPer_Mode(prem, flgst);
						prem = Round_Off(prem);
					} else {
						
						// The entered premium is turned into a yearly amount by the number of
						// payments a year; for example, 1,000 quarterly gives 4,000 a year.
						String mode = Mode.toUpperCase();
						if (mode.equals("Y") || mode.equals("G") || mode.equals("YEARLY") || mode.equals("SINGLE")) {
						
							YrPrem = _ncoPremium;

						} else if (mode.equals("H") || mode.equals("HALF YEARLY")) {
						
							YrPrem = _ncoPremium * 2;

						} else if (mode.equals("Q") || mode.equals("QUARTERLY")) {
						
							YrPrem = _ncoPremium * 4;
						} else if (mode.equals("M") || mode.equals("S") || mode.equals("MONTHLY") || mode.equals("SSS")) {
					
							YrPrem = _ncoPremium * 12;
						}
						// FLG_CAL stays true until a band accepts the derived sum assured; each
						// later block runs only while it is still true.
						FLG_CAL = true;
						if (FLG_CAL) {
							// The first band uses a rebate of 5 per cent for single mode and 8 per
							// cent otherwise, and is accepted when the derived sum assured is at
							// least 500,000.
							sa_disc = (Mode.equals("G") || Mode.equals("SINGLE")) ? 5 : 8;
						
							sa_rebate = prem * sa_disc / 100;
							_prem = tableprem - sa_rebate - mode_disc;
							// The sum assured is the yearly premium per 1000 of cover; for
							// example, 20,000 a year at a net rate of 40 per thousand gives
							// 500,000.
							_sa = (long) Math.round((YrPrem * 1000) / _prem);
							if (_sa < 500000) {
							
								_prem = 0;
							} else {
								nco = _sa;
								SA = _sa;
								FLG_CAL = false;
							}
						}
						if (FLG_CAL) {
							sa_disc = (Mode.equals("G") || Mode.equals("SINGLE")) ? 4 : 7;
						
							sa_rebate = prem * sa_disc / 100;
							_prem = tableprem - sa_rebate - mode_disc;
							_sa = (long) Math.round((YrPrem * 1000) / _prem);
							if (_sa <= 200000 && _sa >= 499999) {
							
								_prem = 0;
							} else {
								nco = _sa;
								SA = _sa;
								FLG_CAL = false;
							}
						}
						if (FLG_CAL) {
							sa_disc = (Mode.equals("G") || Mode.equals("SINGLE")) ? 3 : 6;
						
							sa_rebate = prem * sa_disc / 100;
							_prem = tableprem - sa_rebate - mode_disc;
							_sa = (long) Math.round((YrPrem * 1000) / _prem);
							if (_sa <= 100000 && _sa >= 199999) {
						
								_prem = 0;
							} else {
								nco = _sa;
								SA = _sa;
								FLG_CAL = false;
							}
						}
						if (FLG_CAL) {
							sa_disc = 0;
						
							sa_rebate = prem * sa_disc / 100;
							_prem = tableprem - sa_rebate - mode_disc;
							_sa = (long) Math.round((YrPrem * 1000) / _prem);
							if (_sa <= 50000 && _sa >= 99999) {
							
								nco = _sa;
								SA = _sa;
								FLG_CAL = false;
							}
						}
						prem = prem - sa_disc - mode_disc;
						prem = Multiply_Prem(prem);
					
						prem = Multiply_Prem_AsPer_Mode(prem, flgst);
						prem = Round_Off(prem);

						// After the premium steps above, prem is set to the yearly amount derived
						// from the entered premium.
						prem = YrPrem;
						
					}
				} else {
					// Plans 169 and 189 always switch NCOPrem to "NCO" before their report is
					// built.
					MyApplication.NCOPrem = "NCO";
				}

				_displayReport = PremCalc1();
				_dispdisclaime = _displayReport
						+ "\n\nDisclaimer : Premium Shown Above is Inductive and not Exact,Actual \n Premium May Vary according to \n Underwriting Rules Applicable.\n Service Tax if applicable will be as per Prevailing Rates. ";

				_smsReport = _displayReport;
				_smsReport = _smsReport.replace("\t", "");
				_smsReport = _smsReport.replace("Halfyearly", "HLY");
				_smsReport = _smsReport.replace("Yearly", "YLY");
				_smsReport = _smsReport.replace("Quarterly", "QLY");
				_smsReport = _smsReport.replace("Monthly", "MLY");
				_smsReport = _smsReport.replace("Single", "SGL");
				_smsReport = _smsReport.replace("Total", "TOT.");

				break;

			case 808:

				// The rate factor for plan 808 is read by plan and age from the pl808 table.
				String qq = " Plno='" + PLAN + "' AND Age = '" + age + "'";
				String cPremFact = GetValue("pl808", "*", qq, "", "", "Rates");
				
				String nSADisc = "0";
				
				// Plan 808 is fixed at a premium term of 1 and a maturity term of 10, and the
				// entered NCO premium is the single premium.
				_pTerm = 1;
				_mTerm = 10;
				single = (int) _ncoPremium;

				oPremCalc = null;

				// The sum assured discount is 1.25 per cent for premiums from 50,000 to 99,000 and
				// 3 per cent from 100,000; below 50,000 there is none.
				if (_ncoPremium >= 50000 && _ncoPremium <= 99000)
					nSADisc = "1.25";
				else if (_ncoPremium >= 100000)
					nSADisc = "3";

				if (!(nSADisc.equals("0"))) {
					// The factor is raised by its own discount percentage; for example, factor
					// 1500 with 3 per cent becomes 1500 + 45 = 1545.
					cPremFact = objFunctions.cldcMain(
							cPremFact,
							"+",
							objFunctions.cldcMain(objFunctions.cldcMain(cPremFact, "*", nSADisc), "/", "100")
					);
				}
				// The factor is per 1000 of premium; for example, 1545 on a 100,000 premium gives
				// a maturity amount of 154,500.
				cPremFact = objFunctions.cldcMain(cPremFact, "*", objFunctions.cldcMain(String.valueOf(_ncoPremium), "/", "1000"));
				cPremFact = objFunctions.Round(cPremFact, 0);

				String cServTax = objFunctions.Round(
						objFunctions.cldcMain(String.valueOf(_ncoPremium), "*", MyApplication.ServiceTax), 0);
				String cTotPrem = objFunctions
						.Round(objFunctions.cldcMain(String.valueOf(_ncoPremium), "+", cServTax), 0);

				String cLoyalty = String.valueOf(_loyalty);

				// Loyalty is the loyalty rate per 1000 of the maturity amount; for example,
				// 154,500 at a rate of 40 gives 6,180.
				cLoyalty = objFunctions.Round(
						objFunctions.cldcMain(objFunctions.cldcMain(cPremFact, "*", cLoyalty), "/", "1000"), 0);
				String cTotMat = objFunctions.Round(objFunctions.cldcMain(cPremFact, "+", cLoyalty), 0);
				// The basic sum assured shown for plan 808 is five times the single premium.
				String cBasicSA = objFunctions.Round(
						objFunctions.cldcMain(String.valueOf(_ncoPremium), "*", "5"), 0);

				
				_displayReport = "";
				_displayReport += "Plan\t\t\t: " + PLAN + " - " + (long) _mTerm + " - " + (long) _pTerm + "" + "\n";
				_displayReport += "Age\t\t\t: " + (long) age + "" + "\n";				
				_displayReport += "SA \t\t\t\t: " + _currencyFormate.format(Integer.parseInt(cBasicSA)) + "\n\n";

				_displayReport += ">>> PREMIUM : <<<\n";
				_displayReport += "Single\t\t : " + _currencyFormate.format(single) + "" + "\n";
				_displayReport += "Tax\t\t\t : " + _currencyFormate.format(Integer.parseInt(cServTax)) + "\n"; 

				_displayReport += "-------------------------\n";
				_displayReport += "Total\t\t\t : " + _currencyFormate.format(Integer.parseInt(cTotPrem)) + "\n\n";

				_displayReport += ">>> Approx. Returns: \n";
				_displayReport += "Mat.Sa\t\t : " + _currencyFormate.format(Integer.parseInt(cPremFact)) + "" + "\n";
				_displayReport += "Loyalty\t\t : " + _currencyFormate.format(Integer.parseInt(cLoyalty)) + "" + "\n"; 
				_displayReport += "-------------------------\n";
				_displayReport += "Total\t\t\t : " + _currencyFormate.format(Integer.parseInt(cTotMat)) + "\n\n";

				_smsReport = _displayReport;
				_smsReport = _smsReport.replace("\t", "");
				_smsReport = _smsReport.replace("-------------------------", "---------------");

				break;
			}
			// For plans 809 and 813 the single premium passed on is replaced by PremForComm after
			// the report text is built.
			if (PLAN == 809)
				single = (int) PremForComm;
			if (PLAN == 813)
				single = (int) PremForComm;
			if (BSTPrem == "") {
				BSTPrem = String.valueOf(yearly);
			}
			// The commission report is built once for every plan from the terms and premiums found
			// above; the Commission button opens a screen without passing it in the intent.
			_Commission = objCommCalc.CommReport(String.valueOf(PLAN), String.valueOf(_age), String.valueOf((long) _mTerm),
					String.valueOf((long) _pTerm), String.valueOf((long) cMonthPrem), String.valueOf(BSTPrem),
					String.valueOf((long) xPrem186), String.valueOf(Math.round(SinglePremWithoutSt)),
					String.valueOf(Math.round(YearlyPremWithoutSt)));

		} catch (Exception e) {
			// Any parse or calculation failure inside the block above stops the remaining steps
			// and is shown as a message; the screen still opens with whatever values were set
			// before the failure.
			objFunctions.showMessage(" you have Comission Error ", e.toString() + " - " + e.getMessage());
		}
		
		
		// Plan 904 fills its rider and premium views from global values set during PremCalc1,
		// showing 0 where a rider value was never set.
		if (PLAN == 904) {
			_plnnametxt.setText("  " + GlobalVariables.plan_Name);
			if (GlobalVariables.DabSA == null) {
				_txtDab.setText("  " + 0);
			} else
				_txtDab.setText("  " + GlobalVariables.DabSA);
			if (GlobalVariables.TRSA == null) {
				_txtTrsa.setText("  " + 0);
			} else
				_txtTrsa.setText("  " + GlobalVariables.TRSA);
			_txtCirSa1.setText("  HCB");
			_txtCirSa.setText("  " + GlobalVariables.HCB);
			_txtYearly.setText("  " + GlobalVariables.Yearly);
			_txtHalfYearly.setText("  " + GlobalVariables.HYearly);

		}
		GlobalVariables.mterm = String.valueOf((long) _mTerm);
		_txtDisName.setText("  " + _name);
		_txtDispplan.setText("  " + PLAN + "-" + (long) _mTerm + "-" + (long) _pTerm);

		_txtAge.setText("  " + String.valueOf((long) age));
		if (!_dsplMedical.equals("")) {
			_txtMedicalReport.setText(_dsplMedical);
		} else {
			_txtMedicalReport.setVisibility(View.GONE);
		}

		if (PLAN == 189) {
			_txtPropAge1.setText("  NCO");
			_txtPropAge.setText("  " + GlobalVariables.NCO);
			_txtMatSA1.setText("  Prem. + S.Tax");
			_txtMatSA.setText("  " + GlobalVariables.NCOServiceTax);
			_txtBasicsa1.setText("  Pension Option");
			_txtBasicsa.setText("  " + GlobalVariables.PensionOption);
			_txtSgL.setText("  " + GlobalVariables.NCOServiceTax);
		}

		if (PLAN == 904) {
			_txtApproxRTn.setText(" Benefits Under Policy");

		} else {
			_txtApproxRTn.setText(" Approx Return after " + (long) _mTerm + " Year");
			_txtMatResult.setMovementMethod(ScrollingMovementMethod.getInstance());
			_txtMatResult.setVerticalScrollBarEnabled(true);
		}

		if (PLAN == 832 || PLAN == 834) {
			if (gwpwb) {
				_txtpwbSa.setText("  Yes");
			} else {
				_txtpwbSa.setText("  No");
			}
			_txtPropAge.setText("  " + GlobalVariables.ageSpouse);

		}
		if (PLAN == 826) {
			_txtMatSA1.setText("  SA");
		}
		// The commission rates shown in the headings depend on the plan; the 3.75 and 1.875 per
		// cent labels appear only when a subsequent yearly premium was shown.
		if (PLAN == 822 || PLAN == 823 || PLAN == 904 || PLAN == 825 || PLAN == 835) {
			_txtPrem.setText(" 1st Year Prem.\n        15%");
			_txtsbseq.setText("  Subseq.Yr.\n  Prem.    15%");
		} else if (PLAN == 189) {
			_txtPrem.setText(" 1st Year Prem.\n        1.50%");
			_txtsbseq.setText("  Subseq.Yr.\n  Prem.   ");
		} else if (!_txtYearlySubseq.getText().toString().isEmpty()) {
			_txtPrem.setText(" 1st Year Prem.\n        3.75%");
			_txtsbseq.setText("  Subseq.Yr.\n  Prem.    1.875%");
		} else {
			_txtPrem.setText(" 1st Year Prem.\n        ");
			_txtsbseq.setText(" ");
		}

		if (PLAN == 820 || PLAN == 821 || PLAN == 816 || PLAN == 826 || PLAN == 832 || PLAN == 841) {
			_txtMoneybackResult.setVisibility(View.VISIBLE);
			_txtmoneyBackHeader.setVisibility(View.VISIBLE);
			// These plans expect the maturity text to contain "Money Back"; the part before it
			// goes to the money back view and the rest to the maturity view.
			TempMoneybackResult = _matResult.split("Money Back");
			Log.e("Mat Result", "-" + _matResult);
			_txtMoneybackResult.setText("" + TempMoneybackResult[0]);
			_txtMatResult.setText(" \n" + " Money Back" + TempMoneybackResult[1] + "\n");
		} else if (PLAN == 834) {
			// With pension option 1, plan 834 shows only the part before "Money Back" and hides
			// the money back views.
			if (_pensionOption == 1) {
				_txtMoneybackResult.setVisibility(View.GONE);
				_txtmoneyBackHeader.setVisibility(View.GONE);
				TempMoneybackResult = _matResult.split("Money Back");
				_txtMatResult.setText("" + TempMoneybackResult[0]);
			} else {
				_txtMoneybackResult.setVisibility(View.VISIBLE);
				_txtmoneyBackHeader.setVisibility(View.VISIBLE);
				TempMoneybackResult = _matResult.split("Money Back");
				
				_txtMoneybackResult.setText("" + TempMoneybackResult[0]);
				_txtMatResult.setText(" \n" + " Money Back" + TempMoneybackResult[1] + "\n");
			}

		} else if (PLAN == 822 || PLAN == 823) {
			_txtMatResult.setText(" \n  Term Insurance Plan *Maturity : NIL ");
		} else if (PLAN == 904) {
			_txtMatResult.setText("  " + GlobalVariables.printDirectmessage);
		}

		else if (PLAN == 828) {
			_txtMatSA1.setText("  Pur.Price");
			_txtApproxRTn.setText(" Pension Return after " + (long) _mTerm + " Year");
			// The pension message is put in front of the maturity text for plan 828.
			txtpensionmessage = txtpensionmessage + _matResult;

			_txtMatResult.setText(txtpensionmessage);

		} else {
			_txtMatResult.setText("  " + _matResult);

		}

		// The plan-specific texts below replace whatever the maturity view was given above.
		if (PLAN == 189)
			_txtMatResult.setText("  " + "\n" + "Pension " + "\n" + GlobalVariables.pensionResult);
		
		if (PLAN == 818) {
			_txtMatResult.setText(_matResult + "\n\nPension Option  :" +

					GlobalVariables.PensionOption + "\n ***********\n NCO   :" + GlobalVariables.NCO + "\n"
					+ GlobalVariables.pensionResult + "\n***************\n Commutation :" + GlobalVariables.cNCO
					+ "\n NCO After Commutation :" + GlobalVariables.AfterCNCO + "\n"
					+ GlobalVariables.CommutatioinpensionResult + "\n");
		}
		if (PLAN == 812) {

			_txtMatResult.setText(_matResult + "\n NCO   :" + GlobalVariables.NCO + "\n\nPension Option   :"
					+ GlobalVariables.PensionOption + "\n\nPension " + "\n" + GlobalVariables.pensionResult);

		}
		
		// For these plans the maturity view shows the shortened SMS report instead of the maturity
		// result; the same list hides the tables in the setup above.
		if (PLAN == 835 || PLAN == 802 || PLAN == 140 || PLAN == 173 || PLAN == 180 || PLAN == 181 || PLAN == 187 || PLAN == 188
				|| PLAN == 191 || PLAN == 193 || PLAN == 194 || PLAN == 197 || PLAN == 801 || PLAN == 802 || PLAN == 803
				|| PLAN == 804 || PLAN == 811 || PLAN == 835 || PLAN == 901 || PLAN == 902) {
			_txtMatResult.setText(_smsReport);
		}
	}
}

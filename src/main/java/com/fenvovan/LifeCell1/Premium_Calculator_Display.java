/*
 * Shows premium quotes. onCreate reads the plan number, ages, terms, sums assured and a string of
 * payment-mode letters from the Intent. It then either computes the premiums here or hands the
 * plan to PremCalc1, which calls UlipCalc or PremCalc. For computed plans, CalAllPrem runs once
 * per mode letter and calls calcprem. calcprem fetches a per-thousand rate from the database, then
 * applies mode and sum-assured discounts, scaling, rider and waiver premiums, installment
 * conversion with tax, a minimum and rounding. Every step rewrites shared fields such as Mode,
 * Mterm, PTerm, age and prem, and PLAN is static, so call order decides the result.
 */
package com.fenvovan.LifeCell1;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import java.math.BigDecimal;
import java.sql.Date;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

// Premium calculator result screen: premium, sum assured, pension and term figures,
// calculation helpers, display widgets and report strings.
public class Premium_Calculator_Display extends Activity {
		
	/**
	 * Option and type codes for plans 27 and 122. calcprem compares opt_122 with "1" and "2".
	 * CalAllPrem parses type_122 as an integer when PLAN is 122, so it must hold a number then.
	 */
	public String opt_122;
	public String type_122;
		
	TextView txtplnname1;
	TextView txtheader2;
	
	/**
	 * In these view groups, a name ending in 1 holds the row label and the plain name holds the
	 * value, as the NCO, SA, HCB and pension option rows set further down show.
	 */
	private TextView _txtDispaly, _txtmoneyBackHeader, _txtSSSSubseq, _txtsbseq, _txtHalfYearlySubseq, _txtMonthlySubseq, _txtDailySubseq, _txtSgL, _txtSgL1,
					_txtDab, _txtDab1, _txtCirSa, _txtCirSa1, _txtCompnyName, _txtDisName, _txtMatResult, _txtMatSA, _txtMatSA1, _txtSingleSubseq, _txtSingleYearlySubseq,
					_txtApproxRTn, _txtQuartelyYearlySubseq;
	/**
	 * Text of the yearly subsequent-premium view, read back so the daily subsequent figure can be
	 * derived from it.
	 */
	private String _dailySubSeq;
	public TextView _txtDispplan;	
	private TextView _txtPrem;
	private TextView _txtSSS, _txtSSS1;
	private TextView _txtHalfYearly, _txtHalfYearly1;
	private TextView _txtDaily, _txtDaily1;
	private TextView _txtMonthly, _txtMonthly1, _txtYearlySubseq;
	private TextView _txtYearly, _txtYearly1;
	public TextView _txtAge;
	private TextView _txtPropAge, _txtPropAge1, _plnnametxt,_txtQuarterly, _txtQuarterly1;
	private TextView _txtCDBSa, _txtCDBSa1;
	private TextView _txtMoneybackResult, _txtTrsa, _txtTrsa1, _txtpwbSa;
	private Button _btnBack, _btnCommission, _btnShareResult, _btnSendSMS, _btnFirstPage,_btnSMShistory,_btnSMSWOhistory;
	private TextView _txtMedicalReport,  _txtBasicsa, _txtBasicsa1;
	private ImageView _imgLogo;
	private SharedPreferences sp;
	public Context cn=null;
	public String _lifeCovered;
		
	public Bundle _bundle;
	/**
	 * Mterm and PTerm are working copies that calcprem, Search_Factor and CalAllPrem rewrite, for
	 * example by adding the age. The mode loop restores them from _mTerm and _pTerm before each
	 * pass. PremB2Lack and PremA2Lack hold the two rate bands of plans 160 and 192. tableprem
	 * keeps the raw table rate.
	 */
	public double Mterm=0,PremB2Lack=0,PremA2Lack=0,tableprem;
	/**
	 * prem is the running premium that each calcprem step replaces. premWithoutST keeps the first
	 * nonzero converted premium before tax, because Multiply_Prem_AsPer_Mode writes it only while
	 * it is zero or less. stAmount holds the tax added for plans 807, 809 and 813.
	 */
	public double prem=0,prem2=0,premWithoutST=0,premfact=0,mode_disc=0,sa_disc=0,stAmount=0,YearlyPremWithoutSt=0;
	public double SinglePremWithoutSt=0;
	/**
	 * Sum of the basic, accident, critical illness, term rider and CDB premiums for the current
	 * mode, after Round_Off.
	 */
	public double allprem=0;
	/**
	 * Term used by the plan 178 rate, rider and accident lookups. It is set from the MTerm extra
	 * and, in calcprem, from PTerm when it is still zero.
	 */
	public double aterm=0;
	/**
	 * Yearly CDB rider premium: 0.25 percent of cdb_sa, later converted to the installment.
	 */
	public double cdb_prem;
	public long critsa,trsa;
	/**
	 * Rider premiums that CalAllPrem adds into allprem. YrPrem is the entered NCO premium turned
	 * into a yearly amount for plans 147 and 148.
	 */
	public double cdb_sa=0,critprem = 0,dabprem=0,trprem=0,YrPrem=0;
	/**
	 * xPrem186 takes the subsequent premium from the yearly pass and goes to the maturity and
	 * commission reports.
	 */
	public double xPrem186=0, tmpprem;
	/**
	 * Basic premium of the monthly pass, rounded to a whole number, passed to the maturity and
	 * commission reports.
	 */
	public double cMonthPrem=0;
	/**
	 * disptableprem holds the plan 837 table rate for the maturity call. tdiff is the rounding
	 * remainder in the plan 161 pension branch.
	 */
	public double disptableprem, mly_prem, tdiff;

	/**
	 * Proposer's age from the ProposalAge extra. It keys the waiver tables and, for plan 114, the
	 * second age band.
	 */
	public int PropAge;
	public String _isCIR;
	public Boolean Opt27=false,P27=false;
	public Boolean P95=false;
	public Boolean TermRider=false;
	public Boolean VRS=false;
	/**
	 * When true, Multiply_Prem returns its argument unchanged once and clears the flag.
	 * Prem_After_SADiscount sets it for plan 149 because it has already returned a scaled premium
	 * there.
	 */
	public Boolean flg149DAB=false;
	/**
	 * gwcritrider and gwpwb turn on the critical illness and premium waiver riders, read from the
	 * IsCIRSA and PWBRider extras.
	 */
	public Boolean gWTRD=false;
	public Boolean gwcritrider=false;
	public Boolean gwpwb=false;
	public Boolean minmsg=true;
	public Boolean minprem=false;
	/**
	 * Marks that the NCO sum-assured slab search is still looking for a slab whose range fits.
	 */
	public Boolean FLG_CAL=false;
	/**
	 * Current mode. CalAllPrem turns a letter into its written form, and several methods change
	 * its case in place, so later case-sensitive checks see whatever form the last method left.
	 */
	public String Mode="Y";
	/**
	 * When "yes", Prem_After_ModeDiscount returns the premium without any mode discount.
	 */
	public String ecs_mode="no";
	public String life_cover="No";
	/**
	 * gcode handles the ad, header, version, sharing and website actions. objDataBaseClass is
	 * opened and closed around each lookup in GetValue, SelectTable and GetFullPlanName.
	 */
	public GeneralCode gcode;
 public DataBaseClass objDataBaseClass;
	/**
	 * Pension option from the bundle. Plan 828 uses it as the pension mode 1 to 5, and plan 834
	 * uses it as the term key of its rate table.
	 */
	public int _pensionOption;

	/**
	 * Pension mode of plan 161, as a letter or a written name. Its month count picks the limits
	 * and the factor below.
	 */
	public String tPenMode;
	/**
	 * Premium and pension limits per mode for plan 161, set at the start of its calcprem branch.
	 * Pen_Y to Pen_M are the factors that turn a yearly premium into a pension.
	 */
	public double Min_Prem_Q;
	public double Max_Prem_Q;
	public double Min_Pen_Q;
	public double Max_Pen_Q;
	public double Min_Prem_M;
	public double Max_Prem_M;
	public double Min_Pen_M;
	public double Max_Pen_M;
	public double Min_Prem_Y;
	public double Max_Prem_Y;
	public double Min_Pen_Y;
	public double Max_Pen_Y;
	public double Min_Prem_H;
	public double Max_Prem_H;
	public double Min_Pen_H;
	public double Max_Pen_H;
	public double Pen_Y, Pen_H, Pen_Q, Pen_M;

	/**
	 * Plan number. It is static so that static Round_Off can read it, and it is shared by every
	 * instance of this screen.
	 */
	public static int PLAN=0;
	/**
	 * Caps on the accident cover in Prem_After_DAB: 5,000,000 for most plans and 10,000,000 for
	 * plans 814, 815, 820, 821, 827, 830, 833, 836, 838 and 841.
	 */
	public static double MAX_DAB_LIMIT=5E06, MAX_DAB_830=1E07;
	/**
	 * Months per installment, matching Months2Add: quarterly 3, monthly 1, yearly 12, half-yearly
	 * 6. _isCalCir counts nonzero critical illness premiums and, being static, keeps counting
	 * across screens.
	 */
	public static int _M_Q=3, _M_M=1, _M_Y=12,  _M_H=6, _isCalCir=0;
	/**
	 * Helpers that receive this activity. oPremCalc produces report text, objMatCalc the maturity
	 * text and objCommCalc the commission text. objFunctions does rounding, text arithmetic and
	 * messages.
	 */
	private PremCalc oPremCalc;
	private CommCalc objCommCalc;
	private MatCalc objMatCalc;
	private Functions objFunctions;
	/**
	 * Basic premium without riders for the current mode. It is set at the end of calcprem and by
	 * several plan branches.
	 */
	public double BasicPrem;
	/**
	 * Premium is the final calcprem premium. xPremium is the premium handed to the maturity
	 * calculation.
	 */
	public double Premium, xPremium;
	public double ylypen,hlypen, mlypen, qlypen;
	public String _Mode;
	public int MODE;
	/**
	 * Sum assured. For plans 147 and 148, calcprem first sets it to the entered NCO amount and,
	 * when the NCO is a premium, to the solved sum assured.
	 */
	public long SA;
	public String _mode,_cdbRider, _pwbRider, _isPwbRider, _isTermRider, _gender, _medical,_name, _cirSA;	
	/**
	 * Entered NCO figure from the NCOPremium extra. It is read as a premium or as a sum assured
	 * depending on MyApplication.NCOPrem.
	 */
	public long _ncoPremium, _sa;
	/**
	 * _age is the life assured's age from the bundle. age is the working copy, which Search_Factor
	 * may raise to 15.
	 */
	public int _count, _age, _loyalty;
	public Cursor _cursor;
	/**
	 * nco is the NCO amount or solved sum assured passed to PremCalc. waiverofprem holds the last
	 * waiver rider premium. yearlyprem holds the last amount annualized by YlyPrem.
	 */
	public double nco,waiverofprem,yearlyprem;
	/**
	 * Accident cover. Prem_After_DAB may lower it to the basic sum assured or to a plan cap.
	 */
	public long DAB_SA;
	public int Basic_sa;
	private double DABMterm;
	public double PremForComm;
	private double DABPterm, ServiceTaxPremium;
	public String _dabSA, _Commission;
	public double PTerm;
	public double _prem,_pTerm,_mTerm;
	/**
	 * premyr is set to 1 before the discount chain so that plan 186 uses its first-year slab.
	 * subseqrate is the plan 186 subsequent rate.
	 */
	public float premyr, subseqrate;
	public String pensionmode;
	public String txtpensionmessage;
	/**
	 * Reused by Min_Prem, caltrPrem, Search_Factor and Prem_After_SADiscount for their own cutoff
	 * comparisons.
	 */
	public Date cutoffDate;
	
	private String PropAGE, loyaltyIncre, md;
	private String[] TempMoneybackResult;
	private boolean blnNCO;
	
	/**
	 * RiskDate starts from the current calendar fields and is compared with the cutoff dates.
	 * CalAllPrem replaces it for plan 122.
	 */
	private Calendar c = Calendar.getInstance();
	private int year=c.get(Calendar.YEAR), month=c.get(Calendar.MONTH), day=c.get(Calendar.DAY_OF_MONTH);
	public Date RiskDate = new Date(year, month, day);
	/**
	 * Rebate in the NCO slab search: the table rate times the slab percentage over 100.
	 */
	public double sa_rebate;
	
	/**
	 * ag_handi receives PropAge as the second age key of plan 114.
	 */
	public float ag_handi;
	public int age;
	public double pensionamount;
	/**
	 * Report fragments, each ending in a line break, joined in a fixed order into _displayReport.
	 * A fragment left empty drops its line from the report.
	 */
	public String _matResult="",_annualPremium="",_currentNAV="",_navGrowth="",_fundType="",_dsplPWB="",_loyaltyOption="",
	_dispdisclaime="",_displayReport="",_dsplName="",_dsplAge="",_dsplPlan="",_dsplSA="",_dsplDAB="",_dsplTR="",_dsplCIR="",
	_dsplMedical="",_dsplPrem="",_dsplRtn="",_dsplYly="",_dsplQly="",_dsplHly="",_dsplMly="",_dsplPropAge="",_dsplSSS="",_dsplSgl="",
	_daily="",_dsplDaily="",_smsReport="",_dsplCDB="";
	/**
	 * Formats amounts with the digit grouping of the Indian English locale.
	 */
	private NumberFormat _currencyFormate=NumberFormat.getInstance(new Locale("en", "IN"));
	/**
	 * Integer premiums per mode. Each stays 0 until its letter is processed. A 0 yearly value
	 * suppresses the daily line, and a 0 monthly value is not sent to PremCalc.
	 */
	private int yearly=0, halfYearly=0, quarterly=0, monthly=0, single=0,sss=0;
	TableLayout tbl1,tbl2,tbl3;
	/**
	 * Premium text for the commission report. It is taken from PremCalc when PremCalc1 runs;
	 * otherwise onCreate fills it with the yearly premium.
	 */
	private String BSTPrem="";
	/**
	 * Chooses the tax rate: false adds MyApplication.ServiceTax, true adds ServiceTax2. calcprem
	 * sets it true only while converting the subsequent premium, then sets it back to false.
	 */
	public boolean flgst=false;
	/**
	 * subseqprem is the subsequent-year premium. SglPremWoTax is the single premium before tax,
	 * kept by Multiply_Prem_AsPer_Mode.
	 */
	public double subseqprem, SglPremWoTax = 0;
	public double trpremSubseq = 0;
	private double subseqprem2;
	/**
	 * Bonus rate from the bundle, passed to the maturity calculation.
	 */
	private int bRate;
	
	
	/**
	 * Sets up views and handlers, reads the inputs, and computes the premiums and reports inside
	 * one try block, then adjusts labels and result text per plan. Later plan checks overwrite
	 * earlier text, so the last matching block decides what the maturity view shows.
	 */
	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.premium_calculator_display);
		// Preferences named "Setting" in private mode. The flags read below are copied into static
		// MyApplication fields, and the local MedicalReport and CalculateMaturity values also gate
		// code further down.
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
		boolean CalculateMaturity = sp.getBoolean("CalculateMaturity", true);
		MyApplication.CalculateMaturity = CalculateMaturity;
		// The stored age must be numeric text; a bad value throws here, outside the try block
		// below.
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

		// The basic sum assured row starts hidden. Plan 189 later sets its text.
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
		// A marquee-ellipsized TextView scrolls only while selected, so the company line is marked
		// selected before its text is set.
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
		// PLAN is set before GetFullPlanName because that lookup is keyed by it.
		PLAN = _bundle.getInt("Plan");
		bRate = _bundle.getInt("BonusRate");
		_name = _bundle.getString("Name");
		loyaltyIncre = _bundle.getString("LoyaltyIncre");
		PropAGE = _bundle.getString("PropAge");
		String plname = GetFullPlanName();
		// The first four characters of the stored plan name are dropped, so the name must be at
		// least four characters long.
		GlobalVariables.plan_Name = plname.substring(4, plname.length());
		_plnnametxt.setText("  " + GlobalVariables.plan_Name);

		// The Name extra must be present. An empty name leaves the name line out of the report.
		if (!_name.equals("")) {
			_dsplName = "Name\t\t      :" + _name + "\n";

		}
		// ProposalAge and Age must be integer text; these parses also sit outside the try block.
		PropAge = Integer.parseInt(_bundle.getString("ProposalAge"));
		_age = Integer.parseInt(_bundle.getString("Age"));
		age = _age;
		
		// Plan 807 labels the proposal age as a child age. Other plans omit the line when the age
		// is 0.
		if (PLAN == 807) {
			_dsplPropAge = "Child Age\t: " + PropAge + "\n";
		} else {
			_dsplPropAge = (PropAge == 0) ? "" : "Prop. Age\t: " + PropAge + "" + "\n";
		}
		
		// These plans hide the result tables. At the end of onCreate the SMS report text replaces
		// the maturity view for the same list.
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
				// Returns RESULT_OK to the calling screen and closes this one.
				Intent intent = new Intent();
				setResult(RESULT_OK, intent);
				finish();

			}
		});
		// d. onLick Handler for _btnShareResult
		_btnShareResult.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A demo build opens the bank details screen, a licensed build shares the SMS
				// report, and otherwise nothing happens.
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
				// Not gated by the license flag: any non-demo build opens SendSMS with the report.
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
				// Both paths go through SimpleAds with a key naming the target; only the licensed
				// path carries the report.
				if (MyApplication.__IsDemo) {
					Intent mInt = new Intent(getApplicationContext(), SimpleAds.class);
					mInt.putExtra("key", "BANKDETAIL");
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
				// Ends this screen with RESULT_CANCELED and opens the plan information screen with
				// CLEAR_TOP, which closes any activities above an existing instance of it.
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
				// Opens SimpleAds with the COMMISSION key. The commission text computed below is
				// kept in _Commission.
				Intent mInt = new Intent(getApplicationContext(), SimpleAds.class);
				mInt.putExtra("key", "COMMISSION");
				startActivityForResult(mInt, 0);
			}
		});

		// Every parse and calculation below runs in this block. The first exception shows one
		// message and skips the rest, including the commission report.
		try

		{

			// The terms are held three ways: _mTerm and _pTerm keep the input, Mterm and PTerm are
			// working copies, and aterm serves plan 178.
			aterm = _mTerm = Double.parseDouble(_bundle.getString("MTerm"));
			Mterm = _mTerm;
			PTerm = _pTerm = Double.parseDouble(_bundle.getString("PTerm"));
			// Each numeric extra must be present and parseable; a missing or bad one throws into
			// the catch.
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
			// These plans carry the ULIP inputs (annual premium, NAV, NAV growth, fund) that
			// PremCalc1 passes on. Plan 904 carries life cover and gender instead.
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

			// IsTermRider, IsCIRSA and PWBRider must be present; a null here throws into the
			// catch.
			if (_isTermRider.equals("Yes"))
				TermRider = true;
			_isCIR = _bundle.getString("IsCIRSA");
			if (_isCIR.equals("Yes"))
				gwcritrider = true;
			_isPwbRider = _bundle.getString("PWBRider");
			if (_isPwbRider.equals("Yes"))
				gwpwb = true;

			// Four kinds of plans follow. The first group is computed here mode by mode. The next
			// group takes its report from PremCalc1. The NCO group may solve the sum assured
			// first. Plan 808 is computed inline.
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
					String mode = _mode.substring(i, i + 1);
					Mode = mode;
					Mterm = _mTerm;
					PTerm = _pTerm;
					CalAllPrem();

					if (mode.equalsIgnoreCase("Y")) {

						// premWithoutST is written only while it is zero or less, so here it holds
						// the first converted pre-tax premium of the screen.
						if (premWithoutST >= 0)
							YearlyPremWithoutSt = premWithoutST;
						// The yearly premium is rounded with Round_Off and floored at 1200: an
						// allprem of 1150.4 shows as 1,200 (Min.Prem.). A value of exactly 1200 is
						// also marked as the minimum.
						yearly = (int) Round_Off(allprem);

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
						// Kept from the yearly pass for the maturity and commission reports.
						xPrem186 = subseqprem;

						// Maturity is given the yearly premium without its accident rider part.
						xPremium = yearly - dabprem;

					} else if (mode.equalsIgnoreCase("H")) {
						// The half-yearly premium is truncated by the cast, not rounded, and
						// floored at 600. The quarterly, monthly and SSS branches below floor at
						// 300, 75 and 75.
						halfYearly = (int) allprem;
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
								// Monthly basic premium, rounded to a whole number, for the
								// maturity and commission reports.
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
									// The single premium has no floor. Its pre-tax value is
									// SglPremWoTax for plan 818 and premWithoutST for other plans.
									// Plan 828 is skipped because CalAllPrem has already set
									// SinglePremWithoutSt to its purchase price.
									single = (int) allprem;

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
				// The daily premium is the yearly premium over 365, rounded to a whole number:
				// 36,500 gives 100. Without a yearly pass, yearly is 0 and the line is skipped.
				if (yearly >= 100) {
					_daily = objFunctions.Round(objFunctions.cldcMain(String.valueOf(yearly), "/", "365"), 0);
					_dsplDaily += "Daily\t\t\t: " + _currencyFormate.format(Long.parseLong(_daily)) + " (aprox - Yly Based)" + "\n";
					_txtDaily.setText("  " + _currencyFormate.format(Long.parseLong(_daily)));
					if (PLAN == 814 || PLAN == 815 || PLAN == 817 || PLAN == 820 || PLAN == 821 || PLAN == 822 || PLAN == 823
							|| PLAN == 818 || PLAN == 827 || PLAN == 832 || PLAN == 833 || PLAN == 834) {
						// The daily subsequent figure comes from the yearly subsequent text: "
						// 36,500" trims and loses its commas to 36500, giving 100. If no yearly
						// pass filled that view, parsing the empty text throws into the catch.
						_dailySubSeq = _txtYearlySubseq.getText().toString().trim();
						String yearlyDigits = _dailySubSeq.replaceAll("[,]", "");
						double dailyAmount = Double.parseDouble(yearlyDigits) / 365;

						String dailyText = objFunctions.Round(String.valueOf(dailyAmount), 0);

						_txtDailySubseq.setText("  " + dailyText);
					}
				}

				// For plans 818 and 812 the report text is rebuilt below. What this call leaves
				// behind is the yearly, single, cMonthPrem, xPrem186 and BSTPrem values that
				// PremCalc1 sets.
				if (PLAN == 818) {
					_displayReport = PremCalc1();
				}
				if (PLAN == 812) {
					_displayReport = PremCalc1();
				}
				// The plan line reads "plan - maturity term - premium term", for example "814 - 20
				// - 15".
				_dsplPlan = "Plan\t\t\t: " + PLAN + " - " + (long) _mTerm + " - " + (long) _pTerm + "" + "\n";
				_dsplAge += "Age\t\t\t      : " + age + "" + "\n";
				if (PLAN == 147 || PLAN == 148) {
					_dsplSA = "NCO\t\t\t: " + _currencyFormate.format(SA) + "" + "\n";
					_txtMatSA1.setText("NCO ");
					_txtMatSA.setText(_currencyFormate.format(SA));
				} else if (PLAN == 813) {
					// Plan 813 shows the maturity sum assured and, as its basic sum assured, ten
					// times the pre-tax premium.
					_dsplSA = "Maturity SA\t: " + _currencyFormate.format(SA) + "" + "\n" + "Basic SA\t: " + (PremForComm * 10) + "" + "\n";
					_txtMatSA1.setText("Maturity SA");
					_txtMatSA.setText("  " + _currencyFormate.format(SA));
				} else {
					_dsplSA = "Sum Assured\t: " + _currencyFormate.format(SA) + "" + "\n";
					_txtMatSA1.setText(" SA");
					_txtMatSA.setText("  " + _currencyFormate.format(SA));
				}
				// The accident line appears when either a premium was charged or a cover was
				// entered.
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
				// Modes that were not computed leave empty strings, so only the chosen modes
				// appear.
				_dsplPrem = "\n>>>>>> Premium\n" + _dsplYly + _dsplHly + _dsplQly + _dsplMly + _dsplSSS + _dsplSgl + _dsplDaily;

				if (PLAN == 807) {
					_dsplPrem = _dsplPrem + "\n* Service Tax Included in Premium" + "\n";

				}
				// Uses the local MedicalReport preference read at the start. Plan 828 never shows
				// the medical report.
				if (MedicalReport && PLAN != 828) {
					_medical = objFunctions.SpMediRepo(PLAN, _age, SA);
					if (!_medical.equals(""))
						_dsplMedical = "\n>>>>>> Sp. Medical Report " + "\n" + "\n" + _medical + "\n";

				}

				// For these single-premium plans the maturity premium is the single figure, with
				// or without tax depending on the plan, instead of the yearly one.
				if (PLAN == 175) {
					xPremium = single;
				}
				if (PLAN == 816) {
					xPremium = SinglePremWithoutSt;
				}
				if (PLAN == 828) {
					xPremium = SinglePremWithoutSt;
				}
				if (PLAN == 809) {
					xPremium = single;
				}

				if (PLAN == 813) {
					xPremium = single;
				}
				if (PLAN == 837) {
					xPremium = single;
				}
				if (PLAN == 831) {
					xPremium = SinglePremWithoutSt;
				}

				if (CalculateMaturity) {
					if (PLAN == 190 || PLAN == 164 || PLAN == 58 || PLAN == 43 || PLAN == 822 || PLAN == 823) {
						_matResult = "\n" + "*Term Insurance Plan" + "\n" + "*Maturity : NIL";
					} else if (PLAN == 165) {
						// Plan 165 needs the loyalty increment on objMatCalc before Maturity runs.
						objMatCalc.loyaltyIncre = loyaltyIncre;
					}

					// Maturity takes all of its inputs as text; terms and premiums are truncated
					// to whole numbers first.
					_matResult = objMatCalc.Maturity(String.valueOf(PLAN), String.valueOf(_age), String.valueOf((long) _mTerm),
							String.valueOf((long) _pTerm), String.valueOf(SA), String.valueOf(DAB_SA), String.valueOf((long) xPremium),
							String.valueOf(_loyalty), String.valueOf(xPrem186), PlanF, String.valueOf((long) cMonthPrem),
							MyApplication.cDueDate, String.valueOf(PropAge), bRate, _loyaltyOption, _pensionOption,
							SinglePremWithoutSt, disptableprem);
				}

				// Plan 828 adds the pension message, and plan 818 adds the pension and commutation
				// figures from GlobalVariables. Other plans use the common order.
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
				// The disclaimer version is kept separately. Sharing and SMS use _smsReport, which
				// has no disclaimer.
				_dispdisclaime = _displayReport
						+ "\n\nDisclaimer : Premium Shown Above is Inductive and not Exact,Actual \n Premium May Vary according to \n Underwriting Rules Applicable.\n Service Tax if applicable will be as per Prevailing Rates. ";

				// Shortens the report for SMS, and order matters. The half-yearly words are
				// replaced before "Yearly" so they become HLY. "Yearly" becomes YLY before "Year"
				// is shortened, so the case-sensitive "Year" no longer matches inside it.
				_smsReport = _displayReport;
				_smsReport = _smsReport.replace("\t", "");
				_smsReport = _smsReport.replace("Half-Yearly", "HLY");
				_smsReport = _smsReport.replace("Halfyearly", "HLY");
				_smsReport = _smsReport.replace("Yearly", "YLY");
				_smsReport = _smsReport.replace("Quarterly", "QLY");
				_smsReport = _smsReport.replace("Monthly", "MLY");
				_smsReport = _smsReport.replace("Single", "SGL");
				_smsReport = _smsReport.replace("Money Back", "\n" + " ========================== " + "\n" + " M.B.");
				// Plan 828 calls the sum assured a purchase price; other plans use M.S.A.
				if (PLAN == 828) {
					_smsReport = _smsReport.replace("Sum Assured", "Pur.Price");
				} else {
					_smsReport = _smsReport.replace("Sum Assured", "M.S.A.");
				}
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
				
				// The whole report, and the yearly and single figures, come from PremCalc1.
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
				// nco starts as the entered figure. Plans 147 and 148 may replace it with a solved
				// sum assured.
				nco = _ncoPremium;

				if (PLAN == 147 || PLAN == 148) {
					// A premium term of 1 forces single mode, so the single-mode table row is
					// read.
					if (PTerm == 1)
						Mode = "G";
					String qq;
					if (Mode.equals("G") || Mode.equals("SINGLE")) {
						qq = "plan = '" + String.valueOf(PLAN).trim() + "' AND Mode = 'G' AND term ='" + String.valueOf(Mterm).trim()
								+ "'";
					} else {
						qq = "plan = '" + String.valueOf(PLAN).trim() + "' AND Mode = 'Y' AND term ='" + String.valueOf(Mterm).trim()
								+ "'";
					}

					// SelectTable returns "0.0" when no row matches, so a missing rate gives a
					// zero premium rather than an exception.
					String dt = SelectTable("Ann_prem", "Premium", qq, "", "");

					prem = Double.parseDouble(dt);
					tableprem = prem;
					// For plans 147 and 148, Prem_After_ModeDiscount returns only the discount
					// amount: 2.6 on a yearly rate of 100.
					mode_disc = Prem_After_ModeDiscount(prem);

					// With NCOPrem set to "NCO", the entered figure is the sum assured. Otherwise
					// it is a premium, and the sum assured is solved from it below.
					if (MyApplication.NCOPrem.equals("NCO")) {
						
						sa_disc = Prem_After_SADiscount(prem);
						prem = prem - sa_disc - mode_disc;
						prem = Multiply_Prem(prem);
					
						prem = Multiply_Prem_AsPer_Mode(prem, flgst);
						prem = Round_Off(prem);
					} else {
						
						String mode = Mode.toUpperCase();
						if (mode.equals("Y") || mode.equals("G") || mode.equals("YEARLY") || mode.equals("SINGLE")) {
						
							// The entered premium is annualized: half-yearly doubles, quarterly
							// multiplies by 4, and monthly and SSS by 12.
							YrPrem = _ncoPremium;

						} else if (mode.equals("H") || mode.equals("HALF YEARLY")) {
						
							YrPrem = _ncoPremium * 2;

						} else if (mode.equals("Q") || mode.equals("QUARTERLY")) {
						
							YrPrem = _ncoPremium * 4;
						} else if (mode.equals("M") || mode.equals("S") || mode.equals("MONTHLY") || mode.equals("SSS")) {
					
							YrPrem = _ncoPremium * 12;
						}
						// Slabs are tried from the highest. Example: yearly premium 50,000, rate
						// 100 and mode discount 2.6. The 8 percent rebate leaves 89.4 per
						// thousand. 50,000,000 / 89.4 rounds to 559,284, which is at least
						// 500,000, so that slab is taken and SA becomes 559,284.
						FLG_CAL = true;
						if (FLG_CAL) {
							sa_disc = (Mode.equals("G") || Mode.equals("SINGLE")) ? 5 : 8;
						
							sa_rebate = prem * sa_disc / 100;
							_prem = tableprem - sa_rebate - mode_disc;
							_sa = Math.round((YrPrem * 1000) / _prem);
							if (_sa < 500000) {
							
								_prem = 0;
							} else {
								nco = _sa;
								SA = _sa;
								FLG_CAL = false;
							}
						}
						// Each lower slab is tried only if the previous one failed, with a smaller
						// rebate and its own range. A result outside every range leaves SA as
						// entered.
						if (FLG_CAL) {
							sa_disc = (Mode.equals("G") || Mode.equals("SINGLE")) ? 4 : 7;
						
							sa_rebate = prem * sa_disc / 100;
							_prem = tableprem - sa_rebate - mode_disc;
							_sa = Math.round((YrPrem * 1000) / _prem);
							if (_sa < 200000 || _sa > 499999) {
							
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
							_sa = Math.round((YrPrem * 1000) / _prem);
							if (_sa < 100000 || _sa > 199999) {
						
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
							_sa = Math.round((YrPrem * 1000) / _prem);
							if (_sa >= 50000 && _sa <= 99999) {
							
								nco = _sa;
								SA = _sa;
								FLG_CAL = false;
							}
						}
						// The chain result is overwritten on the last line, so prem ends as the
						// annualized entered premium.
						prem = prem - sa_disc - mode_disc;
						prem = Multiply_Prem(prem);
					
						prem = Multiply_Prem_AsPer_Mode(prem, flgst);
						prem = Round_Off(prem);

						prem = YrPrem;
						
					}
				} else {
					// Plans 169 and 189 always reach PremCalc with the NCO figure. The flag is
					// static, so it stays set for later screens.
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

				// Plan 808 is computed here with text arithmetic through objFunctions.cldcMain.
				// Its rate comes from table pl808, keyed by plan and age.
				String qq = " Plno='" + PLAN + "' AND Age = '" + age + "'";
				String cPremFact = GetValue("pl808", "*", qq, "", "", "Rates");
				
				String nSADisc = "0";
				
				// Fixed premium term 1 and maturity term 10; the entered amount is the single
				// premium.
				_pTerm = 1;
				_mTerm = 10;
				single = (int) _ncoPremium;

				oPremCalc = null;

				// The rate is raised by 1.25 percent for amounts from 50,000 to 99,000 and by 3
				// percent from 100,000. An amount between 99,000 and 100,000 gets no increase.
				if (_ncoPremium >= 50000 && _ncoPremium <= 99000)
					nSADisc = "1.25";
				else if (_ncoPremium >= 100000)
					nSADisc = "3";

				if (!(nSADisc.equals("0"))) {
					// Example: a rate of 1200 raised by 3 percent gives 1200 + 36 = 1236. Times
					// 100,000 / 1000, this becomes a maturity sum assured of 123,600.
					cPremFact = objFunctions.cldcMain(
							cPremFact,
							"+",
							objFunctions.cldcMain(objFunctions.cldcMain(cPremFact, "*", nSADisc), "/", "100")
					);
				}
				cPremFact = objFunctions.cldcMain(cPremFact, "*", objFunctions.cldcMain(String.valueOf(_ncoPremium), "/", "1000"));
				cPremFact = objFunctions.Round(cPremFact, 0);

				// Tax is the premium times the ServiceTax rate text, rounded; the total is premium
				// plus tax.
				String cServTax = objFunctions.Round(
						objFunctions.cldcMain(String.valueOf(_ncoPremium), "*", MyApplication.ServiceTax), 0);
				String cTotPrem = objFunctions
						.Round(objFunctions.cldcMain(String.valueOf(_ncoPremium), "+", cServTax), 0);

				String cLoyalty = String.valueOf(_loyalty);

				// Loyalty is the maturity sum assured times the loyalty rate per thousand, and the
				// total adds both. The basic sum assured is five times the single premium.
				cLoyalty = objFunctions.Round(
						objFunctions.cldcMain(objFunctions.cldcMain(cPremFact, "*", cLoyalty), "/", "1000"), 0);
				String cTotMat = objFunctions.Round(objFunctions.cldcMain(cPremFact, "+", cLoyalty), 0);
				String cBasicSA = objFunctions.Round(
						objFunctions.cldcMain(String.valueOf(_ncoPremium), "*", "5"), 0);

				
				_displayReport = "";
				_displayReport += "Plan\t\t\t: " + PLAN + " - " + (long) _mTerm + " - " + (long) _pTerm + "" + "\n";
				_displayReport += "Age\t\t\t: " + age + "" + "\n";				
				// parseInt needs whole-number text here, which the zero-decimal Round calls above
				// supply.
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
			// For plans 809 and 813, commission is based on the pre-tax premium kept in
			// PremForComm.
			if (PLAN == 809)
				single = (int) PremForComm;
			if (PLAN == 813)
				single = (int) PremForComm;
			// BSTPrem still holds its initial empty literal unless PremCalc1 replaced it; in that
			// case the yearly premium stands in.
			if (BSTPrem == "") {
				BSTPrem = String.valueOf(yearly);
			}
			// Builds the commission report from the terms and the monthly, yearly, subsequent and
			// pre-tax figures. The pre-tax single and yearly premiums are rounded to whole
			// numbers.
			_Commission = objCommCalc.CommReport(String.valueOf(PLAN), String.valueOf(_age), String.valueOf((long) _mTerm),
					String.valueOf((long) _pTerm), String.valueOf((long) cMonthPrem), String.valueOf(BSTPrem),
					String.valueOf((long) xPrem186), String.valueOf(Math.round(SinglePremWithoutSt)),
					String.valueOf(Math.round(YearlyPremWithoutSt)));

		} catch (Exception e) {
			// Any failure in the block ends here with one message. The screen still shows whatever
			// was set before the failure.
			objFunctions.showMessage(" you have Comission Error ", e.toString() + " - " + e.getMessage());
		}
		
		
		// Plan 904 takes its rider and premium figures from GlobalVariables, showing 0 when a
		// rider value is null. The CIR row is relabelled HCB.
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

		_txtAge.setText("  " + String.valueOf(age));
		// The medical row is hidden when no report was built.
		if (!_dsplMedical.equals("")) {
			_txtMedicalReport.setText(_dsplMedical);
		} else {
			_txtMedicalReport.setVisibility(View.GONE);
		}

		// Plan 189 reuses the proposal-age, SA and basic-SA rows for the NCO, the premium with tax
		// and the pension option.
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
			// The scrolling movement method lets the long maturity text scroll inside its view.
			_txtMatResult.setMovementMethod(ScrollingMovementMethod.getInstance());
			_txtMatResult.setVerticalScrollBarEnabled(true);
		}

		// Plans 832 and 834 show whether the waiver rider was chosen and put the spouse age in the
		// proposal-age row.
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
		// Commission rate headings: 15 percent for these plans, 1.5 for plan 189, 3.75 and 1.875
		// when a yearly subsequent premium is shown, and blank otherwise.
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

		// The maturity text is split at "Money Back". The part before goes to the money back view;
		// the rest, with the words put back in front, goes to the maturity view. "A Money Back B"
		// splits into "A " and " B".
		if (PLAN == 820 || PLAN == 821 || PLAN == 816 || PLAN == 826 || PLAN == 832 || PLAN == 841) {
			_txtMoneybackResult.setVisibility(View.VISIBLE);
			_txtmoneyBackHeader.setVisibility(View.VISIBLE);
			TempMoneybackResult = _matResult.split("Money Back");
			Log.e("Mat Result", "-" + _matResult);
			_txtMoneybackResult.setText("" + TempMoneybackResult[0]);
			if (TempMoneybackResult.length > 1)
				_txtMatResult.setText(" \n" + " Money Back" + TempMoneybackResult[1] + "\n");
		} else if (PLAN == 834) {
			// Pension option 1 hides the money back views and shows only the text before "Money
			// Back".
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
				if (TempMoneybackResult.length > 1)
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
			// The pension figures built by CalAllPrem come first, then the maturity text.
			txtpensionmessage = txtpensionmessage + _matResult;

			_txtMatResult.setText(txtpensionmessage);

		} else {
			_txtMatResult.setText("  " + _matResult);

		}

		// These checks run after the chain above, so they replace its text for plan 189, plan 818,
		// plan 812 and the listed ULIP plans.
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
		
		if (PLAN == 835 || PLAN == 802 || PLAN == 140 || PLAN == 173 || PLAN == 180 || PLAN == 181 || PLAN == 187 || PLAN == 188
				|| PLAN == 191 || PLAN == 193 || PLAN == 194 || PLAN == 197 || PLAN == 801 || PLAN == 802 || PLAN == 803
				|| PLAN == 804 || PLAN == 811 || PLAN == 835 || PLAN == 901 || PLAN == 902) {
			_txtMatResult.setText(_smsReport);
		}
	}

	/**
	 * Premium for plans 132, 141, 142, 143 and 158: a fixed factor per thousand times the sum
	 * assured, less rebates on the part above 25,000. SA / 1000 is long division, so an SA of
	 * 125,500 counts as 125. Returns 0 for other plans and on error.
	 */
	public double prem132()
	{
		double Rtn = 0.0;
		try 
		{
			Rtn = 0.0;
			double Prem = 0.0;
			double Factor = 0.0;
			
			switch (PLAN)
			{
			case 132:
				if(PTerm==5)
					Factor = 964;
				else
					Factor = 902;
		
				// Example, plan 132 with premium term 5 and SA 100,000: 964 × 100 = 96,400. Less 2
				// percent of 71,400 (1,428), this gives 94,972.
				Prem = Factor * (SA / 1000);
	
				if (Prem > 25000)
				{
					Prem = Prem - ((Prem - 25000) * 0.02);
				}
				Rtn = Prem;
				break;
			
			case 141: case 142: case 158:
	
				switch (PLAN)
				{
				case 141: case 142:
					if(Mterm==5)
						Factor = 952;
					else
						Factor = 863 ;
					 break;
					 
				case 158:
					if(Mterm==5)
						Factor = 985;
					else
						Factor = 923;
					
					break;
				}
				
				Prem =  Factor * (SA / 1000);
	
				// The premium above 25,000 before the slabs, kept for the extra rebate below.
				double bprem=Prem-25000;
				
				if (Prem >= 25000 && Prem <= 50000)
				{
					Prem = Prem - ((Prem - 25000) * 0.01);
				}
	
				// Example, plan 141 with maturity term 10 and SA 100,000: 86,300 falls in the
				// 50,001 to 200,000 slab. 250 and 1.5 percent of 36,300 (544.5) come off, leaving
				// 85,505.5.
				if (Prem >= 50001 && Prem <= 200000)
				{
					Prem = Prem - 250 - ((Prem - 50000) * 0.015);            
				}
	
				if (Prem > 200000)
				{
					Prem = Prem - 250 - 2250 - ((Prem - 200000) * 0.02);
				}
				// With VRS, or above age 60, a further 0.5 percent of the original excess comes
				// off: 0.005 × 61,300 = 306.5, leaving 85,199.
				if (VRS || age>60)
				{
					if(bprem>0)
					{
						Prem=Prem-(0.005*bprem);
					}
					
				}
				Rtn = Prem;
				
	            break;
			case 143:
				// Plan 143 uses factor 961 and the same slabs, without the extra rebate.
				Prem = 961 * (SA / 1000);
	
				if (Prem >= 25000 && Prem <= 50000)
				{
					Prem = Prem - ((Prem - 25000) * 0.01);
				}
	
				if (Prem >= 50001 && Prem <= 200000)
				{
					Prem = Prem - 250 - ((Prem - 50000) * 0.015);            
				}
	
				if (Prem > 200000)
				{
					Prem = Prem - 250 - 2250 - ((Prem - 200000) * 0.02);
				}
				Rtn = Prem;
				
				 break;
				
			}
		}
		catch (Exception Ex)
		{
			objFunctions.showMessage("Error 1", Ex.toString() + " - " + Ex.getMessage());
			Rtn = 0.0;
		}
		return Rtn;
	}
	/**
	 * Maps written or short mode names to one letter, ignoring case. Unlike GetMode, it maps
	 * single-premium names to "S". Input that matches nothing is returned unchanged.
	 */
	public String getmode(String mode)
	{
		if (mode.equalsIgnoreCase("YEARLY") || mode.equalsIgnoreCase("YLY") || mode.equalsIgnoreCase("Y"))
			mode = "Y";
		else if (mode.equalsIgnoreCase("HALF YEARLY") || mode.equalsIgnoreCase("HLY") || mode.equalsIgnoreCase("H"))
			mode = "H";
		else if (mode.equalsIgnoreCase("QUARTERLY") || mode.equalsIgnoreCase("QLY") || mode.equalsIgnoreCase("Q"))
			mode = "Q";
		else if (mode.equalsIgnoreCase("SINGLE") || mode.equalsIgnoreCase("SNGL") || mode.equalsIgnoreCase("SGL"))
			mode = "S";
		else if (mode.equalsIgnoreCase("MONTHLY") || mode.equalsIgnoreCase("MLY") || mode.equalsIgnoreCase("M"))
			mode = "M";
		
		return mode;
	}
	/**
	 * Raises a premium to the mode minimum in force for RiskDate; zero or negative premiums come
	 * back unchanged. As a side effect it lowercases the shared Mode field, and later
	 * case-sensitive checks see that. Returns 0 on error.
	 */
	public double Min_Prem(double prem)
	{
		double Rtn=0;
		try 
		{
			double nPrem=prem;
			
			if(prem>0)
			{
				cutoffDate = new Date(1999,1,15);
				@SuppressWarnings("deprecation")
				Date cutoffEnd = new Date(2004,6,1);
				
				// The first minimum-premium table applies only when RiskDate falls from cutoffDate
				// (inclusive) to cutoffEnd (exclusive), and never to plan 116.
				if(RiskDate.compareTo(cutoffDate)>=0 && RiskDate.compareTo(cutoffEnd)<0 && PLAN!=116)
				{
					Mode = Mode.toLowerCase();
					
					if (Mode.equals("m") || Mode.equals("s") || Mode.equals("sss"))
                    { 
                         if (prem < 50) 
                             nPrem = 50; 
                    } 
                    else if (Mode.equals("q") || Mode.equals("quarterly"))
                    { 
                         if (prem < 200) 
                             nPrem = 200; 
                    } 
                    else if (Mode.equals("h")|| Mode.equals("half yearly"))
                    { 
                         if (prem < 400)
                        	 nPrem = 400; 
                    } 
                    else if (Mode.equals("y")|| Mode.equals("yearly"))
                    { 
                         if (prem < 800)
                        	 nPrem = 800; 
                    }
				}
				
				cutoffDate = new Date(2004,6,1);
				
				// From cutoffDate onward the higher minimums replace the earlier ones. Both checks compare
				// against the original prem, so only one floor can take effect.
				if (RiskDate.compareTo(cutoffDate)>=0)
                { 
					Mode = Mode.toLowerCase();
                     if (Mode.equals("m") || Mode.equals("s") || Mode.equals("sss"))
                    { 
                         if (prem < 75) 
                        	 nPrem = 75; 
                    } 
                    else if (Mode.equals("q") || Mode.equals("quarterly"))
                    { 
                         if (prem < 300) 
                        	 nPrem = 300; 
                    } 
                    else if (Mode.equals("h")|| Mode.equals("half yearly"))
                    { 
                         if (prem < 600) 
                        	 nPrem = 600; 
                    } 
                    else if (Mode.equals("y")|| Mode.equals("yearly"))
                    { 
                         // Example: under the later table, a yearly premium of 1,000 is raised to
                         // 1,200, while 1,500 is kept.
                         if (prem < 1200) 
                        	 nPrem = 1200; 
                    } 
                }
			}
			
			sp.getBoolean("ActualPremium",true);
			
			Rtn = nPrem;
		}
		catch (Exception Ex)
		{
			objFunctions.showMessage("Error 2", Ex.toString() + " - " + Ex.getMessage());
			Rtn = 0.0;
		}
		
		return Rtn;
	}
	/**
	 * Scales a per-thousand rate by the sum assured. SA / 1000 is long division, so a rate of 45.2
	 * on SA 250,500 gives 45.2 × 250 = 11,300. The listed plans also store the result as
	 * BasicPrem. Plan 165's rate is already a full premium, and a set flg149DAB means the premium
	 * was scaled earlier, so both pass through unchanged.
	 */
	public double Multiply_Prem(double prem)
	{
		double Rtn = 0.0;
		try 
		{
			if(!flg149DAB)
			{
				switch (PLAN)
				{
				case 165:
					Rtn = prem;
					break;
				case 831:
					Rtn = prem*(SA / 1000);
					BasicPrem = Rtn;
					break;
				case 821:
					Rtn = prem*(SA / 1000);
					BasicPrem = Rtn;
					break;
					
				case 820:
				case 822:
				case 823:
				case 814:
				case 815:
				case 826:
				case 827:
				case 830:
				case 832:
				case 833:
				case 834:
				case 836:
				case 841:
				case 837:
				case 838:
					Rtn = prem*(SA / 1000);
					BasicPrem = Rtn;
					break;
					
				default:
					Rtn = prem*(SA / 1000);
					break;
				}
			}
			else
			{
				// The flag is cleared so that only the call right after the plan 149 discount
				// skips scaling.
				flg149DAB=false;
				Rtn = prem;
			}
		}
		catch (Exception Ex)
		{
			objFunctions.showMessage("Error 3", Ex.toString() + " - " + Ex.getMessage());
			Rtn = 0.0;
		}
	
	
		return Rtn;
    }

	/**
	 * Turns a yearly premium into one installment and adds tax for the listed plans. 12,000
	 * quarterly becomes 12,000 × 3 / 12 = 3,000 before Round_Off; with a tax rate of 0.03 it
	 * becomes 3,090. A single premium passes unchanged and is kept as SglPremWoTax. A mode that
	 * Months2Add does not know gives 0.
	 */
	public double Multiply_Prem_AsPer_Mode(double Prem,boolean flgSt)
    {
		double rtn=0;
		
        /* Multiple with months to add & then dividing by 12 where 
         Annual/Yearly Prem. will be there*/
		
        try 
        {
        	if (Mode.toUpperCase().equals("G") || Mode.toUpperCase().equals("SINGLE"))
            {
        		rtn=Prem;
        		
        		if (rtn != 0)
                {
                    SglPremWoTax = rtn;
                }
            }
            else
            {
            	rtn=Prem*Months2Add(Mode)/12;
                
                // Plan 832 is not rounded here, and its first converted value is latched as
                // premWithoutST.
                if (PLAN==832)
                {
                    if (rtn != 0 && (premWithoutST <= 0))
                    {
                    	premWithoutST = rtn;
                    }
                }
                else
                {
                   rtn=Round_Off(rtn);
                }
            }
        	
        	// premWithoutST is written only while it is zero or less, so it keeps the first
        	// nonzero pre-tax result of the screen.
        	if (rtn != 0 && (premWithoutST <= 0))
            {
            	premWithoutST = rtn;
            }
        	
            switch (PLAN)
            {
            case 832:
            case 826:
            case 827:
            case 830:
            case 831:
            case 841:
            case 833:	
            case 834:
            case 838:
            case 836:
            case 837:
            case 814:
            case 815:
            case 817:
            case 812: 
            case 818:
            case 820:
            case 821:
            	// flgst picks the first-year rate ServiceTax or the subsequent rate ServiceTax2.
            	// Both are text, parsed on each call.
            	if(!flgst)
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTax);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
            	else
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTax2);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
               break;
               
            case 816:
            	// Plan 816 rounds the unconverted premium before adding tax, so its result does
            	// not depend on the mode.
            	rtn=Round_Off(Prem);
            	if(!flgst)
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTax);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
            	else
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTax2);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
               break;
                
            case 822:
            case 823:
                // Plans 822 and 823 use the term-insurance rate in either case. Plans not listed
                // get no tax.
                if (!flgst)
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTaxTermInsu);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
            	else
            	{
            		ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTaxTermInsu);            		
            		rtn=rtn+ServiceTaxPremium;
            	}
           
                break;
            }
        }
		catch (Exception Ex)
		{
			objFunctions.showMessage("Error 4", Ex.toString() + " - " + Ex.getMessage());
			rtn = 0.0;
		}
		return rtn;
	}
	/**
	 * Same conversion for a subsequent-year premium, without rounding. It always adds ServiceTax2
	 * for plans 814, 815, 817, 820 and 821, and the term rate for 822 and 823.
	 */
	public double Multiply_Prem_AsPer_ModeSubSeqYear(double Prem)
	{
		double rtn;
		/* Multiple with months to add & then dividing by 12 where 
        Annual/Yearly Prem. will be there*/
		try 
		{
			if (Mode.toUpperCase().equals("G") || Mode.toUpperCase().equals("SINGLE"))
				rtn = Prem;
			else
				rtn = Prem * Months2Add(Mode) / 12;
			
			switch (PLAN)
			{
			case 814:
			case 815:
			case 817:
			case 820:
			case 821:
				
				ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTax2);            		
				rtn=rtn+ServiceTaxPremium;
				break;
				
			case 822:
			case 823:
				ServiceTaxPremium = rtn*Double.parseDouble(MyApplication.ServiceTaxTermInsu);            		
				rtn=rtn+ServiceTaxPremium;
				break;
			}
		}
		catch (Exception Ex)
		{
			objFunctions.showMessage("Error 5", Ex.toString() + " - " + Ex.getMessage());
			rtn = 0.0;
		}
		return rtn;
	}
	
	/**
	 * Critical illness rider premium. A rate per thousand is looked up by age and terms, then
	 * mode-discounted, scaled by critsa and converted to the installment. It stores critprem and
	 * returns it. On an exception it returns 0 while critprem keeps its earlier value, and
	 * CalAllPrem reads the field.
	 */
	public double CalcCritPrem()
	{
		double ratex;
		String qq;
		double Rtn=0;
		double Disc=0;
		
		try
		{
            // Uppercases the shared Mode field, which the comparisons below expect.
            Mode=Mode.toUpperCase();

            // Plan 178 floors the age at 20 and keys on aterm, with its own table for a premium
            // term of 6. Other plans floor at 21 and key on Mterm.
            if (PLAN==178 && PTerm==6)
            {

                 qq = "Age=" + (age < 20 ? 20 : age) + " and aterm=" + aterm + " and pterm=" + PTerm;
                 ratex = Double.valueOf(GetValue("cir178_6","Rate",qq, "", "","Rate"));
            }
            else if (PLAN==178)
            {
                qq = "Age=" + (age < 20 ? 20 : age) + " and mterm=" + aterm + " and pterm=" + PTerm;
                ratex = Double.valueOf(GetValue("cir_rate", "Rate", qq, "", "", "Rate"));
            }
            else
            {
                qq = "Age=" + (age < 21 ? 21 : age) + " and mterm=" + Mterm + " and pterm=" + PTerm;

                ratex = Double.valueOf(GetValue("cir_rate", "Rate", qq, "", "", "Rate"));
            }

            Disc = 0;

            // Yearly takes 2 percent off, half-yearly 1, and monthly adds 5; quarterly is
            // unchanged. A rate of 3.00 yearly becomes 2.94.
            if (Mode.equals("Y")||Mode.equals("YEARLY"))
                Disc = 2;
            else if (Mode.equals("H")||Mode.equals("HALF YEARLY"))
                Disc = 1;
            else if (Mode.equals("M")||Mode.equals("MONTHLY"))
                Disc = -5;

            critprem = ratex - (ratex * Disc / 100);

            // Single mode ignores the mode discount and uses the basic sum assured band: 0.25
            // percent off from 100,000 to 199,999, and 0.5 percent from 200,000.
            if (Mode.equals("G")||Mode.equals("SINGLE"))
            {
                Disc = 0;
                if ((SA >= 100000) && (SA <= 199999))
                    Disc = 0.25;
                if (SA >= 200000)
                    Disc = 0.5;

                critprem = ratex - (ratex * Disc / 100);
            }

            // Example: critsa 500,000 at 2.94 gives 1,470 a year, or 367.5 per quarter.
            critprem =critsa*critprem/1000;
            if (Mode.toUpperCase().equals("G") || Mode.toUpperCase().equals("SINGLE"))
            {

                // For single mode YlyPrem returns the amount unchanged, but it also overwrites
                // yearlyprem.
                critprem = YlyPrem(Mode, critprem);

            }
            else
                critprem = critprem * Months2Add(Mode) / 12;

            if (ratex==0)
                critprem = 0;
            

            // Counts nonzero rider premiums in the static counter.
            if (critprem!=0)
            {
                _isCalCir = _isCalCir + 1;
            }

            Rtn=critprem;
		}
		
		catch (Exception ex)
		{
			objFunctions.showMessage("Error 6", 
					ex.toString() + " - " + ex.getMessage());
			Rtn = 0;
		}
		
		return Rtn;
	}
	
	
	/**
	 * Premium waiver rider. A percentage rate from the plan's table is applied to the yearly basic
	 * and accident premium, converted to the installment, and the same rate on the term rider
	 * premium is added. It runs only when the rider is on and the mode is not "G"; otherwise the
	 * waiver is 0. YlyPrem also overwrites yearlyprem.
	 */
	public double CalWaiverofPremium()
    {
        String qq="";
        double Rtn=0;

        Double ratex=0.0, Pwbprem=0.0;

        try
        {

            if ( gwpwb && !Mode.toUpperCase().equals("G"))
            {

                switch (PLAN)
                {
                    case 178:
                        // Plan 178 uses the critical illness waiver table when a CIR sum exists
                        // and the age is at least 18. Otherwise it uses a table keyed by proposer
                        // age band. Both rates get the mode discount.
                        if (critsa!=0 && age>=18) 
                        {
                            qq = "Age='" + (age < 20 ? 20 : age) + "' and mterm='" + aterm + "' and term='" + PTerm + "'";
                            ratex = Double.valueOf(GetValue("cir_PWb","Rate",qq, "", "","Rate"));
                        }
                        else 
                        {
                            qq = "def_yrs = '" + PTerm + "'" + "  and age1 <= " + PropAge + " and age2 >= " + PropAge;
                            ratex = Double.valueOf(GetValue("PWB178_M","Prem",qq, "", "","Prem"));
                        }

                        Pwbprem = Prem_After_ModeDiscount(ratex);
                        ratex = Pwbprem;

                        break;

                    case 184:
                    case 185:

                        qq = "term=" + PTerm + "  and age1 <= " + PropAge + " and age2 >= " + PropAge;
                        Pwbprem = Double.valueOf(GetValue("WAIV1845","Prem",qq, "", "","Prem"));
                        Pwbprem = Prem_After_ModeDiscount(Pwbprem);
                        ratex = Pwbprem;

                        break;

                    default:

                        qq = "Age=" + (age < 21 ? "21" : String.valueOf( age)) + " and mterm=" + String.valueOf(Mterm) + " and term=" + String.valueOf(PTerm) ;
                        ratex = Double.valueOf(GetValue("cir_PWb","Rate",qq, "", "","Rate"));
                        Pwbprem = ratex;
                        break;

                }

                // Example: rate 4 and a quarterly basic plus accident premium of 2,500. The yearly
                // premium is 10,000, so the waiver is 400 a year or 100 a quarter. Adding 4
                // percent of a 200 term rider premium (8) gives 108.
                double pylyPrem = YlyPrem(Mode, BasicPrem + dabprem);
                waiverofprem = Pwbprem * pylyPrem / 100;

                if (Mode.toUpperCase().equals("G") || Mode.toUpperCase().equals("SINGLE"))
                {
                	waiverofprem = Pwbprem * pylyPrem / 100;
                }
                else
                {
                	double termRiderWaiver=0.0;
                    
                    	waiverofprem = (waiverofprem * Months2Add(Mode) / 12);
                    	termRiderWaiver = trprem * ratex / 100;
                    	waiverofprem = waiverofprem + termRiderWaiver;
                    
                }
            }
            else
            {
                waiverofprem = 0;
            }
            Rtn=waiverofprem;
            
        }
        
        catch (Exception ex)
        {
        	objFunctions.showMessage("Error 7", ex.toString() + " - " + ex.getMessage());
        	Rtn = 0;
        }
        
        return Rtn;
    }

	
	/**
	 * One mode pass. It checks the inputs, normalizes the mode, runs calcprem and the CDB and CIR
	 * riders, and applies plan-specific tax or pension figures. It then sums and rounds allprem
	 * and annualizes it into yearlyprem. An exception shows a message and leaves the fields as far
	 * as they got.
	 */
	public void CalAllPrem() {
		try {
			// With no sum assured or no mode, most plans stop here. Plans 122 and 161 continue,
			// and 147 and 148 continue only while Premium is not positive.
			if ((SA == 0) || (Mode.length() == 0) ) {
				switch (PLAN) {
				case 122:
					break;				
				case 147:	
				case 148:					
					if (Premium > 0)
						return;
					break;					
				case 161:	
					break;
				default:
					return;
				}
			}
			// GetMode without abbreviation turns the loop's letter into the written form, so "Q"
			// becomes "Quarterly". A written form would come back as a letter instead.
			Mode=GetMode(Mode,false);
			switch(PLAN) {
			case 5:
				// Plan 5 matures at age 80.
				Mterm = 80-age;
				break;
			case 122:
				// Plan 122 fixes RiskDate by type, which moves every later cutoff comparison. A
				// type_122 that is not a number throws into the catch.
				switch(Integer. parseInt(type_122))
				{
				case 1:case 2:
					RiskDate = new Date(2000,06,30);
					break;
				case 3:case 4:
					RiskDate = new Date(2000,07,01);
					break;
				}
				break;
			}
			// Except for plan 43, a premium term of 1 or a single mode forces both PTerm 1 and
			// mode "G", the form the later single-premium checks test.
			if (PLAN!=43) {
				if ((PTerm == 1) || (Mode.toUpperCase().equals("G")) || (Mode.toUpperCase().equals("SINGLE"))) {
				PTerm=1; 
				Mode="G"; }
			}
			calcprem();
			if (cdb_sa !=0) {
				// CDB rider: 0.25 percent of the cover a year, so 100,000 gives 250. It is added
				// to yearlyprem, then converted to the installment, with tax if the plan has it.
				cdb_prem = cdb_sa*0.0025;
				yearlyprem += cdb_prem;
				cdb_prem = Multiply_Prem_AsPer_Mode(cdb_prem,flgst);
			}
			if (gwcritrider && critsa > 0) {
				CalcCritPrem();
			}
			// Plans 809 and 813 keep the pre-tax basic premium for commission and add tax into
			// BasicPrem.
			if (PLAN==809) {
				PremForComm  = BasicPrem;
				stAmount =(BasicPrem * Double.valueOf(MyApplication.ServiceTax));
				BasicPrem += (BasicPrem * Double.valueOf(MyApplication.ServiceTax));
			}
			if (PLAN==813) {
				PremForComm  = BasicPrem;
				stAmount =(BasicPrem * Double.valueOf(MyApplication.ServiceTax));
				BasicPrem += (BasicPrem * Double.valueOf(MyApplication.ServiceTax));
			}
			// Plan 828: SA is the purchase price. The pension is SA times a per-thousand factor
			// for the pension mode, capped in the message at 60,000 a year, 30,000 a half, 15,000
			// a quarter and 5,000 a month, with the uncapped figure in brackets. 500,000 yearly
			// gives 46,903.45, shown as 46903.
			if (PLAN==828) {
					double Yearly_stax = 93.8069,Half_Yearly_stax = 91.7045,Quarterly_stax = 90.6767,Monthly_stax = 90.0000;
					double sTax_Yearly_Premium	=SA,	sTax_Monthly_Premium=SA,sTax_HalfYearly_Premium=SA,sTax_Quarterly_Premium=SA;
					SinglePremWithoutSt=SA;
					MODE=_pensionOption;					
					if (MODE==1) { //all
						md = "ALL";
						sTax_Yearly_Premium = (SA*Yearly_stax)/1000;
						sTax_HalfYearly_Premium = (SA*Half_Yearly_stax)/1000;
						sTax_Quarterly_Premium = (SA*Quarterly_stax)/1000;
						sTax_Monthly_Premium = (SA*Monthly_stax)/1000;
						if(sTax_Yearly_Premium>60000)
							txtpensionmessage = "  Yly pension  : 60,000 " + "(" + Round_Off(sTax_Yearly_Premium)+")";
						else
							txtpensionmessage = "  Yly pension  :" + Round_Off(sTax_Yearly_Premium);
						if((sTax_HalfYearly_Premium/2)>30000)
							txtpensionmessage 	+= "\n  Hly  : 30,000 " + "(" + Round_Off((sTax_HalfYearly_Premium/2))+")";
						else
							txtpensionmessage += "\n  Hly  :" + Round_Off((sTax_HalfYearly_Premium/2));
						if((sTax_Quarterly_Premium/4)>15000)
							txtpensionmessage	+= "\n  Qly  : 15,000 " + "(" + Round_Off((sTax_Quarterly_Premium/4))+")";
						else
							txtpensionmessage	+= "\n  Qly  :" + Round_Off((sTax_Quarterly_Premium/4));
						if((sTax_Monthly_Premium/12)>5000)
							txtpensionmessage	+= "\n  Mly  : 5,000 " + "(" + Round_Off((sTax_Monthly_Premium/12))+")";
						else									
							txtpensionmessage	+= "\n  Mly  :" + Round_Off((sTax_Monthly_Premium/12));
					}
					else if (MODE==2) { //Yearly
						md = "Y";						
						sTax_Yearly_Premium = (SA*Yearly_stax)/1000;
						if(sTax_Yearly_Premium>60000)
							txtpensionmessage = "  Yearly pension  : 60,000 " + "(" + Round_Off(sTax_Yearly_Premium)+")";
						else
							txtpensionmessage = "  Yearly pension  :" + Round_Off(sTax_Yearly_Premium);
					}
					else if (MODE==3) { //H-Yearly
						md = "H";	
						sTax_HalfYearly_Premium = (SA*Half_Yearly_stax)/1000;
						if((sTax_HalfYearly_Premium/2)>30000)
							txtpensionmessage	= "\n  Half Yearly  : 30,000 " + "(" + Round_Off((sTax_HalfYearly_Premium/2))+ ")";
						else
							txtpensionmessage	= "\n  Half Yearly  :" + Round_Off((sTax_HalfYearly_Premium/2));
					}
					else if (MODE==4) { //Quarterly
						md = "Q";	
						sTax_Quarterly_Premium = (SA*Quarterly_stax)/1000;
						if((sTax_Quarterly_Premium/4)>15000)
							txtpensionmessage	= "\n  Quarterly  : 15,000 " + "(" + Round_Off((sTax_Quarterly_Premium/4))+")";
						else
							txtpensionmessage	= "\n  Quarterly  :" + Round_Off((sTax_Quarterly_Premium/4));
					}
					else if (MODE==5) { //Monthly
						md = "M";						
						sTax_Monthly_Premium = (SA*Monthly_stax)/1000;
						if((sTax_Monthly_Premium/12)>5000)
							txtpensionmessage	= "\n  Monthly  : 5,000 " + "(" + Round_Off((sTax_Monthly_Premium/12))+")";
						else
							txtpensionmessage	= "\n  Monthly  :" + Round_Off((sTax_Monthly_Premium/12));
					}
					txtpensionmessage += "\n\n  *  Pension will receive up to Death  \n  *  After Death Nominee will get";
					// The single premium is the purchase price plus tax.
					BasicPrem = SA + (SA*Double.valueOf(MyApplication.ServiceTax));
			}
			// allprem adds the riders computed in this pass and is rounded. Plan 807 adds tax
			// after the rounding.
			allprem = BasicPrem + dabprem + critprem + trprem + cdb_prem;
			allprem=Round_Off(allprem);
			if (PLAN==807) {
				allprem=Round_Off(allprem);
				stAmount =(allprem * Double.valueOf(MyApplication.ServiceTax));
				allprem += (allprem * Double.valueOf(MyApplication.ServiceTax));
			}
			yearlyprem = YlyPrem(Mode, allprem);

		} catch (Exception e) {
			objFunctions.showMessage( "Error 9",e.toString()+" - "+e.getMessage()) ;
		}
	}



	/**
	 * Premium waiver for plans 41, 50, 102, 109, 113, 159, 832 and 834. A rate keyed by years
	 * until a set age and by the proposer's age band, less a mode discount, is applied as a
	 * percentage of the yearly basic and accident premium, then converted to the installment.
	 * Other plans, a rider that is off, and single mode give 0. On error it returns 0 without
	 * resetting waiverofprem.
	 */
	public double PremWaiver159() {

		try {
			int wAge;
			double waiverPrem = 0;
			double Disc=0;
			String qq;
			if (gwpwb) {
				if (Mode.equalsIgnoreCase("Y")|| Mode.equalsIgnoreCase("YEARLY")) {
					Disc=2;
				}
				else if (Mode.equalsIgnoreCase("H")	|| Mode.equalsIgnoreCase("HALF YEARLY")) {
					Disc=1;
				}
				else if (Mode.equalsIgnoreCase("M")	|| Mode.equalsIgnoreCase("MONTHLY")) {
					Disc=-5;
					if (PLAN==832 || PLAN==834 )
						Disc=0;
				}
				double pylyPrem =YlyPrem(Mode,BasicPrem+dabprem);
				switch (PLAN) {
				case 50: case 41:
					if (PLAN==41)
					wAge = 21;
					else
						wAge = 18;
					if (Mode.equalsIgnoreCase("Y")|| Mode.equalsIgnoreCase("YEARLY")) {
						Disc=1.5;
					}
					else {
						Disc=0;
					}
					// Deferment years are the plan's threshold age minus the life assured's age:
					// 21 for plan 41; 18 for 50, 102, 113 and 159; 25 for 832; 20 for 834 and 109.
					qq = "def_yrs = " + (wAge - age) + " and age1 <= "+ PropAge+ " and age2 >= " + PropAge;
					waiverPrem = Double.valueOf(GetValue("WAIVER","Prem",qq,"","","Prem"));
					waiverPrem = waiverPrem -((waiverPrem * Disc) /100);
					waiverPrem = (pylyPrem*waiverPrem)/100;
					break;
				case 102: 
					if (Mode.equalsIgnoreCase("Y")|| Mode.equalsIgnoreCase("YEARLY")) {
						Disc=3;
					}
					else if (Mode.equalsIgnoreCase("H")	|| Mode.equalsIgnoreCase("HALF YEARLY")) {
						Disc=1.5;
					}
					else if (Mode.equalsIgnoreCase("M")	|| Mode.equalsIgnoreCase("MONTHLY")) {
						Disc=-5;
					}
					else {
						Disc = 0;
					} 
					// Example, plan 102, age 8, yearly: 10 deferment years. A rate of 5 less 3
					// percent is 4.85, which on a yearly premium of 10,000 gives 485.
					qq = "def_yrs = " + (18 - age) + " and age1 <= "+ PropAge + " and age2 >= "+ PropAge;
					waiverPrem = Double.valueOf(GetValue("WAIVER","Prem",qq,"","","Prem"));
					waiverPrem = waiverPrem -((waiverPrem * Disc) /100);
					waiverPrem = (pylyPrem*waiverPrem)/100;	
					break;
				case 113: case 159:
					qq = "def_yrs = " + (18 - age) + " and age1 <= "+ PropAge + " and age2 >= "+ PropAge+ " and plan ="+PLAN;
					waiverPrem = Double.valueOf(GetValue("WAIV113","Prem",qq,"","","Prem"));
					waiverPrem = waiverPrem -((waiverPrem * Disc) /100);
					waiverPrem = (pylyPrem*waiverPrem)/100;
					break;
				case 832:
					// Plans 832 and 834 key on the spouse age from GlobalVariables; 834 reads the
					// rows stored under plan 832.
					qq = "def_yrs = " + (25 - age) + " and age1 <= "+ GlobalVariables.ageSpouse+ " and age2 >= "+ GlobalVariables.ageSpouse+ " and plan ="+PLAN;
					waiverPrem = Double.valueOf(GetValue("WAIV113","Prem",qq,"","","Prem"));
					waiverPrem = waiverPrem -((waiverPrem * Disc) /100);
					waiverPrem = (pylyPrem*waiverPrem)/100;
					break;
				case 834:
					qq = "def_yrs = " + (20 - age) + " and age1 <= "+ GlobalVariables.ageSpouse+ " and age2 >= "+ GlobalVariables.ageSpouse+ " and plan = 832";
					waiverPrem = Double.valueOf(GetValue("WAIV113","Prem",qq,"","","Prem"));
					waiverPrem = waiverPrem -((waiverPrem * Disc) /100);
					waiverPrem = (pylyPrem*waiverPrem)/100;
					break;
				case 109: 
					// Plan 109 applies no mode discount.
					wAge = 20;
					qq = "def_yrs = " + (wAge - age) + " and age1 <= "+ PropAge+ " and age2 >= " + PropAge;
					waiverPrem = Double.valueOf(GetValue("WAIVER","Prem",qq,"","","Prem"));
					waiverPrem = (pylyPrem*waiverPrem)/100;
					break;
				} 
				if (!Mode.toUpperCase().equals("G"))
					waiverPrem = Months2Add(Mode) * waiverPrem / 12;
				else 
					waiverPrem = 0;
				
			}
			waiverofprem = waiverPrem;
			return waiverofprem;
		} catch (Exception e) {
			objFunctions.showMessage( "Error 8", e.toString()+" - "+e.getMessage()) ;
		}
		return 0;
	}


    //-----------------------------------------------------------------------------------

    public double
    caltrPrem() {
        // Term rider premium: a rate per thousand by plan, age and terms, times trsa / 1000,
        // stored in trprem and returned. Keys of the encoded tables are built with Str and Encry,
        // and their values are read back with Decry. Returns 0 on error.
        try {
            Double mfactor = 0.0, rtn = 0.0;
            Double wprem = 0.0;

            String dt;
            String sql = "";
            String fldname = "";
            String qq = "";
            String ratedbf = "";

            cutoffDate = new Date(2003, 10, 31);

            // Risk dates up to the cutoff use the older tables, keyed by age and premium term.
            if (RiskDate.compareTo(cutoffDate) <= 0) { //--cutoff date condition fror each product
                switch (PLAN) {
                    case 3:
                        ratedbf = "tr_rate";
                        fldname = "f3";
                        // A PTerm above 25 is looked up as 25.
                        if (PTerm > 25) {
                            sql = "f1= '" + Encry(Str(String.valueOf(age), 6)) + "' and f2= '" + Encry(Str("25", 6)) + "'";
                        } else {
                            sql = "f1= '" + Encry(Str(String.valueOf(age), 6)) + "' and f2= '" + Encry(Str(String.valueOf((long) PTerm), 6)) + "'";
                        }
                        break;

                    case 11:
                    case 122:
                        ratedbf = "tr_rate";
                        fldname = "f3";
                        if (PTerm > 25) {
                            sql = "f1= '" + Encry(Str(String.valueOf(age), 6)) + "' and f2= '" + Encry(Str("25", 6)) + "'";
                        } else {
                            sql = "f1= '" + Encry(Str(String.valueOf(age), 6)) + "' and f2= '" + Encry(Str(String.valueOf((long) PTerm), 6)) + "'";
                        }
                        break;

                    case 151:
                        ratedbf = "tr_151";
                        sql = "f1='" + Encry(Str("151", 6)) + "' and f2='" + Encry(Str(String.valueOf((long) Mterm), 6)) + "' and f3='" + Encry(Str(String.valueOf((long) PTerm), 6)) + "' and f4='" + Encry(Str(String.valueOf(age), 6)) + "'";
                        fldname = "f5";
                        break;
                    default:
                        ratedbf = "tr_rate";
                        fldname = "f3";
                        sql = "f1= '" + Encry(Str(String.valueOf(age), 6)) + "' and f2= '" + Encry(Str(String.valueOf((long) PTerm), 6)) + "'";
                        break;
                } // switch

                String dt1 = SelectTable(ratedbf, fldname, sql, "", "");
                mfactor = Double.parseDouble(dt1);

            } else {// cutoff date ---avilable rate

                switch (PLAN) {
                    case 14:
                    case 48:
                    case 75:
                    case 90:
                    case 93:
                    case 147:
                    case 148:
                    case 165:
                    case 168:
                    case 169:
                    case 811:
                    case 812:
                    case 818:
                        ratedbf = "TR_NEW";
                        sql = "f1='" + Encry(Str(String.valueOf(age), 6)) + "' and f2='" + Encry(Str(String.valueOf((long) PTerm), 6)) + "' and f3 = '" + Encry(Str(String.valueOf((long) Mterm), 6)) + "'";
                        fldname = "F4";
                        break;

                    case 113:
                    case 159:

                        // Plans 113 and 159 return here with a premium already converted to the
                        // installment. Plan 113's cover is 20 percent of the basic sum assured
                        // capped at 50,000: SA 300,000 gives 60,000, capped to 50,000. Plan 159
                        // uses trsa.
                        Mode = Mode.toUpperCase();
                        if (Mode.equals("G")) {
                            qq = "plan=" + PLAN + " And def_yrs = " + String.valueOf(18 - age) + " and age1<= " + PropAge + " And age2 >= " + PropAge + " and mode='G'";
                        } else {

                            qq = "plan=" + PLAN + " And def_yrs = " + String.valueOf(18 - age) + " and age1<= " + PropAge + " And age2 >= " + PropAge + " and mode=''";
                        }
                        wprem = Double.valueOf(GetValue("tr113", "*", qq, "", "", "Prem"));

                        Double rtn1;
                        if (PLAN == 113) {
                            rtn1 = ((SA * 0.20) > 50000.0 ? 50000.0 : (SA * 0.20)) * wprem / 1000;
                        } else {
                            rtn1 = trsa * wprem / 1000;

                        }
                        trprem = Multiply_Prem_AsPer_Mode(rtn1, flgst);
                        return trprem;

                    case 141:
                    case 158:
                    case 166:
                    case 171:
                        sql = "age ='" + String.valueOf(age) + "' and term = '" + String.valueOf(Mterm) + "'";
                        ratedbf = "TR141";
                        fldname = "Prem";
                        // Some plans read plain tables through GetValue. Plans 814, 815 and 904
                        // read the plan 814 rows, and the plans reading tr_2014 or pl841tr also
                        // apply the mode discount.
                        mfactor = Double.valueOf(GetValue(ratedbf, "*", sql, "", "", fldname));
                        break;
                    case 162:
                        ratedbf = "tr162";
                        qq = "AGE='" + String.valueOf(age) + "' and mterm = '" + String.valueOf(Mterm) + "'";
                        fldname = "pterm" + String.valueOf((long) PTerm);
                        mfactor = Double.valueOf(GetValue(ratedbf, "*", qq, "", "", fldname));
                        break;
                    case 178:
                        // Plan 178 only picks the table and key here. mfactor stays 0, so the
                        // encoded lookup below runs.
                        mfactor = 0.0;
                        if (PTerm == 6) {
                            ratedbf = "TR_178_6";
                            sql = "f1='" + Encry(Str(String.valueOf(age), 6)) + "' and f2='" + Encry(Str(String.valueOf((long) PTerm), 6)) + "' and f3 = '" + Encry(Str(String.valueOf((long) aterm), 6)) + "'";
                            fldname = "f4";
                        } else {
                            ratedbf = "TR_NEW";
                            sql = "f1='" + Encry(Str(String.valueOf(age), 6)) + "' and f2='" + Encry(Str(String.valueOf((long) PTerm), 6)) + "' and f3 = '" + Encry(Str(String.valueOf((long) aterm), 6)) + "'";
                            fldname = "f4";
                        }
                        break;
                    case 814:
                    case 815:
                    case 904:
                        ratedbf = "tr_2014";
                        sql = "age='" + String.valueOf(age) + "' AND term='" + String.valueOf((long) Mterm) + "' AND plno='814'";
                        fldname = "prem";
                        mfactor = Prem_After_ModeDiscount(Double.valueOf(GetValue(ratedbf, "*", sql, "", "", fldname)));
                        break;
                    case 820:
                    case 821:
                    case 830:
                    case 836:
                        ratedbf = "tr_2014";
                        sql = "age='" + String.valueOf(age) + "' AND term='" + String.valueOf((long) Mterm) + "' AND plno='" + String.valueOf(PLAN) + "'";
                        fldname = "prem";
                        mfactor = Prem_After_ModeDiscount(Double.valueOf(GetValue(ratedbf, "*", sql, "", "", fldname)));
                        break;
                    case 833:
                        ratedbf = "tr_2014";
                        sql = "age='" + String.valueOf(age) + "' AND term='" + String.valueOf((long) Mterm) + "' AND plno='833'";
                        fldname = "prem";
                        mfactor = Prem_After_ModeDiscount(Double.valueOf(GetValue(ratedbf, "*", sql, "", "", fldname)));
                        break;
                    case 841:
                        ratedbf = "pl841tr";
                        sql = "age='" + String.valueOf(age) + "' AND term='" + String.valueOf((long) Mterm) + "' AND plno='" + String.valueOf(PLAN) + "'";
                        fldname = "prem";
                        mfactor = Prem_After_ModeDiscount(Double.valueOf(GetValue(ratedbf, "*", sql, "", "", fldname)));
                        break;
                    default:
                        break;
                }
                // A zero rate from the cases above, or a plan that only set a table and key, falls
                // back to the encoded lookup and Decry.
                if (mfactor == 0.0) {
                    dt = GetValue(ratedbf, "*", sql, "", "", fldname);
                    mfactor = Double.valueOf(Decry(dt));
                }
            }
            // Example: a rate of 2.5 with trsa 400,000 gives 1,000 a year; calcprem converts it to
            // the installment later.
            if (mfactor > 0) {
                rtn = mfactor * trsa / 1000;
            }
            trprem = rtn;
            return trprem;
        } catch (Exception ex) {
            objFunctions.showMessage("Error 10", ex.toString() + " - " + ex.getMessage());
            return 0.0;
        }

    }


    /**
     * 				Premium Factor Search
     *
     **/
    //--------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // search premuim factor based on criteria

    public double Search_Factor() {


        // Builds encoded keys for plan, maturity term, premium term and age, applies plan rules
        // that may change the table or the terms, and reads column F5. The result is decoded,
        // except for plans 809 and 813, whose tables are plain; a "0" from GetValue gives 0. The
        // rate is also stored in tableprem.
        String PLAN_E, MTERM_E, Pterm_e, age_e, RATE_DBF = "Rates", strSql = "", strCnd = "", strCnd1 = "", rateText;

        PLAN_E = Encry(Str(String.valueOf(PLAN), 6));
        MTERM_E = Encry(Str(String.valueOf((long) Mterm), 6));
        Pterm_e = Encry(Str(String.valueOf((long) PTerm), 6));
        age_e = Encry(Str(String.valueOf(age), 6));

        strSql = " F1='" + PLAN_E + "' AND F2='" + MTERM_E + "' AND F3='" + Pterm_e + "' AND F4='" + age_e + "'";

        double cappedSA, rtn;

        switch (PLAN) {
            case 2:
                MTERM_E = Encry("0".trim());
                Pterm_e = Encry("0".trim());
                break;
            case 3:
            case 11:
            case 18:
            case 58:
            case 94:
            case 104:
            case 105:
            case 122:

                // These plans switch to table NewRate1 when RiskDate is after the cutoff.
                cutoffDate = new Date(1998, 4, 30);
                if (RiskDate.compareTo(cutoffDate) > 0)
                    RATE_DBF = "NewRate1";
                break;
            case 5:
                if (age < 15 && age != 0) {
                    // Raises the shared age field to 15 for children under 15, leaving age 0
                    // alone. The change persists for later lookups on the same screen.
                    age = 15;
                    if (PLAN == 5)
                        Mterm = 65;
                }
                break;
            case 14:
            case 47:
            case 48:
            case 106:
            case 107:
            case 108:
            case 124:
            case 125:
            case 126:
            case 129:
            case 152:
            case 811:
            case 812:
            case 814:
            case 818:

                if (age < 15 && age != 0) {
                    age = 15;
                    if (PLAN == 5)
                        Mterm = 65;
                    if (PLAN == 152)
                        Mterm = 84;
                }
                break;
            case 27:
                MTERM_E = Encry("0".trim());
                Pterm_e = Encry("0".trim());
                RATE_DBF = "NewRate1";
                break;

            case 80:
            case 81:
            case 102:
                // These plans key on ages at maturity and at the end of payments. Mterm and PTerm
                // are rewritten and stay so until the mode loop resets them.
                if (Mode.equals("G") || Mode.toUpperCase().equals("SINGLE")) {
                    Mterm = Mterm + age;
                    PTerm = 1;
                } else {
                    Mterm = Mterm + age;
                    PTerm = PTerm + age;
                }
                break;

            //---table with sum assured
            case 153:
                RATE_DBF = "TA_RATE";
                cappedSA = SA > 1000000 ? 1000000 : SA;
                // Sums above 1,000,000 use the 1,000,000 row; the value is padded to 10 characters
                // before encoding.
                strCnd1 = " AND f6 = '" + Encry(Str(String.valueOf(cappedSA), 10)) + "'";

                break;
            case 164:
            case 177:
            case 190:
                RATE_DBF = "TA_RATE";
                break;
        }

        // The keys are recomputed because the cases above may have changed age, Mterm or PTerm.
        PLAN_E = Encry(Str(String.valueOf(PLAN), 6));

        MTERM_E = Encry(Str(String.valueOf((long) Mterm), 6));

        Pterm_e = Encry(Str(String.valueOf((long) PTerm), 6));

        age_e = Encry(Str(String.valueOf(age), 6));


        // Single premiums of plans 8, 113 and 159 use "0" for both terms.
        if (Mode.equals("G") || Mode.equals("Single")) {
            switch (PLAN) {
                case 8:
                case 113:
                case 159:
                    MTERM_E = Encry(Str("0", 6));
                    Pterm_e = MTERM_E;
                    break;
            }

        }

        switch (PLAN) {
            case 2:
                MTERM_E = Encry(Str("0", 6));
                Pterm_e = Encry(Str("0", 6));
                break;
            // Plan 86 keys both terms on the premium term.
            case 86:
                Mterm = PTerm;
                MTERM_E = Pterm_e;
                break;

            case 92:
                MTERM_E = Encry(Str(String.valueOf((long) Mterm + age), 6));
                Pterm_e = Encry(Str(String.valueOf((long) PTerm + age), 6));
                break;

        }        //switch

        switch (PLAN) {
            case 3:

                // Plan 3 keys both term columns on the premium term, 18 has no age key, and 27
                // keys only on plan and age.
                strCnd = " F1='" + PLAN_E + "' AND F2= '" + Pterm_e + "' AND F3= '" + Pterm_e + "' And F4 ='" + age_e + "'";
                break;
            case 18:
                strCnd = " F1='" + PLAN_E + "' AND F2= '" + MTERM_E + "' AND F3= '" + Pterm_e + "'";
                break;
            case 27:
                strCnd = " F1='" + PLAN_E + "' AND F4= '" + age_e + "'";
                break;
            case 809:
                strCnd = " Plno='" + PLAN + "' AND Age = '" + age + "'";
                strCnd1 = "";
                RATE_DBF = "P809";
                break;
            case 813:
                strCnd = " Plan='" + PLAN + "' AND Age = '" + age + "'";
                strCnd1 = "";
                RATE_DBF = "P813";
                break;
            default:
                strCnd = " F1='" + PLAN_E + "' AND F2= '" + MTERM_E + "' AND F3= '" + Pterm_e + "' And F4='" + age_e + "'";
                break;
        }

        strCnd = strCnd + strCnd1;  // empty unless the table is keyed by sum assured
        rateText = GetValue(RATE_DBF, "*", strCnd, "", "", "F5");
        // The literal "0" returned by GetValue compares equal here because string literals are
        // interned. A stored "0" text goes to Decry, which also returns "0".
        if (rateText == "0") {
            rtn = 0.0;
        } else {
            if (PLAN == 809 || PLAN == 813) {
                rtn = Double.parseDouble(rateText);
            } else {
                rtn = Double.parseDouble(Decry(rateText));
            }
        }
        tableprem = rtn;
        return rtn;
    }
    //=====================================

    /**
     * 				Converts a premium of the given mode into the yearly premium
     **/
    //param -   (Mode-String  , Double a)
    //return -  Double
    //------------------------------------------------------------------------------------------
    public double YlyPrem(String varMode, double xPremium) {
        // Annualizes an installment premium: half-yearly times 2, quarterly times 4, monthly and
        // SSS times 12, yearly and single unchanged. 2,500 quarterly gives 10,000. An unknown mode
        // gives 0. It also overwrites yearlyprem.
        double rtn = 0.0;
        String varmode = varMode.toLowerCase();


        if (varmode.equals("y") || varmode.equals("yearly") || varmode.equals("yly")) {

            rtn = xPremium;
        } else if (varmode.equals("h") || varmode.equals("half yearly") || varmode.equals("hly")) {
            rtn = xPremium * 2;
        } else if (varmode.equals("m") || varmode.equals("monthly") || varmode.equals("mly") || varmode.equals("s") || varmode.equals("sss")) {
            rtn = xPremium * 12;
        } else if (varmode.equals("q") || varmode.equals("quarterly") || varmode.equals("qly")) {
            rtn = xPremium * 4;
        } else if (varmode.equals("g") || varmode.equals("single") || varmode.equals("sgl")) {
            rtn = xPremium;
        }
        yearlyprem = rtn;
        return rtn;
    }

    //--------------------------------------------------------------------------------------
    public static double Round_Off(double xMyPrem) {
        // Reads the static PLAN. 100.51 gives 101 and 100.5 gives 100. Negative values keep their
        // whole part because the cast truncates toward zero, so -3.7 gives -3.
        long wholePart = (long) (xMyPrem);
        double fraction = (xMyPrem - wholePart);
        double adjusted;
        if (PLAN == 149 || PLAN == 741) {
            if (fraction < .50)
                adjusted = xMyPrem + (1 - fraction);
            else
                adjusted = xMyPrem - (fraction);
        }

        double rounded = 0.0;

        // rounds up only when the fraction exceeds .509
        if (fraction > .509)
            rounded = xMyPrem + (1 - fraction);
        else
            rounded = xMyPrem - (fraction);

        return rounded;

    } //-----------------ROUND End------------------------------------------


    /**
     * Converts a mode between its short and written forms.
     **/
    //param -
    //            varmode - String
    //            abbreviate - boolean
    //------------------------------------------------------------------------------------------
    public static String GetMode(String varmode, Boolean abbreviate) {
        // Matching ignores case. An input that matches no branch returns an empty string.
        String cRtn = "";
        String s = varmode.toLowerCase();
        // With abbreviate true the result is the short form (Yly, Hly ...); an input that is
        // already short comes back as the one-letter code. The ECS codes swap both ways in either
        // branch.
        if (abbreviate == true) {

            if (s.equals("ecs")) {
                cRtn = "E";
            } else if (s.equals("e")) {
                cRtn = "ECS";
            } else if (s.equals("y") || s.equals("yearly")) {
                cRtn = "Yly";
            } else if (s.equals("yly")) {
                cRtn = "Y";
            } else if (s.equals("h") || s.equals("half yearly")) {
                cRtn = "Hly";
            } else if (s.equals("hly")) {
                cRtn = "H";
            } else if (s.equals("m") || s.equals("monthly")) {
                cRtn = "Mly";
            } else if (s.equals("mly")) {
                cRtn = "M";
            } else if (s.equals("q") || s.equals("quarterly")) {
                cRtn = "Qly";
            } else if (s.equals("qly")) {
                cRtn = "Q";
            } else if (s.equals("g") || s.equals("single")) {
                cRtn = "Sgl";
            } else if (s.equals("sgl")) {
                cRtn = "G";
            } else if (s.equals("s")) {
                cRtn = "SSS";
            } else if (s.equals("sss")) {
                cRtn = "S";
            }
        } else {

            // Without abbreviation, a letter or short form becomes the written name and the
            // written name becomes the letter: "q" and "qly" give "Quarterly", and "quarterly"
            // gives "Q".
            if (s.equals("ecs")) {
                cRtn = "E";
            } else if (s.equals("e")) {
                cRtn = "ECS";
            }else if (s.equals("y") ||s.equals("yly")) {
                cRtn = "Yearly";
            } else if (s.equals("yearly")) {
                cRtn = "Y";
            } else if (s.equals("h") ||s.equals("hly")) {
                cRtn = "Half Yearly";
            } else if (s.equals("half yearly")) {
                cRtn = "H";
            } else if (s.equals("m") ||s.equals("mly")) {
                cRtn = "Monthly";
            } else if (s.equals("monthly")) {
                cRtn = "M";
            } else if (s.equals("q") || s.equals("qly")) {
                cRtn = "Quarterly";
            } else if (s.equals("quarterly")) {
                cRtn = "Q";
            } else if (s.equals("g") || s.equals("sgl")) {
                cRtn = "Single";
            } else if (s.equals("single")) {
                cRtn = "G";
            } else if (s.equals("s")||s.equals("sss")) {
                cRtn = "SSS";
            }
        }

        return cRtn.toString();

    }

    //--------------------------------------------------------------------------------------------------
    /**
     * 				STR
     * Left-pads the trimmed value with spaces up to the given length.
     *
     * @param val
     * @param len_of_val
     **/

    public static String Str(String val, int len_of_val) {
        // "25" with length 6 gives four spaces followed by 25. A value longer than the length
        // makes the array size negative and throws.
        String s = val.trim();
        int i = len_of_val - s.length();
        int i1;
        StringBuilder sb = new StringBuilder(s);
        char ch[] = new char[i];
        for (i1 = 0; i1 < ch.length; i1++) {
            ch[i1] = ' ';

        }
        sb.insert(0, ch);
        return sb.toString();

    }

    //---------------------------------------------------------------------------------------------------------------------------------
    /**
     *				Encrypt Function
     * Function take a Value & returns a Encrupted Value of A String
     *
     * @param val
     *            -String to encrypt
     **/
    //---------------------------------------------------------------------------------------------
    public static String Encry(String val) {

        // Shifts every character by the first character's code plus 2, then uppercases the result.
        // Keys are padded by Str first, so each field has a fixed width before shifting. An empty
        // string throws.
        String ss;
        char i;
        int _len_text, _count;
        String r_text = "";
        String s = val.substring(0, 1);
        char c[] = s.toCharArray();
        int _code = c[0] + 2;

        _len_text = val.length();
        for (_count = 0; _count < _len_text; _count++) {
            ss = val.substring(_count, (_count + 1));
            char c1[] = ss.toCharArray();
            i = (char) (c1[0] + _code);
            r_text = r_text + i;
        }

        return r_text.toString().toUpperCase();

    }

    //----------------------------------------------------------------------------
    /**
     *				Decryption Function
     * Function take a Encrypted Value & returns a Decrupted Value
     *
     * @param val
     *            -Encrypted string
     * */
    //----------------------------------------------------------------------------------------------------------
    public static String Decry(String val) {

        // The text "0" passes through as "0". Otherwise the shift is half of the first character's
        // code plus 2, subtracted from each character. The loop count is the trimmed length,
        // counted from the start of the untrimmed text.
        if (val.equals("0")) {
            return "0";
        } else {
            char i;
            int _len_text, _count;
            String r_text = "";
            String s = val.substring(0, 1);
            char c[] = s.toCharArray();
            int _code = (c[0] + 2) / 2;
            _len_text = val.trim().length();

            for (_count = 0; _count < _len_text; _count++) {

                String ss = val.substring(_count, (_count + 1));
                char c1[] = ss.toCharArray();

                i = (char) (c1[0] - _code);
                r_text = r_text + i;
            }
            return r_text.toString();
        }

    }
    //-----------------------------------------------------------------------

    /**
     * Take a Mode
     * Returns the number of months between two premiums of that mode
     * Param Mode in String
     */
    public static double Months2Add(String Mode) {
        // Unknown modes give 0, which makes every installment conversion zero.
        double rtn = 0.0;
        String variable = Mode.toLowerCase();

        if (variable.equals("y") || variable.equals("yearly")) {
            rtn = 12;
        } else if (variable.equals("h") || variable.equals("half yearly")) {
            rtn = 6;
        } else if (variable.equals("m") || variable.equals("monthly") || variable.equals("s") || variable.equals("sss")) {
            rtn = 1;
        } else if (variable.equals("q") || variable.equals("quarterly")) {
            rtn = 3;
        } else if (variable.equals("g") || variable.equals("single")) {
            rtn = 0;
        }
        return rtn;
    }
    //---------------------------------------------------------------------------------------


	

	
	public double SchedulePremCalc(double _plan, double _pterm, double _prem){
		// Returns a percentage of _prem chosen by PLAN and a term. Plans 165, 168, 169 and 812
		// test the PTerm field rather than the _pterm argument. Terms that match no band return 0,
		// except in the default case.
		double rtn = 0;
		switch (PLAN) {
		case 140:
			String pterm = String.valueOf(_pterm);
			// Plan 140 with term 1 gives 5 percent; any other term gives 15 percent, so 10,000
			// gives 1,500.
			switch ((int) Double.parseDouble(pterm)){
			case 1:
				rtn = (5*_prem)/100;	
				break;
			default:
				rtn = (15*_prem)/100;
				break;
			}
			break;
		case 165:
			if( (_pterm > 10) && (PTerm < 14) ){
				rtn = (60*_prem)/100;
			}
			if(PTerm > 15){
				rtn = _prem;
			}
			break;
		case 195:		
			rtn = (5*_prem)/100;	
			break;
		case 166:
		case 175:
		case 176:
		case 171:
		case 199:
		case 816:
			rtn = (5*_prem)/100;
			break;
		case 172:
			String pterm2 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm2)){
			case 1:				
				rtn = (5*_prem)/100;	
				break;
			default:
				rtn = (20*_prem)/100;
				break;
			}
			break;

		case 183:		
			rtn = (5*_prem)/100;	
			break;
		case 196:	
			rtn = (40*_prem)/100;	
			break;
		case 177:						
			// The term is truncated before the band test, so 7.9 counts as 7 and returns 30
			// percent; a term below 5 returns 0.
			if(Between((long)_pterm,5,9)){
				rtn = (30*_prem)/100;
			}else if(Between((long)_pterm,10,14)){
				rtn = (60*_prem)/100;
			}
			else if(_pterm>14)
			{
				rtn = _prem;
			}			
			break;
		case 192:			
			rtn = _prem;
			break;
		case 170:
		case 189:			
			rtn = (2*_prem)/100;
			break;
		case 812:	
			if( (PTerm == 1) || ( (PTerm > 5) && (PTerm < 9) ) ){
				rtn = (5*_prem)/100;
			}
			if( (PTerm > 10) && PTerm < 99){
				rtn = (30*_prem)/100;
			}
			break;
		case 188:  
			String pterm7 = String.valueOf(_pterm);
			// Plan 188 has no band for term 2 or above 5, so those return 0.
			switch ((int) Double.parseDouble(pterm7)){
			case 1:				
				rtn = (5*_prem)/100;	
				break;
			case 3:				                                                           
				rtn = (5*_prem)/100;	
				break;
			case 4:				
				rtn = (5*_prem)/100;	
				break;
			case 5:				                                                           
				rtn = (30*_prem)/100;
				break;	
			}
			break;
		case 167:
			if( (_pterm >= 3) && (_pterm <= 4) ){
				rtn = (5*_prem)/100;
			}
			if(_pterm==5){
				rtn = (30*_prem)/100;
			}
				break;
				
		case 168:   
			if(_pterm == 1){
				rtn = (5*_prem)/100;
			}
			if( (PTerm > 7) && PTerm < 9){
				rtn = (30*_prem)/100;
			}
			if( (PTerm > 10) && PTerm < 14){
				rtn = (60*_prem)/100;
			}
			if( (PTerm==15) || (PTerm==99)){
				rtn = _prem;
			}				
			break;
				
		case 169:			
			if( (PTerm == 1) || ( (PTerm > 5) && (PTerm < 9) )){	
				rtn = (5*_prem)/100;
			}
			if( (PTerm > 10) && (PTerm < 99) ){
				rtn = (30*_prem)/100;
			}
			break;
					
		case 173:
			String pterm3 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm3)){
			case 1:
				rtn = (5*_prem)/100;					
				break;
			default:
				rtn = (30*_prem)/100;
				break;
			}
			break;
		
		case 174:
		case 179:
			String pterm4 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm4)){
			case 12:				                                                                      
				rtn = (60*_prem)/100;	
				break;
			case 16:
			case 20:
				rtn = _prem;
				break;
			}
			break;
			
		case 184:
		case 185:
			if(Between((long)_pterm,6,9)){
				rtn = (30*_prem)/100;
			}else if(Between((long)_pterm,10,14)){
				rtn = (60*_prem)/100;
			}
			else if(_pterm>14)
			{
				rtn = _prem;
			}			
			break;
		case 180:
			String pterm5 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm5)){
			case 1:
				rtn = (5*_prem)/100;					
				break;
			default:
				rtn = (30*_prem)/100;
				break;
			}
			break;
		case 181:
		case 191:
			String pterm6 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm6)){
			case 1:				                                             
				rtn = (5*_prem)/100;	
				break;
			default:
				rtn = (20*_prem)/100;
				break;
			}
			break;
		
		case 178:
			String pterm1 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm1)){
			case 1:				
				rtn = (5*_prem)/100;	
				break;
			case 6:				
				rtn = (30*_prem)/100;
				break;
			case 10:
				rtn = (60*_prem)/100;
				break;
			case 15:
			case 20:
				rtn = _prem;
				break;
			}
			break;
			
		case 190:
			if(_pterm == 1){
				rtn = (5*_prem)/100;
			}
			if( (_pterm > 5) && (_pterm < 9) ){
				rtn = (30*_prem)/100;
			}
			if( (_pterm > 10) && (_pterm < 14) ){
				rtn = (60*_prem)/100;
			}
			break;
		
		case 193:
			rtn = (30*_prem)/100;
			break;
		case 801:	
			if(_pterm == 1)
				rtn = (5*_prem)/100;
			else
				rtn = (15*_prem)/100;
			break;
		case 194:
		case 197:
			String pterm8 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm8)){
			case 1:				
				rtn = (5*_prem)/100;	
				break;
			default:
				rtn = (30*_prem)/100;
				break;
			}
			break;
		
		case 186:
			String pterm9 = String.valueOf(_pterm);
			switch ((int) Double.parseDouble(pterm9)){
			case 3:				
				rtn = (5*_prem)/100;	
				break;
			case 4:				
				rtn = (5*_prem)/100;	
				break;
			case 5:				                                                           
				rtn = (15*_prem)/100;
				break;			
			}
			break;
			
		case 901:
		case 902:
			rtn = (40*_prem)/100;
			break;
		case 187:
			rtn = (12*_prem)/100;
			break;
				
		// The default case returns the whole premium for every term.
		default:
			double rollback;
			if(_pterm == 1){
				rollback = (5*_prem)/100;
			}
			if( (_pterm > 5) && (_pterm < 9) ){
				rollback = (30*_prem)/100;
			}
			if( (_pterm > 10) && (_pterm<14) ){
				rollback = (60*_prem)/100;
			}
			if(_pterm>14){
				rtn = _prem;
			}
			rtn = _prem;
			break;
		}
		return rtn;
	}

	/**
	 * Inclusive at both ends, so a value on a shared edge matches whichever band is tested first.
	 */
	public Boolean Between(long value, int v1, int v2)
	{
		if(value >= v1 && value<= v2)
		return true;
		else
			return false;
	}
	
	/**
	 * Applies the plan's mode discount to a rate; a negative discount is a surcharge. It
	 * uppercases Mode in place. For the first group, a rate of 50 gives 48.5 yearly and 52.5
	 * monthly, and stays 50 quarterly. An ecs_mode of "yes", or a plan matching no case, leaves
	 * the rate untouched.
	 */
	public double Prem_After_ModeDiscount(double prem)
	{
		double Mode_Disc = 0;
		Mode=Mode.toUpperCase();
		if(!(ecs_mode.trim().toLowerCase().equals("yes"))){
		switch (PLAN) {
		case 75:
		case 47:
		case 88:
		case 91:
		case 89:
		case 113:
		case 95:
		case 94:
		case 90:
		case 93:
		case 109:
		case 104:
		case 102:
		case 110:
		case 107:
		case 105:
		case 103:
		case 3:
		case 2:
		case 106:
		case 108:
		case 112:
		case 152:
		case 151:
		case 27:
		case 74:
		case 73:
		case 48:
		case 11:
		case 150:
		case 149:
		case 14:
		case 5:
		case 136:
		case 133:
		case 124:
		case 121:
		case 131:
		case 123:
		case 18:
		case 153:
		case 154:
		case 111:
		case 129:
		case 155:
		case 156:
		case 157:
		case 126:
		case 125:
		case 812:			
			if (Mode.equals("Y")||Mode.equals("YEARLY"))
				Mode_Disc = 3;
			else	if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
				Mode_Disc = 1.5;
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))		
				Mode_Disc = -5;
			
			prem = prem * (1- (Mode_Disc/100));
			
			
			break;
		case 58:				
			if (Mode.equals("M")||Mode.toUpperCase().equals("MONTHLY"))
			{
				Mode_Disc = -5;			
			}
			prem = prem * (1- (Mode_Disc/100));
			
			
			break;	
		case 114:
			if (Mode.equals("Y")||Mode.equals("YEARLY"))
				Mode_Disc = 3;
			else	if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
				Mode_Disc = 1.5;
			
			prem = prem * (1- (Mode_Disc/100));
			break;
		case 147:
		case 148:
			// Quarterly and SSS modes get a zero amount here.
			if (Mode.equals("Y")||Mode.equals("YEARLY"))
				Mode_Disc = 2.6;
			else	if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
				Mode_Disc = 1.3;
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))		
				Mode_Disc = 0.5;
			
			// only the mode share of the premium is returned here
			prem = prem * (Mode_Disc/100);
			break;
			
		case 184:
		case 185:
		case 807:
		case 196:
							
			if (Mode.equals("Y")||	Mode.equals("YEARLY"))
				Mode_Disc = 2;
		else		if (Mode.equals("H")||Mode.equals("HALF YEARLY"))		
				Mode_Disc = 1;
			
			if(Mode_Disc !=0)
				prem = prem * (1- (Mode_Disc/100));		
			break;

		case 186:			
			if (Mode.equals("Y")||	Mode.equals("YEARLY"))
				Mode_Disc = 2;
		else		if (Mode.equals("H")||Mode.equals("HALF YEARLY"))		
				Mode_Disc = 0;
			
			if(Mode_Disc !=0)
				prem = prem * (1- (Mode_Disc/100));		
			break;
			
		case 164:
		
			
			if (Mode.equals("Y")||Mode.equals("YEARLY"))
				Mode_Disc = 1;
			
			prem = prem * (1- (Mode_Disc/100));
			
			
			break;					
			
		case 165:			
			
			if((Mode.equals("Y")||Mode.equals("YEARLY")))
			Mode_Disc = 2;		
			else		if((Mode.equals("H")||Mode.equals("HALF YEARLY") ))
			Mode_Disc = 1;		
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))
			Mode_Disc = 0;
			
			if(Mode_Disc !=0)
				prem = prem * (1- (Mode_Disc/100));		
			break;
			
		case 178:		
			
			if((Mode.equals("Y")||Mode.equals("YEARLY"))){
				Mode_Disc = 2;
			}
		else		if((Mode.equals("H")||Mode.equals("HALF YEARLY") ))
			Mode_Disc = 1;		
		else		if (Mode.equals("M")||Mode.equals("MONTHLY"))
			Mode_Disc = -5;
			prem = prem * (1- (Mode_Disc/100));
			
			
			break;			
		case 159:
		case 162:	
		case 167:
		case 168:
		case 169:
		case 174:
		case 179:
				if (Mode.equals("Y")||Mode.equals("YEARLY"))
					Mode_Disc = 2;
					
			else		if (Mode.equals("H")||Mode.equals("HALF YEARLY"))		
					Mode_Disc = 1;
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))		
					Mode_Disc = -5;
				

				prem = prem * (1- (Mode_Disc/100));
				
			
			break;
			
		case 101:
		case 50:
		case 41:
			
			if (Mode.equals("Y")||	Mode.equals("YEARLY")){
				Mode_Disc = 1.5;
				
			}			
			prem = prem * (1- (Mode_Disc/100));			
			break;
	
		case 177:
		case 190:
			
			// Plans 177 and 190 charge 2 percent more for half-yearly and monthly modes.
			if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
			{
				Mode_Disc = -2;
			}
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))
			{
				Mode_Disc = -2;
			}
			if(Mode_Disc !=0)
			
				prem = prem * (1- (Mode_Disc/100));		
			break;
			
		case 814:
		case 815:
		case 818:
		case 820:
		case 821:
		case 827:
		case 830:
		case 832:
		case 833:
		case 834:
		case 836:
		case 838:
		case 841:
			if (Mode.equals("Y")||	Mode.equals("YEARLY"))
				Mode_Disc = 2;
		else		if (Mode.equals("H")||Mode.equals("HALF YEARLY"))		
				Mode_Disc = 1;
			
			prem = prem * (1- (Mode_Disc/100));
			break;
			
		case 822:
		case 823:
			if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
				Mode_Disc = -2;
			
			prem = prem * (1- (Mode_Disc/100));
			break;
					
		default:
			
			// For plan 122, types 2 and 4 use this scale. Type 3, and plan 145, use the scale
			// below, which also discounts quarterly premiums.
			if (PLAN == 122 && ("2".equals(type_122) || "4".equals(type_122)))
			{		
				
				if (Mode.equals("Y")||Mode.equals("YEARLY"))
					Mode_Disc = 3;
			else	if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
					Mode_Disc = 1.5;
			else		if (Mode.equals("M")||Mode.equals("MONTHLY"))		
					Mode_Disc = -5;
				prem = prem * (1- (Mode_Disc/100));	
				
			break;
			
			}		
				if ((PLAN == 122 && "3".equals(type_122)) || PLAN ==145)
			{		
				
				if (Mode.equals("Y")||Mode.equals("YEARLY"))
					Mode_Disc = 5;
			else	if (Mode.equals("H")||	Mode.equals("HALF YEARLY"))
					Mode_Disc = 2.3;
				else if (Mode.equals("Q")||Mode.equals("QUARTERLY"))
					Mode_Disc = 1;
				
				prem = prem * (1- (Mode_Disc/100));	
				
				
			break;
			
			}		
			}
		
	}	
	return prem;
	
	}

	/**
	 * Returns the premium after the sum-assured discount for the current plan, sum assured and mode.
	 */
	public double Prem_After_SADiscount(double prem)
	{
		// Takes an amount off a per-thousand rate by sum assured band, from a single-premium table
		// or a regular one. A second switch then sets the result for its listed plans in either
		// mode. Plan 3 regular with SA 300,000 falls in the 250,000 to 499,999 band, which takes 2
		// off, so 50 becomes 48. Plans 147 and 148 return a percentage amount instead, and plan
		// 149 may return a full scaled premium.
		double rtn=0.0,TMP=0.0,nonDabRate=0.0;
		double TEMPCL = 0.0;
		double SA_DISC=0;
		if (Mode.toUpperCase().equals("G")
				|| Mode.toUpperCase().equals("SINGLE")) {
			/* Single premium */
			switch (PLAN) {
			case 8:
				if (Between(SA, 50001, 100000))
					SA_DISC = 1;
				else if (SA >= 100000)
					SA_DISC = 2;
				rtn = prem - SA_DISC;
				break;

			case 43:
			case 47:
				if (Between(SA, 500000, 1999999))
					SA_DISC = 1;
				else if (Between(SA, 2000000, 4999999))
					SA_DISC = 1.5;
				else if (SA >= 5000000)
					SA_DISC = 2;
				rtn = prem - SA_DISC;
				break;

			case 48:
			case 102:
				// cut-off date for the older discount table
				cutoffDate = new Date(2003, 10, 31);

				if ((RiskDate.compareTo(cutoffDate) <= 0)) {
					if (SA >= 50000)
						rtn = prem - 2.00;
					else if (SA > 25000)
						rtn = prem - 1.00;
					else
						rtn = prem;
				} else {
					if (Between(SA, 50001, 100000))
						TMP = 1 ;
					else if (SA > 100000)
						TMP = 2 ;

					rtn = prem - TMP;
				}
				break;

			case 162:
				if (SA >= 5000000)
					rtn = prem - 2.00;
				else
					rtn = prem;
				break;
			case 164:
				if (SA >= 2500000 && (Mode.equals("G") || Mode.equals("SINGLE")))
					rtn = prem - 1;
				else
					rtn = prem;
				break;
			case 168:
				if (Between(SA, 50001, 100000))
					SA_DISC = 0d;
				else if (Between(SA, 105000, 300000))
					SA_DISC = 5d;
				else if (SA >= 305000)
					SA_DISC = 10d;
				rtn = prem - SA_DISC;
				break;
			case 169:
				if (Between(SA, 50001, 100000))
					SA_DISC = 0d;
				else if (Between(SA, 105000, 300000))
					SA_DISC = 5d;
				else if (SA >= 305000)
					SA_DISC = 10d;
				rtn = prem - SA_DISC;
				break;
			case 175:
				if (Between(SA, 50000, 99999))
					SA_DISC = 5;
				else if (Between(SA, 100000, 199999))
					SA_DISC = 7;
				else if (SA >= 200000)
					SA_DISC = 8;
				// Plan 175 single premiums take a percentage: SA 150,000 at 7 percent turns 100
				// into 93.
				rtn = (prem - (prem * SA_DISC / 100));
				break;
			case 177:
				if (SA >= 10000000 && (Mode.equals("G") || Mode.equals("SINGLE")))
					rtn = prem - .25;
				else
					rtn = prem;
				break;
			case 190:
				if (SA >= 10000000 && (Mode.equals("G") || Mode.equals("SINGLE")))
					rtn = prem - .50;
				else
					rtn = prem;
				break;

			case 807:
				SA_DISC = 0;
				if (Between(SA, 100000, 195000))
					SA_DISC = 0;
				else if (Between(SA, 200000, 495000))
					SA_DISC = 4;
				else if (SA >= 500000)
					SA_DISC = 6;
				rtn = prem - SA_DISC;
				break;

			case 809:
				if (Between(SA, 200000, 390000))
					SA_DISC = 0;
				else if (Between(SA, 400000, 590000))
					SA_DISC = 2;
				else if (SA >= 600000)
					SA_DISC = 3;
				rtn = prem - SA_DISC;
				break;

			case 812:
					SA_DISC = 0;
					if (Between(SA, 50001, 100000))
						SA_DISC = 0;
					else if (Between(SA, 105000, 300000))
						SA_DISC = 5;
					else if (SA >= 305000)
						SA_DISC = 10;
				rtn = prem - SA_DISC;
				break;

			case 813:
				rtn = prem;
				break;

			case 816: // percentage discount by maturity term
				double SADISCPER = 0d;
				String mterm = String.valueOf(Math.round(Mterm));
				switch (Integer.parseInt(mterm)) {
				case 9:
					if (SA < 75000)
						SADISCPER = 0d;
					else if (Between(SA, 75000, 149999))
						SADISCPER = 6;
					else if (SA >= 150000)
						SADISCPER = 8;
					break;
				case 12:
					if (SA < 100000)
						SADISCPER = 0d;
					else if (Between(SA, 100000, 199999))
						SADISCPER = 4;
					else if (SA >= 200000)
						SADISCPER = 6;
					break;
				case 15:
					if (SA < 150000)
						SADISCPER = 0d;
					else if (Between(SA, 150000, 299999))
						SADISCPER = 3;
					else if (SA >= 300000)
						SADISCPER = 5;
					break;
				}

				// Example: rate 80, Mterm 12 and SA 150,000 give 4 percent, so 3.2 is truncated to
				// two places and the result is 76.8.
				SA_DISC = prem * SADISCPER / 100;
				SA_DISC = Fixedround(SA_DISC, 2);

				rtn = round((prem - SA_DISC), 2);
				break;

			case 818:
				SA_DISC = 0;
				if (Between(SA, 150000, 295000))
					SA_DISC = 0;
				else if (SA >= 300000)
					SA_DISC = 5;
				rtn = prem - SA_DISC;
				break;

			case 826:
				SA_DISC = 0;
				if (SA < 150000)
					SA_DISC = 0;
				else if (Between(SA, 150000, 399999))
					SA_DISC = 15;
				else if (SA >= 400000)
					SA_DISC = 20;
				rtn = prem - SA_DISC;
				break;

			case 831:
				SA_DISC = 0;
				if (SA < 200000)
					SA_DISC = 0;
				else if (Between(SA, 200000, 399999))
					SA_DISC = 15;
				else if (SA >= 400000)
					SA_DISC = 20;
				rtn = prem - SA_DISC;
				break;

			case 837:
				if (SA < 200000)
					SA_DISC = 0;
				else if (Between(SA, 200000, 480000))
					SA_DISC = 15;
				else if (Between(SA, 500000, 980000))
					SA_DISC = 20;
				else if (SA >= 1000000)
					SA_DISC = 25;

				rtn = prem - SA_DISC;
				break;

			default:
				rtn = prem;
			}
		} else { // non single premium
			switch (PLAN) {
			case 2:
			case 5:
			case 14:
			case 48:
			case 75:
			case 88:
			case 89:
			case 90:
			case 91:
			case 93:
			case 95:
			case 102:
			case 103:
			case 106:
			case 107:
			case 108:
			case 109:
			case 121:
			case 133:
				// cut-off date for the older discount table
				cutoffDate = new Date(2003, 10, 31);

				if ((RiskDate.compareTo(cutoffDate) <= 0)) {
					if (SA >= 50000)
						rtn = prem - 2.00;
					else if (SA >= 25000)
						rtn = prem - 1.00;
					else
						rtn = prem;
				} else {
					if (Between(SA, 50001, 100000))
						rtn = prem - 1.00;
					else if (SA >= 100001)
						rtn = prem - 2.00;
					else
						rtn = prem;
				}
				break;
			case 3:
			case 11:
			case 18:
			case 27:
			case 104:
			case 105:
				if (Between(SA, 100000, 249999))
					SA_DISC = 1;
				else if (Between(SA, 250000, 499999))
					SA_DISC = 2;
				else if (Between(SA, 500000, 1999999))
					SA_DISC = 3;
				else if (Between(SA, 2000000, 4999999))
					SA_DISC = 4;
				else if (SA >= 5000000)
					SA_DISC = 5;
				rtn = prem - SA_DISC;
				break;

			case 41:
			case 50:
			case 101:
				// cut-off date for the older discount table
				cutoffDate = new Date(2003, 10, 31);

				if ((RiskDate.compareTo(cutoffDate) <= 0)) {
					if (Between(SA, 25000, 49999))
						rtn = prem - 0.50d;
					else if (SA >= 50000)
						rtn = prem - 1.00d;
					else
						rtn = prem;
				} else {
					if (Between(SA, 50001, 100000)) {
						TEMPCL = prem - 0.50d;
						rtn = prem - 1.00;
					} else if (SA > 100000)
						rtn = prem - 1.00;
					else
						rtn = prem;
				}
				break;

			case 47:
			case 154:
			case 155:
			case 156:
			case 157:
				if (Between(SA, 100000, 249999))
					SA_DISC = 1;
				else if (Between(SA, 250000, 499999))
					SA_DISC = 2;
				else if (Between(SA, 500000, 1999999))
					SA_DISC = 3;
				else if (Between(SA, 2000000, 4999999))
					SA_DISC = 4;
				else if (SA >= 5000000)
					SA_DISC = 5;
				rtn = prem - SA_DISC;
				break;
			case 73:
			case 74:
			case 110:
			case 113:
			case 123:
			case 124:
			case 125:
			case 126:
			case 128:
			case 129:
				if (SA >= 50000)
					SA_DISC = 2;
				else if (SA >= 25000)
					SA_DISC = 1;
				rtn = prem - SA_DISC;
				break;
			case 94:
				if (Between(SA, 100000, 499999))
					SA_DISC = 0;
				else if (Between(SA, 500000, 1999999))
					SA_DISC = 1;
				else if (Between(SA, 2000000, 4999999))
					SA_DISC = 1.5;
				else if (SA >= 5000000)
					SA_DISC = 2;
				rtn = prem - SA_DISC;
				break;
			case 162:
			case 167:
				if (SA >= 5000000)
					rtn = prem - 0.50;
				else
					rtn = prem;
				break;
			case 168:
				if (Between(SA, 50001, 100000))
					SA_DISC = 0d;
				else if (SA > 105000)
					SA_DISC = 2d;
				rtn = prem - SA_DISC;
				break;
			case 169:
				if (Between(SA, 50001, 100000))
					SA_DISC = 0d;
				else if (Between(SA, 105000, 300000))
					SA_DISC = 1d;
				else if (SA >= 305000)
					SA_DISC = 2d;
				rtn = prem - SA_DISC;
				break;
			case 174:
				if (Between(SA, 50000, 99999))
					SA_DISC = 2.5d;
				else if (Between(SA, 100000, 199999))
					SA_DISC = 7.5d;
				else if (SA >= 200000)
					SA_DISC = 10d;
				rtn = prem - SA_DISC;
				break;
			case 179:
				if (Between(SA, 100000, 199999))
					SA_DISC = 5d;
				else if (SA >= 200000)
					SA_DISC = 7.5d;
				rtn = prem - SA_DISC;
				break;
			case 807:
			case 832:
				if (Between(SA, 100000, 195000))
					SA_DISC = 0;
				else if (Between(SA, 200000, 495000))
					SA_DISC = 2;
				else if (SA >= 500000)
					SA_DISC = 3;
				rtn = prem - SA_DISC;
				break;
			case 812:
				if (Between(SA, 50001, 100000))
					SA_DISC = 0;
				else if (Between(SA, 105000, 300000))
					SA_DISC = 1;
				else if (SA >= 305000)
					SA_DISC = 2;
				rtn = prem - SA_DISC;
				break;
			case 814:
			case 833:
			case 834:
				if (SA <= 195000)
					SA_DISC = 0;
				else if (Between(SA, 195001, 495000))
					SA_DISC = 2;
				else if (SA >= 500000)
					SA_DISC = 3;
				rtn = prem - SA_DISC;
				break;
			case 815:
				if (SA <= 195000)
					SA_DISC = 0;
				else if (Between(SA, 195001, 495000))
					SA_DISC = 1.5;
				else if (Between(SA, 495001, 995000))
					SA_DISC = 2.5;
				else if (SA >= 995001)
					SA_DISC = 3;
				rtn = prem - SA_DISC;
				break;
			case 818:
				if (Between(SA, 100000, 295000))
					SA_DISC = 0d;
				else if (SA >= 300000)
					SA_DISC = 2d;
				rtn = prem - SA_DISC;
				break;
			case 820:
			case 821:
				if (SA <= 195000)
					SA_DISC = 0;
				else if (Between(SA, 195001, 495000))
					SA_DISC = 2;
				else if (SA >= 500000)
					SA_DISC = 3;
				rtn = prem - SA_DISC;
				break;
			case 822:
				rtn = prem;
				break;
			case 823:
				rtn = prem;
				break;
			case 827:
				if (SA < 149999)
					SA_DISC = 0d;
				else if (Between(SA, 150000, 200000))
					SA_DISC = 1.5d;
				rtn = prem - SA_DISC;
				break;
			case 830:
				if (SA < 490000)
					SA_DISC = 0d;
				else if (Between(SA, 500000, 990000))
					SA_DISC = 0.5d;
				else if (SA >= 1000000)
					SA_DISC = 0.75d;
				rtn = prem - SA_DISC;
				break;
			case 836:
				if (SA < 490000)
					SA_DISC = 0d;
				else if (Between(SA, 500000, 990000))
					SA_DISC = 1.25d;
				else if (Between(SA, 1000000, 1490000))
					SA_DISC = 1.5d;
				else if (SA >= 1500000)
					SA_DISC = 1.75d;
				rtn = prem - SA_DISC;
				break;
			case 838:
				if (SA < 300000)
					SA_DISC = 0d;
				else if (Between(SA, 300000, 490000))
					SA_DISC = 1.5d;
				else if (Between(SA, 500000, 990000))
					SA_DISC = 2d;
				else if (SA >= 1000000)
					SA_DISC = 2.25d;
				rtn = prem - SA_DISC;
				break;
			case 841:
				if (SA < 180000)
					SA_DISC = 0d;
				else if (Between(SA, 180001, 480000))
					SA_DISC = 2.5d;
				else if (SA >= 480001)
					SA_DISC = 3d;
				rtn = prem - SA_DISC;
				break;

			default:
				rtn = prem;
				break;
			}
		}
		switch (PLAN) {
			case 112:
				rtn=0;
				if (Between(SA,500000,1999999))
					rtn = 3;
				else if (Between(SA,2000000,4999999))
					rtn = 4;
				else if (SA>=5000000)
					rtn = 5;

				rtn = prem-rtn;
				break;
			case 114:
				SA_DISC = 2.00;
				rtn = prem- SA_DISC;
				break;
			case 131:
				rtn=0;
				if (Between(SA,100000,249999))
					rtn = 1;
				else if (SA>=250000)
					rtn = 2;

				rtn = prem-rtn;
				break;
			case 136:
				if (Between(SA, 100000, 249999))
					rtn = prem - 1;
				else if (Between(SA, 250000, 499999))
					rtn = prem - 2;
				else if (Between(SA, 500000, 1999999))
					rtn = prem - 3;
				else if (Between(SA, 2000000, 4999999))
					rtn = prem - 4;
				else if (SA >= 5000000)
					rtn = prem - 5;
				break;
			case 147:
			case 148:
				if (Between(SA,100000,199999))
				{
					// Example: SA 250,000 in yearly mode on a rate of 100 returns 7.
					if (Mode.equals("G") ||Mode.equals("SINGLE"))
						SA_DISC=3;
					else
						SA_DISC=6;
				}
				else if (Between(SA,200000,499999))
				{
					if (Mode.equals("G") ||Mode.equals("SINGLE"))
						SA_DISC=4;
					else
						SA_DISC=7;
				}
				else if (SA>=500000)
				{
					if (Mode.equals("G") ||Mode.equals("SINGLE"))
						SA_DISC=5;
					else
						SA_DISC=8;
				}
				rtn=(prem*SA_DISC/100);
			break;
			case 149:
				rtn=0;
				flg149DAB = false;
				if(SA<300000)
					rtn=0;
				else if (Between(SA,300000,499999))
					rtn=1 ;
				else if (Between(SA,500000,999999))
					rtn=1.5 ;
				else if((SA>=1000000))
					rtn=1.75 ;

				// Example: SA 400,000, no DAB cover, rate 40, premium term 12. The 1 rebate gives
				// 39, and 400,000 × 39 / 1000 = 15,600. Less 400,000 × 1.5 / 1000 = 600, it
				// returns 15,000 already scaled; flg149DAB stops Multiply_Prem from scaling it
				// again.
				if ((SA - DAB_SA)>0)
				{ //DAB is opted
					   flg149DAB = true;
					   TMP = prem-rtn;
					   // PTerm is cast to long, so fractional terms truncate; terms below 5 leave
					   // nonDabRate at 0 and remove no DAB part.
					   if (Between((long)PTerm, 5, 9))
						   nonDabRate = 2.25d;
					   else if (Between((long)PTerm, 10, 14))
						   nonDabRate = 1.5d;
					   else if (Between((long)PTerm, 15, 19))
						   nonDabRate = 1.25d;
					   else if (Between((long)PTerm, 20, 24))
						   nonDabRate = 1.15d;
					   else if (PTerm>=25)
						   nonDabRate = 1d;
					   rtn = (SA * TMP)/1000d;
					   rtn = rtn - ((SA - DAB_SA) * nonDabRate)/1000d;
				}
				else
					rtn = prem-rtn;

				break;
			case 150:
				rtn=0;
				if (Between(SA,300000,499999))
					rtn=1;
				else if (SA==500000)
					rtn=1.2;
				else if (SA>500000)
					rtn=2.2;
				rtn=prem-rtn;
				break;
			case 151:
				rtn=0;
				if (Between(SA,1000000,1999999))
					rtn=0.5;
				else if (SA>=2000000)
					rtn=0.75;

				rtn = prem-rtn;
				break;
			case 152:
				rtn=0;
				if (Between(SA,300000,499999))
					rtn = 0.2;
				else if (Between(SA,500000,999999))
					rtn = 0.4;
				else if (SA>=1000000)
					rtn = 0.5;

				rtn = prem-rtn;
				break;
			case 159:
				rtn=0;
				if (SA>=200000)
					rtn = 1;

				rtn = prem-rtn;
				break;
			case 178:
				rtn=0;
				String Mode1 = Mode.toUpperCase();
				if (Mode1.equals("G") || Mode1.equals("SINGLE"))
				{
					if (Between(SA,200000,499999))
						rtn=7.5d;
					else if (SA>=500000)
						rtn=12.5d;
				}
				else
				{
					if (Between(SA,200000,499999))
						rtn=1.25d;
					else if (SA>=500000)
						rtn=2.25d;
				}
				rtn=prem-rtn;
				break;
			case 184:
			case 185:
				if (Between(SA, 100000, 299999)) {
					SA_DISC = 0d;
				} else if (Between(SA, 300000, 499999)) {
					SA_DISC = 1.5;
				} else if (SA >= 500000) {
					SA_DISC = 2d;
				} else {
					SA_DISC = 0d;
				}
				if (SA_DISC != 0) {
					rtn = SA_DISC;
					rtn = prem - rtn;
				} else
					rtn = prem;
				break;
			case 186:
				{
				// first premium year uses a flat rate, later years depend on the premium term
				String premy = String.valueOf((long) premyr);
				// calcprem sets premyr to 1 before calling this, so from there the first-year
				// bands apply.
				switch (Integer.parseInt(premy)) {
				case 1:
					if (Between(SA, 200000, 299999))
						SA_DISC = 7.5d;
					else if (Between(SA, 300000, 499999))
						SA_DISC = 10d;
					else if (Between(SA, 500000, 999999))
						SA_DISC = 12.5d;
					else if (SA >= 1000000)
						SA_DISC = 15d;
					else
						SA_DISC = 0d;
					break;
				default:
					if (Between(SA, 200000, 299999)) {
						String pterm = String.valueOf((long) PTerm);
						switch (Integer.parseInt(pterm)) {
						case 3:
							SA_DISC = 3.75d;
							break;
						case 4:
							SA_DISC = 2.5d;
							break;
						case 5:
							SA_DISC = 1.85d;
							break;
						}
					} else if (Between(SA, 300000, 499999)) {
						String pterm = String.valueOf((long) PTerm);
						switch (Integer.parseInt(pterm)) {
						case 3:
							SA_DISC = 5d;
							break;
						case 4:
							SA_DISC = 3.3d;
							break;
						case 5:
							SA_DISC = 2.5d;
							break;
						}
					} else if (Between(SA, 500000, 999999)) {
						String pterm = String.valueOf((long) PTerm);
						switch (Integer.parseInt(pterm)) {
						case 3:
							SA_DISC = 6.25d;
							break;
						case 4:
							SA_DISC = 4.15d;
							break;
						case 5:
							SA_DISC = 3.1d;
							break;
						}
					} else if (SA >= 1000000) {
						String pterm = String.valueOf((long) PTerm);
						switch (Integer.parseInt(pterm)) {
						case 3:
							SA_DISC = 7.5d;
							break;
						case 4:
							SA_DISC = 5d;
							break;
						case 5:
							SA_DISC = 3.75d;
							break;
						}
					} else
						SA_DISC = 0d;
					break;
				}

				if (SA_DISC != 0) {
					rtn = SA_DISC;
					rtn = prem - rtn;
				} else
					rtn = prem;
				break;
				}

			case 195:
				{
				TMP = 0d;
				// Plan 195 bands depend on a maturity term of 5 or 10; other terms take nothing
				// off.
				String mterm = String.valueOf(Math.round(Mterm));
				switch (Integer.parseInt(mterm)) {
				case 5:
					if (Between(SA, 300000, 599999))
						TMP = 2;
					else if (Between(SA, 600000, 1199999))
						TMP = 2.5;
					else if (SA >= 1200000)
						TMP = 3;
					break;
				case 10:
					if (Between(SA, 300000, 599999))
						TMP = 3;
					else if (Between(SA, 600000, 1199999))
						TMP = 3.5;
					else if (SA >= 1200000)
						TMP = 4;
					break;
				}

				rtn = prem - TMP;
				break;
				}
			case 196:
				if (Between(SA, 0, 99999))
					rtn = prem - 0;
				else if (Between(SA, 100000, 199999))
					rtn = prem - 2;
				else if (Between(SA, 200000, 499999))
					rtn = prem - 3.5;
				else if (SA >= 500000)
					rtn = prem - 5;
				break;
			// Plans that reach this default keep the rtn computed above, except plan 122 with
			// type_122 "2" or "4"; for those, SA below 100000 matches no branch and keeps the
			// earlier rtn. type_122 must be non-null when PLAN is 122.
			default:
				if (PLAN == 122
						&& (type_122.equals("2") || type_122.equals("4"))) {
					if (Between(SA, 100000, 249999))
						rtn = prem - 1;
					else if (Between(SA, 250000, 499999))
						rtn = prem - 2;
					else if (Between(SA, 500000, 1999999))
						rtn = prem - 3;
					else if (Between(SA, 2000000, 4999999))
						rtn = prem - 4;
					else if (SA >= 5000000)
						rtn = prem - 5;
				}
				break;
		}
		return rtn;
	}

	/**
	 * Adds the accident rider premium to a scaled premium and stores it in dabprem. This applies
	 * only from age 18 and outside mode "G"; otherwise dabprem becomes 0. The cover used is the
	 * accident sum capped at the basic sum assured, except for plans 89 and 131. Plans without a
	 * case return the premium unchanged and leave dabprem as it was.
	 */
	public double Prem_After_DAB(double Prem) {

		double Rtn;
		if (age >= 18 && Mode.equals("G") == false) {

			switch (PLAN) {
			case 149:
				// Plan 149 above 500,000 caps the cover at 500,000 and charges no accident premium
				// here.
				if (SA > 500000) {
					if (DAB_SA > 500000) {
						DAB_SA = 500000;
					}
					dabprem = 0.00;
					return Prem;

				}
				break;
			case 150:
				if (SA > 500000) {
					if (DAB_SA > 500000) {
						DAB_SA = 500000;
					}
				}
				break;
			}
			double lcDABSa = 0;
			double lcSA = SA;
			switch (PLAN) {

			case 89:
				if (2 * lcSA < DAB_SA) {
					lcDABSa = lcSA;
					DAB_SA = (long) lcSA;
				} else {
					lcDABSa = DAB_SA;
				}
				break;
			case 131:
				if (InList(DAB_SA, lcSA, 2 * lcSA)) {
					lcDABSa = lcSA;
					DAB_SA = (long) lcDABSa;
				} else {
					lcDABSa = DAB_SA;
				}
				break;
			default:
				// Example: DAB_SA 800,000 with SA 500,000 uses a cover of 500,000.
				if (DAB_SA > lcSA) {
					lcDABSa = lcSA;
				} else {
					lcDABSa = DAB_SA;
				}
			}

			switch (PLAN) {
			case 27:/* Korlife */
			case 2:/* LBBG Pony */
			case 3:/* UltraPro */
			case 5:/* Platinum Rich */
			case 14:/* SAG/SAGG-S/YOUNG EXEC */
			case 131:
			case 154:/* Pic LBBG exisitng and NSS 20k to 1m */
			case 155:/* Pic SAG-S exisitng and NSS 50k to 1m */
			case 156:/* Pic SAGG SP/S exisitng and NSS 20k to 1m */
			case 157:/* Pic Young Exec exisitng and NSS 80k to 1m */
			case 165:
			case 136: /* BSAG-S/P8 ULIP */
			case 812:/*Tophat_829*/
			case 18:/* Enricha 426*/
			case 818:/*Enrichab_831*/
			case 47:/*Life Bee sada-U 681*/
			case 48:/*Life Journey My Sada-U 682*/
			case 73:/*Life Bee  621*/
			case 74:/*Life Journey My 626*/
			case 75:/*Life Bee big C 630*/
			case 103:
			case 104:
			case 105:
			case 106:
			case 107:
			case 108:
			case 110:
			case 121:
			case 123:
			case 124:
			case 125:
			case 126:
			case 129:
			case 88:/*Ruby*/
			case 90:/*SAG Ultra*/
			case 11:/*Ruby Tier-I*/
			case 91:/*Glory*/
			case 93:/*Enhanced Exceed*/
			case 94:/*Excellence Super*/
			case 95:/*Excellence Ultimate*/
			case 113:/*Prosperity*/
			case 114:/*Elite*/
			case 133:/*Prime Multiply*/
			case 174:/*Tophat_829_Sa*/
			case 179: 	/*ULIY*/	
				// The standard rate is 1 per thousand of cover, capped at MAX_DAB_LIMIT: a cover
				// of 200,000 gives 200, and 6,000,000 gives 5,000. Plan 91 is charged nothing.
				if (lcDABSa >= MAX_DAB_LIMIT) {
					dabprem = (MAX_DAB_LIMIT / 1000);
					Rtn = Prem + dabprem;
				} else {
					Rtn = Prem + (lcDABSa / 1000);
					dabprem = (lcDABSa / 1000);
				}
				if (PLAN == 91) {
					Rtn = Prem;
					dabprem = 0.00;
				}
				break;
			case 89:/*Ruby Tier 2*/
				// Plan 89 doubles the cap.
				if (lcDABSa >= MAX_DAB_LIMIT * 2) {
					dabprem = (MAX_DAB_LIMIT * 2 / 1000);
					Rtn = Prem + dabprem;
				} else {
					Rtn = Prem + (lcDABSa / 1000);
					dabprem = (lcDABSa / 1000);
				}
				if (PLAN == 91) {
					Rtn = Prem;
					dabprem = 0.00;
				}
				break;
			case 807:/*life_Glory */
				if (lcDABSa >= MAX_DAB_LIMIT) {

					// Plan 807 charges half: a cover of 200,000 gives 100.
					dabprem = ((MAX_DAB_LIMIT / 1000) * .5);

					Rtn = Prem + dabprem;

				} else {
					dabprem = (((lcDABSa / 1000) * 0.5));

					Rtn = Prem + dabprem;

				}
				if (PLAN == 91) {
					Rtn = Prem;
					dabprem = 0.00;
				}
				break;
			case 814: /*lifeelite_statement*/
				if (lcDABSa >= MAX_DAB_830) {

					dabprem = (MAX_DAB_830 / 1000);

					Rtn = Prem + dabprem;

				} else {
					Rtn = Prem + (lcDABSa / 1000);
					dabprem = (lcDABSa / 1000);
				}
				if (PLAN == 91) {
					Rtn = Prem;
					dabprem = 0.00;
				}
				break;
			case 815:/* DAB for both DAB_LBBG-R & DAB_SAG-R */
			case 820:
			case 821:  /*LBBG-R / SAG-R & LSAG-SG / YOUNG EXECUTIVE */
				// At or above the cap, plan 820 charges 1.20 per thousand and 815 and 821 charge
				// 1.15. Below it, 820 charges 1.20, 821 charges 1.15 and 815 charges 1.00.
				if (lcDABSa >= MAX_DAB_830) {
					if(PLAN==820){
						dabprem = (MAX_DAB_830 * 1.20) / 1000;
					}else{ /* LBBG-R / SAG-R & YOUNG EXECUTIVE */
						dabprem = (MAX_DAB_830 * 1.15) / 1000;
					}
					
					Rtn = Prem + dabprem;
				} else {
					if(PLAN==820){
						Rtn = Prem + ((lcDABSa*1.20) / 1000);
						dabprem = ((lcDABSa*1.20) / 1000);
					}else if(PLAN==821){					
						Rtn = Prem + ((lcDABSa*1.15) / 1000);
						dabprem = ((lcDABSa*1.15) / 1000);						
					}else{
						Rtn = Prem + ((lcDABSa) / 1000);
						dabprem = ((lcDABSa) / 1000);						
					}

				}
				break;
			case 830:/*SPWL -Risk Capstone (829) NP10*/
				 
				DABMterm = Mterm;
				// DABMterm is Mterm either way; the premium term key is at least 5.
				if(_age>=59){
					DABMterm = Mterm;
				}
				if( PTerm >= 5){
					DABPterm = PTerm;  
				}else{
					DABPterm = 5; 
				}
				prem2 =  Double.valueOf(GetValue("dab_2014","*"," plno='"+PLAN+"' AND  mterm= '"+(long)DABMterm+"' AND pterm= '"+(long)DABPterm+"'","","","prem"));

				// these plans add the rider premium to the prem field, not to the argument
				if (lcDABSa >= MAX_DAB_830) {
					dabprem = (MAX_DAB_830 * prem2) / 1000;
					Rtn = prem + dabprem;
				} else {
					Rtn = prem + ((lcDABSa * prem2) / 1000);
					dabprem = ((lcDABSa * prem2) / 1000);
				}

				break;

			case 833:/* Aegis */
			case 836:/* Titanium */					
			case 838:/* Infinity */
				
				DABMterm = Mterm;
				DABPterm = PTerm;
				prem2 =  Double.valueOf(GetValue("dab_2014","*"," mterm= '"+(long)DABMterm+"' AND pterm= '"+(long)DABPterm+"'","","","prem"));
				
				if (lcDABSa >= MAX_DAB_830) {
					dabprem = (MAX_DAB_830 * prem2) / 1000;
					Rtn = prem + dabprem;
				} else {
					Rtn = prem + ((lcDABSa * prem2) / 1000);
					dabprem = ((lcDABSa * prem2) / 1000);
				}
				break;
				
			case 827:/*LifeAssureSAS_AR*/
				if (lcDABSa >= MAX_DAB_830) {
					// Plan 827 charges half per thousand, so a cover of 400,000 gives 200.
					dabprem = (MAX_DAB_830 / 2000);
					Rtn = Prem + dabprem;
				} else {
					dabprem = (lcDABSa / 2000);
					Rtn = Prem + dabprem;
				}
				break;	
			case 841:/*LifeExtraWL50_24Paying&16paying*/
				
				  DABMterm = Mterm;
				  DABPterm = PTerm;
				  
				  String mtermText = String.valueOf(DABMterm);
				  
				  Log.e("DABMterm", "="+DABMterm);
				  
				  try{
					  // Term text such as "20.0" becomes "20". Terms 16 and 20 use 1.40 per
					  // thousand and 24 uses 1.35; other terms keep the rate left in prem2.
					  mtermText = mtermText.replace(".0", "");
					  mtermText = mtermText.replace(".00", "");
				  }catch(Exception e){
					  mtermText = String.valueOf(DABMterm);					  
				  }

				  int mterm= Integer.parseInt(mtermText);
				  
				  switch (mterm) {
					case 16:
						prem2 =  1.40;
						break;
					case 20:
						prem2 =  1.40;
						break;
					case 24:
						prem2 =  1.35;
						break;
					}
				  
				if (lcDABSa >= MAX_DAB_830) {
					dabprem = (MAX_DAB_830 * prem2) / 1000;
					Rtn = prem + dabprem;
				} else {
					Rtn = prem + ((lcDABSa * prem2) / 1000);
					dabprem = ((lcDABSa * prem2) / 1000);
				}

				break;	
				
			case 168: /*CentumLIfe_20yearmod*/
			case 169: /*CentumLIfe-10yearmod*/
			case 162: /*SmartPlansProtector*/
			case 151: /*CMVPlusPlan*/
				if (Mode.equalsIgnoreCase("G")) {
					Rtn = Prem;
					dabprem = 0.00;
				} else {
					// These plans read their rate from dab_151 and use DAB_SA directly, capped at
					// MAX_DAB_LIMIT, rather than the cover capped at the sum assured.
					String rateQuery = "pterm ='" + String.valueOf(PTerm).trim()
							+ "' AND mterm ='"
							+ String.valueOf(Mterm).trim()
							+ "' AND plan='" + String.valueOf(PLAN).trim()
							+ "'";

					double dabRate = Double.valueOf(this.GetValue("dab_151", "prem",
							rateQuery, "", "", "prem"));
					if (dabRate > 0) {
						double dabCover = 0.00;
						if (DAB_SA > MAX_DAB_LIMIT) {
							dabCover = MAX_DAB_LIMIT;
						} else {
							dabCover = DAB_SA;
						}
						dabprem = ((dabCover * dabRate) / 1000);
						Rtn = Prem + dabprem;
					} else {
						Rtn = Prem;
					}
				}
				break;
			case 150:
				Rtn = Prem;
				break;
			case 178:/*Life_Select_Challenger14*/
				if (lcDABSa >= MAX_DAB_LIMIT) {
					// Plan 178 with premium term 6 charges by aterm: 1.55, 2.05 or 2.40 per
					// thousand for 10, 15 or 20. Other aterm values leave dabprem unchanged, and
					// other premium terms charge 1.
					if (PTerm == 6) {

						if (aterm == 10) {
							dabprem = (MAX_DAB_LIMIT * 1.55 / 1000);
						} else if (aterm == 15) {
							dabprem = (MAX_DAB_LIMIT * 2.05 / 1000);
						} else if (aterm == 20) {
							dabprem = (MAX_DAB_LIMIT * 2.40 / 1000);
						}
					} else {
						dabprem = (MAX_DAB_LIMIT / 1000);
					}
					Rtn = (Prem + dabprem);
				} else {
					if (PTerm == 6) {
						if (aterm == 10) {
							dabprem = (lcDABSa * 1.55 / 1000);
						} else if (aterm == 15) {
							dabprem = (lcDABSa * 2.05 / 1000);
						} else if (aterm == 20) {
							dabprem = (lcDABSa * 2.40 / 1000);
						}
					} else {
						dabprem = (lcDABSa / 1000);
					}
					Rtn = (Prem + dabprem);

				}
				break;
			case 152:/*Life High Earnings Support 300 Plan(294 PR)*/
				double xx = 0.00;
				// Premium terms above 25 use the 99 row.
				if (PTerm > 25) {
					xx = 99;
				} else {
					xx = PTerm;
				}
				String rateQuery = "pterm = '" + String.valueOf(xx) + "' and age1 <= '"
						+ String.valueOf(age) + "' and age2 >= '"
						+ String.valueOf(age) + "'";
				xx = Double.valueOf(this.GetValue("dab_152", "prem", rateQuery, "", "",
						"prem"));
				if (xx > 0) {
					double dabCover = 0.00;

					if (lcDABSa > MAX_DAB_LIMIT) {
						dabCover = MAX_DAB_LIMIT;
					} else {
						dabCover = lcDABSa;
					}
					dabprem = (xx * dabCover / 1000);
					Rtn = (Prem + dabprem);
				} else {
					Rtn = Prem;
				}
				break;
			default:
				Rtn = Prem;
				break;
			}

		} else {
			Rtn = Prem;
			dabprem = 0.00;
		}

		return Rtn;
	}

	/**
	 * Truncates to the given decimals instead of rounding. For example, 12.345 with decimals 2 gives 12.34, and
	 * 12.3 is padded to 12.30. A value of 0 or decimals below 1 is returned unchanged.
	 */
	public Double Fixedround(double value, int decimals) {
		String text = String.valueOf(value);
		if (value != 0 && decimals >= 1) {
			String wholePart = text.substring(0, text.lastIndexOf("."));
			String fraction = text.substring(text.lastIndexOf("."),
					text.length());
			if (fraction.length() < 3) {
				fraction = fraction + "0";
				String keptFraction = fraction.substring(
						fraction.lastIndexOf("."),
						fraction.lastIndexOf(".") + decimals + 1);
				text = wholePart + keptFraction;
			} else {
				String keptFraction = text.substring(
						text.lastIndexOf("."),
						text.lastIndexOf(".") + decimals + 1);
				text = wholePart + keptFraction;
			}
		}
		return Double.valueOf(text);
	}

	/**
	 * Rounds from the decimal text, so 2.345 rounds half up to 2.35, unaffected by its binary
	 * form.
	 */
	public static Double round(Double d, int decimalPlace) {

		return new BigDecimal(Double.toString(d)).setScale(decimalPlace,
				BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * True only when value equals both numbers.
	 */
	private boolean InList(long value, double first, double second) {
		if (value == first && value == second) {
			return true;
		}
		return false;
	}


	/**
	 * Computes the installment premium for the current mode into prem and Premium, along with the
	 * basic, accident and term rider parts. Terms are adjusted first, then a plan branch computes
	 * or looks up the rate; most plans then share the chain at the end of the default branch.
	 * Callers must set Mode, Mterm, PTerm, SA, age and the rider inputs first, with Mode
	 * normalized by CalAllPrem.
	 */
	public void calcprem() {
		String SQL;
		String qq;
		String dt;

		// A premium term of 0 means premiums run for the whole maturity term.
		PTerm = PTerm == 0.0 ? Mterm : PTerm;
		Log.e("PLAN", "-" + PLAN);
		switch (PLAN) {
		case 3:
			Mterm = PTerm;
			break;
		case 18:
			PTerm = Mterm;
			break;
		case 43:
			PTerm = Mterm;
			break;
		case 50:
		case 41:
			// Plans 50 and 41 key on the age at the end of payments: age 5 with term 13 gives 18
			// for both terms.
			PTerm = PTerm + age;
			Mterm = PTerm;
			break;

		case 152:
			if (PTerm == 99) {
				PTerm = Mterm;
			}
			break;
		case 179:
			// Plan 179 matures after one and a half premium terms, so 12 gives 18.
			Mterm = PTerm + (PTerm / 2);
			break;
		}// END-SWITCH

		switch (PLAN) {
		case 96:
			// Plan 96 reads PL195 rows, using age column 1 for single premiums and 0 otherwise,
			// with 1.5 percent off yearly rates.
			if (Mode.equals("G") || Mode.equals("SINGLE")) {
				SQL = "PLAN=" + String.valueOf(PLAN).toString().trim()
						+ " and AGE = 1 AND TERM="
						+ String.valueOf(Mterm).toString().trim();
				prem = Double.parseDouble(SelectTable("PL195", "RATE", SQL, "", ""));
			} else {
				SQL = "PLAN="
						+ String.valueOf(PLAN).toString().trim()
						+ " and AGE = 0 AND TERM="
						+ String.valueOf(Mterm).toString().trim();
				prem = Double.parseDouble(SelectTable("PL195", "RATE", SQL, "", ""));
				if (Mode.equals("Y") || Mode.equals("YEARLY"))
					mode_disc = 1.5;
				else
					mode_disc = 0.0;

				prem = (prem * (1 - mode_disc / 100));
			}

			prem = prem * SA / 1000;
			prem = Multiply_Prem_AsPer_Mode(prem, flgst);

			// After conversion, yearly installments above 5,000 and half-yearly installments above
			// 2,500 get another 1.5 percent off.
			if ((Mode.equals("Y") || Mode.equals("YEARLY")) && prem > 5000)
				sa_disc = 1.5;
			else if ((Mode.equals("H") || Mode.equals("HALF YEARLY")) && prem > 2500)
				sa_disc = 1.5;
			else
				sa_disc = 0;

			if (!(sa_disc == 0.0))
				prem = prem - prem * sa_disc / 100;
			prem = Round_Off(prem);

			break;

		case 145:
		case 122:
			_Mode = Mode;

			if (type_122 == "1" && PLAN == 122) {
				if (life_cover.toUpperCase().equals("YES")) {

					SQL = "f1='122" + _Mode + "' AND f4='" + String.valueOf(age)
							+ "' AND f2='" + String.valueOf(Mterm) + "'";
					dt = SelectTable("r1_122", "*", SQL, "", "");

					if (dt.length() > 0) {
						prem = Double.parseDouble(dt);
					} else
						prem = 0;
					tableprem = prem;
				} else {
					SQL = "f1='122" + _Mode + "' AND f4='' AND f2='"
							+ String.valueOf(Mterm) + "'";
					dt = SelectTable("r1_122", "*", SQL, "", "");

					if (dt.length() > 0) {
						prem = Double.parseDouble(dt);
					} else
						prem = 0;
					tableprem = prem;
				}

				prem = prem * nco / 1000;
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);

				if (prem - prem > 10000) {
					prem = (prem - 10000) * .015;
				} else
					prem = 0;

				prem = Round_Off(prem);

			}

			if (type_122 == "2" && PLAN == 122) {
				SQL = "f4 = '" + Encry(Str(String.valueOf(age), 6))
						+ "' AND f1 ='" + Encry(Str("122", 6)) + "' AND f2 ='"
						+ Encry(Str(String.valueOf((long) Mterm), 6)) + "' AND f3 ='"
						+ Encry(Str(String.valueOf((long) PTerm), 6)) + "'";
				dt = SelectTable("NEWRATE1", "*", SQL, "", "");

				if (dt.length() > 0) {
					prem = Double.valueOf(Decry(dt));
				} else
					prem = 0;

				tableprem = prem;
				prem = Prem_After_ModeDiscount(prem);
				prem = Prem_After_SADiscount(prem);
				prem = Multiply_Prem(prem);
				prem = Prem_After_DAB(prem);
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);
				if (prem - prem > 25000) {
					prem = (prem - 25000) * .98;
				} else
					prem = 0;

				prem = Min_Prem(prem);

			}

			// && binds tighter than ||, so this block runs for plan 122 of type 3, or for plan 145
			// of any type.
			if (type_122 == "3" && PLAN == 122 || PLAN == 145) {

				if (_Mode == "G")

					SQL = "plan ='" + PLAN + "' AND polterm ='" + Mterm
							+ "' AND ncogrp1 <= " + nco + " and ncogrp2 >= " + nco
							+ " AND  Mode == 'G'";

				else

					SQL = "plan ='" + PLAN + "' AND polterm ='" + Mterm
							+ "' AND ncogrp1 <= " + nco + " and ncogrp2 >= " + nco
							+ " AND  Mode == 'Y'";

				dt = SelectTable("RW_122", "*", SQL, "", "");
				if (dt.length() > 0) {
					// The RW_122 row is only tested for presence; the premium itself comes from
					// the Premium field.
					prem = Premium;
				} else
					prem = 0;

				if (PLAN == 122) {
					SQL = "age = " + age + " AND pptern = " + Mterm;

					if (SelectTable("nr_122", "*", SQL, "", "").length() > 0) {
						prem = prem + Premium;
					}
				}

				tableprem = prem;
				prem = Prem_After_ModeDiscount(prem);
				prem = prem * nco / 1000;
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);
				prem = Min_Prem(prem);

			}

			if (type_122 == "4" && PLAN == 122) {
				prem = 0;
				SQL = "age = " + age + " AND pptern = " + Mterm;

				if (SelectTable("nr_122", "*", SQL, "", "").length() > 0) {
					prem = Premium;
				}

				tableprem = prem;
				prem = Prem_After_ModeDiscount(prem);
				prem = Prem_After_SADiscount(prem);
				prem = Multiply_Prem(prem);
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);
				prem = Min_Prem(prem);

			}

			break;
		case 141:
		case 142:
		case 143:
		case 158:

			// These plans take the fixed-factor premium from prem132 and only round it, with no
			// mode conversion in this branch.
			prem = prem132();
			prem = Round_Off(prem);

			break;
		case 132:

			prem = prem132();

			prem = Round_Off(prem);

			break;

		case 161:

			// An empty pension mode zeroes all premiums and returns; the mode must not be null.
			if (this.pensionmode.length() == 0) {
				this.Premium = 0;
				this.BasicPrem = 0;
				this.allprem = 0;
				return;
			}

			Min_Prem_M = 33335;
			Max_Prem_M = 266665;
			Min_Prem_Q = 33085;
			Max_Prem_Q = 264675;
			Min_Prem_H = 32715;
			Max_Prem_H = 261710;
			Min_Prem_Y = 31980;
			Max_Prem_Y = 255845;

			Min_Pen_M = 250;
			Max_Pen_M = 2000;
			Min_Pen_Q = 750;
			Max_Pen_Q = 6000;
			Min_Pen_H = 1500;
			Max_Pen_H = 12000;
			Min_Pen_Y = 3000;
			Max_Pen_Y = 24000;

			Pen_Y = 0.0938069;
			Pen_H = 0.0917045;
			Pen_Q = 0.0906767;
			Pen_M = 0.0900000;

			// A pension mode longer than one character goes through GetMode, which turns a written
			// name into its letter.
			if (this.pensionmode.trim().length() != 1) {
				tPenMode = GetMode(this.pensionmode, false);
			} else {
				tPenMode = this.pensionmode;
			}
			if (this.pensionamount != 0) {
				// The pension amount is kept within the pension limits of the pension mode.
				if (Months2Add(tPenMode) == _M_Q && this.pensionamount < Min_Pen_Q)
					this.pensionamount = Min_Pen_Q;
				if (Months2Add(tPenMode) == _M_H && this.pensionamount < Min_Pen_H)
					this.pensionamount = Min_Pen_H;
				if (Months2Add(tPenMode) == _M_Y && this.pensionamount < Min_Pen_Y)
					this.pensionamount = Min_Pen_Y;
				if (Months2Add(tPenMode) == _M_M && this.pensionamount < Min_Pen_M)
					this.pensionamount = Min_Pen_M;

				if (Months2Add(tPenMode) == _M_Q && this.pensionamount > Max_Pen_Q)
					this.pensionamount = Max_Pen_Q;
				if (Months2Add(tPenMode) == _M_H && this.pensionamount > Max_Pen_H)
					this.pensionamount = Max_Pen_H;
				if (Months2Add(tPenMode) == _M_Y && this.pensionamount > Max_Pen_Y)
					this.pensionamount = Max_Pen_Y;
				if (Months2Add(tPenMode) == _M_M && this.pensionamount > Max_Pen_M)
					this.pensionamount = Max_Pen_M;

				// Premium = pension times 12 over (factor times months per installment); a yearly
				// pension of 3000 gives 36000 / (0.0938069 * 12), about 31981.
				switch (tPenMode.toUpperCase()) {
				case "Q":
				case "QUARTERLY":
					allprem = (this.pensionamount * 12)
							/ (Pen_Q * _M_Q);
					break;

				case "H":
				case "HALF YEARLY":
					allprem = (this.pensionamount * 12)
							/ (Pen_H * _M_H);
					break;

				case "Y":
				case "YEARLY":
					allprem = (this.pensionamount * 12)
							/ (Pen_Y * _M_Y);
					break;

				case "M":
				case "MONTHLY":
					allprem = (this.pensionamount * 12)
							/ (Pen_M * _M_M);
					break;

				}

				// tdiff is the distance to the nearest whole number, so the premium is rounded:
				// 31,981.2 becomes 31,981.
				tdiff = allprem - Math.round(allprem);
				if (Math.abs(tdiff) < 2.5)
				{
					allprem = Math.round(allprem);
				} else {
					allprem = Math.round(allprem) + tdiff < 0.0 ? -5 : 5;
				}
			} else {
				// With no pension given, the premium is kept within the premium limits of the
				// pension mode and then turned back into a pension.
				if (allprem != 0) {
					// Example: a yearly premium of 20,000 is raised to 31,980, giving a pension of
					// round(0.0938069 × 31,980) = 3,000.
					if (Months2Add(tPenMode) == _M_Q && allprem < Min_Prem_Q)
						allprem = Min_Prem_Q;
					if (Months2Add(tPenMode) == _M_H && allprem < Min_Prem_H)
						allprem = Min_Prem_H;
					if (Months2Add(tPenMode) == _M_Y && allprem < Min_Prem_Y)
						allprem = Min_Prem_Y;
					if (Months2Add(tPenMode) == _M_M && allprem < Min_Prem_M)
						allprem = Min_Prem_M;

					if (Months2Add(tPenMode) == _M_Q && allprem > Max_Prem_Q)
						allprem = Max_Prem_Q;
					if (Months2Add(tPenMode) == _M_H && allprem > Max_Prem_H)
						allprem = Max_Prem_H;
					if (Months2Add(tPenMode) == _M_Y && allprem > Max_Prem_Y)
						allprem = Max_Prem_Y;
					if (Months2Add(tPenMode) == _M_M && allprem > Max_Prem_M)
						allprem = Max_Prem_M;

					switch (tPenMode.toUpperCase()) {
					case "Q":
					case "QUARTERLY":
						this.pensionamount = Math.round(Pen_Q * allprem * _M_Q
								/ 12);
						break;

					case "H":
					case "HALF YEARLY":
						this.pensionamount = Math.round(Pen_H * allprem * _M_H
								/ 12);
						break;

					case "Y":
					case "YEARLY":
						this.pensionamount = Math.round(Pen_Y * allprem * _M_Y
								/ 12);
						break;

					case "M":
					case "MONTHLY":
						this.pensionamount = Math.round(Pen_M * allprem * _M_M
								/ 12);
						break;
					}
				}
			}

			this.BasicPrem = allprem;
			prem = allprem;
			this.Premium = prem;

			break;

		case 147:
		case 148:

			// The NCO figure starts as the sum assured. Plan 148 always reads the single-mode row.
			SA = _ncoPremium;

			if (Mode.equals("G") || Mode.equals("SINGLE")
					|| PLAN == 148)
				qq = "plan = '"
						+ String.valueOf(PLAN).toString().trim()
						+ "' AND Mode = 'G' AND term ='"
						+ String.valueOf(Mterm).toString().trim() + "'";
			else
				qq = "plan = '"
						+ String.valueOf(PLAN).toString().trim()
						+ "' AND Mode = 'Y' AND term ='"
						+ String.valueOf(Mterm).toString().trim() + "'";

			dt = SelectTable("Ann_prem", "Premium", qq, "", "");
			prem = Double.parseDouble(dt);
			tableprem = prem;

			// mode_disc and sa_disc receive the discount amounts here, the rate times the mode or
			// sum assured percentage, and both are subtracted from prem on the NCO path.
			mode_disc = Prem_After_ModeDiscount(prem);
			sa_disc = Prem_After_SADiscount(prem);

			if (MyApplication.NCOPrem.equals("NCO")) {
				prem = prem - sa_disc - mode_disc;
				prem = Multiply_Prem(prem);
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);
				prem = Round_Off(prem);

			} else {
				String mode = Mode.toUpperCase();

				switch (mode) {
				case "Y":
				case "G":
				case "YEARLY":
				case "SINGLE":
					YrPrem = _ncoPremium;
					break;

				case "H":
				case "HALF YEARLY":
					YrPrem = _ncoPremium * 2;
					break;

				case "Q":
				case "QUARTERLY":
					YrPrem = _ncoPremium * 4;
					break;

				case "M":
				case "MONTHLY":
				case "S":
				case "SSS":
					YrPrem = _ncoPremium * 12;
					break;
				}

				// try the sum-assured slabs from the highest down until one fits
				FLG_CAL = true;
				if (FLG_CAL) {
					sa_disc = (Mode.equals("G") || Mode.equals("SINGLE")) ? 5
							: 8;
					sa_rebate = (prem * sa_disc) / 100;
					_prem = tableprem - sa_rebate - mode_disc;
					// This is the same slab search as in onCreate. With rate 100, mode discount
					// 2.6 and a yearly premium of 50,000, the top slab yields SA 559,284.
					_sa = Math.round((YrPrem * 1000) / _prem);
					if (_sa < 500000)
						_prem = 0;
					else {
						nco = _sa;
						SA = _sa;
						FLG_CAL = false;
					}
				}

				if (FLG_CAL) {
					sa_disc = (Mode.equals("G") || Mode.equals("SINGLE")) ? 4
							: 7;
					sa_rebate = (prem * sa_disc) / 100;
					_prem = tableprem - sa_rebate - mode_disc;
					_sa = Math.round((YrPrem * 1000) / _prem);
					if ((_sa >= 200000) && (_sa <= 499999)) {
						nco = _sa;
						SA = _sa;
						FLG_CAL = false;
					}
				}

				if (FLG_CAL) {
					sa_disc = (Mode.equals("G") || Mode.equals("SINGLE")) ? 3
							: 6;
					sa_rebate = (prem * sa_disc) / 100;
					_prem = tableprem - sa_rebate - mode_disc;
					_sa = Math.round((YrPrem * 1000) / _prem);
					if ((_sa >= 100000) && (_sa <= 199999)) {
						nco = _sa;
						SA = _sa;
						FLG_CAL = false;
					}
				}

				if (FLG_CAL) {
					sa_disc = 0;
					sa_rebate = (prem * sa_disc) / 100;
					_prem = tableprem - sa_rebate - mode_disc;
					_sa = Math.round((YrPrem * 1000) / _prem);

					if ((_sa >= 50000) && (_sa <= 99999)) {
						nco = _sa;
						SA = _sa;
						FLG_CAL = false;
					}
				}

				prem = prem - sa_disc - mode_disc;
				prem = Multiply_Prem(prem);
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);
				prem = Round_Off(prem);
				// The chain result is replaced by the annualized entered premium.
				prem = YrPrem;

			}
			break;

		case 160:

			// Plan 160 prices the first 200,000 of sum assured with the Premium column and the
			// rest with Prem_2. With rates 50 and 40 and SA 300,000: 10,000 + 4,000 = 14,000. Less
			// 2 per thousand (600), this gives 13,400.
			qq = "PLAN = '" + String.valueOf(PLAN) + "' AND MTERM='"
					+ String.valueOf(Mterm) + "' AND Age='"
					+ String.valueOf(age) + "'";
			dt = SelectTable("R160", "Premium", qq, "", "");
			PremB2Lack = Double.parseDouble(dt);

			if (SA > 200000) {

				PremB2Lack = PremB2Lack * 200;
			} else
				PremB2Lack = PremB2Lack * (SA / 1000);

			if (SA > 200000) {
				qq = "PLAN = '" + String.valueOf(PLAN) + "' AND MTERM='"
						+ String.valueOf(Mterm) + "' AND Age='"
						+ String.valueOf(age) + "'";
				dt = SelectTable("R160", "Prem_2", qq, "", "");
				PremA2Lack = Double.parseDouble(dt);

				PremA2Lack = PremA2Lack * ((SA - 200000) / 1000);
			}

			prem = PremB2Lack + PremA2Lack;

			if (SA >= 200000)
				prem = prem - ((SA * 2) / 1000);

			if ((SA >= 100000) && (SA <= 199999))
				prem = prem - (SA / 1000);

			// The accident premium, 1 per thousand, is added after the minimum; plan 160 gets no
			// mode conversion here.
			BasicPrem = prem;
			dabprem = DAB_SA / 1000;
			prem = Min_Prem(prem);
			prem = prem + dabprem;
			prem = Round_Off(prem);
			break;

		case 192:
			PremB2Lack = 0.0;
			PremA2Lack = 0.0;
			qq = "PLAN = '" + String.valueOf(PLAN) + "' AND MTERM='"
					+ String.valueOf(Mterm) + "' AND Age='" + String.valueOf(age)
					+ "'";
			dt = SelectTable("R160", "Premium", qq, "", "");
			PremB2Lack = Double.parseDouble(dt);

			// Plan 192 splits at 500,000. It takes 4 per thousand off from 500,000 and 2 per
			// thousand from 100,000 to 499,999, and converts both the premium and BasicPrem to the
			// installment.
			if (SA >= 500000)
				PremB2Lack = PremB2Lack * 500;
			else
				PremB2Lack = PremB2Lack * (SA / 1000);

			if (SA >= 500000) {
				qq = "PLAN = '" + String.valueOf(PLAN) + "' AND MTERM='"
						+ String.valueOf(Mterm) + "' AND Age='"
						+ String.valueOf(age) + "'";
				dt = SelectTable("R160", "Prem_2", qq, "", "");
				PremA2Lack = Double.parseDouble(dt);

				PremA2Lack = PremA2Lack * ((SA - 500000) / 1000);
			}

			prem = PremB2Lack + PremA2Lack;

			if (SA >= 500000)
				prem = prem - ((SA * 4) / 1000);

			if ((SA >= 100000) && (SA <= 499999))
				prem = prem - ((SA * 2) / 1000);

			BasicPrem = prem;
			dabprem = DAB_SA / 1000;
			prem = Min_Prem(prem);
			prem = prem + dabprem;
			prem = Multiply_Prem_AsPer_Mode(prem, flgst);
			prem = Round_Off(prem);
			BasicPrem = Multiply_Prem_AsPer_Mode(BasicPrem, flgst);

			break;

		case 166:
		case 171:

			// Plans 166 and 171 use 995 per thousand for 5 years and 976 for 10; other terms leave
			// prem as it was. The long product is divided by 1000 in integers, so SA 100,500 for 5
			// years gives 99,997.
			switch ((int) Mterm) {
			case 5:
				prem = SA * (995) / 1000;
				// Example: SA 100,000 for 5 years gives 99,500, which lies between 50,000 and
				// 100,000. 1 percent of 49,500 (495) comes off, leaving 99,005.
				if (prem > 50000 && prem <= 100000) {
					double min = (prem - 50000) / 100.0;
					prem = prem - min;
				}

				if (prem > 100000) {
					if (prem > 100000)
						prem = prem - ((prem - 100000) * 15)
								/ 1000 - 500;
				}
				break;
			case 10:
				prem = SA * (976) / 1000;
				if (prem > 50000 && prem <= 100000) {
					prem = prem - (prem - 50000) / 100.0;
				}

				if (prem > 100000) {
					if (prem > 100000)
						prem = prem - ((prem - 100000) * 15)
								/ 1000 - 500;
				}
				break;
			}
			break;

		default:
			switch (PLAN) {
			case 114:
				_Mode = GetMode(Mode, false);
				// ag_handi receives PropAge as the second age band key.
				ag_handi = this.PropAge;

				if (_Mode.toUpperCase().equals("G")
						|| _Mode.toUpperCase().equals("SINGLE"))
					SQL = "age = " + age + " and age_h1<= " + ag_handi + " and age_h2 >= "
							+ ag_handi + " and Mode ='G'";
				else
					SQL = "age = " + age + " and ppterm = " + Mterm + " and age_h1<= "
							+ ag_handi + " and age_h2 >= " + ag_handi + " and Mode ='Y'";

				prem = Double.valueOf(GetValue("R_114", "Premium", SQL, "", "",
						"Premium"));
				tableprem = prem;

				break;

			case 165:
				// SA / 250 is long division before the multiplication by 12, so SA 100,000 gives
				// 4,800. Multiply_Prem then passes it through unchanged.
				prem = SA / 250 * 12;
				break;

			case 178:

				// aterm falls back to PTerm when it is still 0.
				if (this.aterm == 0 && (!Mode.equals("G") || !Mode.equals("SINGLE"))) {
					this.aterm = this.PTerm;
				}

				if (Mode == "G" || Mode.equals("SINGLE"))
					prem = Double.valueOf(GetValue("Rate_178", "Rate", "Age1<="
							+ age + " and age2>=" + age + " and aterm=" + this.aterm
							+ " and Mode1='G'", "", "", "Rate"));
				else
					prem = Double.valueOf(GetValue("Rate_178", "Rate", "Age1<="
							+ age + " and age2>=" + age + " and term1 = " + this.PTerm
							+ " and aterm=" + this.aterm + " and Mode1='Y'", "", "",
							"Rate"));

				tableprem = prem;

				break;

			case 186:
				qq = "f1 = '" + Encry(Str(String.valueOf(age), 6))
						+ "' AND f3='" + Encry(Str(String.valueOf((long) Mterm), 6)) + "'"
						+ " AND f2='" + Encry(Str(String.valueOf((long) PTerm), 6)) + "'";

				// Plan 186 reads the first-year rate f4 and the subsequent rate f5 from encoded
				// columns. A "0" for either sets _prem to 0 and returns, skipping the shared chain
				// and the closing rider conversion.
				dt = SelectTable("PL186", "f4", qq, "", "");

				if (dt.equals("0")) {
					_prem = 0;
					return;
				}

				prem = Double.valueOf(Decry(dt));
				tableprem = prem;
				dt = SelectTable("PL186", "f5", qq, "", "");
				if (dt.equals("0")) {
					_prem = 0;
					return;
				}

				subseqrate = Float.parseFloat(Decry(dt));
				subseqprem = subseqrate; // Assign this to subsequent
											// premium
				break;
			case 196:
			case 195:

				qq = "PLAN = '" + String.valueOf(PLAN) + "' AND TERM='"
						+ String.valueOf(Mterm) + "' AND Age='" + String.valueOf(age)
						+ "'";
				dt = SelectTable("PL195", "RATE", qq, "", "");
				prem = Double.parseDouble(dt);
				break;

			case 827:
			case 821:
			case 820:
			case 814:
			case 815:
			case 816:
			case 822:
			case 823:
			case 826:
			case 831:
			case 833:
				// These plans read a plain table named "pl" plus the plan number, keyed by age and
				// rounded maturity term.
				prem = Double.valueOf(GetValue("pl" + String.valueOf(PLAN),
						"*", " age='" + age + "' AND term= '" + Math.round(Mterm) + "'",
						"", "", "rate"));
				tableprem = prem;
				break;

			case 818:
			case 830:
				prem = Double.valueOf(GetValue("pl" + String.valueOf(PLAN), "*", " age='" + _age
						+ "' AND mterm= '" + String.valueOf((long) Mterm) + "'"
						+ " AND pterm= '" + String.valueOf((long) PTerm) + "'", "", "",
						"rate"));
				tableprem = prem;
				break;

			case 836:
			case 838:
				prem = Double.valueOf(GetValue("pl" + String.valueOf(PLAN), "*", " age='" + _age
						+ "' AND term= '" + String.valueOf((long) Mterm) + "'"
						+ " AND pterm= '" + String.valueOf((long) PTerm) + "'", "", "",
						"rate"));
				tableprem = prem;
				break;

			case 832:
				prem = Double.valueOf(GetValue("pl832", "*", " age='" + age + "'", "", "", "rate"));
				tableprem = prem;
				break;

			case 834:
				prem = Double.valueOf(GetValue("PL834", "*", " age='" + age
						+ "' AND term= '" + Math.round(_pensionOption) + "'", "", "", "rate"));
				tableprem = prem;
				break;

			case 817:

				double rtn = 0.0;
				// Plan 817 reads column "t" plus the maturity term, and GetValue returns the last
				// column for this plan. The rate drops by 18, 25 or 30 per thousand by sum
				// assured: a factor of 1,100 at SA 200,000 gives 1,075 × 200 = 215,000. Tax is
				// then added and the sum rounded. The shared chain below is skipped for 817.
				premfact = Double.parseDouble(GetValue("pl817", "t"
						+ Math.round(Mterm), " age = '" + age + "'", "", "", ""));

				if (SA <= 95000)
					rtn = 0;
				else if (SA >= 95001 && SA <= 195000)
					rtn = 18;
				else if (SA >= 195001 && SA <= 295000)
					rtn = 25;
				else if (SA >= 295001)
					rtn = 30;

				prem = (premfact - rtn);
				prem = SA * prem / 1000;
				BasicPrem = prem;
				SinglePremWithoutSt = BasicPrem;
				premWithoutST = BasicPrem;

				ServiceTaxPremium = prem
						* Double.parseDouble(MyApplication.ServiceTax);
				prem = Math.round(ServiceTaxPremium + BasicPrem);
				break;

			case 807:

				prem = Double.valueOf(GetValue("p807", "*", " age='" + _age
						+ "' AND mterm= '" + String.valueOf((long) Mterm) + "'"
						+ " AND pterm= '" + String.valueOf((long) PTerm) + "'", "", "",
						"rates"));
				tableprem = prem;
				break;

			case 812:

				prem = Double.valueOf(GetValue("p812", "*", " age='" + _age
						+ "' AND mterm= '" + String.valueOf((long) Mterm) + "'"
						+ " AND pterm= '" + String.valueOf((long) PTerm) + "'", "", "",
						"rate"));
				tableprem = prem;

				break;

			case 837:
				prem = Double.valueOf(GetValue("pl" + String.valueOf(PLAN),
						"*", " age='" + age + "' AND term= '" + Math.round(Mterm) + "'",
						"", "", "rate"));
				tableprem = prem;

				// disptableprem carries the plan 837 rate to the maturity call.
				disptableprem = tableprem;
				break;
			case 841:
				Log.e("Cal Pre 1", "-" + prem);
				prem = Double.valueOf(GetValue("pr" + String.valueOf(PLAN),
						"*", " age='" + _age + "' AND term= '" + String.valueOf((long) Mterm) + "'"
						+ " AND pterm= '" + String.valueOf((long) PTerm) + "'", "", "",
						"rate"));
				Log.e("Cal Pre 2", "-" + prem);
				tableprem = prem;

				break;

			default:
				prem = Search_Factor();
				break;
			}// END-SWITCH

			// P95 replaces the rate with the column for a 15, 20 or 25 year term.
			if (P95 == true) {
				switch ((int) Mterm) {
				case 15:
					prem = Double.valueOf(GetValue("P95_OPT", "prem_15yr", "Age = "
							+ age, "", "", "prem_15yr"));
					break;

				case 20:
					prem = Double.valueOf(GetValue("P95_OPT", "prem_20yr", "Age = "
							+ age, "", "", "prem_20yr"));
					break;

				case 25:
					prem = Double.valueOf(GetValue("P95_OPT", "prem_25yr", "Age = "
							+ age, "", "", "prem_25yr"));
					break;

				}
				tableprem = prem;
			}

			// Shared chain for positive rates, except plan 817. The mode and sum-assured discounts
			// work on the per-thousand rate, so they must come before Multiply_Prem scales it. The
			// accident rider then adds its yearly amount. A zero rate skips the chain and leaves a
			// zero premium. premyr 1 selects plan 186's first-year bands.
			if (prem > 0 && PLAN != 817) {
				premyr = 1;
				prem = Prem_After_ModeDiscount(prem);
				prem = Prem_After_SADiscount(prem);
				prem = Multiply_Prem(prem);
				prem = Prem_After_DAB(prem);
				// add premium for TRSA if any..........
				if (trsa > 0)
					prem = prem + caltrPrem();

				// The waiver rider is computed by the plan's method and added before rounding.
				if (gwpwb == true) {
					switch (PLAN) {
					case 41:
					case 50:
					case 102:
					case 109:
					case 113:
					case 159:
					case 832:
					case 834:
						PremWaiver159();
						break;

					default:
						CalWaiverofPremium();
						break;
					}
					prem = prem + waiverofprem;
					prem = Round_Off(prem);
				}
				// subseqprem is kept before installment conversion, so the listed plans below can
				// convert it with the subsequent tax rate.
				subseqprem = prem;
				prem = Multiply_Prem_AsPer_Mode(prem, flgst);

				prem = Min_Prem(prem);

				if (PLAN == 186  || PLAN == 814 || PLAN == 815 || PLAN == 817
						|| PLAN == 820 || PLAN == 821 || PLAN == 822
						|| PLAN == 823 || PLAN == 818 || PLAN == 827
						|| PLAN == 830 || PLAN == 836 || PLAN == 838
						|| PLAN == 832 || PLAN == 833 || PLAN == 834 || PLAN == 841)
				{
					// flgst is true only for this conversion and is reset at once, so every other
					// call uses the first-year rate.
					flgst = true;
					if (flgst) {
						subseqprem = Multiply_Prem_AsPer_Mode(subseqprem, flgst);
						subseqprem = Min_Prem(subseqprem);
						subseqprem = Round_Off(subseqprem);
					}
					flgst = false;
				}

				// These plans keep the unrounded installment premium.
				switch (PLAN) {
				case 189:
				case 807:
				case 808:
				case 809:
				case 813:
					break;
				default:
					prem = Round_Off(prem);
					break;
				}
				if (PLAN == 27 && (opt_122 == "1" || opt_122 == "2"))
				{
					String modeLetter;
					modeLetter = Mode.substring(0, 1).toUpperCase();

					SQL = "mterm= " + Mterm + " and age= " + age;

					SelectTable("p27_opt", "*", SQL, "", "");

					// Plan 27 options take 3 percent off yearly rates and 1.5 percent off others,
					// then 2 off from SA 50,000 or 1 off from 25,000. The scale SA × months /
					// 12000 uses long division before the × 12 / months step. So SA 61,000
					// quarterly gives 15, then 60, the same as SA 60,000.
					subseqprem = modeLetter.equals("Y") ? 0.970 * subseqprem : 0.985 * subseqprem;

					if (SA >= 50000)
						subseqprem = subseqprem - 2;
					else
						subseqprem = SA >= 25000 ? subseqprem - 1 : subseqprem - 0;

					modeLetter = modeLetter.toUpperCase();

					if (modeLetter.equals("Q")) {
						subseqprem = subseqprem * (SA * _M_Q / 12000);
						subseqprem = subseqprem * 12.0 / _M_Q;
						subseqprem = Round_Off(subseqprem);
					} else if (modeLetter.equals("M")) {
						subseqprem = subseqprem * (SA * _M_M / 12000);
						subseqprem = subseqprem * 12.0 / _M_M;
						subseqprem = Round_Off(subseqprem);
					} else if (modeLetter.equals("H")) {
						subseqprem = subseqprem * (SA * _M_H / 12000);
						subseqprem = subseqprem * 12.0 / _M_H;
						subseqprem = Round_Off(subseqprem);
					} else if (modeLetter.equals("Y")) {
						subseqprem = subseqprem * (SA * _M_Y / 12000);
						subseqprem = subseqprem * 12.0 / _M_Y;
						subseqprem = Round_Off(subseqprem);
					}
				}

			}
			break;
		}// END-SWITCH

		// The rider premiums were yearly amounts; they are converted to the installment here, then
		// taken out of prem to leave BasicPrem.
		dabprem = Multiply_Prem_AsPer_Mode(dabprem, flgst);
		trprem = Multiply_Prem_AsPer_Mode(trprem, flgst);
		BasicPrem = prem - dabprem - trprem;
		YlyPrem(Mode, BasicPrem);
		Premium = prem;
	}// END-FUNCTION


	/*-------------------------------------------------------------------
	This Function is to get the complete plan name following
	the "Plan Number". This is kept to enable other procedures to 
	get the complete plan name, such as Tables.
    -------------------------------------------------------------------*/	
	
	public String GetFullPlanName() {
	 	 
		// Returns the first column of the first row for PLAN, or "0" when no row matches or an
		// error occurs. The finally block closes the database even after a return.
		try
		{
			objDataBaseClass.open();
			
			_cursor = objDataBaseClass.getfullplanname(String.valueOf(PLAN));
			
			_count = _cursor.getCount();
			if (_count == 0)
			{
				return "0";
			}
			else
			{	
				_cursor.moveToFirst();
				_cursor.getColumnCount();
				return _cursor.getString(0); 
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			
		}
		finally 
		{
			objDataBaseClass.close(); 		
		}
		return "0";
		}
	
	
	/**
	 * Builds a select from the arguments and returns the text of the column named RtnFld in the
	 * first row. It returns "0" when no row matches or on error, and null when no column has that
	 * name. Criteria and OrderBy are compared with "" by reference, so callers pass the literal ""
	 * to omit them.
	 */
	public String GetValue(String TableName,String ColumnName, String Criteria, String GroupBy, String OrderBy, String RtnFld)
	{
		
		try
		{	
			
			objDataBaseClass.open();
			String qry="";	
			if (ColumnName == "*") {
				qry="select * from "+TableName;
			} else 
			 {
				qry=("select "+ColumnName+" from "+TableName).toLowerCase();
			 }
			
			 if (Criteria != "") {
				 qry=qry+" where "+Criteria;
			 }
			 
			 if (OrderBy != "") {
				 qry=qry+" order by "+OrderBy;
			 }
			
			 
			_cursor = objDataBaseClass.getValue(qry);
			_count = _cursor.getCount();
			if (_count == 0)
			{
				
				return "0";
			}
			else
			{	
				_cursor.moveToFirst();
				int columnCount = _cursor.getColumnCount();
				String tmpRate = null;
				for (int i=0; i < columnCount; i++)
				{
					// Plan 817 takes the last column regardless of its name
					if (PLAN == 817)
					{
					tmpRate = _cursor.getString(i);
			        }
					else
					{
					// When several columns share the name, the last one wins.
					if (_cursor.getColumnName(i).equalsIgnoreCase(RtnFld))
		            {
		        	  tmpRate = _cursor.getString(i);
		            }
					}
				}
		        
		        return tmpRate; 		 
			}	 
		}
		catch (Exception e)
		{
			objFunctions.showMessage("Error 11",e.toString()+" - "+e.getMessage());
		}
		finally 
		{
			objDataBaseClass.close(); 		
		}
		
		return "0";
		}
	
	
	
	/**
	 * Works like GetValue but returns the column named ColumnName. It returns "0.0" when no row
	 * matches and "0" on error, and the query text keeps its case.
	 */
	public String SelectTable(String TableName,String ColumnName, String Criteria, String GroupBy, String OrderBy)
	{
		
		try
		{
			objDataBaseClass.open();
		
		String qry="";	
		if (ColumnName == "*") {
			qry="select * from "+TableName;
		} else 
		 {
			qry="select "+ColumnName+" from "+TableName;
		 }
		
		 if (Criteria != "") {
			 qry=qry+" where "+Criteria;
		 }
		 
		 if (OrderBy != "") {
			 qry=qry+" order by "+OrderBy;
		 }
		 
		_cursor = objDataBaseClass.getValue(qry);
		_count = _cursor.getCount();
		if (_count != 0)
		{
					
		_cursor.moveToFirst();
		int columnCount = _cursor.getColumnCount();
		String tmpRate = null;
		for (int i=0; i < columnCount; i++)
		{
		if (_cursor.getColumnName(i).equalsIgnoreCase(ColumnName))
		{
			tmpRate = _cursor.getString(i);
		}}
        
        return tmpRate;
		}
		else
		{
			return "0.0";
		}
		}catch(Exception e){
			objFunctions.showMessage("Error 12",e.toString()+" - "+e.getMessage());
		}
		finally{objDataBaseClass.close(); }
		return "0";
	}
	
	
	/**
	 * Produces the report text for plans handled by UlipCalc or PremCalc. From their results it
	 * sets yearly, single, cMonthPrem, xPrem186 and BSTPrem for the commission report.
	 */
	public String PremCalc1() {
		int planNo = PLAN;
		
		String dabSA = "0";
		
		String cirSA = "0";
		
		String navGrowth = "0";
		
		// String.valueOf on a long never yields null or an empty string, so dabSA always takes
		// the text of DAB_SA.
		_dabSA = String.valueOf(DAB_SA);
		try
		{	
			if (_dabSA != null)
				{
					dabSA = _dabSA;
					if (dabSA.length()==0) dabSA="0";
				}
			else 
			{ 
				dabSA = "0";
			}
				if(_cirSA != null) { cirSA = _cirSA; } else { cirSA = "0"; }
			if(_navGrowth != null) { navGrowth = _navGrowth; }
		}
		catch(Exception e)
		{
			objFunctions.showMessage("Error 13",e.toString()+" - "+e.getMessage());
		}
		
		
		UlipCalc oUlip = new UlipCalc(this);
		
	String plan = String.valueOf(PLAN);
	String age = String.valueOf(_age);
	String mterm = String.valueOf((long)_mTerm);
	String pterm = String.valueOf((long)_pTerm);
	String sa = String.valueOf(SA);
	String propage = String.valueOf(PropAge);
	String penopt = String.valueOf(_pensionOption);
	
	
	switch (planNo) {
	// ULIP products
		case 187:
		case 188:
		case 191:
		case 193:
		case 194:
		case 197:
		case 801:
		case 802:
		case 803:
		case 804:
		case 805:
		case 806:
		case 835:
		case 811:
			
			// ULIP mode: a premium term of 1 means single; any other term, or 0, means yearly.
			if (!((_pTerm == 0.0)))
			{
				if (_pTerm == 1.0) 
				{
					_mode = "SINGLE";
				} else  
				{
					_mode = "YEARLY";
				}
			} else 
			{
				_mode = "YEARLY";
			}
			
			if (planNo == 805 || planNo == 806)
			{
				// Plans 805 and 806 are sent a fixed yearly mode and fixed values for several
				// arguments.
				_displayReport = oUlip.CountPlan805806(plan,age,mterm,pterm,sa,"0","0",_annualPremium,"YEARLY","10",navGrowth,"");
				
			} 
			else if (planNo == 187) 
			{
			   	// Plan 187 uses a premium term of 5 and passes the plan number in the
			   	// pension-option position.
			   	String cPterm = "5";
				String annualPrem = _annualPremium;
				String navAmount = _currentNAV;
				String fundName = _fundType;
				String pensionOpt = plan;
				_displayReport = oUlip.CountPlan187(pensionOpt,age,mterm,cPterm,sa,dabSA,cirSA,annualPrem,"YEARLY",navAmount,navGrowth,fundName,"0");
				
			} else   if (planNo == 193) {
				  _displayReport = oUlip.CountPlan193(plan,age,mterm,pterm,sa,dabSA,cirSA,_annualPremium,_mode,_currentNAV,navGrowth,_fundType,"0");
			}else if(planNo == 803)
			{
				  _displayReport = oUlip.CountPlan803(plan,age,mterm,pterm,sa,dabSA,cirSA,_annualPremium,_mode,_currentNAV,navGrowth,_fundType,penopt,"Y",String.valueOf(_loyalty));
			}
			else if(planNo == 802)
			{
				 
				  _displayReport = oUlip.CountPlan802(plan,age,mterm,pterm,sa,dabSA,cirSA,_annualPremium,_mode,_currentNAV,navGrowth,_fundType,"0");
			}else if(planNo == 835)
			{
				  _displayReport = oUlip.CountPlan835(plan,age,mterm,pterm,sa,dabSA,cirSA,_annualPremium,_mode,_currentNAV,navGrowth,_fundType,"0");
			}else if(planNo == 811)
			{
				  _displayReport = oUlip.CountPlan811(_name,plan,age,mterm,pterm,sa,dabSA,cirSA,_annualPremium,_mode,_currentNAV,navGrowth,_fundType,"0");
			}
		  	// SpMediRepo is called here except for plan 803, and again below except for 811; only
		  	// the second result goes into the report.
		  	if (planNo != 803)
			{
		  		objFunctions.SpMediRepo(PLAN, _age, SA);
			}
			String xSpMediRepo = "";
			if (planNo != 811)
			{
			  xSpMediRepo = objFunctions.SpMediRepo(PLAN, _age, SA);
			}
			if (!xSpMediRepo.equals("")) 
			{
				xSpMediRepo = ">>> Sp. Medi Report :\n\n"+xSpMediRepo.trim();
			 _displayReport = _displayReport + "\n" + xSpMediRepo;
			} 
			
			// The annual premium text must be an integer.
			yearly = Integer.parseInt(_annualPremium);
			single = 0;
			cMonthPrem = 0;
			break;
			
      case 904:
    		
			// Plan 904's yearly premium comes back from UlipCalc as text in cYlyPrem.
			_displayReport = oUlip.CalPrem904(plan,age,_lifeCovered,_gender,sa,String.valueOf(trsa),String.valueOf(DAB_SA),_name);

			objCommCalc.cLifeCover = _lifeCovered;
			objCommCalc.cAge904 = age;
			yearly = Integer.parseInt(oUlip.cYlyPrem);
			single = 0;
			cMonthPrem = 0;
    		 
	 break;
       default:
		
	// Only nonzero or non-null inputs are copied, so PremCalc keeps its own values for the others.
	oPremCalc.cPLNO = plan;
	oPremCalc.xMode = _mode;
	if (plan.equals("165")) oPremCalc._loyaltyOption = _loyaltyOption;
	
	if (_age != 0) { oPremCalc.cAge = age; }
	if (_pTerm != 0) { oPremCalc.cPTerm = pterm; }
	if (PropAge != 0) { oPremCalc.cPropAge = propage; }
	if(_dabSA != null) { oPremCalc.cDABSa = _dabSA; }
	if(_cirSA != null) { oPremCalc.cCIRSa = _cirSA ; }
	if (trsa != 0) { oPremCalc.cTRSa  = String.valueOf(trsa); }
	if (_mTerm != 0) { oPremCalc.cMTerm = mterm; }
	// Plans 169, 812 and 818 send the sum assured even when it is 0.
	if (SA != 0 || PLAN == 169) { oPremCalc.cBasicSA = sa; }
	if (SA != 0 || PLAN == 812 || PLAN == 818) { oPremCalc.cBasicSA = sa; }
	if (monthly != 0) { oPremCalc.cMonthPrem = String.valueOf(monthly); }
	if (_name != null) { oPremCalc.cName = _name; }
	if (_loyalty != 0) { oPremCalc.cLoyPer = String.valueOf(_loyalty); }
	
	
	if (PLAN == 189) 
		{
		 oPremCalc.cAgeP = String.valueOf(_age);
		 oPremCalc.cBasicSA = String.valueOf((long)nco);
		 oPremCalc.cNCO = String.valueOf((long)nco);
		} 
			
	// In NCO mode the NCO figure replaces the basic sum assured, except for plans 169, 812 and
	// 818, or when the basic sum assured is "0".
	if (MyApplication.NCOPrem.equals("NCO")) {
		oPremCalc.cNCO = String.valueOf((long)nco);
		if (!oPremCalc.cBasicSA.equals("0") && !(PLAN == 169 || PLAN == 812 || PLAN == 818)  ) 
		{
			oPremCalc.cBasicSA = oPremCalc.cNCO; 
		}
	} 
	
	if (_pensionOption != 0) { oPremCalc.cPenOpt1  = String.valueOf(_pensionOption); }
	
	oPremCalc.cDueDate = MyApplication.cDueDate;
	
	oPremCalc.zzzzzM = MyApplication.featureM;
	oPremCalc.zzzzzU = MyApplication.featureU;
	// Plan 189 gets the pension calculation; every other plan gets the premium calculation.
	if (planNo == 189) { _displayReport = oPremCalc.PensionCalc();  } else { _displayReport = oPremCalc.CallPremCalc(); }

	
	// Plan 189 clears both terms, so its plan line shows 0 terms, and uses the NCO as the yearly
	// premium. Other plans read row 0 of CommArray. Column 0 is the yearly premium, or the single
	// premium when the premium term is 1. Column 4 is the monthly figure and column 5 the single
	// figure.
	if (Integer.parseInt(oPremCalc.cPLNO) == 189) 
	{
		cMonthPrem = 0.0;
		_mTerm = 0.0;
		_pTerm = 0.0;
		yearly = (int)nco;
		xPrem186 = 0 ;
		single = 0;
	} else  {	
		
		if (!(PTerm == 1)) {
			
			cMonthPrem = Double.parseDouble(oPremCalc.CommArray[0][4]) ;
			yearly = Integer.parseInt(oPremCalc.CommArray[0][0]);
			
			BSTPrem = oPremCalc.BSTPrem;
			xPrem186 = 0;
			single = Integer.parseInt(oPremCalc.CommArray[0][5]); 
		} else {
			cMonthPrem = 0.0;
			yearly = 0;
			xPrem186 = 0;
			single = Integer.parseInt(oPremCalc.CommArray[0][0]); 
		}
	}

	break;
}
	return _displayReport;

}

}

package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;
import java.sql.Date;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

// Premium calculator result screen: premium, sum assured, pension and term figures,
// calculation helpers, display widgets and report strings.
public class Premium_Calculator_Display extends Activity {
		
	public String opt_122;
	public String type_122;
		
	TextView txtplnname1;
	TextView txtheader2;
	
	/**
	 * Several names, such as _txtDispaly and _txtQuartelyYearlySubseq, are spelled as they stand.
	 * They must be referenced by these exact names.
	 */
	private TextView _txtDispaly, _txtmoneyBackHeader, _txtSSSSubseq, _txtsbseq, _txtHalfYearlySubseq, _txtMonthlySubseq, _txtDailySubseq, _txtSgL, _txtSgL1,
					_txtDab, _txtDab1, _txtCirSa, _txtCirSa1, _txtCompnyName, _txtDisName, _txtMatResult, _txtMatSA, _txtMatSA1, _txtSingleSubseq, _txtSingleYearlySubseq,
					_txtApproxRTn, _txtQuartelyYearlySubseq;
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
	public double Mterm=0,PremB2Lack=0,PremA2Lack=0,tableprem;
	public double prem=0,prem2=0,premWithoutST=0,premfact=0,mode_disc=0,sa_disc=0,stAmount=0,YearlyPremWithoutSt=0;
	public double SinglePremWithoutSt=0;
	public double allprem=0;
	public double aterm=0;
	/**
	 * This has no initialiser, unlike most premium fields beside it, so it starts at Java's
	 * default of 0.0.
	 */
	public double cdb_prem;
	public long critsa,trsa;
	public double cdb_sa=0,critprem = 0,dabprem=0,trprem=0,YrPrem=0;
	public double xPrem186=0, tmpprem;
	public double cMonthPrem=0;
	public double disptableprem, mly_prem, tdiff;

	public int PropAge;
	public String _isCIR;
	/**
	 * Boxed Booleans are used here. Every one is given an initial value, so none starts as null.
	 */
	public Boolean Opt27=false,P27=false;
	public Boolean P95=false;
	public Boolean TermRider=false;
	public Boolean VRS=false;
	public Boolean flg149DAB=false;
	public Boolean gWTRD=false;
	public Boolean gwcritrider=false;
	public Boolean gwpwb=false;
	/**
	 * This starts true, unlike the other flags, which all start false.
	 */
	public Boolean minmsg=true;
	public Boolean minprem=false;
	public Boolean FLG_CAL=false;
	public String Mode="Y";
	public String ecs_mode="no";
	public String life_cover="No";
	public GeneralCode gcode;
 public DataBaseClass objDataBaseClass;
	public int _pensionOption;

	public String tPenMode;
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
	 * This is static, so its value is shared by all instances and outlives any one screen.
	 */
	public static int PLAN=0;
	/**
	 * These are 5,000,000 and 10,000,000. They are static and non-final, so any assignment changes
	 * them for every instance.
	 */
	public static double MAX_DAB_LIMIT=5E06, MAX_DAB_830=1E07;
	/**
	 * These are static and non-final, like PLAN, so an assignment made from one instance is seen
	 * by every other instance.
	 */
	public static int _M_Q=3, _M_M=12, _M_Y=1,  _M_H=6, _isCalCir=0;
	private PremCalc oPremCalc;
	private CommCalc objCommCalc;
	private MatCalc objMatCalc;
	private Functions objFunctions;
	public double BasicPrem;
	public double Premium, xPremium;
	public double ylypen,hlypen, mlypen, qlypen;
	public String _Mode;
	public int MODE;
	public long SA;
	public String _mode,_cdbRider, _pwbRider, _isPwbRider, _isTermRider, _gender, _medical,_name, _cirSA;	
	public long _ncoPremium, _sa;
	public int _count, _age, _loyalty;
	public Cursor _cursor;
	public double nco,waiverofprem,yearlyprem;
	public long DAB_SA;
	public int Basic_sa;
	private double DABMterm;
	public double PremForComm;
	private double DABPterm, ServiceTaxPremium;
	public String _dabSA, _Commission;
	public double PTerm;
	public double _prem,_pTerm,_mTerm;
	public float premyr, subseqrate;
	public String pensionmode;
	public String txtpensionmessage;
	public Date d;
	
	private String PropAGE, loyaltyIncre, md;
	private String[] TempMoneybackResult;
	private boolean blnNCO;
	
	/**
	 * This is read once, when the activity object is created, so the date fields below show that
	 * moment and do not move forward while the screen stays open.
	 */
	private Calendar c = Calendar.getInstance();
	/**
	 * Calendar.MONTH is zero-based (January is 0), and month is passed on to the Date constructor
	 * unchanged.
	 */
	private int year=c.get(Calendar.YEAR), month=c.get(Calendar.MONTH), day=c.get(Calendar.DAY_OF_MONTH);
	/**
	 * The deprecated java.sql.Date(int, int, int) constructor is used here, built from the fields
	 * above.
	 */
	public Date RiskDate = new Date(year, month, day);
	public double sa_rebate;
	
	public float ag_handi;
	public int age;
	public double pensionamount;
	public String _matResult="",_annualPremium="",_currentNAV="",_navGrowth="",_fundType="",_dsplPWB="",_loyaltyOption="",
	_dispdisclaime="",_displayReport="",_dsplName="",_dsplAge="",_dsplPlan="",_dsplSA="",_dsplDAB="",_dsplTR="",_dsplCIR="",
	_dsplMedical="",_dsplPrem="",_dsplRtn="",_dsplYly="",_dsplQly="",_dsplHly="",_dsplMly="",_dsplPropAge="",_dsplSSS="",_dsplSgl="",
	_daily="",_dsplDaily="",_smsReport="",_dsplCDB="";
	/**
	 * Amounts are grouped by the en-IN locale rules, not by the device locale, so the output does
	 * not change with phone settings.
	 */
	private NumberFormat _currencyFormate=NumberFormat.getInstance(new Locale("en", "IN"));
	/**
	 * These counters start at zero for every new instance of the screen.
	 */
	private int yearly=0, halfYearly=0, quarterly=0, monthly=0, single=0,sss=0;
	TableLayout tbl1,tbl2,tbl3;
	private String BSTPrem="";
	public boolean flgst=false;
	public double subseqprem, SglPremWoTax = 0;
	public double trpremSubseq = 0;
	private double subseqprem2;
	private int bRate;
	
}

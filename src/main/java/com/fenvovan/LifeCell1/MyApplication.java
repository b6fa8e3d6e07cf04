package com.fenvovan.LifeCell1;

import android.app.Application;

public class MyApplication extends Application {
	/**
	 * Only the dd-MM-yyyy fields are parsed with that pattern; other strings here are not.
	 */
	public static String SoftwareVersion = "";
	public static final String AppName = "LifeCell";// APP name
	public static final String OpenWebsite = "http://www.vendor.example";
	public static String MarqueeText = "Cell : 9000000001 , 9000000002";
	// ------------ variable declaration for licencing process
	public static boolean CalculateMaturity = false;
	public static boolean MedicalReport = false; // for medical report
	public static boolean PlanF = false;
	protected static final boolean IsDeveoperMode = false; // developer mode
	public static String IMEI = ""; // imei no  of instrusment
	/**
	 * Set by buildImeiCode as "02" plus ten digits, then shortened to 11 characters ("2" plus ten
	 * digits) by generateLicenceKey.
	 */
	public static String mobileDigits;  // generated input from phone IMEI
	/**
	 * The first 14 characters must be digits, because deriveLicenceKey parses them as a long.
	 */
	public static String fullLicenceKey;
	public static String siteCode, seedCode; // site and seed codes for licencing
	public static int abcId1;   // brand: 0 is this app's own, 1-3 are partner brands
	/**
	 * Values 1 to 3 are passed to SearchABC as they are; any other value uses table 0.
	 */
	public static int licenceMode = 0;   // selects the seed code table
	public static String LicenseKey = "";   // user enter licence key for activation
	/**
	 * Factor in the site key product, e.g. (seed + mobile) 100 times site 12 times 14 gives 16800.
	 */
	public static int keyMultiplier = 14;
	public static boolean _IsLicenseOk = false;
	public static boolean _IsDue = true;
	public static boolean __IsDemo = true;
	public static boolean __IsLicense = false;
	public static String cNo1 = ""; // site code for licencing
	public static String siteKey = ""; // site key for licencing

	public static boolean ExistClient = false; // existing client

	public static boolean featureM = false;
	public static boolean featureU = false;
	public static boolean featureI = false;
	/**
	 * Kept as dd-MM-yyyy, because it is compared with today's date; deriveLicenceKey overwrites it
	 * with the first day of the key's due month.
	 */
	public static String cDueDate = "30-06-2016";   // licence due date
	public static String _AccountDate = "01-04-2015";
	/**
	 * Parsed as dd-MM-yyyy by funcCmdOk3; a parse failure ends that method in its catch block.
	 */
	public static String _cUpadateLockDate = "13-12-2014";// software update lock date
	public static int _upgradeCharge = 500;
	public static String extraText = "";
	public static String lKey1 = "";   // key for the (P) version
	public static String lKey2 = "";  // key for the (M) version
	public static String lKey3 = "";  // key for the (U) version
	public static String PFIGERNO = "09000000011";
	public static String INSUREGURUNO = "09000000012";
	public static String INFODEEPNO = "09000000013";
	public static String INFOCARENO = "09000000014";
	protected static boolean lRes = true;
	// ---------------- end
	protected static String NCOPrem = "Premium";
	public static int DeathAge114 = 80;
	public static String version = "";
	public static String versionTextFilePath = "http://vendor.example/download/lifecellversion.txt";
	public static boolean isUpdated = false;
	public static int versionCode = 1;
	// ----------------- End----------------------------------
	public static String ServiceTax = "0.0375";
	public static String ServiceTax2 = "0.01875";
	public static String ServiceTax_pension = "0.0150";
	public static String ServiceTaxTermInsu = "0.1500";

	// switching...............
	public static boolean Theme_purple = false;
	public static boolean Theme_blue = false;
	public static boolean Regnow = false;
	public static boolean IsPrevActivitySurrenderLicence = false;

	@Override
	public void onCreate() {
		super.onCreate();
	}
}

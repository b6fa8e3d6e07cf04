/*
 * An Application subclass whose public static fields hold app-wide state. They cover web-service
 * addresses and SOAP names, registration and licence flags, demo-trial markers, and premium,
 * commission and pension figures stored as strings. Any class reads and writes them directly. They
 * last as long as the process and are not synchronized. onCreate adds nothing beyond the base
 * class.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;

public class GlobalVariables extends Application {

	public static boolean IsAppUpdated = true;
	public static boolean IsFirstTime = true;
	public static String GCMURL = "http://www.host-a.example/webservice1.asmx";
	/**
	 * Each accionSoapN is this namespace followed by the matching MethodN; keep the pairs in step
	 * when a method is renamed.
	 */
	public static String namespace = "http://tempuri.org/";
	public static String url = "http://host-b.example/policystatusgeneral.asmx";
	public static String accionSoap1 = "http://tempuri.org/Registration";
	public static String accionSoap2 = "http://tempuri.org/ReGenerateCode";
	public static String accionSoap3 = "http://tempuri.org/CheckingData";
	public static String accionSoap4 = "http://tempuri.org/VarifyData";
	public static String Method1 = "Registration";
	public static String Method2 = "ReGenerateCode";
	public static String Method3 = "CheckingData";
	public static String Method4 = "VarifyData";
	public static String AppName = "Premium Calculator";
	public static String AppVersionCode1 = "";
	public static String AppVersionCode = "";
	/**
	 * Empty until GCMIntentService.onRegistered stores the registration id.
	 */
	public static String Reg_ID = "";
	public static String ConfCode = "";
	public static String IsNeedSync = "";
	public static boolean IsRegistred = false;
	
	public static Context context = null;
	public static Activity CorentActivity = null;
	public static boolean IsImageExists = false;

	/**
	 * These flags are the text "true" or "false", so code must compare them as strings, not as
	 * booleans.
	 */
	public static String IsDemoOver = "false";
	public static String IsLicenced = "false";
	public static String IsNeedUpdate = "false";
	public static String TotalTryOver = "false";	
	public static String TotalTryOverLoanList = "false";
	public static String TotalTryOverSurrender = "false";
	public static String TotalTryOverAgent_TotalPolicy = "false";
	public static String TotalTryOverAgent_LapsedPolicy = "false";
	public static String TotalTryOverAgent_PolicyHolderBithdayList = "false";
	public static String TotalTryOverDO_TotalAgency = "false";
	public static String TotalTryOverCLIA_TotalAgency = "false";
	
	public static String PurchaseMessage = "Your Demo Is Over !! \n Do You Want To See Full Detail For Purchase";	

	public static String isverify = "", singComm = "", NCOServiceTax = "", pensionResult = " ", printDirectmessage = "", plan_Name = "";
	/**
	 * The version is written into these titles, separately from AppVersionCode.
	 */
	public static String DemoTitle = "Online Policy Status(Demo):- 1.0.6", FullTitle = "Online Policy Status(License):- 1.0.6";	

	/**
	 * Filled by GCMIntentService according to the package name before a notification is posted.
	 */
	public static String UpdateLink = "";

	public static String _displayReport = "";
	
	/**
	 * Fields declared without an initializer start as null (int as 0) until other code assigns
	 * them.
	 */
	public static String Age, PropAge,SumAssured, Name;
	public static ArrayList<String> cont_no;
	public static String  IMEI, NCO,  HCB,  SSS,  TRSA, DabSA,
	CIRSA,  CDBSA;
	public static String fstYrcomm,Monthly, Quarterly, Yearly,  sntYrcom,  boncom,  totcomm; 
	public static String renewalcomm, Daily, Single,HYearly;  
	public static String PensionSingle, PensionDaily,  PensionMonthly,  PensionQuarterly,  PensionHYearly,  PensionYearly;  
	public static String PensionSSS;
	public static String PensionOption,CommutatioinpensionResult = "";
	public static int ageSpouse;
	public static String key, nm, plan_Num;
	public static String singPrem;
	public static String cspterm;
	public static String plno;//policy no
	public static String cNCO = "";
	public static String AfterCNCO = ""; //After Service Tax
	public static String annualprem,mob,email,mterm,city,state;


	/**
	 * Calls only the base class; all the defaults above are set when the class loads.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
}

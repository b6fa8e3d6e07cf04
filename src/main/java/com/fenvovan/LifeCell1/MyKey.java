/*
 * MyKey builds a device-bound licence key and checks the user's saved key against it, sharing its
 * working values through MyApplication's static fields. generateLicenceKey combines three inputs:
 * a site number kept in the "Setting" preferences, a seed code that licenceHelper looks up, and
 * digits taken from MyApplication.IMEI. It stores mobileDigits, siteCode, seedCode and
 * fullLicenceKey, which deriveLicenceKey then reads, so it must run first. funcCmdOk3 is the entry
 * point: it checks the update lock date, validates the stored key, screens the mobile ID against
 * the raw mno resource, and then opens the due, menu or registration screen.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class MyKey extends Activity {
	private SharedPreferences preferences; // variable for getting data
	private SharedPreferences.Editor pref_edit; // variable for edit data
	public Context ctx; 
	private String CurrentDate = "", lockDateText;
	private Calendar calendar = Calendar.getInstance();
	public SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy",Locale.getDefault());
	/**
	 * Supplies the seed code lookup (SearchABC) and the date comparison (CompDate) used below.
	 */
	private cldc11 licenceHelper = null; // variable for get methods from cldc11
	private Date updateLockDate ;
	private String nextUpdateDate;
	private String siteNumber = "";
	
	/**
	 * ctx must be an Activity whenever a method starts an activity or calls finish, because those
	 * calls cast it.
	 */
	public MyKey(Context Ctx) {
		ctx = Ctx;
		licenceHelper = new cldc11(ctx);
	}
	/**
	 * Returns the key as four dash-separated groups of four characters. If any step throws, it
	 * shows an error and returns null.
	 */
	public String generateLicenceKey() {
		String cString1 = null,cString2 = null;
		try {
			preferences = ctx.getSharedPreferences("Setting", 0);
			pref_edit = preferences.edit();
			String SiteKey  = preferences.getString("cNo1", "");
			// On first use a site key of "X1" plus two digits is saved as cNo1, so later calls
			// reuse it. The else branch strips the "X1" prefix to get the site number back.
			if (SiteKey.equals("")) {
				long nNo = randomInRange(1, 99);
				siteNumber = String.valueOf(nNo).substring(3, 5);
				SiteKey = "X1"+siteNumber;
				pref_edit.putString("cNo1", SiteKey);
				pref_edit.commit();
			}
			else{
				siteNumber = preferences.getString("cNo1",SiteKey).substring(2);
			}
           
			// Only its side effect is needed here: MyApplication.mobileDigits becomes "02"
			// followed by ten IMEI-derived digits.
			buildImeiCode("");
			String cNo = siteNumber;
			// find seed code...............................
			String cString ;
			// licenceMode values 1 to 3 select their own seed table, and any other value uses
			// table 0.
			if (MyApplication.licenceMode == 1) {
				cString = licenceHelper.SearchABC(cNo, 1);
			}
			else if (MyApplication.licenceMode == 2) {
				cString = licenceHelper.SearchABC(cNo, 2);
			} 
			else if (MyApplication.licenceMode == 3) {
				cString = licenceHelper.SearchABC(cNo, 3);
			}
			else {
				cString = licenceHelper.SearchABC(cNo, 0);
			}
			String cSeedCode = cString;
			// --------------- Site code----------------->[cNo]
			// --------------- Seed code---------------->[cSeedCode]
			MyApplication.mobileDigits = MyApplication.mobileDigits.substring(1);
			MyApplication.siteCode = cNo;
			MyApplication.seedCode = cSeedCode;
			// Key number = (seed + mobile digits) × site number × keyMultiplier. Example: seed
			// 1000, mobile digits 20000000001 and site 12 give 20000001001 × 12 × 14 =
			// 3360000168168.
			long nNo1 = Long.parseLong(cSeedCode) + Long.parseLong(MyApplication.mobileDigits);  
			cString = String.valueOf(nNo1 * Long.parseLong(cNo) * MyApplication.keyMultiplier);	
			// Pads the number to 14 digits so deriveLicenceKey can read exactly this part with
			// substring(0, 14). In the example the key becomes "03360000168168" followed by "12".
			while (cString.length() < 14) {
				cString = "0" + cString;
			}
			cString = cString + cNo;
			cString1 = cString;
			MyApplication.fullLicenceKey = cString1;
			
			
			// With a two-digit site number the full key is 16 characters long, so the example
			// displays as "0336-0000-1681-6812".
			cString2 = cString1.substring(0, 4) + "-" + cString1.substring(4, 8) + "-" + cString1.substring(8, 12) + "-" + cString1.substring(12, 16);
		} catch (Exception err) {
			new Functions(ctx).showMessage("Error", "Licence Key Error" + err);
		}
		return cString2;

	}

	/**
	 * Ignores its argument and reads MyApplication.IMEI. Each non-digit character is replaced by
	 * the digital root of its char code; for example 'A' (65) gives 6+5=11, then 2.
	 */
	private String buildImeiCode(String imei) {

		String mCompareTo = "";
		String mCompare = MyApplication.IMEI;
		int nLength;
		nLength = 0;
		String nSingleDigit = "";
		// digits are kept, any other character is replaced by the digital root of its char code
		while (nLength < mCompare.length()) {
			int singleCharcode = mCompare.charAt(nLength);
			
			if (singleCharcode >= 48 && singleCharcode <= 57) {
				mCompareTo = mCompareTo + mCompare.substring(nLength, (nLength + 1));
			} else {
				nSingleDigit = digitalRoot(String.valueOf(singleCharcode));
				mCompareTo = mCompareTo + nSingleDigit;
			}
			nLength++;
		}
		// Only one zero is prepended, so a 14-character result reaches 15. substring(5, 15) needs
		// at least that length.
		if (mCompareTo.length() < 15) {
			mCompareTo = "0" + mCompareTo;
		}
		// mobileDigits takes characters 5 to 14. The return value groups the first twelve
		// characters as ####-####-####.
		MyApplication.mobileDigits = "02" + mCompareTo.substring(5, 15);
		String newLicKey = "";
		newLicKey = mCompareTo.substring(0, 4) + "-" + mCompareTo.substring(4, 8) + "-" + mCompareTo.substring(8, 12);
		return newLicKey;

	}

	/**
	 * Sums the decimal digits repeatedly until one digit is left, e.g. "99" → 18 → "9". Parsing
	 * first drops leading zeros, so "07" becomes "7". An empty string throws
	 * NumberFormatException.
	 */
	private String digitalRoot(String nNumber) {
		int nTrueNumber = Integer.parseInt(nNumber);
		String cString1 = String.valueOf(nTrueNumber);
		String cCurrent = "";
		int c = 0; 
		while (cString1.length() > 1) {
			cCurrent = "";
			int total = 0;
			if (cString1.length() <= 1) {
				break;
			}
			c = 0;
			while (c < cString1.length()) {
				String strchar = String.valueOf(cString1.charAt(c));
				int strval = Integer.parseInt(strchar);
				total += strval;
				cCurrent = String.valueOf(total);
				c++;
			}
			cString1 = cCurrent;
		}
		return cString1;
		
	}

	 /**
	  * Scales Random.nextLong by (high - low + 1) and adds low. generateLicenceKey uses only two
	  * characters of the decimal result.
	  */
	 public static long randomInRange(int low, int high) {
	      Random rndm = new Random();
	      long result = (long) (( rndm.nextLong() * (high-low+1) ) + low);
	      return result;
	}
	 
	/**
	 * Always returns false; all results are side effects such as preference writes, flags and
	 * started activities. With the lock date 13-12-2014, lRes is CompDate("13-12-2014",
	 * "13-12-2015", "<").
	 */
	public boolean funcCmdOk3() {
		try {
			preferences = ctx.getSharedPreferences("Setting", 0);
			pref_edit = preferences.edit();

			// CurrentDate is stored in a field because DueMessProc compares it with the due date
			// later.
			CurrentDate = sdf1.format(calendar.getTime());
			updateLockDate = sdf1.parse(MyApplication._cUpadateLockDate);
			Calendar lockCal= Calendar.getInstance();
			lockCal.setTime(updateLockDate);
			lockDateText = sdf1.format(lockCal.getTime());
			Calendar nextCal= Calendar.getInstance();
			nextCal.setTime(updateLockDate);
			nextCal.add(Calendar.MONTH, 12);
			
			nextUpdateDate = sdf1.format(nextCal.getTime());	
			MyApplication.lRes = licenceHelper.CompDate(lockDateText, nextUpdateDate, "<");
			if (!MyApplication.lRes) {
				updateSoftware();
			}else{
			String cLicenseKey = preferences.getString("LicenseKey", "");
			// validateLicenceKey regenerates the site key and may set cDueDate, so it must run
			// before DueMessProc.
			if (validateLicenceKey(cLicenseKey))  {
				MyApplication.__IsDemo = false;
				MyApplication.__IsLicense = true;
				pref_edit.putString("ValidKey", cLicenseKey);
				pref_edit.putBoolean("LicenKey",MyApplication.__IsLicense);
				pref_edit.commit();
				String cResult = "";
				try {
					// A read failure here defaults to "true", so the user continues instead of
					// being blocked.
					cResult=	SearchFactor1("",MyApplication.mobileDigits,"mno.txt","","",1);
					}catch(Exception err){
						new Functions(ctx).showMessage("Error","Error Reading mno : "+err);
						cResult = "true";
					}
					if (cResult.equals("true")) {
						try {
							DueMessProc() ;
						}catch(Exception err){
							new Functions(ctx).showMessage("Error"," Due Message Error"+err);
						}
					}
					else {
					// A listed mobile ID clears cNo1, so the next generateLicenceKey call creates
					// a new site number.
					try {
					pref_edit.putString("cNo1", "");
					pref_edit.commit();
					}
					catch(Exception err){
						new Functions(ctx).showMessage("Error"," Due Message Error"+err);
					}
					new Functions(ctx).showMessage("Error","Invalid Mobile\nMobile ID :"+MyApplication.mobileDigits);	
					}
		} else {
			MyApplication.__IsLicense = false;
			// Only StartPage switches to demo and opens MenuPageRegNow. From any other activity,
			// an invalid key only clears __IsLicense.
			if (ctx.getClass().getSimpleName().toString().equals("StartPage")) {
					MyApplication.__IsDemo = true;
					MyApplication.__IsLicense = false;
					MyApplication.version = " (Demo)";
					pref_edit.putBoolean("LicenKey",MyApplication.__IsLicense);
					pref_edit.commit();
					Intent mInt = new Intent(ctx, MenuPageRegNow.class);
					((Activity) ctx).startActivityForResult(mInt,0);
				}}}

		} catch (Exception err) {
			new Functions(ctx).showMessage("Error", err.toString() + " - " + err);
		}

		return false;
	
		}
	
	/**
	 * The due date is the one set in MyApplication or by deriveLicenceKey. Being on or after it
	 * opens Due_Message; otherwise MenuPage opens, whatever the licenceMode.
	 */
	private void DueMessProc() {
		try {
			
			boolean isBeforeDue = licenceHelper.CompDate(CurrentDate,MyApplication.cDueDate,"<");
			if (!isBeforeDue) {
				Intent mInt = new Intent(ctx, Due_Message.class);
				((Activity) ctx).startActivityForResult(mInt,0);
			} else {
				if (MyApplication.licenceMode == 1) {
					Intent mInt = new Intent(ctx, MenuPage.class);
					((Activity) ctx).startActivityForResult(mInt,0);
				} else {
					Intent mInt = new Intent(ctx, MenuPage.class);
					((Activity) ctx).startActivityForResult(mInt,0);
				}
			}

		}catch(Exception err){
			new Functions(ctx).showMessage("Error"," Due Message Error"+err);
		}
	}
 
	/**
	 * Calls generateLicenceKey on every run, which refreshes the seedCode and fullLicenceKey that
	 * deriveLicenceKey reads, and saves the result as SiteKey. A mobile ID of exactly
	 * "20000000000" sets featureM and featureU and a fixed due date without checking any key.
	 */
	private boolean validateLicenceKey(String cLicenseKey) {
		boolean xResult ;
		try {
			preferences = ctx.getSharedPreferences("Setting", 0);
			pref_edit = preferences.edit();
			MyApplication.siteKey = generateLicenceKey();
			pref_edit.putString("SiteKey", MyApplication.siteKey);
			pref_edit.commit();
			if (MyApplication.mobileDigits.equals("20000000000")) {
				MyApplication.featureM = true;
				MyApplication.featureU = true;
				MyApplication.cDueDate = "30-06-2014" ;
				xResult = true;
			} else {
					if (cLicenseKey.equals("")) {
						xResult = false;
					} else {
						String derivedKey = deriveLicenceKey(
								MyApplication.siteKey, 0, cLicenseKey);
						String licenceKey = cLicenseKey;
						MyApplication.lKey1 = MyApplication.lKey1.trim();
						MyApplication.lKey2 = MyApplication.lKey2.trim();
						MyApplication.lKey3 = MyApplication.lKey3.trim();
						MyApplication.featureM = false;
						MyApplication.featureU = false;
						MyApplication.featureI = false;
						xResult = false;
						// deriveLicenceKey returns "" when the date characters are out of range,
						// and then no key is accepted.
						if (derivedKey.length() == 0) {
							xResult = false;
						}
					else {
							
							// The whole entered key must equal a candidate, tested in order: lKey1
							// gives (P) with featureI only, lKey2 gives (M) with featureM, and
							// lKey3 gives (U) with all three features.
							if (licenceKey.equals(MyApplication.lKey1) && licenceKey.length() != 0) {
								MyApplication.featureM = false;
								MyApplication.featureU = false;
								MyApplication.featureI = true;
								MyApplication.version = " (P)";
								xResult = true;
							}
							else if (licenceKey.equals(MyApplication.lKey2) && licenceKey.length() != 0) {
								MyApplication.featureM = true;
								MyApplication.featureU = false;
								MyApplication.featureI = false;
								MyApplication.version = " (M)"; 
								xResult = true;
							} else if (licenceKey.equals(MyApplication.lKey3) && licenceKey.length() != 0) {
								MyApplication.featureM = true;
								MyApplication.featureU = true;
								MyApplication.featureI = true;
								MyApplication.version = " (U)"; 
								xResult = true;
							}
					// An accepted key is saved as both LicenseKey and Key. A rejected one restores
					// LicenseKey from the last accepted Key, so a bad entry never replaces it.
					if ((!cLicenseKey.equals("")) && xResult) {
						pref_edit.putString("LicenseKey", cLicenseKey);
						pref_edit.putString("Key", cLicenseKey);
						pref_edit.commit();
					} else {
						String Key = preferences.getString("Key", "");
						pref_edit.putString("LicenseKey", Key);
						pref_edit.commit();
					}} }}
		} catch (Exception e) {
			new Functions(ctx).showMessage("Error", e.toString() + " - " + e);
			xResult = false;
		}
		return xResult;
	}
		
/**
 * Yes starts the download through Functions, and No finishes the current activity.
 */
private void updateSoftware(){
try {
	AlertDialog alert = new AlertDialog.Builder(ctx).create();
	alert.setTitle("Update Software");
	alert.setMessage("Please Download Latest Version.\n\nDo You want to Download form website?");
	alert.setButton("Yes", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int id) {
			try {
				new Functions(ctx).startDownload();
				
			} catch (Exception e) {
				new Functions(ctx).showMessage("Error",e.toString() + " - " + e.getMessage());
			}
		}
	});
	alert.setButton2("No", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface arg0, int arg1) {
			((Activity) ctx).finish();
		}
	});
	alert.show();
	} catch (Exception e) {
		new Functions(ctx).showMessage("Alert",e.toString() + " - " + e.getMessage());
	}
}
/**
 * Builds the three candidate keys lKey1, lKey2 and lKey3 in MyApplication. Each is 12 letters from
 * fullLicenceKey and seedCode, then the entered key's characters 12 and 13 (month and year), then
 * checksum letters.
 */
private String deriveLicenceKey(String cLicenseKey, int nSource,String licenceKey) {
		String productA, productB, productC;
		productA = "";
		productB = "";
		productC = "";
		if (licenceKey.length() == 0) {
			MyApplication.featureM = false;
			MyApplication.featureU = false;
			return "";
		}
		MyApplication.lKey3 = "";
		MyApplication.lKey2 = "";
		MyApplication.lKey1 = "";
		String cardPrefix = MyApplication.fullLicenceKey.substring(0, 14);
		int nSum = 0;
		int nSum1 = 0;
		int nSum2 = 0;
		long nNo_1 = Long.parseLong(cardPrefix);
		// Three multipliers come from seed digits 4–7, 2–6 and 0–4, and each product needs at
		// least 15 digits.
		long nNo_2 = Long.parseLong(MyApplication.seedCode.substring(4, 8));
		productA = String.valueOf(nNo_1 * nNo_2);
		// The first 15 product digits are joined with the seed code, which goes before them for
		// productB. Each string is then cut to 24 characters.
		productA = productA.substring(0, 15) + MyApplication.seedCode;
		nNo_2 = Long.parseLong(MyApplication.seedCode.substring(2, 7));
		productB = MyApplication.seedCode + String.valueOf(nNo_1 * nNo_2).substring(0, 15);
		nNo_2 = Long.parseLong(MyApplication.seedCode.substring(0, 5));
		productC = String.valueOf(nNo_1 * nNo_2);
		productC = productC.substring(0, 15) + MyApplication.seedCode;
		productA = productA.substring(0, 24);
		productB = productB.substring(0, 24);
		productC = productC.substring(0, 24);
		int c = 0;
		int nSeed = 0;
		int nSeedIndex = 0;
		// Each two-digit pair's digital root plus 65 plus a seed digit gives one letter. For
		// example, pair "47" → 2 with seed digit 3 gives 70, 'F'. At c = 20 and 22 the seed digit
		// from index 9 is reused, so seedCode needs at least ten digits.
		while (c < 24) {
			String digitA = productA.substring(c, (c + 2));
			String digitB = productB.substring(c, (c + 2));
			String digitC = productC.substring(c, (c + 2));
			String sA = digitalRoot(digitA);
			String sB = digitalRoot(digitB);
			String sC = digitalRoot(digitC);
			if (c <= 18) {
				nSeed = Integer.parseInt(MyApplication.seedCode.substring(nSeedIndex,(nSeedIndex + 1)));
			}
			int nNoA = ((Integer.parseInt(sA)) + 65 + nSeed);
			int nNoB = ((Integer.parseInt(sB)) + 65 + nSeed);
			int nNoC = ((Integer.parseInt(sC)) + 65 + nSeed);
			nSum = nSum + nNoA;
			nSum1 = nSum1 + nNoB;
			nSum2 = nSum2 + nNoC;
			MyApplication.lKey1 = MyApplication.lKey1 + (char) nNoA;
			MyApplication.lKey2 = MyApplication.lKey2 + (char) nNoB;
			MyApplication.lKey3 = MyApplication.lKey3 + (char) nNoC;
			nSeedIndex++;
			if (MyApplication.lKey1.length() == 12) {
				break;
			}
			c = c + 2;
		}
		// The month character must have a code from 67 to 78 ('C' to 'N') and the year character a
		// code from 74 to 92. For example, 'H' (72) and 'Y' (89) give the due date "01-06-2022".
		char cMonth = licenceKey.charAt(12);
		char cYear = licenceKey.charAt(13);
		int nMonth = cMonth;
		int nYear = cYear;
		int nDueMonth = cMonth - 66;
		int nDueYear = cYear - 67;
		if (nDueMonth < 1 || nDueMonth > 12) {
			return "";
		}
		nSum = nSum + nMonth;
		MyApplication.lKey1 = MyApplication.lKey1 + cMonth;
		nSum1 = nSum1 + nMonth;
		MyApplication.lKey2 = MyApplication.lKey2 + cMonth;
		nSum2 = nSum2 + nMonth;
		MyApplication.lKey3 = MyApplication.lKey3 + cMonth;
		// CHECK FOR DATE WITHIN LIMITS
		if (nDueYear < (2007 - 2000) || nDueYear > (2025 - 2000)) {
			return "";
		}
		nSum = nSum + nYear;
		MyApplication.lKey1 = MyApplication.lKey1 + cYear;
		nSum1 = nSum1 + nYear;
		MyApplication.lKey2 = MyApplication.lKey2 + cYear;
		nSum2 = nSum2 + nYear;
		MyApplication.lKey3 = MyApplication.lKey3 + cYear;
		// NOW GET DUE DATE & MAKE INTO A VARIABLE
		if (nDueMonth <= 9) {
			MyApplication.cDueDate = "01" + "-" + "0" + String.valueOf(nDueMonth) + "-";
		} else {
			MyApplication.cDueDate = "01" + "-" + String.valueOf(nDueMonth) + "-";
		}
		if (nDueYear <= 9) {
			MyApplication.cDueDate = MyApplication.cDueDate + "200" + String.valueOf(nDueYear);
		} else {
			MyApplication.cDueDate = MyApplication.cDueDate + "20" + String.valueOf(nDueYear);
		}
		// Each key's char-code sum is split into two-digit pieces, and each piece gives digital
		// root + 65 + c. A sum of 1234 gives 'D' (3+65) and 'J' (7+65+2); the empty piece at c = 4
		// throws and the catch skips it. A sum of 987 gives 'I' and 'J'.
		productA = String.valueOf(nSum);
		int nCount = productA.length();
		c = 0;
		int nCount1 = 0;
		while (c <= nCount) {
			nCount1 = nCount - c;
			try {
				String digitA = "";
				if (nCount1 > 2) {
					digitA = productA.substring(c, (c + 2));
				} else {
					digitA = productA.substring(c, nCount);
				}
				String sA = digitalRoot(digitA);
				int nNoA = ((Integer.parseInt(sA)) + 65 + c);
				MyApplication.lKey1 = MyApplication.lKey1 + (char) nNoA;
			} catch (Exception err) {
			}
			c = c + 2;
		}
		productA = String.valueOf(nSum1);
		nCount = productA.length();
		c = 0;
		nCount1 = 0;
		while (c <= nCount) {
			nCount1 = nCount - c;
			try {
				String digitA = "";
				if (nCount1 > 2) {
					digitA = productA.substring(c, (c + 2));
				} else {
					digitA = productA.substring(c, nCount);
				}
				String sA = digitalRoot(digitA);
				int nNoA = ((Integer.parseInt(sA)) + 65 + c);
				MyApplication.lKey2 = MyApplication.lKey2 + (char) nNoA;
			} catch (Exception err) {
			}
			c = c + 2;
		}
		productA = String.valueOf(nSum2);
		nCount = productA.length();
		c = 0;
		nCount1 = 0;
		while (c <= nCount) {
			nCount1 = nCount - c;
			try {
				String digitA = "";
				if (nCount1 > 2) {
					digitA = productA.substring(c, (c + 2));
				} else {
					digitA = productA.substring(c, nCount);
				}
				String sA = digitalRoot(digitA);
				int nNoA = ((Integer.parseInt(sA)) + 65 + c);
				MyApplication.lKey3 = MyApplication.lKey3 + (char) nNoA;
			} catch (Exception err) {
			}
			c = c + 2;
		}
		// The caller only checks whether this value is empty. It compares the full key against the
		// lKey fields itself.
		if (licenceKey.substring(3).equals(MyApplication.lKey1)) {
			return MyApplication.lKey1;
		} else if (licenceKey.substring(3).equals(MyApplication.lKey2)) {
			return MyApplication.lKey2;
		} else if (licenceKey.substring(3).equals(MyApplication.lKey3)) {
			return MyApplication.lKey3;
		} else {
			return MyApplication.lKey1;
		}
	}
	// returns "false" when the mobile ID is listed in the raw mno resource, otherwise "true"
	public String SearchFactor1(String cKey,String cDataString,String cFileName,String cString2,String cString3,int MaxNo) {
		// Reads the raw mno resource one byte at a time as tab-separated fields on newline-ended
		// lines. Reading stops once MaxNo fields are collected, and a MaxNo of 0 becomes 2. With
		// MaxNo 1, as funcCmdOk3 passes, reading ends at the first tab.
		System.out.println(cKey+"--"+cDataString+"--"+cFileName+"--"+cString2+"--"+cString3+"--"+MaxNo);
		String[] cStringToShow = new String[50]; //......................start from 0
		int index = 0;
		cStringToShow[0] = "";
		try {
			if(MaxNo == 0){MaxNo = 2;}
			InputStream inputstream;
			inputstream = ctx.getResources().openRawResource(R.raw.mno);
		
			 if (cFileName.equals("mno.txt"))   {
				 
				// For mno.txt only the first 11 characters of the mobile ID are compared. The
				// other string parameters are only printed.
				cDataString = cDataString.substring(0, 11);
			}
			 
			 int i = inputstream.read();

			 while ((i != -1) && (index < MaxNo)) {    
				 cStringToShow[index] = cStringToShow[index] + (char) i;
				 if (i == 9) {
					index++;
					cStringToShow[index] = "";
				}
				if (i == 10) {
					if(cFileName.equals("mno.txt")) {
						// Skips the first character of the trimmed field. A field shorter than 12
						// characters throws, and the catch shows the error and returns "true".
						String cMobileId = cStringToShow[0].trim().substring(1, 12);
						if(cDataString.trim().equals(cMobileId))
						{return "false";}}
		            cStringToShow[0] = "";
					index = 0;
				}
				i = inputstream.read();
			 }
			 inputstream.close(); 
		}
		catch (Exception Err) {
			new Functions(ctx).showMessage("Error", "Error in Search : " + Err);
		}
		return "true";
	}
}

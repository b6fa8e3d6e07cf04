/*
 * Helper used by the app's screens. Each instance holds one database helper, the "Setting"
 * preferences and the caller's context. The context and activity are also written into static
 * fields, which the static SMS and connectivity helpers read. It shows alert dialogs chosen by a
 * keyword, checks and stores login, registration and verification rows through DBHelper with
 * quotes doubled, sends a registration request to a SOAP service with ksoap2, and opens store
 * pages, sharing choosers, a banner ad and an exit dialog. Construct an instance before calling
 * any static method. Most click handlers cast contextRef to Activity, so the context passed in
 * must be an Activity.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class GeneralCode {
	/**
	 * Static, so every instance and the static helpers share one value. Each constructor call
	 * overwrites it, and it stays null until the first instance is created.
	 */
	static Context contextRef;
	/**
	 * Read by readsms and by most dialog builders. Each constructor call sets it together with
	 * contextRef.
	 */
	static Activity activityRef;
	/**
	 * Per-instance database helper built from contextRef. All SQL in this class goes through its
	 * getData and dml methods.
	 */
	DBHelper db;
	/**
	 * The SOAP namespace, endpoint, action and method name are copied from GlobalVariables when
	 * the class loads, so later reassignments there do not reach insertRegOnServer.
	 */
	private static final String namespace = GlobalVariables.namespace;
	private static final String url = GlobalVariables.url;
	private static final String accionSoap1 = GlobalVariables.accionSoap1;
	private static final String Method1 = GlobalVariables.Method1;
	static int resultado = 0;
	/**
	 * Value insertRegOnServer returns when the call fails or yields no response; it starts as an
	 * empty string.
	 */
	String ConfCode = "";
	Activity activity;
	/**
	 * Private preferences file named "Setting". Only the two SMS signature keys are read from it
	 * here.
	 */
	private SharedPreferences _sp;

	
	/**
	 * Each call rebinds the static context and activity for every user of this class, so the most
	 * recently created instance decides which screen the static helpers and dialogs act on.
	 */
	GeneralCode(Context context,Activity act) 
	{
		GeneralCode.contextRef = context;
		this.activity = act;
		GeneralCode.activityRef = act;	
		// DBHelper is built on the context just stored, so the database helper follows the screen
		// that created this instance.
		db = new DBHelper(GeneralCode.contextRef);
		_sp=contextRef.getSharedPreferences("Setting", Context.MODE_PRIVATE);
	}
	/**
	 * Reads this app's own package entry from the PackageManager and stores its version code and
	 * version name in GlobalVariables as strings.
	 */
	public void SetAppVersion()
	{
		PackageInfo pinfo = null;
		try {
			pinfo = GeneralCode.contextRef.getPackageManager().getPackageInfo(GeneralCode.contextRef.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		GlobalVariables.AppVersionCode = String.valueOf(pinfo.versionCode);
		GlobalVariables.AppVersionCode1 = String.valueOf(pinfo.versionName);
	}
	/**
	 * Picks a dialog by the about keyword. An about value that matches no branch shows nothing,
	 * and about must be non-null because equals is called on it. Handlers that finish or start
	 * activities cast contextRef to Activity. Most builders use activityRef; the Exit branch uses
	 * contextRef.
	 */
	public void alertDilog(String title, final String message, final String about)
	{
		// Purchase notice: OK opens the BankDetail screen, and Cancel finishes the current
		// activity.
		if(about.equals("purchase"))
		{
			AlertDialog.Builder alert = new AlertDialog.Builder(GeneralCode.activityRef);
			alert.setTitle(title);
			alert.setMessage(message);
			// This fixed title replaces the one passed in, so the dialog reads Information. The
			// later branches other than Exit do the same with their own fixed titles.
			alert.setTitle("Information");
			alert.setIcon(R.drawable.information_icon);
			alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
						
					Intent in=new Intent(GeneralCode.contextRef,BankDetail.class);
					GeneralCode.contextRef.startActivity(in);
					}
				
			});
			
			// Button press event listener
			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					((Activity) GeneralCode.contextRef).finish();
					}
				});
			alert.show();
		}
		else if(about.equals("Exit"))
		{
			// Exit builds the dialog directly and uses the single-button setButton call, so its
			// only action is finishing the current activity.
			AlertDialog alert = new AlertDialog.Builder(GeneralCode.contextRef).create();
			alert.setTitle(title);
			alert.setMessage(message);
			alert.setIcon(R.drawable.information_icon);
			alert.setButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
				((Activity) GeneralCode.contextRef).finish();
					}
				});
			alert.show();
		}
		else if(about.equals("Agent") || about.equals("DO") || about.equals("CLIA") || about.equals("MERCHANT"))
		{
			// Reached from CheckLoginData when no login row exists for one of these four types. OK
			// only closes the dialog, while Cancel finishes the activity.
			AlertDialog.Builder alert = new AlertDialog.Builder(GeneralCode.activityRef);
			alert.setTitle(title);
			alert.setMessage(message);
			alert.setTitle("Confirm");
			alert.setIcon(R.drawable.information_icon);
			alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					}
				
			});
			
			// Button press event listener
			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					((Activity) GeneralCode.contextRef).finish();
					}
				});
			alert.show();
		}
		else if(about.equals("updateForced"))
		{
			// Forced update: OK opens the store page for this package and Cancel finishes the
			// activity. In updateNotice, Cancel only closes the dialog.
			AlertDialog.Builder alert = new AlertDialog.Builder(GeneralCode.activityRef);
			alert.setTitle(title);
			alert.setMessage(message);
			alert.setTitle("Notice");
			alert.setIcon(R.drawable.information_icon);
			alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					// The store link is chosen by package name for the two listed packages. Any
					// other package leaves GlobalVariables.UpdateLink at its previous value, and
					// that value is what gets opened.
					if (GeneralCode.contextRef.getPackageName().equals("com.fenvovan.lifecellpolicystatus")) {
						GlobalVariables.UpdateLink = "http://play.google.com/store/apps/details?id=com.fenvovan.lifecellpolicystatus&hl=en";
					} else if (GeneralCode.contextRef.getPackageName().equals("com.fenvovan.lifecellpolicystatus1")) {
						GlobalVariables.UpdateLink = "http://play.google.com/store/apps/details?id=com.fenvovan.lifecellpolicystatus1&hl=en";
					}
					// Call browser for Update
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalVariables.UpdateLink));
					((Activity) GeneralCode.contextRef).startActivity(browserIntent);
				}
			});
			// Button press event listener
			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					((Activity) GeneralCode.contextRef).finish();
					}
				});
			alert.show();
		}
		else if(about.equals("updateNotice"))
		{
			AlertDialog.Builder alert = new AlertDialog.Builder(GeneralCode.activityRef);
			alert.setTitle(title);
			alert.setMessage(message);
			alert.setTitle("Notice");
			alert.setIcon(R.drawable.information_icon);
			// Same link selection as the forced update, but here Cancel leaves the activity
			// running.
			alert.setPositiveButton("Update", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					if (GeneralCode.contextRef.getPackageName().equals("com.fenvovan.lifecellpolicystatus")) {
						GlobalVariables.UpdateLink = "http://play.google.com/store/apps/details?id=com.fenvovan.lifecellpolicystatus&hl=en";
					} else if (GeneralCode.contextRef.getPackageName().equals("com.fenvovan.lifecellpolicystatus1")) {
						GlobalVariables.UpdateLink = "http://play.google.com/store/apps/details?id=com.fenvovan.lifecellpolicystatus1&hl=en";
					}
					// Call browser for Update
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalVariables.UpdateLink));
					((Activity) GeneralCode.contextRef).startActivity(browserIntent);
				}
			});
			// Button press event listener
			alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					}
				});
			alert.show();
		}
		
		else if(about.equals("Varify"))
		{
			// Varify, like Registration_Notice below, shows the message with a single Remind Me
			// Later button that only closes the dialog and stores nothing.
			AlertDialog.Builder alert = new AlertDialog.Builder(GeneralCode.activityRef);
			alert.setTitle(title);
			alert.setMessage(message);
			alert.setTitle("Notice");
			alert.setIcon(R.drawable.information_icon);
			alert.setNegativeButton("Remind Me Later", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					}
				});
			alert.show();
		}
		else if(about.equals("Internet"))
		{
			AlertDialog.Builder alert = new AlertDialog.Builder(GeneralCode.activityRef);
			alert.setTitle(title);
			// The message argument is not used in this branch; the text shown is fixed.
			alert.setMessage("Internet Connection Required !!");
			alert.setTitle("Notice");
			alert.setIcon(R.drawable.information_icon);
			alert.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					}
				});
			alert.show();
		}
		else if(about.equals("Registration_Notice"))
		{
			AlertDialog.Builder alert = new AlertDialog.Builder(GeneralCode.activityRef);
			alert.setTitle(title);
			alert.setMessage(message);
			alert.setTitle("Notice");
			alert.setIcon(R.drawable.information_icon);
			alert.setNegativeButton("Remind Me Later", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					}
				});
			alert.show();
		}
	
}
	/**
	 * Returns true when the login table has at least one row whose type equals key. Otherwise it
	 * calls alertDilog with key as the about value and returns false. Only the four keys in
	 * alertDilog's Confirm branch produce a dialog; any other key returns false with nothing
	 * shown.
	 */
	public boolean CheckLoginData(String key)
	{
		// escapeSql stops a key containing a quote from ending the string literal: O'Neil becomes
		// O''Neil inside the quotes.
		Cursor cr1=db.getData("SELECT * FROM login WHERE type='"+escapeSql(key)+"'");
		cr1.moveToFirst();
		boolean result=true;
		// The true branch is empty because result already starts as true.
		if(!(cr1.getCount()==0))
		{
			
		}
		else{
			
			alertDilog("Confirmation", key + " Login ID-Password Not Exist Do you want to check page ??", key);
			result=false;
			
		}
		return result;
		
	}
	public static String readsms()
	{
		Uri uriSMSURI = Uri.parse("content://sms/inbox");
		Cursor cur = activityRef.getContentResolver().query(uriSMSURI, null, null, null,"date ASC");
		String sms = "";
		// moveToLast returns false for an empty cursor, so the loop is skipped and the empty
		// string is returned.
		if (cur.moveToLast())
		// walk back from the newest message until one from the confirmation sender is found
		do
		{
			// Column index 2 of the inbox cursor is compared with three sender names; only a
			// message from one of them that holds the confirmation phrase is parsed, and the
			// others are skipped as the loop steps back one row at a time.
			if(!cur.getString(2).equals("LM-ACMECO") && !cur.getString(2).equals("DM-ACMECO") && !cur.getString(2).equals("DMACMECO")
					|| !cur.getString(cur.getColumnIndexOrThrow("body")).contains("Your Confirmation Code is "))
			{
			} 
			else
			{
				// Worked case: the body "Your Confirmation Code is 4821 for login" splits to a
				// second piece "4821 for login", and substring keeps "4821". At least four
				// characters must follow the phrase, or substring throws
				// StringIndexOutOfBoundsException.
				sms = cur.getString(cur.getColumnIndexOrThrow("body"));
				sms = sms+"";
				// The limit of 4 caps the number of pieces. Index 1 is the text after the first
				// occurrence of the phrase, up to any second occurrence.
				sms = sms.split("Your Confirmation Code is ", 4)[1];
				sms = sms.substring(0, 4);
				sms.trim();
				// Stopping at the first hit means only the newest matching code is returned and
				// older ones are ignored.
				break;
			}
			
		} while (cur.moveToPrevious());
			
		return sms;
	}
	/**
	 * Returns true as soon as any network listed by ConnectivityManager is CONNECTED. It returns
	 * false when the service or its list is null, or when none is connected. It reads the static
	 * contextRef, so an instance must exist first.
	 */
	public static boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) GeneralCode.contextRef
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++)
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
		}
		return false;

	}
		/**
		 * Sends the registration fields to the SOAP method named by Method1 and returns the
		 * response as text, or ConfCode on any failure. The call runs on the calling thread and
		 * blocks until the server answers or the transport fails.
		 */
		public String insertRegOnServer(String nm,String iMEI,String mob,String city,
				String email, String key) {
			HttpTransportSE transport = new HttpTransportSE(url);

			 SoapPrimitive response = null;
			try {
				System.out.println("1");
				// Property names must match the server method's parameter names. The product name
				// is fixed, and proversion is always sent as an empty string.
				SoapObject request = new SoapObject(namespace, Method1);
				request.addProperty("name", nm);
				request.addProperty("mobile", mob);
				request.addProperty("email", email);
				request.addProperty("city", city);
				request.addProperty("imei", iMEI);
				request.addProperty("productnm", "POLICY STATUS");
				request.addProperty("proversion", "");
				request.addProperty("key", key);
				// Uses a SOAP 1.1 envelope. With dotNet set, ksoap2 writes the request in the form
				// .NET web services expect.
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);

				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				System.out.println("4");
				System.out.println("5");

				// With debug on, the transport keeps the raw request and response text, which the
				// catch block logs as responseDump.
				transport.debug = true;
				transport.call(accionSoap1, envelope);
				System.out.println("6");
				// The cast expects a single primitive result. Any other response throws
				// ClassCastException, which reaches the catch with response still null.
				response = (SoapPrimitive) envelope.getResponse();
				response.toString();
				
			}catch (Exception e) {
				try
				{
					// The raw reply is logged under the tag NEW. Nothing is rethrown, so the
					// caller sees only the fallback return value.
					Log.e("NEW", "ERROR Dump : " + transport.responseDump);
				}
				catch (Exception e1) {

				}
			}

			// When the call failed, response is still null and toString throws; that exception is
			// caught and the method falls back to ConfCode.
			try
			{
				return response.toString();
			}
			catch (Exception e) {

			}
			
			return ConfCode;

}

	// doubles single quotes so a value can be placed inside a SQL string literal
	private static String escapeSql(String value)
	{
		// A null value stays null, and the callers' string concatenation then places the letters
		// null between the quotes.
		return value == null ? null : value.replace("'", "''");
	}
	public void doInsertProcessInLocal(String type,String pid,String pass,String iMEI,String mob,String city)
	{
			// Adds one portal row per call with no duplicate check. Every value is quoted, so all
			// six columns receive text.
			db.dml("INSERT INTO portal(Type,portalId,portalPass,IMEI,Mobile,city) VALUES('"+escapeSql(type)+"','"+escapeSql(pid)+"','"+escapeSql(pass)+"','"+escapeSql(iMEI)+"','"+escapeSql(mob)+"','"+ escapeSql(city)+"')");
	}
	/**
	 * Each call writes one UserBasicInfo row and one currentUserInfo row with uid 1 and varify 0,
	 * without checking for an existing user. doInsertProcessInLocalWithCheck is the guarded form.
	 */
	public void doInsertProcessInLocal1(String nm,String iMEI,String mob,String city,
			String email, String gcmKey,String varify)
	{
		//get instance of Calendar
		Calendar c = Calendar.getInstance(); 
		System.out.println("Current time => "+c.getTime());
		//formate it to required format using SimpleDateFormat
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		// The install date is stored as text in the dd-MMM-yyyy pattern. The month abbreviation
		// follows the device's default locale.
		String formattedDate = df.format(c.getTime());
		db.dml("INSERT INTO UserBasicInfo(name,city,email,gcm_key) VALUES('"+escapeSql(nm)+"','"+escapeSql(city)+"','"+escapeSql(email)+"','')");
		db.dml("INSERT INTO currentUserInfo(uid,mobile,imei,Idate,p_name,p_version,varify) VALUES('1','"+escapeSql(mob)+"','"+escapeSql(iMEI)+"','"+formattedDate+"','Premium Calculator','"+contextRef+"','"+0+"')");
		
	}
	/**
	 * Does the same two inserts as doInsertProcessInLocal1, but only when currentUserInfo has no
	 * rows, so a repeat call after registration leaves the stored user untouched.
	 */
	public void doInsertProcessInLocalWithCheck(String nm,String iMEI,String mob,String city,
			String email, String gcmKey,String varify)
	{
		Cursor chk=db.getData("SELECT * FROM currentUserInfo");
		chk.moveToFirst();
		//get instance of Calendar
		Calendar c = Calendar.getInstance(); 
		System.out.println("Current time => "+c.getTime());
		//formate it to required format using SimpleDateFormat
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedDate = df.format(c.getTime());
		// The guard checks only the row count of currentUserInfo; UserBasicInfo is not queried.
		if(chk.getCount()==0)
		{
		db.dml("INSERT INTO UserBasicInfo(name,city,email,gcm_key) VALUES('"+escapeSql(nm)+"','"+escapeSql(city)+"','"+escapeSql(email)+"','')");
		db.dml("INSERT INTO currentUserInfo(uid,mobile,imei,Idate,p_name,p_version,varify) VALUES('1','"+escapeSql(mob)+"','"+escapeSql(iMEI)+"','"+formattedDate+"','Premium Calculator','"+contextRef+"','"+0+"')");
	}
	}	
	/**
	 * Marks the registered user with uid 1 as verified, changing varify from the 0 written at
	 * insert time to 1.
	 */
	public void UpdateVarification()
	{
		db.dml("UPDATE currentUserInfo SET varify='1' WHERE uid='1'");
	}
	/**
	 * Seeds NewApp with a single 'true' row the first time it runs, and does nothing once any row
	 * exists.
	 */
	public void IsUpdatedAppCreated()
	{
		Cursor cr = db.getData("SELECT * FROM NewApp");
		cr.moveToFirst();
		if(cr.getCount()==0)
		{
		db.dml("INSERT INTO NewApp VALUES('true')");
		}
	}
	/**
	 * Sets only the in-memory flag in GlobalVariables; nothing is written to the database.
	 */
	public void UpdateMyApp()
	{
	
		GlobalVariables.IsAppUpdated = true;
		
	}
	/**
	 * Builds a banner AdView in code, adds it inside the adView container of the current
	 * activity's layout, and starts loading. The ad unit id and size are set only for the two
	 * listed package names; for any other package the AdView gets neither.
	 */
	public void GoogleAd() {

		// Create an ad.
	    AdView mAdView = new AdView(activity);
	    
	    if(contextRef.getPackageName().equals("com.fenvovan.LifeCell"))
	    {
	    	mAdView.setAdUnitId("YOUR_AD_UNIT_ID_LIFECELL");
	    	mAdView.setAdSize(AdSize.BANNER);
	    }
	    else if(contextRef.getPackageName().equals("com.fenvovan.LifeCell1"))
	    {
	    	mAdView.setAdUnitId("YOUR_AD_UNIT_ID_LIFECELL1");
	    	mAdView.setAdSize(AdSize.BANNER);
	    }
	    // Start loading the ad in the background.
	    AdView adView = (AdView) ((Activity)contextRef).findViewById(R.id.adView);
	    adView.addView(mAdView);
	    AdRequest adRequest = new AdRequest.Builder()
	        .build();
	    mAdView.loadAd(adRequest);
	}

	/**
	 * Builds the window title from app_name, MyApplication.version and SoftwareVersion. For
	 * example, app_name "Calc", an empty version and SoftwareVersion "2.1" give "Calc  (ver. :
	 * 2.1)". "(Lic.copy)" is appended when __IsLicense is true.
	 */
	public void SetHeader()
	{
		String ver=contextRef.getResources().getString(R.string.app_name);
		if(MyApplication.__IsLicense)
		{
			((Activity)contextRef).setTitle(ver+MyApplication.version+"  (ver. : "+MyApplication.SoftwareVersion+")(Lic.copy)");		
		}
		else{
			((Activity)contextRef).setTitle(ver+MyApplication.version+"  (ver. : "+MyApplication.SoftwareVersion+")");
		}
		
		
	}
	/**
	 * Shows the version on two lines in the textVer view, and the second line reads Lic.copy or
	 * Demo according to the license flag. The current layout must contain textVer.
	 */
	public void SetVer()
	{
		TextView txtver=(TextView)((Activity)contextRef).findViewById(R.id.textVer);
		if(MyApplication.__IsLicense)
		{
			txtver.setText("(V:"+MyApplication.SoftwareVersion+")\n(Lic.copy)");
		}
		else{
			txtver.setText("(V:"+MyApplication.SoftwareVersion+")\n(Demo)");
		}
	}
	/**
	 * Opens the fixed website address in whichever app handles ACTION_VIEW for http links.
	 */
	public void WebsiteOpen()
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
		((Activity) contextRef).startActivity(browserIntent);
		
	}
	/**
	 * Always opens the store page of one fixed package, whatever package this build runs as.
	 * alertDilog, by contrast, chooses its link by package name.
	 */
	public void UpdateFromPlayStore()
	{
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenvovan.LifeCell&hl=en"));
		((Activity) contextRef).startActivity(browserIntent);
	}
	/**
	 * Shows a dialog with no title bar that lists other apps, each row opening its store or web
	 * page. OK finishes the activity, and Cancel closes only the dialog.
	 */
	public void OpenExitDialog()
	{
		final Dialog dialog = new Dialog(contextRef);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is looked up by name at run time. If no layout named
        // exitdialogwithadvertisement exists, getIdentifier returns 0 and inflate throws.
        int contentLayout = contextRef.getResources().getIdentifier("exitdialogwithadvertisement", "layout", contextRef.getPackageName());
        ViewGroup contentView = (ViewGroup) ((LayoutInflater) contextRef.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(contentLayout, null);
        dialog.setContentView(contentView);
		// Each of these ids must exist in the inflated layout, because the listeners below are
		// attached without null checks.
		Button ok = (Button) dialog.findViewById(R.id.exit12);
		Button cancel=(Button) dialog.findViewById(R.id.cancel12);
		TableRow premcalc=(TableRow)dialog.findViewById(R.id.premcalc);
		TableRow polstatus=(TableRow)dialog.findViewById(R.id.polstatus);
		TableRow poltracker=(TableRow)dialog.findViewById(R.id.poltracker);
		TableRow tablife=(TableRow)dialog.findViewById(R.id.tablife);
		TableRow analizer=(TableRow)dialog.findViewById(R.id.analizer);
		TableRow lifePlus=(TableRow)dialog.findViewById(R.id.lifePlus);
		
		// A row click opens the page but leaves the dialog showing, so it is still there when the
		// user comes back.
		premcalc.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenvovan.LifeCell&hl=en"));
				((Activity) contextRef).startActivity(browserIntent);
				
			}
		});
		polstatus.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenvovan.lifecellpolicystatus&hl=en"));
				((Activity) contextRef).startActivity(browserIntent);
				
			}
		});
		poltracker.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenvovan.LifeCellPolicyTracker&hl=en"));
				((Activity) contextRef).startActivity(browserIntent);
				
			}});
		tablife.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.tablifefinal&hl=en"));
				((Activity) contextRef).startActivity(browserIntent);
				
			}});
		analizer.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenvovan.LifeCellAnalyzer&hl=en"));
				((Activity) contextRef).startActivity(browserIntent);
				
			}});
		lifePlus.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) 
			{
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/Products.aspx?nm=LifePlus&M=N"));
				((Activity) contextRef).startActivity(browserIntent);
				
			}});
		// OK finishes the activity that contextRef refers to without dismissing the dialog first.
		ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				((Activity) contextRef).finish();
				
			}
		});
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				dialog.cancel();
				
			}
		});
		
		dialog.show();
		
		
		}
	/**
	 * Appends the two SMS signatures from the Setting preferences on their own lines, then offers
	 * the text through a chooser to apps that accept plain-text ACTION_SEND. A missing signature
	 * reads as an empty string: message "Due 500" with only SMSSignature1 "Agent A" set becomes
	 * "Due 500\nAgent A\n".
	 */
	public void SharingWithPeople(String message) {
		String SMSSignature1=_sp.getString("SMSSignature1", "");
		String SMSSignature2=_sp.getString("SMSSignature2", "");
		String text=message +"\n"+SMSSignature1+"\n"+SMSSignature2;
		Intent mmsIntent = new Intent(Intent.ACTION_SEND);
		mmsIntent.setType("text/plain");
		// With this flag, the app opened from the chooser is cleared from this task when the task
		// is reset, so relaunching this app shows its own screens.
		mmsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		mmsIntent.putExtra(android.content.Intent.EXTRA_TEXT, text);
		contextRef.startActivity(Intent.createChooser(mmsIntent, "Sharing Result via"));
	}
	/**
	 * Handles signatures the same way as SharingWithPeople, but targets apps that view sms: links
	 * and passes the text in the sms_body extra, which messaging apps use to prefill the message.
	 */
	public void Sendmessagetoclient(String message) {
		String SMSSignature1=_sp.getString("SMSSignature1", "");
		String SMSSignature2=_sp.getString("SMSSignature2", "");
		String text=message +"\n"+SMSSignature1+"\n"+SMSSignature2;
		Intent mmsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"));
		mmsIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		mmsIntent.putExtra("sms_body", text);
		contextRef.startActivity(Intent.createChooser(mmsIntent, "Message via"));	
	}
	
	
	/**
	 * Creates the country table if it is absent and fills it only while it is empty, so repeated
	 * calls add no duplicates. The columns are declared without types, so each value keeps the
	 * type it was written with.
	 */
	public void CreateCountryTable() 
	{
		db.dml("CREATE TABLE IF NOT EXISTS country (country,code)");
		Cursor cr=db.getData("SELECT * FROM country");
		// The empty-table check makes the seeding happen only on the first call that finds no
		// rows.
		if(cr.getCount()==0)
		{
				// Most codes are stored as integers, and several countries share the same code,
				// such as 1 or 7. A lookup by code can therefore return several rows.
				db.dml("INSERT INTO country VALUES('Afghanistan',	93)");
				db.dml("INSERT INTO country VALUES('Albania',	355)");
				db.dml("INSERT INTO country VALUES('Algeria',	213)");
				db.dml("INSERT INTO country VALUES('American Samoa',	1)");
				db.dml("INSERT INTO country VALUES('Andorra',	376)");
				db.dml("INSERT INTO country VALUES('Angola',	244)");
				db.dml("INSERT INTO country VALUES('Anguilla',	1)");
				db.dml("INSERT INTO country VALUES('Antigua and Barbuda',	1)");
				db.dml("INSERT INTO country VALUES('Argentina',	54)");
				db.dml("INSERT INTO country VALUES('Armenia',	374)");
				db.dml("INSERT INTO country VALUES('Aruba',	297)");
				db.dml("INSERT INTO country VALUES('Ascension',	247)");
				db.dml("INSERT INTO country VALUES('Australia',	61)");
				db.dml("INSERT INTO country VALUES('Austria',	43)");
				db.dml("INSERT INTO country VALUES('Azerbaijan',	994)");
				db.dml("INSERT INTO country VALUES('Bahamas',	1)");
				db.dml("INSERT INTO country VALUES('Bahrain',	973)");
				db.dml("INSERT INTO country VALUES('Bangladesh',	880)");
				db.dml("INSERT INTO country VALUES('Barbados',	1)");
				db.dml("INSERT INTO country VALUES('Belarus',	375)");
				db.dml("INSERT INTO country VALUES('Belgium',	32)");
				db.dml("INSERT INTO country VALUES('Belize',	501)");
				db.dml("INSERT INTO country VALUES('Benin',	229)");
				db.dml("INSERT INTO country VALUES('Bermuda',	1)");
				db.dml("INSERT INTO country VALUES('Bhutan',	975)");
				db.dml("INSERT INTO country VALUES('Bolivia',	591)");
				db.dml("INSERT INTO country VALUES('Bosnia and Herzegovina',	387)");
				db.dml("INSERT INTO country VALUES('Botswana',	267)");
				db.dml("INSERT INTO country VALUES('British Virgin Islands',	1)");
				db.dml("INSERT INTO country VALUES('Brunei',	673)");
				db.dml("INSERT INTO country VALUES('Bulgaria',	359)");
				db.dml("INSERT INTO country VALUES('Burkina Faso',	226)");
				db.dml("INSERT INTO country VALUES('Burundi',	257)");
				db.dml("INSERT INTO country VALUES('Cambodia',	855)");
				db.dml("INSERT INTO country VALUES('Cameroon',	237)");
				db.dml("INSERT INTO country VALUES('Canada',	1)");
				db.dml("INSERT INTO country VALUES('Cape Verde',	238)");
				db.dml("INSERT INTO country VALUES('Cayman Islands',	1)");
				db.dml("INSERT INTO country VALUES('Central African Republic',	236)");
				db.dml("INSERT INTO country VALUES('Chad',	235)");
				db.dml("INSERT INTO country VALUES('China',	86)");
				db.dml("INSERT INTO country VALUES('Comoros',	269)");
				db.dml("INSERT INTO country VALUES('Congo',	242)");
				db.dml("INSERT INTO country VALUES('Cook Islands',	682)");
				db.dml("INSERT INTO country VALUES('Costa Rica',	506)");
				db.dml("INSERT INTO country VALUES('Croatia',	385)");
				db.dml("INSERT INTO country VALUES('Cuba',	53)");
				db.dml("INSERT INTO country VALUES('Curacao',	599)");
				db.dml("INSERT INTO country VALUES('Cyprus',	357)");
				db.dml("INSERT INTO country VALUES('Czech Republic',	420)");
				db.dml("INSERT INTO country VALUES('Democratic Republic of Congo',	243)");
				db.dml("INSERT INTO country VALUES('Denmark',	45)");
				db.dml("INSERT INTO country VALUES('Diego Garcia',	246)");
				db.dml("INSERT INTO country VALUES('Djibouti',	253)");
				db.dml("INSERT INTO country VALUES('Dominica',	1)");
				db.dml("INSERT INTO country VALUES('Dominican Republic',	1)");
				db.dml("INSERT INTO country VALUES('East Timor',	670)");
				db.dml("INSERT INTO country VALUES('Ecuador',	593)");
				db.dml("INSERT INTO country VALUES('Egypt',	20)");
				db.dml("INSERT INTO country VALUES('El Salvador',	503)");
				db.dml("INSERT INTO country VALUES('Equatorial Guinea',	240)");
				db.dml("INSERT INTO country VALUES('Eritrea',	291)");
				db.dml("INSERT INTO country VALUES('Estonia',	372)");
				db.dml("INSERT INTO country VALUES('Ethiopia',	251)");
				db.dml("INSERT INTO country VALUES('Falkland (Malvinas) Islands',	500)");
				db.dml("INSERT INTO country VALUES('Faroe Islands',	298)");
				db.dml("INSERT INTO country VALUES('Fiji',	679)");
				db.dml("INSERT INTO country VALUES('Finland',	358)");
				db.dml("INSERT INTO country VALUES('France',	33)");
				db.dml("INSERT INTO country VALUES('French Guiana',	594)");
				db.dml("INSERT INTO country VALUES('French Polynesia',	689)");
				db.dml("INSERT INTO country VALUES('Gabon',	241)");
				db.dml("INSERT INTO country VALUES('Gambia',	220)");
				db.dml("INSERT INTO country VALUES('Georgia',	995)");
				db.dml("INSERT INTO country VALUES('Germany',	49)");
				db.dml("INSERT INTO country VALUES('Ghana',	233)");
				db.dml("INSERT INTO country VALUES('Gibraltar',	350)");
				db.dml("INSERT INTO country VALUES('Greece',	30)");
				db.dml("INSERT INTO country VALUES('Greenland',	299)");
				db.dml("INSERT INTO country VALUES('Grenada',	1)");
				db.dml("INSERT INTO country VALUES('Guadeloupe',	590)");
				db.dml("INSERT INTO country VALUES('Guam',	1)");
				db.dml("INSERT INTO country VALUES('Guatemala',	502)");
				db.dml("INSERT INTO country VALUES('Guinea',	224)");
				db.dml("INSERT INTO country VALUES('Guyana',	592)");
				db.dml("INSERT INTO country VALUES('Haiti',	509)");
				db.dml("INSERT INTO country VALUES('Honduras',	504)");
				db.dml("INSERT INTO country VALUES('Hong Kong',	852)");
				db.dml("INSERT INTO country VALUES('Hungary',	36)");
				db.dml("INSERT INTO country VALUES('Iceland',	354)");
				db.dml("INSERT INTO country VALUES('India',	91)");
				db.dml("INSERT INTO country VALUES('Inmarsat Satellite',	870)");
				db.dml("INSERT INTO country VALUES('Iran',	98)");
				db.dml("INSERT INTO country VALUES('Iraq',	964)");
				db.dml("INSERT INTO country VALUES('Ireland',	353)");
				// Quoted because the value holds two codes joined by a slash. This row and the
				// other quoted ones store text where most rows store integers.
				db.dml("INSERT INTO country VALUES('Iridium Satellite',	'8816/8817')");
				db.dml("INSERT INTO country VALUES('Israel',	972)");
				db.dml("INSERT INTO country VALUES('Italy',	39)");
				db.dml("INSERT INTO country VALUES('Ivory Coast',	225)");
				db.dml("INSERT INTO country VALUES('Jamaica',	1)");
				db.dml("INSERT INTO country VALUES('Japan',	81)");
				db.dml("INSERT INTO country VALUES('Jordan',	962)");
				db.dml("INSERT INTO country VALUES('Kazakhstan',	7)");
				db.dml("INSERT INTO country VALUES('Kenya',	254)");
				db.dml("INSERT INTO country VALUES('Kiribati',	686)");
				db.dml("INSERT INTO country VALUES('Kuwait',	965)");
				db.dml("INSERT INTO country VALUES('Kyrgyzstan',	996)");
				db.dml("INSERT INTO country VALUES('Laos',	856)");
				db.dml("INSERT INTO country VALUES('Latvia',	371)");
				db.dml("INSERT INTO country VALUES('Lebanon',	961)");
				db.dml("INSERT INTO country VALUES('Lesotho',	266)");
				db.dml("INSERT INTO country VALUES('Liberia',	231)");
				db.dml("INSERT INTO country VALUES('Libya',	218)");
				db.dml("INSERT INTO country VALUES('Liechtenstein',	423)");
				db.dml("INSERT INTO country VALUES('Lithuania',	370)");
				db.dml("INSERT INTO country VALUES('Luxembourg',	352)");
				db.dml("INSERT INTO country VALUES('Macau',	853)");
				db.dml("INSERT INTO country VALUES('Macedonia',	389)");
				db.dml("INSERT INTO country VALUES('Madagascar',	261)");
				db.dml("INSERT INTO country VALUES('Malawi',	265)");
				db.dml("INSERT INTO country VALUES('Malaysia',	60)");
				db.dml("INSERT INTO country VALUES('Maldives',	960)");
				db.dml("INSERT INTO country VALUES('Mali',	223)");
				db.dml("INSERT INTO country VALUES('Malta',	356)");
				db.dml("INSERT INTO country VALUES('Marshall Islands',	692)");
				db.dml("INSERT INTO country VALUES('Martinique',	596)");
				db.dml("INSERT INTO country VALUES('Mauritania',	222)");
				db.dml("INSERT INTO country VALUES('Mauritius',	230)");
				db.dml("INSERT INTO country VALUES('Mayotte',	262)");
				db.dml("INSERT INTO country VALUES('Mexico',	52)");
				db.dml("INSERT INTO country VALUES('Micronesia',	691)");
				db.dml("INSERT INTO country VALUES('Moldova',	373)");
				db.dml("INSERT INTO country VALUES('Monaco',	377)");
				db.dml("INSERT INTO country VALUES('Mongolia',	976)");
				db.dml("INSERT INTO country VALUES('Montenegro',	382)");
				db.dml("INSERT INTO country VALUES('Montserrat',	1)");
				db.dml("INSERT INTO country VALUES('Morocco',	212)");
				db.dml("INSERT INTO country VALUES('Mozambique',	258)");
				db.dml("INSERT INTO country VALUES('Myanmar',	95)");
				db.dml("INSERT INTO country VALUES('Namibia',	264)");
				db.dml("INSERT INTO country VALUES('Nauru',	674)");
				db.dml("INSERT INTO country VALUES('Nepal',	977)");
				db.dml("INSERT INTO country VALUES('Netherlands',	31)");
				db.dml("INSERT INTO country VALUES('Netherlands Antilles',	599)");
				db.dml("INSERT INTO country VALUES('New Caledonia',	687)");
				db.dml("INSERT INTO country VALUES('New Zealand',	64)");
				db.dml("INSERT INTO country VALUES('Nicaragua',	505)");
				db.dml("INSERT INTO country VALUES('Niger',	227)");
				db.dml("INSERT INTO country VALUES('Nigeria',	234)");
				db.dml("INSERT INTO country VALUES('Niue',	683)");
				db.dml("INSERT INTO country VALUES('Norfolk Island',	6723)");
				db.dml("INSERT INTO country VALUES('North Korea',	850)");
				db.dml("INSERT INTO country VALUES('Northern Marianas',	1)");
				db.dml("INSERT INTO country VALUES('Norway',	47)");
				db.dml("INSERT INTO country VALUES('Oman',	968)");
				db.dml("INSERT INTO country VALUES('Pakistan',	92)");
				db.dml("INSERT INTO country VALUES('Palau',	680)");
				db.dml("INSERT INTO country VALUES('Palestine',	970)");
				db.dml("INSERT INTO country VALUES('Panama',	507)");
				db.dml("INSERT INTO country VALUES('Papua New Guinea',	675)");
				db.dml("INSERT INTO country VALUES('Paraguay',	595)");
				db.dml("INSERT INTO country VALUES('Peru',	51)");
				db.dml("INSERT INTO country VALUES('Philippines',	63)");
				db.dml("INSERT INTO country VALUES('Poland',	48)");
				db.dml("INSERT INTO country VALUES('Portugal',	351)");
				db.dml("INSERT INTO country VALUES('Puerto Rico',	1)");
				db.dml("INSERT INTO country VALUES('Qatar',	974)");
				db.dml("INSERT INTO country VALUES('Reunion',	262)");
				db.dml("INSERT INTO country VALUES('Romania',	40)");
				db.dml("INSERT INTO country VALUES('Russian Federation',	7)");
				db.dml("INSERT INTO country VALUES('Rwanda',	250)");
				db.dml("INSERT INTO country VALUES('Saint Helena',	290)");
				db.dml("INSERT INTO country VALUES('Saint Kitts and Nevis',	1)");
				db.dml("INSERT INTO country VALUES('Saint Lucia',	1)");
				db.dml("INSERT INTO country VALUES('Saint Barthelemy',	590)");
				db.dml("INSERT INTO country VALUES('Saint Martin (French part)',	590)");
				db.dml("INSERT INTO country VALUES('Saint Pierre and Miquelon',	508)");
				db.dml("INSERT INTO country VALUES('Saint Vincent and the Grenadines',	1)");
				db.dml("INSERT INTO country VALUES('Samoa',	685)");
				db.dml("INSERT INTO country VALUES('San Marino',	378)");
				db.dml("INSERT INTO country VALUES('Sao Tome and Principe',	239)");
				db.dml("INSERT INTO country VALUES('Saudi Arabia',	966)");
				db.dml("INSERT INTO country VALUES('Senegal',	221)");
				db.dml("INSERT INTO country VALUES('Serbia',	381)");
				db.dml("INSERT INTO country VALUES('Seychelles',	248)");
				db.dml("INSERT INTO country VALUES('Sierra Leone',	232)");
				db.dml("INSERT INTO country VALUES('Singapore',	65)");
				db.dml("INSERT INTO country VALUES('Sint Maarten',	1)");
				db.dml("INSERT INTO country VALUES('Slovakia',	421)");
				db.dml("INSERT INTO country VALUES('Slovenia',	386)");
				db.dml("INSERT INTO country VALUES('Solomon Islands',	677)");
				db.dml("INSERT INTO country VALUES('Somalia',	252)");
				db.dml("INSERT INTO country VALUES('South Africa',	27)");
				db.dml("INSERT INTO country VALUES('South Korea',	82)");
				db.dml("INSERT INTO country VALUES('South Sudan',	211)");
				db.dml("INSERT INTO country VALUES('Spain',	34)");
				db.dml("INSERT INTO country VALUES('Sri Lanka',	94)");
				db.dml("INSERT INTO country VALUES('Sudan',	249)");
				db.dml("INSERT INTO country VALUES('Suriname',	597)");
				db.dml("INSERT INTO country VALUES('Swaziland',	268)");
				db.dml("INSERT INTO country VALUES('Sweden',	46)");
				db.dml("INSERT INTO country VALUES('Switzerland',	41)");
				db.dml("INSERT INTO country VALUES('Syria',	963)");
				db.dml("INSERT INTO country VALUES('Taiwan',	886)");
				db.dml("INSERT INTO country VALUES('Tajikistan',	992)");
				db.dml("INSERT INTO country VALUES('Tanzania',	255)");
				db.dml("INSERT INTO country VALUES('Thailand',	66)");
				db.dml("INSERT INTO country VALUES('Thuraya Satellite',	'882 16')");
				db.dml("INSERT INTO country VALUES('Togo',	228)");
				db.dml("INSERT INTO country VALUES('Tokelau',	690)");
				db.dml("INSERT INTO country VALUES('Tonga',	676)");
				db.dml("INSERT INTO country VALUES('Trinidad and Tobago',	1)");
				db.dml("INSERT INTO country VALUES('Tunisia',	216)");
				db.dml("INSERT INTO country VALUES('Turkey',	90)");
				db.dml("INSERT INTO country VALUES('Turkmenistan',	993)");
				db.dml("INSERT INTO country VALUES('Turks and Caicos Islands',	1)");
				db.dml("INSERT INTO country VALUES('Tuvalu',	688)");
				db.dml("INSERT INTO country VALUES('Uganda',	256)");
				db.dml("INSERT INTO country VALUES('Ukraine',	380)");
				db.dml("INSERT INTO country VALUES('United Arab Emirates',	971)");
				db.dml("INSERT INTO country VALUES('United Kingdom',	44)");
				db.dml("INSERT INTO country VALUES('United States of America',	1)");
				db.dml("INSERT INTO country VALUES('U.S. Virgin Islands',	1)");
				db.dml("INSERT INTO country VALUES('Uruguay',	598)");
				db.dml("INSERT INTO country VALUES('Uzbekistan',	998)");
				db.dml("INSERT INTO country VALUES('Vanuatu',	678)");
				db.dml("INSERT INTO country VALUES('Vatican City',	'379, 39')");
				db.dml("INSERT INTO country VALUES('Venezuela',	58)");
				db.dml("INSERT INTO country VALUES('Vietnam',	84)");
				db.dml("INSERT INTO country VALUES('Wallis and Futuna',	681)");
				db.dml("INSERT INTO country VALUES('Yemen',	967)");
				db.dml("INSERT INTO country VALUES('Zambia',	260)");
				db.dml("INSERT INTO country VALUES('Zimbabwe',	263)");
		}
		
	}

}

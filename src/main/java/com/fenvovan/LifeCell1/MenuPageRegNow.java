/*
 * Main menu screen of the calculator app. It shows the version in a custom title bar and wires
 * each menu button either to a feature screen or to the SimpleAds screen with a "key" extra naming
 * the feature. Most buttons are gated by MyApplication feature flags and by a connectivity result
 * taken once in onCreate. When the "AutoUpdate" setting is true or missing, onCreate starts
 * checkforUpdates. That background task reads a remote version file, compares its first number
 * with the installed app labelled "LifeCell", and on a newer number sets MyApplication.isUpdated
 * and posts a notification. Both the back key and the Exit button open OpenExitDialog, whose exit
 * button finishes this activity.
 */
package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class MenuPageRegNow extends Activity {
	
/**
 * Set to "LifeCell" inside doInBackground and compared case-insensitively against the labels of
 * installed apps to find this app's own installed version.
 */
private String AppName;
/**
 * First number parsed from the remote version file. It is compared against the installed
 * versionCode, so the file must carry an integer there.
 */
private int VersionCode;

/**
 * Replaced with MyApplication.versionTextFilePath on every run of doInBackground, so the initial
 * empty value is never used for the request.
 */
private String BuildVersionPath = "";
/**
 * Static reference to the most recently started update task. checkUpdates() replaces it and
 * getAsyncStatus() reads it, and it stays null until checkUpdates() has run once.
 */
public static checkforUpdates checkUpdates;

/**
 * Shared by every button listener; each listener builds a new Intent into it immediately before
 * starting an activity.
 */
private Intent intent;
private Button _btnPremiumCalculator;
private Button _btnBMICalculator;	
private Button _btnAdvancePremCalculator;
private Button _btnMaturityCalculator; 	
private Button _btnPlanInformation; 
private Button _btnBackdatingCalculation;
private Button _btnMedicalReport; 
private Button _btnExit;
private Button _btnLateFeeCalculation; 
private Button _btnUtility; 
private Button _btnbonusdetail; 
private Button _btnfabdetail; 
private TextView _txtCompnyName;
private Button _btnPremiumOnline;
public GeneralCode gcode;
private Button _btnMSACalc;
private Button _btnHelp;

private TextView strTextver;
private TextView txt_title;
private TextView _btnRegNow;

private ImageView _imgLogo;

private SharedPreferences sp;

private AdView adView;

/**
 * Taken once in onCreate and never refreshed, so a connection made later is only seen after the
 * activity is created again, as the "Restart Application" message tells the user.
 */
boolean demoInternet=true; 

@Override
public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Runs before setContentView so that any theme it applies is in effect when the layout is
        // inflated.
        Utils.onActivityCreateSetTheme(this);
		
		// Window features must be requested before setContentView; Android rejects the request
		// once content has been set.
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		setContentView(R.layout.menu_page_regnow);
		
		getResources().getString(R.string.app_name);
		setTitle("Premium Calculator  (ver. :"+MyApplication.SoftwareVersion+")");
		// Swaps the title bar for the mytitle layout; strlifecell lives in that layout, which is
		// why it is looked up only after this call.
		getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.mytitle);
		TextView strlifecell = (TextView) findViewById(R.id.strlifecell); 
		strlifecell.setText("Premium Calculator (ver. :"+MyApplication.SoftwareVersion+")"); 
		
		// The activity is passed as both arguments. GoogleAd and SetVer then act on this screen
		// through that object.
		gcode = new GeneralCode(this, this);
		gcode.GoogleAd();
		gcode.SetVer();
		
		demoInternet = GeneralCode.isConnectingToInternet();	

		final Functions objFunctions = new Functions(this);
		
		// Mode 0 is Context.MODE_PRIVATE. The same "Setting" file supplies the AutoUpdate flag
		// read at the end of onCreate.
		sp=getSharedPreferences("Setting", 0);
		  
		_btnRegNow=(TextView)findViewById(R.id.btnregnow1);
		_btnPremiumCalculator = (Button)findViewById(R.id.btnPremiumCalculator);
		_btnBMICalculator = (Button)findViewById(R.id.btnGeneralBMICalculator);
		_btnAdvancePremCalculator = (Button)findViewById(R.id.btnAdvancePremCalculator);
		_btnMaturityCalculator = (Button)findViewById(R.id.btnMaturitySettlementCalculator);
		_btnPlanInformation = (Button)findViewById(R.id.btnPlanInformation);
		_btnBackdatingCalculation = (Button)findViewById(R.id.btnBackdatingCalculator);
		_btnLateFeeCalculation = (Button)findViewById(R.id.btnLateFeeCalculator);
		_btnbonusdetail= (Button)findViewById(R.id.btnbonusdetail);
		_btnfabdetail= (Button)findViewById(R.id.btnfabdetail);
		_btnUtility = (Button)findViewById(R.id.btnUtility);
		_btnExit = (Button)findViewById(R.id.btnExit);
		_btnMedicalReport = (Button)findViewById(R.id.btnMedicalReport);
		_btnPremiumOnline = (Button)findViewById(R.id.btnPayPremiumOnline);
		_btnMSACalc = (Button)findViewById(R.id.btnMSACalc);
		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);
	    _btnHelp = (Button)findViewById(R.id.btnHelp);
		// A TextView with marquee ellipsizing only scrolls while it is selected or focused, so
		// selecting it starts the scrolling company text.
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);

		// Both detail buttons are gone and take no space. Their listeners stay attached but
		// cannot be reached.
		_btnbonusdetail.setVisibility(View.GONE);
		_btnfabdetail.setVisibility(View.GONE);
		_txtCompnyName.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
					objFunctions.CompanyInfo();
			}
		});

		_imgLogo = (ImageView)findViewById(R.id.imgLogo);
		_imgLogo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				gcode.WebsiteOpen();
			}
		});
		_btnRegNow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
                // The flag is set before the next screen starts, so Dialoge_newclient_Existing can
                // already see it when it is created.
                MyApplication.Regnow=true;
                intent = new Intent(getApplicationContext(), Dialoge_newclient_Existing.class);
                startActivity(intent);
        }
    });
		_btnbonusdetail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(MenuPageRegNow.this,BonusDetails.class);
				in.putExtra("FormName", "Premium Calculator" );
				startActivity(in);
			}
		});	
		
		_btnfabdetail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});	
		
		// This button is the only one gated on featureM; the other gated buttons use featureI. For
		// example, with featureU=false, featureM=true and featureI=false, this opens but BMI shows
		// the "not available" message, unless __IsDemo is true.
		_btnPremiumCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
			 public void onClick(View arg0) {
				if(MyApplication.featureU || MyApplication.featureM || MyApplication.__IsDemo ){
					if (demoInternet) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "PREMCALC"); 
						// Finishing before the start removes the menu from the back stack, so
						// backing out of the feature does not return here. The MEDICAL, PAYPREM
						// and UTILITY listeners skip finish(), so the menu stays underneath them.
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice", "Internet Connection Required !! \nStart Internet and Restart Application");
					}
				}
				else{
					objFunctions.showMessage("Information","This Feature is not available in Insurance Calculator");
				}
			}
		});
		
		_btnBMICalculator.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View arg0) {
				if(MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo ){
					if (demoInternet) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "BMI");
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice", "Internet Connection Required !! \nStart Internet and Restart Application");
					}
				}
				else{
					objFunctions.showMessage("Information","This Feature is not available in Premium Calculator");
				}
			}
		});
		
		// Opens its screen directly, with no connectivity check and without finishing the menu.
		_btnAdvancePremCalculator.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo ){
					intent = new Intent(getApplicationContext(),Advance_Premium_Calculator.class);
					startActivity(intent);
				}
				else{
					objFunctions.showMessage("Information","This Feature is not available in Premium Calculator");
				}
			}
		});
		
		_btnMaturityCalculator.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View arg0) {
				if(MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo ){
					if (demoInternet) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "MATSET");
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice", "Internet Connection Required !! \nStart Internet and Restart Application");
					}
				}
				else{
					objFunctions.showMessage("Information","This Feature is not available in Premium Calculator");
				}
			}
		});
		
		_btnPlanInformation.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View arg0) {
				if(MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo ){
					if (demoInternet) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "PLINFO");
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice", "Internet Connection Required !! \nStart Internet and Restart Application");
					}
				}
				else{
					objFunctions.showMessage("Information","This Feature is not available in Premium Calculator");
				}
			}
		});
		
		_btnBackdatingCalculation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo ){
					if (demoInternet) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "BACKDT");
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice", "Internet Connection Required !! \nStart Internet and Restart Application");
					}
				}
				else{
					objFunctions.showMessage("Information","This Feature is not available in Premium Calculator");
				}
			}
		});

		_btnLateFeeCalculation.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo ){
					if (demoInternet) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "LATEFREE");
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice", "Internet Connection Required !! \nStart Internet and Restart Application");
					}
				}
				else{
					objFunctions.showMessage("Information","This Feature is not available in Premium Calculator");
				}
			}
		});	
		
		_btnMedicalReport.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo ){
					if (demoInternet) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "MEDICAL");
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice", "Internet Connection Required !! \nStart Internet and Restart Application");
					}
				}
				else{
					objFunctions.showMessage("Information","This Feature is not available in Premium Calculator");
				}
			}
		});
		
		// Like the advance premium button, this opens directly and needs no connection, only a
		// feature flag or demo mode.
		_btnMSACalc.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo ){
					intent = new Intent(getApplicationContext(), JivanSaral_MSA_Calc.class);
					startActivity(intent);
				}
				else{
					objFunctions.showMessage("Information","This Feature is not available in Premium Calculator");
				}
			}
		});
		
		_btnPremiumOnline.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if(MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo ){
				if (demoInternet) {
					intent = new Intent(getApplicationContext(), SimpleAds.class);
					intent.putExtra("FormName", "Premium Calculator");
					intent.putExtra("key", "PAYPREM");
					startActivity(intent);
				} else {
					objFunctions.showMessage("Notice", "Internet Connection Required !! \nStart Internet and Restart Application");
				}
				}
				else{
					objFunctions.showMessage("Information","This Feature is not available in Premium Calculator");
				}
			}
		});
		
		// The only feature button without a feature-flag gate; it needs just the connection
		// snapshot.
		_btnUtility.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (demoInternet) {
					intent = new Intent(getApplicationContext(), SimpleAds.class);
					intent.putExtra("FormName", "Premium Calculator");
					intent.putExtra("key", "UTILITY");
					startActivity(intent);
				} else {
					objFunctions.showMessage("Notice", "Internet Connection Required !! \nStart Internet and Restart Application");
				}
			}
		});
		
		_btnExit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
					OpenExitDialog();						
			}
		});
		
		_btnHelp.setOnClickListener(new OnClickListener()
	   	 {
	   		@Override
	   		public void onClick(View v) {
	   			Intent in = new Intent(MenuPageRegNow.this,Support.class);
	   			startActivity(in);
	   		}
	   	 });
		// A missing key defaults to true, so a fresh install checks for updates on its first
		// launch.
		if (sp.getBoolean("AutoUpdate", true))
			checkUpdates();
	}
	
	@Override
	public void onDestroy() 
	{
		if (adView != null) {
			adView.destroy(); // Destroys the AdView.
		}
	    super.onDestroy();
	}
	
	/**
	 * Each call creates a new task, because an AsyncTask can execute only once, and overwrites the
	 * static reference. The "" argument is ignored by doInBackground.
	 */
	public void checkUpdates()
	{
		
		checkUpdates = new checkforUpdates();
		checkUpdates.execute("");
	}
 /**
	 * Checks the server's version file for a newer build; requires Internet.
	 */
	public class checkforUpdates extends AsyncTask<String, String, String> {

		/**
		 * Runs on a worker thread and returns "" on every path; since onPostExecute is not
		 * overridden, the result goes nowhere. Every exception, whether network, parse or index,
		 * is caught and dropped, so any failure ends the check without a notification.
		 */
		@Override
		protected String doInBackground(String... aurl) {
			AppName = "LifeCell";
			BuildVersionPath =MyApplication.versionTextFilePath; 
			try 
			{
				URL url = new URL(BuildVersionPath);
				HttpURLConnection c = (HttpURLConnection) url.openConnection();
				c.setRequestMethod("GET");
				c.setDoOutput(true);
				c.connect();
				InputStream is = c.getInputStream();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				int len = 0;
				// Reads 1024-byte chunks until read() returns -1 at end of stream, building the
				// whole response in memory.
				byte[] buffer = new byte[1024];  
				while ((len = is.read(buffer)) != -1) 
				{  
				        baos.write(buffer, 0, len); 
				} 
				String values=""; 
				// Decodes the bytes with the platform default charset.
				String str = baos.toString();
				// Collect the numeric value after each '=' into a space-separated list
				for(int i=0;i<str.length() && str.indexOf("=")>=0;i++)
				{
					// Jumps i to the character just after the next '=' in the remaining text. An
					// '=' at the very end makes charAt throw, and the final catch swallows it.
					int j=str.indexOf("=");i=j+1;
					char ch=str.charAt(i);
					
					while(ch==' ')
					{
						i++;
						ch=str.charAt(i);
					}
					// Only digits and dots are collected, and collection stops at ';' or any other
					// character. For "ver = 12;" this appends "12" to values.
					while(str.charAt(i)!=';' && ((str.charAt(i)>='0' && str.charAt(i)<='9')|| str.charAt(i)=='.'))
					{
						values=values.concat(Character.toString(str.charAt(i))); 
						i++;
					}
					// Drops everything consumed so far, so the next indexOf("=") looks past this
					// entry. Trace for "ver = 12;": j=4, the space at 5 is skipped, '1' and '2'
					// are collected, and str becomes ";".
					str=str.substring(i);
					values=values+" ";
				}
					// For "ver = 12;" values is "12 " and fields[0] is "12". If no '=' was found,
					// values is "", and parseInt("") throws NumberFormatException. A value such as
					// "1.2" also keeps its dot and fails parseInt. Both cases end silently in the
					// catch.
					String fields[] = values.split(" ");
					VersionCode=Integer.parseInt(fields[0]);
					baos.close();
				  
					// Passing false drops packages whose versionName is null (see
					// getInstalledApps).
					ArrayList<PInfo> apps = getInstalledApps(false); //false = no system packages
					final int max = apps.size();
					for (int i=0; i<max; i++) 
					{ 
						 String label=apps.get(i).appname;
						 // On the first matching label with a lower installed versionCode, the
						 // task notifies and stops. Equal or higher versions leave the scan
						 // running, and it ends with no change.
						 if(label.equalsIgnoreCase(AppName)){
							 if(VersionCode>apps.get(i).versionCode){
								MyApplication.isUpdated = true;
								showNotificationMessage();
								return ""; 
							 }
						 }
					} 
				
			} 
			catch (UnknownHostException e1) 
			{ 
			} 
			catch (SocketException e1) 
			{ 
			} 
			catch (FileNotFoundException e1) 
			{ 
			}
			catch (Exception e1) 
			{ 
			} 
			return ""; 
		}
	} 
	
	/**
	 * Builds a notification with the older Notification constructor and public fields, and posts
	 * it under a fixed id. Repeated update checks therefore replace one notice rather than
	 * stacking several.
	 */
	private void showNotificationMessage() 
	{ 
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

		int icon = R.drawable.alert_icon;
		CharSequence tickerText = "New Update is Available";
		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);

		// Android reads this array as alternating off/on durations that start with off: wait 0 ms,
		// vibrate 100, pause 200, vibrate 300.
		notification.vibrate = new long[] { 0, 100, 200, 300 };

		 // Blink device LED
		notification.ledARGB = Color.RED;
		notification.ledOffMS = 300;
		notification.ledOnMS = 300;

		
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		// Assigning rather than OR-ing clears any earlier flags. FLAG_AUTO_CANCEL removes the
		// notice once the user taps it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		Context context = getApplicationContext();

		CharSequence contentTitle = "Life Cell Update";
		CharSequence contentText = "New Update is Available";

		Intent notificationIntent = new Intent(this, NotificationDisplay.class);

		// Tapping the notice opens NotificationDisplay. Request code 0 and flags 0 mean a later
		// call with an equal Intent reuses the existing PendingIntent.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

		notification.contentIntent = contentIntent;
		// Title and text go into the notification's extras bundle, where the system reads
		// EXTRA_TITLE and EXTRA_TEXT when it renders the notice.
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, contentTitle);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, contentText);

		final int UPDATE_NOTICE_ID = 10001;
		mNotificationManager.notify(UPDATE_NOTICE_ID, notification);
	}
	
	/**
	 * Lists installed packages (flags 0, so no extra package data) as label and versionCode pairs.
	 * The boolean only controls whether packages with a null versionName are kept.
	 */
	private ArrayList<PInfo> getInstalledApps(boolean getSysPackages) 
	{
		ArrayList<PInfo> res = new ArrayList<PInfo>();
		List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
		for(int i=0;i<packs.size();i++) 
		{
			PackageInfo p = packs.get(i);
			if (!getSysPackages && p.versionName == null) 
			{
				continue ;
			}
			
			PInfo newInfo = new PInfo();
			// The label is the user-visible app name resolved through PackageManager;
			// checkforUpdates matches AppName against it.
			newInfo.appname = p.applicationInfo.loadLabel(getPackageManager()).toString();
			newInfo.versionCode = p.versionCode;
			res.add(newInfo);
		}
		return res; 
	}
	
	/**
	 * Plain holder for one installed app. Its private fields are still readable in checkforUpdates
	 * because both are nested in the same outer class.
	 */
	class PInfo 
	{
		private String appname = "";
		private int versionCode = 0;
	}
	
	
	@SuppressWarnings("unused")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) 
	{
	super.onActivityResult(requestCode, resultCode, data);
	
	// When a started screen returns RESULT_CANCELED, this
	// menu closes too and passes the same code back to its own caller.
	if (resultCode == RESULT_CANCELED)
	{
	finish();
	
	Intent intent = new Intent();
	this.setResult(RESULT_CANCELED, intent); 
	}
	
	}
	
	/**
	 * Callers must wait until checkUpdates() has run, since the static field is null until then.
	 */
	public AsyncTask.Status getAsyncStatus() 
	{
		return checkUpdates.getStatus();
	}
	
	/**
	 * Back is consumed by returning true, so the default back behaviour never finishes this
	 * screen. Leaving goes through the exit dialog.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
	boolean flag;

	if (keyCode == KeyEvent.KEYCODE_BACK)
	{
		OpenExitDialog();
		flag = true;
	}
	else
	{
		flag = super.onKeyDown(keyCode, event);
	} 
	
	return flag;
	} 
	
	
	public void clearMetaKeyState(View view, Editable content, int states)
	{

	}

public int getInputType() 
{
	return 0;
}

public boolean onKeyOther(View view, Editable text, KeyEvent event) 
{
	return false;
}

public boolean onKeyUp(View view, Editable content, int keyCode, KeyEvent event) 
{
	return false;
}

/**
 * Builds the exit dialog from a layout looked up by name at runtime. Its six table rows open
 * external pages through ACTION_VIEW, except tablife, which only shows a toast. The exit button
 * finishes this activity and the cancel button closes only the dialog.
 */
public void OpenExitDialog()
	{
		final Dialog dialog = new Dialog(MenuPageRegNow.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
	      // getIdentifier returns 0 when no layout has that name, and inflating id 0 throws, so
	      // the layout must exist under exactly this name.
	      int ContentLayout= getResources().getIdentifier("exitdialogwithadvertisement", "layout",getPackageName());
		 LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		 // Inflated with no parent, so the root's layout_* attributes have no parent to apply to;
		 // setContentView then hosts the view in the dialog window.
		 ViewGroup contentView = (ViewGroup) inflater .inflate(ContentLayout, null);
		 dialog.setContentView(contentView);
		 
		
		Button ok = (Button) dialog.findViewById(R.id.exit12);
		Button cancel = (Button) dialog.findViewById(R.id.cancel12);
		
		 TableRow premcalc=(TableRow)dialog.findViewById(R.id.premcalc);
		 TableRow polstatus=(TableRow)dialog.findViewById(R.id.polstatus);
		 TableRow poltracker=(TableRow)dialog.findViewById(R.id.poltracker);
		 TableRow tablife=(TableRow)dialog.findViewById(R.id.tablife);
		 TableRow analizer=(TableRow)dialog.findViewById(R.id.analizer);
		 TableRow lifePlus=(TableRow)dialog.findViewById(R.id.lifePlus);
		  
		 
		 premcalc.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.LifeCell&hl=en"));
					startActivity(browserIntent);
				}
			});
		 
		 polstatus.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.lifecellpolicystatus&hl=en"));
					startActivity(browserIntent);
				}
			});
		 
		 
		 poltracker.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.LifeCellPolicyTracker&hl=en"));
					startActivity(browserIntent);
				}
		 });
		 
		 tablife.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Toast.makeText(MenuPageRegNow.this, "Comming Soon", Toast.LENGTH_LONG).show();
				}
		 });
		 
		 analizer.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.LifeCellAnalyzer&hl=en"));
					startActivity(browserIntent);
				}
		 });
		 
		 lifePlus.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://vendor.example/Products.aspx?nm=LifePlus&M=N"));
					startActivity(browserIntent);
				}
		 });
		 
		 
		 ok.setOnClickListener(new OnClickListener() {
			 
			 @Override
			 public void onClick(View arg0) {
				 // Finishes the menu activity itself, not only the dialog; with back intercepted
				 // in onKeyDown, this is the way out of the screen.
				 finish();
			 }
		 });
		// if button is clicked, close the custom dialog
		 cancel.setOnClickListener(new OnClickListener() {
			 @Override
			 public void onClick(View arg0) {
				 // cancel() dismisses the dialog and leaves the menu activity running.
				 dialog.cancel();
			 }
		});
		
		 dialog.show();
	}

	
/**
 * Toggles the RegNow view's visibility every 500 ms, one full on/off cycle per second. Each step
 * sleeps on a fresh thread and then posts the toggle back through the Handler.
 */
@SuppressWarnings("unused")
private void blink() 
{
	final int timeToBlink = 500;	//in milliseconds
	// A Handler with no arguments binds to the looper of the thread that calls blink(). The
	// recursive call runs inside the posted Runnable on that same thread, so later handlers keep
	// posting to it.
	final Handler handler = new Handler();
	new Thread(new Runnable() 
	{
		@Override
		public void run() 
		{
			try{Thread.sleep(timeToBlink);}catch (Exception e) {}
			handler.post(new Runnable() 
			{
				@Override
				public void run() 
				{
					 _btnRegNow=(Button)findViewById(R.id.btnregnow1);
					// Invisible, unlike gone, keeps the space, so the
					// layout does not shift while it blinks.
					if (_btnRegNow.getVisibility() == View.VISIBLE) {
                        _btnRegNow.setVisibility(View.INVISIBLE);
                    } else {
                        _btnRegNow.setVisibility(View.VISIBLE);
                    }
					
					blink();	//Recursive, keeps blinking with no stop condition
				}
			});
		}
	}).start();
}
}

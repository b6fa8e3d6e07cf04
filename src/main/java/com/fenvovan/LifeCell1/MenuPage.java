/*
 * Runs the main menu screen. onCreate sets up the header and ad through GeneralCode and wires each
 * button either to open a feature screen or to show a notice. When the AutoUpdate preference is
 * on, which it is by default, onCreate also starts a background version check. Most feature
 * buttons pass the same two gates in order: first a feature or demo flag, then either the
 * connectivity snapshot taken in onCreate or the license flag. Buttons that pass both gates launch
 * SimpleAds with a key extra naming the screen. The update task downloads a text file, reads the
 * first number after an '=', and raises a notification when that number is above the version code
 * of the installed app labelled LifeCell.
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
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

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

public class MenuPage extends Activity {

	/**
	 * Static so getAsyncStatus() can reach the task that checkUpdates() started. Each call
	 * replaces it with a fresh task, because an AsyncTask instance can execute only once.
	 */
	public static checkforUpdates checkUpdates;
	private String BuildVersionPath = "";
	private Button _btnHelp, _btnExit, _btnRegNow, _btnMedicalReport, _btnUtility, _btnbonusdetail, _btnfabdetail,
			_btnPremiumCalculator, _btnBMICalculator, _btnMSACalc, _btnAdvancePremCalculator, _btnMaturityCalculator,
			_btnPlanInformation, _btnBackdatingCalculation, _btnLateFeeCalculation, _btnPremiumOnline;
	private TextView _txtCompnyName;
	private ImageView _imgLogo;
	private TextView txt_title;
	private AdView adView;
	private Intent intent;
	/**
	 * AppName and VersionCode are written by the background task. AppName is the label matched
	 * against installed packages, and VersionCode is the number parsed from the downloaded file.
	 */
	private String AppName;
	private int VersionCode;
	public GeneralCode gcode;
	private SharedPreferences sp;
	/**
	 * Listeners read this value at click time instead of checking connectivity again. A connection
	 * gained after onCreate therefore has no effect until the activity is recreated.
	 */
	boolean licInternet = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The theme is applied before setContentView so that the inflated layout uses it.
		Utils.onActivityCreateSetTheme(this);
		setContentView(R.layout.menu_page);
		gcode = new GeneralCode(this, MenuPage.this);
		// Mode 0 is private access. The same preferences file supplies the AutoUpdate flag read at
		// the end of onCreate.
		sp = getSharedPreferences("Setting", 0);
		gcode.GoogleAd();
		gcode.SetHeader();
		gcode.SetVer();

		licInternet = GeneralCode.isConnectingToInternet();

		final Functions objFunctions = new Functions(MenuPage.this);
		_btnPremiumCalculator = (Button) findViewById(R.id.btnPremiumCalculator);
		_btnBMICalculator = (Button) findViewById(R.id.btnGeneralBMICalculator);
		_btnAdvancePremCalculator = (Button) findViewById(R.id.btnAdvancePremCalculator);
		_btnMaturityCalculator = (Button) findViewById(R.id.btnMaturitySettlementCalculator);
		_btnPlanInformation = (Button) findViewById(R.id.btnPlanInformation);
		_btnBackdatingCalculation = (Button) findViewById(R.id.btnBackdatingCalculator);
		_btnLateFeeCalculation = (Button) findViewById(R.id.btnLateFeeCalculator);
		_btnUtility = (Button) findViewById(R.id.btnUtility);
		_btnExit = (Button) findViewById(R.id.btnExit);
		_btnMedicalReport = (Button) findViewById(R.id.btnMedicalReport);
		_btnPremiumOnline = (Button) findViewById(R.id.btnPayPremiumOnline);
		_btnbonusdetail = (Button) findViewById(R.id.btnbonusdetail);
		_btnfabdetail = (Button) findViewById(R.id.btnfabdetail);
		_btnHelp = (Button) findViewById(R.id.btnHelp);
		_btnMSACalc = (Button) findViewById(R.id.btnMSACalc);

		_txtCompnyName = (TextView) findViewById(R.id.MarqueeText);
		// A marquee TextView scrolls only while it is selected.
		_txtCompnyName.setSelected(true);
		_txtCompnyName.setText(MyApplication.MarqueeText);

		// These two buttons start hidden, so their listeners below only take effect if something
		// makes them visible.
		_btnbonusdetail.setVisibility(View.GONE);
		_btnfabdetail.setVisibility(View.GONE);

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
		_btnPremiumCalculator.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// This button alone accepts featureM in place of featureI. If no flag is set, it
				// shows an information message and never checks connectivity.
				if (MyApplication.featureU || MyApplication.featureM || MyApplication.__IsDemo) {
					if (licInternet == true) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "PREMCALC");
						// finish() runs before startActivity, so the menu leaves the back stack
						// and pressing back in SimpleAds does not return here.
						finish();
						startActivity(intent);
					} else if (MyApplication.__IsLicense) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "PREMCALC");
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice",
								"Internet Connection Required !! \nStart Internet and Restart Application");
					}

				} else {
					objFunctions.showMessage("Information", "This Feature is not available in Insurance Calculator");
				}
			}
		});

		_btnbonusdetail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Unlike the SimpleAds routes, this opens BonusDetails directly and keeps the menu
				// open beneath it.
				Intent in = new Intent(MenuPage.this, BonusDetails.class);
				in.putExtra("FormName", "Premium Calculator");
				startActivity(in);

			}

		});

		_btnfabdetail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}

		});

		_btnBMICalculator.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo) {
					if (licInternet == true) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "BMI");
						finish();
						startActivity(intent);
					} else if (MyApplication.__IsLicense) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						// The license branch sends only the key extra, while the connected branch
						// also sends FormName. SimpleAds therefore sees different extras depending
						// on connectivity.
						intent.putExtra("key", "BMI");
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice",
								"Internet Connection Required !! \nStart Internet and Restart Application");
					}

				} else {
					objFunctions.showMessage("Information", "This Feature is not available in Premium Calculator");
				}
			}
		});

		_btnAdvancePremCalculator.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// This screen needs only the feature gate; there is no connectivity or license
				// check, and the menu stays on the back stack.
				if (MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo) {

					intent = new Intent(getApplicationContext(), Advance_Premium_Calculator.class);
					startActivity(intent);

				} else {
					objFunctions.showMessage("Information", "This Feature is not available in Premium Calculator");
				}
			}
		});

		_btnMaturityCalculator.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo) {
					if (licInternet == true) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("key", "MATSET");
						finish();
						startActivity(intent);
					} else if (MyApplication.__IsLicense) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("key", "MATSET");
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice",
								"Internet Connection Required !! \nStart Internet and Restart Application");
					}

				} else {
					objFunctions.showMessage("Information", "This Feature is not available in Premium Calculator");
				}
			}
		});

		_btnPlanInformation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo) {
					if (licInternet == true) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("key", "PLINFO");
						finish();
						startActivity(intent);
					} else if (MyApplication.__IsLicense) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("key", "PLINFO");
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice",
								"Internet Connection Required !! \nStart Internet and Restart Application");
					}

				} else {
					objFunctions.showMessage("Information", "This Feature is not available in Premium Calculator");
				}
			}
		});

		_btnBackdatingCalculation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo) {
					if (licInternet == true) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("key", "BACKDT");
						finish();
						startActivity(intent);
					} else if (MyApplication.__IsLicense) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("key", "BACKDT");
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice",
								"Internet Connection Required !! \nStart Internet and Restart Application");
					}

				} else {
					objFunctions.showMessage("Information", "This Feature is not available in Premium Calculator");
				}
			}
		});

		_btnLateFeeCalculation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo) {
					if (licInternet == true) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("key", "LATEFREE");
						finish();
						startActivity(intent);
					} else if (MyApplication.__IsLicense) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("key", "LATEFREE");
						finish();
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice",
								"Internet Connection Required !! \nStart Internet and Restart Application");
					}

				} else {
					objFunctions.showMessage("Information", "This Feature is not available in Premium Calculator");
				}
			}
		});
		_btnMedicalReport.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo) {
					// Neither branch calls finish(), so the menu stays beneath the medical report
					// screen, unlike the calculator buttons above.
					if (licInternet == true) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "MEDICAL");
						startActivity(intent);

					} else if (MyApplication.__IsLicense) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("key", "MEDICAL");
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice",
								"Internet Connection Required !! \nStart Internet and Restart Application");
					}

				} else {
					objFunctions.showMessage("Information", "This Feature is not available in Premium Calculator");
				}
			}
		});

		_btnMSACalc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo) {

					intent = new Intent(getApplicationContext(), JivanSaral_MSA_Calc.class);
					startActivity(intent);

				} else {
					objFunctions.showMessage("Information", "This Feature is not available in Premium Calculator");
				}
			}
		});

		_btnPremiumOnline.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (MyApplication.featureU || MyApplication.featureI || MyApplication.__IsDemo) {
					// Online payment has no license fallback: without connectivity at creation,
					// the notice is always shown.
					if (licInternet == true) {
						intent = new Intent(getApplicationContext(), SimpleAds.class);
						intent.putExtra("FormName", "Premium Calculator");
						intent.putExtra("key", "PAYPREM");
						startActivity(intent);
					} else {
						objFunctions.showMessage("Notice",
								"Internet Connection Required !! \nStart Internet and Restart Application");
					}

				} else {
					objFunctions.showMessage("Information", "This Feature is not available in Premium Calculator");
				}
			}
		});

		_btnUtility.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Utility skips the feature gate and checks only connectivity, then the license
				// flag.
				if (licInternet == true) {
					intent = new Intent(getApplicationContext(), SimpleAds.class);
					intent.putExtra("key", "UTILITY");
					startActivity(intent);
				} else if (MyApplication.__IsLicense) {
					intent = new Intent(getApplicationContext(), SimpleAds.class);
					intent.putExtra("key", "UTILITY");
					startActivity(intent);
				} else {
					objFunctions.showMessage("Notice",
							"Internet Connection Required !! \nStart Internet and Restart Application");
				}

			}
		});

		_btnExit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				OpenExitDialog();

			}
		});

		_btnHelp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent in = new Intent(MenuPage.this, Support.class);
				startActivity(in);

			}
		});

		// The preference defaults to true, so the check runs on first launch before the setting is
		// ever saved.
		if (sp.getBoolean("AutoUpdate", true))
			checkUpdates();
	}

	@Override
	public void onDestroy() {
		// Releases the ad view, if one is held, before the platform teardown.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * PInfo holds the display label and version code of one installed package for the update
	 * comparison.
	 */
	class PInfo {
		private String appname = "";
		private int versionCode = 0;

	}

	public class checkforUpdates extends AsyncTask<String, String, String> {

		@Override
		protected String doInBackground(String... urls) {
			// AppName and BuildVersionPath are set here on the worker thread, just before the URL
			// is built from the path.
			AppName = "LifeCell";
			BuildVersionPath = MyApplication.versionTextFilePath;
			try {
				URL u;

				u = new URL(BuildVersionPath);
				// The connection is opened and read on the worker thread; network failures end up
				// in the catch blocks below.
				HttpURLConnection c = (HttpURLConnection) u.openConnection();
				c.setRequestMethod("GET");
				c.setDoOutput(true);
				c.connect();

				InputStream in = c.getInputStream();
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];

				int len1 = 0;
				// The whole response is read into memory in 1024-byte chunks until read returns -1
				// at end of stream.
				while ((len1 = in.read(buffer)) != -1) {

					baos.write(buffer, 0, len1);
				}

				String values = "";
				// The bytes are decoded with the platform default charset.
				String s = baos.toString();
				int i = 0;

				// collect the numeric values that follow '=' into a space-separated list
				for (i = 0; i < s.length() && s.indexOf("=") >= 0; i++) {
					// Each pass restarts from the first '=' in the remaining text, skips spaces,
					// then copies digits and dots until a ';' or any other character. For "ver =
					// 12;build=3;" values becomes "12 " and then "12 3 ", and fields[0] is "12".
					i = (s.indexOf("=") + 1);
					// If the text ends right after an '=' or its spaces, charAt throws here. The
					// generic catch then swallows the error and no notification is shown.
					while (s.charAt(i) == ' ') {
						i++;
					}
					while (s.charAt(i) != ';'
							&& (((s.charAt(i) >= '0') && (s.charAt(i)) <= '9') || s.charAt(i) == '.')) {
						values = values.concat(Character.toString(s.charAt(i)));
						i++;
					}

					// Dropping everything before the scan point makes the next pass find the
					// following '='. The loop ends when no '=' is left, so text after the last
					// value, such as a closing newline, is not scanned again.
					s = s.substring(i);
					values = values + " ";
				}

				// Each pass of the loop adds a trailing space, so splitting on a space yields one
				// entry per '=' found.
				String[] fields = values.split(" ");

				// Only the first value is used. For "ver=;build=3;" values is " 3 " and fields[0]
				// is empty, so parseInt throws and the check ends silently. With no '=' at all,
				// values is empty and parseInt fails in the same way.
				VersionCode = Integer.parseInt(fields[0]);
				baos.close();

				// Passing false drops packages that have no versionName, as getInstalledApps
				// shows.
				ArrayList<PInfo> apps = getInstalledApps(false); /*
																 * false =
																 * no system
																 * packages
																 */
				int max = apps.size();
				// The loop checks every package whose label equals LifeCell, ignoring case. A
				// match whose installed code is equal or higher does not stop the loop. The first
				// lower one sets isUpdated, posts the notification and breaks. For example, a file
				// value of 12 against an installed code of 11 triggers it.
				for (i = 0; i < max; i++) {
					String label = apps.get(i).appname;
					if (label.equalsIgnoreCase(AppName)) {
						if (VersionCode > apps.get(i).versionCode) {
							MyApplication.isUpdated = true;
							showNotificationMessage();
							break;
						}

					}
				}

			} catch (UnknownHostException e) {
			} catch (SocketException e) {
			} catch (FileNotFoundException e) {

			} catch (Exception e) {

			}
			// The result is always empty and no onPostExecute is defined, so the task's only
			// effects are isUpdated and the notification.
			return "";
		}

	}

	/**
	 * Called from the background task's thread. It builds a legacy Notification by setting fields
	 * directly and posts it under a fixed ID.
	 */
	private void showNotificationMessage() {

		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

		// Set the icon, scrolling text and timestamp
		int icon = R.drawable.alert_icon;
		CharSequence tickerText = "New Update is Available";
		long when = System.currentTimeMillis();

		Notification notification = new Notification(icon, tickerText, when);

		// vibrate & lights
		notification.vibrate = new long[] { 0, 100, 200, 300 };
		notification.ledARGB = Color.RED;
		notification.ledOffMS = 300;
		notification.ledOnMS = 300;

		// DEFAULT_LIGHTS is added to the defaults, and the red LED timing set above blinks 300 ms
		// on and 300 ms off.
		notification.defaults |= Notification.DEFAULT_LIGHTS;
		// Plain assignment replaces any earlier flags, leaving only auto-cancel, so tapping the
		// notification removes it.
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		Context context = getApplicationContext();
		CharSequence contentTitle = "Life Cell Update";
		CharSequence contentText = "New Update is Available";
		Intent notificationIntent = new Intent(MenuPage.this, NotificationDisplay.class);
		// Request code 0 and flags 0 mean a later call with the same target returns a matching
		// PendingIntent rather than a distinct one.
		PendingIntent contentIntent = PendingIntent.getActivity(MenuPage.this, 0, notificationIntent, 0);

		notification.contentIntent = contentIntent;
		notification.extras.putCharSequence(Notification.EXTRA_TITLE, contentTitle);
		notification.extras.putCharSequence(Notification.EXTRA_TEXT, contentText);

		// A fixed ID means each new update notice replaces the previous one instead of stacking.
		final int UPDATE_NOTICE_ID = 10001;

		mNotificationManager.notify(UPDATE_NOTICE_ID, notification);
	}

	/**
	 * With getSysPackages false, any package whose versionName is null is skipped; with true,
	 * every installed package is kept. The label is loaded through the package manager for each
	 * package.
	 */
	private ArrayList<PInfo> getInstalledApps(boolean getSysPackages) {
		ArrayList<PInfo> res = new ArrayList<PInfo>();
		List<PackageInfo> packs = getPackageManager().getInstalledPackages(0);
		for (int i = 0; i < packs.size(); i++) {
			PackageInfo p = packs.get(i);
			if ((!getSysPackages) && (p.versionName == null)) {
				continue;
			}
			PInfo newInfo = new PInfo();
			newInfo.appname = p.applicationInfo.loadLabel(getPackageManager()).toString();
			newInfo.versionCode = p.versionCode;
			res.add(newInfo);
		}
		return res;
	}

	/**
	 * Creates and starts a new task each time. The empty message is passed as the only parameter,
	 * and doInBackground ignores it.
	 */
	public void checkUpdates() {
		checkUpdates = new checkforUpdates();
		String message = "";
		checkUpdates.execute(message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Any cancelled result from a child screen closes the menu and passes a cancelled result
		// to whoever started it.
		if (resultCode == RESULT_CANCELED) {
			finish();

			Intent intent = new Intent();
			setResult(RESULT_CANCELED, intent);

		}
	}

	/**
	 * Assumes checkUpdates() has run. If AutoUpdate is off, the static field is never set by this
	 * class and getStatus() is called on null.
	 */
	public AsyncTask.Status getAsyncStatus() {
		return checkUpdates.getStatus();

	}

	/**
	 * These four methods return fixed defaults or do nothing, and never look at their arguments.
	 */
	public int getInputType() {
		return 0;
	}

	public boolean onKeyOther(View view, Editable text, KeyEvent event) {
		return false;
	}

	public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
		return false;
	}

	public void clearMetaKeyState(View view, Editable content, int states) {

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean rtn = false;

		switch (keyCode) {
		// Back is consumed by returning true, so the activity is not closed directly; the exit
		// dialog decides instead.
		case KeyEvent.KEYCODE_BACK:
			OpenExitDialog();
			rtn = true;
			break;
		default:
			// Every other key goes to the default Activity handling.
			rtn = super.onKeyDown(keyCode, event);
			break;
		}
		return rtn;

	}

	/**
	 * Shared by the Exit button and the back key. The dialog has no title bar and is cancelled
	 * only through its cancel button or the platform's own dismissal.
	 */
	public void OpenExitDialog() {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The layout is looked up by name at runtime. If no layout has that name, the result is 0
		// and the inflate call below fails.
		int ContentLayout = getResources().getIdentifier("exitdialogwithadvertisement", "layout", getPackageName());
		ViewGroup contentView = (ViewGroup) ((LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE))
				.inflate(ContentLayout, null);
		dialog.setContentView(contentView);

		Button ok = (Button) dialog.findViewById(R.id.exit12);
		Button cancel = (Button) dialog.findViewById(R.id.cancel12);
		TableRow premcalc, polstatus, poltracker, tablife, analizer, lifePlus;
		premcalc = (TableRow) dialog.findViewById(R.id.premcalc);
		polstatus = (TableRow) dialog.findViewById(R.id.polstatus);
		poltracker = (TableRow) dialog.findViewById(R.id.poltracker);
		tablife = (TableRow) dialog.findViewById(R.id.tablife);
		analizer = (TableRow) dialog.findViewById(R.id.analizer);
		lifePlus = (TableRow) dialog.findViewById(R.id.lifePlus);

		// Each of the six rows opens a fixed web address with ACTION_VIEW, leaving the dialog
		// showing behind the opened app.
		premcalc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.example.LifeCell&hl=en"));
				startActivity(browserIntent);
			}
		});

		polstatus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"https://play.google.com/store/apps/details?id=com.example.lifecellpolicystatus&hl=en"));
				startActivity(browserIntent);
			}
		});

		poltracker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"https://play.google.com/store/apps/details?id=com.example.LifeCellPolicyTracker&hl=en"));
				startActivity(browserIntent);
			}
		});

		tablife.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id=com.tablifefinal&hl=en"));
				startActivity(browserIntent);
			}
		});

		analizer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
						"https://play.google.com/store/apps/details?id=com.example.LifeCellAnalyzer&hl=en"));
				startActivity(browserIntent);
			}
		});

		lifePlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent browserIntent = new Intent(Intent.ACTION_VIEW,
						Uri.parse("http://vendor.example/Products.aspx?nm=LifePlus&M=N"));
				startActivity(browserIntent);
			}
		});

		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Confirming finishes the menu activity itself, and the dialog closes with it.
				finish();

			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				// Cancelling closes only the dialog; the menu stays open.
				dialog.cancel();

			}
		});

		dialog.show();

	}

}

/*
 * Drives the Utility hub and the screens it leads to: settings, licence surrender, order inquiry
 * by SMS, theme change, the support web page, online premium payment and the about screens.
 * Screens are reached as the app reaches them: SimpleAds is opened with a menu key, the intent it
 * starts is read back, and the next activity is built from that intent. Dialog buttons are pressed
 * and the main looper idled so their handlers run; click and message come from LicenceTest. After
 * each test the demo, licence and theme statics on MyApplication are reset to demo, unlicensed and
 * unthemed.
 */
package com.fenvovan.LifeCell1;

import static com.fenvovan.LifeCell1.LicenceTest.click;
import static com.fenvovan.LifeCell1.LicenceTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {
	/**
	 * Both fields hold the application context and its "Setting" preferences, which tests seed
	 * before building a screen and read back after it saves or clears.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();
	private final SharedPreferences setting = ctx.getSharedPreferences("Setting", 0);

	@After
	public void resetStatics() {
		MyApplication.__IsDemo = true;
		MyApplication.__IsLicense = false;
		MyApplication.Theme_blue = false;
		MyApplication.Theme_purple = false;
	}

	/** The screen SimpleAds opens for the menu's key. */
	private Intent simpleAds(String key) {
		// setup alone makes SimpleAds start its next screen; the key picks which one, and the
		// shadow records the intent, which is null if nothing was started.
		Activity ads = Robolectric.buildActivity(SimpleAds.class, new Intent(ctx, SimpleAds.class).putExtra("key", key)).setup().get();
		return shadowOf(ads).getNextStartedActivity();
	}

	private Utility utility() {
		return Robolectric.buildActivity(Utility.class, simpleAds("UTILITY")).setup().get();
	}

	private static void press(AlertDialog d, int which) {
		// The looper is idled after the click so work the handler posts to the main thread has run
		// before the test checks.
		d.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void utilityHubOpensItsScreens() {
		Utility u = utility();
		// Settings and the upgrade key go back through SimpleAds with a key, while theme and bank
		// detail open their activities directly.
		assertEquals("SMSANDOTHERSETTINGS", click(u, R.id.btnSMSOtherSettings).getStringExtra("key"));
		assertEquals("REGISTRATIONKEY", click(u, R.id.btnUpgradeKey).getStringExtra("key"));
		Intent update = click(u, R.id.btnUpdateSoftware);
		// The update button also goes through SimpleAds, which then starts a VIEW intent rather
		// than a screen of this app.
		assertEquals(Intent.ACTION_VIEW, shadowOf(Robolectric.buildActivity(SimpleAds.class, update).setup().get()).getNextStartedActivity().getAction());
		assertEquals(Settings.class.getName(), click(u, R.id.btnChangeTheme).getComponent().getClassName());
		assertEquals(BankDetail.class.getName(), click(u, R.id.btnBankDetail).getComponent().getClassName());
		click(u, R.id.btnBack);
		assertTrue(u.isFinishing());
	}

	@Test
	public void surrenderClearsTheLicence() {
		// Seeds a licence so the surrender has three keys to clear.
		setting.edit().putString("SiteKey", "1234-5678-9012-3456").putString("LicenseKey", "ABCDEFGHIJKLMNOP").putString("cNo1", "42").commit();
		Utility u = utility();
		click(u, R.id.btnSurrenderLicese);
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals("Please Restart Application", message());
		// The keys read back empty, not the default x, so they were set to empty strings rather
		// than removed; if any one were missing, the joined string would contain "x" and the check
		// would fail.
		assertEquals("", setting.getString("SiteKey", "x") + setting.getString("LicenseKey", "x") + setting.getString("cNo1", "x"));
	}

	@Test
	public void orderNowSendsTheSalesInquiry() throws Exception {
		// Lets the phone send SMS; the shadow SmsManager records each send for the checks below.
		LicenceTest.phoneCanSendSms();
		// The controller is kept so LicenceTest can check at the end that the screen's SMS
		// receivers were released.
		ActivityController<Utility> screen = Robolectric.buildActivity(Utility.class, simpleAds("UTILITY")).setup();
		Utility u = screen.get();
		click(u, R.id.btnOrderNow);
		AlertDialog order = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) order.findViewById(R.id.editCDFullName)).setText("Ravi");
		// A name with no city is refused, and the message shown is Enter Full Name.
		press(order, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Enter Full Name", message());
		// A refused order is not reopened; the button opens a new dialog, read back as the latest
		// one.
		click(u, R.id.btnOrderNow);
		order = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) order.findViewById(R.id.editCDFullName)).setText("Ravi Sharma");
		((EditText) order.findViewById(R.id.editCDCity)).setText("Pune");
		press(order, DialogInterface.BUTTON_POSITIVE);
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("5550100199", sms.getDestinationAddress());
		// The parts are joined because a multipart send may split the text; note the space kept
		// before the first newline.
		assertEquals("Sales Inquiry \nProduct : LifeCell\nName : Ravi Sharma\nCity : Pune", String.join("", sms.getParts()));
		LicenceTest.releasesSmsReceivers(screen);
	}

	@Test
	public void smsSettingsComeBack() {
		// The same intent is used for both screens, so what the second screen shows can only come
		// from what Save stored.
		Intent open = simpleAds("SMSANDOTHERSETTINGS");
		Activity s = Robolectric.buildActivity(SMS_OtherSettings.class, open).setup().get();
		((EditText) s.findViewById(R.id.editSMSSignature1)).setText("Ravi Sharma");
		((EditText) s.findViewById(R.id.editSMSSignature2)).setText("Agent 1234");
		((EditText) s.findViewById(R.id.editRegisterMobileNumber)).setText("9876543210");
		((EditText) s.findViewById(R.id.editDeathAge)).setText("85");
		((RadioButton) s.findViewById(R.id.RBMatNo)).setChecked(true);
		click(s, R.id.btnSave);
		assertEquals("Setting Saved", message());
		s = Robolectric.buildActivity(SMS_OtherSettings.class, open).setup().get();
		assertEquals("Ravi Sharma|Agent 1234|9876543210|85", ((EditText) s.findViewById(R.id.editSMSSignature1)).getText() + "|"
				+ ((EditText) s.findViewById(R.id.editSMSSignature2)).getText() + "|" + ((EditText) s.findViewById(R.id.editRegisterMobileNumber)).getText()
				+ "|" + ((EditText) s.findViewById(R.id.editDeathAge)).getText());
		assertTrue(((RadioButton) s.findViewById(R.id.RBMatNo)).isChecked());
		// RBPFYes was never touched, so this checks a default that survives the save.
		assertTrue(((RadioButton) s.findViewById(R.id.RBPFYes)).isChecked());
	}

	@Test
	public void purpleThemeRestartsStartPageInPurple() {
		// Selection 0 must lead to the purple start-button drawable checked below.
		Activity settings = Robolectric.buildActivity(Settings.class, click(utility(), R.id.btnChangeTheme)).setup().get();
		try {
			((Spinner) settings.findViewById(R.id.spinner1)).setSelection(0);
			Intent restart = click(settings, R.id.btnsavetheme);
			// A device id is set just before StartPage is built, as Start does before launching.
			shadowOf((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
			Activity start = Robolectric.buildActivity(StartPage.class, restart).setup().get();
			assertEquals(R.drawable.button_purple, shadowOf(start.findViewById(R.id.start).getBackground()).getCreatedFromResId());
		} finally {
			// In finally, so the theme goes back to blue even when the assertion fails and later
			// tests do not start in purple.
			Utils.changeToTheme(settings, Utils.THEME_BLUE);
		}
	}

	private Support support() {
		// Async tasks run inline as they start, then idling the looper runs what they posted, so
		// the page, dialog or toast is ready when this returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Support s = Robolectric.buildActivity(Support.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return s;
	}

	private static String loaded(Activity a, int id) {
		return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
	}

	@Test
	public void supportLoadsWithTheRegisteredMobile() throws Exception {
		VendorServer vendor = VendorServer.start();
		try {
			setting.edit().putString("RegisteredMobileNumber", "9876543210").commit();
			// The stored mobile goes in as Cid; the base URL is what the server serves as
			// support.example/clinew.txt.
			assertEquals("http://support.example/support.aspx?Pid=8&Cid=9876543210&type=Premium Calcultor", loaded(support(), R.id.webView1));
		} finally {
			vendor.stop();
		}
	}

	@Test
	public void supportAsksForTheMobileFirst() throws Exception {
		VendorServer vendor = VendorServer.start();
		try {
			Support s = support();
			// With no stored mobile the screen asks in a dialog: a five-digit number is refused
			// with a toast, and a ten-digit one loads the page.
			Dialog d = ShadowDialog.getLatestDialog();
			EditText mob = (EditText) d.findViewById(R.id.txtmob);
			mob.setText("98765");
			d.findViewById(R.id.button1).performClick();
			assertEquals("Mobile Number Not Valid", ShadowToast.getTextOfLatestToast());
			mob.setText("9876543210");
			d.findViewById(R.id.button1).performClick();
			assertEquals("http://support.example/support.aspx?Pid=8&Cid=9876543210&type=Premium Calcultor", loaded(s, R.id.webView1));
		} finally {
			vendor.stop();
		}
	}

	@Test
	public void supportUnreachable() {
		// no vendor server: the build's proxy is a closed port on this machine
		Support s = support();
		assertEquals("Service Support Is Temporary Unavailable..!!", ShadowToast.getTextOfLatestToast());
		// A failed fetch shows the toast and finishes the screen.
		assertTrue(s.isFinishing());
	}

	@Test
	public void payPremiumOnlineLoadsThePaymentPage() {
		MyApplication.__IsDemo = false;
		MyApplication.__IsLicense = true;
		// Licensed, non-demo mode is set before building; in demo mode the screen closes instead,
		// as the next test shows.
		Activity pay = Robolectric.buildActivity(PayPremiumOnline.class, simpleAds("PAYPREM")).setup().get();
		assertEquals("https://customer.onlinelic.in/MobileWeb/PayPremiumForm.jsp", loaded(pay, R.id.webViewpaypremiumonline));
	}

	@Test
	public void payPremiumOnlineInDemoCloses() {
		Activity pay = Robolectric.buildActivity(PayPremiumOnline.class, simpleAds("PAYPREM")).setup().get();
		assertEquals("This Feature is not available in Demo", message());
		// In demo the screen shows an alert and finishes once OK is pressed.
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(pay.isFinishing());
	}

	@Test
	public void contactAndAboutUs() {
		Utility u = utility();
		click(u, R.id.MarqueeText);
		assertEquals("Contact Us", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertTrue(message().startsWith("Alpha Apps Company\n"));
		Activity about = Robolectric.buildActivity(AboutUs.class, click(u, R.id.btnAboutUs)).setup().get();
		click(about, R.id.btnBacklic);
		assertTrue(about.isFinishing());
	}
}

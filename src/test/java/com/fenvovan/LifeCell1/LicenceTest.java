/*
 * Tests the licence and registration screens: how the site key is shown and keys are checked, the
 * register-now choices, the SMS orders for new and existing clients and for payment details, the
 * bank and due screens, and DateAdd in cldc11 and Functions. Its static helpers (click, type,
 * text, message, assertOpens, phoneCanSendSms, releasesSmsReceivers) are shared with
 * CalculatorsTest and MenuTest. Tests that read the site key run start() first so StartPage has
 * run before the registration screens open. resetStatics restores each MyApplication static these
 * tests touch, so no licence, feature, IMEI or due date state leaks into other tests.
 */
package com.fenvovan.LifeCell1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import java.lang.reflect.Proxy;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
	/**
	 * The application context, from which preferences and system services are read.
	 */
	private final Context ctx = RuntimeEnvironment.getApplication();

	@After
	public void resetStatics() {
		// Runs after every test so the flags the due-screen test switches on, and anything the
		// registration flow stores in MyApplication, start fresh in the next test.
		MyApplication.__IsDemo = true;
		MyApplication.__IsLicense = false;
		MyApplication.featureM = MyApplication.featureU = MyApplication.featureI = false;
		MyApplication.version = "";
		MyApplication.Regnow = false;
		MyApplication.IMEI = "";
		// The due-screen test expects this due date, whose month and year it shows.
		MyApplication.cDueDate = "30-06-2016";
	}

	/** Launches the app on a device with an IMEI and presses Start: without a key it opens the demo menu. */
	private Intent start() {
		// The same device ID as LaunchTest, set before StartPage is built so the launch has an
		// IMEI.
		shadowOf((TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		StartPage start = Robolectric.buildActivity(StartPage.class).setup().get();
		// Returns the intent Start recorded, which is the demo menu's when no key is stored.
		return click(start, R.id.start);
	}

	/**
	 * Returns the next activity the screen started after the click, or null if it started none;
	 * MenuTest relies on that null when a button only shows a message.
	 */
	static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// getNextStartedActivity consumes the recorded intent, so each call sees only what started
		// since the one before.
		return shadowOf(screen).getNextStartedActivity();
	}

	static void assertOpens(Class<?> screen, Intent intent) {
		// Compares class names because the intent's component carries a name, not a Class.
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	/**
	 * Sets the text directly, with no key events, so any input filters on the field are not
	 * exercised.
	 */
	static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static String message() {
		// Reads the latest AlertDialog; if the action raised no new one, an earlier message comes
		// back, so callers compare whole texts.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private String siteKey() {
		// Mode 0 is private preferences; the empty default means no key is stored yet, which the
		// new-client test checks against before matching the SMS.
		return ctx.getSharedPreferences("Setting", 0).getString("SiteKey", "");
	}

	/** Gives the device the platform SMS service that SmsManager.getDefault() asks for its subscription. */
	@SuppressWarnings("unchecked")
	static void phoneCanSendSms() throws Exception {
		// ISms is a hidden platform interface, so it is loaded by name and answered by a dynamic
		// proxy registered as the "isms" binder service.
		Class<? extends IInterface> isms = (Class<? extends IInterface>) Class.forName("com.android.internal.telephony.ISms");
		// The proxy answers int methods with 1, boolean ones with false, IBinder ones with a fresh
		// Binder and all others with null, so no SMS call on the stub throws.
		ShadowServiceManager.addBinderService("isms", isms, (IInterface) Proxy.newProxyInstance(isms.getClassLoader(),
				new Class<?>[] { isms }, (p, m, a) -> m.getReturnType() == int.class ? (Object) 1
						: m.getReturnType() == boolean.class ? (Object) false : m.getReturnType() == IBinder.class ? new Binder() : null));
	}

	/** Reports the sent and delivered results of the last SMS, as the radio would. */
	private static void report(ShadowSmsManager.TextMultipartParams sms, boolean delivered) throws Exception {
		(delivered ? sms.getDeliveryIntents() : sms.getSentIntents()).get(0).send(Activity.RESULT_OK);
		// Only the first part's PendingIntent is sent, with RESULT_OK; idling then runs the
		// screen's receiver, whose alert the callers read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void registrationKeyShowsStoredSiteKeyAndRefusesWrongKeys() {
		// start() runs first so StartPage has run before the site key is read.
		start();
		RegistrationKey reg = Robolectric.buildActivity(RegistrationKey.class).setup().get();
		String siteKey = text(reg, R.id.editSiteKey);
		// The key is four groups of four digits, and a second RegistrationKey shows the same one,
		// so it is kept and not made afresh on each open.
		assertTrue(siteKey, siteKey.matches("\\d{4}-\\d{4}-\\d{4}-\\d{4}"));
		assertEquals(siteKey, text(Robolectric.buildActivity(RegistrationKey.class).setup().get(), R.id.editSiteKey));

		type(reg, R.id.editLicenseKey1, "ABCDEFGH");
		click(reg, R.id.btnOk);
		// With only the first part typed the key is refused as badly formed.
		assertEquals("Enter Valid License Key", message());
		type(reg, R.id.editLicenseKey2, "12345678");
		click(reg, R.id.btnOk);
		// Once both parts are filled the key is checked and refused, and the flags stay in demo.
		assertEquals("Invalid License Key", message());
		assertTrue(MyApplication.__IsDemo);
		assertFalse(MyApplication.__IsLicense);

		// The remaining three buttons each start their own screen; choosing demo opens MenuPage
		// and keeps the demo flag set.
		assertOpens(New_Client_Registration.class, click(reg, R.id.btnNewClient));
		assertOpens(Existing_Client_Registration.class, click(reg, R.id.btnSMSSiteKey));
		assertOpens(MenuPage.class, click(reg, R.id.btnDemo));
		assertTrue(MyApplication.__IsDemo);
	}

	@Test
	public void registerNowOffersClientLicenceAndBank() {
		// The demo menu is built from the intent Start produced.
		MenuPageRegNow menu = Robolectric.buildActivity(MenuPageRegNow.class, start()).setup().get();
		Intent choose = click(menu, R.id.btnregnow1);
		// Register now opens a chooser whose four buttons lead to new and existing client
		// registration, key entry and bank details.
		assertOpens(Dialoge_newclient_Existing.class, choose);
		Dialoge_newclient_Existing dialog = Robolectric.buildActivity(Dialoge_newclient_Existing.class, choose).setup().get();
		assertOpens(New_Client_Registration.class, click(dialog, R.id.btn1Newclient));
		assertOpens(Existing_Client_Registration.class, click(dialog, R.id.btn2Existingclient));
		assertOpens(RegistrationKey.class, click(dialog, R.id.btnLicense));
		assertOpens(BankDetail.class, click(dialog, R.id.btnBankDetail));
	}

	@Test
	public void newClientOrderGoesBySmsWithSiteKey() throws Exception {
		// Must come before any send so SmsManager.getDefault() finds a subscription to send
		// through.
		phoneCanSendSms();
		start();
		// The controller is kept so the screen can be destroyed at the end.
		ActivityController<New_Client_Registration> screen = Robolectric.buildActivity(New_Client_Registration.class).setup();
		New_Client_Registration reg = screen.get();
		type(reg, R.id.editFirstName, "Ra");
		click(reg, R.id.btnSendSMS);
		// A first name of two letters is refused before any SMS goes out.
		assertEquals("Enter Valid First Name", message());
		type(reg, R.id.editFirstName, "Ravi");
		type(reg, R.id.editMiddleName, "Kumar");
		type(reg, R.id.editLastName, "Sharma");
		type(reg, R.id.editClientCity, "Pune");
		type(reg, R.id.editClientMobileNo, "9876543210");
		click(reg, R.id.btnSendSMS);
		// The message goes as multipart text, and the shadow keeps only the last send.
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("09000000011", sms.getDestinationAddress());
		String body = String.join("", sms.getParts());
		assertFalse(siteKey().isEmpty());
		// The body is five digits, then bar-separated fields: A, B and C with fixed values, the
		// stored site key under T, the full name under D, the city under H and the mobile under L,
		// with anything after left open.
		assertTrue(body, body.matches("\\d{5}\\|A:14\\|B:A\\|C:U\\|T:" + siteKey() + "\\|D:Ravi Kumar Sharma\\|H:Pune\\|L:9876543210.*"));
		// The sent and the delivered report each raise their own alert.
		report(sms, false);
		assertEquals("SMS Sent", message());
		report(sms, true);
		assertEquals("SMS Delivered", message());
		// Destroying the screen must take its SMS receivers with it.
		releasesSmsReceivers(screen);
	}

	@Test
	public void existingClientSendsMobileAndSiteKey() throws Exception {
		phoneCanSendSms();
		start();
		ActivityController<Existing_Client_Registration> screen = Robolectric.buildActivity(Existing_Client_Registration.class).setup();
		Existing_Client_Registration reg = screen.get();
		type(reg, R.id.editRegMobileNo, "98765");
		click(reg, R.id.btnSendSMS);
		// A five-digit mobile number is refused.
		assertEquals("Enter Valid Mobile No", message());
		type(reg, R.id.editRegMobileNo, "9876543210");
		click(reg, R.id.btnSendSMS);
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("09000000011", sms.getDestinationAddress());
		// The body starts with a fixed tag, the mobile number and the site key, the key followed
		// by two spaces.
		assertTrue(String.join("", sms.getParts()).startsWith("LifeCellA 9876543210 " + siteKey() + "  "));
		// a second send reports its result once, and leaving the screen lets go of the SMS results
		report(sms, false);
		// The dialog count before the second send: its single report must add exactly one dialog,
		// which a receiver left from the first send would turn into two.
		int shown = ShadowDialog.getShownDialogs().size();
		click(reg, R.id.btnSendSMS);
		report(shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams(), false);
		assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
		assertEquals("SMS Sent", message());
		releasesSmsReceivers(screen);
		// A new screen comes up filled with the number sent before, so the mobile is remembered
		// between opens.
		assertEquals("9876543210", text(Robolectric.buildActivity(Existing_Client_Registration.class).setup().get(), R.id.editRegMobileNo));
	}

	@Test
	public void bankDetailShowsChargeAccountAndWhereToSend() {
		// BankDetail's text is the charge followed by Due_Message.BankDetails(); only fragments of
		// it are checked.
		String shown = text(Robolectric.buildActivity(BankDetail.class).setup().get(), R.id.txtBankDetail);
		assertTrue(shown, shown.startsWith("Please Pay Rs.525 annually."));
		assertTrue(shown, shown.contains("SBI A/c No. 00000000000"));
		assertTrue(shown, shown.contains("IFS CODE : XXXX0000000"));
		assertTrue(shown, shown.contains("SMS Your Payment Detail on \"09000000011\""));
	}

	@Test
	public void dueMessageShowsDueMonthAndItsFourWays() {
		// All three features are switched on with the licence before the due screen opens.
		MyApplication.__IsDemo = false;
		MyApplication.__IsLicense = true;
		MyApplication.featureM = MyApplication.featureU = MyApplication.featureI = true;
		Due_Message due = Robolectric.buildActivity(Due_Message.class).setup().get();
		// The due month is the month and year of MyApplication.cDueDate, then the same charge
		// BankDetail shows.
		assertEquals("Your LifeCell Software is Due on 06-2016, Please Pay Rs.525 annually.", text(due, R.id.txtDueMessage));
		assertTrue(text(due, R.id.txtDueMessage3).contains("SMS Your Payment Detail on \"09000000011\""));
		// Each of the four buttons starts a different screen; continue goes to the licensed
		// MenuPage.
		assertOpens(Existing_Client_Registration.class, click(due, R.id.btnUpgradekey));
		assertOpens(PaymentDetailSend.class, click(due, R.id.btnPaymentDetailsend));
		assertOpens(RegistrationKey.class, click(due, R.id.btnRegis));
		assertOpens(MenuPage.class, click(due, R.id.btnContinue));
	}

	@Test
	public void paymentDetailChecksEachFieldAndSendsSms() throws Exception {
		phoneCanSendSms();
		ActivityController<PaymentDetailSend> screen = Robolectric.buildActivity(PaymentDetailSend.class).setup();
		PaymentDetailSend pay = screen.get();
		// Each row holds the alert expected while that field is still empty, the field's id as
		// text, and the value typed next, so each pass clears one more check than the one before.
		String[][] steps = {
				{ "Enter Valid Name", "" + R.id.edtClientName, "Ravi Sharma" },
				{ "Enter Valid Reg.Mobile", "" + R.id.edtRegMobileNumber, "9876543210" },
				{ "Enter Valid Number", "" + R.id.edtnumber, "123456" },
				{ "Enter Valid Amount", "" + R.id.edtAmount, "525" },
				{ "Enter Valid Branch Name / City", "" + R.id.edtDepositeBranchCity, "Pune" } };
		for (String[] step : steps) {
			// send() answers Yes to the confirmation before the field checks run.
			send(pay);
			assertEquals(step[0], message());
			type(pay, Integer.parseInt(step[1]), step[2]);
		}
		click(pay, R.id.btnDate);
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Months count from 0, so 2 is the third month; the button then shows the date as
		// day-month-year.
		picker.updateDate(2024, 2, 7);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("07-03-2024", text(pay, R.id.btnDate));
		send(pay);
		ShadowSmsManager.TextMultipartParams sms = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		// The payment SMS goes to a different number than the orders, one Key:value line per field
		// with the remark left empty last.
		assertEquals("09800000000", sms.getDestinationAddress());
		assertEquals("Name:Ravi Sharma\nReg.No:9876543210\nCheque:123456\nDate:07-03-2024\nAmt:525\nDeposit:Pune\nRem.:",
				String.join("", sms.getParts()));
		releasesSmsReceivers(screen);
	}

	/** Closes a screen that sent an SMS: its sent and delivered receivers go with it. */
	static void releasesSmsReceivers(ActivityController<?> screen) {
		screen.destroy();
		// Only the SMS_SENT action is looked up on the application shadow.
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent("SMS_SENT")));
	}

	@Test
	public void dateAddKnowsLeapFebruary() {
		// Per these results the second argument counts days and the third months, and both classes
		// know that February of a leap year has 29 days.
		assertEquals("29-02-2024", new cldc11(ctx).DateAdd("28-02-2024", 1, 0, 0));
		assertEquals("29-02-2024", new cldc11(ctx).DateAdd("31-01-2024", 0, 1, 0));
		// 31 days from mid-February of a leap year take 14 days to reach its end and 17 more into
		// March.
		assertEquals("17-03-2024", new Functions(ctx).DateAdd("15-02-2024", 31, 0, 0));
		assertEquals("29-02-2024", new Functions(ctx).DateAdd("31-01-2024", 0, 1, 0));
		// a 29th or 30th going into February ends on its last day, not in March
		assertEquals("28-02-2025", new cldc11(ctx).DateAdd("30-01-2025", 0, 1, 0));
		assertEquals("28-02-2025", new Functions(ctx).DateAdd("30-01-2025", 0, 1, 0));
		// Two months from the 31st land on March's 31st, so the day is cut back only when the
		// target month is shorter.
		assertEquals("31-03-2024", new Functions(ctx).DateAdd("31-01-2024", 0, 2, 0));
	}

	/** Presses Send SMS and answers Yes to "If you made payment ...". */
	private static void send(PaymentDetailSend pay) {
		// The confirmation is an AlertDialog; Yes is pressed and the looper idled so the field
		// check or the SMS runs before the caller reads the result.
		click(pay, R.id.btnSendsmsdetail);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}

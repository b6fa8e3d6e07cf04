/*
 * Drives the registration flow under Robolectric. RegistrationOnline collects the user's details
 * and a background request to a VendorServer stores a confirmation code. ConfirmCode then checks a
 * typed or inbox-read code and starts StartPage. Each test starts its own VendorServer, and the
 * tests edit its codes map directly to decide what the server answers. Activities write static
 * fields in GlobalVariables and GeneralCode, so tearDown puts every one of them back, and waitFor
 * polls while idling the main looper because requests finish off the main thread. Inbox is the SMS
 * provider that the code-reading step queries.
 */
package com.fenvovan.LifeCell1;

import static com.fenvovan.LifeCell1.LicenceTest.text;
import static com.fenvovan.LifeCell1.LicenceTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.EditText;
import android.widget.Spinner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import vendor.VendorServer;

/** Job 10: RegistrationOnline -> SOAP Registration -> ConfirmCode -> VarifyData -> StartPage, on the vendor stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OnlineRegistrationTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private VendorServer vendor;

	@Before
	public void setUp() throws Exception {
		// This device id is the value later expected in the imei column of currentUserInfo.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		vendor = VendorServer.start();
	}

	@After
	public void tearDown() {
		// Static fields survive between test methods, so every field the flow sets is returned to
		// its starting value. ConfCode goes back to empty because the later checks compare against
		// it.
		vendor.stop();
		GlobalVariables.ConfCode = "";
		GlobalVariables.IsRegistred = false;
		GlobalVariables.mob = GlobalVariables.nm = GlobalVariables.IMEI = GlobalVariables.city = null;
		GlobalVariables.email = GlobalVariables.key = GlobalVariables.state = null;
		GlobalVariables.AppVersionCode = GlobalVariables.AppVersionCode1 = "";
		GlobalVariables.context = null;
		GlobalVariables.CorentActivity = null;
		GeneralCode.contextRef = null;
		GeneralCode.activityRef = null;
	}

	@Test
	public void registerConfirmAndVerify() throws Exception {
		// The intent matches launcher entries of this package, so the assert checks that
		// RegistrationOnline is declared as a launcher activity.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		assertTrue(context.getPackageManager().queryIntentActivities(launch, 0).stream()
				.anyMatch(r -> r.activityInfo.name.equals(RegistrationOnline.class.getName())));
		RegistrationOnline reg = Robolectric.buildActivity(RegistrationOnline.class,
				launch.setComponent(new ComponentName(context, RegistrationOnline.class))).setup().get();
		Spinner country = reg.findViewById(R.id.cmbcountry);
		// The spinner holds one entry per country row in the database, with India preselected and
		// its dialling code 91 filled in.
		assertEquals(new DBHelper(context).getData("SELECT * FROM country").getCount(), country.getCount());
		assertEquals("India", country.getSelectedItem());
		assertEquals("91", text(reg, R.id.countryCode));

		type(reg, R.id.txtname, "Ravi Kumar");
		type(reg, R.id.txtmob, "9876543210");
		type(reg, R.id.txtemail, "ravi@example.com");
		// City is still empty, so this submit is rejected with a field error and starts no
		// activity.
		reg.findViewById(R.id.submit).performClick();
		assertEquals("Empty Not Allow", ((EditText) reg.findViewById(R.id.txtcity)).getError().toString());
		assertNull(shadowOf(reg).getNextStartedActivity());

		type(reg, R.id.txtcity, "Pune");
		reg.findViewById(R.id.submit).performClick();
		// The intent is kept so ConfirmCode is built with exactly what RegistrationOnline sent.
		Intent next = shadowOf(reg).getNextStartedActivity();
		assertEquals(ConfirmCode.class.getName(), next.getComponent().getClassName());
		// The server key is country code, hyphen, mobile: "91-9876543210". The wait ends only when
		// the server holds a code for that key and the app has received the same code into
		// ConfCode.
		waitFor(() -> vendor.codes.containsKey("91-9876543210") && GlobalVariables.ConfCode.equals(vendor.codes.get("91-9876543210")));
		assertEquals("Ravi Kumar|Pune|ravi@example.com", row("SELECT name||'|'||city||'|'||email FROM UserBasicInfo"));
		// varify stays 0 until a confirmed code is also accepted by the server.
		assertEquals("91-9876543210|356938035643809|0", row("SELECT mobile||'|'||imei||'|'||varify FROM currentUserInfo"));

		ConfirmCode confirm = Robolectric.buildActivity(ConfirmCode.class, next).setup().get();
		// Whatever the server issued, this picks a different four-digit code, so the wrong-code
		// toast is certain.
		type(confirm, R.id.editText1, "0000".equals(GlobalVariables.ConfCode) ? "1111" : "0000");
		confirm.findViewById(R.id.button1).performClick();
		assertEquals("You Have Enter Wrong Code \n try again", ShadowToast.getTextOfLatestToast());
		// the server no longer knows the mobile: VarifyData answers false and nothing is registered
		String code = vendor.codes.remove("91-9876543210");
		type(confirm, R.id.editText1, code);
		confirm.findViewById(R.id.button1).performClick();
		// Idling runs the work posted back to the main looper before the table and started
		// activities are checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("0", row("SELECT varify FROM currentUserInfo"));
		assertNull(shadowOf(confirm).getNextStartedActivity());
		// Restoring the code makes the server accept the same click, which sets varify to 1 and
		// starts StartPage.
		vendor.codes.put("91-9876543210", code);
		confirm.findViewById(R.id.button1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Register Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals("1", row("SELECT varify FROM currentUserInfo"));
		Intent start = shadowOf(confirm).getNextStartedActivity();
		assertEquals(StartPage.class.getName(), start.getComponent().getClassName());
		assertEquals("Ok", start.getStringExtra("Conf"));
		// A second null check proves StartPage was started once only, and ConfirmCode finishes
		// itself.
		assertNull(shadowOf(confirm).getNextStartedActivity());
		assertTrue(confirm.isFinishing());
	}

	@Test
	public void resendAndCodeFromInbox() throws Exception {
		Robolectric.setupContentProvider(Inbox.class, "sms");
		sms("VM-OTHER", "Hello");
		ConfirmCode confirm = Robolectric.buildActivity(ConfirmCode.class, new Intent(context, ConfirmCode.class)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// With the code box empty, the click gives the wrong-code toast and starts nothing.
		confirm.findViewById(R.id.button1).performClick();
		assertEquals("You Have Enter Wrong Code \n try again", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(confirm).getNextStartedActivity());

		// Resend sends the mobile exactly as typed, without country code, so the server key here
		// is "9876543210". The code is also saved as ConfCode in the "Registration" shared
		// preferences.
		type(confirm, R.id.editText2, "9876543210");
		confirm.findViewById(R.id.button2).performClick();
		waitFor(() -> vendor.codes.containsKey("9876543210")
				&& vendor.codes.get("9876543210").equals(context.getSharedPreferences("Registration", 0).getString("ConfCode", null)));
		assertEquals("Request Sent Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(vendor.codes.get("9876543210"), GlobalVariables.ConfCode);

		// the code message is followed by another one from the same sender
		sms("LM-ACMECO", "Your Confirmation Code is " + GlobalVariables.ConfCode + " for Premium Calculator");
		sms("LM-ACMECO", "Thank you for registering Premium Calculator");
		// Seven seconds of looper time let delayed inbox checks run. The later message from the
		// same sender must not hide the code message.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		assertEquals("Register Successfully", ShadowToast.getTextOfLatestToast());
		assertEquals(StartPage.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(confirm).getNextStartedActivity());
	}

	@Test
	public void resendWithServerOutOfReach() throws Exception {
		// The server is stopped before the activity opens, so the resend cannot connect. With no
		// messages in the inbox, readsms gives an empty string.
		vendor.stop();
		Robolectric.setupContentProvider(Inbox.class, "sms");
		ConfirmCode confirm = Robolectric.buildActivity(ConfirmCode.class, new Intent(context, ConfirmCode.class)).setup().get();
		assertEquals("", GeneralCode.readsms());
		type(confirm, R.id.editText2, "9876543210");
		confirm.findViewById(R.id.button2).performClick();
		waitFor(() -> "Request Failed".equals(ShadowToast.getTextOfLatestToast()));
	}

	/**
	 * Inserting through the content resolver puts the message into whichever provider holds the
	 * "sms" authority, stamped with the current time.
	 */
	private void sms(String address, String body) {
		ContentValues values = new ContentValues();
		values.put("address", address);
		values.put("date", System.currentTimeMillis());
		values.put("body", body);
		context.getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
	}

	/**
	 * Fails unless the query yields exactly one row, then returns that row's first column as text.
	 */
	private String row(String sql) {
		Cursor cursor = new DBHelper(context).getData(sql);
		assertEquals(1, cursor.getCount());
		cursor.moveToFirst();
		return cursor.getString(0);
	}

	/**
	 * Polls up to 500 times with 20 ms sleeps, about 10 seconds, and idles the main looper each
	 * pass so results posted from background threads are handled. The closing assert fails the
	 * test if the condition never held.
	 */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** The phone's SMS inbox (Robolectric has no SMS provider): rows _id, thread_id, address, date, body. */
	public static class Inbox extends ContentProvider {
		/**
		 * One array per message in the column order of query. The id is its position from 1, and
		 * thread_id is 1 for every message.
		 */
		private final List<Object[]> rows = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "thread_id", "address", "date", "body" });
			rows.forEach(cursor::addRow);
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			// The id is the row count after adding. For example, the third insert gets id 3 and
			// the returned uri ends in "/3".
			rows.add(new Object[] { rows.size() + 1, 1, values.get("address"), values.get("date"), values.get("body") });
			return Uri.withAppendedPath(uri, String.valueOf(rows.size()));
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}

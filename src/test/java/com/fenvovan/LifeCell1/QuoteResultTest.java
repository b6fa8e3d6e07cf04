/*
 * Checks what the buttons of Premium_Calculator_Display lead to: the commission breakdown reached
 * through SimpleAds and Commissiondis, share and SMS intents in licensed and demo mode, and SMS
 * sending with saved signatures. It also calls calculation steps directly for plans that have no
 * sample rates. Quotes are built with the PremiumQuoteTest helpers, and the static licence flags
 * in MyApplication are set before and reset after each test through a PremiumQuoteTest instance.
 * Contacts supplies the one contact the SMS screen picks.
 */
package com.fenvovan.LifeCell1;

import static com.fenvovan.LifeCell1.LicenceTest.message;
import static com.fenvovan.LifeCell1.LicenceTest.type;
import static com.fenvovan.LifeCell1.PremiumQuoteTest.open;
import static com.fenvovan.LifeCell1.PremiumQuoteTest.quote48Single;
import static com.fenvovan.LifeCell1.PremiumQuoteTest.quote904;
import static com.fenvovan.LifeCell1.PremiumQuoteTest.quote90;
import static com.fenvovan.LifeCell1.PremiumQuoteTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.telephony.SmsManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSmsManager;

/** What the premium result screen offers: commission, share and SMS. */
@RunWith(RobolectricTestRunner.class)
public class QuoteResultTest {
	/**
	 * Held only so the licence setup and reset of PremiumQuoteTest can be reused.
	 */
	private final PremiumQuoteTest state = new PremiumQuoteTest();

	@Before
	public void licensed() {
		state.licensed();
	}

	@After
	public void demo() {
		state.demo();
	}

	/**
	 * The commission button first starts SimpleAds, which in turn starts Commissiondis; each hop
	 * is opened and its class checked.
	 */
	static Activity commission(Activity display) {
		display.findViewById(R.id.btnComm).performClick();
		return open(open(display, SimpleAds.class), Commissiondis.class);
	}

	@Test
	public void commissionOfRegularAndSinglePremiumQuotes() {
		// plan 90's plcomm row: 25% first year, 2% bonus, 7.5% in years 2 and 3, 5% renewal on
		// the yearly premium of 11725; 15 years pay 2931 + 235 + 2 x 879 + 12 x 586
		Activity comm = commission(quote90("200000"));
		assertEquals("Sample Endowment", text(comm, R.id.txtplnname1));
		assertEquals("90-15-15", text(comm, R.id.txtpln1));
		assertEquals("Rs.11725", text(comm, R.id.txtannualprem1));
		assertEquals("Rs.2931", text(comm, R.id.txt1styrprem1));
		assertEquals("Rs.235", text(comm, R.id.txtBonuscomm1));
		assertEquals("Rs.879", text(comm, R.id.txt2nd3dyrcomm1));
		assertEquals("Rs.586", text(comm, R.id.txtrenewalcomm1));
		// The total adds 2931 + 235 + 1758 + 7032 = 11956.
		assertEquals("Rs.11956", text(comm, R.id.txttotalcommisin1));
		comm.findViewById(R.id.btnOK).performClick();
		assertTrue(comm.isFinishing());

		// plan 48 single premium: 512.4 less 2 per 1000 times 300 = 153120, 2% commission
		comm = commission(quote48Single());
		assertEquals("48-20-1", text(comm, R.id.txtpln1));
		assertEquals("Rs.153120", text(comm, R.id.txtSinglePrem1));
		// 2% of 153120 is 3062.4, shown as 3062. A single premium has no renewals, so the total
		// equals it.
		assertEquals("Rs.3062", text(comm, R.id.txtSinglecomm1));
		assertEquals("Rs.3062", text(comm, R.id.txttotalcommisin1));

		// plan 904, no paying term: 15% of the yearly premium 5173 less its 15% tax, 4498
		comm = commission(quote904());
		// 5173 / 1.15 is about 4498, and 15% of that is about 675. Only the first year's 675 makes
		// up the total, not the 450 renewal.
		assertEquals("Rs.4498", text(comm, R.id.txtannualprem1));
		assertEquals("Rs.675", text(comm, R.id.txt1styrprem1));
		assertEquals("Rs.450", text(comm, R.id.txtrenewalcomm1));
		assertEquals("Rs.675", text(comm, R.id.txttotalcommisin1));
	}

	@Test
	public void shareAndSendLicensed() {
		Activity display = quote90("200000");
		// Share starts a chooser. The quote text is read from the intent wrapped inside it and
		// begins with the plan line.
		display.findViewById(R.id.btnShareres).performClick();
		Intent chooser = shadowOf(display).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(shared, shared.startsWith("Plan: 90 - 15 - 15\n") && shared.contains("YLY: 11,725\n"));

		// SMS without history opens SendSMS with the shared text, trimmed, already in the message
		// box.
		display.findViewById(R.id.btnSMSWOhistory).performClick();
		assertEquals(shared.trim(), text(open(display, SendSMS.class), R.id.editMessage));

		// SMS with history goes through SimpleAds, which starts an intent wrapping a view of
		// "sms:". It carries the untrimmed text as sms_body.
		display.findViewById(R.id.btnSMShistory).performClick();
		Activity ads = open(display, SimpleAds.class);
		Intent view = shadowOf(ads).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("sms:", view.getDataString());
		assertEquals(shared, view.getStringExtra("sms_body"));
	}

	@Test
	public void demoOpensBankDetail() {
		// Switching to demo after licensed() ran makes each of the three buttons lead to
		// BankDetail instead.
		MyApplication.__IsDemo = true;
		MyApplication.__IsLicense = false;
		Activity display = quote90("200000");
		display.findViewById(R.id.btnShareres).performClick();
		open(display, BankDetail.class);
		display.findViewById(R.id.btnSMSWOhistory).performClick();
		open(display, BankDetail.class);
		display.findViewById(R.id.btnSMShistory).performClick();
		open(open(display, SimpleAds.class), BankDetail.class);
	}

	@Test
	public void stepsOfPlansWithoutSampleRates() {
		// these plans have no rate rows in the sample database, so their steps are called on a
		// quote's screen
		Premium_Calculator_Display display = (Premium_Calculator_Display) quote90("200000");
		// schedule share by premium term: plan 177 pays 60% for terms 10 to 14, plan 167 5% for
		// terms 3 and 4 and 30% for 5
		Premium_Calculator_Display.PLAN = 177;
		// 60% of 1000 is 600. PLAN is static, so it is set to the plan under test before each
		// group of calls.
		assertEquals(600, display.SchedulePremCalc(177, 10, 1000), 0);
		Premium_Calculator_Display.PLAN = 167;
		assertEquals(50, display.SchedulePremCalc(167, 3, 1000), 0);
		assertEquals(300, display.SchedulePremCalc(167, 5, 1000), 0);

		// plan 122 type 2, yearly: a sum assured of 5000000 takes the top rebate of 5 per 1000
		Premium_Calculator_Display.PLAN = 122;
		display.type_122 = "2";
		display.Mode = "Yearly";
		display.SA = 5000000;
		// A rate of 40 less the 5 per 1000 rebate gives 35.
		assertEquals(35, display.Prem_After_SADiscount(40), 0);

		// plan 161: a yearly pension of 6000 costs 6000 / 0.0938069; with no pension, a premium
		// of 20000 is raised to the yearly minimum of 31980, a yearly pension of 3000
		Premium_Calculator_Display.PLAN = 161;
		display.pensionmode = "Y";
		display.pensionamount = 6000;
		display.calcprem();
		// 6000 / 0.0938069 is about 63961.
		assertEquals(63961, display.Premium, 0);
		display.pensionamount = 0;
		display.allprem = 20000;
		display.calcprem();
		assertEquals(31980, display.Premium, 0);
		// The raised premium of 31980 also gives back the pension it buys, 3000 a year.
		assertEquals(3000, display.pensionamount, 0);
	}

	/** One contact, id 7, with one phone number. */
	public static class Contacts extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
			// Phone lookups return the number only when the first selection argument is contact id
			// "7"; any other id gives an empty cursor.
			if (uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
				MatrixCursor phones = new MatrixCursor(new String[] { Phone.NUMBER });
				if (args[0].equals("7"))
					phones.addRow(new Object[] { "9876543210" });
				return phones;
			}
			// Every other query returns the single contact: id 7, named Ravi, flagged as having a
			// phone.
			MatrixCursor contact = new MatrixCursor(new String[] { ContactsContract.Contacts._ID,
					ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER });
			contact.addRow(new Object[] { "7", "Ravi", "1" });
			return contact;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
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

	@Test
	public void sendSmsWithSignatures() throws Exception {
		LicenceTest.phoneCanSendSms();
		Activity settings = Robolectric.buildActivity(SMS_OtherSettings.class).setup().get();
		type(settings, R.id.editSMSSignature1, "Agent Ravi");
		type(settings, R.id.editSMSSignature2, "Ph 9000000003");
		// Both signatures are saved here and are expected later, appended on their own lines to
		// the sent text.
		settings.findViewById(R.id.btnSave).performClick();
		assertEquals("Setting Saved", message());

		Activity display = quote90("200000");
		display.findViewById(R.id.btnSMSWOhistory).performClick();
		Activity sms = open(display, SendSMS.class);
		String quote = ((android.widget.EditText) sms.findViewById(R.id.editMessage)).getText().toString();
		// A five-digit number is rejected, and the message is not sent.
		type(sms, R.id.editPhoneNo, "98765");
		sms.findViewById(R.id.btnSendSms).performClick();
		assertEquals("Please Enter valid Number", message());

		// The provider is registered before the pick. The returned contact uri ends in 7, so the
		// screen's phone lookup finds 9876543210.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		sms.findViewById(R.id.btnContacts).performClick();
		Intent pick = shadowOf(sms).getNextStartedActivity();
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(sms).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		assertEquals("9876543210", text(sms, R.id.editPhoneNo));

		sms.findViewById(R.id.btnSendSms).performClick();
		// The message goes out as multipart, so the parts are joined before comparing with the
		// quote followed by each signature.
		ShadowSmsManager.TextMultipartParams sent = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
		assertEquals("9876543210", sent.getDestinationAddress());
		assertEquals(quote + "\nAgent Ravi\nPh 9000000003", String.join("", sent.getParts()));
	}
}

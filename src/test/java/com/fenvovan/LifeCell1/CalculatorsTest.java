/*
 * Drives the calculator screens under Robolectric the way a user would: each test opens a screen
 * through the SimpleAds route the menus use, or directly, fills fields with LicenceTest.type,
 * presses buttons and reads the alert the screen shows through LicenceTest.message. The demo and
 * licence flags live in static fields of MyApplication that every test shares, so a test that
 * needs a licensed screen calls licensed() first, and demoAgain puts the demo state back after
 * each test. The helpers idle the main looper after each click so dialogs and started activities
 * exist before the assertions read them.
 */
package com.fenvovan.LifeCell1;

import static com.fenvovan.LifeCell1.LicenceTest.message;
import static com.fenvovan.LifeCell1.LicenceTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The calculator screens as a user runs them, from the intent their menu route builds. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

	/**
	 * Runs after every test, failing ones included, so a licensed() call never carries over into
	 * the next test; the values are the same demo state LicenceTest and MenuTest restore.
	 */
	@After
	public void demoAgain() {
		MyApplication.__IsDemo = true;
		MyApplication.__IsLicense = false;
	}

	/** The licensed state a valid key leaves behind the licence check. */
	private static void licensed() {
		// Both flags change together, the exact reverse of demoAgain, so a screen sees the same
		// licensed state whichever flag it checks.
		MyApplication.__IsDemo = false;
		MyApplication.__IsLicense = true;
	}

	/** SimpleAds opens the screen named by its key, as the menus start it. */
	private static Activity viaSimpleAds(String key) throws Exception {
		// The application context is enough to address SimpleAds; the key extra names the screen
		// it goes on to, for example BMI leads to BMI_Calculator as MenuTest's ROUTES lists.
		Context ctx = RuntimeEnvironment.getApplication();
		Intent menu = new Intent(ctx, SimpleAds.class).putExtra("key", key);
		SimpleAds ads = Robolectric.buildActivity(SimpleAds.class, menu).setup().get();
		// setup() takes SimpleAds through create, start and resume, during which it starts the
		// next screen; that recorded intent, extras included, is then built as a real activity.
		return start(shadowOf(ads).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	private static Activity start(Intent intent) throws Exception {
		// The screen's class comes from the intent's component name, so whatever SimpleAds or a
		// menu picked can be built without the test naming it; the cast is unchecked because
		// Class.forName yields Class<?>.
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// Building with the intent itself keeps its extras, such as FormName for BonusDetails,
		// visible to the screen's getIntent().
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * For screens the menus start without going through SimpleAds, such as
	 * Advance_Premium_Calculator and JivanSaral_MSA_Calc.
	 */
	private static Activity open(Class<? extends Activity> screen) throws Exception {
		return start(new Intent(RuntimeEnvironment.getApplication(), screen));
	}

	private static void click(Activity a, int id) {
		// Idling afterwards runs whatever the click posted, so an alert it raises is already the
		// latest one when message() reads it.
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Picks a date on the button's date picker and sets it (month 1-12). */
	private static void date(Activity a, int id, int year, int month, int day) {
		click(a, id);
		// The button must have shown a DatePickerDialog; any other dialog fails this cast.
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog counts months from 0, so the helper's 1-12 month is lowered by one
		// here.
		picker.updateDate(year, month - 1, day);
		// Pressing the positive button, not only updating the picker, fires the screen's date
		// listener so the chosen date reaches the screen.
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void mode(Activity a, int id, int position) {
		((Spinner) a.findViewById(id)).setSelection(position);
		// setSelection only posts the selection callback; idling delivers it, for example position
		// 3 of spnrMode gives Monthly in advancePremium.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The second button of the radio group that holds the given one. */
	private static void other(Activity a, int id) {
		((RadioGroup) a.findViewById(id).getParent()).getChildAt(1).performClick();
	}

	/** Plan_Information looks the text up on a thread of its own and shows it when done. */
	private static String planInfo(Activity info) throws Exception {
		click(info, R.id.btnShow);
		// The screen shows a ProgressDialog while its lookup thread runs; the loop polls until
		// that is no longer the latest alert, at most 200 turns of 50 ms (10 seconds), idling the
		// looper each turn so the result posted back gets shown.
		for (int i = 0; i < 200 && ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// If the thread is still busy after the wait this returns the progress text, and the
		// caller's prefix check fails instead of the test hanging.
		return message();
	}

	@Test
	public void planInformationByNumberAndByName() throws Exception {
		Activity info = viaSimpleAds("PLINFO");
		type(info, R.id.editPlanNo, "14");
		// The plan number 14 finds the plan's name and its entry age range at the start of the
		// text.
		assertTrue(planInfo(info).startsWith("Plan 14 - Endowment Assurance\nEntry age : 35 to 36 years"));
		type(info, R.id.editPlanNo, "999");
		// An unknown number is answered on the click itself, without the progress wait, so plain
		// click() is enough here.
		click(info, R.id.btnShow);
		assertEquals("This Plan is not in List", message());

		// Switching to search by name brings the plan name spinner into use; its entries are
		// number-name strings, so the loop picks by exact text instead of a fixed position.
		click(info, R.id.RBplnme);
		Spinner names = (Spinner) info.findViewById(R.id.spnrPlanName);
		for (int i = 0; i < names.getCount(); i++) {
			if (names.getItemAtPosition(i).equals("075-Money Back 20 Years")) names.setSelection(i);
		}
		assertTrue(planInfo(info).startsWith("Plan 75 - Money Back 20 Years\nEntry age : 30 to 31 years"));
	}

	@Test
	public void bmi() throws Exception {
		Activity bmi = viaSimpleAds("BMI");
		type(bmi, R.id.editHeight, "170");
		type(bmi, R.id.editWeight, "70");
		click(bmi, R.id.btnCalculate);
		// 170 cm and 70 kg give 70 / 1.7² = 24.22.
		assertEquals("\nYour General BMI is : 24.22", message());
		type(bmi, R.id.editHeight, "170.5");
		click(bmi, R.id.btnCalculate);
		// The figure is cut, not rounded, to two places: 70 / 1.705² = 24.0796 shows as 24.07.
		assertEquals("\nYour General BMI is : 24.07", message());
		type(bmi, R.id.editWeight, "");
		click(bmi, R.id.btnCalculate);
		// An empty weight is refused with its own message instead of a result.
		assertEquals("Enter Valid Weight", message());
	}

	@Test
	public void advancePremium() throws Exception {
		// Opened directly: this calculator is not behind SimpleAds in the menus.
		Activity adv = open(Advance_Premium_Calculator.class);
		type(adv, R.id.editPremium, "10000");
		type(adv, R.id.editNoPremium, "3");
		click(adv, R.id.btnCalculate);
		// In demo mode the screen answers with this message even though the numbers are valid.
		assertEquals("This Feature is not Available in Demo..", message());

		licensed();
		date(adv, R.id.btnPaymentDate, 2015, 1, 10);
		date(adv, R.id.btnFupDate, 2015, 3, 28);
		// 10,000 × 2.8334 × 0.9855 = 27,923.16, shown as 27,923 to pay, and 30,000 − 27,923 =
		// 2,077 saved; amounts are grouped by thousands.
		click(adv, R.id.btnCalculate);
		// 3 yearly premiums (factor 2.8334), 2 months 18 days early (3 months, 0.9855)
		assertTrue(message().endsWith("Total Premium  : 30,000\n-----------------------\n"
				+ "You have to Pay Premium : 27,923\nYour Benefit will be : 2,077"));
		// The dates picked above stay in force for the monthly case.
		mode(adv, R.id.spnrMode, 3);
		type(adv, R.id.editPremium, "1000");
		type(adv, R.id.editNoPremium, "12");
		click(adv, R.id.btnCalculate);
		assertTrue(message().contains("Premium Mode : Monthly\nNo. of Premium : 12\nTotal Premium  : 12,000\n"
				+ "-----------------------\nYou have to Pay Premium : 11,516\n"));
		type(adv, R.id.editNoPremium, "37");
		click(adv, R.id.btnCalculate);
		// 37 monthly premiums exceed the cap of 36 and are refused.
		assertEquals("Max. No. of Premium : 36", message());
		// a premium with paise lands in the screen's error message
		type(adv, R.id.editPremium, "1000.50");
		click(adv, R.id.btnCalculate);
		assertTrue(message().startsWith("java.lang.NumberFormatException: For input string: \"1000.50\""));
	}

	@Test
	public void maturitySettlement() throws Exception {
		licensed();
		// Licensed first, then opened through SimpleAds with the MATSET key.
		Activity mat = viaSimpleAds("MATSET");
		type(mat, R.id.editMaturityAmount, "50000");
		type(mat, R.id.editInstallment, "5");
		// 50,000 is 50 thousands, so 50 × 231.90 = 11,595 a year, × 5 = 57,975, less the 50,000
		// gives 7,975.
		click(mat, R.id.btnCalculate);
		// yearly in advance: 231.90 per 1000
		assertTrue(message().contains("Yearly Instalment Amount : 11,595\n\nYou will get Total Amount : 57,975\n"
				+ "\nYour Benefit will be : 7,975"));
		// other() clicks the second button of each radio group, switching advance to arrears and
		// yearly to half-yearly.
		other(mat, R.id.RBAdvance);
		other(mat, R.id.RBYearly);
		// Five years at two instalments a year: 50 × 122.82 = 6,141 each, × 10 = 61,410, less
		// 50,000 gives 11,410.
		click(mat, R.id.btnCalculate);
		// half-yearly in arrears: 122.82 per 1000, 10 instalments
		assertTrue(message().contains("Total Instalment  : 10\n-------------------\n\nHalf-Yearly Instalment Amount : 6,141\n"
				+ "\nYou will get Total Amount : 61,410\n\nYour Benefit will be : 11,410"));
	}

	@Test
	public void backdating() throws Exception {
		licensed();
		Activity back = viaSimpleAds("BACKDT");
		date(back, R.id.btnRiskDate, 2015, 4, 20);
		date(back, R.id.btnBOCDate, 2015, 12, 10);
		type(back, R.id.editPlanNo, "14");
		type(back, R.id.editPremium, "12000");
		// 12,000 × 9.5% × 5 / 12 = 475 interest, added to the premium for 12,475.
		click(back, R.id.btnCalculate);
		// 5 months at 9.5% a year
		assertTrue(message().endsWith("Interest\t\t\t : 475\nTotal Premium : 12,475\n"));
		type(back, R.id.editPlanNo, "163");
		click(back, R.id.btnCalculate);
		// With the same dates and premium, plan 163 is refused outright.
		assertEquals("Backdating is not Allowed.", message());
	}

	@Test
	public void lateFee() throws Exception {
		licensed();
		Activity late = viaSimpleAds("LATEFREE");
		date(late, R.id.btnRiskDate, 2010, 3, 28);
		date(late, R.id.btnFupDate, 2014, 3, 28);
		date(late, R.id.btnPaymentDate, 2015, 1, 10);
		type(late, R.id.editPlan, "14");
		type(late, R.id.editPremium, "5000");
		mode(late, R.id.spnrMode, 2);
		click(late, R.id.btnCalculate);
		// quarterly instalments of 28-03, 28-06, 28-09 late by 9, 6 and 3 months; 28-12 in time
		assertTrue(message().endsWith("Total Instalment : 4 \nInterest\t\t\t\t: 712\nTotal Premium\t: 20,712\n"));
		date(late, R.id.btnPaymentDate, 2014, 3, 1);
		click(late, R.id.btnCalculate);
		// A payment date before the FUP date is refused; the text is matched exactly as the screen
		// spells it.
		assertEquals("Payment Date should be grater than Fup Date", message());
	}

	@Test
	public void medicalReport() throws Exception {
		// Runs in demo mode: this screen needs no licence.
		Activity med = viaSimpleAds("MEDICAL");
		type(med, R.id.editAge, "30");
		type(med, R.id.editSUC, "500000");
		click(med, R.id.btnCalculate);
		// For age 30 and 5,00,000 the answer comes as a plain alert.
		assertEquals("Medical Not Required", message());
		// a sum beyond the int range reaches the screen's error message
		type(med, R.id.editSUC, "3000000000");
		click(med, R.id.btnCalculate);
		assertEquals("For input string: \"3000000000\"", message());
		type(med, R.id.editSUC, "3000000");
		click(med, R.id.btnCalculate);
		// For 30,00,000 the screen starts another activity with the report instead of an alert, so
		// that intent is built to read its text.
		Activity shown = start(shadowOf(med).getNextStartedActivity());
		String text = ((TextView) shown.findViewById(R.id.txtDisplay)).getText().toString();
		assertTrue(text.startsWith("Age\t:\t30\n"));
		assertTrue(text.endsWith("Required Medical : \n\nMER, FBS, RUA, Lipidogram, Serum Creatinine\n\n"));
		click(shown, R.id.btnSMS);
		Intent sms = shadowOf(shown).getNextStartedActivity();
		assertEquals(SendSMS.class.getName(), sms.getComponent().getClassName());
		// The SMS button hands the exact displayed text to SendSMS in its "SMS" extra.
		assertEquals(text, sms.getStringExtra("SMS"));
	}

	@Test
	public void jeevanSaralMaturitySA() throws Exception {
		licensed();
		// Opened directly, licensed, since the menus start it without SimpleAds.
		Activity js = open(JivanSaral_MSA_Calc.class);
		type(js, R.id.editAge, "30");
		type(js, R.id.editPTerm, "20");
		type(js, R.id.editMonthlyPremium, "400");
		click(js, R.id.btnCalculate);
		assertTrue(message().endsWith("Monthly Premium : 400\nMaturity SA : 89,472\n"));
		// under 18 reads the age-18 rates
		type(js, R.id.editAge, "15");
		type(js, R.id.editPTerm, "10");
		type(js, R.id.editMonthlyPremium, "500");
		click(js, R.id.btnCalculate);
		assertTrue(message().endsWith("Maturity SA : 58,800\n"));
	}

	@Test
	public void bonusDetails() throws Exception {
		// The intent carries the FormName extra set to "Premium Calculator", as the screen is
		// given when opened from that form.
		Intent menu = new Intent(RuntimeEnvironment.getApplication(), BonusDetails.class).putExtra("FormName", "Premium Calculator");
		Activity bonus = start(menu);
		mode(bonus, R.id.spnrdetails, 1);
		click(bonus, R.id.btnShow);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Position 1 of the details spinner picks the year range that becomes the dialog's title
		// and heads the message.
		assertEquals("2013-2014", shadowOf(dialog).getTitle().toString());
		assertTrue(message().startsWith("Simple reversionary bonus per 1000 sum assured declared for 2013-2014:\n"
				+ "Plan 14 Endowment Assurance : term up to 15 yrs 41"));
	}
}

package com.fenvovan.LifeCell1;

import static com.fenvovan.LifeCell1.LicenceTest.message;
import static com.fenvovan.LifeCell1.LicenceTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Premium quotes from the menu's Premium Calculator (SimpleAds key PREMCALC -> Plan_Information)
 * on the sample plans of premium.sql, licensed as a valid key leaves the app.
 */
@RunWith(RobolectricTestRunner.class)
public class PremiumQuoteTest {
	/**
	 * These MyApplication fields are static. demo() puts back the demo values after each test so
	 * later tests start unlicensed.
	 */
	@Before
	public void licensed() {
		MyApplication.__IsDemo = false;
		MyApplication.__IsLicense = true;
		MyApplication.featureM = true;
		MyApplication.featureU = true;
		Context context = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
	}

	@After
	public void demo() {
		MyApplication.__IsDemo = true;
		MyApplication.__IsLicense = false;
		MyApplication.featureM = false;
		MyApplication.featureU = false;
	}

	/** Opens the screen the activity started last, checking which one it is. */
	static <T extends Activity> T open(Activity from, Class<T> screen) {
		// getNextStartedActivity removes the intent it returns, so each call consumes one start.
		// If nothing was started, the intent is null and the next line throws.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static String text(Activity a, int id) {
		// Trimmed, so asserts ignore surrounding whitespace.
		return ((TextView) a.findViewById(id)).getText().toString().trim();
	}

	/** Menu -> Plan_Information -> plan number, Next -> Premium_Calculator -> age, Next. */
	static Activity start(String plan, String age) {
		Intent menu = new Intent(RuntimeEnvironment.getApplication(), SimpleAds.class).putExtra("key", "PREMCALC");
		Activity info = open(Robolectric.buildActivity(SimpleAds.class, menu).setup().get(), Plan_Information.class);
		type(info, R.id.editPlanNo, plan);
		info.findViewById(R.id.btnShow).performClick();
		Activity calc = open(info, Premium_Calculator.class);
		type(calc, R.id.editAge, age);
		calc.findViewById(R.id.btnNext).performClick();
		// Returns Premium_Calculator itself; the caller opens whichever screen Next started. Plans
		// 187 and 189 show this is not always Premium_Calculator1.
		return calc;
	}

	/** Premium_Calculator1 with sum assured, term and bonus rate typed, after Next. */
	static Activity calc1(String plan, String age, String sa, String term, String bonus) {
		Activity calc1 = open(start(plan, age), Premium_Calculator1.class);
		type(calc1, R.id.editSA, sa);
		type(calc1, R.id.editTermMonth, term);
		type(calc1, R.id.editBonus, bonus);
		return calc1;
	}

	/** A plan 90 quote: age 30, term 15; its Rates row holds 62.5 per 1000 a year. */
	static Activity quote90(String sa) {
		// The bonus is left empty so the focus step below has to fill it.
		Activity calc1 = calc1("90", "30", sa, "15", "");
		// the bonus box fills with the plan's bonus rate for the term when it takes focus
		calc1.findViewById(R.id.editBonus).requestFocus();
		assertEquals("42", text(calc1, R.id.editBonus));
		calc1.findViewById(R.id.btnNext).performClick();
		return open(calc1, Premium_Calculator_Display.class);
	}

	/** A single premium quote: plan 48, age 45, term 20, PPT 1, SA 300000 (rate 512.4). */
	static Activity quote48Single() {
		// A PPT of 1 goes straight to the display. A PPT of 10, in
		// limitedPayThroughPremiumCalculator2, passes through Premium_Calculator2 first.
		Activity calc1 = calc1("48", "45", "300000", "20", "45");
		type(calc1, R.id.editPPT, "1");
		calc1.findViewById(R.id.btnNext).performClick();
		return open(calc1, Premium_Calculator_Display.class);
	}

	@Test
	public void regularPlanFromEncodedRates() {
		// 62.5 less the yearly 3% (H 1.5%, Q 0, M +5% loading) less 2 per 1000 for SA over
		// 100000, times 200, times the mode's months / 12: 11725, 5956, 3025, 1060
		Activity display = quote90("200000");
		assertEquals("Sample Endowment", text(display, R.id.txtplnname1));
		assertEquals("90-15-15", text(display, R.id.txtDisplayplan));
		assertEquals("11,725", text(display, R.id.txtYearly));
		assertEquals("5,956", text(display, R.id.txtHalfYearly));
		assertEquals("3,025", text(display, R.id.txtQuarterly));
		assertEquals("1,060", text(display, R.id.txtMonthly));
		// 11725 / 365 = 32.1, shown as 32.
		assertEquals("32", text(display, R.id.txtDaily));
		// bonus 42 per 1000 for 15 years
		String maturity = text(display, R.id.txtMatResult);
		// 42 x 200 x 15 = 126000 bonus; plus the sum assured of 200000, 326000.
		assertTrue(maturity, maturity.matches("(?s).*Bonus\\s+: 126,000.*Total\\s+: 326,000.*"));

		// First Page finishes the display and opens Plan_Information again.
		display.findViewById(R.id.btnFirstPage).performClick();
		assertTrue(display.isFinishing());
		Activity info = open(display, Plan_Information.class);
		assertEquals("Premium Calculator", text(info, R.id.txtHead));
	}

	@Test
	public void regularPlanWithDabAndTermRiders() {
		Activity calc1 = calc1("815", "30", "500000", "15", "40");
		type(calc1, R.id.editDABSA, "500000");
		type(calc1, R.id.editTermRider, "200000");
		calc1.findViewById(R.id.btnNext).performClick();
		Activity display = open(calc1, Premium_Calculator_Display.class);
		assertEquals("500,000", text(display, R.id.txtDaB));
		assertEquals("200,000", text(display, R.id.txtTrSa));
		// pl815 68.2 less 2% less 2.5 per 1000 (SA 495001..995000) = 64.336 x 500 = 32168, DAB
		// 1 per 1000 = 500, term rider 1.2 less 2% x 200 = 235.2: 32903 before service tax,
		// 34137 with 3.75% in the first year and 33520 with 1.875% later
		assertEquals("34,137", text(display, R.id.txtYearly));
		assertEquals("33,520", text(display, R.id.txtYearlysubseq));
		assertEquals("17,246", text(display, R.id.txtHalfYearly));
		// Bonus 40 x 500 x 15 = 300000; with the sum assured of 500000, 800000.
		assertTrue(text(display, R.id.txtMatResult).matches("(?s).*Bonus\\s+: 300,000.*Total\\s+: 800,000.*"));
	}

	@Test
	public void limitedPayThroughPremiumCalculator2() {
		Activity calc1 = calc1("48", "45", "300000", "20", "45");
		type(calc1, R.id.editPPT, "10");
		calc1.findViewById(R.id.btnNext).performClick();
		Activity calc2 = open(calc1, Premium_Calculator2.class);
		// Premium_Calculator2 starts with the DAB sum assured equal to the basic sum assured.
		assertEquals("300000", text(calc2, R.id.editDABSA));
		calc2.findViewById(R.id.btnNext).performClick();
		Activity display = open(calc2, Premium_Calculator_Display.class);
		// Rates 68.35 less 3% less 2 per 1000, x 300, plus DAB 300: 19590; half yearly
		// (68.35 less 1.5% less 2) x 300 + 300, halved: 9949
		assertEquals("48-20-10", text(display, R.id.txtDisplayplan));
		assertEquals("19,590", text(display, R.id.txtYearly));
		assertEquals("9,949", text(display, R.id.txtHalfYearly));
		assertEquals("300,000", text(display, R.id.txtDaB));
	}

	@Test
	public void ulipThroughUlipScreen() {
		Activity ulip = open(start("187", "30"), Ulip_Screen.class);
		type(ulip, R.id.editULIPTerm, "10");
		type(ulip, R.id.editULIPAnnualPremium, "20000");
		type(ulip, R.id.editULIPCurrentNAV, "10");
		type(ulip, R.id.editULIPNAVGrowth, "8");
		ulip.findViewById(R.id.btnNext).performClick();
		Activity calc1 = open(ulip, Premium_Calculator1.class);
		// 5 to 20 times the annual premium
		assertEquals("Sum Assured : \n100000 To 400000", ((TextView) calc1.findViewById(R.id.txtSA)).getText().toString());
		type(calc1, R.id.editSA, "200000");
		calc1.findViewById(R.id.btnNext).performClick();
		String report = text(open(calc1, Premium_Calculator_Display.class), R.id.txtMatResult);
		assertTrue(report, report.contains("1st Yr. Prem.: 20,000\nSub.Seq.Prem.: 5,000"));
		// year 3's fund after the allocation, admin, fund charges and p187's mortality charges
		assertTrue(report, report.contains("03  :  29,704"));
	}

	@Test
	public void ulipRulesOfPlansOutsideTheSample() {
		// plans 811, 804, 197 and 801 have no rows in premium.sql: their limits are checked on
		// UlipValidation, and the rounding of the 805/806 fund on UlipCalc
		Context context = RuntimeEnvironment.getApplication();
		UlipValidation check = new UlipValidation(context);
		// 811: a single premium of 30000 or more, a yearly one of 15000 to 100000
		assertFalse(check.UlipPremValid("811", "25000", "SINGLE", "1", "10"));
		assertFalse(check.UlipPremValid("811", "150000", "YEARLY", "10", "10"));
		assertTrue(check.UlipPremValid("811", "100000", "YEARLY", "10", "10"));
		// the highest sum assured at ages 55 and 40, where one age band ends
		String[] first = check.UlipSAValid("804", "55", "YEARLY", "30000", "WHEN", "1", "10", false);
		assertEquals("150000", first[1]);
		assertEquals("200000", check.UlipSAValid("197", "40", "YEARLY", "40000", "WHEN", "1", "10", false)[1]);
		assertEquals("600000", check.UlipSAValid("197", "40", "YEARLY", "20000", "WHEN", "10", "10", false)[1]);
		assertEquals("250000", check.UlipSAValid("801", "40", "YEARLY", "50000", "WHEN", "1", "10", false)[1]);
		// limits given out before stay as they were
		assertEquals("150000", first[1]);

		UlipCalc calc = new UlipCalc(context);
		// 1234.0456 -> 1234.04. 1234.0061 -> 1234.01, so a third decimal of 6 rounds up. 1234.9961
		// -> 1235.00, carrying into the whole part and keeping two zeros.
		assertEquals("1234.04", calc.Round("1234.0456", 2));
		assertEquals("1234.01", calc.Round("1234.0061", 2));
		assertEquals("1235.00", calc.Round("1234.9961", 2));
	}

	@Test
	public void annuityFromPremCalc() {
		Activity calc1 = open(start("189", "60"), Premium_Calculator1.class);
		assertEquals("Return of Purchase Price", ((android.widget.Spinner) calc1.findViewById(R.id.spnrPensionOption)).getSelectedItem());
		type(calc1, R.id.editNCOPremium, "300000");
		calc1.findViewById(R.id.btnNext).performClick();
		Activity display = open(calc1, Premium_Calculator_Display.class);
		assertEquals("300000", text(display, R.id.txtpropage));
		assertEquals("304500", text(display, R.id.txtMaturitysa));
		// option 6 at age 60: 70.2 per 1000 yearly, 69.3 half yearly, 68.4 quarterly, 67.5 monthly
		String pension = text(display, R.id.txtMatResult);
		// 70.2 x 300 = 21060, 69.3 x 300 / 2 = 10395 and 68.4 x 300 / 4 = 5130. Monthly is 67.5 x
		// 300 / 12 = 1687.5, shown as 1688.
		assertTrue(pension, pension.matches("(?s).*Yearly\\s+:  21,060\nHalfyearly\\s+:  10,395\nQuarterly\\s+:  5,130\nMonthly\\s+:  1,688"));
		// p189 has no row for age 62: the quote reports no rate instead of failing
		PremCalc noRow = new PremCalc(display);
		noRow.cPLNO = "189";
		noRow.cAge = "62";
		noRow.cMTerm = "1";
		noRow.cBasicSA = "300000";
		noRow.xMode = "Y";
		assertEquals("", noRow.CallPremCalc());
		assertEquals("Invalid Mat. Term / PPT. Please Check. ", message());
	}

	static Activity quote904() {
		Activity calc1 = open(start("904", "35"), Premium_Calculator1.class);
		type(calc1, R.id.editSA, "2000");
		calc1.findViewById(R.id.btnNext).performClick();
		return open(calc1, Premium_Calculator_Display.class);
	}

	@Test
	public void healthPlan904() {
		Activity display = quote904();
		// p904 male at 35: 2550 per 1000 HCB = 5100; yearly less 2% and 500 for HCB 2000, half
		// yearly less 1% and 500, halved; both with 15% tax: 5173 and 2616
		assertEquals("2000", text(display, R.id.txtCirSa));
		assertEquals("5173", text(display, R.id.txtYearly));
		assertEquals("2616", text(display, R.id.txtHalfYearly));
		assertTrue(text(display, R.id.txtMatResult).contains("Hospital Cash Benefit (HCB)"));
	}

	@Test
	public void inputChecks() {
		start("90", "29");
		assertEquals("Enter Valid Age", message());
		Activity calc1 = calc1("90", "30", "27000", "15", "42");
		calc1.findViewById(R.id.btnNext).performClick();
		assertEquals("Enter Valid Sum Assured", message());
	}

	@Test
	public void sumAssuredRebateBandAndModes() {
		// SA 100000 takes 1 per 1000: yearly (60.625 - 1) x 100 = 5962.5 and quarterly 6150 / 4
		// = 1537.5 both round down (only fractions above .509 round up), monthly 6462.5 / 12
		Activity display = quote90("100000");
		// Half yearly: (62.5 less 1.5% = 61.5625, less 1) x 100 / 2 = 3028.1, shown as 3028.
		assertEquals("5,962", text(display, R.id.txtYearly));
		assertEquals("3,028", text(display, R.id.txtHalfYearly));
		assertEquals("1,537", text(display, R.id.txtQuarterly));
		// 6462.5 / 12 = 538.54, above .509, so it rounds up to 539.
		assertEquals("539", text(display, R.id.txtMonthly));
	}

	@Test
	public void minimumPremiumFloor() {
		// SA 10000: 606 yearly, 308 half yearly, 156 quarterly, 55 monthly are raised
		Activity display = quote90("10000");
		// The spacing differs: yearly has no space before "(Min.Prem.)", the other modes have one.
		assertEquals("1,200(Min.Prem.)", text(display, R.id.txtYearly));
		assertEquals("600 (Min.Prem.)", text(display, R.id.txtHalfYearly));
		assertEquals("300 (Min.Prem.)", text(display, R.id.txtQuarterly));
		assertEquals("75 (Min.Prem.)", text(display, R.id.txtMonthly));
	}

	@Test
	public void riderLimits() {
		Activity calc1 = calc1("815", "30", "500000", "15", "40");
		type(calc1, R.id.editTermRider, "600000");
		calc1.findViewById(R.id.btnNext).performClick();
		assertEquals("Maximum TR SA is : 500000", message());
		type(calc1, R.id.editTermRider, "");
		type(calc1, R.id.editDABSA, "600000");
		calc1.findViewById(R.id.btnNext).performClick();
		assertEquals("Maximum DAB SA is lower then SA: 500000", message());
		// Neither refusal starts a screen.
		assertEquals(null, shadowOf(calc1).getNextStartedActivity());
	}
}

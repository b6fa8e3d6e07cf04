/*
 * Checks the menus: the demo menu MenuPageRegNow and the licensed MenuPage each send nine buttons
 * through SimpleAds with a key per screen and start three others directly; Back or Exit brings up
 * an exit dialog; and buttons are stopped when the connection is missing or a feature is not
 * licensed. Licence and feature flags are static fields of MyApplication, so licensed() sets them
 * and resetStatics restores them after each test. offline() marks every network disconnected,
 * after which a gated button shows an alert and starts nothing.
 */
package com.fenvovan.LifeCell1;

import static com.fenvovan.LifeCell1.LicenceTest.assertOpens;
import static com.fenvovan.LifeCell1.LicenceTest.click;
import static com.fenvovan.LifeCell1.LicenceTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private final Context ctx = RuntimeEnvironment.getApplication();

	/** Menu button, the SimpleAds key it sends, the screen SimpleAds opens for it. */
	private static final Object[][] ROUTES = {
			{ R.id.btnPremiumCalculator, "PREMCALC", Plan_Information.class },
			{ R.id.btnGeneralBMICalculator, "BMI", BMI_Calculator.class },
			{ R.id.btnMaturitySettlementCalculator, "MATSET", Maturity_Settlement_Calculator.class },
			{ R.id.btnPlanInformation, "PLINFO", Plan_Information.class },
			{ R.id.btnBackdatingCalculator, "BACKDT", Backdating_Calculator.class },
			{ R.id.btnLateFeeCalculator, "LATEFREE", LateFee_Calculator.class },
			{ R.id.btnMedicalReport, "MEDICAL", Medical_Report.class },
			{ R.id.btnPayPremiumOnline, "PAYPREM", PayPremiumOnline.class },
			{ R.id.btnUtility, "UTILITY", Utility.class } };

	@After
	public void resetStatics() {
		// Puts back the demo state, the feature flags and the IMEI this class changes.
		MyApplication.__IsDemo = true;
		MyApplication.__IsLicense = false;
		MyApplication.featureM = MyApplication.featureU = MyApplication.featureI = false;
		MyApplication.IMEI = "";
	}

	private static Dialog back(Activity screen) {
		// Only a key-down Back is dispatched; the exit dialog must appear on it, and the latest
		// dialog is handed back for its buttons.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Sets the licensed state with the given features: as licensedMenuGates shows, with only i set
	 * the premium calculator is refused, and with only m set the BMI button is.
	 */
	private void licensed(boolean m, boolean u, boolean i) {
		MyApplication.__IsDemo = false;
		MyApplication.__IsLicense = true;
		MyApplication.featureM = m;
		MyApplication.featureU = u;
		MyApplication.featureI = i;
	}

	private void offline() {
		// Every NetworkInfo the ConnectivityManager lists goes to DISCONNECTED, so whichever
		// network the app asks about reads offline.
		for (NetworkInfo network : ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
			shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
		}
	}

	private <T extends Activity> T open(Class<T> menu) {
		// The intent names the menu class itself, as the screen before it would start it.
		return Robolectric.buildActivity(menu, new Intent(ctx, menu)).setup().get();
	}

	/** Each menu button opens SimpleAds with its key, SimpleAds opens the screen; the rest open directly. */
	private void assertMenuOpensEachScreen(Activity menu) {
		for (Object[] route : ROUTES) {
			// Each button must start SimpleAds with the route's key, and SimpleAds built from that
			// same intent must start the route's screen; PREMCALC and PLINFO both end at
			// Plan_Information.
			Intent ads = click(menu, (Integer) route[0]);
			assertOpens(SimpleAds.class, ads);
			assertEquals(route[1], ads.getStringExtra("key"));
			assertOpens((Class<?>) route[2], shadowOf(Robolectric.buildActivity(SimpleAds.class, ads).setup().get()).getNextStartedActivity());
		}
		// These three start their screens without SimpleAds.
		assertOpens(Advance_Premium_Calculator.class, click(menu, R.id.btnAdvancePremCalculator));
		assertOpens(JivanSaral_MSA_Calc.class, click(menu, R.id.btnMSACalc));
		assertOpens(Support.class, click(menu, R.id.btnHelp));
	}

	@Test
	public void backAndExitOpenTheExitDialog() {
		StartPage start = Robolectric.buildActivity(StartPage.class).setup().get();
		// Back on StartPage shows the exit dialog, and its exit button finishes the activity.
		back(start).findViewById(R.id.exit12).performClick();
		assertTrue(start.isFinishing());

		MenuPageRegNow demo = open(MenuPageRegNow.class);
		demo.findViewById(R.id.btnExit).performClick();
		Dialog exit = ShadowDialog.getLatestDialog();
		// Cancel only dismisses the dialog; the menu keeps running.
		exit.findViewById(R.id.cancel12).performClick();
		assertFalse(exit.isShowing());
		assertFalse(demo.isFinishing());
		// Another button in the same dialog, reached by Back, starts a view of a store page by its
		// data URI.
		back(demo).findViewById(R.id.premcalc).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.example.LifeCell&hl=en",
				shadowOf(demo).getNextStartedActivity().getDataString());

		licensed(true, true, true);
		MenuPage menu = open(MenuPage.class);
		// On the licensed menu the dialog offers a product button that starts a view of a web
		// page.
		back(menu).findViewById(R.id.lifePlus).performClick();
		assertEquals("http://vendor.example/Products.aspx?nm=LifePlus&M=N", shadowOf(menu).getNextStartedActivity().getDataString());
		// Exit shows the same dialog, and its exit button finishes the licensed menu.
		menu.findViewById(R.id.btnExit).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.exit12).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void demoMenuOpensEachScreen() {
		assertMenuOpensEachScreen(open(MenuPageRegNow.class));
	}

	@Test
	public void demoMenuWithoutConnectionAsksForIt() {
		offline();
		MenuPageRegNow demo = open(MenuPageRegNow.class);
		for (Object[] route : ROUTES) {
			// Offline, each routed button of the demo menu starts nothing and asks for a
			// connection instead.
			assertEquals(null, click(demo, (Integer) route[0]));
			assertEquals("Internet Connection Required !! \nStart Internet and Restart Application", message());
		}
		// Advance premium needs no connection and still opens.
		assertOpens(Advance_Premium_Calculator.class, click(demo, R.id.btnAdvancePremCalculator));
	}

	@Test
	public void licensedMenuOpensEachScreen() {
		licensed(true, true, true);
		assertMenuOpensEachScreen(open(MenuPage.class));
	}

	@Test
	public void licensedMenuGates() {
		licensed(false, false, true);
		offline();
		MenuPage menu = open(MenuPage.class);
		// The missing feature is reported even though the device is offline.
		assertEquals(null, click(menu, R.id.btnPremiumCalculator));
		assertEquals("This Feature is not available in Insurance Calculator", message());
		// Unlike on the demo menu, BMI still opens SimpleAds while offline.
		assertOpens(SimpleAds.class, click(menu, R.id.btnGeneralBMICalculator));
		// Pay Premium Online is stopped by the connection check.
		assertEquals(null, click(menu, R.id.btnPayPremiumOnline));
		assertEquals("Internet Connection Required !! \nStart Internet and Restart Application", message());

		licensed(true, false, false);
		menu = open(MenuPage.class);
		// The network is still offline, yet with feature m the premium calculator opens.
		assertOpens(SimpleAds.class, click(menu, R.id.btnPremiumCalculator));
		assertEquals(null, click(menu, R.id.btnGeneralBMICalculator));
		// Without feature i the BMI button is refused with its own message.
		assertEquals("This Feature is not available in Premium Calculator", message());
	}
}

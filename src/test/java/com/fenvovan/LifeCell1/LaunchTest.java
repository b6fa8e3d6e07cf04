/*
 * Checks the first launch: with a device ID set and no licence key stored, pressing Start on
 * StartPage starts the demo menu MenuPageRegNow, leaves MyApplication in demo mode, and that menu
 * shows its register-now button.
 */
package com.fenvovan.LifeCell1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	@Test
	public void startWithoutKeyOpensDemoMenu() {
		Context context = RuntimeEnvironment.getApplication();
		// The device ID goes on the TelephonyManager shadow before StartPage is built, so the
		// launch has an IMEI to read.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		StartPage start = Robolectric.buildActivity(StartPage.class).setup().get();
		start.findViewById(R.id.start).performClick();
		Intent next = shadowOf(start).getNextStartedActivity();
		// The started screen is compared by class name, since the intent's component holds a name
		// and not a Class.
		assertEquals(MenuPageRegNow.class.getName(), next.getComponent().getClassName());
		assertTrue(MyApplication.__IsDemo);
		// The menu is built from the recorded intent, as the system would start it.
		MenuPageRegNow menu = Robolectric.buildActivity(MenuPageRegNow.class, next).setup().get();
		// isShown() is true only if the button and all its parents are visible, so this proves the
		// demo layout offers registration.
		assertTrue(menu.findViewById(R.id.btnregnow1).isShown());
	}
}

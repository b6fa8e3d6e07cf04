/*
 * Asks the package manager which activity in this package answers a MAIN intent in the LAUNCHER
 * category, loads that class by name and builds it with the same intent. It then renders the
 * window's decor view into a bitmap saved as PNG and prints the activity's simple class name.
 */
package com.fenvovan.LifeCell1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.telephony.TelephonyManager;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the launcher does (mvn test -Dtest=Start): opens the manifest's launcher
 * entry on a device with an IMEI, draws its screen to target/start.png and prints its name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	@SuppressWarnings("unchecked")
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// A device id is set before any screen is built, so a launch screen that reads the IMEI
		// finds one.
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
		// Takes the first match; with no launcher entry for this package, get(0) throws
		// IndexOutOfBoundsException.
		String name = context.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(name);
		// setup runs create, start, postCreate, resume and visible, so the window is attached and
		// laid out before it is drawn.
		Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
		View view = activity.getWindow().getDecorView();
		// Width and height are known only after that layout; createBitmap rejects a zero size.
		Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		// The target folder must already exist under the working directory, or FileOutputStream
		// throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + activity.getClass().getSimpleName());
	}
}

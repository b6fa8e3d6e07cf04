/*
 * Tests the app's update check, the download-and-install path its notice leads to, push messages
 * and the share button, against a VendorServer that answers the app's HTTP requests through the
 * JVM proxy. setUp gives the device an IMEI and starts the server before each test, and tearDown
 * stops the server and resets the static flags on MyApplication and GlobalVariables, because those
 * statics outlive one test's activities. Update checks run in the background, so each test calls
 * get on the static checkUpdates handle that MenuPage or MenuPageRegNow holds before it reads the
 * posted notifications.
 */
package com.fenvovan.LifeCell1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.obvovan.ShareButton;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import vendor.VendorServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateAndPushTest {
	private VendorServer vendor;
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
		vendor = VendorServer.start();
	}

	@After
	public void tearDown() {
		vendor.stop();
		// Puts back the values the other tests start from: not updated, demo mode, no licence and
		// an empty update link.
		MyApplication.isUpdated = false;
		MyApplication.__IsDemo = true;
		MyApplication.__IsLicense = false;
		GlobalVariables.UpdateLink = "";
	}

	private List<Notification> notifications() {
		return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void newerVersionPostsNoticeThatDownloadsTheUpdate() throws Exception {
		// The server serves versionCode=1 by default, which posts nothing (see
		// equalVersionPostsNothing); serving 2 is what makes the notice appear.
		vendor.file("vendor.example/download/lifecellversion.txt", "versionCode=2;");
		Robolectric.buildActivity(MenuPageRegNow.class).setup();
		// Blocks until the background check ends, so its notification is already posted when it is
		// read.
		MenuPageRegNow.checkUpdates.get();
		List<Notification> posted = notifications();
		assertEquals(1, posted.size());
		assertEquals("New Update is Available", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		// The apk is written under external storage (alpha/lifecell.apk, checked below), so the
		// storage is marked mounted before the download starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The notice's PendingIntent is opened by hand from the intent Robolectric saved when it
		// was made.
		Intent open = shadowOf(posted.get(0).contentIntent).getSavedIntent();
		// the download runs as it starts, so the progress dialog's dismiss comes before the task's result
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Activity display = Robolectric.buildActivity(NotificationDisplay.class, open).setup().get();
		Intent install = null;
		// Polls at most 200 times, 50 ms apart (about 10 seconds), idling the main looper each
		// time so the task's posted result runs and can start the install screen.
		for (int i = 0; i < 200 && install == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(display).getNextStartedActivity();
		}
		assertEquals("application/vnd.android.package-archive", install.getType());
		File apk = new File(Environment.getExternalStorageDirectory(), "alpha/lifecell.apk");
		assertEquals(apk.getPath(), install.getData().getPath());
		// The saved file must hold exactly the four bytes the server serves for
		// alpha.example/lifecell.apk.
		assertArrayEquals(new byte[] { 'P', 'K', 3, 4 }, Files.readAllBytes(apk.toPath()));
	}

	@Test
	public void versionFileWithNotesAfterTheNumber() throws Exception {
		// A note on a new line after the semicolon must not stop the version number from being
		// read.
		vendor.file("vendor.example/download/lifecellversion.txt", "versionCode=2;\nNew premium tables for this year's plans\n");
		Robolectric.buildActivity(MenuPageRegNow.class).setup();
		MenuPageRegNow.checkUpdates.get(10, TimeUnit.SECONDS);
		assertEquals(1, notifications().size());
		// Clears the flag the first check set and the handle from any earlier check, and switches
		// to licensed, non-demo mode, so building MenuPage starts a fresh check of its own.
		MyApplication.isUpdated = false;
		MyApplication.__IsDemo = false;
		MyApplication.__IsLicense = true;
		MenuPage.checkUpdates = null;
		Robolectric.buildActivity(MenuPage.class).setup();
		MenuPage.checkUpdates.get(10, TimeUnit.SECONDS);
		// Only the first check's single notice is counted; the licensed check is judged by the
		// isUpdated flag it sets.
		assertTrue(MyApplication.isUpdated);
	}

	@Test
	public void equalVersionPostsNothing() throws Exception {
		MyApplication.__IsDemo = false;
		MyApplication.__IsLicense = true;
		MenuPage.checkUpdates = null;
		Robolectric.buildActivity(MenuPage.class).setup();
		// No file is set here, so the server answers with its default versionCode=1.
		MenuPage.checkUpdates.get();
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void checkForUpdatesSetToNoChecksNothing() {
		vendor.file("vendor.example/download/lifecellversion.txt", "versionCode=2;");
		Activity settings = Robolectric.buildActivity(SMS_OtherSettings.class).setup().get();
		// Choosing No for update checks and saving it must leave both menus without a check, so
		// both handles stay null below.
		settings.findViewById(R.id.RBCUNo).performClick();
		settings.findViewById(R.id.btnSave).performClick();
		// Nulled first so the null checks below see only what these builds set, not a handle left
		// by an earlier test in the same JVM.
		MenuPageRegNow.checkUpdates = null;
		Robolectric.buildActivity(MenuPageRegNow.class).setup();
		MyApplication.__IsDemo = false;
		MyApplication.__IsLicense = true;
		MenuPage.checkUpdates = null;
		Robolectric.buildActivity(MenuPage.class).setup();
		assertNull(MenuPageRegNow.checkUpdates);
		assertNull(MenuPage.checkUpdates);
		assertTrue(notifications().isEmpty());
	}

	@Test
	public void pushMessageIsPostedAsNotification() {
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("message", "New plan rates are out");
		// handleIntent calls onHandleIntent on this thread, which the GCM base class hands to
		// GCMIntentService's onMessage.
		Robolectric.buildIntentService(GCMIntentService.class, push).create().handleIntent();
		Notification posted = notifications().get(0);
		assertEquals("New plan rates are out", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		// The same message is used as the ticker as well as the notification text.
		assertEquals("New plan rates are out", posted.tickerText.toString());
	}

	@Test
	public void shareButtonOpensChooserWithStoreLink() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Only the message attribute is given; the shared text is checked only for the Play Store
		// link, not for the message's place in it.
		ShareButton button = new ShareButton(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.message, "Try this").build());
		button.performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.fenvovan.LifeCell1"));
	}
}

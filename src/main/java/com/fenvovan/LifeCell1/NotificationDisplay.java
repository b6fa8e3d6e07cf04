package com.fenvovan.LifeCell1;

import android.app.Activity;
import android.os.Bundle;

/** Opened from the update notification: downloads the new version and hands it to the installer. */
public class NotificationDisplay extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// No layout is set; the screen only starts the download.
		new Functions(this).startDownload();
	}
}

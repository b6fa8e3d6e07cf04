// Stand-in for the GCM client library's GCMRegistrar: there is no push service here,
// so registering does nothing and no registration id is ever stored.
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

	private GCMRegistrar() {
	}

	/**
	 * This never throws, unlike the library, which throws when the device cannot use GCM.
	 */
	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
	}

	public static void register(Context context, String... senderIds) {
	}

	// "" means no registration id.
	public static String getRegistrationId(Context context) {
		return "";
	}
}

// Stand-in for Google Mobile Ads' AdRequest: an ad service, not rebuilt; the request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	private AdRequest() {
	}

	public static class Builder {

		/**
		 * The id is dropped, unlike the library, whose request marks that device as a test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}

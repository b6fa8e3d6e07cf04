// Stand-in for Google Mobile Ads' AdListener: an ad service, not rebuilt; the stand-ins never call it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}

// Stand-in for Google Mobile Ads' AdView: an ad service, not rebuilt; it loads nothing.
// A plain LinearLayout, so layouts can hold it and code can add child views into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AdView extends LinearLayout {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * The id is dropped; the library's AdView keeps it and throws from loadAd while the id or size
	 * is unset.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdSize(AdSize adSize) {
	}

	// No ad is fetched: there is no ad service here.
	public void loadAd(AdRequest request) {
	}

	public void destroy() {
	}
}

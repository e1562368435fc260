// Stand-in for the ads SDK: loads on the main looper, logs on show.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private String adUnitId;
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> adListener.onAdLoaded());
	}

	public void show() {
		// Only logs here, unlike the SDK, which displays the ad.
		Log.i("InterstitialAd", "shown: " + adUnitId);
	}
}

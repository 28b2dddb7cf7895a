package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad SDK's banner ad, which is not rebuilt: its view is one placeholder, blue
 * with the word "Ad", made once; with one placeholder there is nothing to rotate.
 */
public class TTBannerAd {
	private final View bannerView;

	TTBannerAd(Context context) {
		bannerView = TTAdNative.placeholder(context, "Ad", 0xFF1565C0);
	}

	public void setSlideIntervalTime(int intervalMillis) {
	}

	public View getBannerView() {
		return bannerView;
	}
}

package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's entry point, which is not rebuilt: init logs the app it is set up
 * for and makes the manager that getAdManager hands out.
 */
public class TTAdSdk {
	private static TTAdManager adManager;

	public static void init(Context context, TTAdConfig config) {
		Log.i("TTAdSdk", "stand-in set up for app " + config.appId + " (" + config.appName + ")");
		adManager = new TTAdManager();
	}

	public static TTAdManager getAdManager() {
		return adManager;
	}
}

package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's manager, which is not rebuilt: it asks for no permission and makes
 * the loader of ads.
 */
public class TTAdManager {
	/**
	 * Empty here; the SDK's own asks for permissions.
	 */
	public void requestPermissionIfNecessary(Context context) {
	}

	public TTAdNative createAdNative(Context context) {
		return new TTAdNative(context);
	}
}

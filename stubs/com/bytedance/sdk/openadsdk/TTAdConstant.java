package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's constants, which are not rebuilt: only those the plug-in names.
 */
public final class TTAdConstant {
	public static final int VERTICAL = 1;
	public static final int HORIZONTAL = 2;
	public static final int NETWORK_STATE_3G = 3;
	public static final int NETWORK_STATE_WIFI = 4;
}

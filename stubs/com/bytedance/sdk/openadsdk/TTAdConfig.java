package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's settings, which is not rebuilt: it keeps the app's id and name and
 * takes the other settings without use.
 */
public class TTAdConfig {
	String appId;
	String appName;

	public static class Builder {
		private final TTAdConfig config = new TTAdConfig();

		public Builder appId(String appId) {
			config.appId = appId;
			return this;
		}

		public Builder appName(String appName) {
			config.appName = appName;
			return this;
		}

		public Builder useTextureView(boolean useTextureView) {
			return this;
		}

		public Builder titleBarTheme(int theme) {
			return this;
		}

		public Builder allowShowPageWhenScreenLock(boolean allow) {
			return this;
		}

		public Builder directDownloadNetworkType(int... networkTypes) {
			return this;
		}

		public Builder supportMultiProcess(boolean support) {
			return this;
		}

		public TTAdConfig build() {
			return config;
		}
	}
}

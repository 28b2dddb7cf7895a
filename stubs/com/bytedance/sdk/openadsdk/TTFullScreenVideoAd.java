package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Stand-in for the ad SDK's full-screen video ad, which is not rebuilt: showing it opens a dialog
 * with a purple placeholder and calls onAdShow; closing the dialog ends the video with
 * onVideoComplete, then onAdClose.
 */
public class TTFullScreenVideoAd {
	public interface FullScreenVideoAdInteractionListener {
		void onAdShow();

		void onAdVideoBarClick();

		void onAdClose();

		void onVideoComplete();

		void onSkippedVideo();
	}

	private FullScreenVideoAdInteractionListener listener;

	public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
		this.listener = listener;
	}

	public void showFullScreenVideoAd(Activity activity) {
		TTAdNative.open(activity, "Video", 0xFF6A1B9A).setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// This stub never calls onSkippedVideo, though the SDK does on a skip.
				listener.onVideoComplete();
				listener.onAdClose();
			}
		});
		listener.onAdShow();
	}
}

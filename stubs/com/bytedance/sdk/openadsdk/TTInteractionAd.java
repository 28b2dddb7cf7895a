package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Stand-in for the ad SDK's interaction (interstitial) ad, which is not rebuilt: showing it
 * opens a dialog with an orange placeholder and calls onAdShow; closing the dialog calls
 * onAdDismiss.
 */
public class TTInteractionAd {
	public interface AdInteractionListener {
		void onAdClicked();

		void onAdShow();

		void onAdDismiss();
	}

	private AdInteractionListener listener;

	public void setAdInteractionListener(AdInteractionListener listener) {
		this.listener = listener;
	}

	public void showInteractionAd(Activity activity) {
		TTAdNative.open(activity, "Interstitial", 0xFFE65100).setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				listener.onAdDismiss();
			}
		});
		listener.onAdShow();
	}
}

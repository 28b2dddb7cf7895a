package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

/**
 * Stand-in for the ad SDK's reward video ad, which is not rebuilt: showing it opens a dialog with
 * a green placeholder and calls onAdShow. Closing the dialog completes the video:
 * onVideoComplete, onRewardVerify(true, the slot's reward), onAdClose. Backing out of it (the
 * dialog cancelled) gives onRewardVerify(false, ...), then onAdClose.
 */
public class TTRewardVideoAd {
	public interface RewardAdInteractionListener {
		void onAdShow();

		void onAdVideoBarClick();

		void onAdClose();

		void onVideoComplete();

		void onVideoError();

		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);
	}

	private final AdSlot slot;
	private RewardAdInteractionListener listener;
	private boolean cancelled;

	TTRewardVideoAd(AdSlot slot) {
		this.slot = slot;
	}

	public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
		this.listener = listener;
	}

	public void showRewardVideoAd(Activity activity) {
		Dialog dialog = TTAdNative.open(activity, "Reward", 0xFF2E7D32);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
				cancelled = true;
			}
		});
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				if (!cancelled) {
					listener.onVideoComplete();
				}
				listener.onRewardVerify(!cancelled, slot.rewardAmount, slot.rewardName);
				listener.onAdClose();
			}
		});
		listener.onAdShow();
	}
}

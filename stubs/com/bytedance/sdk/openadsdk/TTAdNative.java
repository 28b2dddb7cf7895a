package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's loader of ads, which is not rebuilt. Each load answers later on the
 * main thread, as a network answer would: a code id made of digits loads an ad, any other is
 * refused through the listener's onError. The ads it makes show plain placeholders: one solid
 * colour with a word on it.
 */
public class TTAdNative {
	private static final int ERROR_CODE_ID = 400;

	interface ErrorListener {
		void onError(int code, String message);
	}

	public interface BannerAdListener extends ErrorListener {
		void onBannerAdLoad(TTBannerAd ad);
	}

	public interface InteractionAdListener extends ErrorListener {
		void onInteractionAdLoad(TTInteractionAd ad);
	}

	public interface FullScreenVideoAdListener extends ErrorListener {
		void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

		void onFullScreenVideoCached();
	}

	public interface RewardVideoAdListener extends ErrorListener {
		void onRewardVideoAdLoad(TTRewardVideoAd ad);

		void onRewardVideoCached();
	}

	private final Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	TTAdNative(Context context) {
		this.context = context;
	}

	public void loadBannerAd(AdSlot slot, final BannerAdListener listener) {
		answer(slot, listener, new Runnable() {
			@Override
			public void run() {
				listener.onBannerAdLoad(new TTBannerAd(context));
			}
		});
	}

	public void loadInteractionAd(AdSlot slot, final InteractionAdListener listener) {
		answer(slot, listener, new Runnable() {
			@Override
			public void run() {
				listener.onInteractionAdLoad(new TTInteractionAd());
			}
		});
	}

	public void loadFullScreenVideoAd(AdSlot slot, final FullScreenVideoAdListener listener) {
		answer(slot, listener, new Runnable() {
			@Override
			public void run() {
				listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
				listener.onFullScreenVideoCached();
			}
		});
	}

	public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
		answer(slot, listener, new Runnable() {
			@Override
			public void run() {
				listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
				listener.onRewardVideoCached();
			}
		});
	}

	private void answer(final AdSlot slot, final ErrorListener listener, final Runnable load) {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// The SDK asks its server about the id; this stub decides on the spot.
				if (slot.codeId != null && slot.codeId.matches("[0-9]+")) {
					load.run();
				} else {
					listener.onError(ERROR_CODE_ID, "no ad for code id " + slot.codeId);
				}
			}
		});
	}

	static TextView placeholder(Context context, String word, int colour) {
		TextView view = new TextView(context);
		view.setText(word);
		view.setTextColor(Color.WHITE);
		view.setTextSize(24);
		view.setGravity(Gravity.CENTER);
		view.setBackgroundColor(colour);
		view.setMinimumWidth(300);
		view.setMinimumHeight(200);
		return view;
	}

	/** Opens a dialog on the activity holding a placeholder; a tap on it closes the dialog. */
	static Dialog open(Activity activity, String word, int colour) {
		final Dialog dialog = new Dialog(activity);
		View view = placeholder(activity, word, colour);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setContentView(view);
		dialog.show();
		return dialog;
	}
}

/*
 * Runs one long game session under Robolectric against the plug-in and prints what happens instead
 * of asserting anything. initPlugin reads each id from a system property with a default, so other
 * ids can be tried with -D options, and run advances the main looper so posted load answers,
 * dialog callbacks and timed reloads take place. The session goes through init, explicit loads,
 * banner and cube toggling, each full-screen ad shown and closed, one reward watched and one
 * backed out of, then a second init, and ends by listing every message the game received.
 */
package com.ixberia.toutiaoad;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the game's part. It makes the game's Activity, calls init with the ids given
 * as system properties, then makes each call a game makes, closing each ad dialog, and prints the
 * readiness answers, the plug-in's log and every message the game received. Run it as the README
 * says; surefire's default includes leave it out of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

	private static void initPlugin(Activity activity) {
		TT_AD.init(activity, System.getProperty("appId", "5001"), System.getProperty("bannerId", "901"),
				System.getProperty("cubeId", "902"), System.getProperty("interstitialId", "903"),
				System.getProperty("fullScreenVideoId", "904"), System.getProperty("rewardVideoId", "905"),
				System.getProperty("appName", "Example Game"));
	}

	/**
	 * Duration.ZERO runs only tasks already due; a longer duration also fires the timed ones that
	 * fall within it.
	 */
	private static void run(Duration duration) {
		shadowOf(Looper.getMainLooper()).idleFor(duration);
	}

	/**
	 * With no dialog showing it only runs the looper, so a show that opened nothing does not stop
	 * the session.
	 */
	private static void closeAd(boolean backOut) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Game: closing the ad" + (backOut ? " before its end" : ""));
			if (backOut) {
				dialog.cancel();
			} else {
				dialog.dismiss();
			}
		}
		run(Duration.ZERO);
	}

	private static void printReadiness() {
		System.out.println("Game: banner ready " + TT_AD.IsBannerLoadReady()
				+ ", square ready " + TT_AD.IsCubeAdLoadReady()
				+ ", interstitial ready " + TT_AD.IsInterstitialLoadReady2()
				+ ", full-screen video ready " + TT_AD.IsFullScreenVideoAdReady()
				+ ", alternating interstitial ready " + TT_AD.IsInterstitialLoadReady()
				+ ", reward video ready " + TT_AD.IsRewardAdReady());
	}

	@Test
	public void playTheGame() {
		// Sends the plug-in's android.util.Log output to the console next to the game's own lines.
		ShadowLog.stream = System.out;
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		initPlugin(activity);
		// Three seconds covers the two-second init callback.
		run(Duration.ofSeconds(3));
		printReadiness();

		TT_AD.loadBannerAd();
		TT_AD.loadCubeAd();
		TT_AD.loadInterteristalAd();
		TT_AD.loadFullScreenVideoAd();
		TT_AD.loadRewardAd();
		run(Duration.ofSeconds(1));
		printReadiness();

		TT_AD.showBannerAd();
		TT_AD.hideBannerAd();
		TT_AD.showBannerAd();
		TT_AD.showCubeAd();
		TT_AD.hideCubeAd();
		run(Duration.ZERO);

		TT_AD.showInterteristalAd2();
		run(Duration.ZERO);
		closeAd(false);
		TT_AD.showFullScreenVideoAd();
		run(Duration.ZERO);
		closeAd(false);
		// Eleven seconds passes the ten-second reload after each close, so this readiness line can
		// show them loaded again.
		run(Duration.ofSeconds(11));
		printReadiness();

		TT_AD.showInterteristalAd();
		run(Duration.ZERO);
		closeAd(false);
		TT_AD.showInterteristalAd();
		run(Duration.ZERO);
		closeAd(false);

		TT_AD.showRewardAd();
		run(Duration.ZERO);
		closeAd(false);
		// Waits past the reload so the second reward show has an ad; backing out of it then sends
		// RewardCallBack(false).
		run(Duration.ofSeconds(11));
		TT_AD.showRewardAd();
		run(Duration.ZERO);
		closeAd(true);
		printReadiness();

		System.out.println("Game: init again, as on a scene reload");
		// Same activity again; as the tests check, this gives no second init callback.
		initPlugin(activity);
		run(Duration.ofSeconds(3));

		System.out.println("Game: messages received:");
		for (String message : UnityPlayer.messages) {
			System.out.println("  " + message);
		}
	}
}

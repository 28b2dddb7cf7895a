/*
 * Drives the plug-in's static calls the way the game makes them, inside one Robolectric activity,
 * and checks which ads report ready, which views and dialogs appear, and which messages reach the
 * game through UnityPlayer.messages. Each test starts from resetPluginState; start then builds the
 * activity and calls init, and idle or wait advance the main looper, where load answers, dialog
 * callbacks and timed reloads run. Code ids made of digits load and any other id is refused, which
 * is how a test picks success or failure for each kind of ad; an empty id leaves that kind
 * unloaded.
 */
package com.ixberia.toutiaoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The plug-in's public calls, made as the game calls them, on a 1920 x 1080 landscape screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-xxhdpi")
public class TT_ADTest {
	/**
	 * Messages as UnityPlayer records them, object.method(argument); both of these carry an empty
	 * argument.
	 */
	private static final String INIT_CALLBACK = "TTAdsMgr.InitCallBack()";
	private static final String INTERSTITIAL_CLOSE = "TTAdsMgr.InterstitialClose()";

	private Activity activity;

	/**
	 * Clears the plug-in's static singleton and handler by reflection, and the static message
	 * list, so nothing from an earlier test or an earlier start carries over; renaming either
	 * field makes getDeclaredField throw and every test fail in setup.
	 */
	@Before
	public void resetPluginState() throws Exception {
		for (String name : new String[] {"instance", "sHandler"}) {
			Field field = TT_AD.class.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		}
		UnityPlayer.messages.clear();
	}

	private void start(String appId, String banner, String cube, String interstitial, String fullScreenVideo, String reward) {
		// setup() takes the activity through create, start and resume, so it has a window and a
		// content view before init.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		TT_AD.init(activity, appId, banner, cube, interstitial, fullScreenVideo, reward, "Game");
		// Load answers are posted to the main looper, so this idle makes the given ads ready
		// before a test asks; timed tasks such as the two-second init callback are not yet due.
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Moves the main looper's clock forward and runs each task that falls due, so calls add up:
	 * wait(1900) then wait(100) reaches the 2000 ms mark.
	 */
	private static void wait(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/**
	 * Fails unless the newest dialog is still showing. backOut cancels it as a back press would,
	 * which the reward ad reports as not watched, while dismiss is a normal close; the idle runs
	 * what the close posts.
	 */
	private static void closeLatestDialog(boolean backOut) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		if (backOut) {
			dialog.cancel();
		} else {
			dialog.dismiss();
		}
		idle();
	}

	/**
	 * Counts log lines containing text; the refused-load test passes a refused code id to see how
	 * often a load with that id was tried.
	 */
	private static int logged(String text) {
		int count = 0;
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.msg.contains(text)) {
				count++;
			}
		}
		return count;
	}

	/**
	 * The activity's content FrameLayout, where the banner and cube views are added as children.
	 */
	private ViewGroup content() {
		return activity.findViewById(android.R.id.content);
	}

	@Test
	public void initLoadsEveryGivenAdAndCallsBackAfterTwoSeconds() {
		start("5001", "901", "902", "903", "904", "905");
		assertTrue(TT_AD.IsBannerLoadReady());
		assertTrue(TT_AD.IsCubeAdLoadReady());
		assertTrue(TT_AD.IsInterstitialLoadReady2());
		assertTrue(TT_AD.IsFullScreenVideoAdReady());
		assertTrue(TT_AD.IsRewardAdReady());
		// init also keeps the screen on through this window flag.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The init callback must not arrive at 1900 ms, and must arrive exactly once by 2000 ms.
		wait(1900);
		assertTrue(UnityPlayer.messages.isEmpty());
		wait(100);
		assertEquals(Collections.singletonList(INIT_CALLBACK), UnityPlayer.messages);
	}

	@Test
	public void initWithoutAppIdLoadsNothingButStillCallsBack() {
		start("", "901", "902", "903", "904", "905");
		assertFalse(TT_AD.IsBannerLoadReady());
		assertFalse(TT_AD.IsCubeAdLoadReady());
		assertFalse(TT_AD.IsInterstitialLoadReady());
		assertFalse(TT_AD.IsRewardAdReady());
		wait(2000);
		assertEquals(Collections.singletonList(INIT_CALLBACK), UnityPlayer.messages);
	}

	@Test
	public void callsBeforeInitAreDropped() {
		// Called before any init: it must open no dialog and must not use up the reward ad that
		// start then loads.
		TT_AD.showRewardAd();
		start("5001", "", "", "", "", "905");
		assertTrue(TT_AD.IsRewardAdReady());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void secondInitOnlyLogsThatAdsAreAlreadyInitialised() {
		start("5001", "", "", "", "904", "");
		TT_AD.showFullScreenVideoAd();
		idle();
		// A second init on the same activity while the video is still out; 3000 ms later, past the
		// two-second mark, there is still one init callback and the shown video has not been
		// reloaded.
		TT_AD.init(activity, "5001", "", "", "", "904", "", "Game");
		wait(3000);
		assertFalse(TT_AD.IsFullScreenVideoAdReady());
		assertEquals(Collections.singletonList(INIT_CALLBACK), UnityPlayer.messages);
	}

	@Test
	public void bannerIsAddedOnceAtTheBottomCentreAndToggled() {
		start("5001", "901", "", "", "", "");
		TT_AD.showBannerAd();
		idle();
		assertEquals(1, content().getChildCount());
		View banner = content().getChildAt(0);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params.gravity);
		// At density 3 (xxhdpi) 1080 px is 360 dp and 162 px is 54 dp; the screen itself is 1920 x
		// 1080 px.
		assertEquals(1080, params.width);
		assertEquals(162, params.height);
		TT_AD.hideBannerAd();
		idle();
		assertEquals(View.GONE, banner.getVisibility());
		TT_AD.showBannerAd();
		idle();
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Showing again reuses the same view rather than adding a second child.
		assertSame(banner, content().getChildAt(0));
		assertEquals(1, content().getChildCount());
	}

	@Test
	public void cubeAdIsCentredAndReusedAfterHide() {
		start("5001", "", "902", "", "", "");
		assertTrue(TT_AD.IsCubeAdLoadReady());
		TT_AD.showCubeAd();
		idle();
		View cube = content().getChildAt(0);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cube.getLayoutParams();
		assertEquals(Gravity.CENTER, params.gravity);
		// 864 px is 288 dp at density 3.
		assertEquals(864, params.width);
		assertEquals(864, params.height);
		TT_AD.hideCubeAd();
		idle();
		assertEquals(View.GONE, cube.getVisibility());
		TT_AD.showCubeAd();
		idle();
		assertEquals(View.VISIBLE, cube.getVisibility());
		assertEquals(1, content().getChildCount());
	}

	@Test
	public void dismissedInterstitialSendsCloseAndReloadsAfterTenSeconds() {
		start("5001", "", "902", "903", "", "");
		assertTrue(TT_AD.IsInterstitialLoadReady2());
		TT_AD.showInterteristalAd2();
		idle();
		closeLatestDialog(false);
		assertEquals(Collections.singletonList(INTERSTITIAL_CLOSE), UnityPlayer.messages);
		assertFalse(TT_AD.IsInterstitialLoadReady2());
		assertTrue(TT_AD.IsCubeAdLoadReady());
		// The reload falls due 10 s after the close: not ready at 9500 ms, ready at 10000 ms.
		wait(9500);
		assertFalse(TT_AD.IsInterstitialLoadReady2());
		wait(500);
		assertTrue(TT_AD.IsInterstitialLoadReady2());
	}

	@Test
	public void fullScreenVideoIsShownOnceAndItsCloseSendsInterstitialClose() {
		start("5001", "", "", "", "904", "");
		TT_AD.showFullScreenVideoAd();
		idle();
		Dialog video = ShadowDialog.getLatestDialog();
		assertFalse(TT_AD.IsFullScreenVideoAdReady());
		// While the one video is out, a second show opens no new dialog.
		TT_AD.showFullScreenVideoAd();
		idle();
		assertSame(video, ShadowDialog.getLatestDialog());
		closeLatestDialog(false);
		assertEquals(Collections.singletonList(INTERSTITIAL_CLOSE), UnityPlayer.messages);
		wait(10000);
		assertTrue(TT_AD.IsFullScreenVideoAdReady());
	}

	@Test
	public void alternatingInterstitialPrefersInteractionOnEvenCallsAndVideoOnOddCalls() {
		start("5001", "", "", "903", "904", "");
		// First alternating call: the full-screen video stays ready, so the interaction ad was
		// used; the second call then uses up the video.
		TT_AD.showInterteristalAd();
		idle();
		assertTrue(TT_AD.IsFullScreenVideoAdReady());
		closeLatestDialog(false);
		TT_AD.showInterteristalAd();
		idle();
		assertFalse(TT_AD.IsFullScreenVideoAdReady());
	}

	@Test
	public void alternatingInterstitialFallsBackToTheOtherKind() throws Exception {
		start("5001", "", "", "", "904", "");
		assertTrue(TT_AD.IsInterstitialLoadReady());
		TT_AD.showInterteristalAd();
		idle();
		assertFalse(TT_AD.IsFullScreenVideoAdReady());
		assertEquals(1, ShadowDialog.getShownDialogs().size());

		// Starts a second plug-in inside the same test; ShadowDialog's shown list is not cleared,
		// so the final count is 1 from the first half plus 2 here.
		resetPluginState();
		start("5001", "", "", "903", "", "");
		assertFalse(TT_AD.IsCubeAdLoadReady());
		TT_AD.showInterteristalAd();
		idle();
		closeLatestDialog(false);
		TT_AD.showInterteristalAd();
		idle();
		assertEquals(3, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void rewardVideoIsShownOnceAndReportsWhetherItWasWatched() {
		start("5001", "", "", "", "", "905");
		TT_AD.showRewardAd();
		idle();
		assertFalse(TT_AD.IsRewardAdReady());
		closeLatestDialog(false);
		assertEquals(Collections.singletonList("TTAdsMgr.RewardCallBack(true)"), UnityPlayer.messages);
		wait(9500);
		assertFalse(TT_AD.IsRewardAdReady());
		wait(500);
		assertTrue(TT_AD.IsRewardAdReady());
		UnityPlayer.messages.clear();
		TT_AD.showRewardAd();
		idle();
		// Cancelling counts as backing out, so the callback carries false.
		closeLatestDialog(true);
		assertEquals(Collections.singletonList("TTAdsMgr.RewardCallBack(false)"), UnityPlayer.messages);
	}

	@Test
	public void refusedLoadsRetryInterstitialAndVideoEveryTenSecondsAndRewardEveryFive() {
		// 902 loads; the other three ids are refused on every try. Log counts: at 4900 ms one try
		// each, at 5000 ms the reward's second, at 10000 ms the interstitial's and video's second
		// and the reward's third.
		start("5001", "", "902", "bad-interstitial", "bad-video", "bad-reward");
		wait(4900);
		assertEquals(1, logged("bad-interstitial"));
		assertEquals(1, logged("bad-video"));
		assertEquals(1, logged("bad-reward"));
		wait(100);
		assertEquals(2, logged("bad-reward"));
		wait(5000);
		assertEquals(2, logged("bad-interstitial"));
		assertEquals(2, logged("bad-video"));
		assertEquals(3, logged("bad-reward"));
		assertTrue(TT_AD.IsCubeAdLoadReady());
	}
}

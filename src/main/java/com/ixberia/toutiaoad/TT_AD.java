/*
 * Connects a Unity game to a mobile ad SDK for banner, square, interstitial, full-screen video and
 * reward video ads. Unity calls the static init, which stores the IDs and runs Init on the UI
 * thread. Init builds the message handler, layouts and SDK, starts every load, and sends Unity an
 * "InitCallBack" message 2 seconds later. Later static calls post message codes to sHandler, and
 * doModel dispatches each one to a private load, show or hide method. Load callbacks fill the ad
 * fields and ready flags that the static Is...Ready queries read, while close and error callbacks
 * schedule reloads and message the "TTAdsMgr" object.
 */
package com.ixberia.toutiaoad;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTBannerAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

public class TT_AD {
	private static String TAG = "===============穿山甲_AD===================";

	/**
	 * Created lazily by getInstance, and all non-static state below lives on this one object.
	 */
	private static TT_AD 	instance 	= null;
	private static Activity unityActivity = null;
	/**
	 * Set by init before Init runs. A null or empty code ID makes the matching load method log and
	 * skip loading.
	 */
	private static String APPId 	= null;
	private static String APPName 	= null;
	private static String BannerCodeID 	= null;
	private static String CubeCodeID 	= null;
	private static String RewardVideoCodeID 	= null;
	private static String InterteristalCodeID 	= null;
	private static String FullScreenVideoCodeID 	= null;
	
	private TTAdManager 	m_TTAdManager = null;
	/**
	 * b_TTAdInit makes Init's setup run once, while b_IsInitOk is true only when APPId was
	 * non-empty and gates every load, since mTTAdNative is created only in that case.
	 */
	private boolean b_TTAdInit 	= false;
	private boolean b_IsInitOk 	= false;
	private TTAdNative  	mTTAdNative = null;
	
	/**
	 * Set true once a banner load returns a usable view and never cleared in this class, so it
	 * also stays true while the banner is hidden.
	 */
	private boolean isBannerLoadReady = false;
	private boolean isHidedBannerAD = true;
	private TTBannerAd mTTBannerAd = null; //banner广告
	/**
	 * Message codes that doModel switches on, so each value must be distinct from every other code
	 * in this class.
	 */
	private static final int LOAD_BANNER_AD 	= 110;
	private static final int SHOW_Banner_AD 	= 103;
	private static final int Hide_Banner_AD 	= 104;
	
	private boolean isInterstitialLoadReady = false;
	private static final int LOAD_INTERTERISTAL_AD 	= 105;
	private static final int SHOW_INTERTERISTAL_AD 	= 106;
	/**
	 * Shows only the interaction ad, without the alternation used by SHOW_INTERTERISTAL_AD.
	 */
	private static final int SHOW_INTERTERISTAL_AD2 	= 1062;
	private TTInteractionAd mTTInteractionAd = null;

	private boolean isCubeLoadReady = false; //方形广告加载是否成功
	/**
	 * While true, ShowCubeAD does nothing; HideCubeAD clears it.
	 */
	private boolean CubeAdReadyShow = false; //方形广告是否显示
	private static final int LOAD_CUBE_AD 	= 109;
	private static final int SHOW_CUBE_AD 	= 107;
	private static final int HIDE_CUBE_AD 	= 108;
	private TTBannerAd mTTCubeAd = null; //方型广告

	//激励视频
	private static final int LOAD_Reward_AD 	= 101;
	private static final int SHOW_Reward_AD 	= 102;
	public TTRewardVideoAd mttRewardVideoAd = null;
	/**
	 * Pixel size of the display, captured in Init and used for layout sizes and ad size requests.
	 */
	private int ScreenW = 0;
	private int ScreenH = 0;
	/**
	 * Both are created in Init; the same runnable reruns InitReward after a failed load or after a
	 * reward ad is shown.
	 */
	private Handler timeHandler;        //重新拉取视频广告
	private Runnable timeRunnable_Reward;  //重新拉取视频广告

	private WindowManager.LayoutParams bannerAd_WmParams;
	private WindowManager windowManager;
	private FrameLayout.LayoutParams bannerAdLayout;   //banner广告布局
	
	private WindowManager.LayoutParams cubeAd_WmParams;
	private FrameLayout.LayoutParams cubeAdLayout;   //方型广告布局

	
	//FullScreenVideoAd
	private static final int LOAD_FullVideo_AD 	= 115;
	private static final int SHOW_FullVideo_AD 	= 116;
	public TTFullScreenVideoAd mTTFullScreenVideoAd = null;
	
	public static TT_AD getInstance() {
		if (instance == null) {
			instance = new TT_AD();
		}
		return instance;
	}
	
	/**
	 * The context must be an Activity, or the cast throws ClassCastException. The IDs are stored
	 * before Init is posted so Init reads them, and running Init on the UI thread makes the
	 * handlers it creates use the main looper.
	 */
	public static void init(Context context,String APP_ID,String BannerCodeID,String CubeCodeID,
			String InterteristalCodeID,String FullScreenVideoCodeID,String RewardVideoCodeID,String APP_Name){
		unityActivity = (Activity)context;
		APPId = APP_ID;
		APPName = APP_Name;
		TT_AD.BannerCodeID  = BannerCodeID;
		TT_AD.InterteristalCodeID  = InterteristalCodeID;
		TT_AD.RewardVideoCodeID  = RewardVideoCodeID;
		TT_AD.FullScreenVideoCodeID  = FullScreenVideoCodeID;
		TT_AD.CubeCodeID  = CubeCodeID;
		unityActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	getInstance().Init();
            }
        });
	}
	
	 /**
	  * Configures the SDK with this app's ID and name, texture-view playback, direct downloads on
	  * WiFi or 3G, and single-process mode.
	  */
	 private static TTAdConfig buildConfig(Context context) {
		 return new TTAdConfig.Builder()
			.appId(APPId)
			.useTextureView(true)
			.appName(APPName)
			.titleBarTheme(1)
			.allowShowPageWhenScreenLock(true)
			.directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G)
			.supportMultiProcess(false)
			.build();
    }

	public void Init(){

		// Screen flags and size are refreshed on every call, including repeated calls that the
		// guard below sends to the log-only branch.
		unityActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		DisplayMetrics dm = unityActivity.getResources().getDisplayMetrics();
		ScreenH = dm.heightPixels;
		ScreenW = dm.widthPixels;

		// This guard lets the setup run once. Repeated calls to init only log that the ads are
		// already initialised, and create no new handlers and start no new loads.
		if(!b_TTAdInit ){
			b_TTAdInit = true;
			Log.i(TAG, "穿山甲初始化");
			// sendMsgToHandler drops every message until this has created sHandler, so the static
			// show and load calls do nothing before this point.
			initHandler();

			// A Handler built with no looper binds to the current thread, which is the UI thread
			// when Init is reached through init.
			timeHandler = new Handler();
			timeRunnable_Reward = new Runnable() {
				@Override
				public void run() {
					InitReward();
				}
			};


			// Computes bannerAdLayout and cubeAdLayout, which ShowBannerAd and ShowCubeAD later
			// pass to addContentView.
			InitBannerViewCubeView();

			if(APPId!=null && APPId.length()>0){
				TTAdSdk.init(unityActivity, buildConfig(unityActivity));
				m_TTAdManager = TTAdSdk.getAdManager();
				m_TTAdManager.requestPermissionIfNecessary(unityActivity);
				mTTAdNative = m_TTAdManager.createAdNative(unityActivity);
				b_IsInitOk  = true;
			}else {
				Log.i(TAG, "APPId 为空! -- 初始化失败");
				b_IsInitOk  = false;
			}
			Log.i(TAG, "穿山甲初始化 完成");

			// All loads start at once. Each one checks b_IsInitOk itself, so with an empty APPId
			// they only log.
			InitBannerAD();
			InitInterteristalAD();
			InitFullScreenVideoAD();
			InitReward();	//初始化广告加载
			LoadCubeAD();

			// The callback fires after a fixed 2 seconds whether or not any load has finished, so
			// Unity must still poll the Is...Ready methods.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					UnityPlayer.UnitySendMessage("TTAdsMgr","InitCallBack","");
				}
			},2000);


		}else {
			Log.i(TAG, "穿山甲广告已经初始化过了");
		}
	}


	/**
	 * Sizes both layouts against the shorter screen side, treated as 600 units. For a 1080x1920
	 * screen, bw is 1080 and scale is 1.8, giving a 1080x162 banner and, with a 216 offset, an
	 * 864x864 square.
	 */
	private void InitBannerViewCubeView(){
		float bw = Math.min(ScreenW, ScreenH);
		float scale = bw/600.0f;

		float banner_width = 600*scale;
		float banner_height = 90*scale;

		//banner广告布局
		windowManager =  (WindowManager) unityActivity.getSystemService(Context.WINDOW_SERVICE);
		bannerAd_WmParams  = new WindowManager.LayoutParams();
		bannerAd_WmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		bannerAd_WmParams.width = (int)banner_width;
		bannerAd_WmParams.height = (int)banner_height;
		Log.i(TAG, ""+bannerAd_WmParams.height+","+bannerAd_WmParams.width);
		bannerAd_WmParams.alpha = 1f;
		bannerAd_WmParams.format = PixelFormat.RGBA_8888;
		bannerAd_WmParams.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;

		// The MATCH_PARENT and WRAP_CONTENT values are replaced by the explicit pixel sizes set
		// just below.
		bannerAdLayout = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		bannerAdLayout.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
		bannerAdLayout.width = (int)banner_width;
		bannerAdLayout.height = (int)banner_height;


		//方形广告布局
		float offsetx = bw*0.2f;
		// Works out to 0.8 of bw; the divide and multiply by 600 cancel.
		float cube_width = ((bw-offsetx)/600.0f)*600;
		float cube_height = cube_width;

		cubeAdLayout = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		cubeAdLayout.gravity = Gravity.CENTER;
		cubeAdLayout.width = (int)cube_width;
		cubeAdLayout.height = (int)cube_height;




		cubeAd_WmParams  = new WindowManager.LayoutParams();
		cubeAd_WmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
		cubeAd_WmParams.height = (int)cube_height;
		cubeAd_WmParams.width = (int)cube_width;
		cubeAd_WmParams.alpha = 1f;
		cubeAd_WmParams.format = PixelFormat.RGBA_8888;
		cubeAd_WmParams.gravity = Gravity.CENTER;

	}

	//所有广告都需要初始化完成后才能执行否则失败
	private void InitBannerAD(){
		if(BannerCodeID!=null && BannerCodeID.length()>0 && b_IsInitOk){
			Log.i(TAG, "加载Banner广告");
			AdSlot adSlot = new AdSlot.Builder()
					.setCodeId(BannerCodeID)//广告位id
					.setSupportDeepLink(true)
					.setImageAcceptedSize(600, 90)
					.build();

			// The requested 600x90 image matches the 600:90 ratio used for bannerAdLayout.
			mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
				 @Override
				 public void onError(int code, String message) {
					 Log.i(TAG, "Banner加载失败! code:"+code+","+message);
				 }

				 @Override
				 public void onBannerAdLoad(TTBannerAd ad) {
					 ad.setSlideIntervalTime(31 * 1000);//设置轮播间隔 ms,不调用则不进行轮播展示
					 Log.i(TAG, "Banner加载成功!");
					 if(ad == null) return;
					 View bannerView = ad.getBannerView();
					 if (bannerView == null) {
						 return;
					 }
					 // Kept only when the ad has a view, so a ready flag always comes with a
					 // displayable banner.
					 mTTBannerAd = ad;
					 isBannerLoadReady = true;
				 }
			 });
		}else{
			if(b_IsInitOk){
				Log.i(TAG, "Banner广告ID为空 跳过加载广告!");
			}else{
				Log.i(TAG, "Banner加载失败 --APPId 为空!");
			}
		}
	}


	/**
	 * Holds the banner view after its first display. Later shows only toggle its visibility, so
	 * the view is added to the activity once.
	 */
	View showbannerView = null;
	private void ShowBannerAd(){
		if(isBannerLoadReady){
			Log.i(TAG, "显示Banner广告");

			if (showbannerView != null) {
				showbannerView.setVisibility(View.VISIBLE);
			}else {
				if (mTTBannerAd == null) {
					return;
				}
				View bannerView = mTTBannerAd.getBannerView();
				if (bannerView == null) {
					return;
				}
				unityActivity.addContentView(bannerView,bannerAdLayout);
				showbannerView = bannerView;
			}
			isHidedBannerAD = false;
		}
	}

	/**
	 * Leaves the view attached and only sets it GONE, so the next show can make it visible again
	 * without re-adding it.
	 */
	private void HideBannerAd() {
		if(isBannerLoadReady){
			if (showbannerView != null) {
				showbannerView.setVisibility(View.GONE);
			}
			isHidedBannerAD = true;
			Log.i(TAG, "隐藏Banner广告");
		}
	}

	
	//////////////////////插页广告////////////////////////////////////
	public void InitInterteristalAD( ){
		if(InterteristalCodeID!=null && InterteristalCodeID.length()>0 && b_IsInitOk){
			Log.i(TAG, "加载插页广告");
			// Requests a square 0.8 times the screen width. For a width of 1080 the offset is 216
			// and the requested size is 864x864. This uses ScreenW, not the shorter side used for
			// the layouts.
			float offsetx = ScreenW*0.2f;
			float scale = ((ScreenW-offsetx)/600.0f);
			float width = 600*scale;
			float height = width;
			AdSlot adSlot = new AdSlot.Builder()
					.setCodeId(InterteristalCodeID)//广告位id
					.setSupportDeepLink(true)
					.setImageAcceptedSize((int)width, (int)height)
					.build();

			mTTAdNative.loadInteractionAd(adSlot,new TTAdNative.InteractionAdListener() {
				@Override
				public void onError(int code, String message)
				{
					Log.i(TAG, "加载插页失败code: "+code+"  message: "+message);
					isInterstitialLoadReady = false;

					// Failed loads retry every 10 seconds for as long as they keep failing.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							InitInterteristalAD();
						}
					},10000);
					
				}
				@Override
				public void onInteractionAdLoad(TTInteractionAd ad)
				{
					Log.i(TAG, "插屏加载成功!");
					ad.setAdInteractionListener(new TTInteractionAd.AdInteractionListener() {
						@Override
						public void onAdClicked() {//广告被点击
						}
						@Override
						public void onAdShow() {  //广告展示
						}
						@Override
						public void onAdDismiss() { //广告关闭
							// Clears the ready flag, tells Unity the ad closed, and loads a new
							// interstitial 10 seconds later.
							isInterstitialLoadReady = false;
							UnityPlayer.UnitySendMessage("TTAdsMgr","InterstitialClose","");
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									InitInterteristalAD();
								}
							},10000);
						}
					});
					// The listener is attached before the ad is stored, so the ad already has its
					// dismiss handling when any show method can use it.
					mTTInteractionAd = ad;	
					isInterstitialLoadReady = true;	
				}
			});		
		}else{
			if(b_IsInitOk){
				Log.i(TAG, "插页广告ID为空 跳过加载广告!");
			}else{
				Log.i(TAG, "插页加载失败 --APPId 为空!");
			}
		}
	}
	
	///////////插屏视频////////////////////////////////
	public void InitFullScreenVideoAD(){

		if(FullScreenVideoCodeID!=null && FullScreenVideoCodeID.length()>0 && b_IsInitOk){
			Log.i(TAG, "加载全屏视频广告");

			//横竖屏广告支持
			int orientation;
			Configuration mConfiguration = unityActivity.getResources().getConfiguration(); //获取设置的配置信息
			int ori = mConfiguration.orientation; //获取屏幕方向
			// Any orientation other than landscape, including undefined, requests a vertical
			// video.
			if (ori == Configuration.ORIENTATION_LANDSCAPE) {
				orientation = TTAdConstant.HORIZONTAL;
			} else {
				orientation = TTAdConstant.VERTICAL;
			}

			AdSlot adSlot = new AdSlot.Builder()
					.setCodeId(FullScreenVideoCodeID)//广告位id
					.setSupportDeepLink(true)
					.setImageAcceptedSize(ScreenW,ScreenH)
					.setOrientation(orientation)
					.build();

			//请求广告
			mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener(){

				@Override
				public void onError(int code, String message)
				{
					Log.i(TAG, "全屏视频广告失败code: "+code+"  message: "+message);	
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							InitFullScreenVideoAD();
						}
					},10000);
				}
				@Override
				public void onFullScreenVideoCached(){
				}
				@Override
				public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad){
					Log.i(TAG, "全屏视频加载成功!");
					// A non-null mTTFullScreenVideoAd is the ready signal that
					// IsFullScreenVideoAdReady and IsInterstitialLoadReady read.
					mTTFullScreenVideoAd = ad;

					//设置全屏视频广告交互回调
					mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
						@Override
						public void onAdShow() {
						}

						@Override
						public void onAdVideoBarClick() {
						}

						@Override
						public void onAdClose() {
							// Uses the same Unity message as an interstitial dismiss, so Unity
							// gets one close event for both interstitial kinds. The next video
							// loads 10 seconds later.
							UnityPlayer.UnitySendMessage("TTAdsMgr","InterstitialClose","");
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									InitFullScreenVideoAD();
								}
							},10000);
						}

						@Override
						public void onVideoComplete() {
						}

						@Override
						public void onSkippedVideo() {
						}
					});
				}
				});
			
		}else{
			if(b_IsInitOk){
				Log.i(TAG, "全屏视频广告ID为空 跳过加载广告!");
			}else{
				Log.i(TAG, "全屏视频加载失败 --APPId 为空!");
			}
		}
		
	}

	/**
	 * Clearing the field after showing means each loaded video is shown at most once. A new one
	 * loads only when the close callback runs.
	 */
	private void ShowFullVideoAD(){
		if(mTTFullScreenVideoAd!=null){
			mTTFullScreenVideoAd.showFullScreenVideoAd(unityActivity);
			mTTFullScreenVideoAd = null;	
		}	
	}
	private void ShowInterstitialAD2(){
		if(mTTInteractionAd!=null){
			mTTInteractionAd.showInteractionAd(unityActivity);
		}
	}

	int showCount = 0;
	/**
	 * Alternates the preferred type on each call, with even counts trying the interaction ad first
	 * and odd counts trying the full-screen video first; each branch falls back to the other type.
	 * Counts 0, 1, 2 prefer interaction, video, interaction. The count advances even when neither
	 * ad is available.
	 */
	private void ShowInterstitialAD() {
		if(showCount % 2 > 0){   //看视频
			if(mTTFullScreenVideoAd!=null){
				mTTFullScreenVideoAd.showFullScreenVideoAd(unityActivity);
				mTTFullScreenVideoAd = null;
			}else {
				if(mTTInteractionAd!=null){
					mTTInteractionAd.showInteractionAd(unityActivity);
				}
			}
			showCount++;
		}else {
			if(mTTInteractionAd!=null){
				mTTInteractionAd.showInteractionAd(unityActivity);
			}else{
				if(mTTFullScreenVideoAd!=null){
					mTTFullScreenVideoAd.showFullScreenVideoAd(unityActivity);
					mTTFullScreenVideoAd = null;
				}
			}
			showCount++;

		}


	}


		/**
		 * Loads the square ad through the banner API with a 600x500 image request. A failure only
		 * clears the ready flag and does not retry, so Unity must call loadCubeAd again.
		 */
		private void LoadCubeAD(){

		if(CubeCodeID!=null && CubeCodeID.length()>0 && b_IsInitOk){
			Log.i(TAG, "加载方形广告");

			AdSlot adSlot = new AdSlot.Builder()
					.setCodeId(CubeCodeID)//广告位id
					.setSupportDeepLink(true)
					.setImageAcceptedSize(600, 500)
					.build();

			mTTAdNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
				@Override
				public void onError(int code, String message) {
					Log.i(TAG, "方形广告加载失败! code:"+code+","+message);
					isCubeLoadReady = false;
				}

				@Override
				public void onBannerAdLoad(TTBannerAd ad) {
					// Rotates the square ad's creatives every 3.1 seconds.
					ad.setSlideIntervalTime(3100);//设置轮播间隔 ms,不调用则不进行轮播展示
					Log.i(TAG, "方形广告加载成功!");
					if(ad == null) return;
					View bannerView = ad.getBannerView();
					if (bannerView == null) {
						return;
					}

					mTTCubeAd = ad;
					isCubeLoadReady = true;
				}
			});
		}else{
			if(b_IsInitOk){
				Log.i(TAG, "方形广告ID为空 跳过加载广告!");
			}else{
				Log.i(TAG, "方形加载失败 --APPId 为空!");
			}
		}
	}



	/**
	 * Holds the square view after its first display, so it is added to the activity only once and
	 * later shows only change its visibility.
	 */
	View cubeView = null;
	private void ShowCubeAD(){
		if(isCubeLoadReady && !CubeAdReadyShow){
			Log.i(TAG, "显示方形广告");

			if (cubeView != null) {
				cubeView.setVisibility(View.VISIBLE);
			}else {
				if (mTTCubeAd == null) return;
				View cubebannerView = mTTCubeAd.getBannerView();
				if (cubebannerView == null) {
					return;
				}
				unityActivity.addContentView(cubebannerView,cubeAdLayout);
				cubeView = cubebannerView;
				CubeAdReadyShow = true;
			}
		}
	}
	/**
	 * Safe to call before any show, since it only hides an existing view and always clears
	 * CubeAdReadyShow.
	 */
	private void HideCubeAD() {
		if (cubeView != null) {
			cubeView.setVisibility(View.GONE);
		}
		CubeAdReadyShow = false;
		Log.i(TAG, "隐藏方形广告");
	}
	
	
	
	//////////////////////激励视频/////////////////////////////////
	private void InitReward(){ 		
		if(RewardVideoCodeID!=null && RewardVideoCodeID.length()>0 && b_IsInitOk){
			Log.i(TAG, "加载激励广告");


			// 横竖屏广告支持
			int orientation;
			Configuration mConfiguration = unityActivity.getResources().getConfiguration(); //获取设置的配置信息
			int ori = mConfiguration.orientation; //获取屏幕方向
			if (ori == Configuration.ORIENTATION_LANDSCAPE) {
				orientation = TTAdConstant.HORIZONTAL;
			} else {
				orientation = TTAdConstant.VERTICAL;
			}

			// Requests a screen-sized reward video of 1 unit of the named reward for the given
			// user ID, in the orientation chosen above.
			AdSlot adSlot = new AdSlot.Builder()
					.setCodeId(RewardVideoCodeID)//广告位id
					.setSupportDeepLink(true)
					.setImageAcceptedSize(ScreenW,ScreenH)
					.setRewardName("金币") //奖励的名称
					.setRewardAmount(1)  //奖励的数量
					.setUserID("user123")//用户id,必传参数
					.setMediaExtra("media_extra") //附加参数，可选
					.setOrientation(orientation) //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
					.build();
			
			
			mTTAdNative.loadRewardVideoAd(adSlot,new TTAdNative.RewardVideoAdListener() {
				@Override
				public void onError(int i, String s) {
					Log.i(TAG,"加载激励广告 onError:"+s);
					// Retries through the shared runnable after 5 seconds, keeping at most one
					// pending retry for each failure.
					timeHandler.postDelayed(timeRunnable_Reward, 5000);   //加载失败后重新拉取
				}

				@Override
				public void onRewardVideoCached() {
					Log.i(TAG,"onRewardVideoCached");
				}
				@Override
				public void onRewardVideoAdLoad(TTRewardVideoAd  ad) {
					Log.i(TAG, "激励广告加载成功!");
					// A non-null mttRewardVideoAd is the ready signal that IsRewardAdReady reads.
					mttRewardVideoAd = ad;
					mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
				        @Override
				        public void onAdShow() {
				        	Log.i(TAG, "显示视频广告");
				        }
				        @Override
				        public void onAdVideoBarClick() {
				        }
				        @Override
				        public void onAdClose() {
				        	Log.i(TAG, "视频广告关闭");
				        }
				        //视频播放完成回调
				        @Override
				        public void onVideoComplete() {
				        	Log.i(TAG, "视频广告播放完成回调");
				        }
				        @Override
				        public void onVideoError() {
				        	Log.i(TAG, "rewardVideoAd error");
				        }
				        //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
				        @Override
				        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
				        	Log.i(TAG, "视频广告播放完成,奖励验证回调"+rewardVerify);
							// The only reward event sent to Unity, carrying "true" or "false" as a
							// string; closing the video sends nothing.
							UnityPlayer.UnitySendMessage("TTAdsMgr","RewardCallBack",rewardVerify?"true":"false");
				        }
				    });
				}
			});
		}else{
			if(b_IsInitOk){
				Log.i(TAG, "激励广告ID为空 跳过加载广告!");
			}else{
				Log.i(TAG, "激励加载失败 --APPId 为空!");
			}
		}
		
	}
	/**
	 * Clears the field after showing, so each ad is played once. It schedules the next load 10
	 * seconds later without waiting for the close callback.
	 */
	private void ShowReward(){
		if(mttRewardVideoAd!=null){
			mttRewardVideoAd.showRewardVideoAd(unityActivity);
			mttRewardVideoAd = null;
			timeHandler.postDelayed(timeRunnable_Reward, 10000);   //展示后重新拉取下一个视频广告
		}
	}
	
	
	/**
	 * Static and created in initHandler. Its default constructor binds it to the looper of the
	 * thread that runs Init.
	 */
	private static Handler sHandler = null;
	
	private void initHandler(){
		sHandler = new Handler() {
	        @Override
	        public void handleMessage(Message msg) {
	            super.handleMessage(msg);
	            doModel(msg.what);
	        }
	    };
	}

	


	/**
	 * Maps each message code to its load, show or hide method. This runs on sHandler's thread, so
	 * all ad calls and view changes happen there.
	 */
	private void doModel(int tag) {
		switch (tag) {
		case LOAD_Reward_AD:{
			InitReward();
			break;
		}
		case SHOW_Reward_AD:{
			ShowReward();
			break;
		}
		case SHOW_Banner_AD:{
			ShowBannerAd();
			break;
		}
		case Hide_Banner_AD:{
			HideBannerAd();
			break;
		}
		case LOAD_INTERTERISTAL_AD:{
			InitInterteristalAD();
			break;
		}
		case SHOW_INTERTERISTAL_AD:{
			ShowInterstitialAD();
			break;
		}
		case SHOW_CUBE_AD:{
			ShowCubeAD();
			break;
		}
		case HIDE_CUBE_AD:{
			HideCubeAD();
			break;
		}
		case LOAD_CUBE_AD:{
			LoadCubeAD();
			break;
		}
		case LOAD_BANNER_AD:{
			InitBannerAD();
			break;
		}
		case LOAD_FullVideo_AD:{
			InitFullScreenVideoAD();
			break;
		}
		case SHOW_FullVideo_AD:{
			ShowFullVideoAD();
			break;
		}

		case SHOW_INTERTERISTAL_AD2:{
			ShowInterstitialAD2();
			break;
		}


		// Unknown codes are ignored.
		default:
			break;
		}
	}		
	
	/**
	 * Each public static load, show or hide method only posts a code. The caller can be on any
	 * thread, while the work runs later on sHandler's thread.
	 */
	public static void showBannerAd(){
		getInstance().sendMsgToHandler(SHOW_Banner_AD);
	}
	
	public static void hideBannerAd(){
		getInstance().sendMsgToHandler(Hide_Banner_AD);
	}	
	
	public static void loadRewardAd(){
		getInstance().sendMsgToHandler(LOAD_Reward_AD);
	}
	
	public static void showRewardAd(){
		getInstance().sendMsgToHandler(SHOW_Reward_AD);
	}

	public static void showInterteristalAd2(){
		getInstance().sendMsgToHandler(SHOW_INTERTERISTAL_AD2);
	}
	
	public static void showInterteristalAd(){
		getInstance().sendMsgToHandler(SHOW_INTERTERISTAL_AD);
	}
	
	public static void loadInterteristalAd(){
		getInstance().sendMsgToHandler(LOAD_INTERTERISTAL_AD);
	}	
	
	public static void showFullScreenVideoAd(){
		getInstance().sendMsgToHandler(SHOW_FullVideo_AD);
	}
	
	public static void loadFullScreenVideoAd(){
		getInstance().sendMsgToHandler(LOAD_FullVideo_AD);
	}	
	
	public static void showCubeAd(){
		getInstance().sendMsgToHandler(SHOW_CUBE_AD);
	}
	
	public static void hideCubeAd(){
		getInstance().sendMsgToHandler(HIDE_CUBE_AD);
	}
	
	public static void loadCubeAd(){
		getInstance().sendMsgToHandler(LOAD_CUBE_AD);
	}
	
	public static void loadBannerAd(){
		getInstance().sendMsgToHandler(LOAD_BANNER_AD);
	}	
	
	
	/**
	 * The readiness queries read fields directly on the calling thread, with no message round
	 * trip.
	 */
	public static boolean IsRewardAdReady(){
		return getInstance().mttRewardVideoAd!=null;
	}


	public static boolean IsBannerLoadReady(){
		return getInstance().isBannerLoadReady;
	}

	public static boolean IsInterstitialLoadReady(){
		// True when either interstitial kind is ready, matching the fallbacks in
		// ShowInterstitialAD.
		return getInstance().isInterstitialLoadReady|| getInstance().mTTFullScreenVideoAd != null;
	}

	public static boolean IsInterstitialLoadReady2(){
		return getInstance().isInterstitialLoadReady;
	}
	//=======插屏视频=====
	public static boolean IsFullScreenVideoAdReady(){
		return getInstance().mTTFullScreenVideoAd != null;
	}
	public static boolean IsCubeAdLoadReady(){
		return getInstance().isCubeLoadReady;
	}
	/**
	 * Messages sent before Init has created sHandler are logged and dropped, not queued, so Unity
	 * should wait for InitCallBack before calling.
	 */
	private synchronized void sendMsgToHandler(int type){
		if (sHandler != null) {
			Message msg = sHandler.obtainMessage();
			msg.what = type;
			msg.sendToTarget(); 
		}else{
			Log.i(TAG, "Msg sHandler 为空,等待广告初始化 成功后调用");
		}
	}
	


}

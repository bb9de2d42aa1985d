/*
 * Implements AdSdk on top of the com.qq.e ad library, driven by one AdInfo. The constructor starts
 * GDTADManager with getSdkId, and getPopId, getSpId, getOpenId and getBanId pick the placements
 * for interstitial, reward video, splash and banner. Each show or load method logs a request event
 * through RHTcAgent and creates a new library object. Its listener passes events to the AdCallBack
 * and logs show and click events with the sdk name and a slot label: "pop", "sp", "open" or
 * "banner". The objects are kept in fields, so a later call can replace them, showFullScreen can
 * play the loaded video and onDestory can release them.
 */
package com.ad.adcoresdk.module.GDT;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.adcoresdk.manager.RHTcAgent;
import com.ad.adcoresdk.manager.beans.AdInfo;
import com.ad.adcoresdk.module.AdCallBack;
import com.ad.adcoresdk.module.AdSdk;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.util.AdError;

public class GdtAdSdk implements AdSdk {

    private AdInfo mAdInfo = null;
    private Context mContext = null;
    private String appId = null;
    //插屏广告
    private UnifiedInterstitialAD interstitialAd;
    //开屏广告
    private SplashAD splashAD;
    private UnifiedBannerView bannerView;
    private RewardVideoAD rewardVideoAD;

    public GdtAdSdk(Context context, AdInfo adInfo) {
        mContext = context;
        mAdInfo = adInfo;
        appId = mAdInfo.getSdkId();
        GDTADManager.getInstance().initWith(context, appId);
    }

    // 0: 仅 Wi-Fi 下自动播放, 1: 总是自动播放, 2: 手动播放
    private int getVideoPlayPolicy(int videoPolicy) {
        if (videoPolicy == 1) {
            return 1;
        } else if (videoPolicy == 0) {
            NetworkInfo info = ((ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // A null NetworkInfo counts as not connected, so the result falls back to 2.
            boolean wifiConnected = info != null && info.isConnected();
            return wifiConnected ? 1 : 2;
        } else if (videoPolicy == 2) {
            return 2;
        }
        return 0;
    }


    /**
     * Must run after interstitialAd is assigned, because it dereferences that field; it sets muted
     * auto-play before loadAD is called.
     */
    private void setVideoOption() {
        VideoOption option = new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .build();
        interstitialAd.setVideoOption(option);
        interstitialAd.setVideoPlayPolicy(getVideoPlayPolicy(option.getAutoPlayPolicy()));
    }

    @Override
    public void showExpress(Activity activity, AdCallBack callBack) {
        RHTcAgent.onEvent("pop_req");

        // The previous interstitial is closed and destroyed before it is replaced, so only one
        // exists at a time.
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }

        interstitialAd = new UnifiedInterstitialAD(activity, mAdInfo.getPopId(), new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                // The ad is shown as soon as it arrives, before onLoaded is reported, so callers
                // never call show themselves.
                interstitialAd.show();
                if (callBack != null)
                    callBack.onLoaded();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onNoAD(AdError error) {
                if (callBack != null)
                    try {
                        // Only code -1 and a fixed message reach the caller; the AdError details
                        // are not passed on.
                        callBack.onError(-1, "onNoAD");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onADOpened() {

            }

            @Override
            public void onADExposure() {
                // Analytics event made of the sdk name, the slot "pop" and the action "show"; the
                // click handler below uses "click".
                RHTcAgent.onEvent(mAdInfo.getSdkName(), "pop", "show");
                if (callBack != null)
                    callBack.onShow(null, -1);
            }

            @Override
            public void onADClicked() {
                RHTcAgent.onEvent(mAdInfo.getSdkName(), "pop", "click");
                if (callBack != null)
                    callBack.onClick(null, -1);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADClosed() {
                if (callBack != null)
                    try {
                        callBack.onClose();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
            }
        });
        setVideoOption();
        interstitialAd.loadAD();
    }

    @Override
    public void loadFullScreen(AdCallBack callBack) {
        RHTcAgent.onEvent("sp_req");
        // Built with the stored context rather than an activity; each call overwrites
        // rewardVideoAD without destroying the previous one.
        RewardVideoAD ad = new RewardVideoAD(mContext, mAdInfo.getSpId(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                if (callBack != null)
                    callBack.onLoaded();
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onADClick() {
                RHTcAgent.onEvent(mAdInfo.getSdkName(), "sp", "click");
                if (callBack != null)
                    callBack.onClick(null, -1);
            }

            @Override
            public void onReward() {

            }

            @Override
            public void onADClose() {
                if (callBack != null)
                    try {
                        callBack.onClose();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADShow() {
                RHTcAgent.onEvent(mAdInfo.getSdkName(), "sp", "show");
                if (callBack != null)
                    callBack.onShow(null, -1);
            }

            @Override
            public void onError(AdError error) {
                if (callBack != null) {
                    try {
                        // Unlike the other listeners, this one passes the library's own error code
                        // and message on.
                        callBack.onError(error.getErrorCode(), error.getErrorMsg());
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, false);
        ad.loadAD();
        // showFullScreen plays whichever video was stored last.
        this.rewardVideoAD = ad;
    }

    @Override
    public void showFullScreen(Activity activity) {
        // Does nothing, and fires no callback, if loadFullScreen has not run.
        if (rewardVideoAD != null) {
            rewardVideoAD.showAD(activity);
        }
    }

    @Override
    public void showSplash(Activity activity, AdCallBack callBack, ViewGroup container) {
        RHTcAgent.onEvent("open_req");
        splashAD = new SplashAD(activity, mAdInfo.getOpenId(), new SplashADListener() {
            @Override
            public void onADDismissed() {
                if (callBack != null)
                    try {
                        // The end of the splash is reported through onError with code -1, so for
                        // splash ads callers must treat this message as a close; onClose is never
                        // called here.
                        callBack.onError(-1, "onADDismissed");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onNoAD(AdError error) {
                if (callBack != null)
                    try {
                        callBack.onError(-1, "onNoAD");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onADPresent() {

            }

            @Override
            public void onADClicked() {
                RHTcAgent.onEvent(mAdInfo.getSdkName(), "open", "click");
                if (callBack != null)
                    callBack.onClick(null, -1);
            }

            @Override
            public void onADTick(long millisUntilFinished) {

            }

            @Override
            public void onADExposure() {
                RHTcAgent.onEvent(mAdInfo.getSdkName(), "open", "show");
                if (callBack != null)
                    callBack.onShow(null, -1);
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                if (callBack != null)
                    callBack.onLoaded();
            }
        });
        // Loads and displays in one step into the given container; splashAD is kept only until
        // onDestory clears it.
        splashAD.fetchAndShowIn(container);
    }

    @Override
    public void showBanner(Activity activity, AdCallBack callBack, ViewGroup container, int width, int height) {
        RHTcAgent.onEvent("banner_req");
        if (bannerView != null) {
            // The old banner is removed from the container passed in this call and destroyed
            // before a new one is built.
            container.removeView(bannerView);
            bannerView.destroy();
        }
        bannerView = new UnifiedBannerView(activity, mAdInfo.getBanId(), new UnifiedBannerADListener() {
            @Override
            public void onNoAD(AdError error) {
                if (callBack != null)
                    try {
                        callBack.onError(-1, "onNoAD");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onADReceive() {
                if (callBack != null)
                    callBack.onLoaded();
            }

            @Override
            public void onADExposure() {
                RHTcAgent.onEvent(mAdInfo.getSdkName(), "banner", "show");
                if (callBack != null)
                    callBack.onShow(null, -1);
            }

            @Override
            public void onADClosed() {
                if (callBack != null)
                    try {
                        callBack.onClose();
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
            }

            @Override
            public void onADClicked() {
                RHTcAgent.onEvent(mAdInfo.getSdkName(), "banner", "click");
                if (callBack != null)
                    callBack.onClick(null, -1);
            }

            @Override
            public void onADLeftApplication() {

            }

            @Override
            public void onADOpenOverlay() {

            }

            @Override
            public void onADCloseOverlay() {

            }
        });
        //广告轮播时间
        bannerView.setRefresh(30);
        // The banner always fills the container's width and wraps its content in height, and it is
        // added before loadAD so the loaded ad has a parent to appear in.
        container.addView(bannerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerView.loadAD();
    }

    /**
     * Destroys the interstitial and the banner and lets go of the splash, which all hold the
     * activity. The loaded reward video is kept.
     */
    @Override
    public void onDestory() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (bannerView != null) {
            bannerView.destroy();
            bannerView = null;
        }
        splashAD = null;
    }
}

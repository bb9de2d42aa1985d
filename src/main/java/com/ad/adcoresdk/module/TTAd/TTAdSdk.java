/*
 * Wraps the imported ad SDK behind the AdSdk interface for four ad formats: pop-up express,
 * full-screen video, splash and banner. The constructor sets up TTAdManagerHolder with the SDK id
 * and creates the loader that every request method then uses. Each request records a request
 * event, builds an AdSlot from the matching id in AdInfo and loads asynchronously. It then turns
 * SDK listener events into AdCallBack calls, plus show and click events keyed by the SDK name.
 * Pop-up and banner share the expressAd field that onDestory releases, while loadFullScreen stores
 * videoAd for a later showFullScreen.
 */
package com.ad.adcoresdk.module.TTAd;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

import com.ad.adcoresdk.manager.RHTcAgent;
import com.ad.adcoresdk.manager.beans.AdInfo;
import com.ad.adcoresdk.module.AdCallBack;
import com.ad.adcoresdk.module.AdSdk;
import com.ad.adcoresdk.tools.ScaleUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

public class TTAdSdk implements AdSdk {

    /**
     * Loader created once in the constructor and reused by every request; all load results come
     * back through the listeners passed to it.
     */
    private TTAdNative adNative;
    private AdInfo mAdInfo;
    /**
     * Holds whichever pop-up or banner ad loaded last, so a banner load overwrites a stored pop-up
     * ad and onDestory releases only the latest one.
     */
    private TTNativeExpressAd expressAd;
    private Context mContext;
    /**
     * Set only when a full-screen video finishes loading and null until then, so showFullScreen
     * does nothing before a successful load.
     */
    private TTFullScreenVideoAd videoAd;

    public TTAdSdk(Context applicationContext, AdInfo adInfo) {
        this.mContext = applicationContext;
        // The holder is initialized before get() is called on the next line, so the loader comes
        // from an SDK already set up with this AdInfo's SDK id.
        TTAdManagerHolder.init(mContext, adInfo.getSdkId());
        adNative = TTAdManagerHolder.get().createAdNative(applicationContext);
        mAdInfo = adInfo;
    }


    @Override
    public void showExpress(Activity activity, final AdCallBack callback) {

        // The request event is recorded before loading, so every attempt is counted even when the
        // load later fails.
        RHTcAgent.onEvent("pop_req");
        // The value ScaleUtils.px2dip returns for 800 is used as both accepted width and height,
        // so the requested pop-up view is square.
        int popSize = ScaleUtils.px2dip(this.mContext, 800);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdInfo.getPopId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(popSize, popSize)
                .build();
        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    // AdCallBack.onError declares PackageManager.NameNotFoundException, so each
                    // call to it is wrapped and the exception is only printed.
                    try {
                        callback.onError(code, message);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty or null result is reported as onError -1 "onNoAD".
                if (list == null || list.size() == 0) {
                    onError(-1, "onNoAD");
                    return;
                }
                // Only the first ad is used, matching the count of 1 requested; storing it in
                // expressAd lets onDestory release it later.
                expressAd = list.get(0);
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    // Dismissal is not reported to the callback and records no event.
                    @Override
                    public void onAdDismiss() {
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        RHTcAgent.onEvent(mAdInfo.getSdkName(), "pop", "click");
                        if (callback != null) callback.onClick(view, type);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        RHTcAgent.onEvent(mAdInfo.getSdkName(), "pop", "show");
                        if (callback != null)
                            callback.onShow(view, type);
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        // A render failure reaches the same onError as a load failure, with the
                        // SDK's message and code reordered into the callback's (code, message)
                        // form.
                        if (callback != null) try {
                            callback.onError(code, message);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The ad is shown only after rendering succeeds; a render failure is
                        // reported through onError. list.get(0) is this pop ad even when a banner
                        // has since replaced it in expressAd.
                        list.get(0).showInteractionExpressAd(activity);
                    }
                });
                expressAd.getInteractionType();
                // Rendering starts after the listener is attached, so onRenderSuccess or
                // onRenderFail is delivered to it.
                expressAd.render();
            }
        });
    }

    @Override
    public void onDestory() {
        // Only the express ad stored last is destroyed and videoAd is left alone; the null check
        // covers the case where no pop-up or banner has loaded yet.
        if (expressAd != null) {
            expressAd.destroy();
        }
    }

    @Override
    public void loadFullScreen(final AdCallBack callback) {
        RHTcAgent.onEvent("sp_req");
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdInfo.getSpId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1)
                .build();
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    try {
                        callback.onError(code, message);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                // The ad is stored before onLoaded fires, so a callback that calls showFullScreen
                // straight away finds it.
                videoAd = ad;
                if (callback != null) callback.onLoaded();
                videoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        RHTcAgent.onEvent(mAdInfo.getSdkName(), "sp", "show");
                        if (callback != null) {
                            // The full-screen listener gives no view or type, so onShow receives
                            // null and 1 here and onClick below receives null and -1.
                            callback.onShow(null, 1);
                        }

                    }

                    @Override
                    public void onAdVideoBarClick() {
                        RHTcAgent.onEvent(mAdInfo.getSdkName(), "sp", "click");
                        if (callback != null) {
                            callback.onClick(null, -1);
                        }
                    }

                    @Override
                    public void onAdClose() {
                        // Closing is forwarded as onClose; onVideoComplete below is empty, so the
                        // callback sees close or skip but never a completion signal.
                        if (callback != null) try {
                            callback.onClose();
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                        if (callback != null) {
                            callback.onSkip();
                        }
                    }
                });
            }

            // Caching is not reported; onLoaded was already sent when the ad object arrived.
            @Override
            public void onFullScreenVideoCached() {

            }

        });
    }

    @Override
    public void showFullScreen(Activity activity) {
        // Calling this before loadFullScreen has delivered an ad does nothing, and the stored ad
        // is not cleared after it is shown.
        if (videoAd != null)
            videoAd.showFullScreenVideoAd(activity);
    }

    @Override
    public void showSplash(Activity activity, final AdCallBack callback, final ViewGroup container) {
        RHTcAgent.onEvent("open_req");

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdInfo.getOpenId())
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        // Load failure, timeout, end of display time and an empty result all reach
        // callback.onError, told apart by code and message: either the SDK's own code, or -1 with
        // onTimeout, onAdTimeOver or onNoAD.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    try {
                        callback.onError(code, message);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            @MainThread
            public void onTimeout() {
                if (callback != null) {
                    try {
                        callback.onError(-1, "onTimeout");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (null == ad) {
                    // A null ad goes to this listener's own onError, so the callback receives -1
                    // and onNoAD.
                    onError(-1, "onNoAD");
                    return;
                }
                View view = ad.getSplashView();
                // With both a splash view and a container, the view replaces the container's
                // children and onLoaded is not called; otherwise the view is not placed anywhere
                // and onLoaded alone tells the caller an ad arrived.
                if (view != null && container != null) {
                    container.removeAllViews();
                    container.addView(view);
                } else {
                    if (callback != null)
                        callback.onLoaded();
                }
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View clickedView, int type) {
                        RHTcAgent.onEvent(mAdInfo.getSdkName(), "open", "click");
                        if (callback != null) {
                            callback.onClick(clickedView, type);
                        }
                    }

                    @Override
                    public void onAdShow(View shownView, int type) {
                        RHTcAgent.onEvent(mAdInfo.getSdkName(), "open", "show");
                        if (callback != null) {
                            callback.onShow(shownView, type);
                        }
                    }

                    @Override
                    public void onAdSkip() {
                        if (callback != null) {
                            callback.onSkip();
                        }
                    }

                    @Override
                    public void onAdTimeOver() {
                        if (callback != null) {
                            try {
                                callback.onError(-1, "onAdTimeOver");
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                // A download listener is attached only when the interaction type equals 4, and
                // none of its methods report anything to the callback.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }
        }, 3000);
    }


    @Override
    public void showBanner(Activity activity, final AdCallBack callBack, final ViewGroup container, int width, int height) {
        RHTcAgent.onEvent("banner_req");
        // The container is cleared when the request starts, again on any error, and once more just
        // before the rendered view is added, so it holds at most one banner view.
        container.removeAllViews();

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdInfo.getBanId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .build();

        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
                if (callBack != null) try {
                    callBack.onError(code, message);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.size() == 0) {
                    onError(-1, "onNoAD");
                    return;
                }
                // Overwrites expressAd, so a pop-up ad stored earlier can no longer be released by
                // onDestory.
                expressAd = list.get(0);
                // 30 * 1000 gives 30000 as the slide interval for the banner.
                expressAd.setSlideIntervalTime(30 * 1000);

                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        RHTcAgent.onEvent(mAdInfo.getSdkName(), "banner", "click");
                        if (callBack != null) callBack.onClick(view, type);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        RHTcAgent.onEvent(mAdInfo.getSdkName(), "banner", "show");
                        if (callBack != null)
                            callBack.onShow(view, type);
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        if (callBack != null) try {
                            callBack.onError(code, message);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Here onLoaded fires only after rendering succeeds, unlike the
                        // full-screen path where it fires when the ad object arrives; the rendered
                        // view is then placed in the container.
                        if (callBack != null)
                            callBack.onLoaded();
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                expressAd.render();
                // The interaction type is read after rendering has started, so the early return
                // below skips only the download listener.
                int interactionType = expressAd.getInteractionType();
                if (interactionType != 4) {
                    return;
                }
                // Every download callback here is empty, so download progress is not reported
                // anywhere.
                expressAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {

                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {

                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
        });
    }
}

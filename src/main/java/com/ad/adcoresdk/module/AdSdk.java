/*
 * Full-screen video takes two calls: loadFullScreen reports onLoaded through its callback, and
 * showFullScreen later plays what was loaded. The other methods request and show in one call.
 */
package com.ad.adcoresdk.module;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * One ad SDK behind AdManager.showAd: 1 showExpress, 2 showBanner, 3 showSplash, 4 loadFullScreen.
 */
public interface AdSdk {

    void showExpress(Activity activity, AdCallBack callBack);

    void onDestory();

    void loadFullScreen(AdCallBack callBack);

    void showFullScreen(Activity activity);

    void showSplash(Activity activity, AdCallBack callBack, ViewGroup container);

    void showBanner(Activity activity, AdCallBack callBack, ViewGroup container, int width, int height);
}

/*
 * In onCreate the activity makes a container its content and initialises AdManager with a
 * main-looper handler that prints each message. It then loads CSJ and YLH entries with CSJ as the
 * source and asks for a splash in the container. The activity is its own AdCallBack and prints
 * every call it receives.
 */
package com.ad.adcoresdk.example;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ad.adcoresdk.manager.AdManager;
import com.ad.adcoresdk.manager.beans.AdInfo;
import com.ad.adcoresdk.manager.beans.RHAdData;
import com.ad.adcoresdk.module.AdCallBack;

import java.util.Arrays;

/**
 * The README's example: an app's activity that sets the library up and shows a CSJ splash, printing
 * what it is told.
 */
public class ExampleActivity extends Activity implements AdCallBack {
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        setContentView(container);
        // init comes before initAd and showAd, the order AdApp also keeps. Returning true marks
        // each message handled.
        AdManager.getInstance().init(this, new Handler(Looper.getMainLooper(), msg -> {
            System.out.println("app handler: " + msg.what);
            return true;
        }));
        RHAdData data = new RHAdData();
        // Must equal an entry's name exactly, because the lookup is case-sensitive.
        data.setSdkSource("CSJ");
        data.setAdInfos(Arrays.asList(entry("CSJ", "5001"), entry("YLH", "1101")));
        AdManager.getInstance().initAd(data);
        // A splash needs exactly one container in args; other counts are dropped with no callback,
        // as CsjAdTest shows.
        AdManager.getInstance().showAd(3, this, this, new Object[]{container});
    }

    /**
     * Ids are the app id plus a two-digit suffix, so "5001" gives 500101 for the splash, 500102
     * for the banner, 500103 for the interstitial and 500104 for the video.
     */
    private static AdInfo entry(String sdkName, String id) {
        AdInfo info = new AdInfo();
        info.setSdkName(sdkName);
        info.setSdkId(id);
        info.setOpenId(id + "01");
        info.setBanId(id + "02");
        info.setPopId(id + "03");
        info.setSpId(id + "04");
        return info;
    }

    @Override
    public void onError(int code, String message) {
        System.out.println("onError " + code + " " + message);
    }

    @Override
    public void onLoaded() {
        System.out.println("onLoaded");
    }

    @Override
    public void onClick(View v, int pos) {
        System.out.println("onClick");
    }

    @Override
    public void onShow(View v, int pos) {
        // In the test this prints 1, the splash view alone.
        System.out.println("onShow, the container holds " + container.getChildCount() + " view");
    }

    @Override
    public void onClose() {
        System.out.println("onClose");
    }

    @Override
    public void onSkip() {
        System.out.println("onSkip");
    }
}

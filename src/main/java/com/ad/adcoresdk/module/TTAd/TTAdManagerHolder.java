/*
 * init starts the SDK with a config that sets only the app id. get returns the SDK's manager,
 * whose createAdNative makes the loaders that request ads.
 */
package com.ad.adcoresdk.module.TTAd;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;

/**
 * Holds the CSJ SDK, whose entry class shares its simple name with this package's TTAdSdk.
 */
public class TTAdManagerHolder {

    public static void init(Context context, String appId) {
        com.bytedance.sdk.openadsdk.TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
    }

    public static TTAdManager get() {
        return com.bytedance.sdk.openadsdk.TTAdSdk.getAdManager();
    }
}

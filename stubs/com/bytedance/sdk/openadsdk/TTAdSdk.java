// Stand-in for the CSJ ad SDK, which can't be had here: only the members that the library calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    /**
     * Nothing is registered anywhere: the config's app id is only kept.
     */
    public static TTAdManager init(Context context, TTAdConfig config) {
        manager = new TTAdManager();
        return manager;
    }

    /**
     * The manager of the last init, null before any.
     */
    public static TTAdManager getAdManager() {
        return manager;
    }
}

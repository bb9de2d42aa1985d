// Stand-in for the CSJ ad SDK, which can't be had here: only the members that the library calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager manager;

    /**
     * The stand-in registers the app nowhere, so the config changes nothing.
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

// Stand-in for the YLH ad SDK, which can't be had here: only the members that the library calls.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTADManager {
    private static final GDTADManager instance = new GDTADManager();

    private String appId;

    public static GDTADManager getInstance() {
        return instance;
    }

    /**
     * Nothing is registered anywhere: the app id is only kept.
     */
    public void initWith(Context context, String appId) {
        this.appId = appId;
    }
}

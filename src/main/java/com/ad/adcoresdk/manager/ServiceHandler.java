/*
 * sendMsg can be called from any thread: it queues an empty message on a new main-looper handler.
 * Delivery later forwards the number to whatever app handler AdManager holds then.
 */
package com.ad.adcoresdk.manager;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands the library's messages on to the app's handler, on the main looper.
 */
public class ServiceHandler extends Handler {

    private ServiceHandler() {
        super(Looper.getMainLooper());
    }

    public static void sendMsg(int what) {
        new ServiceHandler().sendEmptyMessage(what);
    }

    @Override
    public void handleMessage(Message msg) {
        AdManager.getInstance().sendAppHandleMsg(msg.what);
    }
}

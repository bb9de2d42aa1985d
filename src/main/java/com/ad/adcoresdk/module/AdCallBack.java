/*
 * Receives ad lifecycle events from AdSdk wrappers; GdtAdSdk catches and prints the
 * NameNotFoundException that onError and onClose may throw.
 */
package com.ad.adcoresdk.module;

import android.content.pm.PackageManager;
import android.view.View;

public interface AdCallBack {

    void onError(int code, String message) throws PackageManager.NameNotFoundException;

    void onLoaded();

    void onClick(View v, int pos);

    void onShow(View v, int pos);

    void onClose() throws PackageManager.NameNotFoundException;

    void onSkip();
}

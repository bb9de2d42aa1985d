/*
 * Divides by the screen density and adds 0.5 before truncating, so 100 px at density 3.0 gives
 * 33.83, which becomes 33 dp.
 */
package com.ad.adcoresdk.tools;

import android.content.Context;

public class ScaleUtils {

    /**
     * Pixels to density-independent pixels on this device's screen, rounded.
     */
    public static int px2dip(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}

// Stand-in for the YLH ad SDK, which can't be had here: only the members that the library calls.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.PlaceholderView;

/**
 * A splash: shown in its container at once, then dismissed when its countdown on the main looper
 * ends.
 */
public class SplashAD {
    public static final long COUNTDOWN_MILLIS = 3000;
    /**
     * How long a loaded splash stays valid.
     */
    private static final long VALID_MILLIS = 30 * 60 * 1000;

    private final Activity activity;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String posId, SplashADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(AdError.NO_POSITION_ID, AdError.NO_POSITION_ID_MESSAGE));
            return;
        }
        listener.onADLoaded(SystemClock.elapsedRealtime() + VALID_MILLIS);
        container.addView(new PlaceholderView(activity, Color.rgb(0x00, 0x89, 0x7B), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, null, listener::onADClicked));
        listener.onADPresent();
        listener.onADExposure();
        // onADTick is never called, unlike the SDK, which reports the countdown while it runs.
        PlaceholderView.later(COUNTDOWN_MILLIS, listener::onADDismissed);
    }
}

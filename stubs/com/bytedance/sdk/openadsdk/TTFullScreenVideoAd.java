// Stand-in for the CSJ ad SDK, which can't be had here: only the members that the library calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import standin.PlaceholderView;

/**
 * A full-screen video: once shown, it plays for PLAY_MILLIS on the main looper, then completes,
 * closes and takes its view out.
 */
public class TTFullScreenVideoAd {
    public static final long PLAY_MILLIS = 5000;

    private PlaceholderView view;
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd(Context context, AdSlot slot) {
        view = TTAdNative.placeholder(context, slot, Color.rgb(0x8E, 0x24, 0xAA), this::shown, () -> {
            if (listener != null) listener.onAdVideoBarClick();
        });
    }

    private void shown() {
        if (listener != null)
            listener.onAdShow();
        // There is no skip control here, so onSkippedVideo is never called and every showing runs
        // the full PLAY_MILLIS, unlike the SDK's video, which the user can skip.
        PlaceholderView.later(PLAY_MILLIS, () -> {
            if (listener != null) {
                listener.onVideoComplete();
                listener.onAdClose();
            }
            view.remove();
        });
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        view.showIn(activity);
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}

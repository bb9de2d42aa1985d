// Stand-in for the CSJ ad SDK, which can't be had here: only the members that the library calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import standin.PlaceholderView;

/**
 * A splash: once shown, its countdown runs on the main looper and ends with onAdTimeOver.
 */
public class TTSplashAd {
    public static final long COUNTDOWN_MILLIS = 3000;

    private PlaceholderView view;
    private AdInteractionListener listener;
    private TTAppDownloadListener downloadListener;

    TTSplashAd(Context context, AdSlot slot) {
        view = TTAdNative.placeholder(context, slot, Color.rgb(0x1E, 0x88, 0xE5), this::shown, () -> {
            if (listener != null) listener.onAdClicked(view, TTAdNative.INTERACTION_TYPE);
        });
    }

    private void shown() {
        if (listener != null)
            listener.onAdShow(view, TTAdNative.INTERACTION_TYPE);
        // No skip control exists here, so onAdSkip is never called, unlike the SDK's splash, which
        // the user can skip.
        PlaceholderView.later(COUNTDOWN_MILLIS, () -> {
            if (listener != null) listener.onAdTimeOver();
        });
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public int getInteractionType() {
        return TTAdNative.INTERACTION_TYPE;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}

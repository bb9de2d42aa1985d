// Stand-in for the YLH ad SDK, which can't be had here: only the members that the library calls.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import standin.PlaceholderView;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private UnifiedInterstitialADListener listener;
    private PlaceholderView view;
    private VideoOption videoOption;
    private int videoPlayPolicy;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Option and policy are only stored, as the placeholder plays no video; the SDK applies them
     * to video interstitials.
     */
    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void setVideoPlayPolicy(int policy) {
        videoPlayPolicy = policy;
    }

    public void loadAD() {
        if (listener == null)
            return;
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(AdError.NO_POSITION_ID, AdError.NO_POSITION_ID_MESSAGE));
            return;
        }
        int size = PlaceholderView.dp(activity, 300);
        view = new PlaceholderView(activity, Color.rgb(0xE5, 0x39, 0x35), size, size, null, () -> {
            if (listener != null) listener.onADClicked();
        });
        listener.onADReceive();
    }

    public void show() {
        if (view == null || view.getParent() != null)
            return;
        view.showIn(activity);
        if (listener != null) {
            listener.onADOpened();
            listener.onADExposure();
        }
    }

    /**
     * Takes a shown ad out; one that isn't shown is left as it is.
     */
    public void close() {
        if (view == null || view.getParent() == null)
            return;
        view.remove();
        if (listener != null)
            listener.onADClosed();
    }

    public void destroy() {
        listener = null;
    }
}

// Stand-in for the YLH ad SDK, which can't be had here: only the members that the library calls.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

import standin.PlaceholderView;

/**
 * A banner: loadAD() puts a placeholder into this view, which reports its exposure once shown.
 */
public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Only stored: no banner rotates here, unlike the SDK, which reloads the banner every that
     * many seconds.
     */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onNoAD(new AdError(AdError.NO_POSITION_ID, AdError.NO_POSITION_ID_MESSAGE));
            return;
        }
        removeAllViews();
        listener.onADReceive();
        addView(new PlaceholderView(getContext(), Color.rgb(0xFD, 0xD8, 0x35), ViewGroup.LayoutParams.MATCH_PARENT,
                PlaceholderView.dp(getContext(), 50), listener::onADExposure, listener::onADClicked));
    }

    public void destroy() {
        removeAllViews();
    }
}

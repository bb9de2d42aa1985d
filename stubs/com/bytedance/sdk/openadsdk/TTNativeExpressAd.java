// Stand-in for the CSJ ad SDK, which can't be had here: only the members that the library calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import standin.PlaceholderView;

/**
 * An interstitial or banner: render() reports success with the slot's accepted size.
 */
public class TTNativeExpressAd {
    private final AdSlot slot;
    private PlaceholderView view;
    private ExpressAdInteractionListener listener;
    private int slideIntervalTime;
    /**
     * Kept but never called here, unlike the SDK, which reports progress to it for app-download
     * ads.
     */
    private TTAppDownloadListener downloadListener;

    TTNativeExpressAd(Context context, AdSlot slot, int color) {
        this.slot = slot;
        view = TTAdNative.placeholder(context, slot, color, () -> {
            if (listener != null) listener.onAdShow(view, TTAdNative.INTERACTION_TYPE);
        }, () -> {
            if (listener != null) listener.onAdClicked(view, TTAdNative.INTERACTION_TYPE);
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setSlideIntervalTime(int millis) {
        slideIntervalTime = millis;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public int getInteractionType() {
        return TTAdNative.INTERACTION_TYPE;
    }

    /**
     * Success is reported at once and onRenderFail is never called, unlike the SDK, which renders
     * the express view itself and can fail.
     */
    public void render() {
        if (listener != null)
            listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
    }

    public void showInteractionExpressAd(Activity activity) {
        view.showIn(activity);
    }

    public void destroy() {
        view.remove();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}

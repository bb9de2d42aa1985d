// Stand-in for the CSJ ad SDK, which can't be had here: only the members that the library calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import standin.PlaceholderView;

/**
 * The loader. A request with no code id fails with NO_CODE_ID; any other fills at once with one ad
 * whose view is a solid-coloured placeholder, sized from the slot's accepted size where it gives
 * one, so a splash never times out.
 */
public class TTAdNative {
    public static final int NO_CODE_ID = 1001;
    public static final String NO_CODE_ID_MESSAGE = "no ad: the slot has no code id";
    /**
     * The stand-in's ads open a page; none of them downloads an app.
     */
    static final int INTERACTION_TYPE = 2;

    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, Color.rgb(0xFB, 0x8C, 0x00));
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpressAd(slot, listener, Color.rgb(0x43, 0xA0, 0x47));
    }

    private void loadExpressAd(AdSlot slot, NativeExpressAdListener listener, int color) {
        // The listener is called before this method returns, whereas the real SDK loads over the
        // network and calls back later.
        if (!fails(slot, listener))
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot, color)));
    }

    /**
     * The timeout is ignored and onTimeout is never called; the real SDK calls it when loading
     * outlasts the timeout.
     */
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout) {
        if (!fails(slot, listener))
            listener.onSplashAdLoad(new TTSplashAd(context, slot));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (fails(slot, listener))
            return;
        listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd(context, slot));
        // Sent right after load, whereas the real SDK reports caching only once the video is
        // downloaded.
        listener.onFullScreenVideoCached();
    }

    private static boolean fails(AdSlot slot, ErrorListener listener) {
        if (!TextUtils.isEmpty(slot.getCodeId()))
            return false;
        listener.onError(NO_CODE_ID, NO_CODE_ID_MESSAGE);
        return true;
    }

    static PlaceholderView placeholder(Context context, AdSlot slot, int color, Runnable onShow, Runnable onClick) {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (slot.getExpressViewAcceptedWidth() > 0) {
            width = PlaceholderView.dp(context, slot.getExpressViewAcceptedWidth());
            height = PlaceholderView.dp(context, slot.getExpressViewAcceptedHeight());
        } else if (slot.getImgAcceptedWidth() > 0) {
            width = slot.getImgAcceptedWidth();
            height = slot.getImgAcceptedHeight();
        }
        return new PlaceholderView(context, color, width, height, onShow, onClick);
    }

    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener extends ErrorListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }
}

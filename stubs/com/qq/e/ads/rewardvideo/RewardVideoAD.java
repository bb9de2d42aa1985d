// Stand-in for the YLH ad SDK, which can't be had here: only the members that the library calls.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import standin.PlaceholderView;

/**
 * A reward video: once shown, it plays for PLAY_MILLIS on the main looper, then completes, rewards,
 * closes and takes its view out.
 */
public class RewardVideoAD {
    public static final long PLAY_MILLIS = 5000;

    private final Context context;
    private final String posId;
    private final RewardVideoADListener listener;
    private PlaceholderView view;

    /**
     * The placeholder plays no sound, so volumeOn changes nothing.
     */
    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAD() {
        if (TextUtils.isEmpty(posId)) {
            listener.onError(new AdError(AdError.NO_POSITION_ID, AdError.NO_POSITION_ID_MESSAGE));
            return;
        }
        view = new PlaceholderView(context, Color.rgb(0x6D, 0x4C, 0x41), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, null, listener::onADClick);
        listener.onADLoad();
        listener.onVideoCached();
    }

    /**
     * Shows a loaded video; before a load, or while it plays, nothing happens.
     */
    public void showAD(Activity activity) {
        if (view == null || view.getParent() != null)
            return;
        view.showIn(activity);
        listener.onADShow();
        listener.onADExpose();
        // Every showing ends in onReward after PLAY_MILLIS with no close or skip control, unlike
        // the SDK's player, which the user can leave early.
        PlaceholderView.later(PLAY_MILLIS, () -> {
            listener.onVideoComplete();
            listener.onReward();
            listener.onADClose();
            view.remove();
        });
    }
}

/*
 * Runs the same paths for the YLH wrapper and checks where it differs from CSJ. Its splash sends
 * onLoaded before onShow and ends with onError -1 "onADDismissed". The banner's clickable view
 * sits one level inside the container's child. A new interstitial closes the old one. Empty ids
 * fail with their own codes.
 */
package com.ad.adcoresdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.ad.adcoresdk.manager.beans.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class YlhAdTest {

    @Test
    public void splashShowsInTheContainerUntilItIsDismissed() {
        AdApp app = new AdApp(AdApp.entry("YLH"));

        app.manager.showAd(3, app.activity, app, new Object[]{app.container});
        // No idling first: the splash view is in the container as soon as showAd returns.
        app.container.getChildAt(0).performClick();
        AdApp.idleFor(3000);

        assertEquals(1, app.container.getChildCount());
        assertEquals(Arrays.asList("onLoaded", "onShow", "onClick", "onError -1 onADDismissed"), app.calls);
        assertEquals(Arrays.asList("init com.ad.adcoresdk", "onEvent open_req", "onEvent open_show YLH",
                "onEvent open_click YLH"), app.events());
    }

    @Test
    public void aNewBannerReplacesTheLastOne() {
        AdApp app = new AdApp(AdApp.entry("YLH"));

        app.manager.showAd(2, app.activity, app, new Object[]{app.container, 320, 50});
        AdApp.idleFor(0);
        ((ViewGroup) app.container.getChildAt(0)).getChildAt(0).performClick();
        // The second request replaces the first banner and gets only onLoaded, since the looper is
        // not idled again for its show.
        app.manager.showAd(2, app.activity, app, new Object[]{app.container, 320, 50});

        assertEquals(1, app.container.getChildCount());
        assertEquals(Arrays.asList("onLoaded", "onShow", "onClick", "onLoaded"), app.calls);
        assertEquals(Arrays.asList("onEvent banner_req", "onEvent banner_show YLH", "onEvent banner_click YLH",
                "onEvent banner_req"), app.events().subList(1, 5));
    }

    @Test
    public void aNewInterstitialClosesTheLastOne() {
        AdApp app = new AdApp(AdApp.entry("YLH"));
        // Built only for its callback. Its constructor clears the log and reinitialises the shared
        // manager, which restores the saved YLH data, so the events read later begin with this
        // second init.
        AdApp second = new AdApp();

        app.manager.showAd(1, app.activity, app, null);
        app.content().getChildAt(1).performClick();
        // The first ad's callback gets onClose and the second's gets onShow, then onLoaded.
        // Content ends as the container plus the new ad.
        app.manager.showAd(1, app.activity, second, null);

        assertEquals(Arrays.asList("onShow", "onLoaded", "onClick", "onClose"), app.calls);
        assertEquals(Arrays.asList("onShow", "onLoaded"), second.calls);
        assertEquals(2, app.content().getChildCount());
        assertEquals(Arrays.asList("onEvent pop_req", "onEvent pop_show YLH", "onEvent pop_click YLH",
                "onEvent pop_req"), app.events().subList(1, 5));
    }

    @Test
    public void rewardVideoLoadsThenPlaysUntilItCloses() {
        AdApp app = new AdApp(AdApp.entry("YLH"));

        app.manager.showAd(4, app.activity, app, null);
        // Playable straight after the load, with no idling in between.
        assertTrue(app.manager.showFullAd(app.activity));
        app.content().getChildAt(1).performClick();
        AdApp.idleFor(5000);

        assertEquals(Arrays.asList("onLoaded", "onShow", "onClick", "onClose"), app.calls);
        assertEquals(1, app.content().getChildCount());
        assertEquals(Arrays.asList("onEvent sp_req", "onEvent sp_show YLH", "onEvent sp_click YLH"),
                app.events().subList(1, 4));
    }

    @Test
    public void emptyIdsFailAsTheSdkSays() {
        AdInfo entry = AdApp.entry("YLH");
        entry.setOpenId("");
        entry.setSpId(null);
        AdApp app = new AdApp(entry);

        // The empty splash id fails through the SDK as onError -1 "onNoAD", and the null video id
        // fails with code 5001. No view is added.
        app.manager.showAd(3, app.activity, app, new Object[]{app.container});
        app.manager.showAd(4, app.activity, app, null);

        assertEquals(0, app.container.getChildCount());
        assertEquals(Arrays.asList("onError -1 onNoAD", "onError 5001 no ad: the position id is empty"), app.calls);
    }
}

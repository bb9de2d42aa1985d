/*
 * Drives the CSJ wrapper through AdManager.showAd, with a CSJ loader here that fills any non-empty
 * id at once with a clickable placeholder. Each test clicks the shown view and checks the callback
 * calls in order, along with the logged events. The events run slot_req, then slot_show and
 * slot_click labelled with the SDK name.
 */
package com.ad.adcoresdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ad.adcoresdk.manager.beans.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CsjAdTest {

    @Test
    public void splashShowsInTheContainerUntilItsCountdownEnds() {
        AdApp app = new AdApp(AdApp.entry("CSJ"));

        // Type 3 is a splash; its args hold exactly the target container.
        app.manager.showAd(3, app.activity, app, new Object[]{app.container});
        // Runs what showing the splash posted before its view is looked up.
        AdApp.idleFor(0);
        app.container.getChildAt(0).performClick();
        // 3000 ms lets the countdown run out. The end arrives as onError -1 "onAdTimeOver", not
        // onClose, and the view stays in the container.
        AdApp.idleFor(3000);

        assertEquals(1, app.container.getChildCount());
        assertEquals(Arrays.asList("onShow", "onClick", "onError -1 onAdTimeOver"), app.calls);
        // init's event comes first because AdApp cleared the log just before init.
        assertEquals(Arrays.asList("init com.ad.adcoresdk", "onEvent open_req", "onEvent open_show CSJ",
                "onEvent open_click CSJ"), app.events());
    }

    @Test
    public void splashWantsExactlyOneContainer() {
        AdApp app = new AdApp(AdApp.entry("CSJ"));

        // Two containers, then none: both requests are dropped without any callback, and even 3000
        // ms later no view appears.
        app.manager.showAd(3, app.activity, app, new Object[]{app.container, app.container});
        app.manager.showAd(3, app.activity, app, null);
        AdApp.idleFor(3000);

        assertEquals(0, app.container.getChildCount());
        assertEquals(Collections.emptyList(), app.calls);
    }

    @Test
    public void bannerFillsTheContainerAlone() {
        AdApp app = new AdApp(AdApp.entry("CSJ"));
        // A view already there shows that the banner empties the container before adding itself.
        app.container.addView(new View(app.activity));

        // Type 2 args are container, width and height, in that order.
        app.manager.showAd(2, app.activity, app, new Object[]{app.container, 320, 50});
        AdApp.idleFor(0);
        View banner = app.container.getChildAt(0);
        banner.performClick();

        assertEquals(1, app.container.getChildCount());
        assertEquals(320, banner.getLayoutParams().width);
        assertEquals(Arrays.asList("onLoaded", "onShow", "onClick"), app.calls);
        assertEquals(Arrays.asList("onEvent banner_req", "onEvent banner_show CSJ", "onEvent banner_click CSJ"),
                app.events().subList(1, 4));
    }

    @Test
    public void interstitialShowsInTheActivityAndGoesWithOnDestory() {
        AdApp app = new AdApp(AdApp.entry("CSJ"));

        // Type 1 needs no args, and the ad goes over the activity's content.
        app.manager.showAd(1, app.activity, app, null);
        AdApp.idleFor(0);
        View ad = app.content().getChildAt(1);
        ad.performClick();

        assertEquals(Arrays.asList("onShow", "onClick"), app.calls);
        assertEquals(Arrays.asList("onEvent pop_req", "onEvent pop_show CSJ", "onEvent pop_click CSJ"),
                app.events().subList(1, 4));
        // onDestory answers true with an interstitial up and detaches it, leaving it with no
        // parent.
        assertTrue(app.manager.onDestory());
        assertEquals(null, ad.getParent());
    }

    @Test
    public void fullScreenVideoLoadsThenPlaysUntilItCloses() {
        AdApp app = new AdApp(AdApp.entry("CSJ"));
        // Answers true even before any video has loaded, yet no view is added.
        assertTrue(app.manager.showFullAd(app.activity));
        assertEquals(1, app.content().getChildCount());

        // Type 4 only loads. onLoaded is recorded before showAd returns, with no idling.
        app.manager.showAd(4, app.activity, app, null);
        assertEquals(Arrays.asList("onLoaded"), app.calls);
        assertTrue(app.manager.showFullAd(app.activity));
        AdApp.idleFor(0);
        app.content().getChildAt(1).performClick();
        // 5000 ms lets the video play to its end and close, taking its view away.
        AdApp.idleFor(5000);

        assertEquals(Arrays.asList("onLoaded", "onShow", "onClick", "onClose"), app.calls);
        assertEquals(1, app.content().getChildCount());
        assertEquals(Arrays.asList("onEvent sp_req", "onEvent sp_show CSJ", "onEvent sp_click CSJ"),
                app.events().subList(1, 4));
    }

    @Test
    public void emptyIdsFailAsTheSdkSays() {
        AdInfo entry = AdApp.entry("CSJ");
        // An empty banner id and a null interstitial id both fail with the same SDK error via
        // onError. The container is emptied even so.
        entry.setBanId("");
        entry.setPopId(null);
        AdApp app = new AdApp(entry);
        app.container.addView(new View(app.activity));

        app.manager.showAd(2, app.activity, app, new Object[]{app.container, 320, 50});
        app.manager.showAd(1, app.activity, app, null);
        AdApp.idleFor(0);

        assertEquals(0, app.container.getChildCount());
        assertEquals(Arrays.asList("onError 1001 no ad: the slot has no code id",
                "onError 1001 no ad: the slot has no code id"), app.calls);
    }
}

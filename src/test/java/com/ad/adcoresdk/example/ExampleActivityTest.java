/*
 * setup() runs onCreate, so the example requests its splash. Three seconds on the main looper take
 * it through the countdown, and the splash view must then be the container's only child.
 */
package com.ad.adcoresdk.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Runs the README's example under Robolectric, through the splash's countdown.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void theExampleShowsASplash() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, activity.container.getChildCount());
    }
}

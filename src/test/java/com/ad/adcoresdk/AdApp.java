/*
 * Each test builds one AdApp. Its constructor shows an activity with a FrameLayout as content,
 * clears the log and initialises the shared AdManager with no app handler. The varargs constructor
 * then loads data with user id 42. The app is also the AdCallBack handed to showAd: it records
 * every call as a string in calls, while events() reads back the TalkingData events logged under
 * the tag TCAgent. Tests then advance the main looper with idleFor to let posted work run.
 */
package com.ad.adcoresdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ad.adcoresdk.manager.AdManager;
import com.ad.adcoresdk.manager.beans.AdInfo;
import com.ad.adcoresdk.manager.beans.RHAdData;
import com.ad.adcoresdk.module.AdCallBack;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An app for the tests: a shown activity holding a container, AdManager set up as the app sets it
 * up, and a callback that records its calls.
 */
class AdApp implements AdCallBack {
    final List<String> calls = new ArrayList<>();
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final FrameLayout container = new FrameLayout(activity);
    final AdManager manager = AdManager.getInstance();

    AdApp() {
        activity.setContentView(container);
        // Cleared before init so that every test's first logged event is the one init sends; the
        // tests skip it with subList(1, ...).
        ShadowLog.clear();
        // A null handler means no app message is recorded unless a test sets one later.
        manager.init(activity, null);
    }

    /**
     * Loads data with these entries, the first one active.
     */
    AdApp(AdInfo... entries) {
        // Runs first so the activity and the initialised manager exist before initAd.
        this();
        RHAdData data = new RHAdData();
        data.setUserId(42);
        data.setSdkSource(entries[0].getSdkName());
        data.setAdInfos(Arrays.asList(entries));
        // Builds the SDK wrappers and saves the data as cache.data, which a later init reads back.
        manager.initAd(data);
    }

    /**
     * An entry with every id set.
     */
    static AdInfo entry(String sdkName) {
        // Each id is the name plus a suffix, such as "CSJ-open" for entry("CSJ"), so none is empty
        // and every request fills.
        AdInfo info = new AdInfo();
        info.setSdkName(sdkName);
        info.setSdkId(sdkName + "-app");
        info.setOpenId(sdkName + "-open");
        info.setBanId(sdkName + "-banner");
        info.setPopId(sdkName + "-pop");
        info.setSpId(sdkName + "-video");
        return info;
    }

    /**
     * Runs main-looper work due within that many milliseconds of fake time; idleFor(0) runs only
     * what is already due.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The views shown over the activity's content, the container aside.
     */
    ViewGroup content() {
        // Index 0 is the container set in the constructor, so tests find an interstitial or video
        // at index 1.
        return activity.findViewById(android.R.id.content);
    }

    List<String> events() {
        // Kept in the order logged, so tests compare exact sequences.
        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TCAgent"))
            events.add(item.msg);
        return events;
    }

    @Override
    public void onError(int code, String message) {
        calls.add("onError " + code + " " + message);
    }

    @Override
    public void onLoaded() {
        calls.add("onLoaded");
    }

    @Override
    public void onClick(View v, int pos) {
        calls.add("onClick");
    }

    @Override
    public void onShow(View v, int pos) {
        calls.add("onShow");
    }

    @Override
    public void onClose() {
        calls.add("onClose");
    }

    @Override
    public void onSkip() {
        calls.add("onSkip");
    }
}

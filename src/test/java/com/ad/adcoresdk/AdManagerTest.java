/*
 * Tests AdManager's own state under Robolectric: restoring saved data on init, building one
 * wrapper per entry, reset, clipboard ownership, the channel, device id and version name, and
 * forwarding of app messages. Most tests build an AdApp, so the singleton has been initialised and
 * loaded before the assertions run.
 */
package com.ad.adcoresdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.ad.adcoresdk.manager.beans.AdInfo;
import com.ad.adcoresdk.manager.beans.RHAdData;
import com.ad.adcoresdk.module.ADSdkEnum;
import com.ad.adcoresdk.module.GDT.GdtAdSdk;
import com.ad.adcoresdk.module.TTAd.TTAdSdk;
import com.ad.adcoresdk.tools.ToolUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private static Handler recorder(List<Integer> messages) {
        // The lambda returns what List.add returns, true for an ArrayList, which marks each
        // message handled.
        return new Handler(Looper.getMainLooper(), msg -> messages.add(msg.what));
    }

    @Test
    public void initStartsTalkingDataRestoresTheSavedDataAndTellsTheApp() {
        AdApp app = new AdApp(AdApp.entry("CSJ"), AdApp.entry("YLH"));
        List<Integer> messages = new ArrayList<>();
        // Drains what the first init and initAd queued before the recorder is set. Messages still
        // queued through ServiceHandler would reach whichever app handler is set at delivery.
        AdApp.idleFor(0);

        // A second init restores the user id and entries from cache.data, and exactly one message,
        // 100, reaches the handler.
        app.manager.init(app.activity, recorder(messages));
        AdApp.idleFor(0);

        assertTrue(app.manager.hasAd());
        assertEquals(42, app.manager.getUserId());
        assertEquals(Arrays.asList(100), messages);
        // contains, not equals, because only the presence of init's event matters here.
        assertTrue(app.events().contains("init com.ad.adcoresdk"));
    }

    @Test
    public void initAdBuildsAWrapperForEachSdkAndSavesTheData() {
        AdApp app = new AdApp(AdApp.entry("CSJ"), AdApp.entry("YLH"));

        // Each SDK name maps to its own wrapper class; a name with no entry gives null.
        assertTrue(app.manager.getAdSdk("CSJ") instanceof TTAdSdk);
        assertTrue(app.manager.getAdSdk("YLH") instanceof GdtAdSdk);
        assertNull(app.manager.getAdSdk("other"));
        assertTrue(app.manager.hasAd());
        assertEquals(42, app.manager.getUserId());
        // The saved copy is cache.data in the app's files dir, the file a later init reads back.
        assertTrue(new File(app.activity.getFilesDir(), "cache.data").exists());
    }

    @Test
    public void resetAdForgetsTheDataForTheNextInitToo() {
        AdApp app = new AdApp(AdApp.entry("CSJ"));

        // Clears both the memory and the saved file, as the init below shows by finding nothing.
        app.manager.resetAd();

        assertFalse(app.manager.hasAd());
        assertEquals(0, app.manager.getUserId());
        assertFalse(new File(app.activity.getFilesDir(), "cache.data").exists());
        app.manager.init(app.activity, null);
        assertFalse(app.manager.hasAd());
        // With no data, showAd does nothing at all, not even onError, as the empty calls list at
        // the end proves.
        app.manager.showAd(1, app.activity, app, null);
        assertFalse(app.manager.showFullAd(app.activity));
        assertFalse(app.manager.onDestory());
        assertEquals(Collections.emptyList(), app.calls);
    }

    @Test
    public void theAppOwnsOnlyAClipboardThatMatchesThePattern() {
        AdApp app = new AdApp();
        assertFalse(app.manager.isOwner());

        // Owned text starts with the marker and holds two '#'. The part between them is the clip
        // data: "code" here, and "" for an empty pair.
        app.manager.setClipData("@@opc@@app@@-x#code#y");
        assertTrue(app.manager.isOwner());
        assertEquals("code", ToolUtil.getClipData(app.activity));
        app.manager.setClipData("@@opc@@app@@-x##");
        assertEquals("", ToolUtil.getClipData(app.activity));

        // Not owned: other text, a single '#', anything before the marker, or empty text. The
        // string is the assertion message, so a failure names it.
        for (String other : new String[]{"other", "@@opc@@app@@-x#code", "x@@opc@@app@@-x#code#y", ""}) {
            app.manager.setClipData(other);
            assertFalse(other, app.manager.isOwner());
        }
    }

    @Test
    public void theChannelComesFromTheShippedAssetsFile() {
        // Reads the assets shipped with the test build, so changing the channel there breaks this
        // test.
        assertEquals("default", new AdApp().manager.getChannel());
    }

    @Test
    public void theDeviceIdIsAndroidId() {
        Context context = new AdApp().activity;
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        assertEquals("9774d56d682e549c", ToolUtil.getIMEI(context));
        // Below API 29 without READ_PHONE_STATE the telephony id is refused, so ANDROID_ID stands.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // SDK_INT is a static field, so it is restored in finally to keep other tests in the
        // sandbox on the real level.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            assertEquals("9774d56d682e549c", ToolUtil.getIMEI(context));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void theVersionNameIsThatOfAnInstalledPackageOnly() {
        Context context = new AdApp().activity;
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.installed";
        info.versionName = "2.5.1";
        shadowOf(context.getPackageManager()).installPackage(info);

        // Uses the shadow package manager: an installed package gives its versionName, and an
        // unknown one gives null instead of throwing.
        assertEquals("2.5.1", ToolUtil.getVersionName(context, "com.example.installed"));
        assertNull(ToolUtil.getVersionName(context, "com.example.absent"));
    }

    @Test
    public void appMessagesReachTheAppsHandlerWhileItHasOne() {
        AdApp app = new AdApp();
        List<Integer> messages = new ArrayList<>();

        app.manager.setAppHandler(recorder(messages));
        // Sent while the recorder is set, so it is delivered at idleFor. The 8 sent after the
        // handler was cleared never arrives.
        app.manager.sendAppHandleMsg(7);
        app.manager.setAppHandler(null);
        app.manager.sendAppHandleMsg(8);
        AdApp.idleFor(0);

        assertEquals(Arrays.asList(7), messages);
    }

    @Test
    public void entriesAreFoundByNameAndBySdkFirstMatchFirst() {
        AdInfo first = AdApp.entry("YLH");
        AdInfo second = AdApp.entry("YLH");
        RHAdData data = new RHAdData();
        data.setAdInfos(Arrays.asList(AdApp.entry("CSJ"), first, second));

        // Both lookups return the first matching entry, by identity, and the name lookup is
        // case-sensitive. An empty list gives null.
        assertSame(first, data.getAdInfo("YLH"));
        assertSame(first, data.getAdInfo(ADSdkEnum.YLH));
        assertNull(data.getAdInfo("csj"));
        data.setAdInfos(new ArrayList<>());
        assertNull(data.getAdInfo(ADSdkEnum.CSJ));
    }
}

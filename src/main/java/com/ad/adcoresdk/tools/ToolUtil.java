/*
 * Static helpers that read a device identifier, read and write the system clipboard, and look up
 * another app's version name, each through a system service or the PackageManager reached from the
 * given Context. No state is kept between calls. The clipboard reader pulls a code out of plain
 * text that starts with a fixed marker, and the writer replaces the primary clip with plain text.
 */
package com.ad.adcoresdk.tools;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ToolUtil {
    /**
     * On API 29 and later, or without READ_PHONE_STATE, this returns ANDROID_ID. Otherwise it
     * returns the telephony device ID and falls back to ANDROID_ID when that is empty.
     */
    public static String getIMEI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean granted = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
        String deviceId = "";
        if (Build.VERSION.SDK_INT >= 29 || !granted) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            return deviceId;
        } else {
            deviceId = tm.getDeviceId();
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                return deviceId;
            } else {
                return deviceId;
            }
        }
    }

    /**
     * Returns null when there is no primary clip, when the clip is not plain text, when the first
     * item's text is null or empty, or when the text does not match the marker pattern.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static String getClipData(Context context) {
        //获取剪切板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        if (!cmb.hasPrimaryClip()) {
            return null;
        } else if (!cmb.getPrimaryClipDescription().hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            return null;
        } else {
            // Only the first item of the clip is examined; any further items are ignored.
            ClipData.Item item = cmb.getPrimaryClip().getItemAt(0);
            //获取粘贴板的文本内容
            if (item.getText() == null || item.getText().toString().equals("")) return null;
            String content = item.getText().toString();

            // matches() requires the whole text to begin with the marker and contain at least two
            // '#'. For example, "@@opc@@app@@-x#abc#y" splits into ["@@opc@@app@@-x", "abc", "y"]
            // and returns "abc"; empty parts are kept, so "@@opc@@app@@-x##" returns "".
            String regular = "@@opc@@app@@-[\\s\\S]*#[\\s\\S]*#[\\s\\S]*";
            Pattern p = Pattern.compile(regular);
            Matcher m = p.matcher(content);
            if (m.matches()) {
                // Index 1 always exists after a match because the pattern needs at least two '#';
                // the text before the first '#', marker included, is dropped.
                return content.split("#", -1)[1];
            }
        }
        return null;
    }

    public static void setClipData(Context context, String text) {
        //获取系统剪贴板服务：系统已经为我们提供了现成的ClipBoardManager，直接得到对象
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);

        // The clip label is the fixed string Label, and setting the clip replaces whatever the
        // clipboard held before.
        ClipData clipData = ClipData.newPlainText("Label", text);

        cmb.setPrimaryClip(clipData);
    }

    /**
     * 获取指定包名应用的版本名
     */
    public static String getVersionName(Context context, String pkgName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flag 0 asks for no extra package details, since only versionName is read.
            packageInfo = packageManager.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // For a package that is not installed, the exception is printed and packageInfo stays
            // null, so the method returns null instead of throwing.
            e.printStackTrace();
        }
        String version = null;
        if (packageInfo != null) {
            version = packageInfo.versionName;
        }
        return version;
    }
}

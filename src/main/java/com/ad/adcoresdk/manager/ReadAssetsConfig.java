/*
 * Looks a key up in a properties file shipped in the app's assets, opening and parsing that file
 * again on every call.
 */
package com.ad.adcoresdk.manager;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads the app's settings in assets/config.properties.
 */
public class ReadAssetsConfig {

    /**
     * Returns the value of the key, or null when the key or the file is absent.
     */
    public static String readKey(Context context, String key) {
        try (InputStream in = context.getAssets().open("config.properties")) {
            Properties properties = new Properties();
            properties.load(in);
            return properties.getProperty(key);
        } catch (IOException e) {
            // A missing file arrives here as FileNotFoundException, which is an IOException, and
            // read errors likewise end as null.
            return null;
        }
    }
}

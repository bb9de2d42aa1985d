/*
 * Stores one serialized object per file name in the app's private files dir and restores it.
 * readObject turns any failure into null, so a missing, truncated or incompatible file reads as no
 * data.
 */
package com.ad.adcoresdk.tools;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Serialized objects in the app's files dir.
 */
public class FileTool {

    /**
     * Writes the object to the file of that name; a failure is printed, not rethrown.
     */
    public static void writeObject(Context context, String name, Object object) {
        // MODE_PRIVATE replaces any earlier content of the file rather than appending to it.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the object in the file of that name, or null when there is none or it can't be read.
     */
    public static Object readObject(Context context, String name) {
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(name))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public static boolean delete(String path) {
        // Unlike the other two methods, this takes a full path, so callers join the files dir and
        // the name themselves; it returns false when nothing was deleted.
        return new File(path).delete();
    }
}

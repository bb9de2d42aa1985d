// Stand-in for TalkingData's analytics client, which can't be had here: with LOG_ON each event goes to
// the Android log under tag TCAgent instead of a server. Only the members that the library calls.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {
    public static boolean LOG_ON = false;

    private static final String TAG = "TCAgent";

    public static void init(Context context) {
        if (LOG_ON)
            Log.i(TAG, "init " + context.getPackageName());
    }

    /**
     * With true an uncaught exception is reported as an event, then passed to the handler that was
     * there before; with false that handler is put back.
     */
    public static void setReportUncaughtExceptions(boolean report) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (report && !(current instanceof Reporter))
            Thread.setDefaultUncaughtExceptionHandler(new Reporter(current));
        else if (!report && current instanceof Reporter)
            Thread.setDefaultUncaughtExceptionHandler(((Reporter) current).previous);
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    /**
     * Events reach only the log and the context is ignored, so the null context that Reporter
     * passes is accepted here.
     */
    public static void onEvent(Context context, String eventId, String label) {
        if (LOG_ON)
            Log.i(TAG, "onEvent " + eventId + (label == null ? "" : " " + label));
    }

    private static final class Reporter implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler previous;

        Reporter(Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable e) {
            onEvent(null, "uncaught_exception", String.valueOf(e));
            if (previous != null)
                previous.uncaughtException(thread, e);
        }
    }
}

package com.Telsalor.aircraft;

import android.util.Log;

/**
 * Records the app's events. There is no analytics service, so each event goes to the log.
 */
public final class Analytics {
    private static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void trackEvent(String category, String action) {
        Log.i(TAG, category + ": " + action);
    }

    public static void trackLabeledEvent(String category, String action, String label) {
        Log.i(TAG, category + ": " + action + ": " + label);
    }
}

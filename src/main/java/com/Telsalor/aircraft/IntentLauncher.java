/*
 * Starts an intent from an activity.
 */
package com.Telsalor.aircraft;

import android.app.Activity;
import android.content.Intent;

public final class IntentLauncher {

    private IntentLauncher() {
    }

    public static void launch(Activity activity, Intent intent) {
        // Throws ActivityNotFoundException when nothing handles the intent.
        activity.startActivity(intent);
    }
}

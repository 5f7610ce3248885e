package com.Telsalor.aircraft;

import android.app.Activity;
import android.widget.Toast;

/**
 * How the device takes a picture to set as its wallpaper.
 */
public final class DeviceHelper {

    private DeviceHelper() {
    }

    /** The picture is offered through the ATTACH_DATA chooser, so the user picks the app. */
    public static boolean prefersChooser() {
        return true;
    }

    /** With no chooser target the wallpaper is set directly, so there is no other fallback. */
    public static boolean hasChooserFallback() {
        return false;
    }

    public static void showChooserFallback(Activity activity) {
        Toast.makeText(activity, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
    }
}

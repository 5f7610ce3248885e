package com.Telsalor.aircraft;

/**
 * What the store that the app ships through allows.
 */
public final class AppStoreUtils {

    private AppStoreUtils() {
    }

    /** No store that this app ships through forbids setting a wallpaper. */
    public static boolean isWallpaperDisabled() {
        return false;
    }
}

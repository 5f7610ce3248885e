/*
 * Test host only: Robolectric 4.18.1's ShadowWallpaperManager names this class of Android 16, which
 * the SDK 35 jar lacks, so WallpaperManager could not load under Robolectric. This empty class lets
 * it load; nothing uses it.
 */
package android.app.wallpaper;

public final class WallpaperDescription {
}

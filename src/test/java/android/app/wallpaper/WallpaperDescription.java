package android.app.wallpaper;

/**
 * Test host only: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class in its
 * method signatures, and the SDK 35 android-all jar lacks it, so WallpaperManager could not load at
 * all. Nothing on SDK 35 calls it.
 */
public final class WallpaperDescription {
}

package android.app.wallpaper;

/**
 * Test-only stand-in for the Android 16 class of this name. Robolectric's ShadowWallpaperManager
 * names it in method signatures, and the SDK 35 android-all jar the tests run on lacks it, so
 * without it WallpaperManager cannot even be loaded under Robolectric. Nothing creates one.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}

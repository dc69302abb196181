// Test-only placeholder for an Android 16 (API 36) class that SDK 35's android-all lacks: Robolectric
// 4.18.1's ShadowWallpaperManager names it in a method signature, so without it WallpaperManager
// cannot be loaded under SDK 35 (NoClassDefFoundError). Nothing creates or calls it.
package android.app.wallpaper;

/**
 * Kept empty, since only its name has to resolve.
 */
public final class WallpaperDescription {
}

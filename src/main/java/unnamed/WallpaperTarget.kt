/*
 * Wallpaper destinations as enum constants, with ordinals 0 for home, 1 for lock and 2 for both.
 */
package unnamed

/** Which screen [WallpaperHelper.downloadAndSetWallpaper] sets: home, lock, or both. */
enum class WallpaperTarget {
    DesktopWallpaper,
    LockWallpaper,
    DesktopAndLockWallpaper
}

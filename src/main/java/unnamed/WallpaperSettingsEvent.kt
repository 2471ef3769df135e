package unnamed

/** Posted on EventBus with whether setting the live wallpaper succeeded; SetWallpagerActivity shows the result. */
class WallpaperSettingsEvent(val result: Boolean)

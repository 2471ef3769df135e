package unnamed

/** A picture of the wallpaper and emoticon lists: its address, whether it came with the first page, and its id. */
class WallpaperItem(val url: String, val isFirstPage: Boolean = false, val id: String = "")

/** An emoticon of the emoticon lists: the same item as a wallpaper picture. */
typealias MemeItem = WallpaperItem

/** A class (tab) of the emoticon lists: its id and name. */
class ClassItem(val id: String, val name: String)

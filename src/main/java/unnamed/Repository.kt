package unnamed

/** The data-source type argument of the wallpaper/emoticon view models: the base library's repository marker. */
typealias Repository = com.jallenia.base.base.BaseRepository

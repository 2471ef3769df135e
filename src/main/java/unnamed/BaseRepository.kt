package unnamed

/** The data-source type argument of the tool view models: the base library's repository marker. */
typealias BaseRepository = com.jallenia.base.base.BaseRepository

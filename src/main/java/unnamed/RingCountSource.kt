/*
 * Thin counters and a converter: each count reloads its whole source, and ListConverter returns a
 * new list, so changing it leaves the source list unchanged.
 */
package unnamed

/**
 * Counters of the 我的 hub: RingCountSource counts the downloaded rings (the hub's "my rings" on the
 * downloads row); FavoriteCountSource counts the recently played rings (the hub refreshes it when the
 * playing ring changes), i.e. RingHistoryRepository.count.
 */
object RingCountSource {
    suspend fun count(): Int = DownloadStore.getAll().size
}

typealias FavoriteCountSource = RingHistoryRepository



/** Turns the history rows into the list the recent-plays screen shows (a copy, same order). */
object ListConverter {
    fun <T> convert(list: List<T>): List<T> = list.toList()
}


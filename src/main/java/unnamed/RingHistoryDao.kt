package unnamed

/** The recent-ring history under the name the Recently screen uses; it is RingHistoryRepository. */
typealias RingHistoryDao = RingHistoryRepository

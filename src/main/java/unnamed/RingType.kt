/*
 * A plain enum with no fields; MoreSheetType is this same type, not a copy.
 */
package unnamed

/** What an entry of the ringtone "more" sheet does. */
enum class RingType {
    FAVORITE, CRBT, UPLOAD, RING, DELETE, SHARE, RINGBILL, DETAIL, CALLSHOW, NOTIFICATION, ALARM, CHARGE
}

/** The more-sheet entry types are the ring types. */
typealias MoreSheetType = RingType

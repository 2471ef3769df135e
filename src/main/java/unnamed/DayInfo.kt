/*
 * Parses four numbers joined by '-'. The last is 1 for a leap month, and any other number gives
 * false.
 */
package unnamed

/** A day of the Chinese calendar: year, month (1-12), day (1-30) and whether the month is a leap month. */
class DayInfo(val year: Int, val month: Int, val day: Int, val leap: Boolean) {
    companion object {
        /** Reads what [LunarHelper.getLunar] gives; null for null or other text. */
        @JvmStatic
        fun of(lunar: String?): DayInfo? {
            // mapNotNull drops parts that are not numbers, and the size check below then rejects
            // text left with fewer than four.
            val parts = lunar?.split("-")?.mapNotNull { it.toIntOrNull() } ?: return null
            if (parts.size != 4) return null
            return DayInfo(parts[0], parts[1], parts[2], parts[3] == 1)
        }
    }
}

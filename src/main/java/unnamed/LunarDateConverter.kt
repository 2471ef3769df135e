/*
 * Formats a DayInfo as three Chinese strings by looking them up in fixed tables.
 */
package unnamed

import com.ralterix.android.tools.network.model.LunarDate

/** A lunar day as the tools write it: 甲辰年, 腊月 (闰 before a leap month), 初三. */
object LunarDateConverter {
    private val stems = "甲乙丙丁戊己庚辛壬癸"
    private val branches = "子丑寅卯辰巳午未申酉戌亥"
    private val months = listOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val digits = listOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    @JvmStatic
    fun getLunarByDate(day: DayInfo): LunarDate {
        // 1984 was a 甲子 year
        val cycle = Math.floorMod(day.year - 1984, 60)
        // Example: 2024 gives cycle 40, then stems[0] and branches[4], so 甲辰年. floorMod keeps
        // earlier years in range: 1983 gives 59, so 癸亥年.
        val year = "${stems[cycle % 10]}${branches[cycle % 12]}年"
        // month is 1-based: 11 maps to 冬 and 12 to 腊.
        val month = (if (day.leap) "闰" else "") + months[day.month - 1] + "月"
        return LunarDate(year, month, dayName(day.day))
    }

    /**
     * day is 1-based: 3 gives 初三, 10 gives 初十, 15 gives 十五, 20 gives 二十, 23 gives 廿三 and 30 gives
     * 三十.
     */
    private fun dayName(d: Int): String = when {
        d <= 10 -> "初" + digits[d - 1]
        d < 20 -> "十" + digits[d - 11]
        d == 20 -> "二十"
        d < 30 -> "廿" + digits[d - 21]
        else -> "三十"
    }
}

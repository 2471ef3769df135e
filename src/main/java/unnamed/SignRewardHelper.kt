/*
 * Keeps the seven-day list as JSON in its own MMKV store and reloads it on every read. Callers
 * load the list, find today's entry, ask calcNextAward for the amount, and pass that entry and the
 * list to markSigned, which saves the whole list again. Dates are matched as exact midnight
 * millis, so stored dates and today's value must both come from midnight. Amounts go through
 * BigDecimal and are cut down to cents, never rounded up.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralterix.android.redpacket.model.RewardHistoryModel
import com.ralterix.android.redpacket.model.SignBean
import com.tencent.mmkv.MMKV
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

/**
 * The red packet's sign-in cycle, kept on the device: seven days from the first open (indexDate 1..7, each day's
 * local midnight), up to ten signs a day, each sign awarding a tenth of what is left to the 100 withdrawal goal
 * (cut to cents), so the sum comes near 100 and never reaches it. Also the award history and the one-sign flag
 * (set once the new-user packet was opened or closed).
 */
object SignRewardHelper {
    const val GOAL = 100.0
    /**
     * calcNextAward stops paying once today's signCount reaches this.
     */
    const val SIGNS_PER_DAY = 10
    const val CYCLE_DAYS = 7

    private const val KEY_SIGNS = "red_packet_signs"
    private const val KEY_HISTORY = "red_packet_history"
    private const val KEY_ONE_SIGN = "red_packet_one_sign"
    private val gson = Gson()
    /**
     * A store named for the red packet, kept apart from MMKV's default one that SettingsStore
     * uses.
     */
    private fun store(): MMKV = MMKV.mmkvWithID("red_packet")

    /** Today's local midnight in milliseconds, as the red packet screen compares dates. */
    fun todayMillis(): Long = midnight(Calendar.getInstance())

    private fun midnight(cal: Calendar): Long {
        val day = Calendar.getInstance()
        // clear() also zeroes the milliseconds, so two calls on the same day give equal values;
        // without it, findToday's equality test would almost never match.
        day.clear()
        day.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0)
        return day.timeInMillis
    }

    /** The stored cycle; on first use a new one starting today. */
    fun loadSignList(): ArrayList<SignBean> {
        // Once saved, the list is returned as it is, even after its last day; a new cycle starts
        // only when nothing is stored.
        val json = store().decodeString(KEY_SIGNS)
        if (!json.isNullOrEmpty()) {
            return gson.fromJson(json, object : TypeToken<ArrayList<SignBean>>() {}.type)
        }
        val list = ArrayList<SignBean>()
        val cal = Calendar.getInstance()
        for (index in 1..CYCLE_DAYS) {
            // Entry 1 is today's midnight and entry 7 is six days later; for example, a first open
            // on the 3rd covers the 3rd to the 9th.
            list.add(SignBean(index, midnight(cal)))
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        // Saved at once so the start day stays fixed across launches.
        saveSignList(list)
        return list
    }

    fun saveSignList(list: List<SignBean>) {
        store().encode(KEY_SIGNS, gson.toJson(list))
    }

    /** Today's entry, or null once the cycle is over. */
    fun findToday(list: List<SignBean>?): SignBean? {
        val today = todayMillis()
        // A null list, or no entry equal to today's midnight, gives null.
        return list?.firstOrNull { it.date == today }
    }

    /** What the next sign awards: a tenth of what is left, cut to cents; 0 when there is no sign left today. */
    fun calcNextAward(list: List<SignBean>): Double {
        val today = findToday(list) ?: return 0.0
        if (today.signCount >= SIGNS_PER_DAY) return 0.0
        // Sums the awards of all days, not just today. The first sign gives 100/10 = 10.00, then
        // 90/10 = 9.00, then 81/10 = 8.10, then 72.90/10 = 7.29.
        val left = list.fold(BigDecimal.valueOf(GOAL)) { rest, sign -> rest - BigDecimal.valueOf(sign.awardSize) }
        // FLOOR at two places keeps each award at or under a tenth of what is left, so the rest
        // stays positive; once less than 0.10 is left, each award is 0.00.
        return left.divide(BigDecimal.TEN, 2, RoundingMode.FLOOR).toDouble()
    }

    /** Counts one sign of [amount] on [sign] (an entry of [list]) and stores the list. */
    fun markSigned(amount: Double, sign: SignBean, list: List<SignBean>) {
        // The entry is changed in place and the whole list saved, so sign must be an object from
        // list or the change is lost.
        sign.isSign = true
        // Not capped here; the ten-a-day limit shows only as calcNextAward's zero.
        sign.signCount += 1
        // BigDecimal keeps the cent sums exact; for example, 10.0 + 9.0 + 8.1 stays 27.1.
        sign.awardSize = (BigDecimal.valueOf(sign.awardSize) + BigDecimal.valueOf(amount)).toDouble()
        saveSignList(list)
    }

    /** Sum awarded so far, out of [GOAL]. */
    fun getSignProgress(): Double =
        loadSignList().fold(BigDecimal.ZERO) { sum, sign -> sum + BigDecimal.valueOf(sign.awardSize) }.toDouble()

    /** The day the cycle ends (its seventh day). */
    fun getExpireCalendar(): Calendar {
        val calendar = Calendar.getInstance()
        // An empty stored list leaves the calendar at the current time.
        loadSignList().lastOrNull()?.let { calendar.timeInMillis = it.date }
        return calendar
    }

    /**
     * Cuts toward negative infinity: 1.239 becomes 1.23.
     */
    fun roundToCents(value: Double): Double = BigDecimal.valueOf(value).setScale(2, RoundingMode.FLOOR).toDouble()

    /**
     * For example, 8.1 gives "8.10元" and 7.299 gives "7.29元".
     */
    fun formatAmount(value: Double): String = BigDecimal.valueOf(value).setScale(2, RoundingMode.FLOOR).toPlainString() + "元"

    fun loadRewardHistory(): ArrayList<RewardHistoryModel>? {
        val json = store().decodeString(KEY_HISTORY)
        // Returns null, not an empty list, before any history is saved.
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, object : TypeToken<ArrayList<RewardHistoryModel>>() {}.type)
    }

    fun saveRewardHistory(list: List<RewardHistoryModel>) {
        store().encode(KEY_HISTORY, gson.toJson(list))
    }

    /**
     * False until markOneSign runs; nothing here clears it once set.
     */
    fun isOneSignEnabled(): Boolean = store().decodeBool(KEY_ONE_SIGN, false)

    fun markOneSign() {
        store().encode(KEY_ONE_SIGN, true)
    }
}

/*
 * Every call forwards unchanged to SignRewardHelper, so both names read and write the same
 * MMKV-backed cycle and history.
 */
package unnamed

import com.ralterix.android.redpacket.model.RewardHistoryModel
import com.ralterix.android.redpacket.model.SignBean
import java.util.Calendar

/** The red packet screen's name for [SignRewardHelper]. */
object SignManager {
    fun getSignList(): ArrayList<SignBean> = SignRewardHelper.loadSignList()
    /**
     * Null once today falls outside the seven stored days.
     */
    fun getCurrentSign(list: List<SignBean>?): SignBean? = SignRewardHelper.findToday(list)
    /**
     * Returns the award of the next sign, not a total for today; it is 0 once today's ten signs
     * are used or the cycle has ended.
     */
    fun getTodayAmount(list: List<SignBean>): Double = SignRewardHelper.calcNextAward(list)
    fun applySign(amount: Double, sign: SignBean, list: List<SignBean>) = SignRewardHelper.markSigned(amount, sign, list)
    /**
     * Reads the stored list, not the one callers hold, so applySign must run before this reflects
     * a sign.
     */
    fun getProgress(): Double = SignRewardHelper.getSignProgress()
    fun formatMoney(value: Double): String = SignRewardHelper.formatAmount(value)
    fun getExpireCalendar(): Calendar = SignRewardHelper.getExpireCalendar()
    fun getRewardHistory(): ArrayList<RewardHistoryModel>? = SignRewardHelper.loadRewardHistory()
    fun setRewardHistory(list: List<RewardHistoryModel>) = SignRewardHelper.saveRewardHistory(list)
}

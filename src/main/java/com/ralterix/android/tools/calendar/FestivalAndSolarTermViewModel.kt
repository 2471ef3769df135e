/*
 * Supplies two lists: festivals fetched from the server's latelyFestival call, and solar terms
 * computed locally from a fixed table. Both feed LiveData that the fragments observe, and a failed
 * fetch fills errorMessage instead.
 */
package com.ralterix.android.tools.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.UpcomingFestivals
import kotlinx.coroutines.launch
import unnamed.BaseRepository
import java.util.Calendar

/** One of the 24 solar terms: its name and its day this year (M月d日). */
class SolarTerm(val name: String, val date: String)

/** The festivals coming up (from the server) and this year's 24 solar terms (worked out here). */
class FestivalAndSolarTermViewModel : BaseViewModel<BaseRepository>() {

    val festivalList = MutableLiveData<List<UpcomingFestivals>>()
    val solarTermList = MutableLiveData<List<SolarTerm>>()
    val errorMessage = MutableLiveData<String>()

    fun loadFestivals() {
        // viewModelScope runs on the main thread, so the LiveData values are set directly.
        viewModelScope.launch {
            runCatching { getApiLib().latelyFestival(hashMapOf()) }
                .onSuccess {
                    // A non-200 reply passes the server's message to errorMessage, and a null list
                    // becomes empty.
                    if (it.code == 200) festivalList.value = it.data.list.orEmpty() else errorMessage.value = it.msg
                }
                .onFailure { errorMessage.value = "网络请求失败，请重试" }
        }
    }

    fun loadSolarTerms() {
        solarTermList.value = solarTerms(Calendar.getInstance().get(Calendar.YEAR))
    }

    companion object {
        private val names = listOf("小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至",
            "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至")

        /** The 21st-century constants of the day formula, one a term in the order of [names]. */
        private val constants = doubleArrayOf(5.4055, 20.12, 3.87, 18.73, 5.63, 20.646, 4.81, 20.1, 5.52, 21.04, 5.678, 21.37,
            7.108, 22.83, 7.5, 23.13, 7.646, 23.042, 8.318, 23.438, 7.438, 22.36, 7.18, 21.94)

        /**
         * The days of the solar terms of [year] (2001-2099), two a month from January: day = [Y × 0.2422 + C] − L, Y the
         * year's last two digits, L the leap days so far ((Y − 1) / 4 for the January and February terms, else Y / 4).
         */
        fun solarTerms(year: Int): List<SolarTerm> {
            val y = year % 100
            // For example, for 2024 y = 24. 小寒 (i = 0) gives int(5.8128 + 5.4055) − 23 / 4 = 11 −
            // 5 = 6, which is 1月6日. 春分 (i = 5) gives int(26.4588) − 6 = 20, which is 3月20日.
            return names.mapIndexed { i, name ->
                val leapDays = if (i < 4) (y - 1) / 4 else y / 4
                // The first four terms fall in January and February, before any leap day of year Y
                // itself, so that leap day is not counted yet.
                val day = (y * 0.2422 + constants[i]).toInt() - leapDays
                // The terms run two to a month, so index i belongs to month i / 2 + 1.
                SolarTerm(name, "${i / 2 + 1}月${day}日")
            }
        }
    }
}

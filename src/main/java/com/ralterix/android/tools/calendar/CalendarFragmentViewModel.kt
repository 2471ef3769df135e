/*
 * Fetches this year's holidays on the IO dispatcher and turns each server entry into a holiday
 * period. It expands the periods into single days off, caches those together with the make-up
 * working days, and then posts the periods and a loaded flag. Values are posted rather than set
 * because the work runs off the main thread.
 */
package com.ralterix.android.tools.calendar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.SwitchAfterHoliday
import com.ralterix.android.tools.network.model.YearByHoliday
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.joda.time.LocalDate
import com.jallenia.base.util.MMKVUtil

/**
 * The holidays of this year from the server's getYearHoliday: each period as a [SwitchAfterHoliday] for the month
 * views, and every day off and make-up working day cached as a [YearByHoliday] under "holiday" for the day cells.
 */
class CalendarFragmentViewModel : BaseViewModel<Any>() {

    val holidayLoaded = MutableLiveData<Boolean>()

    val switchAfterHolidays = MutableLiveData<List<SwitchAfterHoliday>>()

    fun loadHolidays() {
        viewModelScope.launch(Dispatchers.IO) {
            val year = LocalDate.now().year
            val response = runCatching { getApiLib().getYearHoliday(hashMapOf("year" to year.toString())) }.getOrNull()
            // An exception or a non-200 reply posts false and leaves the cache and the periods as
            // they were.
            if (response == null || response.code != 200) {
                holidayLoaded.postValue(false)
                return@launch
            }
            // A workday that is not a list becomes null, and missing fields become empty strings.
            val periods = response.data.list.orEmpty().map { item ->
                @Suppress("UNCHECKED_CAST")
                SwitchAfterHoliday(workday = item["workday"] as? List<String>, name = item["name"]?.toString().orEmpty(),
                    startDay = item["startDay"]?.toString().orEmpty(), dayCount = item["dayCount"]?.toString().orEmpty())
            }
            // A period covers dayCount days starting from startDay, so a count of 3 gives the
            // start day and the two days after it. A dayCount that is not a number counts as one
            // day.
            val daysOff = periods.flatMap { period ->
                val start = LocalDate.parse(period.startDay)
                (0 until (period.dayCount.toIntOrNull() ?: 1)).map { start.plusDays(it).toString() }
            }
            // The cache is written before holidayLoaded turns true, so an observer reacting to the
            // flag already finds it.
            MMKVUtil.save("holiday", Gson().toJson(YearByHoliday(daysOff, periods.flatMap { it.workday.orEmpty() })))
            switchAfterHolidays.postValue(periods)
            holidayLoaded.postValue(true)
        }
    }
}

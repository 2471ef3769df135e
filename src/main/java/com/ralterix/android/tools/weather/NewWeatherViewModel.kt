/*
 * Fetches weather data through apiLib in viewModelScope coroutines and publishes the results to
 * LiveData fields for the UI to observe. There are three results: home weather with today's lunar
 * date, a multi-day forecast detail, and a URL for spoken text. Before the home and detail results
 * are published, chart bounds are set two degrees beyond the highest and lowest temperatures. The
 * four temperature helpers sort the list they are given in place and read its first element, so
 * callers pass them a copy. Each load method launches on its own, and a later response overwrites
 * the value an earlier one posted.
 */
package com.ralterix.android.tools.weather

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.apiLib
import com.ralterix.android.tools.network.model.HomeWeatherTotalData
import com.ralterix.android.tools.network.model.LunarDate
import com.ralterix.android.tools.network.model.WeatherDailyBeanV2
import com.ralterix.android.tools.network.model.WeatherDailyBeanV2.ItemFutureWeatherV2
import com.ralterix.android.tools.network.model.WeatherDailyBeanV2.ItemWeatherDailyBeanV2
import com.ralterix.android.tools.network.model.WeatherHomeBean
import com.ralterix.android.tools.network.model.WeatherHomeBean.ItemDailyBean
import kotlinx.coroutines.launch
import unnamed.BaseRepository
import unnamed.DayInfo
import unnamed.LunarDateConverter
import unnamed.LunarHelper
import unnamed.SpeechHelper
import unnamed.TodayHelper

class NewWeatherViewModel : BaseViewModel<BaseRepository>() {

    val audioLiveData = MutableLiveData<String>()
    val loadingLiveData = MutableLiveData<Boolean>(false)
    var cityName = ""
    val homeWeatherLiveData = MutableLiveData<HomeWeatherTotalData>()

    /**
     * Sorts descending by maxTemperature and returns the head, so 30, 50, 40 becomes 50, 40, 30
     * and yields 50; an empty list yields the fallback 20.
     */
    private fun maxTemperatureToday(items: MutableList<ItemDailyBean>): Int {
        if (items.size == 0) {
            return 20
        }
        if (items.size > 1) { //排序 30 50 40
            items.sortWith(Comparator { o1, o2 ->
                o2.maxTemperature.compareTo(o1.maxTemperature)
            })
        }
        return items[0].maxTemperature
    }

    /**
     * 逐日天气详情
     */
    val dailyWeatherLiveData = MutableLiveData<ItemWeatherDailyBeanV2>()
    var weatherDailyBean = WeatherDailyBeanV2()

    private fun maxFutureTemperature(items: MutableList<ItemFutureWeatherV2>): Int {
        if (items.size == 0) {
            return 20
        }
        if (items.size > 1) { //排序 30 50 40
            items.sortWith(Comparator { o1, o2 ->
                (o2.temperature.toDouble().toInt()).compareTo(o1.temperature.toDouble().toInt())
            })
        }
        return items[0].temperature.toDouble().toInt()
    }

    /**
     * Same approach in ascending order by minTemperature, so 10, 50, 20 yields 10; an empty list
     * falls back to -20.
     */
    private fun minTemperatureToday(items: MutableList<ItemDailyBean>): Int {
        if (items.size == 0) {
            return -20
        }
        if (items.size > 1) { //排序 10 50 20
            items.sortWith(Comparator { o1, o2 ->
                o1.minTemperature.compareTo(o2.minTemperature)
            })
        }
        return (items[0].minTemperature)
    }

    private fun minFutureTemperature(items: MutableList<ItemFutureWeatherV2>): Int {
        if (items.size == 0) {
            return -20
        }
        if (items.size > 1) { //排序 10 50 20
            items.sortWith(Comparator { o1, o2 ->
                (o1.temperature.toDouble().toInt()).compareTo(o2.temperature.toDouble().toInt())
            })
        }
        return (items[0].temperature.toDouble().toInt())
    }

    /**
     * Joins the calendar's year, month and date strings into one key and converts it through
     * LunarHelper and DayInfo; the !! turns a null DayInfo into a NullPointerException.
     */
    private fun computeLunarDate(): LunarDate {
        val year: String = TodayHelper.getYearByCalendar()
        val month: String = TodayHelper.getMonthByCalendar()
        val date: String = TodayHelper.getDateByCalendar()
        val lunar = DayInfo.of(LunarHelper.getLunar("$year$month$date"))
        return LunarDateConverter.getLunarByDate(lunar!!)
    }

    fun loadHomeWeather(lon: String, lat: String) {

        viewModelScope.launch {
            val modelInfo = HashMap<String, String?>()
            modelInfo["lon"] = lon
            modelInfo["lat"] = lat
            val data = HomeWeatherTotalData()
            // Only the network call is wrapped, so an exception thrown inside onSuccess, such as
            // from computeLunarDate, does not reach onFailure.
            runCatching {
                apiLib.getHomeWeatherInfo(modelInfo)
            }.onSuccess {
                val items = it.data?.weatherDailyList
                // Copying into a new list keeps the helpers' sorting from reordering the
                // response's weatherDailyList.
                val itemDaily = mutableListOf<ItemDailyBean>()
                items?.let {
                    itemDaily.addAll(it)
                }
                val maxTemperatureToday = maxTemperatureToday(itemDaily)
                val minTemperatureToday = minTemperatureToday(itemDaily)
                // Top and bottom bounds get the same values: highs 30 and 28 with lows 18 and 20
                // give 32 and 16, and an empty list gives 22 and -22.
                it.data?.maxTop = maxTemperatureToday + 2
                it.data?.minTop = minTemperatureToday - 2

                it.data?.maxBottom = maxTemperatureToday + 2
                it.data?.minBottom = minTemperatureToday - 2
                data.weatherHomeBean = it.data ?: WeatherHomeBean()
                data.lunarDate = computeLunarDate()
                data.refreshTime = System.currentTimeMillis()
                homeWeatherLiveData.value = data
            }.onFailure {
                data.weatherHomeBean = WeatherHomeBean()
                homeWeatherLiveData.value = data
            }
        }
    }

    fun loadDailyDetail(lon: String, lat: String, days: Int) {
        viewModelScope.launch {
            val modelInfo = HashMap<String, String>()
            modelInfo["lon"] = lon
            modelInfo["lat"] = lat
            modelInfo["daily"] = "$days"
            runCatching {
                apiLib.getDailyDetail(modelInfo)
            }.onSuccess {
                // A null data field posts nothing, and because there is no onFailure branch, a
                // failed request also leaves dailyWeatherLiveData unchanged.
                val data = it.data ?: return@onSuccess
                val futureList = mutableListOf<ItemFutureWeatherV2>()
                // With an empty forecast list, maxTop and minTop keep whatever values the response
                // carried.
                if (data.futureWeatherList.size > 0) {
                    futureList.addAll(data.futureWeatherList)
                    data.maxTop = maxFutureTemperature(futureList) + 2
                    data.minTop = minFutureTemperature(futureList) - 2
                }
                dailyWeatherLiveData.value = data
            }
        }
    }

    fun textToAudio(text: String) {
        viewModelScope.launch {
            val modelInfo = HashMap<String, String>()
            modelInfo["text"] = text
            runCatching {
                // The fixed-length substring runs inside onSuccess, so a response shorter than the
                // prefix throws there rather than falling back to SpeechHelper.speek.
                apiLib.text2audio(modelInfo)
            }.onSuccess {
                // 去掉返回内容前面固定长度的前缀
                val url = it.substring(22)
                //播放语音
                audioLiveData.value = url
            }.onFailure {
                // 获取语音失败
                SpeechHelper.speek()
            }
        }
    }

}

package com.ralterix.android.tools.network.model

/** What the weather screens show at once: the home weather, today's lunar date and when it was fetched. */
class HomeWeatherTotalData(
    var weatherHomeBean: WeatherHomeBean = WeatherHomeBean(),
    var lunarDate: LunarDate = LunarDate(),
    var refreshTime: Long = 0L,
)

/** A date of the Chinese calendar, as text (e.g. 甲辰年 腊月 初三). */
class LunarDate(
    var year: String = "",
    var month: String = "",
    var day: String = "",
)

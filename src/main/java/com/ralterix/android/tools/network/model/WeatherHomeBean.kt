/*
 * The reply nests one RealTimeBean for now and a list of ItemDailyBean for the days. All fields
 * are vars with defaults, so the outer bean can be built with no arguments and have its four chart
 * bounds set later.
 */
package com.ralterix.android.tools.network.model

/** Reply of weather/homeV2: the city, the weather now and the daily list (yesterday first), plus chart bounds the app fills in. */
class WeatherHomeBean(
    var cityName: String = "",
    var realtimeData: RealTimeBean = RealTimeBean(),
    var weatherDailyList: ArrayList<ItemDailyBean> = arrayListOf(),
    var maxTop: Int = 0,
    var minTop: Int = 0,
    var maxBottom: Int = 0,
    var minBottom: Int = 0,
) {
    /**
     * Temperature is text here, unlike the Int temperatures of ItemDailyBean. airQuality and
     * aqiEnum are kept as two separate numbers.
     */
    class RealTimeBean(
        var temperature: String = "",
        var skycon: String = "",
        var skyconNum: Int = 0,
        var humidity: String = "",
        var windSpeed: Int = 0,
        var windDirection: String = "",
        var pressure: String = "",
        var visibility: String = "",
        var ultraviolet: String = "",
        var airQuality: Int = 0,
        var aqiEnum: Int = 0,
        var alertShortTitle: String = "",
        var skyconDescription: String = "",
    )

    /**
     * Holds the same fields, in the same order, as the first part of WeatherDailyBeanV2's day
     * item, but without the selection flag, the details or the hourly list.
     */
    class ItemDailyBean(
        var date: String = "",
        var maxTemperature: Int = 0,
        var minTemperature: Int = 0,
        var skycon: String = "",
        var skyconNum: Int = 0,
        var morningSkyconNum: Int = 0,
        var afternoonSkyconNum: Int = 0,
        var airQuality: Int = 0,
        var airQualityNum: Int = 0,
        var windDescNum: Int = 0,
        var maxWind: Int = 0,
        var minWind: Int = 0,
    )
}

/*
 * Mutable holders nested two deep: the outer list holds days, and each day carries its own hours
 * in futureWeatherList. Every field is a var with a default, so any of the classes can be built
 * empty and filled in afterwards.
 */
package com.ralterix.android.tools.network.model

/** The 15-day list of the weather line screen; each day is one [ItemWeatherDailyBeanV2] (the reply of weather/dailyDetail). */
class WeatherDailyBeanV2(
    var weatherDailyList: ArrayList<ItemWeatherDailyBeanV2> = arrayListOf(),
) {
    /**
     * isSelect, maxTop and minTop are writable and default to false or 0. Temperatures and wind
     * are Ints, while humidity, pressure, visibility and the sun times are kept as text. In the
     * hourly item below, temperature is text that defaults to "0".
     */
    class ItemWeatherDailyBeanV2(
        var date: String = "",
        var isSelect: Boolean = false,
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
        var humidity: String = "",
        var ultraviolet: String = "",
        var pressure: String = "",
        var visibility: String = "",
        var sunRise: String = "",
        var sunSet: String = "",
        var futureWeatherList: ArrayList<ItemFutureWeatherV2> = arrayListOf(),
        var maxTop: Int = 0,
        var minTop: Int = 0,
    )

    /** One hour of a day. */
    class ItemFutureWeatherV2(
        var time: String = "",
        var temperature: String = "0",
        var skycon: String = "",
        var skyconNum: Int = 0,
        var windDescNum: Int = 0,
        var windSpeed: Int = 0,
        var airQuality: Int = 0,
    )
}

/*
 * Opens the weather flavour's main screen on its weather tab and waits until tomorrow's
 * temperature is drawn. It then asks the test backend directly, through homeWeather, for the same
 * default-place reply. Each text view is checked against a value derived from that reply, so the
 * screen and the test read the same data. flavourOff from ToolScreens runs after each test.
 */
package com.obsadex.ringelves.tools

import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.waitFor
import com.obsadex.ringelves.tools.ToolScreens.flavourOff
import com.obsadex.ringelves.tools.ToolScreens.mainTab
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.net.HttpURLConnection
import java.net.URL

/** The weather tab (MainActivity's second tab in the weather flavour) before a location is known. */
@RunWith(AppTestRunner::class)
class WeatherToolTest {

    /** What the backend says for the tab's default place (longitude 113, latitude 28). */
    private fun homeWeather(): JsonObject {
        // Posts the place as a JSON body and returns the reply's "data" object. An error status
        // makes inputStream throw, which fails the test.
        val connection = URL(Backend.server.baseUrl() + "v2/weather/homeV2").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // use closes the body stream once it is written. The reply is read only afterwards, on the
        // next line.
        connection.outputStream.use { it.write("""{"lon":"113","lat":"28"}""".toByteArray()) }
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject["data"].asJsonObject
    }

    @After
    fun defaultApp() = flavourOff()

    @Test
    fun showsTodayAndTomorrowOfTheDefaultPlace() {
        val page = mainTab("AdStateChecks.isWeatherFlavor", "今日天气")
        // Reads a text view by id as a plain string, so every assertion compares strings.
        val text = { id: Int -> page.findViewById<TextView>(id).text.toString() }
        // Only tomorrow's temperature is waited on. The other views are read right after this
        // wait, with no wait of their own.
        waitFor("the weather") { text(R.id.tomorrowTempText).isNotEmpty() }

        val expected = homeWeather()
        // Today's sky (the list's second day) by its morning and afternoon codes, as the data set names them.
        val today = expected["weatherDailyList"].asJsonArray[1].asJsonObject
        val sky = mapOf(1 to "晴", 3 to "多云", 5 to "阴", 9 to "小雨", 10 to "中雨", 14 to "小雪")
        // Each code is looked up in the map, and a code the map lacks gives null.
        val (morning, afternoon) = listOf("morningSkyconNum", "afternoonSkyconNum").map { sky[today[it].asInt] }
        // Equal codes give one word and different ones are joined with 转. Morning 1 and afternoon
        // 3 give "晴转多云", and both 9 give "小雨".
        assertEquals(if (morning == afternoon) morning else "${morning}转$afternoon", text(R.id.dailySkyconText))
        // Index 2 is the day after index 1, which is today, so this is tomorrow.
        val tomorrow = expected["weatherDailyList"].asJsonArray[2].asJsonObject
        // A minimum of 12 and a maximum of 20 give "12/20°C".
        assertEquals("${tomorrow["minTemperature"].asInt}/${tomorrow["maxTemperature"].asInt}°C", text(R.id.tomorrowTempText))
        val airLevels = listOf("优", "良", "轻度污染", "中度污染", "重度污染", "严重污染")
        // airQuality counts from 1: 1 gives 优 and 3 gives 轻度污染. A value of 0 or above 6 throws
        // IndexOutOfBoundsException.
        assertEquals(airLevels[tomorrow["airQuality"].asInt - 1], text(R.id.tomorrowAirText))
        val now = expected["realtimeData"].asJsonObject
        // The realtime fields are compared as the backend's own strings, with no formatting.
        assertEquals(now["temperature"].asString, text(R.id.temperatureText))
        assertEquals(now["windDirection"].asString, text(R.id.windDescText))
        assertEquals(now["skyconDescription"].asString, text(R.id.skyconDescText))
    }
}

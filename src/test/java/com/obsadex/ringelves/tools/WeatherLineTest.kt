/*
 * Hosts TabWeatherFragment in StubActivity with a simulated phone location in Shanghai. It
 * compares the 15-day strip with the same forecast fetched directly from the test backend. The
 * test sets the permission and last known location, then builds the screen and takes the expected
 * temperatures from homeWeather. Next it waits for both the default and the Shanghai forecasts to
 * land, and finally taps a later day and checks the detail and the selection.
 */
package com.obsadex.ringelves.tools

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obsadex.ringelves.R
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.tools.ToolScreens.context
import com.obsadex.ringelves.tools.ToolScreens.waitFor
import com.obsadex.ringelves.ui.StubActivity
import com.ralterix.android.tools.weather.Recent15WeatherAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * The weather line screen (TabWeatherFragment, which no tab or screen of the app shows: hosted here by class name as
 * StubActivity hosts the app's fragments) in a phone that is in Shanghai.
 */
@RunWith(AppTestRunner::class)
class WeatherLineTest {

    /**
     * Posts coordinates to the test backend's homeV2 endpoint and returns its data object, so the
     * expected values come from the same source the screen reads.
     */
    private fun homeWeather(lon: Double, lat: Double): JsonObject {
        val connection = URL(Backend.server.baseUrl() + "v2/weather/homeV2").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // The coordinates are sent as JSON strings.
        connection.outputStream.use { it.write("""{"lon":"$lon","lat":"$lat"}""".toByteArray()) }
        return JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject["data"].asJsonObject
    }

    @Test
    fun theCityThePhoneIsInAndItsFifteenDays() {
        // Grants coarse location, turns on the network provider and places its last fix in
        // Shanghai, so the fragment can find the phone's position.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = context.getSystemService(LocationManager::class.java)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER).apply {
            longitude = 121.47; latitude = 31.23; time = System.currentTimeMillis()
        })

        val intent = Intent(context, StubActivity::class.java).putExtra("clazz", "com.obsadex.ringelves.ui.play.fragment.TabWeatherFragment")
        val screen = Robolectric.buildActivity(StubActivity::class.java, intent).setup().get()
        val text = { id: Int -> screen.findViewById<TextView>(id).text.toString() }

        val days = screen.findViewById<RecyclerView>(R.id.dateRecycler)
        val shanghai = homeWeather(121.47, 31.23)["weatherDailyList"].asJsonArray.map { it.asJsonObject }
        // Formats a day as min~max° from the backend's list. For example, a minimum of 18 and a
        // maximum of 25 give 18~25°.
        fun detailOf(card: Int) = shanghai[card].let { "${it["minTemperature"].asInt}~${it["maxTemperature"].asInt}°" }
        // yesterday, today and 14 more days; today's detail first
        waitFor("today in Shanghai") { days.adapter?.itemCount == 16 && text(R.id.temperatureText) == detailOf(1) }
        // The default place's forecast, asked for first, may come after Shanghai's and rebuild the strip: let both come.
        val settled = System.currentTimeMillis() + 1500
        // waitFor keeps idling the main looper until 1.5 s of wall time have passed, which lets a
        // late reply run.
        waitFor("both forecasts") { System.currentTimeMillis() > settled }
        waitFor("today in Shanghai, settled") { text(R.id.temperatureText) == detailOf(1) }
        val cards = (days.adapter as Recent15WeatherAdapter).data
        // One card per day of the backend's list.
        assertEquals(shanghai.size, cards.size)
        assertEquals(24, screen.findViewById<RecyclerView>(R.id.lineWeatherRecycler).adapter!!.itemCount)

        // a later day tapped
        days.scrollToPosition(6)
        // An exact 1080x200 measure and layout makes the strip attach a holder at position 6,
        // which findViewHolderForAdapterPosition needs.
        val exactly = { size: Int -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY) }
        days.measure(exactly(1080), exactly(200))
        days.layout(0, 0, 1080, 200)
        days.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        // Position 6 is five days after today.
        waitFor("the seventh day in Shanghai") { text(R.id.temperatureText) == detailOf(6) }
        // Only the tapped card is selected.
        assertEquals(listOf(6), cards.indices.filter { cards[it].isSelect })
    }
}

/*
 * Fetches the city list, then one city's restriction for today, and checks a typed plate against
 * it. loadData fetches the cities on an IO coroutine and passes them to showCities on the main
 * thread. showCities rebuilds the chip row and calls query for the asked-for city, or else the
 * first one. query saves the answer in today and fills the labels. The check button reads only
 * today, so it gives a verdict only after some query has succeeded. Failures and non-200 codes end
 * in a toast and leave the screen as it was.
 */
package com.ralterix.android.tools.widget.traffic

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.date.DateInput
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.network.model.LimitCityResult
import com.ralterix.android.tools.network.model.TrafficRestrictionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.click

/**
 * Traffic restriction: the tail numbers a city keeps off the road today (from the server, by weekday), the cities to
 * choose from, and whether a plate may drive today. The city asked for first is the given one, else the first listed.
 */
class TrafficRestrictionFragment : BaseFragment<BaseViewModel<*>>() {

    /**
     * Null until a query succeeds; each later success replaces it.
     */
    private var today: TrafficRestrictionResult? = null

    /**
     * A value of 0, a missing key or no arguments at all each fall back to the default layout.
     */
    override fun getLayoutId(): Int = arguments?.getInt("layoutResID", 0)?.takeIf { it != 0 } ?: R.layout.fragment_traffic_restriction

    override fun initView() {
        requireView().findViewById<View>(R.id.traffic_check).click {
            // Trimmed and upper-cased first, so lower-case letters or stray spaces still pass
            // PLATE.
            val plate = requireView().findViewById<EditText>(R.id.traffic_plate).text.toString().trim().uppercase()
            val result = today
            // Format is checked first, so a bad plate gets that toast even before any city has
            // loaded. Passing PLATE also guarantees that isRestricted receives a non-empty plate.
            when {
                !plate.matches(PLATE) -> toast("请输入正确的车牌号")
                result == null -> toast("请先选择城市")
                else -> requireView().findViewById<TextView>(R.id.traffic_verdict).text =
                    if (isRestricted(plate, result.number)) "$plate 今日限行" else "$plate 今日不限行"
            }
        }
    }

    override fun loadData() {
        launch(Dispatchers.IO) {
            // runCatching turns any thrown error into null, which is then reported as a failed
            // request.
            val response = runCatching { getApiLib().getLimitCity(hashMapOf()) }.getOrNull()
            withContext(Dispatchers.Main) {
                when {
                    response == null -> toast("网络请求失败，请重试")
                    response.code != 200 -> toast(response.msg)
                    else -> showCities(response.data.list.orEmpty())
                }
            }
        }
    }

    private fun showCities(cities: List<LimitCityResult.LimitCity>) {
        val row = view?.findViewById<LinearLayout>(R.id.traffic_cities) ?: return
        // Cleared first so that a repeated load replaces the chips instead of adding a second set.
        row.removeAllViews()
        for (city in cities) {
            row.addView(TextView(requireContext()).apply {
                text = city.cityName
                setPadding(24, 16, 24, 16)
                click { query(city.city) }
            })
        }
        // The argument may match either a city's city or its cityName. Otherwise the first city is
        // queried, and an empty list queries nothing, so today stays null.
        val asked = requireArguments().getString("city").orEmpty()
        (cities.firstOrNull { it.city == asked || it.cityName == asked } ?: cities.firstOrNull())?.let { query(it.city) }
    }

    private fun query(city: String) {
        // Read before the request so that the date sent and the weekday shown are the same day.
        val date = DateInput.today()
        launch(Dispatchers.IO) {
            val response = runCatching {
                getApiLib().getLimitCityInfo(hashMapOf("city" to city, "date" to DateInput.format(date)))
            }.getOrNull()
            withContext(Dispatchers.Main) {
                // A response that arrives after the view is gone is dropped without touching
                // today.
                val root = view ?: return@withContext
                when {
                    response == null -> toast("网络请求失败，请重试")
                    response.code != 200 -> toast(response.msg)
                    else -> {
                        today = response.data
                        root.findViewById<TextView>(R.id.traffic_city).text = response.data.city
                        root.findViewById<TextView>(R.id.traffic_date).text = "${response.data.date} ${DateInput.weekday(date)}"
                        root.findViewById<TextView>(R.id.traffic_number).text = response.data.number
                        root.findViewById<TextView>(R.id.traffic_des).text = response.data.des
                        // Cleared because the old verdict belonged to the previous city or day.
                        root.findViewById<TextView>(R.id.traffic_verdict).text = ""
                    }
                }
            }
        }
    }

    private fun toast(message: String) = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()

    override fun initDataObserver() {}

    companion object {
        /** A province's character, the issuing letter, then five characters (six for new-energy plates). */
        private val PLATE = Regex("^[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}$")

        /** Whether [plate] is off the road when the tail numbers [numbers] ("1和6") are: a letter at the end counts as 0. */
        fun isRestricted(plate: String, numbers: String): Boolean {
            // Example: a plate ending in 5 is restricted under "1和5". A plate ending in a letter
            // reads as '0' and is restricted only if numbers contains 0.
            val last = plate.last().let { if (it.isDigit()) it else '0' }
            return numbers.contains(last)
        }

        fun newInstance(city: String, @LayoutRes layoutResID: Int?) = TrafficRestrictionFragment().apply {
            arguments = Bundle().apply {
                putString("city", city)
                layoutResID?.let { putInt("layoutResID", it) }
            }
        }
    }
}

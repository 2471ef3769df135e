/*
 * Lists cities from a string-array resource, one "name|zone id" entry per city. The adapter
 * formats each city's current time and date in its own zone every time a row binds. While the
 * screen is resumed, a coroutine calls notifyDataSetChanged every 30 seconds so that rows rebind
 * with a fresh Date, and onPause cancels it. offset compares each zone with Asia/Shanghai at the
 * same instant to build the ahead-or-behind text.
 */
package com.ralterix.android.tools.date

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.click
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** World time: the time, date and difference from Beijing time of each city, kept current while shown. */
class WorldTimeActivity : BaseLibActivity<BaseViewModel<*>>() {

    /** A city and its time zone. */
    class City(val name: String, val zone: TimeZone)

    /**
     * convert takes Date() at bind time, so a row is only as current as its last rebind. Both
     * formatters are built per bind and set to the item's zone.
     */
    private val adapter = object : BaseQuickAdapter<City, BaseViewHolder>(R.layout.item_world_time) {
        override fun convert(holder: BaseViewHolder, item: City) {
            val now = Date()
            val time = SimpleDateFormat("HH:mm", Locale.US).apply { timeZone = item.zone }
            // Locale.CHINA makes EEEE a Chinese weekday name. The time uses Locale.US, for plain
            // digits.
            val day = SimpleDateFormat("M月d日 EEEE", Locale.CHINA).apply { timeZone = item.zone }
            holder.setText(R.id.world_time_city, item.name)
                .setText(R.id.world_time_time, time.format(now))
                .setText(R.id.world_time_date, day.format(now))
                .setText(R.id.world_time_offset, offset(item.zone, now.time))
        }
    }

    /**
     * The refresh job of the current resumed period. It is null before the first onResume.
     */
    private var ticking: Job? = null

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_world_time

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.world_time_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        val list = findViewById<RecyclerView>(R.id.world_time_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        adapter.setList(resources.getStringArray(R.array.world_time_cities).map {
            // Each entry is split at its first '|'. Without a '|', both halves are the whole
            // entry, and an id TimeZone does not recognise gives GMT.
            City(it.substringBefore('|'), TimeZone.getTimeZone(it.substringAfter('|')))
        })
    }

    override fun onResume() {
        super.onResume()
        // Each onResume starts a new loop. It refreshes first and then waits 30 s, so the rows
        // update as soon as the screen returns.
        ticking = launch {
            while (true) {
                adapter.notifyDataSetChanged()
                delay(30_000)
            }
        }
    }

    override fun onPause() {
        // The loop stops at its delay, which is a suspension point, so no refresh runs while the
        // screen is paused.
        ticking?.cancel()
        super.onPause()
    }

    override fun initDataObserver() {}

    companion object {
        private val BEIJING: TimeZone = TimeZone.getTimeZone("Asia/Shanghai")

        /** How far [zone] is ahead of or behind Beijing at [millis] (daylight saving counted), e.g. "比北京晚13小时". */
        fun offset(zone: TimeZone, millis: Long): String {
            // getOffset counts daylight saving at millis. For New York in winter: -18,000,000 -
            // 28,800,000 = -46,800,000 ms, which is -780 minutes. In summer it is -720 minutes.
            val minutes = (zone.getOffset(millis) - BEIJING.getOffset(millis)) / 60_000
            if (minutes == 0) return "与北京时间相同"
            // -780 becomes 780, and 780%60 is 0, so the text is "13小时". Kolkata gives 330-480 =
            // -150 minutes, so "2小时30分钟". A gap under an hour keeps "0小时", for example "0小时30分钟".
            val amount = Math.abs(minutes).let { if (it % 60 == 0) "${it / 60}小时" else "${it / 60}小时${it % 60}分钟" }
            // A positive difference means the zone's clock is ahead of Beijing's.
            return (if (minutes > 0) "比北京早" else "比北京晚") + amount
        }

        /**
         * Builds the same extras as DurationCalculationActivity's launcher. layoutResID is added
         * only when it is not null.
         */
        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, WorldTimeActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}

/*
 * Parses the two date-time fields through DateInput when the calculate button is tapped, rejects
 * missing or reversed input with a toast, and otherwise writes the gap twice: as days, hours and
 * minutes, and as total hours and minutes. The companion builds the launching Intent, and initView
 * reads its showBack extra back to show or hide the back button.
 */
package com.ralterix.android.tools.date

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.click

/** Duration: how long from a start to an end time ("yyyy-MM-dd HH:mm"), in days, hours and minutes. */
class DurationCalculationActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_duration_calculation

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.duration_back)
        // A missing showBack extra counts as true, so an Intent built without startActivity still
        // shows the back button.
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        findViewById<View>(R.id.duration_calculate).click {
            val start = DateInput.parse(findViewById<EditText>(R.id.duration_start).text, DateInput.DATE_TIME)
            val end = DateInput.parse(findViewById<EditText>(R.id.duration_end).text, DateInput.DATE_TIME)
            when {
                // Either field failing to parse (null) stops here. The toast asks for a correct
                // time.
                start == null || end == null -> showToast("请输入正确的时间")
                // before is strict, so equal times pass and give all zeros.
                end.before(start) -> showToast("结束时间不能早于开始时间")
                else -> {
                    // Integer division drops leftover seconds. For example, 2024-01-01 08:00 to
                    // 2024-01-02 10:30 is 1590 minutes.
                    val minutes = (end.timeInMillis - start.timeInMillis) / 60_000
                    // For 1590: 1590/1440 gives 1 day, 1590/60%24 gives 26%24 = 2 hours, and
                    // 1590%60 gives 30, so the text is "1天2小时30分钟".
                    findViewById<TextView>(R.id.duration_result).text =
                        "${minutes / (24 * 60)}天${minutes / 60 % 24}小时${minutes % 60}分钟"
                    // Here the hours are not folded into days: 1590 gives "共26小时30分钟（1590分钟）".
                    findViewById<TextView>(R.id.duration_total).text = "共${minutes / 60}小时${minutes % 60}分钟（${minutes}分钟）"
                }
            }
        }
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * Passes only the layout id, so ad_type is 0 and showBack is true.
         */
        fun start(context: Context, @LayoutRes layoutResID: Int?) = startActivity(context, layoutResID)

        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, DurationCalculationActivity::class.java)
            // The key is put only when an id is given, so the receiver finds no layoutResID entry
            // rather than a null one.
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}

/*
 * Takes a Gregorian date, today's by default, and converts it to its Chinese lunar date. It shows
 * that date with the zodiac animal of the lunar year and the weekday. The start helper passes the
 * layout, status-bar and back-button extras.
 */
package com.ralterix.android.tools.calendar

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
import com.ralterix.android.tools.date.DateInput
import unnamed.DayInfo
import unnamed.LunarDateConverter
import unnamed.LunarHelper
import unnamed.click
import java.util.Calendar

/** Gregorian to lunar: the Chinese-calendar date of a Gregorian day (1901-2099), its animal year and weekday. */
class GregorianToDataActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_gregorian_to_lunar

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.gregorian_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        val input = findViewById<EditText>(R.id.gregorian_date)
        // The field is prefilled with today's date only when it is empty.
        if (input.text.isEmpty()) input.setText(DateInput.format(DateInput.today()))
        findViewById<View>(R.id.gregorian_convert).click {
            val day = DateInput.parse(input.text)
            // A date that cannot be parsed, or one outside 1901-2099, is refused with a toast that
            // gives the allowed range.
            if (day == null || day.get(Calendar.YEAR) !in 1901..2099) {
                showToast("请输入1901至2099年间的正确日期")
                return@click
            }
            // The lunar lookup takes the date as a yyyyMMdd string.
            val lunar = DayInfo.of(LunarHelper.getLunar(DateInput.format(day, "yyyyMMdd")))!!
            val date = LunarDateConverter.getLunarByDate(lunar)
            findViewById<TextView>(R.id.gregorian_lunar).text = "农历${date.year}${date.month}${date.day}"
            // The animal follows the lunar year, not the Gregorian one, so a day before the lunar
            // new year gets the previous animal. For example, lunar year 2024 gives floorMod(124,
            // 12) = 4, which is 龙. floorMod keeps the index within 0-11 of the ANIMALS string.
            findViewById<TextView>(R.id.gregorian_detail).text =
                "属${ANIMALS[Math.floorMod(lunar.year - 1900, 12)]} ${DateInput.weekday(day)}"
        }
    }

    override fun initDataObserver() {}

    companion object {
        /** The animals of the years, 1900 being a year of the rat. */
        private const val ANIMALS = "鼠牛虎兔龙蛇马羊猴鸡狗猪"

        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, darkID: Boolean = true, showBack: Boolean = true) {
            val intent = Intent(context, GregorianToDataActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("darkID", darkID).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}

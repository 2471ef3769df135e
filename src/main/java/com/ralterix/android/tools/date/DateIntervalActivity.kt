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
import java.util.Calendar

/** Date interval: the days between two dates, also as weeks and days and as years, months and days. */
class DateIntervalActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_date_interval

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.date_interval_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        val start = findViewById<EditText>(R.id.date_interval_start)
        if (start.text.isEmpty()) start.setText(DateInput.format(DateInput.today()))
        findViewById<View>(R.id.date_interval_calculate).click {
            val from = DateInput.parse(start.text)
            val to = DateInput.parse(findViewById<EditText>(R.id.date_interval_end).text)
            if (from == null || to == null) {
                showToast("请输入正确的日期")
                return@click
            }
            val (early, late) = if (to.before(from)) to to from else from to to
            val days = DateInput.daysBetween(early, late)
            findViewById<TextView>(R.id.date_interval_days).text = "相差${days}天"
            findViewById<TextView>(R.id.date_interval_detail).text = "${span(early, late)}，合${days / 7}周${days % 7}天"
        }
    }

    /** Whole years and months from [early] to [late], then the days left; a month end counts as a whole month. */
    private fun span(early: Calendar, late: Calendar): String {
        var months = (late.get(Calendar.YEAR) - early.get(Calendar.YEAR)) * 12 + late.get(Calendar.MONTH) - early.get(Calendar.MONTH)
        var anchor = (early.clone() as Calendar).apply { add(Calendar.MONTH, months) }
        if (anchor.after(late)) {
            months--
            anchor = (early.clone() as Calendar).apply { add(Calendar.MONTH, months) }
        }
        return "${months / 12}年${months % 12}个月${DateInput.daysBetween(anchor, late)}天"
    }

    override fun initDataObserver() {}

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, DateIntervalActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}

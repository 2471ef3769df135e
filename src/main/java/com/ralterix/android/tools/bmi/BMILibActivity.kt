/*
 * Reads height in centimetres and weight in kilograms, checks both against plausible ranges, and
 * works out the body mass index. It shows the index to one decimal place together with its
 * category. The start helpers add the layout, ad_type, status-bar and back-button extras for the
 * base activity.
 */
package com.ralterix.android.tools.bmi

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
import java.util.Locale

/** BMI: weight (kg) over the square of height (m), and where it falls by the Chinese adult ranges. */
class BMILibActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_bmi_lib

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.bmi_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        findViewById<View>(R.id.bmi_calculate).click {
            val height = findViewById<EditText>(R.id.bmi_height).text.toString().toDoubleOrNull()
            val weight = findViewById<EditText>(R.id.bmi_weight).text.toString().toDoubleOrNull()
            // Blank or non-numeric text gives null. Heights outside 50-250 cm and weights outside
            // 10-300 kg are refused with the same toast.
            if (height == null || weight == null || height !in 50.0..250.0 || weight !in 10.0..300.0) {
                showToast("请输入正确的身高和体重")
                return@click
            }
            // The height is converted to metres and squared, so 170 cm and 65 kg give 65 / 2.89 ≈
            // 22.49, which is shown as 22.5.
            val bmi = weight / (height / 100 * height / 100)
            // Locale.US keeps a dot as the decimal mark whatever the device's locale is.
            findViewById<TextView>(R.id.bmi_value).text = String.format(Locale.US, "%.1f", bmi)
            findViewById<TextView>(R.id.bmi_level).text = level(bmi)
        }
    }

    /**
     * The thresholds are tested from the bottom up, so each branch covers the range above the
     * previous one. For example, 22.49 is below 24 and so counts as 正常, and anything from 28 up is
     * 肥胖.
     */
    private fun level(bmi: Double): String = when {
        bmi < 18.5 -> "偏瘦"
        bmi < 24 -> "正常"
        bmi < 28 -> "超重"
        else -> "肥胖"
    }

    override fun initDataObserver() {}

    companion object {
        fun start(context: Context, @LayoutRes layoutResID: Int?, ad_type: Int = 0) = startActivity(context, layoutResID, ad_type)

        fun startActivity(context: Context, @LayoutRes layoutResID: Int?, ad_type: Int = 0, darkID: Boolean = true, showBack: Boolean = true) {
            val intent = Intent(context, BMILibActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("darkID", darkID).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}

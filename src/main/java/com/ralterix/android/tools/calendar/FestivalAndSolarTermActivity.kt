/*
 * A screen with two tabs that swap one container between the upcoming-festivals fragment and the
 * solar-terms fragment. The chosen tab is marked selected and the other is not, and the festivals
 * tab opens first. start passes the layout and status-bar extras.
 */
package com.ralterix.android.tools.calendar

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.click

/** Festivals and solar terms: two tabs, the festivals coming up and this year's 24 solar terms. */
class FestivalAndSolarTermActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_festival_solar_term

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        // The back view is optional here; a layout without it simply has no back action.
        findViewById<View>(R.id.festival_back)?.click { finish() }
        val festivals = findViewById<TextView>(R.id.festival_tab)
        val solarTerms = findViewById<TextView>(R.id.solar_term_tab)
        festivals.click { show(FestivalFragment.newInstance(), festivals, solarTerms) }
        // Every tap on a tab builds a new fragment instance.
        solarTerms.click { show(SolarTermFragment.companion.newInstance(null, 3), solarTerms, festivals) }
        show(FestivalFragment.newInstance(), festivals, solarTerms)
    }

    private fun show(page: Fragment, tab: View, other: View) {
        tab.isSelected = true
        other.isSelected = false
        // replace removes whatever the container held, so only one page is shown at a time.
        // Nothing goes on the back stack, so Back leaves the screen.
        supportFragmentManager.beginTransaction().replace(R.id.festival_solar_term_container, page).commit()
    }

    override fun initDataObserver() {}

    companion object {
        fun start(context: Context, darkID: Boolean, @LayoutRes layoutResID: Int?) {
            val intent = Intent(context, FestivalAndSolarTermActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("darkID", darkID)
            context.startActivity(intent)
        }
    }
}

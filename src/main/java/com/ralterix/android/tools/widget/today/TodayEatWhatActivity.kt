/*
 * Each tap of the pick button draws a dish index, remembers it in last and shows that dish. The
 * button then reads 换一个. The showBack extra can hide the back button.
 */
package com.ralterix.android.tools.widget.today

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.click
import kotlin.random.Random

/** What to eat today: each tap picks a dish of the list at random, never the one just shown. */
class TodayEatWhatActivity : BaseLibActivity<BaseViewModel<*>>() {

    /**
     * This is -1 until the first pick, meaning nothing has been shown, so the first draw covers
     * the whole list.
     */
    private var last = -1

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_today_eat_what

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.eat_what_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        val dishes = resources.getStringArray(R.array.eat_what_dishes)
        // For example, with 5 dishes and last 2, nextInt(4) gives 0..3, and 2 and 3 shift to 3 and
        // 4, so each other dish is equally likely. From the second tap on, at least two dishes are
        // needed, since nextInt(0) throws.
        findViewById<TextView>(R.id.eat_what_pick).click {
            // one of the others: a draw over size-1 places, shifted past the last pick
            val next = if (last < 0) Random.nextInt(dishes.size) else Random.nextInt(dishes.size - 1).let { if (it >= last) it + 1 else it }
            // Stored before display so that the next tap excludes this dish.
            last = next
            findViewById<TextView>(R.id.eat_what_dish).text = dishes[next]
            (it as TextView).text = "换一个"
        }
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * Leaves ad_type and showBack at their defaults, 0 and true.
         */
        fun start(context: Context, @LayoutRes layoutResID: Int?) = startActivity(context, layoutResID)

        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, TodayEatWhatActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}

/*
 * Shows a four-column grid of the twelve animals and, on a tap, fetches and displays that animal's
 * years and description. The adapter is built lazily the first time initView touches it. A tap
 * marks the position as selected in the adapter; query then runs with the selected name on an IO
 * coroutine and fills three labels on the main thread. The companion's launchers put the layout,
 * ad type, dark-bar and back-button choices on the intent.
 */
package com.ralterix.android.tools.widget.zodiac

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.network.getApiLib
import com.ralterix.android.tools.widget.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.click

/** Zodiac query: pick one of the twelve animals, and the screen shows its years and what people born in them are like. */
class ZodiacQueryActivity : BaseLibActivity<BaseViewModel<*>>() {

    /** One animal of the grid: its name, its picture and the picture shown while it is not picked. */
    class ZodiacItem(val name: String, val icon: Int, val unselectedIcon: Int?)

    private val adapter by lazy {
        /**
         * Twelve animals in order from rat to pig; each item uses the same drawable for both of
         * its icons.
         */
        ZodiacAdapter(false, arrayListOf(
            ZodiacItem("鼠", R.drawable.zodiac_rat, R.drawable.zodiac_rat), ZodiacItem("牛", R.drawable.zodiac_ox, R.drawable.zodiac_ox),
            ZodiacItem("虎", R.drawable.zodiac_tiger, R.drawable.zodiac_tiger), ZodiacItem("兔", R.drawable.zodiac_rabbit, R.drawable.zodiac_rabbit),
            ZodiacItem("龙", R.drawable.zodiac_dragon, R.drawable.zodiac_dragon), ZodiacItem("蛇", R.drawable.zodiac_snake, R.drawable.zodiac_snake),
            ZodiacItem("马", R.drawable.zodiac_horse, R.drawable.zodiac_horse), ZodiacItem("羊", R.drawable.zodiac_goat, R.drawable.zodiac_goat),
            ZodiacItem("猴", R.drawable.zodiac_monkey, R.drawable.zodiac_monkey), ZodiacItem("鸡", R.drawable.zodiac_rooster, R.drawable.zodiac_rooster),
            ZodiacItem("狗", R.drawable.zodiac_dog, R.drawable.zodiac_dog), ZodiacItem("猪", R.drawable.zodiac_pig, R.drawable.zodiac_pig),
        ))
    }

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_zodiac_query

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.zodiac_back)
        // The back view is looked up as nullable. showBack defaults to true when the extra is
        // absent.
        back?.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back?.click { finish() }
        val grid = findViewById<RecyclerView>(R.id.zodiac_grid)
        // Four columns lay the twelve animals out as three full rows.
        grid.layoutManager = GridLayoutManager(this, 4)
        grid.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedPosition(position)
            // The selection is set before the name is read, so the name belongs to the tapped
            // cell. A null name sends no request.
            query(adapter.getSelectedItemName() ?: return@setOnItemClickListener)
        }
    }

    private fun query(zodiac: String) {
        launch(Dispatchers.IO) {
            // The animal's name is the only parameter; an exception becomes a null response and a
            // failure toast.
            val result = runCatching { getApiLib().zodiacQuery(hashMapOf("zodiac" to zodiac)) }
            withContext(Dispatchers.Main) {
                val response = result.getOrNull()
                if (response == null) {
                    showToast("网络请求失败，请重试")
                } else if (response.code != 200) {
                    showToast(response.msg)
                } else {
                    findViewById<TextView>(R.id.zodiac_title).text = response.data.zodiac
                    findViewById<TextView>(R.id.zodiac_years).text = response.data.year
                    findViewById<TextView>(R.id.zodiac_content).text = response.data.content
                }
            }
        }
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * Defaults: no layout, ad type 0, dark status-bar text and a visible back button.
         */
        fun start(context: Context, @LayoutRes layoutResID: Int?) = startActivity(context, layoutResID, 0, true, true)

        fun startActivity(context: Context, @LayoutRes layoutResID: Int?, ad_type: Int, darkID: Boolean, showBack: Boolean) {
            val intent = Intent(context, ZodiacQueryActivity::class.java)
            // The layout extra is put only when a layout is given.
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type)
            intent.putExtra("darkID", darkID)
            intent.putExtra("showBack", showBack)
            context.startActivity(intent)
        }

        /** [startActivity] for Java callers: a set bit of [mask] takes that parameter's default (2 layout, 4 ad type, 8 dark, 16 back). */
        @Suppress("UNUSED_PARAMETER")
        fun `startActivity$default`(
            companion: Companion, context: Context, layoutResID: Int?, ad_type: Int, darkID: Boolean, showBack: Boolean,
            mask: Int, marker: Any?,
        ) = companion.startActivity(context, if (mask and 2 != 0) null else layoutResID, if (mask and 4 != 0) 0 else ad_type,
            if (mask and 8 != 0) true else darkID, if (mask and 16 != 0) true else showBack)
    }
}

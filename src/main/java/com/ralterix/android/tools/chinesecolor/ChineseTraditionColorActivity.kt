/*
 * Loads the colour entries from a string array and shows them in a three-column grid. Tapping a
 * colour copies its code to the clipboard, and a toast names the colour. The start helpers pass
 * the layout, ad_type and back-button extras.
 */
package com.ralterix.android.tools.chinesecolor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.obsadex.ringelves.R
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.base.BaseViewModel
import unnamed.TraditionColor
import unnamed.click

/** Traditional Chinese colours: a grid of swatches with name and code; tapping one copies its code. */
class ChineseTraditionColorActivity : BaseLibActivity<BaseViewModel<*>>() {

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activityTraditionColor

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.tradition_color_back)
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        // Each entry is split at its first '|' into name and code, so "a|b|c" gives name "a" and
        // code "b|c". An entry without '|' gives the whole text as both name and code.
        val colors = resources.getStringArray(R.array.tradition_colors)
            .map { TraditionColor(it.substringBefore('|'), it.substringAfter('|')) }
        val adapter = TraditionColorAdapter(colors.toMutableList())
        // The position indexes colors directly, because the adapter holds a copy of the same list
        // in the same order. The clip's label is "color", and its text is the bare code.
        adapter.setOnItemClickListener { _, _, position ->
            val code = colors[position].code
            (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("color", code))
            showToast("已复制${colors[position].name} $code")
        }
        val list = findViewById<RecyclerView>(R.id.colorRecycler)
        list.layoutManager = GridLayoutManager(this, 3)
        list.adapter = adapter
    }

    override fun initDataObserver() {}

    companion object {
        /**
         * start keeps the defaults: ad_type 0 and a visible back button.
         */
        fun start(context: Context, @LayoutRes layoutResID: Int?) = startActivity(context, layoutResID)

        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, ad_type: Int = 0, showBack: Boolean = true) {
            val intent = Intent(context, ChineseTraditionColorActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            intent.putExtra("ad_type", ad_type).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}

/*
 * Builds guides from a string array, with each entry split into a title and advice. The adapter
 * shows the advice only while the guide's open flag is set. A row tap flips that flag and rebinds
 * just that row. The showBack extra can hide the back button.
 */
package com.ralterix.android.tools.widget.guide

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
import unnamed.click

/** Anti-fraud guide: the common kinds of fraud; tapping one opens (or closes) how to recognise and avoid it. */
class FraudGuideActivity : BaseLibActivity<BaseViewModel<*>>() {

    /** A kind of fraud and its advice; [open]: the advice is shown. */
    class Guide(val title: String, val advice: String, var open: Boolean = false)

    /**
     * setGone hides the advice when the guide is closed, so closed rows keep their text but take
     * no space.
     */
    val adapter = object : BaseQuickAdapter<Guide, BaseViewHolder>(R.layout.item_fraud_guide) {
        override fun convert(holder: BaseViewHolder, item: Guide) {
            holder.setText(R.id.fraud_guide_title, item.title)
                .setText(R.id.fraud_guide_advice, item.advice)
                .setGone(R.id.fraud_guide_advice, !item.open)
        }
    }

    override fun getViewModelClass(): Class<*>? = BaseViewModel::class.java

    override fun getLayoutId(): Int = R.layout.activity_fraud_guide

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(isDark()).init()
        val back = findViewById<View>(R.id.fraud_guide_back)
        // A missing extra counts as true, so the back button shows by default.
        back.visibility = if (intent.getBooleanExtra("showBack", true)) View.VISIBLE else View.GONE
        back.click { finish() }
        val list = findViewById<RecyclerView>(R.id.fraud_guide_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The split is at the first '|', so "A|b|c" gives title "A" and advice "b|c". An entry
        // with no '|' uses its whole text as both title and advice.
        adapter.setList(resources.getStringArray(R.array.fraud_guides).map { Guide(it.substringBefore('|'), it.substringAfter('|')) })
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data[position].open = !adapter.data[position].open
            // Only this row is rebound. The flag lives in the Guide, so it survives scrolling and
            // recycling.
            adapter.notifyItemChanged(position)
        }
    }

    override fun initDataObserver() {}

    companion object {
        fun startActivity(context: Context, @LayoutRes layoutResID: Int? = null, darkID: Boolean = true, showBack: Boolean = true) {
            val intent = Intent(context, FraudGuideActivity::class.java)
            if (layoutResID != null) {
                intent.putExtra("layoutResID", layoutResID)
            }
            // putExtra returns the same Intent, which lets both extras be chained.
            intent.putExtra("darkID", darkID).putExtra("showBack", showBack)
            context.startActivity(intent)
        }
    }
}

/*
 * Binds the two row types of ClassifyNewEntity. Type 1 is a section with an icon and a title,
 * holding a nested four-column grid of Inner entries. Type 2 is a feed ad slot. Each section row
 * builds its nested RecyclerView once and, on later binds, only replaces the list, so recycled
 * views keep their layout manager, divider and click handling. Clicks on inner items are passed to
 * the itemCLick callback. Ad rows cast the adapter's context to AdBaseActivity, so this adapter
 * must be hosted by such an activity or binding an ad row throws ClassCastException.
 */
package com.obsadex.ringelves.ui.classify

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.ClassifyNewEntity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import unnamed.DeviceUtils
import com.drake.brv.annotaion.DividerOrientation
import unnamed.divider
import unnamed.dpToPx
import unnamed.gone
import unnamed.visible

class ClassifyNewAdapter(
    private val fragment: BaseLazyFragment<*, *>,
    private val itemCLick: (ClassifyNewEntity.Inner) -> Unit
) : BaseMultiItemQuickAdapter<ClassifyNewEntity, BaseViewHolder>() {

    init {
        addItemType(1, R.layout.N3)
        addItemType(2, R.layout.P3)
    }

    override fun convert(holder: BaseViewHolder, item: ClassifyNewEntity) {
        when (item.itemType) {
            1 -> {

                holder.setImageResource(R.id.o5, item.icon)
                holder.setText(R.id.lk, item.title)
                val listRv = holder.getView<RecyclerView>(R.id.cc)
                // The null check makes this setup run only the first time a view is bound. Without
                // it, every rebind of a recycled view would add another divider and listener.
                if (listRv.adapter == null) {
                    listRv.layoutManager = GridLayoutManager(context, 4)
                    listRv.divider {
                        setDivider(11, true)
                        setOrientation(DividerOrientation.GRID)
                    }

                    val innerAdapter = ClassifyNewInnerAdapter()
                    innerAdapter.setOnItemClickListener { adapter, view, position ->
                        val bean = adapter.data[position] as ClassifyNewEntity.Inner
                        itemCLick.invoke(bean)
                    }
                    listRv.adapter = innerAdapter
                }
                val innerAdapter = listRv.adapter as ClassifyNewInnerAdapter
                // Runs on every bind, so a recycled section row always shows the inner list of the
                // item it is bound to now.
                innerAdapter.setList(item.listBean)
            }

            // The slot is hidden through the three-argument callback and shown again through the
            // trailing callback, so its visibility follows what adStartFeed reports.
            2 -> {
                //广告
                val adLayout = holder.getView<ViewGroup>(R.id.p2)
                // The 16dp side margins are set on every bind, so they stay fixed however often
                // the ad row is recycled.
                if (DeviceUtils.useInsetFeedAd()) {
                    val mlp = adLayout.layoutParams as ViewGroup.MarginLayoutParams
                    mlp.leftMargin = 16.dpToPx()
                    mlp.rightMargin = 16.dpToPx()
                    adLayout.layoutParams = mlp
                }
                (context as AdBaseActivity<*, *>).adStartFeed(adLayout,
                    null,
                    { _, _, _ -> adLayout.gone() }) { adLayout.visible() }
            }
        }
    }

}

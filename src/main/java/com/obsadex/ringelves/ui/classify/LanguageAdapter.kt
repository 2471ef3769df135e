/*
 * Binds a multi-type list of language entries and ad slots for a fragment's RecyclerView. Type 1
 * rows show a language name with either a bundled icon chosen by name or an image loaded by Glide,
 * depending on an AdStateChecks flag. Type 2 rows host a feed ad, which is started only while the
 * owning fragment is visible.
 */
package com.obsadex.ringelves.ui.classify

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.LanguageMultiItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import unnamed.AdStateChecks

class LanguageAdapter(private val fragment: BaseLazyFragment<*, *>) :
    BaseMultiItemQuickAdapter<LanguageMultiItem, BaseViewHolder>() {
    init {
        // View types 1 and 2 must match the item types reported by LanguageMultiItem, since
        // convert dispatches on holder.itemViewType.
        addItemType(1, R.layout.n4)
        addItemType(2, R.layout.P3)
    }

    override fun convert(holder: BaseViewHolder, item: LanguageMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.Ei, item.singersBean?.name)

                // 使用本地图标
                if (AdStateChecks.usesLocalLanguageIcons()) {
                    val tvName = holder.getView<TextView>(R.id.Ei)
                    // Looked up with getViewOrNull so a layout without the English label view
                    // still binds; the label assignments below then do nothing.
                    val tvEnName = holder.getViewOrNull<TextView>(R.id.Ch)
                    
                    // 根据名称设置本地图标
                    val name = item.singersBean?.name ?: ""
                    // Only the exact name 欧美 gets the first icon and label; every other name,
                    // including a null name mapped to an empty string, falls to the second pair.
                    if (name == "欧美") {
                        holder.setImageResource(R.id.C4, R.drawable.e5)
                        tvEnName?.text = "Europe and America"
                    } else {
                        holder.setImageResource(R.id.C4, R.drawable.f5)
                        tvEnName?.text = "Mandarin"
                    }
                } else {
                    // 加载网络图片
                    Glide.with(holder.itemView)
                        .load(item.singersBean?.img)
                        .placeholder(R.drawable.Z0)
                        .into(holder.itemView.findViewById<ImageView>(R.id.C4))
                }
            }

            2 -> {
                val flAdContainer = holder.getView<ViewGroup>(R.id.p2)
                flAdContainer.visibility = View.VISIBLE
                // When the fragment is hidden, the container is still made visible but no ad is
                // started during this bind. The cast requires the adapter's context to be an
                // AdBaseActivity; any other host throws ClassCastException.
                if (fragment.isFragmentVisible()) {
                    (context as AdBaseActivity<*, *>).adStartFeed(flAdContainer)
                }
            }
        }
    }

    companion object
}

/*
 * Binds a grid that mixes song cards (item type 1) with feed-ad slots (item type 2), using the
 * layout registered in init for each item's type. Song cards load the icon with Glide and show a
 * shortened play count and the name. They also show kk only when showRemoveButton is true. Ad
 * slots are hidden when ProjectConfig.removeAdFeed is set. Otherwise they are emptied and refilled
 * through the hosting AdBaseActivity.
 */
package com.obsadex.ringelves.ui.find.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import unnamed.ViewVisibility

class FindGridMusicAdapter(
    private val fragment: BaseLazyFragment<*, *>,
    private val showRemoveButton: Boolean,
) : BaseMultiItemQuickAdapter<RingToneMultiItem, BaseViewHolder>() {

    companion object {}

    init {
        addItemType(1, R.layout.V3)
        addItemType(2, R.layout.P3)
    }

    /**
     * The item's type picks the branch. A type-1 item whose ringtoneBean is null binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: RingToneMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                item.ringtoneBean?.let {
                    val imageView = holder.getView<ImageView>(R.id.s3)
                    Glide.with(imageView).load(it.iconUrl).centerCrop().into(imageView)
                    // playCount is a string. When it isn't numeric or isn't above zero, Xh is not
                    // set. Integer division truncates: 25000 shows "2w"; 9999 shows "9999".
                    val num = it.playCount.toIntOrNull()
                    if (num != null && num > 0) {
                        holder.setText(R.id.Xh, if (num >= 10000) "${num / 10000}w" else "$num")
                    }
                    holder.setText(R.id.Yg, it.musicName)
                    // kk visibility is set on every bind, in both directions, so a recycled holder
                    // never keeps the other state.
                    if (showRemoveButton) {
                        holder.setVisible(R.id.kk, true)
                    } else {
                        holder.setVisible(R.id.kk, false)
                    }
                }
            }

            2 -> {
                // The adapter's context must be an AdBaseActivity, or the cast below throws. The
                // container is emptied before adStartFeed so that a rebound slot holds only the
                // new ad.
                val adFl = holder.getView<ViewGroup>(R.id.p2)
                if (ProjectConfig.removeAdFeed) {
                    ViewVisibility.gone(adFl)
                } else {
                    //清除所有信息流广告
                    adFl.removeAllViews()
                    ViewVisibility.visible(adFl)
                    (context as AdBaseActivity<*, *>).adStartFeed(adFl)
                }
            }
        }
    }

}

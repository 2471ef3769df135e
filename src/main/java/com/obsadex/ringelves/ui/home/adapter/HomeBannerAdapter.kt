/*
 * Binds the same two row types for a banner list, with a single fixed layout for type 1 rows. Type
 * 1 rows fill cover, name, duration, singer, play count and description from the item's bean and
 * report taps through moreListener. Type 2 rows only get wider side margins on pads. Duration
 * always carries the Chinese seconds suffix, whatever the device language.
 */
package com.obsadex.ringelves.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.AdStateChecks
import unnamed.dp

class HomeBannerAdapter(
    private val moreListener: (RingtoneBean, Int) -> Unit) :
    BaseMultiItemQuickAdapter<RingToneMultiItem, BaseViewHolder>() {

    /**
     * Only types 1 and 2 are registered, so items of any other type have no layout in this
     * adapter.
     */
    init {
        addItemType(1, R.layout.Y3)
        addItemType(2, R.layout.P3)
    }

    override fun convert(holder: BaseViewHolder, item: RingToneMultiItem) {
        when (holder.itemViewType) {
            1 -> { // ringtone item
                val ringtoneBean = item.ringtoneBean
                // A type 1 item without a bean leaves the row unbound, keeping whatever a recycled
                // holder showed before.
                if (ringtoneBean != null) {
                    ringtoneBean.let { ringtoneBean->
                        val iconIv = holder.getView<ImageView>(R.id.s3)
                        // centerCrop scales the cover to fill the view and crops whatever
                        // overflows.
                        Glide.with(iconIv).load(ringtoneBean.iconUrl).centerCrop().into(iconIv)

                        holder.setText(R.id.yi,ringtoneBean.musicName)
                        holder.setText(R.id.gh,"${ringtoneBean.duration}秒")
                        holder.setText(R.id.Oj,ringtoneBean.singer.toString())
                        holder.setText(R.id.Zi,ringtoneBean.playCount.toString())
                        holder.setText(R.id.Tg,ringtoneBean.desc.toString())
                        // The listener captures this row's bean but reads the position only when
                        // tapped.
                        holder.getView<View>(R.id.V5).setOnClickListener{
                            moreListener.invoke(ringtoneBean, holder.layoutPosition)
                        }
                    }
                }
            }

            2 -> { // container item: side margins on pads
                val layout = holder.getView<ViewGroup>(R.id.p2)
                // On devices that are not pads, the container keeps the margins from its layout
                // file.
                if (AdStateChecks.isPad()) {
                    val layoutParam = layout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParam.leftMargin = 16.dp
                    layoutParam.rightMargin = 16.dp
                    layout.layoutParams = layoutParam
                }

            }


        }
    }
}

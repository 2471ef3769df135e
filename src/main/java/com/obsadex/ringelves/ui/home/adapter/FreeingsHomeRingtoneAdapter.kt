/*
 * Binds a two-type home ringtone list. Type 1 rows show one ringtone's cover, name, duration,
 * singer, play count and description. Type 2 rows are a container whose side margins widen on
 * pads. The isType1 flag is read once in init to pick the type 1 layout, so it cannot change for
 * an existing adapter. Taps on a row's clickable area go back to the caller through moreListener,
 * with the bean and the row's position.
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
import com.jallenia.base.base.BaseLazyFragment
import unnamed.AdStateChecks
import unnamed.dp

class FreeingsHomeRingtoneAdapter(
    private val fragment: BaseLazyFragment<*, *>,
    private val moreListener: (RingtoneBean, Int) -> Unit,
    private val setCrbt: (RingtoneBean) -> Unit,
    private val isType1: Boolean
) :
    BaseMultiItemQuickAdapter<RingToneMultiItem, BaseViewHolder>() {

    /**
     * Only item types 1 and 2 get a layout here, so every RingToneMultiItem handed to this adapter
     * needs one of those two types.
     */
    init {
        if (isType1) {
            addItemType(1, R.layout.j4)
        } else {
            addItemType(1, R.layout.Y3)
        }
        addItemType(2, R.layout.P3)
    }

    override fun convert(holder: BaseViewHolder, item: RingToneMultiItem) {
        // Dispatches on the holder's view type, which the base adapter took from the item's type
        // when the row was created.
        when (holder.itemViewType) {
            1 -> { // ringtone item
                val ringtoneBean = item.ringtoneBean
                // A type 1 item with no bean skips binding entirely, so the row keeps whatever a
                // recycled holder last showed.
                if (ringtoneBean != null) {
                    ringtoneBean.let { ringtoneBean->
                        val iconIv = holder.getView<ImageView>(R.id.s3)
                        Glide.with(iconIv).load(ringtoneBean.iconUrl).centerCrop().into(iconIv)

                        holder.setText(R.id.yi,ringtoneBean.musicName)
                        // Duration is bare seconds from the bean: 30 shows as "30s" in English and
                        // with the Chinese seconds suffix otherwise.
                        holder.setText(R.id.gh,if (AdStateChecks.isEnglish()) "${ringtoneBean.duration}s" else "${ringtoneBean.duration}秒")
                        holder.setText(R.id.Oj,ringtoneBean.singer.toString())
                        holder.setText(R.id.Zi,ringtoneBean.playCount.toString())
                        holder.setText(R.id.Tg,ringtoneBean.desc.toString())
                        holder.getView<View>(R.id.V5).setOnClickListener{
                            // layoutPosition is read at tap time, not at bind time, so the
                            // reported index follows rows that have since shifted.
                            moreListener.invoke(ringtoneBean, holder.layoutPosition)
                        }
                    }
                }
            }

            2 -> { // container item: side margins on pads
                val layout = holder.getView<ViewGroup>(R.id.p2)
                if (AdStateChecks.isPad()) {
                    val layoutParam = layout.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParam.leftMargin = 16.dp
                    layoutParam.rightMargin = 16.dp
                    // Writing the params back makes the view lay out again with the new margins.
                    layout.layoutParams = layoutParam
                }

            }


        }
    }

    companion object
}

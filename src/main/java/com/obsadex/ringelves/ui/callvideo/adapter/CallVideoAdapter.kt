/*
 * Binds VideoMultiItem rows into three layouts chosen by view type. Types 1 and 3 fill a cover
 * image, listen count and title from the item's videoBean in the same way. Type 2 shows a
 * container and passes it to the hosting activity's adStartFeed.
 */
package com.obsadex.ringelves.ui.callvideo.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.VideoMultiItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import unnamed.ViewVisibility

class CallVideoAdapter(private val fragment: BaseLazyFragment<*, *>):
    BaseMultiItemQuickAdapter<VideoMultiItem,BaseViewHolder>(null) {
    companion object {
    }
    init {
        // The numbers 1, 2 and 3 registered here must match the branches in convert, or a row gets
        // no binding.
        addItemType(1, R.layout.J3)
        addItemType(2, R.layout.P3)
        addItemType(3, R.layout.d4)
    }
    override fun convert(holder: BaseViewHolder, item: VideoMultiItem) {
        when (holder.itemViewType) {
            1 ->{
                val bean = item.videoBean
                val img_cover = holder.getView<ImageView>(R.id.u3)
                val bar_listened = holder.getView<TextView>(R.id.Uh)
                val bar_name = holder.getView<TextView>(R.id.lk)
                // A null bean or URL loads an empty string, so Glide shows the J1 drawable through
                // error(). J1 is also the placeholder shown while loading.
                Glide.with(img_cover).load(bean?.coverImgUrl?:"").centerCrop()
                    .error(R.drawable.J1)
                    .placeholder(R.drawable.J1)
                    .into(img_cover)
                // Null fields become empty text, so a recycled holder never keeps the previous
                // row's count or title.
                bar_listened.text = bean?.listencount?:""
                bar_name.text = bean?.title?:""
            }
            2 ->{
                val ad = holder.getView<ViewGroup>(R.id.p2)
                // The container is made visible before the activity loads the feed ad into it.
                ViewVisibility.show(ad)
                (context as AdBaseActivity<*, *>).adStartFeed(ad)
            }
            3->{
                val bean = item.videoBean
                // The same view ids u3, Uh and lk are read from layout d4, so both layouts must
                // declare them.
                val img_cover = holder.getView<ImageView>(R.id.u3)
                val bar_listened = holder.getView<TextView>(R.id.Uh)
                val bar_name = holder.getView<TextView>(R.id.lk)
                Glide.with(img_cover).load(bean?.coverImgUrl?:"").centerCrop()
                    .error(R.drawable.J1)
                    .placeholder(R.drawable.J1)
                    .into(img_cover)
                bar_listened.text = bean?.listencount?:""
                bar_name.text = bean?.title?:""
            }
        }
    }
}

/*
 * Binds a mixed list of video ringtones and feed ad slots for a RecyclerView with load-more
 * support. Each item's itemType picks both the layout registered in init and the branch taken in
 * convert: type 1 items show a cover image and title, while type 2 items only get their container
 * margins adjusted here.
 */
package com.obsadex.ringelves.ui.videoringtone

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.VideoRingMultiItem
import unnamed.DensityUtils
import unnamed.DeviceUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 视频铃声列表适配器：类型1为视频，类型2为信息流广告
 */
class VideoFlowAdapter(datas: MutableList<VideoRingMultiItem>)
    :BaseMultiItemQuickAdapter<VideoRingMultiItem, BaseViewHolder>(datas),
    LoadMoreModule {
    init {
        // These type numbers must match the values VideoRingtoneListViewModel assigns, 1 for
        // videos and 2 for ads.
        addItemType(1, R.layout.item_video_ringtone)
        addItemType(2, R.layout.item_video_ad)
    }

    override fun convert(holder: BaseViewHolder, item: VideoRingMultiItem) {
        // 根据item类型设置相应的数据
        when (item.itemType) {
            1 -> {
                // 设置正常设置视频ringtone
                val ringtoneBean = item.ringtoneBean
                // Nothing is bound when a video item carries no ringtoneBean.
                if (ringtoneBean != null) {
                    val imageView = holder.getView<ImageView>(R.id.iv_cover)
                    Glide.with(context).load(ringtoneBean.coverImgUrl).into(imageView)
                    val textView = holder.getView<TextView>(R.id.tv_title)
                    textView.text = ringtoneBean.title
                }
            }

            2 -> {
                //调整广告容器的边距
                if( DeviceUtils.hasAdSideMargin()  ){
                    // Applies 16dp side margins, converted to pixels, and zero vertical margins
                    // only when DeviceUtils.hasAdSideMargin() holds; reassigning layoutParams
                    // makes the view pick up the change.
                    val adContainer = holder.getView<ViewGroup>(R.id.fl_ad_container)
                    val layoutParams = adContainer.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = DensityUtils.dpToPx(16)
                    layoutParams.rightMargin = DensityUtils.dpToPx(16)
                    layoutParams.topMargin = 0
                    layoutParams.bottomMargin = 0
                    adContainer.layoutParams = layoutParams
                }

            }

        }

    }
}

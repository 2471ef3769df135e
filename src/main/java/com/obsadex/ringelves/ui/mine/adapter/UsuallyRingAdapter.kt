/*
 * Binds UsuallyBean items into the shared item_recently_ring row. It loads imgUrl as the cover on
 * every bind, with the default cover as placeholder and error image, and has no per-style cover
 * branches. Text fields come first, then the cover, then the same feed-ad placement the other row
 * adapters use when the feed-ad or English flag is set.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemRecentlyRingBinding
import com.obsadex.ringelves.repository.bean.UsuallyBean
import com.obsadex.ringelves.view.ShapeImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import unnamed.AdStateChecks
import unnamed.ViewVisibility

/**
 * Starts with a null data list. The listener receives the clicked bean and its layout position
 * minus one.
 */
class UsuallyRingAdapter(private val moreListener: (UsuallyBean, Int) -> Unit) :
    BaseQuickAdapter<UsuallyBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring, null) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>, item: UsuallyBean
    ) {
        holder.dataBinding?.apply {
            tvPosition.text = "${holder.layoutPosition}"
            tvTitle.text = item.title
            tvSubTitle.text = "${item.singer}"
            tvDuration.text = if (AdStateChecks.isEnglish()) "${item.duration}s" else "${item.duration}秒"
            // listenCount is shown as plain text with no shortening of large counts.
            tvAuthor.text = item.listenCount.toString()
            // Overwrites the singer written to tvSubTitle two lines up, because the binding's
            // tvSubTitle is this same tv_sub_title view. The subtitle therefore always ends up as
            // desc.
            root.findViewById<TextView>(R.id.tv_sub_title).text = item.desc
            tvMore.visibility = View.VISIBLE
            tvMore.setOnClickListener {
                // No flag gates this callback. For the row at position 4, the listener receives
                // index 3.
                moreListener.invoke(item,holder.layoutPosition-1)
            }
            if (AdStateChecks.isPlayStatusHidden()){
                // Only the play-status icon is hidden here. tv_name is left as the layout has it.
                holder.itemView.findViewById<ImageView>(R.id.iv_play_status)?.visibility = View.GONE
            }
        }
        val image = holder.itemView.findViewById<ShapeImageView>(R.id.iv_cover)
        Glide.with(image).load(item.imgUrl).error(R.drawable.ic_cover_default)
            .placeholder(R.drawable.ic_cover_default)
            .into(image)

        //每3个item底部显示一个信息流广告
        if (AdStateChecks.isFeedAdStyle()
            || AdStateChecks.isEnglish()
        ) {
            // With fewer than three items, only the last position hosts the ad. Otherwise
            // positions 2, 5, 8 and so on do. ProjectConfig.removeAdFeed hides the container on
            // every row.
            holder.dataBinding?.let {
                // 获取根布局 view
                val rootView = it.root
                val childContainer = rootView.findViewById<ViewGroup>(R.id.container)
                val pangleLine = rootView.findViewById<View>(R.id.v_line)
                if (data.size < 3) {
                    if (ProjectConfig.removeAdFeed) {
                        if (AdStateChecks.isEnglish()){
                            ViewVisibility.show(pangleLine)
                        }
                        ViewVisibility.hide(childContainer)
                    } else {
                        //最后一个显示广告
                        if (holder.layoutPosition == data.size - 1) {
                            if (AdStateChecks.isEnglish()){
                                ViewVisibility.hide(pangleLine)
                            }
                            // The cast requires the adapter's context to be an AdBaseActivity, or
                            // binding an ad row throws ClassCastException.
                            ViewVisibility.show(childContainer)
                            (context as AdBaseActivity<*, *>).adStartFeed(childContainer)
                        }
                    }
                } else {
                    if (ProjectConfig.removeAdFeed) {
                        if (AdStateChecks.isEnglish()){
                            ViewVisibility.show(pangleLine)
                        }
                        ViewVisibility.hide(childContainer)
                    } else {
                        //每3个item显示一个广告
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            // Rows without an ad get the divider line instead of the container,
                            // under the English flag only.
                            if (AdStateChecks.isEnglish()){
                                ViewVisibility.hide(pangleLine)
                            }
                            ViewVisibility.show(childContainer)
                            (context as AdBaseActivity<*, *>).adStartFeed(childContainer)
                        } else {
                            if (AdStateChecks.isEnglish()){
                                ViewVisibility.show(pangleLine)
                            }
                            ViewVisibility.hide(childContainer)
                        }
                    }

                }
            }
        }
    }

}

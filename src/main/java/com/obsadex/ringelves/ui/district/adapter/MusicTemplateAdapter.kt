/*
 * Binds RingtoneBean items into item_music_template rows, formats play counts and sends taps on
 * the more button to the constructor callback with the item and its position. Each row also holds
 * a feed-ad container. In lists under three items, only the last row requests an ad. Longer lists
 * request one at every row at positions 2, 5, 8 and so on, with no pending-load or status check.
 * ProjectConfig.removeAdFeed hides the container in both cases.
 */
package com.obsadex.ringelves.ui.district.adapter

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemMusicTemplateBinding
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import unnamed.ViewVisibility

/**
 * moreListener receives the tapped item and the holder's layout position at click time.
 */
class MusicTemplateAdapter(private val moreListener: (RingtoneBean, Int) -> Unit) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemMusicTemplateBinding>>(R.layout.item_music_template) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemMusicTemplateBinding>,
        item: RingtoneBean
    ) {
        val dataBinding = holder.dataBinding ?: return
        Glide.with(dataBinding.ivCover).load(item.iconUrl).centerCrop().error(R.drawable.ic_placeholder)
            .into(dataBinding.ivCover)
        dataBinding.tvTitle.text = item.musicName
        dataBinding.tvDuration.text = "${item.duration}秒"
        dataBinding.tvSinger.text = item.singer
        dataBinding.tvPlayCount.text = item.playCount
        dataBinding.tvDesc.text = item.desc
        // Shown in units of 10,000, truncated: 25000 gives "2万"; text that is no number keeps the
        // raw text.
        var playCount = (item.playCount.toIntOrNull() ?: 0)
        if (playCount >= 10000) {
            dataBinding.tvPlayCount.text = "${playCount / 10000}万"
        }
        // layoutPosition is read when the click happens, not when the row is bound, so it reflects
        // later moves of the row.
        dataBinding.ivMore.setOnClickListener {
            moreListener.invoke(item, holder.layoutPosition)
        }

        if (data.size < 3) {
            if (ProjectConfig.removeAdFeed) {
                ViewVisibility.gone(dataBinding.flAd)
            } else {
                if (holder.layoutPosition == data.size - 1) {
                    // 只有数据小于3并且是最后一个item时展示广告
                    ViewVisibility.visible(dataBinding.flAd)
                    (context as AdBaseActivity<*, *>).adStartFeed(dataBinding.flAd)
                }
            }
        } else {
            if (ProjectConfig.removeAdFeed) {
                ViewVisibility.gone(dataBinding.flAd)
            } else {
            // Every rebinding at these positions clears flAd and starts a fresh request, e.g. rows
            // 2, 5 and 8 each request again when scrolled back into view.
            if (holder.layoutPosition % 3 == 2) {
                // 每隔3条数据且数据不少于3条时展示广告
                dataBinding.flAd.removeAllViews()
                ViewVisibility.visible(dataBinding.flAd)
                (context as AdBaseActivity<*, *>).adStartFeed(dataBinding.flAd)
            } else {
                ViewVisibility.gone(dataBinding.flAd)
            }
            }


        }
    }

    override fun getItemViewType(position: Int): Int {
        // The empty view keeps the adapter's own type, so it is not bound as a ring row.
        if (hasEmptyView()) return super.getItemViewType(position)
        // One type per position keeps a row's holder, and the ad loaded into it, from being
        // recycled at another position.
        return position
    }

}

/*
 * Binds singer rows, each with an avatar and count texts, and places feed ads in the rows' flAd
 * containers. Glide shows the Z0 placeholder while the avatar loads. Ads follow the same placement
 * rules as the other list adapters, gated by ProjectConfig.removeAdFeed. Ads start through the
 * hosting activity, which must be an AdBaseActivity.
 */
package com.obsadex.ringelves.ui.find.adapter

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemSingerLayoutBinding
import com.obsadex.ringelves.repository.bean.Singer
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import unnamed.ViewVisibility

class SingerAdapter : BaseQuickAdapter<Singer, BaseDataBindingHolder<ItemSingerLayoutBinding>>(R.layout.a5) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemSingerLayoutBinding>,
        item: Singer
    ) {
        holder.dataBinding?.let {
            binding ->

            Glide.with(binding.avatarImage)
                .load(item.img)
                .placeholder(R.drawable.Z0)
                .into(binding.avatarImage)

            // The fields are bound as written: songCountText gets name, followText gets all_count,
            // tagText gets listen_count and nameText gets collect_count.
            binding.songCountText.text = item.name
            binding.followText.text = "${item.all_count}"
            // Shows listen_count divided by 10000, followed by 万.
            binding.tagText.text = "${item.listen_count / 10000}万"

            binding.nameText.text = "${item.collect_count}"

            // Lists of 0 to 2 rows get one ad, under the last row only. The rows before it leave
            // flAd unchanged in this branch.
            if (data.size < 3) {
                if (ProjectConfig.removeAdFeed) {
                    ViewVisibility.gone(binding.flAd)
                } else {
                    val position = holder.layoutPosition
                    if (position == data.size - 1) {
                        ViewVisibility.visible(binding.flAd)
                        (context as AdBaseActivity<*, *>).adStartFeed(binding.flAd)
                    }
                }
            } else {
                // With 3 or more rows, positions where position % 3 == 2 (2, 5, 8 and so on) carry
                // an ad and are emptied before adStartFeed. All other rows hide flAd.
                if (ProjectConfig.removeAdFeed) {
                    ViewVisibility.gone(binding.flAd)
                } else {
                    // 每3条数据中插入一条广告
                    if (holder.layoutPosition % 3 == 2) {
                        //清除所有信息流广告
                        binding.flAd.removeAllViews()
                        ViewVisibility.visible(binding.flAd)
                        (context as AdBaseActivity<*, *>).adStartFeed(binding.flAd)
                    } else {
                        ViewVisibility.gone(binding.flAd)
                    }
                }
            }
        }
    }

    /**
     * One view type per position keeps RecyclerView from moving a row's holder, and its ad, to a
     * different position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

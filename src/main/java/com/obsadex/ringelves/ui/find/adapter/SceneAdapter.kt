/*
 * Binds scene rows, each with an image, a name and a one-line text, and places feed ads in the
 * rows' flAd containers. The ad layout matches the other list adapters: one ad under the last row
 * for short lists, every third row otherwise, and none when ProjectConfig.removeAdFeed is set. Ads
 * start through the hosting activity, so the adapter's context must be an AdBaseActivity.
 */
package com.obsadex.ringelves.ui.find.adapter

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemSceneLayoutBinding
import com.obsadex.ringelves.repository.bean.SceneBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import unnamed.ViewVisibility

class SceneAdapter : BaseQuickAdapter<SceneBean, BaseDataBindingHolder<ItemSceneLayoutBinding>>(R.layout.P4) {
    /**
     * Glide shows the I2 drawable when scene_pic fails to load.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemSceneLayoutBinding>,
        item: SceneBean
    ) {
        holder.dataBinding?.let { binding ->
            Glide.with(binding.imageFilterView)
                .load(item.scene_pic)
                .centerCrop()
                .error(R.drawable.I2)
                .into(binding.imageFilterView)
            binding.firstTextView.text = item.scene_name
            binding.secondTextView.text = item.aword

            // Lists of 0 to 2 rows get one ad, under the last row only; for example, size 1 puts
            // it at position 0. The other rows here leave flAd unchanged.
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
                // With 3 or more rows, positions 2, 5, 8 and so on carry an ad (position % 3 ==
                // 2). The other rows hide flAd, and ad rows are emptied before adStartFeed.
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
     * A view type unique to each position means holders, and the ads loaded in them, are never
     * reused by another row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

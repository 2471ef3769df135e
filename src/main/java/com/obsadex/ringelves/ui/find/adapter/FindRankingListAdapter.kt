/*
 * Binds a numbered ranking list of RingtoneBean rows and places feed ads inside the rows' own flAd
 * containers. The rank shown is layoutPosition + 1, and tapping imageView reports the item and
 * that position through moreListener. Where ads go depends on the list size and on
 * ProjectConfig.removeAdFeed. Ads start through the hosting activity, which must be an
 * AdBaseActivity or the cast throws.
 */
package com.obsadex.ringelves.ui.find.adapter

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemFindRankingLayoutBinding
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import unnamed.ViewVisibility

class FindRankingListAdapter(private val moreListener: (RingtoneBean, Int) -> Unit) : BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemFindRankingLayoutBinding>>(R.layout.X3) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemFindRankingLayoutBinding>,
        item: RingtoneBean
    ) {

        holder.dataBinding?.let { binding ->
            binding.shapeText.text = "${holder.layoutPosition.plus(1)}"
            binding.titleText.text = item.musicName
            binding.labelText.text = item.singer
            binding.imageView.setOnClickListener {
                moreListener.invoke(item, holder.layoutPosition)
            }

            // Lists of 0 to 2 rows get one ad, under the last row only; for example, size 2 puts
            // it at position 1. The other rows in this branch leave flAd as it is.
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
                // With 3 or more rows, every third row carries an ad, because position % 3 == 2
                // selects positions 2, 5, 8 and so on. The other rows hide flAd, and ad rows are
                // emptied first so they hold only the new ad.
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
     * Giving each position its own view type keeps RecyclerView from reusing one row's holder,
     * with its ad, at another position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

}

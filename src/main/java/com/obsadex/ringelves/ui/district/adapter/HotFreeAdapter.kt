/*
 * Binds ring info beans into item_free_hot rows and decides for each row whether its feed-ad
 * container is shown. When the list has fewer than three items, only the last row starts an ad. In
 * longer lists, rows at positions 2, 5, 8 and so on start an ad if their item status is UNLOAD,
 * but only while no other ad load is pending. The adInFlight flag is set when a load starts, and
 * either callback passed to adStartFeed or setAdInFlight clears it. ProjectConfig.removeAdFeed
 * hides the container in both branches.
 */
package com.obsadex.ringelves.ui.district.adapter

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemFreeHotBinding
import com.obsadex.ringelves.repository.bean.AdStatus
import com.obsadex.ringelves.repository.bean.RingGetRingInfoDataBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import unnamed.ViewVisibility

class HotFreeAdapter :
    BaseQuickAdapter<RingGetRingInfoDataBean, BaseDataBindingHolder<ItemFreeHotBinding>>(
        R.layout.item_free_hot
    ) {
        
    /**
     * Set while an ad request is pending and cleared by its success or failure callback; while
     * true, rows in long lists skip the ad decision and leave flAd as it was.
     */
    private var adInFlight = false
    /**
     * Second gate for long-list ads, read together with adInFlight.
     */
    private var adEnabled = true

    override fun convert(
        holder: BaseDataBindingHolder<ItemFreeHotBinding>,
        item: RingGetRingInfoDataBean
    ) {
        val dataBinding = holder.dataBinding ?: return
        Glide.with(dataBinding.ivCover).load(item.imgurl).centerCrop().error(R.drawable.ic_placeholder)
            .into(dataBinding.ivCover)
        dataBinding.tvTitle.text = item.title
        dataBinding.tvDuration.text = "${item.duration}秒"
        dataBinding.tvSinger.text = item.singer
        dataBinding.tvPlayCount.text = item.listencount
        dataBinding.tvDesc.text = item.aword
        // Integer division into units of 10,000: "25000" shows "2万". Below 10,000, or no number,
        // keeps the raw text set above.
        var listenCount = (item.listencount?.let { it.toIntOrNull() ?: 0 } ?: 1)
        if (listenCount >= 10000) {
            dataBinding.tvPlayCount.text = "${listenCount / 10000}万"
        }

        // In short lists, rows other than the last leave flAd untouched in this branch.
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
            if (!adInFlight && adEnabled) {
                // Worked example: positions 2, 5 and 8 pass the modulo test, and an item already
                // marked LOADED is not requested again.
                val showAd = holder.layoutPosition != 0 && holder.layoutPosition % 3 == 2 &&
                    item.status == AdStatus.UNLOAD
                if (showAd) {
                    dataBinding.flAd.removeAllViews()
                    ViewVisibility.visible(dataBinding.flAd)
                    (context as AdBaseActivity<*, *>).adStartFeed(dataBinding.flAd, null, { _, _, _ ->
                        item.status = AdStatus.LOADED
                        adInFlight = false
                    }, {
                        adInFlight = false
                    })
                    // The flag is set right after the request starts, so the next rows bound
                    // during the load skip ads until a callback clears it.
                    adInFlight = true
                } else {
                    ViewVisibility.gone(dataBinding.flAd)
                }
            }
            }


        }
    }

    /**
     * Lets code outside the adapter set or clear the pending-ad flag that gates long-list ads.
     */
    fun setAdInFlight(value: Boolean) {
        adInFlight = value
    }

    /**
     * Each position gets its own view type, so a row's holder, with any ad inside flAd, is only
     * reused at that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

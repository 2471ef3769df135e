/*
 * Binds RingtoneBean rows into ItemRecentlyRingBinding views: position, name, singer, duration in
 * seconds, play count, description and cover. It also wires the more icon to the constructor's
 * listener. When AdStateChecks reports top style or ad mode, the same bind decides whether the
 * row's fl_ad container starts a feed ad through the hosting AdBaseActivity or the divider shows
 * instead. Badge hiding is also read on every bind.
 */
package com.obsadex.ringelves.ui.ranking.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemRecentlyRingBinding
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.view.ShapeImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import unnamed.AdStateChecks
import unnamed.gone
import unnamed.visible

class TopRankRingAdapter(
    private val moreListener: (RingtoneBean, Int) -> Unit
) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.item_recently_ring) {

    private fun onMoreClick(
        item: RingtoneBean,
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>, view: View
    ) {
        // Reports one less than the layout position, so the row at position 3 reports 2.
        // tvPosition, by contrast, shows the raw layout position.
        moreListener.invoke(item,holder.layoutPosition - 1)
    }




    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: RingtoneBean
    ) {
        holder.dataBinding?.apply {
            this.tvPosition.text = (holder.layoutPosition).toString()
            this.tvName.text = item.musicName
            this.tvSinger.text = item.singer.toString()
            this.tvDuration.text = item.duration.toString() + "秒"
            this.tvPlayCount.text = item.playCount.toString()
            root.findViewById<TextView>(R.id.tv_desc).text = item.desc
            this.ivMore.visibility = View.VISIBLE
            this.ivMore.setOnClickListener { view -> onMoreClick(item, holder, view) }

            //是否隐藏角标
            if (AdStateChecks.isHideBadge()) {
                // The safe call means a layout without iv_badge is simply skipped.
                holder.itemView.findViewById<ImageView>(R.id.iv_badge)?.visibility = View.GONE
            }
        }
        // The cover uses ic_default_cover both as placeholder while loading and as error image.
        holder.itemView.findViewById<ShapeImageView>(R.id.iv_cover).let {
                Glide.with(it)
                .load(item.iconUrl)
                .error(R.drawable.ic_default_cover)
                .placeholder(R.drawable.ic_default_cover)
                .into(it)
        }

        if (AdStateChecks.isTopStyle() || AdStateChecks.isAdMode()) {

            holder.dataBinding?.apply {
                // 获取广告容器
                val flAd = root.findViewById<ViewGroup>(R.id.fl_ad)
                val view = root.findViewById<View>(R.id.divider)
                // With fewer than three rows, only the last row hides the divider and starts an
                // ad, for example position 1 of two. Earlier rows are not touched. The context
                // cast requires an AdBaseActivity host.
                if (data.size < 3) {
                    // With feed ads switched off in ProjectConfig, the divider shows and the ad
                    // container is hidden.
                    if (ProjectConfig.removeAdFeed) {
                        view?.visible()
                        flAd.gone()
                    } else {
                        if (holder.layoutPosition == data.size - 1) {
                            view?.gone()
                            flAd.visible()
                            (context as AdBaseActivity<*, *>).adStartFeed(flAd)
                        }
                    }
                }
                // 列表数量不少于3时，每第3项显示广告
                else {
                    if (ProjectConfig.removeAdFeed) {
                        view?.visible()
                        flAd.gone()
                    } else {
                        // Positions 2, 5, 8 and so on take an ad, since (2 + 1) % 3 == 0. Every
                        // other row hides the container and shows the divider.
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            view?.gone()
                            flAd.visible()
                            (context as AdBaseActivity<*, *>).adStartFeed(flAd)
                        } else {
                            view?.visible()
                            flAd.gone()
                        }
                    }
                }
            }
        }
    }

}

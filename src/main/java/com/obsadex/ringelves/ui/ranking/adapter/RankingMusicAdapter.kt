/*
 * Binds ranking rows of RingtoneBean into ItemRankingMusicBinding views and sends taps on the more
 * icon to the constructor's listener with the row position. Each bind reads the AdStateChecks
 * modes again. Those modes decide the rank colors, whether the description shows the singer,
 * whether the title becomes a styled span, and which views are hidden. In compact mode the cover
 * is dropped and some rows host a feed ad, started through the hosting AdBaseActivity.
 */
package com.obsadex.ringelves.ui.ranking.adapter

import android.graphics.Color
import android.view.View
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemRankingMusicBinding
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import unnamed.AdStateChecks
import unnamed.appendSpan
import unnamed.buildSpan
import unnamed.gone
import unnamed.visible

class RankingMusicAdapter(
    private val compactMode: Boolean = false,
    private val moreListener: (RingtoneBean, Int) -> Unit
) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRankingMusicBinding>>(R.layout.item_ranking_music) {


    /**
     * Forwards the item and its current layout position. The view argument is not used.
     */
    private fun onMoreClick(
        item: RingtoneBean,
        holder: BaseDataBindingHolder<ItemRankingMusicBinding>, view: View
    ) {
            moreListener.invoke(item,holder.layoutPosition)
    }



    /**
     * 绑定信息流广告
     */
    private fun bindFeedAd(
        holderBinding: ItemRankingMusicBinding,
        holder: BaseDataBindingHolder<ItemRankingMusicBinding>
    ) {
        // With fewer than three rows, only the last row starts an ad; with two rows that is
        // position 1. The other rows leave flAd as it is.
        if (data.size < 3) {
            if (ProjectConfig.removeAdFeed) {
                holderBinding.flAd.gone()
            } else {
                // The context cast needs the adapter to be shown inside an AdBaseActivity; any
                // other host makes it throw ClassCastException.
                if (holder.layoutPosition == data.size - 1) {
                    holderBinding.flAd.visible()
                    (context as AdBaseActivity<*, *>).adStartFeed(holderBinding.flAd)
                }
            }
        } else {
            if (ProjectConfig.removeAdFeed) {
                holderBinding.flAd.gone()
            } else {
                // From three rows on, positions 2, 5, 8 and so on get an ad. The container is
                // emptied first so a rebound row does not add a second ad view.
                if (holder.layoutPosition % 3 == 2) {
                    holderBinding.flAd.removeAllViews()
                    holderBinding.flAd.visible()
                    (context as AdBaseActivity<*, *>).adStartFeed(holderBinding.flAd)
                } else {
                    holderBinding.flAd.gone()
                }
            }
        }
    }



    override fun convert(
        holder: BaseDataBindingHolder<ItemRankingMusicBinding>,
        item: RingtoneBean
    ) {
        holder.dataBinding?.let { binding ->
            binding.ivMore.setOnClickListener { view -> onMoreClick(item, holder, view) }

            // Rank colors apply only when none of the three modes is on. Rows 0, 1 and 2 each get
            // their own color, and every later row shares one.
            if (!AdStateChecks.isSingerMode() && !AdStateChecks.isRankBadgeMode() && !AdStateChecks.isHideAllMode()) {
                when (holder.layoutPosition) {
                    0 -> binding.tvRank.setTextColor(Color.parseColor("#FFE35A5A"))
                    1 -> binding.tvRank.setTextColor(Color.parseColor("#FF7960C7"))
                    2 -> binding.tvRank.setTextColor(Color.parseColor("#FFCB9A4B"))
                    else -> binding.tvRank.setTextColor(Color.parseColor("#FF9C9C9C"))
                }
            }

            // Ranks are one-based: layout position 0 shows 1.
            binding.tvRank.text = (holder.layoutPosition + 1).toString()

            binding.tvMusicName.text = item.musicName

            binding.tvDesc.text = if (AdStateChecks.isSingerMode()) item.singer else item.desc

            // Top style takes precedence over compact mode. It sets the rank color and replaces
            // the plain name set above with a bold name followed by a full-width space, a dash and
            // the singer in normal weight. No cover is loaded in this branch.
            if (!AdStateChecks.isRankBadgeMode()) {
                if (AdStateChecks.isTopStyle()) {
                    binding.tvRank.setTextColor(Color.parseColor("#000000"))
                    binding.tvMusicName.text = buildSpan {
                        appendSpan(item.musicName.toString()) {
                            color(Color.parseColor("#000000"))
                            fontWeight("bold")
                        }
                        appendSpan("　-" + item.singer) {
                            color(Color.parseColor("#999999"))
                            fontWeight("normal")
                        }
                    }.build()
                }else {
                    if (!AdStateChecks.isHideAllMode()) {
                        // Compact mode hides the cover and leaves the ad slot to bindFeedAd.
                        // Otherwise Glide loads iconUrl center-cropped and falls back to
                        // ic_default_cover on error.
                        if (compactMode) {
                            binding.imageView.visibility = View.GONE
                            bindFeedAd(binding, holder)
                        } else {
                            Glide.with(binding.imageView)
                                .load(item.iconUrl)
                                .centerCrop()
                                .error(R.drawable.ic_default_cover)
                                .into(binding.imageView)
                            binding.imageView.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Runs last, so these modes hide the cover even after a branch above made it visible.
            if (AdStateChecks.isSingerMode()) {
                binding.imageView.gone()
            } else if (AdStateChecks.isHideAllMode()) {
                binding.imageView.gone()
                binding.tvDesc.gone()
                binding.ivMore.gone()
            }
        }
    }

    /**
     * Each position is its own view type, so a holder is only reused for the position it was
     * created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

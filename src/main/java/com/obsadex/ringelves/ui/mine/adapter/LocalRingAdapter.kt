/*
 * Binds each local Song into an ItemLocalRingBinding row. convert tags the row with its position
 * and builds the subtitle from singer and duration in a format chosen by AdStateChecks flags. It
 * then fills flag-specific extras such as a row number, singer and duration labels, or an icon
 * loaded from the song path. For isSkinUniform it also places feed ads using the same position
 * rule as FavoriteRingAdapter. The adapter keeps no click callbacks or state beyond its list data.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemLocalRingBinding
import com.obsadex.ringelves.repository.bean.Song
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig
import com.didichuxing.doraemonkit.util.SpanUtils
import unnamed.AdStateChecks
import unnamed.DensityUtils
import unnamed.gone
import unnamed.toColor
import unnamed.visible

class LocalRingAdapter :
    BaseQuickAdapter<Song, BaseDataBindingHolder<ItemLocalRingBinding>>(R.layout.p4) {


    override fun convert(
        holder: BaseDataBindingHolder<ItemLocalRingBinding>,
        item: Song
    ) {
        // Stores the layout position as the row view's tag, refreshed on every bind so recycled
        // rows carry their current position.
        holder.itemView.tag = holder.layoutPosition
        holder.dataBinding?.let { binding ->
            binding.titleText.text =
                when {
                    AdStateChecks.isThemeFoxtrot() || AdStateChecks.isSkinGolf() || AdStateChecks.isSkinXray() || AdStateChecks.isSkinFoxtrot() || AdStateChecks.isSkinEcho() ||
                            AdStateChecks.isSkinTango() || AdStateChecks.isSkinBravo() || AdStateChecks.isSkinVictor() || AdStateChecks.isThemeDelta() ||
                            AdStateChecks.isThemeAlpha() -> {

                        // Only this group replaces the singer placeholder "<unknown>" with a
                        // Chinese label; other formats print item.singer unchanged. Every format
                        // divides duration by 1000 before display.
                        val singer = if (item.singer == "<unknown>") "未知" else item.singer
                        val duration = item.duration / 1000
                        "$singer · ${duration}秒"
                    }

                    AdStateChecks.isSkinWhiskey() || AdStateChecks.isSkinOscar() ||  AdStateChecks.isSkinQuebec() || AdStateChecks.isSkinZulu() || AdStateChecks.isThemeIndia() ||
                            AdStateChecks.isSkinDelta() -> {
                        val singer = item.singer
                        val duration = item.duration / 1000
                        "$singer | ${duration}秒"
                    }
                    AdStateChecks.isSkinPapa() -> {
                        // Builds a styled CharSequence from the singer, an 8dp gap, a light-grey
                        // separator, another 8dp gap, and the duration; dpToPx turns the gap width
                        // into pixels.
                        SpanUtils()
                            .append(item.singer)
                            .appendSpace(DensityUtils.dpToPx(8))
                            .append("|").setForegroundColor("#E5E5E5".toColor())                            // 分割竖线
                            .appendSpace(DensityUtils.dpToPx(8))
                            .append("${item.duration / 1000}秒")    // 时长
                            .create()
                    }
                    AdStateChecks.isSkinNovember() -> {
                       // For this flag the subtitle shows the singer alone, with no duration.
                       item.singer
                    }
                    else -> {

                        val singer = item.singer
                        val duration = item.duration / 1000
                        "$singer 时长：${duration}s"
                    }
                }

            // durationText receives item.song, not a duration.
            binding.durationText.text = item.song
        }
        val ivIcon = holder.itemView.findViewById<ImageView>(R.id.B3)
        // Again only the first matching branch runs; flags matching none leave these views
        // untouched.
        when {
            AdStateChecks.isSkinGolf() || AdStateChecks.isThemeIndia() -> {
                // The icon is loaded from item.path, with I2 as both placeholder and error image.
                Glide.with(ivIcon).load(item.path).error(R.drawable.I2)
                    .placeholder(R.drawable.I2).into(ivIcon)
            }

            AdStateChecks.isSkinRomeo() || AdStateChecks.isSkinCharlie() || AdStateChecks.isSkinVictor() || AdStateChecks.isSkinHotel() -> {
                // ci shows a one-based row number, so position 0 reads 1.
                holder.itemView.findViewById<TextView>(R.id.ci).text =
                    (holder.layoutPosition + 1).toString()
            }

            AdStateChecks.isSkinSierra() ||  AdStateChecks.isSkinQuebec() || AdStateChecks.isSkinLima() -> {
                holder.itemView.findViewById<TextView>(R.id.Oj).text = item.singer
                // These three flags show the duration with an s suffix, while isThemeEcho below
                // uses the Chinese suffix.
                holder.itemView.findViewById<TextView>(R.id.gh).text =
                    "${item.duration / 1000}s"
            }

            // isSkinUniform loads no icon; its rows also go through the feed-ad check below.
            AdStateChecks.isSkinUniform() -> {
                holder.itemView.findViewById<TextView>(R.id.ci).text =
                    (holder.layoutPosition + 1).toString()
                holder.itemView.findViewById<TextView>(R.id.Oj).text = item.singer
            }

            AdStateChecks.isSkinBravo() -> {
                ivIcon.visibility = View.GONE
            }

            AdStateChecks.isSkinNovember() -> {
                Glide.with(ivIcon).load(item.path).error(R.drawable.I2)
                    .placeholder(R.drawable.I2).into(ivIcon)
            }

            AdStateChecks.isThemeEcho() -> {
                holder.itemView.findViewById<TextView>(R.id.Oj).text = item.singer
                holder.itemView.findViewById<TextView>(R.id.gh).text =
                    "${item.duration / 1000}秒"
                Glide.with(ivIcon).load(item.path).error(R.drawable.I2)
                    .placeholder(R.drawable.I2).into(ivIcon)
            }
        }

        // Feed ad: on the last item of short lists, otherwise on every third item
        if (AdStateChecks.isSkinUniform()) {
            holder.dataBinding?.root?.let { view ->
                val adLayout = view.findViewById<ViewGroup>(R.id.e)
                // With fewer than three items, the ad goes only on the last row (2 items →
                // position 1), and other rows get no visibility change.
                if (data.size < 3) {
                    if (ProjectConfig.removeAdFeed) {
                        adLayout.gone()
                    } else {
                        if (holder.layoutPosition == data.size - 1) {
                            adLayout.visible()
                            (context as AdBaseActivity<*, *>).adStartFeed(
                                adLayout

                            )
                        }
                    }
                } else {
                    if (ProjectConfig.removeAdFeed) {
                        adLayout.gone()
                    } else {
                        // With three or more items, ads show at positions 2, 5, 8 and so on and
                        // are hidden elsewhere. The AdBaseActivity cast requires the adapter's
                        // context to be that activity.
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            adLayout.visible()
                            (context as AdBaseActivity<*, *>).adStartFeed(
                                adLayout
                            )
                        } else {
                            adLayout.gone()
                        }
                    }
                }
            }
        }
    }

}

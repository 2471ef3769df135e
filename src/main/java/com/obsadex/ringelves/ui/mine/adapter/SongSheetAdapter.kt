/*
 * Binds RingtoneBean items into the same item_recently_ring row layout used by the history list.
 * Cover source, placeholder and icons come from the first AdStateChecks style flag that matches,
 * and the every-third-row feed ad rule is reused. Unlike the history list, this adapter keeps no
 * selection state. In the multi-select style it only shows the indicator and registers it for
 * child clicks in init, so taps on it go to the host's child-click listener. The more button
 * reports the item and its layout position minus one, unless the more-click flag blocks it at
 * click time.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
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
import unnamed.ColorUtils
import unnamed.ViewVisibility

/**
 * Starts with a null data list. The listener receives the clicked bean and its layout position
 * minus one.
 */
class SongSheetAdapter(private val moreListener: (RingtoneBean, Int) -> Unit) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(
        R.layout.item_recently_ring, null
    ) {

    /**
     * Registration happens once, at construction. The multi-select flag must therefore already
     * hold its final value when the adapter is created, because a later change does not register
     * the indicator.
     */
    init {
        if (AdStateChecks.isMultiSelectStyle()){
            addChildClickViewIds(R.id.iv_indicator)
        }
    }

    /**
     * Follows the same order as the history list: shared text fields first, then exactly one style
     * branch at most, then the ad container.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>, item: RingtoneBean
    ) {
        holder.dataBinding?.apply {
            tvPosition.text = "${holder.layoutPosition}"
            tvTitle.text = item.musicName
            tvSubTitle.text = "${item.singer}"
            // A duration of 15 shows as "15s" under the English flag and "15秒" otherwise.
            tvDuration.text = if (AdStateChecks.isEnglish()) "${item.duration}s" else "${item.duration}秒"
            tvAuthor.text = "${item.playCount}"
            tvMore.visibility = View.VISIBLE
            tvMore.setOnClickListener {
                // The flag is read on each click, so blocking takes effect even for rows bound
                // earlier.
                if (!AdStateChecks.isMoreClickDisabled()) {
                    moreListener.invoke(item, holder.layoutPosition - 1)
                }
            }
            if (AdStateChecks.isPlayStatusHidden()){
                holder.itemView.findViewById<ImageView>(R.id.iv_play_status)?.visibility = View.GONE
                // These lookups are skipped if the layout has no such view. tv_name then repeats
                // the row number shown in tvPosition.
                holder.itemView.findViewById<TextView>(R.id.tv_name)?.text = "${holder.layoutPosition}"
            }
        }

        // The first matching flag wins. Here the cover-hidden and album styles load the cover the
        // same way as the default style and keep the singer as the subtitle.
        if (AdStateChecks.isDefaultCoverStyle() || AdStateChecks.isCoverHiddenStyle() ||
            AdStateChecks.isPlainStyle() || AdStateChecks.isSimpleStyle() || AdStateChecks.isAlbumStyle() || AdStateChecks.isBasicCoverStyle()
        ) {
            val image = holder.itemView.findViewById<ImageView>(R.id.iv_cover)
            Glide.with(image)
                .load(item.iconUrl)
                .error(R.drawable.ic_cover_default)
                .placeholder(R.drawable.ic_cover_default)
                .into(image)
        } else if (AdStateChecks.isPlayStatusHidden()){
            // Looks up tv_more by id. This is the same view as the binding's tvMore, so it swaps
            // the more icon set up above.
            holder.itemView.findViewById<ImageView>(R.id.tv_more).setImageResource(R.drawable.ic_more_alt)
            val image = holder.itemView.findViewById<ImageView>(R.id.iv_cover)
            Glide.with(image)
                .load(item.iconUrl)
                .error(R.drawable.ic_cover_default)
                .placeholder(R.drawable.ic_cover_default)
                .into(image)
        }else if (AdStateChecks.isPlayCountIconStyle()){
            holder.dataBinding?.apply {

                // Integer division drops the remainder: 25000 plays shows "2万". Counts below
                // ten thousand keep the raw count set above.
                var origin = item.playCount.toInt()
                if (origin >= 10000) {
                    origin /= 10000
                    tvAuthor.text = "${origin}万"
                }
                // Puts the play-count icon to the left of the count. It also hides the row number
                // and its position_bg background, so this style shows no position.
                tvAuthor.setCompoundDrawablesWithIntrinsicBounds(ColorUtils.getDrawable(R.drawable.ic_play_count), null, null, null)
                ViewVisibility.hide(tvPosition)
                ViewVisibility.hide(root.findViewById<View>(R.id.position_bg))
                tvMore.setImageResource(R.drawable.ic_more_alt)
            }
        }else if (AdStateChecks.isSubtitleStyle() || AdStateChecks.isDetailStyle() ||
            AdStateChecks.isFeedAdStyle() || AdStateChecks.isEnglish() || AdStateChecks.isRichStyle()
        ) {
            // Overwrites the singer set above with the description, because tvSubTitle is bound to
            // the view with id tv_sub_title.
            holder.itemView.findViewById<TextView>(R.id.tv_sub_title).text = item.desc
            val image = holder.itemView.findViewById<ShapeImageView>(R.id.iv_cover)
            Glide.with(image)
                .load(item.iconUrl)
                .error(R.drawable.ic_cover_default)
                .placeholder(R.drawable.ic_cover_default)
                .into(image)
        } else if (AdStateChecks.isShapeCoverStyle()) {
            // Uses ic_cover_placeholder rather than the default cover, both while loading and on
            // error.
            val image = holder.itemView.findViewById<ShapeImageView>(R.id.iv_cover)
            Glide.with(image)
                .load(item.iconUrl)
                .error(R.drawable.ic_cover_placeholder)
                .placeholder(R.drawable.ic_cover_placeholder)
                .into(image)

        } else if (AdStateChecks.isMoreClickDisabled()) {
            val follow = holder.itemView.findViewById<ImageFilterView>(R.id.iv_cover)
            Glide.with(follow).load(item.iconUrl)
                .error(R.drawable.ic_cover_default)
                .placeholder(R.drawable.ic_cover_default)
                .into(follow)
        }else if (AdStateChecks.isMultiSelectStyle()){
            val follow = holder.itemView.findViewById<ImageFilterView>(R.id.iv_cover)
            Glide.with(follow).load(item.iconUrl)
                .error(R.drawable.ic_cover_default)
                .placeholder(R.drawable.ic_cover_default)
                .into(follow)
            // Shows the indicator and hides the check view on every bind. The indicator is the
            // view registered for child clicks in init.
            holder.setGone(R.id.iv_indicator, false)
            holder.setGone(R.id.iv_selected, true)
            holder.setImageResource(R.id.iv_indicator, R.drawable.ic_indicator)
        } else if (AdStateChecks.isDescStyle()) {
            // Rewrites the subtitle with the description, as the subtitle style above does, but
            // loads the cover with the placeholder image used by the shape style.
            holder.itemView.findViewById<TextView>(R.id.tv_sub_title).text = item.desc

            val image = holder.itemView.findViewById<ImageView>(R.id.iv_cover)
            Glide.with(image)
                .load(item.iconUrl)
                .error(R.drawable.ic_cover_placeholder)
                .placeholder(R.drawable.ic_cover_placeholder)
                .into(image)

        }

        //每3个item底部显示一个信息流广告
        if (AdStateChecks.isFeedAdStyle()
            || AdStateChecks.isEnglish()
        ) {
            // Decides which rows host the ad container. With two items, only position 1 does. With
            // seven items, positions 2 and 5 do, since 3 and 6 are multiples of three.
            holder.dataBinding?.let {
                // 获取根布局 view
                val rootView = it.root
                val childContainer = rootView.findViewById<ViewGroup>(R.id.container)
                val pangleLine = rootView.findViewById<View>(R.id.v_line)
                if (data.size < 3) {
                    // Removing ads wins over placement. Every row hides the container, and under
                    // the English flag the divider line shows in its place.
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
                            // pangleLine shows only on rows without an ad and only under the
                            // English flag, so an ad row never shows both the line and the
                            // container.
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

/*
 * Binds ring-history entries into item_recently_ring rows. Cover loading and icons come from the
 * first AdStateChecks style flag that matches. When the feed-ad or English flag is set, some rows
 * also host a feed ad container. Multi-select state lives in selectionMode and selectedItems.
 * toggleSelectionMode, toggleSelected and clearSelection change that state and then ask
 * RecyclerView to rebind, so convert reads it afresh. The row's more button reports the entity and
 * its layout position minus one to the listener passed to the constructor.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemRecentlyRingBinding
import com.obsadex.ringelves.db.table.RingHistoryEntity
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
 * Starts with a null data list, so no rows show until the caller sets or adds data.
 */
class RecentlyRingAdapter(private val moreListener: (RingHistoryEntity, Int) -> Unit) :
    BaseQuickAdapter<RingHistoryEntity, BaseDataBindingHolder<ItemRecentlyRingBinding>>(
        R.layout.item_recently_ring,
        null
    ) {

    //是否处于多选模式
    private var selectionMode = false

    //选中的条目
    private val selectedItems = mutableListOf<RingHistoryEntity>()

    /**
     * Empties the selection but stays in multi-select mode. It rebinds everything because any
     * number of rows may have been drawn as selected.
     */
    fun clearSelection() {
        selectedItems.clear()
        notifyDataSetChanged()
    }

    /**
     * Runs on every bind, including binds of recycled rows. A view keeps what a previous item set
     * unless some step below overwrites it.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: RingHistoryEntity
    ) {
        holder.dataBinding?.apply {
            // The label is layoutPosition itself, while the more listener gets layoutPosition - 1.
            // For the row at position 3, the label reads 3 and the listener receives 2.
            tvPosition.text = "${holder.layoutPosition}"
            tvTitle.text = item.title
            tvSubTitle.text = "${item.artist}"
            // A duration of 30 shows as "30s" under the English flag and "30秒" otherwise.
            tvDuration.text = if (AdStateChecks.isEnglish()) "${item.duration}s" else "${item.duration}秒"
            tvAuthor.text = "${item.playCount}"
            tvMore.visibility = View.VISIBLE
            tvMore.setOnClickListener {
                // The flag is read when the click happens, not when the row binds. A change made
                // after binding still blocks the callback.
                if (!AdStateChecks.isMoreClickDisabled()) {
                    moreListener.invoke(item, holder.layoutPosition - 1)
                }
            }
            if (AdStateChecks.isPlayStatusHidden()){
                // The safe calls leave the row unchanged if the layout lacks these ids. tv_name
                // then shows the same number as tvPosition.
                holder.itemView.findViewById<ImageView>(R.id.iv_play_status)?.visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.tv_name)?.text = "${holder.layoutPosition}"
            }
        }
        val cover = holder.itemView.findViewById<ImageView>(R.id.iv_cover)
        // Only the first matching branch runs, so branch order decides the style. A row with both
        // the default-cover flag and the English flag loads its cover here and never reaches the
        // branch that rewrites the subtitle with the album.
        if (AdStateChecks.isDefaultCoverStyle() || AdStateChecks.isShapeCoverStyle() || AdStateChecks.isIconCoverStyle() || AdStateChecks.isBasicCoverStyle()) {
            Glide.with(cover)
                .load(item.iconUri)
                .error(R.drawable.ic_cover_default)
                .placeholder(R.drawable.ic_cover_default)
                .into(cover)
        } else if (AdStateChecks.isCoverHiddenStyle()) {
            // The cover is hidden and no image request is made for this style.
            cover.visibility = View.GONE

        } else if (AdStateChecks.isSubtitleStyle() || AdStateChecks.isAlbumStyle() || AdStateChecks.isDetailStyle() ||
            AdStateChecks.isFeedAdStyle() || AdStateChecks.isEnglish() || AdStateChecks.isRichStyle()
        ) {
            // Replaces the artist set above with the album, because the binding's tvSubTitle is
            // the view with id tv_sub_title.
            holder.itemView.findViewById<TextView>(R.id.tv_sub_title).text = item.album
            val albumCover = holder.itemView.findViewById<ShapeImageView>(R.id.iv_cover)
            Glide.with(albumCover)
                .load(item.iconUri)
                .error(R.drawable.ic_cover_default)
                .placeholder(R.drawable.ic_cover_default)
                .into(albumCover)
        } else if (AdStateChecks.isPlayStatusHidden()) {
            Glide.with(cover)
                .load(item.iconUri)
                .error(R.drawable.ic_cover_default)
                .placeholder(R.drawable.ic_cover_default)
                .into(cover)
            holder.dataBinding?.tvMore?.setImageResource(R.drawable.ic_more)
        }else if (AdStateChecks.isPlayCountIconStyle()){
            holder.dataBinding?.tvMore?.setImageResource(R.drawable.ic_more_alt)
            holder.dataBinding?.tvAuthor?.setCompoundDrawablesWithIntrinsicBounds(ColorUtils.getDrawable(R.drawable.ic_play_count), null, null, null)
        }else if (AdStateChecks.isMoreClickDisabled()) {
            val follow = holder.itemView.findViewById<ImageFilterView>(R.id.iv_cover)
            Glide.with(follow).load(item.iconUri)
                .error(R.drawable.ic_cover_default)
                .placeholder(R.drawable.ic_cover_default)
                .into(follow)
        }else if (AdStateChecks.isMultiSelectStyle()){
            Glide.with(cover)
                .load(item.iconUri)
                .error(R.drawable.ic_cover_default)
                .placeholder(R.drawable.ic_cover_default)
                .into(cover)
            // Selection is only drawn in this style. The indicator gives way to the iv_selected
            // view, whose selected state follows membership in selectedItems by equals.
            if (selectionMode) {
                holder.setGone(R.id.iv_indicator, true)
                holder.setGone(R.id.iv_selected, false)
                //设置是否选中
                holder.getView<View>(R.id.iv_selected).isSelected = selectedItems.contains(item)

            } else {
                holder.setGone(R.id.iv_indicator, false)
                holder.setGone(R.id.iv_selected, true)
            }
        }

        //每3个item底部显示一个信息流广告
        if (AdStateChecks.isFeedAdStyle()
            || AdStateChecks.isEnglish()
        ) {
            // Picks which rows host the ad container. With fewer than three items, only the last
            // row qualifies, which is position 1 in a two-item list. Otherwise, rows where
            // position plus one is a multiple of three qualify, so positions 2, 5 and 8. When
            // ProjectConfig.removeAdFeed is set, every row hides the container and, under the
            // English flag, shows pangleLine instead.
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
                            // The cast requires the adapter's context to be an AdBaseActivity. Any
                            // other host throws ClassCastException as soon as an ad row binds.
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

    /**获取选中的条目*/
    fun getSelectedItems(): MutableList<RingHistoryEntity> = selectedItems

    /**是否处于多选模式中*/
    fun isSelectionMode(): Boolean = selectionMode

    /**
     * Compares sizes only. An empty list gives false even with nothing selected. Because
     * toggleSelected never adds duplicates, equal sizes mean all rows are selected as long as
     * selectedItems holds only entities still in data.
     */
    fun isAllSelected() = data.isNotEmpty() && data.size == selectedItems.size

    /**切换多选模式*/
    fun toggleSelectionMode() {
        // Leaving the mode keeps selectedItems as they are. The full rebind switches every row
        // between the indicator and the check view.
        selectionMode = !selectionMode
        notifyDataSetChanged()
    }

    /**
     * Adds or removes the entity by equals, then rebinds only its row, which is located through
     * data.indexOf.
     */
    fun toggleSelected(entity: RingHistoryEntity) {
        if (selectedItems.contains(entity)) {
            selectedItems.remove(entity)
        } else {
            selectedItems.add(entity)
        }
        notifyItemChanged(data.indexOf(entity))

    }

}

/*
 * Binds home ringtone rows: each type 1 item fills one row from its bean, and no other type is
 * bound here. A row shows cover, title, duration, singer, play count and description, and sends
 * taps on its content area to moreListener. For beans flagged isCrbt, when the user is not VIP, it
 * also shows a set control that calls setCrbt. AdStateChecks flags decide whether the singer joins
 * the title, whether a VIP mark or set icon appears, and whether a placeholder image is used. The
 * setCompact flag, together with isHideInfo, hides the cover and singer blocks on later binds.
 */
package com.obsadex.ringelves.ui.home.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.RingToneMultiItem
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.BaseLazyFragment
import unnamed.AdStateChecks
import unnamed.AppConfig
import unnamed.ViewVisibility

class HomeRingtoneAdapter(
    private val fragment: BaseLazyFragment<*, *>,
    private val moreListener: (RingtoneBean, Int) -> Unit,
    private val setCrbt: (RingtoneBean) -> Unit
) : BaseMultiItemQuickAdapter<RingToneMultiItem, BaseViewHolder>() {
    /**
     * Changed only through setCompact and read only while binding, so rows that are already shown
     * pick up a new value only when they are bound again.
     */
    private var isCompact = false
    init {
        addItemType(1, R.layout.l4)
        addItemType(2, R.layout.P3)
    }

    override fun convert(holder: BaseViewHolder, item: RingToneMultiItem) {
        // Switches on the item's own type rather than the holder's view type; type 2 items get no
        // binding in this adapter.
        when (item.itemType) {
            1 -> { // ringtone item
                val ringtoneBean = item.ringtoneBean

                val iconIv = holder.getView<ImageView>(R.id.s3)
                val musicNameTv = holder.getView<TextView>(R.id.yi)
                val durationTv = holder.getView<TextView>(R.id.gh)
                val singerTv = holder.getView<TextView>(R.id.Oj)
                val playCountTv = holder.getView<TextView>(R.id.Zi)
                val descTv = holder.getView<TextView>(R.id.Tg)
                val setLL = holder.getView<TextView>(R.id.Hj)
                val vipMark = holder.getView<TextView>(R.id.Jg)
                val contentLL = holder.getView<View>(R.id.V5)
                // ringtoneBean may be null here; the string templates below then render the text
                // "null".
                Glide.with(iconIv).load(ringtoneBean?.iconUrl).centerCrop().into(iconIv)

                // With showSingerInTitle, the name A and the singer B give "A（B）" in full-width
                // brackets, and a duration of 30 gives "30s". Otherwise the title is the name
                // alone and the duration uses the Chinese seconds suffix.
                musicNameTv.setText(if (AdStateChecks.showSingerInTitle()) "${ringtoneBean?.musicName}（${ringtoneBean?.singer}）" else ringtoneBean?.musicName)
                durationTv.setText(if (AdStateChecks.showSingerInTitle()) "${ringtoneBean?.duration}s" else "${ringtoneBean?.duration}秒")
                singerTv.setText(ringtoneBean?.singer)
                playCountTv.setText(ringtoneBean?.playCount)
                descTv.setText(ringtoneBean?.desc)

                // Visibility is set on every bind because holders are recycled between rows.
                contentLL.visibility = View.VISIBLE
                contentLL.setOnClickListener {
                    if (ringtoneBean != null) {
                        moreListener.invoke(ringtoneBean, holder.layoutPosition)
                    }
                }
                // Within this branch, hide-info or offline mode wins over the set icon, and the
                // set icon wins over the VIP mark.
                if (ringtoneBean != null &&ringtoneBean.isCrbt && !AppConfig.userState.isVip()) {
                    setLL.visibility = View.VISIBLE
                    if (AdStateChecks.isHideInfo() || AdStateChecks.isOffline()) {
                        vipMark.visibility = View.GONE
                    } else if (AdStateChecks.useSetIcon()) {
                        (contentLL as ImageView).setImageResource(R.drawable.C3)
                    } else {
                        vipMark.visibility = View.VISIBLE
                    }
                    // The listener captures this row's non-null bean.
                    setLL.setOnClickListener {
                        setCrbt.invoke(ringtoneBean)
                    }
                } else {
                    // Both controls are hidden here so that a recycled row does not keep a
                    // previous row's set control or mark.
                    setLL.visibility = View.GONE
                    vipMark.visibility = View.GONE
                }
                // Hides the parent containers of the cover and singer views, not the views
                // themselves. This needs both hide-info mode and an earlier setCompact(true).
                if (AdStateChecks.isHideInfo() && isCompact) {
                    (iconIv.parent as? View)?.visibility = View.GONE
                    (singerTv.parent as? View)?.visibility = View.GONE
                }
                ViewVisibility.reset(holder.getView<ViewGroup>(R.id.p2))
                if (AdStateChecks.usePlaceholder()) {
                    // Loading into the same view again replaces the earlier request for it, adding
                    // a drawable shown while loading and on failure.
                    Glide.with(iconIv).load(ringtoneBean?.iconUrl).error(R.drawable.A3)
                        .placeholder(R.drawable.A3).into(iconIv)
                }
            }
        }
    }

    /**
     * Does not notify the adapter, so callers must refresh the rows for the new flag to take
     * effect.
     */
    fun setCompact(compact: Boolean) {
        this.isCompact = compact
    }

}

/*
 * Binds RingtoneBean rows for BaseListAdAdapter and supplies it with the item layout, the feed-ad
 * layout and its container id, a span count of 1, and an ad offset and row count. Each item bind
 * fills its views through id lookups with safe calls, so views missing from the layout are
 * skipped. It then applies the AdStateChecks modes for badge hiding, colored rank numbers and how
 * the cover view is typed. Taps on the more icon reach the constructor's listener.
 */
package com.obsadex.ringelves.ui.ranking.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.allen.library.shape.ShapeTextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.adapter.BaseListAdAdapter
import com.obsadex.ringelves.adapter.BaseListAdViewHolder
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean
import com.obsadex.ringelves.view.ShapeImageView
import com.bumptech.glide.Glide
import unnamed.AdStateChecks
import unnamed.visible

class TopRankRingAdapter2(
    activity: FragmentActivity,
    private val moreListener: (RingtoneBean, Int) -> Unit
) : BaseListAdAdapter<RingtoneBean>(activity) {

    override fun getItemLayoutRes(): Int = R.layout.item_recently_ring

    override fun getAdLayoutRes(): Int = R.layout.item_feed_ad

    override fun getAdContainerId(): Int = R.id.fl_ad_container

    /**
     * This and getRowCount switch together on compact layout: 2 when it is on, 3 otherwise.
     */
    override fun getAdOffset(): Int = if (AdStateChecks.isCompactLayout()) 2 else 3

    override fun getRowCount(): Int = if (AdStateChecks.isCompactLayout()) 2 else 3

    override fun getSpanCount(): Int = 1


    private fun onMoreClick(data: RingtoneBean, holder: BaseListAdViewHolder, view: View) {
        // Passes one less than the layout position; for example, position 4 reports 3.
        moreListener.invoke(data,holder.layoutPosition - 1)
    }

    override fun bindItem(holder: BaseListAdViewHolder, data: RingtoneBean) {
        holder.itemView.findViewById<TextView>(R.id.rank_number)?.let {
            // Shows the raw layout position; rank badge mode overwrites it below.
            it.text = (holder.layoutPosition).toString()
        }
        holder.itemView.findViewById<TextView>(R.id.tv_music_name)?.text = data.musicName
        holder.itemView.findViewById<TextView>(R.id.tv_singer)?.text = data.singer
        holder.itemView.findViewById<TextView>(R.id.tv_duration)?.text = data.duration.toString() + "秒"
        holder.itemView.findViewById<TextView>(R.id.tv_play_count)?.text = data.playCount.toString()
        holder.itemView.findViewById<TextView>(R.id.tv_desc)?.text = data.desc
        holder.itemView.findViewById<View>(R.id.iv_more)?.visibility = View.VISIBLE
        holder.itemView.findViewById<View>(R.id.iv_more)?.setOnClickListener { view -> onMoreClick(data, holder, view) }
        //是否隐藏角标
        if (AdStateChecks.isHideBadge()) {
            holder.itemView.findViewById<ImageView>(R.id.iv_badge)?.visibility = View.GONE
        }

        if (AdStateChecks.isRankBadgeMode()) {
            // In badge mode, rank_number must be a ShapeTextView, or this cast throws
            // ClassCastException.
            val numberTextView = holder.itemView.findViewById<View>(R.id.rank_number) as ShapeTextView
            numberTextView.visible()
            // The badge number comes from indexOf on the item list, not from the layout position.
            // Equal items all show the first match's rank, and an item not found in the list shows
            // 0.
            numberTextView.text = (this.data.indexOf(data) + 1).toString()
            // Positions 0 and 1 get their own fill colors and every other row shares one. The
            // shape is rebuilt into the view on each bind.
            when (holder.layoutPosition) {
                0 -> numberTextView.shapeBuilder?.solidColor(Color.parseColor("#FEB421"))?.into(numberTextView)
                1 -> numberTextView.shapeBuilder?.solidColor(Color.parseColor("#BB7200"))?.into(numberTextView)
                else -> numberTextView.shapeBuilder?.solidColor(Color.parseColor("#666666"))?.into(numberTextView)
            }
        }

        // Both branches load iconUrl with ic_default_cover as placeholder and error image. The
        // else branch types iv_cover as a ShapeImageView, so that view must be one in the default
        // layout.
        if (AdStateChecks.isHideAllMode() || AdStateChecks.isCompactLayout()) {
            val musicCover = holder.itemView.findViewById<ImageView>(R.id.iv_cover)
            Glide.with(musicCover)
                .load(data.iconUrl)
                .error(R.drawable.ic_default_cover)
                .placeholder(R.drawable.ic_default_cover)
                .into(musicCover)
        } else {
            val musicCover = holder.itemView.findViewById<ShapeImageView>(R.id.iv_cover)
            Glide.with(musicCover)
                .load(data.iconUrl)
                .error(R.drawable.ic_default_cover)
                .placeholder(R.drawable.ic_default_cover)
                .into(musicCover)
        }
    }
}

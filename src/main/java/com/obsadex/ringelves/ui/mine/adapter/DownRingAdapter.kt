/*
 * Binds downloaded-ring rows: number, title, artist, duration, play count and a more-button
 * callback. It then applies layout variations chosen by DeviceUtils flags, and for flags CapitalG
 * and K it places feed ads in selected rows. The flag checks run in order and the first matching
 * branch wins, so a flag in an earlier group never reaches a later one.
 */
package com.obsadex.ringelves.ui.mine.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ItemRecentlyRingBinding
import com.obsadex.ringelves.db.table.RingDownloadEntity
import unnamed.ColorUtils
import unnamed.DeviceUtils
import unnamed.gone
import unnamed.visible
import com.obsadex.ringelves.view.ShapeImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.config.ProjectConfig

class DownRingAdapter(private val moreListener : (RingDownloadEntity, Int) -> Unit) :
    BaseQuickAdapter<RingDownloadEntity, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.F4) {

    override fun convert(holder: BaseDataBindingHolder<ItemRecentlyRingBinding>, item: RingDownloadEntity) {
        holder.dataBinding?.let {
            // Shows layoutPosition as is, while the more callback below receives one less.
            it.tvNumber.text = holder.layoutPosition.toString()

            it.tvTitle.text = item.title
            it.tvArtist.text = item.artist.toString()
            // Flags S and K get an "s" suffix and every other build gets the Chinese seconds
            // suffix; for example, duration 30 yields 30s on those two builds.
            it.tvDuration.text = if (DeviceUtils.isFlagS() || DeviceUtils.isFlagK()) {
                item.duration.toString() + "s"
            }else{
                item.duration.toString() + "秒"
            }
            it.tvPlayCount.text = item.playCount.toString()

            it.ivMore.visibility = View.VISIBLE
            it.ivMore.setOnClickListener {
                // The position is read when the click happens, not at bind time, and is reduced by
                // one; for example, a row at layoutPosition 4 reports 3.
                moreListener.invoke(item, holder.layoutPosition -1)
            }

            if (DeviceUtils.isFlagU()){
                holder.itemView.findViewById<ImageView>(R.id.D5)?.gone()
            }
        }
        val imageView = holder.itemView.findViewById<ImageView>(R.id.B3)
        // B3 is the artwork view. Builds in this first group load iconUri with I2 as both the
        // placeholder and the error image.
        if ((DeviceUtils.isFlagG()) || (DeviceUtils.isFlagP())
            || (DeviceUtils.isFlagS()) || (DeviceUtils.isFlagI())
            || (DeviceUtils.isFlagD())
        ) {
            Glide.with(imageView)
                .load(item.iconUri)
                .error(R.drawable.I2)
                .placeholder(R.drawable.I2)
                .into(imageView)
        } else if (DeviceUtils.isFlagB()) {
            imageView.visibility = View.GONE
        } else if (DeviceUtils.isFlagO()) {
            // Flag O leaves the artwork untouched; it only swaps the more icon and puts s3 at the
            // start of the play-count text.
            holder.dataBinding?.ivMore?.setImageResource(R.drawable.q4)
            holder.dataBinding?.tvPlayCount?.setCompoundDrawablesWithIntrinsicBounds(ColorUtils.resolveDrawable(R.drawable.s3), null, null, null)
        } else if ((DeviceUtils.isFlagH()) || (DeviceUtils.isFlagA())
            || (DeviceUtils.isFlagM()) || (DeviceUtils.isFlagCapitalG())
            || (DeviceUtils.isFlagK()) || (DeviceUtils.isFlagQ())
            || (DeviceUtils.isFlagZ())
        ) {
            holder.itemView.findViewById<TextView>(R.id.Tg).text = item.album
            // Looks up B3 again, this time as a ShapeImageView, so these layouts must declare B3
            // with that type or the cast fails.
            val shapeImageView = holder.itemView.findViewById<ShapeImageView>(R.id.B3)
            Glide.with(shapeImageView)
                .load(item.iconUri)
                .error(R.drawable.A3)
                .placeholder(R.drawable.A3)
                .into(shapeImageView)
        } else if (DeviceUtils.isFlagJ()) {
            holder.itemView.findViewById<TextView>(R.id.Tg).text = item.album
            Glide.with(imageView)
                .load(item.iconUri)
                .error(R.drawable.A3)
                .placeholder(R.drawable.A3)
                .into(imageView)
        }

        // Feed ads: on the last item of short lists, otherwise on every third item
        if (DeviceUtils.isFlagCapitalG() || DeviceUtils.isFlagK()) {
            // Showing an ad needs the adapter's context to be an AdBaseActivity; any other context
            // throws ClassCastException at the cast.
            holder.dataBinding?.root?.run {
                val adGroup = findViewById<ViewGroup>(R.id.e)
                // For flag K the z7 container must exist, because every use below force-unwraps
                // it. It is visible whenever the feed ad slot is hidden, and hidden whenever the
                // slot is shown.
                var ttBannerAdContainer: View? = findViewById<View>(R.id.z7)
                if (data.size < 3) {
                    if(ProjectConfig.removeAdFeed){
                        if (DeviceUtils.isFlagK()) {
                            ttBannerAdContainer!!.visible()
                        }
                        adGroup.gone()
                    }else{
                        // With fewer than three items, only the last row gets an ad; for example,
                        // with 2 items that is layoutPosition 1. Other rows are not changed here.
                        if (holder.layoutPosition == data.size - 1) {
                            if (DeviceUtils.isFlagK()) {
                                ttBannerAdContainer!!.gone()
                            }
                            adGroup.visible()
                            (this@DownRingAdapter.context as AdBaseActivity<*, *>).adStartFeed(adGroup)
                        }
                    }
                } else {
                    if(ProjectConfig.removeAdFeed){
                        if (DeviceUtils.isFlagK()) {
                            ttBannerAdContainer!!.visible()
                        }
                        adGroup.gone()
                    }else{
                        // For example, layoutPosition 2, 5 and 8 show an ad, while 0, 1, 3 and 4
                        // do not.
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            if (DeviceUtils.isFlagK()) {
                                ttBannerAdContainer!!.gone()
                            }
                            adGroup.visible()
                            (this@DownRingAdapter.context as AdBaseActivity<*, *>).adStartFeed(adGroup)
                        } else {
                            // Non-ad rows hide the slot explicitly, so a recycled row that earlier
                            // showed an ad is cleared.
                            if (DeviceUtils.isFlagK()) {
                                ttBannerAdContainer!!.visible()
                            }
                            adGroup.gone()
                        }
                    }
                }
            }
        }
    }

}

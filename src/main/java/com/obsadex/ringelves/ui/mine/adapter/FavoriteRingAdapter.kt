/*
 * Binds each RingtoneBean into a list row built on ItemRecentlyRingBinding. convert first fills
 * the shared text fields through data binding. It then runs a when block over AdStateChecks skin
 * and theme flags, where only the first true branch applies, to pick icon loading, extra labels
 * and favorite toggles. Finally, for two flags, it decides per row whether to show and start a
 * feed ad. Taps on the more button go to the constructor callback, and favorite or like taps go to
 * an optional ItemActionListener registered through setListener.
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
import unnamed.gone
import unnamed.visible

/**
 * moreListener is fixed at construction and receives the tapped item plus an index (see
 * onMoreClick), while the item-action listener below can be set later.
 */
class FavoriteRingAdapter(
    private val moreListener: (RingtoneBean, Int) -> Unit,
) :
    BaseQuickAdapter<RingtoneBean, BaseDataBindingHolder<ItemRecentlyRingBinding>>(R.layout.F4) {

    /**
     * Stays null until setListener is called; while null, favorite and like taps do nothing
     * because every handler calls it through a safe call.
     */
    private var listener: ItemActionListener? = null

    override fun convert(
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        item: RingtoneBean
    ) {
        // When the holder has no data binding, the shared text fields and the more button are
        // skipped, but the flag-specific branch below still runs against itemView.
        holder.dataBinding?.let { binding ->
            binding.tvPosition.text = holder.layoutPosition.toString()
            binding.tvName.text = item.musicName
            binding.tvSinger.text = item.singer.toString()
            // Only isSkinSierra and isSkinKilo get the s suffix; every other flag gets the Chinese
            // suffix. item.duration is printed as is, with no unit conversion.
            binding.tvDuration.text = if ((AdStateChecks.isSkinSierra() || AdStateChecks.isSkinKilo())) {
                "${item.duration}s"
            } else {
                "${item.duration}秒"
            }
            binding.tvPlayCount.text = item.playCount.toString()
            binding.ivMore.visibility = View.VISIBLE
            // The click listener is reattached on each bind so a recycled row reports the item it
            // currently shows.
            binding.ivMore.setOnClickListener {
                onMoreClick(item, holder, it)
            }
        }

        val ivIcon = holder.itemView.findViewById<ImageView>(R.id.B3)
        // Branches are tested top to bottom and only the first true one runs, so a flag listed in
        // an earlier group (for example isSkinSierra in the first) never reaches a later branch.
        // If no flag matches, the icon and extra views are not touched.
        when {
            AdStateChecks.isSkinGolf() || AdStateChecks.isSkinPapa() || AdStateChecks.isSkinSierra() || AdStateChecks.isThemeAlpha() || AdStateChecks.isSkinDelta() -> {
                // I2 serves as both placeholder and error image, so a failing iconUrl load still
                // leaves a drawable in the icon.
                Glide.with(ivIcon).load(item.iconUrl).error(R.drawable.I2)
                    .placeholder(R.drawable.I2).into(ivIcon)
            }
            AdStateChecks.isSkinBravo() -> {
                ivIcon.visibility = View.GONE
            }
            AdStateChecks.isSkinOscar() -> {
                // This branch only swaps the more icon and the play-count leading drawable; no
                // list icon is loaded for this flag.
                holder.dataBinding?.ivMore?.setImageResource(R.drawable.q4)
                holder.dataBinding?.tvPlayCount?.setCompoundDrawablesWithIntrinsicBounds(ColorUtils.getDrawable(R.drawable.s3),null,null,null)
            }
            AdStateChecks.isThemeHotel() || AdStateChecks.isSkinMike() || AdStateChecks.isThemeGolf() || AdStateChecks.isSkinKilo() || AdStateChecks.isSkinQuebec() -> {

                // Tg shows the description, and the icon is fetched again under the ShapeImageView
                // type before loading.
                holder.itemView.findViewById<TextView>(R.id.Tg).text = item.desc
                val imageView = holder.itemView.findViewById<ShapeImageView>(R.id.B3)
                Glide.with(imageView).load(item.iconUrl).error(R.drawable.I2)
                    .placeholder(R.drawable.I2).into(imageView)

            }

            AdStateChecks.isSkinZulu() -> {
                val ivIcon = holder.itemView.findViewById<ShapeImageView>(R.id.B3)
                Glide.with(ivIcon).load(item.iconUrl).error(R.drawable.I2)
                    .placeholder(R.drawable.I2).into(ivIcon)
            }

            AdStateChecks.isSkinYankee() -> {
                val ivIcon = holder.itemView.findViewById<ImageFilterView>(R.id.B3)
                Glide.with(ivIcon)
                    .load(item.iconUrl)
                    .error(R.drawable.I2)
                    .placeholder(R.drawable.I2)
                    .into(ivIcon)
                // The d5 favorite icon is made visible and wired to onFavoriteClick. It is drawn
                // as m1 when item.isFavorite is true and as n1 otherwise, and it is looked up by
                // id on each use.
                holder.itemView.findViewById<ImageView>(R.id.d5)?.visible()

                holder.itemView.findViewById<ImageView>(R.id.d5)?.setOnClickListener {
                    onFavoriteClick(item, it)
                }
                if (item.isFavorite) {
                    holder.itemView.findViewById<ImageView>(R.id.d5)?.setImageResource(R.drawable.m1)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.d5)?.setImageResource(R.drawable.n1)
                }
            }
            AdStateChecks.isSkinUniform() -> {
                // Oi gets the same zero-based position as tvPosition.
                holder.itemView.findViewById<TextView>(R.id.Oi)?.text =
                    holder.layoutPosition.toString()
                Glide.with(ivIcon)
                    .load(item.iconUrl)
                    .error(R.drawable.I2)
                    .placeholder(R.drawable.I2)
                    .into(ivIcon)
                // Follows the same toggle pattern as the isSkinYankee branch, but on D5 and routed
                // through onLikeClick.
                holder.itemView.findViewById<ImageView>(R.id.D5)?.visible()
                holder.itemView.findViewById<ImageView>(R.id.D5)?.setOnClickListener {
                    onLikeClick(item, it)
                }
                if (item.isFavorite) {
                    holder.itemView.findViewById<ImageView>(R.id.D5)?.setImageResource(R.drawable.m1)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.D5)?.setImageResource(R.drawable.n1)
                }
            }

            AdStateChecks.isSkinNovember() -> {
                val ivIcon = holder.itemView.findViewById<ImageFilterView>(R.id.B3)
                Glide.with(ivIcon)
                    .load(item.iconUrl)
                    .error(R.drawable.I2)
                    .placeholder(R.drawable.I2)
                    .into(ivIcon)
                holder.itemView.findViewById<ImageView>(R.id.d5)?.visible()

                holder.itemView.findViewById<ImageView>(R.id.d5)?.setOnClickListener {
                    // Routed through onFavoriteToggleClick; all three toggle handlers end in the
                    // same listener call.
                    onFavoriteToggleClick(item, it)
                }
                if (item.isFavorite) {
                    holder.itemView.findViewById<ImageView>(R.id.d5)?.setImageResource(R.drawable.m1)
                } else {
                    holder.itemView.findViewById<ImageView>(R.id.d5)?.setImageResource(R.drawable.n1)
                }
            }
            AdStateChecks.isSkinJuliett() -> {
                holder.itemView.findViewById<TextView>(R.id.Tg).text = item.desc
                // Unlike the other branches, A3 is used as both placeholder and error image here.
                Glide.with(ivIcon).load(item.iconUrl).error(R.drawable.A3)
                    .placeholder(R.drawable.A3).into(ivIcon)
            }
        }
        // Feed ad: on the last item of short lists, otherwise on every third item
        if((AdStateChecks.isThemeGolf() || AdStateChecks.isSkinKilo())){
            // Only isThemeGolf and isSkinKilo reach this step. Ad slot e and text z7 are looked up
            // per row, and isSkinKilo always sets z7 opposite to the slot: visible while the slot
            // is hidden, gone while it shows.
            holder.dataBinding?.root?.let { view ->
                val adLayout = view.findViewById<ViewGroup>(R.id.e)
                val tvAdText = view.findViewById<View>(R.id.z7)
                // With one or two items, the ad goes only on the last row (2 items → position 1).
                // Other rows of a short list get no visibility change here.
                if (data.size < 3) {
                    if (ProjectConfig.removeAdFeed) {
                        if (AdStateChecks.isSkinKilo()){
                            tvAdText.visible()
                        }
                        adLayout.gone()
                    } else {
                        // adStartFeed requires the adapter's context to be an AdBaseActivity; any
                        // other context makes the cast throw.
                        if (holder.layoutPosition == data.size - 1) {
                            if (AdStateChecks.isSkinKilo()){
                                tvAdText.gone()
                            }
                            adLayout.visible()
                            (context as AdBaseActivity<*, *>).adStartFeed(
                                adLayout

                            )
                        }
                    }
                } else {
                    if (ProjectConfig.removeAdFeed) {
                        if (AdStateChecks.isSkinKilo()){
                            tvAdText.visible()
                        }
                        adLayout.gone()
                    } else {
                        // With three or more items, the slot shows on positions 2, 5, 8 and so on
                        // (7 items → ads at 2 and 5) and is hidden on every other row.
                        if ((holder.layoutPosition + 1) % 3 == 0 && holder.layoutPosition != 0) {
                            if (AdStateChecks.isSkinKilo()){
                                tvAdText.gone()
                            }
                            adLayout.visible()
                            (context as AdBaseActivity<*, *>).adStartFeed(
                                adLayout
                            )
                        } else {
                            if (AdStateChecks.isSkinKilo()){
                                tvAdText.visible()
                            }
                            adLayout.gone()
                        }
                    }
                }
            }
        }
    }

    private fun onMoreClick(
        item: RingtoneBean,
        holder: BaseDataBindingHolder<ItemRecentlyRingBinding>,
        view: View
    ) {
        if (!AdStateChecks.isSkinYankee()) {
            // The callback gets layoutPosition minus one, so the row at position 3 reports 2. When
            // isSkinYankee is true the tap is ignored.
            moreListener.invoke(item, holder.layoutPosition - 1)
        }

    }

    private fun onFavoriteClick(
        item: RingtoneBean,
        view: View
    ) {
        listener?.onItemAction(item)

    }


    private fun onLikeClick(
        ringtoneBean: RingtoneBean,
        view: View
    ) {
        listener?.onItemAction(ringtoneBean)
    }

    private fun onFavoriteToggleClick(
        item: RingtoneBean,
        view: View
    ) {
        listener?.onItemAction(item)
    }



    /**
     * Replaces any earlier listener; nothing here resets it to null.
     */
    fun setListener(listener: ItemActionListener) {
        this.listener = listener
    }

    /**
     * Implemented by the host to react to favorite or like taps; it receives the item only, not
     * its position.
     */
    interface ItemActionListener {
        fun onItemAction(item: RingtoneBean)
    }
}

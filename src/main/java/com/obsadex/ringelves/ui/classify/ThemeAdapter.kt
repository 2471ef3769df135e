/*
 * Binds a two-type list of ThemeMultiItem rows: type 1 rows show a name with an image, and type 2
 * rows are feed ad slots. init registers a layout for each type number, and convert switches on
 * the holder's view type to fill the row. Ad slots are filled only while the owning fragment is
 * visible, and the host activity loads the ad into the given container.
 */
package com.obsadex.ringelves.ui.classify

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.obsadex.ringelves.R
import com.obsadex.ringelves.repository.bean.ThemeMultiItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import unnamed.DeviceUtils

/**
 * Kept only to check whether the fragment is visible before a feed ad is started.
 */
class ThemeAdapter(private val fragment: BaseLazyFragment<*, *>) :
    BaseMultiItemQuickAdapter<ThemeMultiItem, BaseViewHolder>() {

    companion object {}

    init {
        // These numbers must match the item type carried by each ThemeMultiItem, or the row gets
        // no matching layout.
        addItemType(1, R.layout.e5)
        addItemType(2, R.layout.P3)

    }


    override fun convert(holder: BaseViewHolder, item: ThemeMultiItem) {
        when (holder.itemViewType) {
            1 -> {
                holder.setText(R.id.Ei, item.singersBean?.name);
                // A remote image is loaded only when none of the three variants is active. Those
                // variants use bundled artwork chosen by name instead.
                if (!DeviceUtils.isPlayAllVariant() && !DeviceUtils.isThemeHeaderVariant()&& !DeviceUtils.isThemeIconVariant()) {
                    Glide.with(holder.itemView)
                        .load(item.singersBean?.img)
                        .placeholder(R.drawable.Z0)
                        .into(holder.itemView.findViewById<ImageView>(R.id.C4))
                } else {
                    val tv = holder.getView<TextView>(R.id.Ei)
                    // Each known name gets a fixed pair: a background image on C4 and a top icon
                    // on the Ei text. Unknown or null names fall through to the else pair.
                    when (item.singersBean?.name) {
                        "古风" -> {
                            holder.setImageResource(R.id.C4, R.drawable.j5)
                            tv.setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.o4, 0, 0
                            )
                        }

                        "搞笑" -> {
                            holder.setImageResource(R.id.C4, R.drawable.h5)
                            tv.setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.m4, 0, 0
                            )
                        }

                        "电音" -> {
                            holder.setImageResource(R.id.C4, R.drawable.f5)
                            tv.setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.k4, 0, 0
                            )
                        }

                        "怀旧老歌" -> {
                            holder.setImageResource(R.id.C4, R.drawable.g5)
                            tv.setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.l4, 0, 0
                            )
                        }

                        "网络流行" -> {
                            holder.setImageResource(R.id.C4, R.drawable.i5)
                            tv.setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.n4, 0, 0
                            )
                        }

                        else -> {
                            holder.setImageResource(R.id.C4, R.drawable.e5)
                            tv.setCompoundDrawablesWithIntrinsicBounds(
                                0, R.drawable.j4, 0, 0
                            )
                        }
                    }
                }
            }

            2 -> {
                val adView = holder.getView<ViewGroup>(R.id.p2)
                // Visibility is set on every bind because holders are reused across positions.
                adView.visibility = View.VISIBLE
                // Requires the adapter's context to be an AdBaseActivity. When the fragment is not
                // visible, the slot is shown but no ad is requested.
                if (fragment.isFragmentVisible()) {
                    (context as AdBaseActivity<*, *>).adStartFeed(
                        adView
                    )
                }
            }
        }
    }
}

/*
 * Banner adapter that loads each Drawable item into the holder's image view with Glide and
 * stretches it with FIT_XY to fill the view.
 */
package com.obsadex.ringelves.ui.home

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

// 用 Glide 加载 Drawable 的轮播图适配器
class BannerDrawableAdapter internal constructor(list: MutableList<Drawable>?) :
    BannerImageAdapter<Drawable>(list) {
    override fun onBindView(
        holder: BannerImageHolder?,
        data: Drawable,
        position: Int,
        size: Int
    ) {
        // Glide ties the request to the fragment or activity that holds the item view.
        Glide.with(holder!!.itemView!!).load(data).into(holder!!.imageView)
        holder.imageView!!.setScaleType(ImageView.ScaleType.FIT_XY)
    }
}

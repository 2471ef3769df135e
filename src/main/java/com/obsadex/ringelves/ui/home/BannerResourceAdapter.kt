/*
 * Banner adapter that shows each item as a drawable resource id, stretched with FIT_XY to fill the
 * image view.
 */
package com.obsadex.ringelves.ui.home

import android.widget.ImageView
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

// 显示图片资源 id 的轮播图适配器
class BannerResourceAdapter internal constructor(list: MutableList<Int?>?) :
    BannerImageAdapter<Int?>(list) {
    override fun onBindView(holder: BannerImageHolder?, data: Int?, position: Int, size: Int) {
        // A null entry in the list fails the !! check and throws.
        holder!!.imageView!!.setImageResource(data!!)
        holder.imageView!!.setScaleType(ImageView.ScaleType.FIT_XY)
    }
}

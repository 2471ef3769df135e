/*
 * Supplies a grid adapter for wallpaper lists that sizes each picture cell from the screen width
 * and loads the picture with Glide. The fragment adds nothing of its own to BaseLazyFragment; the
 * nested adapter carries all the behaviour.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralterix.android.tools.base.BaseLazyFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.widget.R
import unnamed.WallpaperItem

/** Base of the wallpaper list screens; its [BaseWallpaperAdapter] shows the pictures. */
abstract class BaseWallpaperFragment : BaseLazyFragment<BaseViewModel<*>>() {

    /**
     * The pictures of [items] in a grid of [columns]: each cell as tall as [columns] allows for a phone-shaped picture,
     * cropped to fill it when [centerCrop], faded in when [crossFade].
     */
    class BaseWallpaperAdapter(
        items: MutableList<WallpaperItem>,
        private val columns: Int,
        private val centerCrop: Boolean,
        private val crossFade: Boolean,
        private val activity: FragmentActivity,
    ) : BaseQuickAdapter<WallpaperItem, BaseViewHolder>(R.layout.item_wallpaper_content, items) {

        override fun convert(holder: BaseViewHolder, item: WallpaperItem) {
            val cover = holder.getView<ImageView>(R.id.iv_cover)
            // Cell width is the screen width split evenly over columns, which must be at least 1.
            // Height keeps a 9:16 shape, multiplying before dividing to lose less to integer
            // rounding. Example: 1080 px and 3 columns give cells 360 wide and 360 * 16 / 9 = 640
            // tall.
            val width = activity.resources.displayMetrics.widthPixels / columns
            cover.layoutParams = cover.layoutParams.apply { height = width * 16 / 9 }
            // Options are added one at a time so that each flag changes only its own part of the
            // request.
            var request = Glide.with(activity).load(item.url)
            if (centerCrop) request = request.centerCrop()
            if (crossFade) request = request.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            request.into(cover)
        }
    }
}

/*
 * Builds a ViewPager2 in code, fills it with the pictures passed through the start intent and
 * opens it at the given index. start packs the list as a Serializable ArrayList, together with the
 * index, the list type and two flags. onCreate reads the list and the index back. PictureAdapter
 * gives each page one full-screen ImageView loaded by Glide.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide

/**
 * Full-screen pictures of a wallpaper/video list, swiped one by one, opened at the tapped one. The list type and the
 * two flags of [start] travel with it for what the screen offers on a picture.
 */
class ImageViewPreviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = intent.getSerializableExtra(ITEMS) as? ArrayList<PreviewImageModel> ?: arrayListOf()
        val pager = ViewPager2(this)
        pager.adapter = PictureAdapter(items)
        setContentView(pager)
        // Set after the adapter is attached so the index refers to loaded pages; false jumps there
        // without a scroll animation.
        pager.setCurrentItem(intent.getIntExtra(INDEX, 0), false)
    }

    private class PictureAdapter(private val items: List<PreviewImageModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val image = ImageView(parent.context)
            // ViewPager2 requires every page to fill it, hence MATCH_PARENT in both directions.
            image.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            return object : RecyclerView.ViewHolder(image) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Binding Glide to the page view replaces any load still pending for a recycled page.
            Glide.with(holder.itemView).load(items[position].url).into(holder.itemView as ImageView)
        }
    }

    companion object {
        private const val ITEMS = "PREVIEW_ITEMS"
        private const val INDEX = "PREVIEW_INDEX"

        fun start(
            activity: Activity,
            items: ArrayList<PreviewImageModel>,
            showActions: Boolean,
            index: Int,
            listType: Int,
            withAds: Boolean,
        ) {
            activity.startActivity(Intent(activity, ImageViewPreviewActivity::class.java)
                .putExtra(ITEMS, items)
                .putExtra(INDEX, index)
                .putExtra("LIST_TYPE", listType)
                .putExtra("SHOW_ACTIONS", showActions)
                .putExtra("WITH_ADS", withAds))
        }
    }
}

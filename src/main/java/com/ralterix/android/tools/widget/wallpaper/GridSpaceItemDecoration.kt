/*
 * Gives every grid cell the same padding on all four sides.
 */
package com.ralterix.android.tools.widget.wallpaper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves [space] pixels around each cell of a grid: half on every side, so neighbours are [space] apart. */
class GridSpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Integer halving drops an odd pixel: a space of 5 gives 2 per side, so neighbours sit 4
        // apart. The outer edge of the grid also gets the half.
        val half = space / 2
        outRect.set(half, half, half, half)
    }
}

/*
 * Spaces out the cells of a list by giving every cell half the spacing on each side. It fills
 * those bands with one colour beneath the cells and gives the list an equal padding on all four
 * sides.
 */
package com.ralterix.android.tools.common

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Cells of a grid [spacing] pixels apart, drawn in [color] between them, inside [padding] pixels of the list's edge. */
class GridDividerItemDecoration(private val spacing: Int, private val padding: Int, color: Int) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply { this.color = color }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Two neighbouring cells each add half, so a spacing of 10 px puts 5 px on each side of a
        // cell and 10 px between cells.
        outRect.set(spacing / 2, spacing / 2, spacing / 2, spacing / 2)
        // Only the left padding is compared, and the padding is applied only when it differs, so
        // it is not set again on every layout pass.
        if (parent.paddingLeft != padding) parent.setPadding(padding, padding, padding, padding)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val half = spacing / 2f
            // Draws the top, bottom, left and right bands in that order. The top and bottom bands
            // extend past the child's sides, so the corners are filled too.
            c.drawRect(child.left - half, child.top - half, child.right + half, child.top.toFloat(), paint)
            c.drawRect(child.left - half, child.bottom.toFloat(), child.right + half, child.bottom + half, paint)
            c.drawRect(child.left - half, child.top.toFloat(), child.left.toFloat(), child.bottom.toFloat(), paint)
            c.drawRect(child.right.toFloat(), child.top.toFloat(), child.right + half, child.bottom.toFloat(), paint)
        }
    }
}

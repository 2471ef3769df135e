/*
 * Gives view type 2 rows the full grid width and every other row one column.
 */
package com.obsadex.ringelves.ui.find

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 类型为 2 的条目占满整行，其余条目占一格
 */
class GridSpanSizeLookup(private val recyclerView: RecyclerView, private val spanCount: Int) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = recyclerView.adapter
        // With no adapter attached, every row takes one column.
        return if (adapter?.getItemViewType(position) == 2) {
            spanCount
        } else {
            1
        }
    }
}

/*
 * Stores the queried favourite state in a more-sheet adapter and redraws every row so the sheet
 * reflects it.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter

class SelectStateCallback(private val adapter: MoreSheetAdapter) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        adapter.setFavorite(selected)
        adapter.notifyDataSetChanged()
    }
}

/*
 * Does the same as SelectStateCallback: stores the favourite state in the adapter and redraws the
 * whole sheet.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter

class SelectStateCallbackAlt(private val adapter: MoreSheetAdapter) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        adapter.setFavorite(selected)
        adapter.notifyDataSetChanged()
    }
}

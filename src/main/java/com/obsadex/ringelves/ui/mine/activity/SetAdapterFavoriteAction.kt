/*
 * Sets the adapter's favorite field to the given flag, then notifies a full data change so bound
 * rows redraw.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter

internal class SetAdapterFavoriteAction(
    private val adapter: MoreSheetAdapter,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        adapter.favorite = value
        adapter.notifyDataSetChanged()
    }
}

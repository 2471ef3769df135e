/*
 * Stores the flag in the adapter's favorite field and calls notifyDataSetChanged so the list
 * redraws with it.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter

internal class SetAdapterHiddenAction(
    private val adapter: MoreSheetAdapter,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        adapter.favorite = value
        adapter.notifyDataSetChanged()
    }
}

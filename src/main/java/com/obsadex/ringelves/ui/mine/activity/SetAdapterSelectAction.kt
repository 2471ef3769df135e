/*
 * Assigns the flag to the adapter's favorite field and refreshes the whole adapter, not only the
 * changed rows.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter

internal class SetAdapterSelectAction(
    private val adapter: MoreSheetAdapter,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        adapter.favorite = value
        adapter.notifyDataSetChanged()
    }
}

/*
 * Writes the flag to the adapter's favorite field and refreshes the whole adapter so the rows pick
 * up the change.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter

internal class SetAdapterEnableAction(
    private val adapter: MoreSheetAdapter,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        adapter.favorite = value
        adapter.notifyDataSetChanged()
    }
}

/*
 * Copies the flag into the adapter's favorite field, then calls notifyDataSetChanged so every row
 * rebinds with it.
 */
package com.obsadex.ringelves.ui.mine.activity

import com.obsadex.ringelves.ui.play.adapter.MoreSheetAdapter

internal class SetAdapterCheckedAction(
    private val adapter: MoreSheetAdapter,
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        adapter.favorite = value
        adapter.notifyDataSetChanged()
    }
}

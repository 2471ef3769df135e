/*
 * Applies the new sheet name to the editor view model only when the flag is true. A false flag
 * does nothing.
 */
package com.obsadex.ringelves.ui.mine.activity

internal class RenameSheetAction(
    private val activity: SongSheetActivity,
) : Function2<Boolean, String, Unit> {
    override fun invoke(value: Boolean, name: String) {
        if (!value) return
        with(activity) { editorViewModel.updateSheetName(name) }
    }
}

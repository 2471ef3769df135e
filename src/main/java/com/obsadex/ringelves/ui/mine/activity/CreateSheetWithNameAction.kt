/*
 * Sets the given name on the editor view model only when the flag is true. No duplicate check is
 * done.
 */
package com.obsadex.ringelves.ui.mine.activity

internal class CreateSheetWithNameAction(
    private val activity: SongSheetActivity,
) : Function2<Boolean, String, Unit> {
    override fun invoke(value: Boolean, name: String) {
        if (!value) return
        with(activity) { editorViewModel.updateSheetName(name) }
    }
}

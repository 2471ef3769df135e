/*
 * Callback that, when invoked, sets the captured name as the sheet name on the activity's editor
 * view model.
 */
package com.obsadex.ringelves.ui.mine.activity

internal class CreateSheetDuplicateAction(
    private val activity: SongSheetActivity,
    private val name: String,
) : Function0<Unit> {
    override fun invoke() {
        with(activity) {
            editorViewModel.updateSheetName(name)
        }
    }
}

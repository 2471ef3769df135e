/*
 * Shows a toast saying a sheet with this name already exists.
 */
package com.obsadex.ringelves.ui.mine.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ToastHelper

internal class ShowDuplicateNameAction(
    private val activity: SongSheetActivity,
) : Function0<Unit> {
    override fun invoke() {
        // Running in the activity's lifecycle scope on the main dispatcher puts the toast on the
        // main thread and ties it to the activity's lifecycle.
        activity.lifecycleScope.launch(Dispatchers.Main) {
            ToastHelper.show("该铃单已存在，换个名字试试吧！")
        }
    }
}

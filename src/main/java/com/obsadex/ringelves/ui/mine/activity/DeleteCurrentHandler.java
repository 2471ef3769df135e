/*
 * Runs when the user confirms the delete dialog shown under isTypeB. It asks the view model to
 * delete the sheet with a completion callback that does nothing, so the follow-up is left to the
 * activity's deleted-state observer.
 */
package com.obsadex.ringelves.ui.mine.activity;

import com.obsadex.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DeleteCurrentHandler extends Lambda<Unit> implements Function0<Unit> {
    final EditorSongSheetActivity activity;

    DeleteCurrentHandler(EditorSongSheetActivity editorSongSheetActivity) {
        super(0);
        this.activity = editorSongSheetActivity;
    }

    @Override
    public Unit invoke() {
        confirmDelete();
        return Unit.INSTANCE;
    }

    public final void confirmDelete() {
        EditorSongSheetActivity.viewModelOf(this.activity).deleteSheet(() -> Unit.INSTANCE);
    }
}

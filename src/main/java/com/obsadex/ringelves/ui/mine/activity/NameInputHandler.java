/*
 * Takes the text entered in the name dialog and passes it to the view model as the sheet's new
 * name. Updating tvName and posting the change event are left to the activity's observer of the
 * name LiveData.
 */
package com.obsadex.ringelves.ui.mine.activity;

import com.obsadex.ringelves.ui.mine.viewmodel.EditorSongSheetActivityViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NameInputHandler extends Lambda<Unit> implements Function1<String, Unit> {
    final EditorSongSheetActivity activity;

    NameInputHandler(EditorSongSheetActivity editorSongSheetActivity) {
        super(1);
        this.activity = editorSongSheetActivity;
    }

    @Override
    public Unit invoke(String str) {
        submitName(str);
        return Unit.INSTANCE;
    }

    public final void submitName(String it) {
        // A null text throws here, before the view model is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        // The success callback keeps its default: nothing more to do
        EditorSongSheetActivity.viewModelOf(this.activity).updateSheetName(it, () -> Unit.INSTANCE);
    }
}

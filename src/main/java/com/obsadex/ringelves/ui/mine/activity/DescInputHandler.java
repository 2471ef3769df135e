/*
 * Takes the text entered in the description dialog and sends it to the view model as the new
 * description, paired with the name currently shown in tvName so both are saved in one call. A
 * null text fails the not-null check before the view model is reached.
 */
package com.obsadex.ringelves.ui.mine.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class DescInputHandler extends Lambda<Unit> implements Function1<String, Unit> {
    final EditorSongSheetActivity activity;

    DescInputHandler(EditorSongSheetActivity editorSongSheetActivity) {
        super(1);
        this.activity = editorSongSheetActivity;
    }

    @Override
    public Unit invoke(String str) {
        submitDesc(str);
        return Unit.INSTANCE;
    }

    public final void submitDesc(String it) {
        Intrinsics.checkNotNullParameter(it, "it");
        EditorSongSheetActivity.viewModelOf(this.activity).updateSheetNameAndDesc(EditorSongSheetActivity.bindingOf(this.activity).tvName.getText().toString(), it);
    }
}

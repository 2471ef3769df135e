package com.obsadex.ringelves.ui.mine.activity;

import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Handles the description dialog. It resubmits the name currently shown in tvName together with
 * the new description.
 */
final class DescInputHandler extends Lambda implements Function1<String, Unit> {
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

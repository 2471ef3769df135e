/*
 * Receives the path from the avatar picker's second callback and asks the view model to upload
 * that image, passing the application context and the name currently in tvName. It does the same
 * work as CameraPathHandler for the other image source.
 */
package com.obsadex.ringelves.ui.mine.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class PhotoPathHandler extends Lambda<Unit> implements Function1<String, Unit> {
    final EditorSongSheetActivity activity;

    PhotoPathHandler(EditorSongSheetActivity editorSongSheetActivity) {
        super(1);
        this.activity = editorSongSheetActivity;
    }

    @Override
    public Unit invoke(String str) {
        uploadPhoto(str);
        return Unit.INSTANCE;
    }

    public final void uploadPhoto(String photoPath) {
        Intrinsics.checkNotNullParameter(photoPath, "photoPath");
        EditorSongSheetActivity.viewModelOf(this.activity).uploadAvatar(this.activity.getApplication(), EditorSongSheetActivity.bindingOf(this.activity).tvName.getText().toString(), photoPath);
    }
}

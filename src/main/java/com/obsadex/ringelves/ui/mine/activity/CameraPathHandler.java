/*
 * Receives the file path of a picture taken with the camera and asks the activity's view model to
 * upload it as the sheet cover, passing the application context and the name currently shown in
 * tvName.
 */
package com.obsadex.ringelves.ui.mine.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CameraPathHandler extends Lambda<Unit> implements Function1<String, Unit> {
    final EditorSongSheetActivity activity;

    CameraPathHandler(EditorSongSheetActivity editorSongSheetActivity) {
        super(1);
        this.activity = editorSongSheetActivity;
    }

    @Override
    public Unit invoke(String str) {
        uploadCameraImage(str);
        return Unit.INSTANCE;
    }

    public final void uploadCameraImage(String cameraPath) {
        // A null path throws here, so no upload is requested without a path.
        Intrinsics.checkNotNullParameter(cameraPath, "cameraPath");
        EditorSongSheetActivity.viewModelOf(this.activity).uploadAvatar(this.activity.getApplication(), EditorSongSheetActivity.bindingOf(this.activity).tvName.getText().toString(), cameraPath);
    }
}

/*
 * A video-player controller that reports no network warning and returns 0 as its layout id. Its
 * constructor rejects a null context.
 */
package com.obsadex.ringelves.ui.video;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import xyz.doikki.videoplayer.controller.BaseVideoController;

public final class TikTokController extends BaseVideoController {
    @Override
    public boolean showNetWarning() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    public TikTokController(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}

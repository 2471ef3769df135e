/*
 * Holds one lazily created ApiWallpaperService: the first getApiWallpaper call runs the
 * initializer, and later calls reuse it.
 */
package com.ralterix.android.tools.widget.net;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class WallPaperApiKt {
    private static final Lazy apiWallpaper$delegate = LazyKt.lazy(WallPaperApiKt$apiWallpaper$2.INSTANCE);

    public static final ApiWallpaperService getApiWallpaper() {
        return (ApiWallpaperService) apiWallpaper$delegate.getValue();
    }
}

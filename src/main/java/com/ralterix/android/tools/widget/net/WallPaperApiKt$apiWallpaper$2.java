package com.ralterix.android.tools.widget.net;

import com.ralterix.android.tools.network.RetrofitFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer for the shared ApiWallpaperService, which asks the RetrofitFactory singleton to
 * create the service for a fixed base URL.
 */
final class WallPaperApiKt$apiWallpaper$2 extends Lambda implements Function0 {
    public static final WallPaperApiKt$apiWallpaper$2 INSTANCE = new WallPaperApiKt$apiWallpaper$2();

    @Override
    public final ApiWallpaperService invoke() {
        return RetrofitFactory.Companion.getInstance().create("https://api.example/", ApiWallpaperService.class);
    }

    WallPaperApiKt$apiWallpaper$2() {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
    }
}

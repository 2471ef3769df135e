package com.ralterix.android.tools.widget.net;

import com.ralterix.android.tools.network.BaseResponse;

import java.util.HashMap;

import unnamed.ApiPath;
import kotlin.coroutines.Continuation;
import unnamed.Headers;
import unnamed.HttpPost;
import unnamed.ParamMap;

/**
 * Endpoints are relative to the base URL set in WallPaperApiKt$apiWallpaper$2. Each method takes a
 * Continuation and returns Object, the Kotlin suspend form, and sends params as its parameter map.
 * Every call carries the "Encrypt: notNeed" header.
 */
public interface ApiWallpaperService {

    /**
     * 获取壁纸分类列表
     */
    @Headers("Encrypt: notNeed")
    @HttpPost
    @ApiPath("v2/wallpaper/getClassList")
    Object getWallpaperClassList(@ParamMap HashMap<String, String> params, Continuation<? super BaseResponse<WallpaperListModel>> continuation);

    /**
     * 获取具体分类的壁纸列表
     */
    @Headers("Encrypt: notNeed")
    @HttpPost
    @ApiPath("v2/wallpaper/getList")
    Object getWallpaperList(@ParamMap HashMap<String, String> params, Continuation<? super BaseResponse<WallpaperListModel>> continuation);

    /**
     * 获取表情包分类列表
     */
    @Headers("Encrypt: notNeed")
    @HttpPost
    @ApiPath("v2/emots/getClassList")
    Object getMemeClassList(@ParamMap HashMap<String, String> params, Continuation<? super BaseResponse<MemeClassModel>> continuation);


    /**
     * 获取视频
     */
    @Headers("Encrypt: notNeed")
    @HttpPost
    @ApiPath("v2/video/getList")
    Object getVideoList(@ParamMap HashMap<String, String> params, Continuation<? super BaseResponse<VideoBean>> continuation);

    /**
     * 获取具体分类的表情列表
     */
    @Headers("Encrypt: notNeed")
    @HttpPost
    @ApiPath("v2/emots/getList")
    Object getMemeList(@ParamMap HashMap<String, String> params, Continuation<? super BaseResponse<MemeModel>> continuation);


}

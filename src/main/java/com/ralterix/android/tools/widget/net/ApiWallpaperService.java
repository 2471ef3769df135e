/*
 * Declares Retrofit POST endpoints that list wallpaper classes, wallpapers, meme classes, memes
 * and videos. Each endpoint sends a string map as the JSON-style body and carries the header
 * Encrypt: notNeed. Each one is a Kotlin suspend function seen from Java: the caller passes a
 * Continuation that receives the parsed BaseResponse. The Object return is either that result or
 * the coroutine suspension marker. WallPaperApiKt$apiWallpaper$2 builds the implementation through
 * RetrofitFactory.
 */
package com.ralterix.android.tools.widget.net;

import com.ralterix.android.tools.network.BaseResponse;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Body;

public interface ApiWallpaperService {

    /**
     * 获取壁纸分类列表
     */
    @Headers("Encrypt: notNeed")
    @POST("v2/wallpaper/getClassList")
    Object getWallpaperClassList(@Body HashMap<String, String> params, Continuation<? super BaseResponse<WallpaperListModel>> continuation);

    /**
     * 获取具体分类的壁纸列表
     */
    @Headers("Encrypt: notNeed")
    @POST("v2/wallpaper/getList")
    Object getWallpaperList(@Body HashMap<String, String> params, Continuation<? super BaseResponse<WallpaperListModel>> continuation);

    /**
     * 获取表情包分类列表
     */
    @Headers("Encrypt: notNeed")
    @POST("v2/emots/getClassList")
    Object getMemeClassList(@Body HashMap<String, String> params, Continuation<? super BaseResponse<MemeClassModel>> continuation);


    /**
     * 获取视频
     */
    @Headers("Encrypt: notNeed")
    @POST("v2/video/getList")
    Object getVideoList(@Body HashMap<String, String> params, Continuation<? super BaseResponse<VideoBean>> continuation);

    /**
     * 获取具体分类的表情列表
     */
    @Headers("Encrypt: notNeed")
    @POST("v2/emots/getList")
    Object getMemeList(@Body HashMap<String, String> params, Continuation<? super BaseResponse<MemeModel>> continuation);


}

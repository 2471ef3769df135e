/*
 * Forwards every access to WallPaperApiKt.getApiWallpaper. The getter is renamed apiWallpaper so
 * it doesn't clash with getApiWallpaper.
 */
@file:JvmName("ApiWallpaperKt")

package com.ralterix.android.tools.widget.net

/** Kotlin names of the wallpaper service that WallPaperApiKt holds. */
@get:JvmName("apiWallpaper")
val apiWallpaper: ApiWallpaperService
    get() = WallPaperApiKt.getApiWallpaper()

fun getApiWallpaper(): ApiWallpaperService = WallPaperApiKt.getApiWallpaper()

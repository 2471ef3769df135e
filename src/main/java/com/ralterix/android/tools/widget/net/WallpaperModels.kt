package com.ralterix.android.tools.widget.net

/** One wallpaper, emoticon or class of them: its id, name and picture, and the class a picture belongs to. */
class Records(
    val id: Int = 0,
    val name: String = "",
    val url: String = "",
    val wallpaperClassId: Int = 0,
)

/** Reply of v2/wallpaper/getClassList and getList: one page of [records] out of [total]. */
class WallpaperListModel(val records: List<Records> = emptyList(), val total: Int = 0)

/** Reply of v2/emots/getClassList: the emoticon classes. */
class MemeClassModel(val records: List<Records> = emptyList(), val total: Int = 0)

/** Reply of v2/emots/getList: one page of a class's emoticons. */
class MemeModel(val records: List<Records?> = emptyList(), val total: Int = 0)

/** Reply of v2/video/getList: one page of videos. */
class VideoBean(val records: ArrayList<VideoItemBean> = arrayListOf(), val total: Int = 0)

/** A video (or a wallpaper shown in the video grid): its class, id, name, cover and file, and its place in the list. */
class VideoItemBean(
    val classId: String = "",
    val id: Int = 0,
    val name: String = "",
    val coverUrl: String = "",
    val videoUrl: String = "",
    val url: String = "",
    var position: Int = 0,
)

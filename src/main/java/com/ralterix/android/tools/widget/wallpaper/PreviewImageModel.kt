package com.ralterix.android.tools.widget.wallpaper

import java.io.Serializable

/** A picture handed to [ImageViewPreviewActivity]: its id, the list type it comes from and its address. */
class PreviewImageModel(val id: Int, val listType: Int, val url: String) : Serializable

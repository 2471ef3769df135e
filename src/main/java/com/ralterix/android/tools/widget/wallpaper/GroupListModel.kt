package com.ralterix.android.tools.widget.wallpaper

import com.ralterix.android.tools.widget.net.Records

/** A page of grouped pictures (list type 3): the records of the group. */
class GroupListModel(val records: List<Records>? = null)

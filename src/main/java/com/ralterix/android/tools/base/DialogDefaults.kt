package com.ralterix.android.tools.base

/** Settings the tool dialogs share. */
object DialogDefaults {

    /** Window animation style of the tool dialogs; 0 keeps the theme's own. */
    val style: Int = 0
}

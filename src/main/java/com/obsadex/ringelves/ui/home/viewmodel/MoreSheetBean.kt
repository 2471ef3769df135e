/*
 * Holds an icon Int, a name and a RingType; @Keep preserves the class during code shrinking.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.annotation.Keep
import unnamed.RingType

@Keep
data class MoreSheetBean(
    val icon: Int,
    val name: String,
    val type: RingType
)

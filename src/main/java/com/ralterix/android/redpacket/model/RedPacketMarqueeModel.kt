/*
 * Holds one marquee entry: an icon resource id, a name and a time text.
 */
package com.ralterix.android.redpacket.model

import androidx.annotation.Keep

@Keep
data class RedPacketMarqueeModel(
    val icon: Int,
    val name: String,
    val time: String
)

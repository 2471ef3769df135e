/*
 * Holds three award figures, size, count and difference, all as Double.
 */
package com.ralterix.android.redpacket.model

import androidx.annotation.Keep

@Keep
data class RewarBean(
    val atAwardSize: Double,
    val atAwardCount: Double,
    val atAwardDiffer: Double
)

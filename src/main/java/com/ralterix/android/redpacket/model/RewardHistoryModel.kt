/*
 * Pairs a reward's time text with its money amount, which stays mutable.
 */
package com.ralterix.android.redpacket.model

import androidx.annotation.Keep

@Keep
data class RewardHistoryModel(
    val rewardWhen: String, var rewardMoney: Double
)

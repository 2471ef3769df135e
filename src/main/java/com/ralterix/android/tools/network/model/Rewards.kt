/*
 * Plain holders in which every field has a default, so each class can also be built with no
 * arguments. Several share a count and leftCount pair.
 */
package com.ralterix.android.tools.network.model

// Replies of the reward endpoints (sign-ins, red packets, prize cards, point carve-up): counts and coins.

class SleepRewardBean(val coin: Int = 0, val isSign: Boolean = false)

class LunchRewardBean(val coin: Int = 0, val isSign: Boolean = false)

class RewardBeans(val coin: Int = 0)

/**
 * The list may be null as well as empty, so readers have to handle both.
 */
class LunchBeans(val list: List<LunchRewardBean>? = null)

class ShakeInfo(val count: Int = 0, val leftCount: Int = 0)

class RedPacketCoinData(val coin: Int = 0, val totalCoin: Int = 0)

class FlipCardModel(val count: Int = 0, val leftCount: Int = 0)

class RedPacketRainTimes(val leftCount: Int = 0)

class LotteryRedPacketData(val status: Int = 0, val leftCount: Int = 0)

class YesterdayWiningData(val point: Int = 0, val list: List<String>? = null)

class CarveUpPointInfo(val point: Int = 0, val count: Int = 0, val status: Int = 0)

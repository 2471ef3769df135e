/*
 * Describes one sign-in day; only the weekday and date are required, and the rest default to
 * unsigned and zero.
 */
package com.ralterix.android.redpacket.model

import androidx.annotation.Keep

@Keep
data class SignBean(
    /**
     * 星期
     */
    var indexDate: Int,
    /**
     * 当前日期
     */
    var date: Long,
    /**
     * 是否签到
     */
    var isSign: Boolean = false,
    /**
     * 当前连续签到天数
     */
    var signCount: Int = 0,
    /**
     * 当前签到金额
     */
    var awardSize: Double = 0.0,
)

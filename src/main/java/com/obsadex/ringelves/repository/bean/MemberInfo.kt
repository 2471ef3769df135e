/*
 * Holds membership status fields as mutable, nullable strings.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class MemberInfo(
    var vipExpireTime: String?,
    var isVip: String?,
    var vipType: String?,
)

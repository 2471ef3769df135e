/*
 * Pairs a total count with a list of UsuallyBean items.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class UsuallyListBean(
    var total: Int = 0,
    var data: List<UsuallyBean> = emptyList(),
)

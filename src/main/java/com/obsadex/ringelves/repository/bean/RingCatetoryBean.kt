/*
 * Describes one category by id and name, with cate_ids kept as one string.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class RingCatetoryBean(
    val id: String? = null,
    val name: String? = null,
    val cate_ids: String? = null
)

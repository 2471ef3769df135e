/*
 * Holds hot words and their total; both are nullable and may be missing.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class HotWordResult(
    val total: String?,
    val data: MutableList<String>?
)

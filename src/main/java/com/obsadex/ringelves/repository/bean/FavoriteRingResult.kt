/*
 * Bundles a mutable favorites list with its total, kept as a string.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class FavoriteRingResult (
    val list: MutableList<FavoriteRingBean>,
    val total: String
)

/*
 * Immutable record of a title with its rank change and status, kept from shrinking.
 */
package com.obsadex.ringelves.ui.search.viewmodel

import androidx.annotation.Keep

@Keep
data class DiscoveredBean(
    val title:String,
    val rankChange:Int,
    val status:String
)

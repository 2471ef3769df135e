/*
 * Holds display strings for a recommended entry and its source object in data; @Keep preserves it.
 */
package com.obsadex.ringelves.ui.home.viewmodel

import androidx.annotation.Keep

@Keep
data class RecommendBean(
    val iconUrl: String,
    val listeningCount: String,
    val describe: String,
    val data: Any
)

package com.obsadex.ringelves.event

import androidx.annotation.Keep

/**
 * Asks for the home tab; type is the category page the home screen then shows.
 */
@Keep
data class ToHomeFragmentEvent(val type: Int)

package com.obsadex.ringelves.event

import androidx.annotation.Keep

/**
 * Asks for the second main tab; type is carried as given.
 */
@Keep
data class ToHomeFragmentEvent2(val type: Int)

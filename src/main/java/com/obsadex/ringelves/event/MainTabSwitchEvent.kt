/*
 * Carries the position of the main tab to switch to.
 */
package com.obsadex.ringelves.event

import androidx.annotation.Keep

@Keep
data class MainTabSwitchEvent(val position: Int)

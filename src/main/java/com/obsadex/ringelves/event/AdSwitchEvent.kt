/*
 * Carries a single flag saying whether ads should be shown.
 */
package com.obsadex.ringelves.event

import androidx.annotation.Keep

@Keep
data class AdSwitchEvent(val isShowAd: Boolean)

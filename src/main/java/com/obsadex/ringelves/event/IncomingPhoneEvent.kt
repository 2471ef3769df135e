/*
 * Carries whether the phone is ringing, plus an optional caller number.
 */
package com.obsadex.ringelves.event

import androidx.annotation.Keep

@Keep
data class IncomingPhoneEvent(val isRingingState: Boolean, val phoneNumber: String = "")

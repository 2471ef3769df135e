/*
 * Row data for AgreementAdapter; icon's type depends on the active variant.
 */
package com.obsadex.ringelves.ui.main

import androidx.annotation.Keep

@Keep
data class AgreementModel(
        val icon: Any,
        val content: String,
)

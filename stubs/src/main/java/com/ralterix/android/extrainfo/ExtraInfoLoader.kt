// Stand-in for the extra-info service: its loader; with no service to ask, it loads nothing and never calls back.
package com.ralterix.android.extrainfo

import kotlinx.coroutines.CoroutineScope

class ExtraInfoLoader(private val layout: ExtraInfoLayout) {

    fun load(
        scope: CoroutineScope,
        topKey: String?,
        bottomKey: String?,
        onClick: (ExtraInfoLayout.ExtraInfo) -> Unit
    ) {
        layout.removeAllViews()
    }
}

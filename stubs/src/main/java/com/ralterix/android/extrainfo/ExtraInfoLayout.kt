// Stand-in for the extra-info service: the view that would list its entries (links shown on the about screens); it stays empty.
package com.ralterix.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class ExtraInfoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** One entry of the service; [link] is the page it opens, if any. */
    class ExtraInfo(val link: String?)
}

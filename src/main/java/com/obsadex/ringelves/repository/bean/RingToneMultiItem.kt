/*
 * Pairs a possibly null RingtoneBean with an itemType that overrides the one declared in
 * BaseAdMultiItem.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep
import com.obsadex.ringelves.ui.home.viewmodel.RingtoneBean

@Keep
data class RingToneMultiItem(
    val ringtoneBean: RingtoneBean?,
    override val itemType: Int
) : BaseAdMultiItem()

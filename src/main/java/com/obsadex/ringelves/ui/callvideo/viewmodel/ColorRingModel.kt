/*
 * Pairs a display name with a ColorRingTabItemBean, and @Keep stops code shrinking from removing
 * or renaming the class.
 */
package com.obsadex.ringelves.ui.callvideo.viewmodel

import androidx.annotation.Keep
import com.obsadex.ringelves.repository.bean.ColorRingTabItemBean

@Keep
data class ColorRingModel(val name: String, val data: ColorRingTabItemBean)

/*
 * Immutable value pairing a category name with that category's ring tab data.
 */
package com.obsadex.ringelves.ui.crbt.viewmodel

import androidx.annotation.Keep
import com.obsadex.ringelves.repository.bean.ColorRingTabItemBean

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
/**
 * 彩铃数据模型
 * @param name 分类名称
 * @param data 分类对应的彩铃数据
 */
data class ColorRingModel(
    val name: String,
    val data: ColorRingTabItemBean
)

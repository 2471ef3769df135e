package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

//彩铃实体类
@Keep
data class ColorRingListBean(
    val data: List<ColorRingListItemBean>? = null,
)

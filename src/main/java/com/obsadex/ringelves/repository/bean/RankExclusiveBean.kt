/*
 * Describes one ranking group: display fields plus an optional list of ring entries.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * rankType is the only field without a null default, so callers must always supply it.
 */
@Keep
data class RankExclusiveBean(
    val imgurl : String ? = null,
    val type_name : String ? = null,
    val count : String ? = null,
    val rankType : Int,
    val list: List<RingGetRingInfoDataBean> ? = null,
)

package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

//请求歌单列表
@Keep
data class ServiceRingBillBean(
    val id: String,
    val user_id: String,
    var sheet_name: String?,
    var ring_sheet_items_count: String?,
    var cover_img: String?,
    var desc: String?
)

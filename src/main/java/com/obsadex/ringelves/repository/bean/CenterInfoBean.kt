package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

//个人中心收藏的类型
@Keep
data class CenterInfoBean(
    val ringCollectCounts: String?,
    val userInfo: UserInfoBean?,
    val videoCollectCounts: String?
)

/*
 * Holds a banner image url with its group; imgSource defaults to 0.
 */
package com.obsadex.ringelves.repository.bean

data class BannerModel(
    val url: String, // 图片url地址
    val groupId: String,
    val groupName: String,
    var imgSource: Int = 0,
)

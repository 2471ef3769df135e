/*
 * One category with an id plus type, name and cols, which all default to null.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class CallVideoCategoryBean(
    var id: String = "",
    var type: String? = null,
    var name: String? = null,
    var cols: List<ColsBean>? = null
)

/*
 * Wraps one CallVideoCategoryBean with a total count; both fields may be null.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class CallVideoCategoryList(
    var total: Int? = null,
    var data: CallVideoCategoryBean? = null
)

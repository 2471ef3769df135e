/*
 * Carries temporary access credentials with endpoint, cname and expiration; every field is
 * optional and defaults to null.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class OssTokenBean(
    val accessKeyId : String? = null,
    val accessKeySecret : String? = null,
    val cname : String? = null,
    val endpoint : String? = null,
    val expiration : String? = null,
    val securityToken : String? = null,
)

package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

/**
 * 保存铃声
 */
@Keep
data class SaveRingBean(val name: String?, val type: Int, val ringId: String?, val videoCachePath: String?)

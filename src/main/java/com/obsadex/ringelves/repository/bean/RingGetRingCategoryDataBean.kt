/*
 * Groups a nullable list of column entries under one category's id, name and type.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class RingGetRingCategoryDataBean(
  val cols: List<RingGetRingCategoryColBean>? = null,
  val id: String? = null,
  val name: String? = null,
  val type: String? = null,
)

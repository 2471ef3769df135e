/*
 * Holds one category column entry as nullable strings, with a mutable name and a separate
 * selection flag.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class RingGetRingCategoryColBean(
  val desc: String? = null,
  val detimg: String? = null,
  val id: String? = null,
  val intro: String? = null,
  var name: String? = null,
  val simg: String? = null,
  val targetid: String? = null,
  val type: String? = null
){
  /**
   * Because it is declared in the body, equals, hashCode, toString and copy ignore it, and it
   * always starts false.
   */
  var isSelect = false
}

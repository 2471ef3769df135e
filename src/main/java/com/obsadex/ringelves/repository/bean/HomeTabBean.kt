/*
 * Wraps one integer tab id and implements Serializable for Java serialization.
 */
package com.obsadex.ringelves.repository.bean

import java.io.Serializable

data class HomeTabBean(val id: Int): Serializable

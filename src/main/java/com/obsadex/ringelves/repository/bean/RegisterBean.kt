/*
 * Wraps a single nullable registration flag, held as a string.
 */
package com.obsadex.ringelves.repository.bean

data class RegisterBean(
    val isRegister : String?
)

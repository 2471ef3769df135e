/*
 * Holds a contact's integer id, name and number as one immutable value.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class Contacts(
    val id: Int,
    val name: String,
    val number: String
)

/*
 * Immutable pairing of a nullable title with a non-null color String.
 */
package com.obsadex.ringelves.repository.bean

data class TitleBean(
    val title: String?,
    val color: String
)

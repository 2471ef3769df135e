/*
 * Immutable ring entry where only id is non-null; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.obsadex.ringelves.repository.bean

import androidx.annotation.Keep

@Keep
data class SongSheetRingBean(
    val id: String,
    val user_id: String?,
    val sheet_id: String?,
    val ring_id: String?,
    val title: String?,
    val audio_url: String?,
    val singer: String?,
    val duration: String?,
    val listen_count: String?,
    val desc: String?,
    val img_url: String?
)

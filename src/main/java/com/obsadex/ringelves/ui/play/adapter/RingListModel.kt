/*
 * Pairs a player MusicItem with a mutable selection flag.
 */
package com.obsadex.ringelves.ui.play.adapter

import androidx.annotation.Keep
import snow.player.audio.MusicItem

@Keep
data class RingListModel (
   val musicItem : MusicItem,
   var select : Boolean,
)

/*
 * Listener for the ring-type dialog that applies the held music item as the chosen ring and
 * resumes playback once the dialog is dismissed.
 */
package com.obsadex.ringelves.ui.play.activity

import com.obsadex.ringelves.ui.play.dialog.SetRingDialog
import com.obsadex.ringelves.util.RingtoneSetter
import com.jallenia.base.base.AdBaseActivity
import snow.player.audio.MusicItem
import unnamed.RingHelper

class RingSetCallback(
    private val item: MusicItem,
    private val activity: PlayMusicActivity
) : SetRingDialog.RingSelectListener {

    override fun onRingSelected(ringType: Int) {
        // Type 4 goes to RingHelper, which takes the uri first and no type; every other type goes
        // to RingtoneSetter, which needs the host cast to AdBaseActivity and throws
        // ClassCastException if it is not one.
        if (ringType == 4) {
            RingHelper.setRing(
                item.uri,
                item.title,
                item.musicId,
                activity,
                false
            )
        } else {
            RingtoneSetter.setRing(
                ringType,
                item.title,
                item.musicId,
                item.uri,
                activity.requireActivity() as AdBaseActivity<*, *>,
                false
            )
        }
    }

    /**
     * Playback resumes on every dismissal, whether or not a ring type was picked.
     */
    override fun dismiss() {
        PlayMusicActivity.playerViewModelOf(activity).play()
    }
}

/*
 * Shows a list dialog titled with the download's title and sends the tap to one of two callbacks.
 * Build it with its four arguments, then call show.
 */
package unnamed

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.obsadex.ringelves.db.table.RingDownloadEntity

/** The actions on a downloaded ringtone: play it or delete it. */
class DownloadActionDialog(
    private val activity: Activity,
    private val entity: RingDownloadEntity,
    private val onPlay: () -> Unit,
    private val onDelete: () -> Unit
) {
    /**
     * Item index 0, the first entry, runs onPlay. Any other index, which here can only be 1, runs
     * onDelete.
     */
    fun show() {
        AlertDialog.Builder(activity)
            .setTitle(entity.title)
            .setItems(arrayOf("播放", "删除")) { _, which -> if (which == 0) onPlay() else onDelete() }
            .show()
    }
}

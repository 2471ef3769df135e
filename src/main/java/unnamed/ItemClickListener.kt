/*
 * A one-method callback for taps in the wallpaper and video grids. The typealias is the same type,
 * so an OnVideoItemClickListener is accepted wherever an ItemClickListener is.
 */
package unnamed

import android.view.View
import com.ralterix.android.tools.widget.net.VideoItemBean

/** A tap on a cover of the wallpaper/video grids: the view, its item and the adapter position. */
interface ItemClickListener {
    fun onItemClick(view: View, data: VideoItemBean, position: Int)
}

/** [ItemClickListener] under the name the wallpaper fragment gives it. */
typealias OnVideoItemClickListener = ItemClickListener

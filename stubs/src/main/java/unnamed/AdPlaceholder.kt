// Stand-in for the ad SDK's feed placeholder: the emptied container is shown again; no ad fills it.
package unnamed

import android.view.View
import android.view.ViewGroup

fun ViewGroup.showPlaceholder() {
    visibility = View.VISIBLE
}

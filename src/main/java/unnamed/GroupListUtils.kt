/*
 * Guards a grouped page model before it is displayed, throwing when it has nothing to show.
 */
package unnamed

import com.ralterix.android.tools.widget.wallpaper.GroupListModel

/** Checks a grouped page before it is shown: it must hold records. */
object GroupListUtils {
    @JvmStatic
    fun check(model: GroupListModel) {
        // This is the standard-library check, picked by its argument types. Null or empty records
        // throw IllegalStateException with "empty group list".
        check(!model.records.isNullOrEmpty()) { "empty group list" }
    }
}

/*
 * Kotlin's infix and binds before !=, so only the night bits are compared, and an undefined night
 * mode also gives dark text.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration

/** Whether the status bar of the tool screens should use dark text: yes unless the system is in night mode. */
object StatusBarStyle {
    @JvmStatic
    fun useDarkFont(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES
}

/*
 * dp2px uses the system-wide display density, while the other methods read the given context's
 * resources.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import kotlin.math.roundToInt

/** Screen sizes and dp conversion for the ad tip and wallpaper code. */
object ScreenUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** The status bar height the system resource names, 0 when it names none. */
    @JvmStatic
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the platform defines no such dimension.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun screenWidth(activity: Activity): Int = metrics(activity).widthPixels

    @JvmStatic
    fun screenHeight(activity: Activity): Int = metrics(activity).heightPixels

    /**
     * Reads the activity's own resources, not the system ones that dp2px uses.
     */
    private fun metrics(context: Context): DisplayMetrics = context.resources.displayMetrics
}

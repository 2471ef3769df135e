/*
 * Each call takes the app's display metrics afresh, so a density change is picked up. The Int
 * forms add 0.5 before truncating, which rounds to the nearest pixel. DensityUtil, DisplayUtils,
 * SizeUtils, ScreenMetrics and StatusBarUtil all forward here.
 */
package unnamed

import android.content.Context
import android.util.TypedValue
import com.blankj.utilcode.util.Utils

/** dp and sp to pixels with the app's display metrics. The other dp/sp helpers call these. */
object DensityUtils {
    /**
     * Lets Java reach the object as DensityUtils.instance, besides the static methods.
     */
    @JvmField
    val instance = this

    private fun metrics() = Utils.getApp().resources.displayMetrics

    @JvmStatic
    fun dpToPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics())

    /**
     * At density 2.625, 2 dp is 5.25 and gives 5, while 3 dp is 7.875 and gives 8.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dpToPx(dp.toFloat()) + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = dpToPx(dp)

    /**
     * Uses the given context's density directly. For dp this is the same scaling that
     * applyDimension applies.
     */
    @JvmStatic
    fun dp2px(dp: Int, context: Context): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * sp follows the user's font size setting as well as the density, so the result can differ
     * from dpToPx for the same number.
     */
    @JvmStatic
    fun spToPx(sp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics())

    @JvmStatic
    fun spToPx(sp: Int): Int = (spToPx(sp.toFloat()) + 0.5f).toInt()

    @JvmStatic
    fun sp(sp: Int): Int = spToPx(sp)

    /**
     * The width in the current orientation, so it changes when the screen rotates.
     */
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** Height of the status bar in pixels, 0 when the system does not say. */
    @JvmStatic
    fun statusBarHeight(): Int {
        val res = Utils.getApp().resources
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the system has no such dimension, hence the guard.
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}

/** The same dp helpers under other names; see [DensityUtils]. */
object DensityUtil {
    @JvmStatic
    fun dpToPx(dp: Int): Int = DensityUtils.dpToPx(dp)

    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtils.dpToPx(dp)
}

object DisplayUtils {
    @JvmStatic
    fun dp2px(dp: Int): Int = DensityUtils.dpToPx(dp)
}

object SizeUtils {
    @JvmStatic
    fun sp(sp: Int): Int = DensityUtils.spToPx(sp)
}

object ScreenMetrics {
    @JvmStatic
    fun getScreenWidth(context: Context): Int = DensityUtils.screenWidth(context)
}

object StatusBarUtil {
    @JvmStatic
    fun statusBarHeight(): Int = DensityUtils.statusBarHeight()
}

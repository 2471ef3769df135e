/*
 * Every getter returns a constant or a size scaled by the display density, which is captured once
 * at construction. Sizes are in pixels.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

/**
 * What a dashboard dial draws with (MyDashboardView): its labels, texts, colours, value range and stroke. The dial's
 * XML attributes are read by the view itself (track and tick colours); these are the dial's defaults, in pixels.
 */
class DashboardAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    private val density = context.resources.displayMetrics.density

    fun getLabels(): Array<CharSequence>? = null
    /**
     * 14 dp times density, truncated: 28 px at density 2, and 36 px at 2.625, where the product is
     * 36.75.
     */
    fun getTextSize(): Int = (14 * density).toInt()
    fun getTextColor(): Int = Color.parseColor("#333333")
    fun getText(): String = ""
    /**
     * At density 2.625, 10 dp gives 26.25, truncated to 26 px.
     */
    fun getProgressStroke(): Int = (10 * density).toInt()
    fun getUnit(): String = ""
    /**
     * 0 is a fully transparent colour int.
     */
    fun getCenterColor(): Int = 0
    fun getStartColor(): Int = Color.parseColor("#4FC3F7")
    fun getEndColor(): Int = Color.parseColor("#1565C0")
    fun getStartNum(): Float = 0f
    fun getMaxNum(): Float = 100f
    fun getProgressColor(): Int = Color.parseColor("#2196F3")
    fun getScaleColor(): Int = Color.parseColor("#B8BED5")
    fun getPadding(): Int = 0
    fun getLabelColor(): Int = Color.parseColor("#999999")
    /**
     * Kept as a Float, unlike getTextSize, so 12 at density 2.625 stays 31.5.
     */
    fun getLabelTextSize(): Float = 12 * density

}

/*
 * Declares the style hooks a home page offers to the ad and reward views it hosts, and supplies a
 * default class with the same methods minus redDotView. The default class is not declared as a
 * HomeStyleProvider. Its values are all the neutral ones, so using it changes only the background
 * and fitsSystemWindows it sets and the app name it reports.
 */
package unnamed

import android.view.View
import com.blankj.utilcode.util.AppUtils
import java.util.Date

/**
 * Style a home page gives the ad and reward views it hosts (colours, status bar, red dot). Null
 * colours and a false/zero style mean "the view's own default".
 */
interface HomeStyleProvider {
    /**
     * The one hook with no neutral value: an implementer must supply a real view.
     */
    fun redDotView(): View

    fun bindRewardView(itemView: View, rewardDate: Date, rewardAmount: Double)

    fun backgroundColor(): Int?

    fun statusBarColor(): Int?

    fun titleColor(): Int?

    fun isDarkFont(): Boolean?

    fun accentColor(): Int?

    fun buttonColor(): Int?

    fun layoutStyle(): Int

    fun iconColor(): Int?

    fun textColor(): Int?

    fun themeType(): Int

    fun cardColor(): Int?

    fun subTextColor(): Int?

    fun applyStatusBar(itemView: View, backgroundRes: Int, isStatusBarDarkFont: Boolean, fits: Boolean)

    fun getAppName(): String?
}

/** The default home style: no colours of its own, the plain layout, the app's name. */
class HomeStyleDelegate {
    /**
     * Does nothing, so reward views keep the values their layout gives them.
     */
    fun bindRewardView(itemView: View, rewardDate: Date, rewardAmount: Double) {}

    fun backgroundColor(): Int? = null

    fun statusBarColor(): Int? = null

    fun titleColor(): Int? = null

    fun isDarkFont(): Boolean? = null

    fun accentColor(): Int? = null

    fun buttonColor(): Int? = null

    /**
     * 0 is the plain layout, matching the 0 theme type below.
     */
    fun layoutStyle(): Int = 0

    fun iconColor(): Int? = null

    fun textColor(): Int? = null

    fun themeType(): Int = 0

    fun cardColor(): Int? = null

    fun subTextColor(): Int? = null

    /** Sets [backgroundRes] as the view's background; the font and fit flags are the host's. */
    fun applyStatusBar(itemView: View, backgroundRes: Int, isStatusBarDarkFont: Boolean, fits: Boolean) {
        // A zero resource keeps the current background, but fits is always applied, so a call can
        // still change how the view handles insets.
        if (backgroundRes != 0) itemView.setBackgroundResource(backgroundRes)
        itemView.fitsSystemWindows = fits
    }

    /**
     * Read through AppUtils on every call.
     */
    fun getAppName(): String? = AppUtils.getAppName()
}

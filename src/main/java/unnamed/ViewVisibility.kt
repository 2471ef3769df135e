/*
 * Sets view visibility for Kotlin and Java callers. Every helper funnels into visible, gone or
 * invisible, and each of those does nothing when the view is null. The alternate names and the
 * wrapper objects ViewHelper, ViewKit and ViewStateHelper all delegate to
 * ViewVisibility.setVisible, so a change to one of the three base setters reaches them all.
 * setTabSelected switches a tab's label between bold and normal.
 */
package unnamed

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Visibility helpers. The ad-container members (refresh, update, updateAdVisibility, reset,
 * dismissPage) hide the container: this build shows no ads there.
 */
object ViewVisibility {
    /**
     * Java callers can reach the singleton through this static field as well as through INSTANCE.
     */
    @JvmField
    val instance = this

    @JvmStatic
    fun visible(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun gone(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View?) {
        view?.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun show(view: View?) = visible(view)

    @JvmStatic
    fun hide(view: View?) = gone(view)

    @JvmStatic
    fun hideView(view: View?) = gone(view)

    @JvmStatic
    fun goneView(view: View?) = gone(view)

    /**
     * False means GONE, not INVISIBLE, so the view also gives up its layout space.
     */
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = if (visible) visible(view) else gone(view)

    @JvmStatic
    fun refresh(adContainer: View?) = gone(adContainer)

    @JvmStatic
    fun update(adContainer: View?) = gone(adContainer)

    @JvmStatic
    fun updateAdVisibility(adContainer: View?) = gone(adContainer)

    @JvmStatic
    fun dismissPage(adContainer: View?) = gone(adContainer)

    /** Empties the ad container of a recycled row and hides it. */
    @JvmStatic
    fun reset(adContainer: ViewGroup?) {
        // The children are removed before the container is hidden, so a recycled row never shows
        // earlier content when it is made visible again.
        adContainer?.removeAllViews()
        gone(adContainer)
    }

    /** Bold text on the selected tab, normal on the others. */
    @JvmStatic
    fun setTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        // A custom view that is a TextView is used first. Otherwise the first direct TextView
        // child of the tab's own view is used. If neither exists, nothing changes.
        val textView = tab.customView as? TextView ?: findText(tab.view)
        textView?.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    /**
     * Searches only direct children, not deeper levels, and returns the first TextView in child
     * order.
     */
    private fun findText(group: ViewGroup): TextView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is TextView) return child
        }
        return null
    }
}

/** The same visibility helper under other names; see [ViewVisibility]. */
object ViewHelper {
    @JvmField
    val instance = this

    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = ViewVisibility.setVisible(view, visible)
}

object ViewKit {
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = ViewVisibility.setVisible(view, visible)
}

object ViewStateHelper {
    @JvmStatic
    fun setVisible(view: View?, visible: Boolean) = ViewVisibility.setVisible(view, visible)
}

object ViewUtils {
    /** Detaches [view] from its parent, if it has one. */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}

/*
 * Restyles tab custom views as the selection changes: the selected tab gets #333333 bold 17sp text
 * and its N6 view shown, while an unselected tab goes back to #666666 normal 15sp text with N6
 * hidden.
 */
package com.obsadex.ringelves.ui.home

import android.view.View
import android.widget.TextView
import com.obsadex.ringelves.R
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import unnamed.ColorUtils
import unnamed.TextStyleUtils
import unnamed.hide
import unnamed.show

// 切换标签时记录位置并更新标签样式
class TabSelectionListener internal constructor(private val fragment: HomeFragment) :
    OnTabSelectedListener {
    override fun onTabSelected(tab: Tab) {
        // The position is written into HomeFragment before any styling, so it updates even for
        // tabs with no custom view.
        fragment.currentTabPosition = tab.getPosition()
        val view: View? = tab.getCustomView()
        // Each lookup is null-checked, so a tab without the Zj text view or the N6 view is skipped
        // without error.
        val textView: TextView? = view?.findViewById<TextView>(R.id.Zj)
        if (textView != null) {
            textView.setTextColor(ColorUtils.parse("#333333"))
            textView.setTextSize(17f)
            TextStyleUtils.setBold(textView)
        }

        val view2: View? = tab.getCustomView()
        val view3: View? = view2?.findViewById<View>(R.id.N6)
        if (view3 != null) {
            view3.show()
        }
    }

    override fun onTabUnselected(tab: Tab) {
        val view: View? = tab.getCustomView()
        val textView: TextView? = view?.findViewById<TextView>(R.id.Zj)
        if (textView != null) {
            textView.setTextColor(ColorUtils.parse("#666666"))
            textView.setTextSize(15f)
            TextStyleUtils.setNormal(textView)
        }

        val view2: View? = tab.getCustomView()
        val view3: View? = view2?.findViewById<View>(R.id.N6)
        if (view3 != null) {
            view3.hide()
        }
    }

    /**
     * Reselecting does nothing, so tapping the current tab neither restyles it nor writes the
     * position again.
     */
    override fun onTabReselected(tab: Tab) {
    }
}

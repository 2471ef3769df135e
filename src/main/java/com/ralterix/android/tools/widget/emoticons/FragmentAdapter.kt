/*
 * Keeps fragments and their ids in two parallel lists, both inserted at the same index. ViewPager2
 * matches saved pages through getItemId and containsItem, so each id must be unique.
 */
package com.ralterix.android.tools.widget.emoticons

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pages of the head image browser: fragments added at a position, each under its own stable id. */
class FragmentAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    private val fragments = ArrayList<Fragment>()
    private val ids = ArrayList<Long>()

    /**
     * The index must lie in 0..size; otherwise the first add throws before either list changes.
     */
    fun addFragment(fragment: Fragment, index: Int, id: Long) {
        fragments.add(index, fragment)
        ids.add(index, id)
        notifyItemInserted(index)
    }

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    override fun getItemId(position: Int): Long = ids[position]

    override fun containsItem(itemId: Long): Boolean = ids.contains(itemId)
}

/*
 * ViewPager2 adapter over a fixed, prebuilt fragment list: the page count is the list size and
 * each position returns its stored instance.
 */
package com.obsadex.ringelves.ui.play.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter(
    private val fragments: List<Fragment>,
    manager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(manager, lifecycle) {

    /**
     * Position must lie in 0 until fragments.size, or the list lookup throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int = fragments.size
}

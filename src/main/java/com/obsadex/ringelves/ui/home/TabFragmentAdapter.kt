/*
 * Pager adapter that creates one HomeVpFragment per category entry, passing its id (an empty
 * string when null) and an ad-hiding flag read from AdStateChecks.
 */
package com.obsadex.ringelves.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obsadex.ringelves.repository.bean.RingGetRingCategoryColBean
import unnamed.AdStateChecks

// 按分类列表创建页面，并按广告状态决定是否隐藏广告
class TabFragmentAdapter internal constructor(
    private val list: List<RingGetRingCategoryColBean?>,
    manager: FragmentManager?,
    lifecycle: Lifecycle?
) :
    FragmentStateAdapter(manager!!, lifecycle!!) {

    /**
     * The ad checks run as each page is built, so earlier pages keep the state seen at that time;
     * either check being true hides the ad feature.
     */
    override fun createFragment(position: Int): Fragment {
        return HomeVpFragment.newInstance(
            list[position]!!.id ?: "",
            true,
            hideAdFeature = AdStateChecks.isAdDisabled() || AdStateChecks.isHomeAdHidden()
        )
    }


    override fun getItemCount(): Int {
        return list.size
    }
}

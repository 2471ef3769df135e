/*
 * Pager adapter that builds one HomeVpFragment per category in the list, so the page count always
 * equals the list size.
 */
package com.obsadex.ringelves.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obsadex.ringelves.repository.bean.RingCatetoryBean

// 按分类列表创建页面
class CategoryPagerAdapter internal constructor(
    private val list: MutableList<RingCatetoryBean?>,
    manager: FragmentManager?,
    lifecycle: Lifecycle?
) :
    FragmentStateAdapter(manager!!, lifecycle!!) {
    override fun createFragment(position: Int): Fragment {
        // A null id becomes an empty string, while a null category entry throws at the !! check.
        return HomeVpFragment.Companion.newInstance(list.get(position)!!.id ?: "", true)
    }

    override fun getItemCount(): Int {
        return list.size
    }
}

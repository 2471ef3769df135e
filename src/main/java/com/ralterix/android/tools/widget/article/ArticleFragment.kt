/*
 * initView builds a ViewPager2 with one page per topic, each page created from the topic's key. A
 * TabLayoutMediator then labels the tabs with the Chinese names. Nothing is observed.
 */
package com.ralterix.android.tools.widget.article

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseViewModel
import com.ralterix.android.tools.widget.R

/** The articles tab: one page of [ArticlePageFragment] a topic (love, work, luck). */
class ArticleFragment : BaseFragment<BaseViewModel<*>>() {

    /**
     * Each pair holds the key passed to the page and the tab label. The adapter and the mediator
     * both index this list, so its order sets both page and tab positions.
     */
    private val topics = listOf("love" to "爱情", "work" to "事业", "luck" to "运势")

    override fun getLayoutId(): Int = R.layout.fragment_article

    override fun initView() {
        val pager = requireView().findViewById<ViewPager2>(R.id.article_pager)
        // FragmentStateAdapter(this) keeps the pages as child fragments under this fragment's
        // lifecycle.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = topics.size
            override fun createFragment(position: Int): Fragment = ArticlePageFragment.newInstance(topics[position].first)
        }
        // attach requires the pager to already have an adapter, which is why the adapter is set
        // first.
        TabLayoutMediator(requireView().findViewById<TabLayout>(R.id.article_tabs), pager) { tab, position ->
            tab.text = topics[position].second
        }.attach()
    }

    override fun initDataObserver() {}

    companion object {
        fun newInstance(): ArticleFragment = ArticleFragment()
    }
}

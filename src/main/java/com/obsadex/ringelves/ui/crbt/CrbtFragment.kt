/*
 * Loads the colour-ring sheets when the tab first shows and turns them into one ViewPager2 page
 * and tab per sheet. Each tabs emission replaces the pager adapter and the TabLayoutMediator
 * together, and the mediator is detached along with the view.
 */
package com.obsadex.ringelves.ui.crbt

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.AdBaseLazyFragment
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentCrbtBinding
import com.obsadex.ringelves.ui.crbt.viewmodel.ColorRingModel
import com.obsadex.ringelves.ui.crbt.viewmodel.CrbtFragmentViewModel
import com.obsadex.ringelves.ui.home.HomeVpFragment

/**
 * The 彩铃 tab: one page per colour-ring sheet of the view model, each page the sheet's ring list
 * (HomeVpFragment with isHome false, which pages colorRing/getColorRingSheetList by the sheet id).
 */
class CrbtFragment : AdBaseLazyFragment<CrbtFragmentViewModel, FragmentCrbtBinding>() {

    companion object {
        fun newInstance(): CrbtFragment = CrbtFragment()
    }

    /**
     * Kept so the old mediator can be detached before a new one is attached, and again when the
     * view is destroyed.
     */
    private var mediator: TabLayoutMediator? = null

    override fun getLayoutId(): Int = R.layout.fragment_crbt

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
            .titleBar(mDataBinding.vStatusBar).init()
    }

    override fun initDataObserver() {
        mViewModel.tabsLiveData.observe(this) { tabs -> showTabs(tabs) }
    }

    override fun lazyLoadData() {
        mViewModel.loadColorRingSheets()
    }

    private fun showTabs(tabs: List<ColorRingModel>) {
        // A mediator attached to the old adapter would otherwise keep syncing tabs for it.
        mediator?.detach()
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // A sheet without an id gets an empty id string.
            override fun createFragment(position: Int): Fragment =
                HomeVpFragment.newInstance(tabs[position].data.id ?: "", false)

            override fun getItemCount(): Int = tabs.size
        }
        mediator = TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
            tab.text = tabs[position].name
        }.also { it.attach() }
    }

    /**
     * Detaching drops the mediator's hold on the TabLayout and ViewPager before the view goes.
     */
    override fun onDestroyView() {
        mediator?.detach()
        mediator = null
        super.onDestroyView()
    }
}

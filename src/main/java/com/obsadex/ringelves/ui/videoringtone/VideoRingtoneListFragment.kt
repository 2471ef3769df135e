/*
 * lazyLoadData asks the view model for the categories. Each list it delivers through
 * categoriesLiveData rebuilds the pager: a fresh FragmentStateAdapter makes one detail page per
 * category from its id and name, and a fresh TabLayoutMediator titles the tabs. The mediator is
 * kept so the next rebuild and onDestroyView can detach it.
 */
package com.obsadex.ringelves.ui.videoringtone

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.jallenia.base.base.BaseLazyFragment
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentVideoRingtoneListBinding
import com.obsadex.ringelves.repository.bean.ColsBean

/**
 * The video-ringtone tab: the video categories (video/getVideoCategory) as tabs, each page the
 * category's video grid (VideoRingtoneListDetailFragment).
 */
class VideoRingtoneListFragment : BaseLazyFragment<VideoRingtoneListViewModel, FragmentVideoRingtoneListBinding>() {

    companion object {
        fun newInstance(): VideoRingtoneListFragment = VideoRingtoneListFragment()
    }

    private var mediator: TabLayoutMediator? = null

    override fun getLayoutId(): Int = R.layout.fragment_video_ringtone_list

    override fun initView() {
        // Makes the status bar transparent with dark icons and lays vStatusBar out under it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true)
            .titleBar(mDataBinding.vStatusBar).init()
    }

    override fun initDataObserver() {
        mViewModel.categoriesLiveData.observe(this) { categories -> showCategories(categories) }
    }

    override fun lazyLoadData() {
        mViewModel.loadCategories()
    }

    private fun showCategories(categories: List<ColsBean>) {
        // A mediator already attached to this tab layout and pager is detached before a new
        // adapter and mediator replace it.
        mediator?.detach()
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            // Pages come from the list this adapter captured; a null category name reaches the
            // page as an empty string.
            override fun createFragment(position: Int): Fragment =
                VideoRingtoneListDetailFragment.Companion(null).newInstance(
                    categories[position].id, categories[position].name ?: "")

            override fun getItemCount(): Int = categories.size
        }
        mediator = TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
            tab.text = categories[position].name
        }.also { it.attach() }
    }

    override fun onDestroyView() {
        // Detached before super so the mediator lets go of the tab layout and pager whose view is
        // going away.
        mediator?.detach()
        mediator = null
        super.onDestroyView()
    }
}

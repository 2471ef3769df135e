/*
 * Builds the category landing tab: a horizontal row of seven entries, four shortcut buttons, a
 * search box and one feed ad slot. Clicks open ClassifyNewDetailActivity with a title and id,
 * HomeBannerActivity with an index, or SearchActivity. The ad is first requested in lazyLoadData,
 * not in initView. Two main-thread EventBus handlers hide the slot, or show it and load a new ad,
 * and store the choice in ProjectConfig.removeAdFeed.
 */
package com.obsadex.ringelves.ui.classify

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentTopClassifyBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.ui.home.HomeBannerActivity
import com.obsadex.ringelves.ui.search.SearchActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.clickNoRepeat
import unnamed.hide
import unnamed.show

class TopClassifyFragment :
    BaseLazyFragment<ClassifyNewViewModel, FragmentTopClassifyBinding>() {

    private lateinit var mAdapter: TopClassifyAdapter

    companion object {
        fun newInstance(): TopClassifyFragment {
            return TopClassifyFragment()
        }
    }

    override fun getLayoutId() = R.layout.s3

    override fun initView() {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false)
            .titleBarMarginTop(mDataBinding.view)
            .init()
        // Seven blank strings only set the row count, one per position that onItemClick handles.
        val emptyList = mutableListOf<String>()

        (0 until 7).forEach {
            emptyList.add("")
        }
        mDataBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            mAdapter = TopClassifyAdapter()
            // This horizontal manager replaces the vertical one assigned two lines above, so the
            // list scrolls sideways.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = mAdapter
            mAdapter.setList(emptyList)
            mAdapter.setOnItemClickListener { adapter, view, position ->
                onItemClick(adapter, view, position)
            }
        }
        // Each shortcut passes a fixed argument. The three HomeBannerActivity buttons differ only
        // in the index they pass: 1, 0 or 2.
        mDataBinding.btnHot.clickNoRepeat { ClassifyNewDetailActivity.start(requireContext(), "最新", "317133") }
        mDataBinding.btnClassSms.clickNoRepeat { HomeBannerActivity.start(requireContext(), 1)  }
        mDataBinding.btnClassCall.clickNoRepeat { HomeBannerActivity.start(requireContext(), 0)  }
        mDataBinding.btnClassClock.clickNoRepeat { HomeBannerActivity.start(requireContext(), 2)  }
        mDataBinding.shapeLinearLayout.setOnClickListener { onSearchClick(it) }
    }


    private fun onSearchClick(view: View) {
        SearchActivity.startActivity(requireContext())
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Each position maps to a fixed title and id pair. A position outside 0 to 6 does nothing,
        // so the list size and this table must stay in step.
        when (position) {
            0 -> ClassifyNewDetailActivity.start(requireContext(), "电音", "317149")
            1 -> ClassifyNewDetailActivity.start(requireContext(), "搞笑", "317145")
            2 -> ClassifyNewDetailActivity.start(requireContext(), "纯音乐", "317157")
            3 -> ClassifyNewDetailActivity.start(requireContext(), "古风", "317153")
            4 -> ClassifyNewDetailActivity.start(requireContext(), "提示音", "1")
            5 -> ClassifyNewDetailActivity.start(requireContext(), "国语", "317201")
            6 -> ClassifyNewDetailActivity.start(requireContext(), "欧美", "317209")
        }
    }

    override fun initDataObserver() {

    }

    override fun lazyLoadData() {
        val adView = mDataBinding.adView
        adStartFeed(adView)

    }

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Both handlers share one name and differ only in parameter type, which is what EventBus uses
     * to route each event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // Only the view is hidden here. A new ad is requested only when AddAdStartFeed arrives.
        ProjectConfig.removeAdFeed = true
        val adView = mDataBinding.adView
        adView.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        val adView = mDataBinding.adView
        adView.show()
        // The slot is shown again before a fresh ad is requested into the same container.
        adStartFeed(adView)
    }
}

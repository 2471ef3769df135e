/*
 * Lists free categories with pull-to-refresh. Loading always runs through the refresh layout:
 * lazyLoadData or a pull calls autoRefresh, which triggers onRefresh, which calls
 * loadFreeCategories. Each list that categoryItems emits replaces the adapter data and ends the
 * refresh. Taps are routed by item type, either to a category detail screen or to a banner screen.
 * Two EventBus events toggle ProjectConfig.removeAdFeed: one removes the itemType 2 entry, and the
 * other reloads when that entry is missing.
 */
package com.obsadex.ringelves.ui.classify

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentClassifyNewBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.ui.home.HomeBannerActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.didichuxing.doraemonkit.util.BarUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.divider

class ClassifyNewFragment : BaseLazyFragment<ClassifyNewViewModel, FragmentClassifyNewBinding>() {

    companion object {
        fun newInstance(): ClassifyNewFragment {
            return ClassifyNewFragment()
        }
    }

    /**
     * Mapping: type 0 opens the detail screen for the tapped category, types 1, 2 and 3 open
     * HomeBannerActivity at index 0, 1 and 2, and any other type does nothing.
     */
    private val adapter by lazy {
        ClassifyNewAdapter(this) {
            when (it.type) {
                // A null name or id is passed on as an empty string.
                0 -> ClassifyNewDetailActivity.start(requireContext(), it.bean.name ?: "", it.bean.id ?: "")
                1 -> HomeBannerActivity.start(requireContext(), 0, true)
                2 -> HomeBannerActivity.start(requireContext(), 1, true)
                3 -> HomeBannerActivity.start(requireContext(), 2, true)
            }
        }
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_classify_new
    }

    override fun initDataObserver() {
        // The refresh indicator is finished here, once per emitted list, not in onRefresh.
        mViewModel.categoryItems.observe(this) { list ->
            adapter.setList(list)
            mDataBinding.refreshLayout.finishRefresh()
        }
    }

    override fun initView() {
        mDataBinding.tvTitle.apply {
            // Pushes the title down by the status bar height; the cast requires the parent to
            // supply margin layout params.
            val mParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = BarUtils.getStatusBarHeight()
            }
            layoutParams = mParams
        }
        mDataBinding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            divider {
                setDivider(20, true)
            }
            adapter = this@ClassifyNewFragment.adapter
        }
        mDataBinding.refreshLayout.apply {
            setEnableRefresh(true)
            // Only pull-down refresh is enabled, so every load reloads the whole list.
            setEnableLoadMore(false)
            setOnRefreshListener {
                onRefresh(it)
            }
        }
    }

    private fun onRefresh(it: RefreshLayout) {
        mViewModel.loadFreeCategories()
    }

    override fun lazyLoadData() {
        // Going through autoRefresh fires the refresh listener, so the first load takes the same
        // path as a manual pull.
        mDataBinding.refreshLayout.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed = true
        // find returns the first match only, so at most one itemType 2 entry is removed per event.
        adapter.data.find { it.itemType == 2 }?.let {
            adapter.remove(it)
        }
    }

    /**
     * This overload has the same name as the handler above, but EventBus dispatches by parameter
     * type, so it receives only AddAdStartFeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed = false
        // Reloads only when no itemType 2 entry is present and relies on a fresh load to bring it
        // back; if one is already shown, nothing happens.
        if (adapter.data.find { it.itemType == 2 } == null) {
            mDataBinding.refreshLayout.autoRefresh()
        }
    }
}

/*
 * Shows a page of five knowledge tiles, and each tile opens KnowledgeDetailActivity with its own
 * key string. It also manages a feed ad in adContainer. The ad is loaded on lazy load only while
 * the fragment is visible, and it is turned on or off by EventBus events. Those events also save
 * the choice in ProjectConfig.
 */
package com.obsadex.ringelves.ui.find

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentKnowledgeBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ViewClickExt
import unnamed.ViewVisibility

class KnowledgeFragment : BaseLazyFragment<BaseViewModel<*>, FragmentKnowledgeBinding>() {
    override fun regEvent(): Boolean = true

    override fun getLayoutId(): Int = R.layout.H2

    override fun initView() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.U6).statusBarDarkFont(false).init()

        // The five tiles are set up the same way and differ only in the key passed to the detail
        // screen; each click goes through throttleClick with a 500 ms window.
        ViewClickExt.throttleClick(mDataBinding.ivKnowledge1, 500L) {
            KnowledgeDetailActivity.launcher.startActivity(
                requireContext(),
                "phone_ring"
            )
        }
        ViewClickExt.throttleClick(mDataBinding.ivKnowledge2, 500L) {
            KnowledgeDetailActivity.launcher.startActivity(
                requireContext(),
                "mp3_ring"
            )
        }
        ViewClickExt.throttleClick(mDataBinding.ivKnowledge3, 500L) {
            KnowledgeDetailActivity.launcher.startActivity(
                requireContext(),
                "midi_ring"
            )
        }
        ViewClickExt.throttleClick(mDataBinding.ivKnowledge4, 500L) {
            KnowledgeDetailActivity.launcher.startActivity(
                requireContext(),
                "mmf_ring"
            )
        }
        ViewClickExt.throttleClick(mDataBinding.ivKnowledge5, 500L) {
            KnowledgeDetailActivity.launcher.startActivity(
                requireContext(),
                "file_ring"
            )
        }
    }

    override fun lazyLoadData() {
        // Nothing is loaded while the fragment is hidden. The container is reset before
        // adStartFeed runs, the same order used by the add-event handler.
        if (isFragmentVisible()) {
            ViewVisibility.dismissPage(mDataBinding.adContainer)
            adStartFeed(mDataBinding.adContainer)
        }
    }

    override fun initDataObserver() {
    }

    /**
     * Both handlers share one name and are told apart by their event parameter type; MAIN delivery
     * keeps the view changes on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        // Clears the saved "removed" flag and then reloads the feed into the reset container.
        ProjectConfig.setRemoveAdFeed(false)
        ViewVisibility.dismissPage(mDataBinding.adContainer)
        adStartFeed(mDataBinding.adContainer)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // Saves the "removed" state and hides the container; the ad is only shown again when an
        // AddAdStartFeed event arrives.
        ProjectConfig.setRemoveAdFeed(true)
        ViewVisibility.goneView(mDataBinding.adContainer)
    }
}

/*
 * Builds a knowledge page whose tiles open either a ranking list or a knowledge detail screen, and
 * hosts one feed ad in adFl. initView wires every tile click once. lazyLoadData starts the ad only
 * while the fragment is visible. restoreAdFeed and removeAdFeed run their base step first and then
 * re-show or hide and empty that same container. onResume reapplies the ImmersionBar status-bar
 * styling each time the fragment resumes.
 */
package com.obsadex.ringelves.ui.find

import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.NewBaseFragment
import com.obsadex.ringelves.databinding.FragmentNewKnowledgeBinding
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel
import com.obsadex.ringelves.ui.ranking.TopRankingListActivity
import com.gyf.immersionbar.ImmersionBar
import unnamed.ViewVisibility
import unnamed.setIntervalClickListener
import unnamed.setThrottleClickListener

class NewKnowledgeFragment :
    NewBaseFragment<MineFragmentViewModel, FragmentNewKnowledgeBinding>() {

    companion object {
        fun newInstance(): NewKnowledgeFragment {
            return NewKnowledgeFragment()
        }
    }
    /**
     * Makes adFl visible again and starts a new feed ad in it, undoing what removeAdFeed did.
     */
    override fun restoreAdFeed() {
        super.restoreAdFeed()
        val adFl = mDataBinding.adFl
        //重新添加
        ViewVisibility.visible(adFl)
        adStartFeed(mDataBinding.adFl)
    }

    /**
     * Hides adFl and drops every view it holds, so a later restoreAdFeed starts from an empty
     * container.
     */
    override fun removeAdFeed() {
        super.removeAdFeed()
        val adFl = mDataBinding.adFl
        //移除
        ViewVisibility.gone(adFl)
        //清除所有信息流广告
        mDataBinding.adFl.removeAllViews()
    }

    override fun getLayoutId(): Int {
        return R.layout.R2
    }

    /**
     * Ranking tiles pass a numeric list id and a title to TopRankingListActivity; for example, the
     * first tile sends 1. Knowledge tiles pass a fixed key string to KnowledgeDetailActivity,
     * using setIntervalClickListener with 500.
     */
    override fun initView() {
        mDataBinding.let {
            it.clKnowledgeHotRingtones.setThrottleClickListener {
                TopRankingListActivity.startActivity(requireContext(), 1, "热门铃声")
            }
            it.clKnowledgeNostalgicRingtone.setThrottleClickListener {
                TopRankingListActivity.startActivity(requireContext(), 5, "怀旧铃声")
            }
            it.clKnowledgePopularRingtones.setThrottleClickListener {
                TopRankingListActivity.startActivity(requireContext(), 4, "流行铃声")
            }
            it.clKnowledge1.setIntervalClickListener(500) {
                KnowledgeDetailActivity.launcher.startActivity(requireContext(), "phone_ring")
            }
            it.clKnowledge2.setIntervalClickListener(500) {
                KnowledgeDetailActivity.launcher.startActivity(requireContext(), "mp3_ring")
            }
            it.clKnowledge3.setIntervalClickListener(500) {
                KnowledgeDetailActivity.launcher.startActivity(requireContext(), "midi_ring")
            }
            it.clKnowledge4.setIntervalClickListener(500) {
                KnowledgeDetailActivity.launcher.startActivity(requireContext(), "mmf_ring")
            }
        }
    }

    /**
     * Registers no observers, so nothing on this page reacts to the view model.
     */
    override fun initDataObserver() {

    }

    /**
     * Returns before requesting an ad while the fragment is not visible, so a hidden page never
     * calls adStartFeed from here.
     */
    override fun lazyLoadData() {
        if (!isFragmentVisible()) return
        //开启广告
        adStartFeed(mDataBinding.adFl)
    }

    /**
     * Runs on every resume, so the dark status-bar font and the top margin for statusBarView are
     * set again each time the page comes back.
     */
    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(mDataBinding.statusBarView)
            .init()
    }
}

/*
 * Rank overview tab. Each card opens RankDetailActivity with a fixed rank id, and a feed ad is
 * loaded into rankListRoot from lazyLoadData. Two EventBus handlers, delivered on the main thread,
 * hide or restore that ad area and record the choice through ProjectConfig.setRemoveAdFeed.
 */
package com.obsadex.ringelves.ui.classify

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentRankListBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.clickNoRepeat
import unnamed.hide
import unnamed.show

class RankListFragment :
    BaseLazyFragment<BaseViewModel<*>, FragmentRankListBinding>() {
    override fun getLayoutId(): Int {
       return R.layout.fragment_rank_list
    }

    override fun initView() {
        // rank_top_bar is registered with ImmersionBar both as the title bar and as the view whose
        // top margin is offset.
        ImmersionBar.with(this)
            .titleBar(R.id.rank_top_bar)
            .titleBarMarginTop(R.id.rank_top_bar)
            .init()
        mDataBinding.let {
            // The cards map to ids 1, 2, 3, 4, 6, 7 and 8; no card here passes 5. Each card
            // ignores repeat taps within 500 ms, and none passes a title, so the detail screen
            // uses its built-in name.
            it.rankCardOne.clickNoRepeat(500L) {
                RankDetailActivity.startActivity(requireContext(),1) //热歌榜
            }
            it.rankCardTwo.clickNoRepeat(500L) {
                RankDetailActivity.startActivity(requireContext(),2) //新歌榜
            }
            it.rankCardThree.clickNoRepeat(500L) {
                RankDetailActivity.startActivity(requireContext(),3) //飙升榜
            }
            it.rankCardFour.clickNoRepeat(500L) {
                RankDetailActivity.startActivity(requireContext(),4) //来电榜
            }

            it.rankCardFive.clickNoRepeat(500L) {
                RankDetailActivity.startActivity(requireContext(),6) //短信榜
            }

            it.rankCardSix.clickNoRepeat(500L) {
                RankDetailActivity.startActivity(requireContext(),7) //闹钟榜
            }
            it.rankCardSeven.clickNoRepeat(500L) {
                RankDetailActivity.startActivity(requireContext(),8) //伤感榜
            }
        }
    }


    override fun initDataObserver() {

    }

    /**
     * Called by BaseLazyFragment. It fills rankListRoot with a feed ad, the same call the
     * AddAdStartFeed handler repeats.
     */
    override fun lazyLoadData() {
        adStartFeed(mDataBinding.rankListRoot)
    }

    companion object Factory{
        fun newInstance() : RankListFragment {
            return RankListFragment()
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed){
        // The flag is stored before the container is hidden, so the removal is recorded even
        // though this view only hides its own ad area.
        ProjectConfig.setRemoveAdFeed(true)
        mDataBinding.rankListRoot.hide()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed){
        ProjectConfig.setRemoveAdFeed(false)
        mDataBinding.rankListRoot.show()
        adStartFeed(mDataBinding.rankListRoot)
    }

}

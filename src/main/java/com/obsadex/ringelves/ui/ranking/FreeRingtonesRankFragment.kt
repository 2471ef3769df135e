/*
 * Shows a menu of six free-ringtone ranking rows, each opening FreeRingtonesRankListActivity with
 * its own fixed integer and its visible label as the title. initView sets up the status bar,
 * optionally relabels the rows, wires the row clicks and mounts a bottom bar. lazyLoadData fills
 * the ad container with a feed ad.
 */
package com.obsadex.ringelves.ui.ranking

import android.widget.FrameLayout
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentFreeRingtonesRankBinding
import com.obsadex.ringelves.ui.play.fragment.BottomBarFragment
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.AgreementUrls
import unnamed.click

/**
 * 功能:免费铃声排行榜
 */
class FreeRingtonesRankFragment :
    AdBaseLazyFragment<BaseViewModel<*>, FragmentFreeRingtonesRankBinding>() {

    companion object {
        fun newInstance() = FreeRingtonesRankFragment()
    }

    override fun getLayoutId(): Int = R.layout.fragment_free_ringtones_rank
    override fun initView() {
        // Dark status bar text, with titleBar given top margin so it sits below the status bar.
        ImmersionBar.with(this).statusBarDarkFont(true).titleBarMarginTop(mDataBinding.titleBar).init()
        val llNew = mDataBinding.ll1
        val tvNew = mDataBinding.tv1

        val llHot = mDataBinding.ll2
        val tvHot = mDataBinding.tv2

        val llWell = mDataBinding.ll3
        val tvWell = mDataBinding.tv3

        val llBell = mDataBinding.ll4
        val tvBell = mDataBinding.tv4

        val llRing = mDataBinding.ll5
        val tvRing = mDataBinding.tv5

        val llPromt = mDataBinding.ll6
        val tvPromt = mDataBinding.tv6

        // 仅 004 渠道替换榜单名称,其余渠道使用布局中的文字
        if (AgreementUrls.channel() == "004") {
            tvNew.text = "上新榜"
            tvHot.text = "热门榜"
            tvWell.text = "治愈榜"
            tvBell.text = "信息榜"
            tvRing.text = "铃声榜"
            tvPromt.text = "提示榜"
        }

        // The label is read inside the click lambda, so the title passed is whatever the row shows
        // when tapped, including the channel 004 names set above.
        llNew.click {
            FreeRingtonesRankListActivity.startActivity(requireContext(),2,tvNew.text.toString())
        }
        llHot.click {
            FreeRingtonesRankListActivity.startActivity(requireContext(),3,tvHot.text.toString())
        }
        llWell.click {
            FreeRingtonesRankListActivity.startActivity(requireContext(),8,tvWell.text.toString())
        }
        llBell.click {
            FreeRingtonesRankListActivity.startActivity(requireContext(),6,tvBell.text.toString())
        }
        llRing.click {
            FreeRingtonesRankListActivity.startActivity(requireContext(),4,tvRing.text.toString())
        }
        llPromt.click {
            FreeRingtonesRankListActivity.startActivity(requireContext(),7,tvPromt.text.toString())
        }

        // childFragmentManager ties the bottom bar to this fragment's lifecycle, and replace keeps
        // a single BottomBarFragment in flBottomBar.
        childFragmentManager.beginTransaction()
            .replace(R.id.flBottomBar,BottomBarFragment())
            .commit()
    }

    override fun lazyLoadData() {

        // The feed ad is placed into the flAd container from the layout.
        val frameLayout: FrameLayout = mDataBinding.flAd
        adStartFeed(frameLayout)
    }

    /**
     * Nothing is observed, since this screen holds no view-model data.
     */
    override fun initDataObserver() {

    }
}

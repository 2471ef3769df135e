/*
 * Shows a tools tab. initView makes the status bar transparent with light icons and moves the
 * title below it. It then asks the host AdBaseActivity to load a feed ad into a container and
 * wires four tool cards to open their activities. No view model data is observed and no lazy
 * loading is done.
 */
package com.obsadex.ringelves.ui.play.fragment

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentTabToolsBinding
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.AdBaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.conversion.MonetaryUnitActivity
import com.ralterix.android.tools.date.DateIntervalActivity
import com.ralterix.android.tools.formula.math.MathsFormulaQueryActivity
import com.ralterix.android.tools.widget.generation.PasswordGenerationActivity

class TabToolsFragment : AdBaseLazyFragment<BaseViewModel<*>,FragmentTabToolsBinding>() {


    companion object {

    }

    override fun getLayoutId() = R.layout.o3

    /**
     * The cast needs the host activity to be an AdBaseActivity; layout names do not follow click
     * targets in order, for example fourthToolLayout opens the date interval calculator.
     */
    override fun initView() {
        //状态栏高度
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false)
            .titleBarMarginTop(mDataBinding.toolsTitle).init()

        (requireActivity() as AdBaseActivity<*,*>).adStartFeed(mDataBinding.flAdA)


        mDataBinding.fourthToolLayout.setOnClickListener {
            //日期间隔计算器
            DateIntervalActivity.startActivity(requireContext())
        }

        mDataBinding.firstToolLayout.setOnClickListener {
            //货币单位兑换
            MonetaryUnitActivity.startActivity(requireContext(), showBack = true)
        }

        mDataBinding.secondToolLayout.setOnClickListener {
            //数学公式查询计算
            MathsFormulaQueryActivity.startActivity(requireContext(), showBack = true)
        }

        mDataBinding.thirdToolLayout.setOnClickListener {
            //安全密码生成器
            PasswordGenerationActivity.startActivity(requireContext())
        }



    }

    override fun initDataObserver() {
    }

    override fun lazyLoadData() {

    }


}

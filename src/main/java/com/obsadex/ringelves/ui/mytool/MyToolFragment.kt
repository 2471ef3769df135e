/*
 * A fragment showing a set of tool entries, each tap opening a separate tool screen, plus a feed
 * ad in flAd. initView styles the status bar, wires the click listeners, then asks the hosting
 * activity to load the ad. EventBus messages later hide or restore that ad container and record
 * the choice in ProjectConfig.removeAdFeed.
 */
package com.obsadex.ringelves.ui.mytool

import android.content.Intent

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentMyToolBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.ui.mine.activity.NewLoanActivity
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.calculation.AreaConversionActivity
import com.ralterix.android.tools.calculation.VolumeConversionActivity
import com.ralterix.android.tools.conversion.TranslateLibActivity
import com.ralterix.android.tools.widget.today.TodayGasPriceLibActivity
import com.ralterix.android.tools.widget.zipcode.ZipCodeActivity

import org.greenrobot.eventbus.ThreadMode

import org.greenrobot.eventbus.Subscribe
import unnamed.hide
import unnamed.show

class MyToolFragment : BaseLazyFragment<BaseViewModel<*>, FragmentMyToolBinding>() {
    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_my_tool

    override fun initView() {
        // Transparent status bar with light text; the title gets a top margin so it sits below the
        // status bar.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .titleBarMarginTop(mDataBinding.titleText)
            .init()

        mDataBinding.constraintFourthLayout.setOnClickListener {
            // This entry and the area conversion entry pass a layout resource, while the
            // translate, zip code and volume entries pass null.
            TodayGasPriceLibActivity.start(requireContext(), R.layout.activity_today_gas_price)
        }


        mDataBinding.constraintFirstLayout.setOnClickListener {
            TranslateLibActivity.start(requireContext(), null)
        }

        mDataBinding.constraintThirdLayout.setOnClickListener {
            ZipCodeActivity.start(requireContext(), null, isSupport = true)
        }

        mDataBinding.constraintSecondLayout.setOnClickListener {
            AreaConversionActivity.start(requireContext(), R.layout.activity_area_conversion)
        }

        mDataBinding.linearTopLayout.setOnClickListener {
            // 加载贷款计算器计算
            requireContext().startActivity(Intent(requireContext(), NewLoanActivity::class.java))
        }

        mDataBinding.linearSecondLayout.setOnClickListener {
            VolumeConversionActivity.start(requireContext(), null)
        }

        // 添加一个banner
        val context = requireActivity() as AdBaseActivity<*, *>
        // The cast above throws ClassCastException unless the host activity is an AdBaseActivity.
        context.adStartFeed(mDataBinding.flAd)
    }



    /**
     * The two subscriber methods below only receive events once the fragment is registered on
     * EventBus, which returning true requests.
     */
    override fun regEvent(): Boolean {
        return true
    }
    /**
     * Runs on the main thread because it changes a view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed){
        ProjectConfig.removeAdFeed = true
        mDataBinding.flAd.hide()
    }

    /**
     * Both handlers share a name; EventBus tells them apart by parameter type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed){
        ProjectConfig.removeAdFeed = false
        mDataBinding.flAd.show()
        // The ad is requested again after the container is made visible.
        adStartFeed(mDataBinding.flAd)
    }

    /**
     * No data is loaded lazily here.
     */
    override fun lazyLoadData() {
    }

    override fun initDataObserver() {
    }

}

/*
 * Lazy-loaded page that puts a calendar and a festival list into child containers and shows a feed
 * ad in flAd. Two EventBus handlers hide or restore that ad and record the choice in
 * ProjectConfig.removeAdFeed. regEvent returns true so the fragment takes part in event
 * registration.
 */
package com.obsadex.ringelves.ui.calendar

import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.FragmentFreeRingCalendarBinding
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.config.ProjectConfig
import com.gyf.immersionbar.ImmersionBar
import com.ralterix.android.tools.calendar.CalendarFragment
import com.ralterix.android.tools.calendar.FestivalFragment
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe
import unnamed.hide
import unnamed.show

class FreeringCalendarFragment:
    BaseLazyFragment<BaseViewModel<*>, FragmentFreeRingCalendarBinding>() {

    companion object {}
    override fun getLayoutId(): Int {
        return R.layout.fragment_free_ring_calendar
    }

    /**
     * The status bar is transparent, so dividerView gets a top margin to stay below it.
     */
    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont( false)
            .titleBarMarginTop(mDataBinding.dividerView)
            .init()

    }


    /**
     * replace with a tag swaps any existing child in each container rather than stacking. The host
     * activity must be an AdBaseActivity, or the cast throws.
     */
    override fun lazyLoadData() {
        childFragmentManager.beginTransaction().replace(
            R.id.calendar_container, CalendarFragment.newInstance(),
            CalendarFragment::class.java.simpleName
        ).commit()

        childFragmentManager.beginTransaction().replace(
            R.id.festival_container, FestivalFragment.newInstance(R.layout.festival_list_layout,R.layout.festival_item_layout),
            FestivalFragment::class.java.simpleName
        ).commit()


        (requireActivity() as AdBaseActivity<*,*>).adStartFeed(mDataBinding.flAd)
    }

    //移除信息流广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        ProjectConfig.removeAdFeed  =true
        mDataBinding.flAd.hide()
    }

    override fun onResume() {
      super.onResume()
    }
    //重新添加信息流广告
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        ProjectConfig.removeAdFeed  =false
        mDataBinding.flAd.show()
        adStartFeed(mDataBinding.flAd)
    }
    override fun initDataObserver() {

    }

    override fun regEvent() = true
}

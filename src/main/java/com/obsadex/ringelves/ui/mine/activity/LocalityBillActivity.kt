/*
 * Shows the local ringtones screen: a title bar above a container that holds a LocalRingFragment,
 * which this activity creates and places in that container in initView. The DeviceUtils variant
 * checks decide the title bar styling, whether the right title text starts playback at index 0 in
 * the fragment, and when an interstitial ad is shown, both on entry and on back. Other code
 * holding the activity can show or hide the right title text through setRightVisible.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityLocalityBillBinding
import com.obsadex.ringelves.ui.mine.fragment.LocalRingFragment
import unnamed.DeviceUtils
import unnamed.ViewVisibility
import unnamed.clickWithDebounce
import unnamed.parseColor
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar

//本地铃声
class LocalityBillActivity : AdBaseActivity<BaseViewModel<*>, ActivityLocalityBillBinding>() {

    /**
     * Assigned in initView before any click handler that reads it is set up, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var ringFragment: LocalRingFragment

    override fun initDataObserver() {

    }

    override fun statusBarView(): View {
        return mDataBinding.titleBar.vStatusBar
    }

    /**
     * The base back handling runs first; only variant A then shows an interstitial, with an empty
     * completion callback.
     */
    override fun fromBack() {
        super.fromBack()
        if (DeviceUtils.isVariantA()) {
            adStartInterstitial() {}
        }
    }
    /**
     * Starts the screen with no extras, so initView needs nothing from the intent.
     */
    companion object LocalityBillLauncher {
        /** 启动本地铃声页 */
        fun start(activity: Activity) {
            val intent = Intent(activity, LocalityBillActivity::class.java)
            activity.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.J
    }

    override fun initView() {
        mDataBinding.titleBar.titleText.text = "本地铃声"
        mDataBinding.titleBar.backButton.setOnClickListener { onBackClicked(it) }
        ringFragment = LocalRingFragment()
        val isVariantB = DeviceUtils.isVariantB()
        // An else-if chain, so at most one variant branch runs, and the first matching check wins.
        if(isVariantB){
            ViewVisibility.show(mDataBinding.titleBar.tvRight)
            mDataBinding.titleBar.tvRight.text = "播放全部"
            mDataBinding.titleBar.tvRight.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.S1,0,0,0)
            // Taps on the right title text are debounced to 500 ms; each accepted tap asks the
            // fragment to play from its first song.
            mDataBinding.titleBar.tvRight.clickWithDebounce(500L) {
               ringFragment.playSongAt(0)
            }
        }else if(DeviceUtils.isVariantC()){
            // Variant C gets a transparent status bar with light status bar icons, with the title
            // bar pushed below it, so the back icon and title are switched to white to stay
            // readable.
            ImmersionBar.with(this).transparentStatusBar().titleBarMarginTop(R.id.Ne).statusBarDarkFont(false).init()

            mDataBinding.titleBar.backButton.setImageResource(R.drawable.L2)
            mDataBinding.titleBar.titleText.setTextColor(parseColor("#FFFFFF"))
        }else if(DeviceUtils.isVariantD()){
            // The click is wired here without making tvRight visible or giving it text, so it
            // stays as the layout or setRightVisible leaves it.
            mDataBinding.titleBar.tvRight.clickWithDebounce(500L) {
                ringFragment.playSongAt(0)
            }
        }else if(DeviceUtils.isVariantA()){
            // The safe calls skip silently when these views are not in the inflated layout.
            findViewById<View>(R.id.W2)?.setBackgroundColor(parseColor("#EFF0F4"))
            findViewById<View>(R.id.W6)?.visibility = View.GONE
        }
        // replace then commit is asynchronous, so the fragment's views may not exist yet when
        // initView returns; the play-all clicks only reach it on a later tap.
        supportFragmentManager.beginTransaction().replace(R.id.i3, ringFragment).commit()
        // Variant A passes this check as well as the one in fromBack, so it can see an
        // interstitial both on entry and on leaving.
        if(DeviceUtils.isVariantA() || DeviceUtils.isVariantD() || DeviceUtils.isVariantC()
            || DeviceUtils.isVariantE() || DeviceUtils.isVariantF() || DeviceUtils.isVariantG()){
            adStartInterstitial() {}
        }
    }

    /**
     * Variants G and H always report a light status bar; every other variant keeps the base
     * result.
     */
    override fun statusBarIsDark(): Boolean {
        //状态栏的颜色是否为深色
        return if (DeviceUtils.isVariantG()||DeviceUtils.isVariantH()){
            false
        }else{
            super.statusBarIsDark()
        }

    }

    fun setRightVisible(isVisible:Boolean){
        if(isVisible){
            ViewVisibility.show(mDataBinding.titleBar.tvRight)
        }else{
            ViewVisibility.hide(mDataBinding.titleBar.tvRight)
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }
}

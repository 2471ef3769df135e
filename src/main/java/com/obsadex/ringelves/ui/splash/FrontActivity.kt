/*
 * Hot-start splash screen that shows a looping fake loading bar while a hot-launch splash ad plays
 * in the ad container, and finishes itself when the ad's callback fires. initView starts the
 * progress coroutine first, then the ad, then optionally fills the business-id label. The progress
 * loop runs in lifecycleScope and advances the bar by 5 each second. Depending on DeviceUtils
 * flags it either slides an indicator image along the bar or writes a percent label. onDestroy
 * closes the loading dialog and clears the ad container.
 */
package com.obsadex.ringelves.ui.splash

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.obsadex.ringelves.R
import com.obsadex.ringelves.base.BusinessBaseActivity
import com.obsadex.ringelves.databinding.ActivityFrontSplashBinding
import com.jallenia.base.util.LoadingUtils
import com.ralterix.android.ad.repository.localcache.AdConfigCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.DeviceUtils

/**
 * 热启动开屏
 */
class FrontActivity : BusinessBaseActivity<SplashViewModel, ActivityFrontSplashBinding>() {
    /**
     * Assigned in initView; being lateinit, reading it before initView runs throws.
     */
    private lateinit var splashContainer: FrameLayout

    override fun getLayoutId(): Int {
        return R.layout.activity_front_splash
    }

    override fun initVar() {

    }

    override fun initDataObserver() {

    }

    override fun initView() {
        if (DeviceUtils.isTouchLocked()) {
            // 拦截所有触摸，进度条不可拖动
            mDataBinding.includeLoading.pbLoading.setOnTouchListener { _, _ ->
                true
            }
        }

        // Started before the ad so the bar animates while the ad loads; the coroutine is cancelled
        // with the activity's lifecycle.
        startProgressAnimation()

        splashContainer = findViewById(R.id.splash_container)
        // 启动热启动开屏广告
        startHotLaunchSplash(this, mDataBinding.splashAdContainer) {
            finish() // 广告结束后直接销毁
        }

        // The label is set only when the flag is on and a cached id exists; the safe call skips
        // layouts lacking tv_business_id.
        if (DeviceUtils.showBusinessId()) {
            if (AdConfigCache.getBusinessId().isNotEmpty()) {
                mDataBinding.root.findViewById<TextView>(R.id.tv_business_id)?.text =
                    AdConfigCache.getBusinessId()
            }
        }


    }

    private fun startProgressAnimation() {
        lifecycleScope.launch {
            // Endless loop that ends only when lifecycleScope is cancelled, at the delay
            // suspension point.
            while (true) {
                var newProgress = mDataBinding.includeLoading.pbLoading.progress
                // Wraps at 100 before adding 5, so starting from 0 the values run 5, 10, …, 100,
                // then 5 again.
                newProgress = if (newProgress >= 100) 0 else newProgress
                newProgress += 5
                mDataBinding.includeLoading.pbLoading.progress = newProgress

                if (DeviceUtils.isSmoothProgress() || DeviceUtils.isLowEnd()) {
                    try {
                        val progressBar = mDataBinding.includeLoading.pbLoading
                        // Ratio uses the bar's max; e.g. max 100, width 600, progress 50 gives 0.5
                        // and tranX 310. Before layout, width is 0 and tranX is just 10.
                        val progressRatio =
                            newProgress.toFloat() / progressBar.max.toFloat() //进度百分比
                        val progressBarWidth = progressBar.width
                        var tranX = progressBarWidth * progressRatio + 10
                        // 让指示图标的中心跟随进度位置
                        val transparentIcon = mDataBinding.root.findViewById<ImageView>(R.id.iv_progress_indicator)
                        if (transparentIcon != null) {
                            val params =
                                transparentIcon.layoutParams as? RelativeLayout.LayoutParams
                            // Centers the icon on tranX, e.g. 310 with a 40px icon gives
                            // leftMargin 290.
                            params?.leftMargin = tranX.toInt() - transparentIcon.width / 2
                            // Reassigning layoutParams is what makes the new margin take effect;
                            // skipped when the params aren't RelativeLayout params.
                            params?.let { transparentIcon.layoutParams = it }
                        }

                    } catch (_: Exception) {
                    }
                } else if (DeviceUtils.showPercentText()) {
                    mDataBinding.root.findViewById<TextView>(R.id.tv_progress)?.text =
                        "${mDataBinding.includeLoading.pbLoading.progress}%"
                }

                // One-second pause per step, so a full 5-to-100 cycle takes 20 seconds.
                withContext(Dispatchers.Main) {
                    delay(1000)
                }
            }

        }
    }


    /**
     * Clears the ad views before super so nothing stays attached to the dying container.
     */
    override fun onDestroy() {
        LoadingUtils.closeDialog()
        mDataBinding.splashAdContainer.removeAllViews()
        super.onDestroy()
    }

    /**
     * Not calling super makes the back button do nothing on this screen.
     */
    override fun onBackPressed() {

    }

}

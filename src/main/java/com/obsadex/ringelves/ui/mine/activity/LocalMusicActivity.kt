/*
 * Hosts LocalMusicFragment inside a generic fragment container behind a title bar. The back button
 * goes to onBackPressed. initView chooses its setup from AdStateChecks: either it sets the title
 * text and starts an interstitial, or it applies ImmersionBar with light status-bar text, or it
 * does neither.
 */
package com.obsadex.ringelves.ui.mine.activity

import android.view.View
import com.obsadex.ringelves.R
import com.obsadex.ringelves.databinding.ActivityFragmentContainerBinding
import com.obsadex.ringelves.ui.local.fragment.LocalMusicFragment
import com.jallenia.base.base.AdBaseActivity
import com.jallenia.base.base.BaseViewModel
import com.gyf.immersionbar.ImmersionBar
import unnamed.AdStateChecks

/**
 * 本地铃声
 */
class LocalMusicActivity :
    AdBaseActivity<BaseViewModel<*>, ActivityFragmentContainerBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_fragment_container
    }

    override fun initDataObserver() {

    }

    override fun initView() {
        if (AdStateChecks.showLocalTitle()) {
            mDataBinding.titleBar.titleText.text = "本地铃声"
            adStartInterstitial()
        }else if (AdStateChecks.useImmersionBar()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
        }
        mDataBinding.titleBar.backButton.setOnClickListener {
            onBackPressed()
        }
        // replace puts a new LocalMusicFragment in the container each time initView runs.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, LocalMusicFragment.newInstance()).commit()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun statusBarView(): View? {
        return mDataBinding.titleBar.vStatusBar
    }

}

// Stand-in for the ad SDK: its launcher splash; it shows the app's splash page and no ad, asks for the agreement until it is recorded, then starts the app.
package com.ralterix.android.ad.core.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import org.koin.core.context.GlobalContext
import unnamed.AdChain
import unnamed.SplashPageView

abstract class SplashAdLauncherActivity : AppCompatActivity() {

    /** The app's splash page, when the app has registered one with Koin. */
    private var splashPage: SplashPageView? = null

    abstract fun launchMain()

    abstract fun handleAgreement(chain: AdChain, hasAgreed: Boolean)

    abstract fun getSplashMode(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        splashPage = GlobalContext.getOrNull()?.getOrNull<SplashPageView>()
        splashPage?.let {
            setContentView(it.createView(this))
            it.startProgressAnimation()
        }
        if (AdLocalCache.isPrivacyAgree()) {
            enterMain()
        } else {
            handleAgreement(object : AdChain {
                override fun proceed(then: () -> Unit) {
                    enterMain()
                    then()
                }
            }, false)
        }
    }

    private fun enterMain() {
        launchMain()
        finish()
    }

    override fun onDestroy() {
        splashPage?.cancelAnimator()
        splashPage?.onViewDestroyed()
        super.onDestroy()
    }
}

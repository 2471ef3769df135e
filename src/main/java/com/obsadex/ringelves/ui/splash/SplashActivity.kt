/*
 * Launcher splash built on SplashAdLauncherActivity, supplying its hooks for the agreement step,
 * the main-screen launch and the splash mode. handleAgreement picks one of two dialogs by
 * hasAgreed. On confirmation, both branches record the agreement flag in MMKV, initialize
 * SplashInitializer with the application, and resume the ad chain. launchMain starts MainActivity
 * from lifecycleScope.
 */
package com.obsadex.ringelves.ui.splash

import android.content.Intent

import androidx.lifecycle.lifecycleScope

import com.obsadex.ringelves.ui.main.MainActivity
import com.jallenia.base.util.MMKVUtil
import com.ralterix.android.ad.core.splash.SplashAdLauncherActivity

import kotlinx.coroutines.launch

import unnamed.AdChain
import unnamed.PrivacyDialogs
import unnamed.SplashInitializer

class SplashActivity : SplashAdLauncherActivity() {
    override fun launchMain() {
        lifecycleScope.launch {
            val intent = Intent(this@SplashActivity, MainActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     *  弹出协议弹窗，确认后记录并继续启动流程
     */
    override fun handleAgreement(chain: AdChain, hasAgreed: Boolean) {
        if (hasAgreed) {
            PrivacyDialogs.showAgreementStrictDialog(this, true ) {
                // Initialization runs before chain.proceed, so later chain steps see an
                // initialized app.
                MMKVUtil.save("has_show_agreement", true)
                SplashInitializer().init(application)
                chain.proceed {}
            }
        } else {
            PrivacyDialogs.showPrivacyDialog(this, true) {
                MMKVUtil.save("has_show_agreement", true)
                SplashInitializer().init(application)
                chain.proceed {}
            }
        }
    }

    override fun getSplashMode(): Int {
        // Fixed value, so the base class always runs the same splash mode.
        return 2
    }

}

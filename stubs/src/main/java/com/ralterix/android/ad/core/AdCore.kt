// Stand-in for the ad SDK: its core object; init records what the app passes, and no ad is ever loaded or shown.
package com.ralterix.android.ad.core

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.AdInitParams
import unnamed.AdManager
import unnamed.RemoteConfig
import unnamed.Storage

class AdCore private constructor() {

    /** The settings the app passed to [init]; read before init, it throws. */
    lateinit var config: Config
        private set

    private var vipUser = false

    fun init(app: Application, params: AdInitParams) {
        config = Config(
            AppInfo(params.appInfoProvider, params.channelInfo.channel),
            params.storage,
            params.remoteConfig
        )
    }

    /** A VIP sees no ads; the stand-in shows none to anybody, so the flag is only kept. */
    fun setVip(vip: Boolean) {
        vipUser = vip
    }

    class Config(val appInfo: AppInfo, val storage: Storage, val remoteConfig: RemoteConfig)

    /** The app as the SDK knows it: its provider of name and version, and its channel. */
    class AppInfo(val provider: AdManager, val channel: String)

    companion object {
        @JvmField
        val INSTANCE = AdCore()

        /** Scope of the SDK's own work; it runs on the main thread. */
        val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

        /** The SDK's suffix to the app version; the stand-in has none. */
        fun getVersionSuffix(): String = ""
    }
}

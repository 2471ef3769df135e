/*
 * Startup order in onCreate matters. Koin starts first with settings() and the module, ahead of
 * AppConfig2.init, which depends on them. The base library and MMKV come next, then the download,
 * network, lifecycle and receiver registrations. The ad SDK starts here only if the agreement was
 * accepted on an earlier run. The Config answers are fixed: no ads, both black switches off,
 * common params filled by putIfAbsent, and replies passed through unchanged.
 */
package com.obsadex.ringelves

import android.app.Application
import com.obsadex.ringelves.ad.AppInfoProviderImpl
import com.obsadex.ringelves.util.DownLoadManager
import com.tencent.mmkv.MMKV
import com.obsadex.ringelves.ui.main.TabSwitchInsertAdViewModel
import com.obsadex.ringelves.ui.splash.SplashViewModel
import com.ralterix.android.ad.repository.localcache.AdLocalCache
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import unnamed.AdManager
import unnamed.AdsInitializer
import unnamed.AppConfig
import unnamed.AppConfig2
import unnamed.BusinessIdLifecycleCallbacks
import unnamed.ChannelInfo
import unnamed.ChargeRingtoneManager
import unnamed.MmkvStorage
import unnamed.NetworkMonitor
import unnamed.RemoteConfig
import unnamed.SplashInitializer
import unnamed.Storage
import unnamed.UrlConfig
import unnamed.UserStore

/**
 * The application: sets the app going (the container and its settings, MMKV, the base library through
 * AppConfig2, downloads, the network watch, the business-id tip) and answers the base library's Config
 * questions, which AppConfig2 forwards here.
 *
 * The server address is one setting: the system property `ringelves.api` (default: the local replacement
 * server, http://127.0.0.1:8765/); the API and report base URLs and the agreement pages all derive from it.
 * The channel is the system property `ringelves.channel` (default empty).
 */
class App : Application() {

    /**
     * Set by setIsInitialized and never cleared. It lives only in memory, so each process starts
     * with false.
     */
    private var adInitialized = false

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else, so code started later in onCreate can reach getInstance.
        app = this
        // One container per process; a new Application (as in each Robolectric test) starts a fresh one.
        stopKoin()
        startKoin {
            androidContext(this@App)
            properties(settings())
            modules(appModule())
        }
        com.blankj.utilcode.util.Utils.init(this)
        // A refresh layout loads more only with a footer (without one it stays loading after the first page it adds).
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        // MMKV, the base library's Utils/AppInfo, ProjectConfig.config and the network context; reads the
        // container's properties.
        AppConfig2.init(this)
        DownLoadManager.init(this)
        NetworkMonitor.register(this)
        registerActivityLifecycleCallbacks(BusinessIdLifecycleCallbacks())
        registerActivityLifecycleCallbacks(com.obsadex.ringelves.ui.splash.HotLaunchCallbacks())
        ChargeRingtoneManager.registerReceiver(this)
        // The ad SDK and the tourist account start once the user has accepted the agreement (on the
        // first run SplashActivity starts them when the user accepts).
        if (AdLocalCache.isPrivacyAgree()) SplashInitializer().init(this)
        // Teenage mode: its stored state, the usage timer and the lock screen.
        com.obsadex.ringelves.teenage.TeenageModeController.init(this)
    }

    /**
     * single entries are built on first request and then shared. viewModel entries are scoped to
     * the owner that asks for them. The SplashPageView factory builds a new page on each request.
     */
    private fun appModule() = module {
        single<AdManager> { AppInfoProviderImpl(androidContext()) }
        single { AppConfig.INSTANCE }
        single<Storage> { MmkvStorage(MMKV.defaultMMKV()) }
        // No members are overridden, so only the interface's own defaults apply.
        single<RemoteConfig> { object : RemoteConfig {} }
        single<ChannelInfo> {
            object : ChannelInfo {
                /**
                 * Read when ChannelInfo is first requested, so the property must be set before
                 * then.
                 */
                override val channel: String = System.getProperty(CHANNEL_PROPERTY, "")
            }
        }
        single { AdsInitializer() }
        viewModel { TabSwitchInsertAdViewModel() }
        viewModel { SplashViewModel() }
        factory<unnamed.SplashPageView> { unnamed.SplashAdPage() }
    }

    fun adIsInitialized(): Boolean = adInitialized

    fun setIsInitialized() {
        adInitialized = true
    }

    /** Every request carries the session and app identity; values the caller already set stay. */
    fun requestCommonParams(params: HashMap<String, Any?>): HashMap<String, Any?> {
        // putIfAbsent keeps a value the caller already set. A key mapped to null counts as absent
        // and is filled. Example: params holding token "abc" keep it, while deviceId and the rest
        // are added.
        params.putIfAbsent("token", UserStore.getToken())
        params.putIfAbsent("deviceId", UserStore.getOrCreateDeviceId())
        params.putIfAbsent("channel", UrlConfig.getChannel())
        params.putIfAbsent("projectId", UrlConfig.getProjectId())
        params.putIfAbsent("appClient", UrlConfig.getClientId())
        return params
    }

    /**
     * Runs the same fill a second time. Keys are filled only when missing or null, so the url
     * argument is unused and only nulls left by the first pass can change.
     */
    fun beforeRequest(params: HashMap<String, Any?>, url: String): HashMap<String, Any?> = requestCommonParams(params)

    /**
     * Replies are parsed exactly as received.
     */
    fun beforeResponse(result: String): String = result

    /** This build shows no ads. */
    fun isADFree(): Boolean = true

    fun isShowAllBlackVideo(): Boolean = false

    fun isShowBlackAd(): Boolean = false

    /** WeChat sign-in is offered only when a WeChat app id is configured. */
    fun showWechat(): Boolean = UrlConfig.getWechatAppId().isNotEmpty()

    companion object {
        const val API_PROPERTY = "ringelves.api"
        const val CHANNEL_PROPERTY = "ringelves.channel"
        const val DEFAULT_API = "http://127.0.0.1:8765/"

        // Set at the start of onCreate. Reading getInstance or instance before then throws,
        // because the field is lateinit.
        private lateinit var app: App

        @JvmStatic
        fun getInstance(): App = app

        val instance: App
            @JvmName("instance") get() = app

        /** The container's properties (AppConfig3, AppInfoProviderImpl, AdsInitializer read them). */
        fun settings(): Map<String, Any> {
            var api = System.getProperty(API_PROPERTY, DEFAULT_API)
            // Adds a slash only when one is missing, so the relative paths below join as path
            // segments. Example: a value ending in ":9000" becomes ":9000/", and policyUrl ends in
            // ":9000/h5/privacy.html".
            if (!api.endsWith("/")) api += "/"
            // The API and report base URLs are the same address. Every identifier and key is an
            // empty string.
            return mapOf(
                "host" to api,
                "reportUrl" to api,
                "policyUrl" to api + "h5/privacy.html",
                "serviceUrl" to api + "h5/service.html",
                "memberUrl" to api + "h5/member.html",
                "autoRenewal" to api + "h5/auto_renewal.html",
                "downloadUrl" to api + "download",
                "projectId" to "",
                "appClient" to "",
                "requestKey" to "",
                "serviceQQ" to "",
                "wechatAppId" to "",
                "umengKey" to "",
            )
        }
    }
}

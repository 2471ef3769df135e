/*
 * Singleton Config that sets up storage and base utilities at start and forwards each Config
 * callback to the App instance. init points ProjectConfig.config at this object, so code reading
 * that config needs init to have run. init also hands the token, version name, channel, client id
 * and project id to AppContextHolder.
 */
package unnamed

import android.app.Application
import com.obsadex.ringelves.App
import com.jallenia.base.config.AppInfo
import com.jallenia.base.config.Config
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.Utils
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel as LogLevel

object AppConfig2 : Config {

    /**
     * Read from App.instance when this object is first accessed, so App.instance must be set by
     * then.
     */
    private val app: App = App.instance

    fun init(app: Application) {
        // MMKV is initialized before anything else in this method, with logging limited to errors.
        MMKV.initialize(app, LogLevel.LevelError)
        Utils.init(app)
        AppInfo.init(app)
        ProjectConfig.config = this
        
        // Registers a callback object that overrides nothing.
        AppInitializer.addCallback(object : AppInitCallback() {})
        AppContextHolder.setup(
            app,
            UserStore.getToken(),
            AppInfo.versionName,
            UrlConfig.getChannel(),
            UrlConfig.getClientId(),
            UrlConfig.getProjectId()
        )
    }

    fun isChannel003() = UrlConfig.getChannel() == "003"
    
    /**
     * Reads a stored flag with default false; the cast assumes the stored value is a Boolean.
     */
    fun isMemberBenefitReceived(): Boolean =
        MMKVUtil.get("is_receive_member_benefit", false) as Boolean
    
    override fun adIsInitialized(): Boolean = app.adIsInitialized()
    
    override fun beforeRequest(params: HashMap<String, Any?>, url: String): HashMap<String, Any?> =
         app.beforeRequest(params,url)
    
    override fun beforeResponse(result: String): String = app.beforeResponse(result)
    
    override fun isADFree(): Boolean = app.isADFree()
    
    override fun isShowAllBlackVideo(): Boolean = app.isShowAllBlackVideo()
    
    override fun isShowBlackAd(): Boolean = app.isShowBlackAd()
    
    override fun requestCommonParams(params: HashMap<String, Any?>): HashMap<String, Any?> = app.requestCommonParams(params)
    
    override fun setIsInitialized()  = app.setIsInitialized()
    
    override fun showWechat(): Boolean = app.showWechat()

}

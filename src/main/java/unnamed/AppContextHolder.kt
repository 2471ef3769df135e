/*
 * Stores the application and five identity strings in one call so that network code can read them
 * anywhere.
 */
package unnamed

import android.app.Application
import android.content.Context

/**
 * The application and the identity the network layer sends (session token, app version, channel, client and
 * project ids), handed over once at start by AppConfig2.init; values read later do not follow changes.
 */
object AppContextHolder {
    /**
     * lateinit: calling getAppContext or getContext before setup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: Application

    /**
     * The strings start empty, and only setup can change them because their setters are private.
     */
    var token: String = ""
        private set
    var version: String = ""
        private set
    var channel: String = ""
        private set
    var clientId: String = ""
        private set
    var projectId: String = ""
        private set

    @JvmStatic
    fun setup(app: Application, token: String, version: String, channel: String, clientId: String, projectId: String) {
        this.app = app
        this.token = token
        this.version = version
        this.channel = channel
        this.clientId = clientId
        this.projectId = projectId
    }

    @JvmStatic
    fun getAppContext(): Context = app

    @JvmStatic
    fun getContext(): Context = app
}

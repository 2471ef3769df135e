/*
 * Holds the one Config for the process. Reading config throws until the app sets it. current
 * returns null instead, so the network interceptor can pass traffic through unchanged before then.
 * The feed switch has three setters for different call styles, and all of them write removeAdFeed.
 */
package com.jallenia.base.config

/** The app's [Config], set by the app at start, and the switch that keeps feed ads out of lists. */
object ProjectConfig {

    private var appConfig: Config? = null

    internal val current: Config?
        get() = appConfig

    var config: Config
        @JvmName("config") get() = appConfig ?: throw IllegalStateException("ProjectConfig.config is not set")
        set(value) {
            appConfig = value
        }

    fun getConfig(): Config = config

    /** True while list screens should leave feed ad items out. */
    var removeAdFeed: Boolean = false
        /**
         * The JvmName is needed because the default setter name would clash with setRemoveAdFeed,
         * which has the same JVM signature.
         */
        @JvmName("updateRemoveAdFeed") set

    var isRemoveAdFeed: Boolean
        get() = removeAdFeed
        @JvmName("updateIsRemoveAdFeed") set(value) {
            removeAdFeed = value
        }

    fun setRemoveAdFeed(remove: Boolean) {
        removeAdFeed = remove
    }
}

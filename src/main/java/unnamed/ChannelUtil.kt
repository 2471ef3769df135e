/*
 * Delegates to UrlConfig, so the channel has a single source.
 */
package unnamed

/** The distribution channel; the same value as UrlConfig.getChannel(). */
object ChannelUtil {
    @JvmStatic fun getChannel(): String = UrlConfig.getChannel()
}

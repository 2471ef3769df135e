// Stand-in for the ad SDK: the app's channel as the SDK asks for it.
package unnamed

interface ChannelInfo {
    val channel: String
}

// Stand-in for the ad SDK: the remote config source the app hands to AdCore; the stand-in reads nothing from it.
package unnamed

interface RemoteConfig

// Stand-in for the ad SDK: a reward video kept on the device, by its file path.
package unnamed

class LocalRewardAd(val videoPath: String)

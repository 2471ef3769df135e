/*
 * A process-wide singleton holding two play counters and the round's native ad, which callers read
 * and overwrite through plain getters and setters. Nothing here increments or resets a count, so
 * the feed code decides when that happens, while the interval and the round limit both stay fixed
 * at 5.
 */
package unnamed

/**
 * Counts the videos played in the full-screen feed (TikTokFragment): the total plays, which trigger
 * an interstitial at [getAdInterval], and the plays of the current round, which place native ad
 * pages until [getRoundLimit]. Keeps the native ad of the round, which outlives one feed screen.
 */
object PlaybackCounter {

    private var playCount = 0
    private var roundCount = 0
    private var ad: NativeAd? = null

    @JvmStatic fun getPlayCount(): Int = playCount

    @JvmStatic fun setPlayCount(count: Int) { playCount = count }

    @JvmStatic fun getRoundCount(): Int = roundCount

    @JvmStatic fun setRoundCount(count: Int) { roundCount = count }

    /** Plays before the interstitial. */
    @JvmStatic fun getAdInterval(): Int = 5

    /** Plays in one round of native ad pages. */
    @JvmStatic fun getRoundLimit(): Int = 5

    @JvmStatic fun currentAd(): NativeAd? = ad

    @JvmStatic fun setCurrentAd(nativeAd: NativeAd?) { ad = nativeAd }
}

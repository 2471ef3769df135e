/*
 * Each pass moves the main looper's clock forward by the wall time elapsed since the previous
 * pass, so delayed posts fall due as they would in real time, and done is checked about every 20
 * ms.
 */
package com.obsadex.ringelves

import android.os.Looper
import org.junit.Assert.assertTrue
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Runs posted main-thread work, its clock moving with the wall clock, until [done] holds (network answers come on
 *  other threads), up to 5 s. */
fun waitUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5000
    var last = System.currentTimeMillis()
    while (System.currentTimeMillis() < end) {
        val now = System.currentTimeMillis()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
        last = now
        if (done()) return true
        Thread.sleep(20)
    }
    // One last idle and check after the deadline, so a result that arrived during the final sleep
    // still counts.
    shadowOf(Looper.getMainLooper()).idle()
    return done()
}

/** [waitUntil], failing the test with [what] when it times out. */
fun waitFor(what: String, check: () -> Boolean) = assertTrue("timed out waiting for $what", waitUntil(check))

package com.obsadex.ringelves

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs posted main-thread work until [check] holds (network answers come on other threads), up to 5 s. */
fun waitFor(what: String, check: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!check() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out waiting for $what", check())
}

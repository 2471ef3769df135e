package com.obsadex.ringelves.mine

import android.os.Looper
import com.obsadex.ringelves.ui.mine.viewmodel.SetActivityViewModel
import org.robolectric.Shadows.shadowOf
import unnamed.UserStore

/** Runs posted and network work until [done] holds (at most 5 s). */
fun waitUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 5000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** A session as the app opens one: a tourist login through the settings screen's view model. */
fun loginAsTourist() {
    var ok = false
    SetActivityViewModel().registerTourist { ok = true }
    check(waitUntil { ok }) { "no tourist login" }
    check(UserStore.getToken().isNotEmpty())
}

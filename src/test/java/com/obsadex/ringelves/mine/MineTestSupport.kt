package com.obsadex.ringelves.mine

import com.obsadex.ringelves.ui.mine.viewmodel.SetActivityViewModel
import com.obsadex.ringelves.waitUntil
import unnamed.UserStore

/** A session as the app opens one: a tourist login through the settings screen's view model. */
fun loginAsTourist() {
    var ok = false
    SetActivityViewModel().registerTourist { ok = true }
    check(waitUntil { ok }) { "no tourist login" }
    check(UserStore.getToken().isNotEmpty())
}

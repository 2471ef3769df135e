/*
 * Helpers that open a session the way the app does: a tourist login through SetActivityViewModel,
 * or a phone login through SmsLoginActivityViewModel with the code the test Backend recorded for
 * that number.
 */
package com.obsadex.ringelves.mine

import com.obsadex.ringelves.ui.mine.viewmodel.SetActivityViewModel
import com.obsadex.ringelves.waitUntil
import unnamed.UserStore

/** A session as the app opens one: a tourist login through the settings screen's view model. */
fun loginAsTourist() {
    var ok = false
    // The callback sets ok; waitUntil polls it, and check fails the test if it never becomes true.
    SetActivityViewModel().registerTourist { ok = true }
    check(waitUntil { ok }) { "no tourist login" }
    check(UserStore.getToken().isNotEmpty())
}

/** A bound account as the app makes one: the code the server sent to [mobile], then the phone login. */
fun loginByPhone(mobile: String) {
    val vm = com.obsadex.ringelves.ui.login.viewmodel.SmsLoginActivityViewModel()
    vm.sendVerifyCode(mobile)
    check(waitUntil { com.obsadex.ringelves.testing.Backend.server.lastCode(mobile) != null }) { "no code" }
    vm.loginByMobile(mobile, com.obsadex.ringelves.testing.Backend.server.lastCode(mobile)!!)
    check(waitUntil { vm.loginResult.value == true }) { "no phone login" }
}

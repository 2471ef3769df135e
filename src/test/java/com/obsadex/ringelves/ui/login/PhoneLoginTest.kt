package com.obsadex.ringelves.ui.login

import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.waitFor
import com.obsadex.ringelves.ui.login.viewmodel.SmsLoginActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfig
import unnamed.UserStore

@RunWith(AppTestRunner::class)
class PhoneLoginTest {

    @Test
    fun sendsCodeAndLogsInWithTheIssuedCodeOnly() {
        val mobile = "13800138001"
        assertFalse(AppConfig.isValidPhone("1380013800"))
        val vm = SmsLoginActivityViewModel()
        vm.sendVerifyCode(mobile)
        waitFor("code sent") { vm.codeSentResult.value == true }
        val code = Backend.server.lastCode(mobile)!!

        vm.loginByMobile(mobile, if (code == "0000") "1111" else "0000")
        waitFor("server error shown") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(UserStore.isBound())

        vm.loginByMobile(mobile, code)
        waitFor("logged in") { vm.loginResult.value == true }
        assertTrue(UserStore.isBound())
        assertEquals(mobile, UserStore.getMobile())
    }
}

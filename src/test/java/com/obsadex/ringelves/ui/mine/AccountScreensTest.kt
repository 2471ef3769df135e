package com.obsadex.ringelves.ui.mine

import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.ui.login.viewmodel.SmsLoginActivityViewModel
import com.obsadex.ringelves.ui.mine.activity.AccountSetActivity
import com.obsadex.ringelves.ui.mine.activity.BindMobileActivity
import com.obsadex.ringelves.ui.mine.viewmodel.PersonActivityViewModel
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.UserStore

/** Bind mobile, log off and log out through the account screens. */
@RunWith(AppTestRunner::class)
class AccountScreensTest {

    private fun loginByPhone(mobile: String) {
        val vm = SmsLoginActivityViewModel()
        vm.sendVerifyCode(mobile)
        waitFor("code sent") { Backend.server.lastCode(mobile) != null }
        vm.loginByMobile(mobile, Backend.server.lastCode(mobile)!!)
        waitFor("logged in") { vm.loginResult.value == true }
    }

    @Test
    fun bindMobileRefusesARegisteredNumberAndBindsAFreeOne() {
        loginByPhone("13900000011")
        PersonActivityViewModel().registerTourist()
        waitFor("tourist") { !UserStore.isBound() }
        val bind = Robolectric.buildActivity(BindMobileActivity::class.java).setup().get()
        bind.mDataBinding.mobileInput.setText("13900000011")
        bind.mDataBinding.sendCodeText.performClick()
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "该手机号已注册" }

        bind.mDataBinding.mobileInput.setText("13900000012")
        bind.mDataBinding.sendCodeText.performClick()
        waitFor("code sent") { Backend.server.lastCode("13900000012") != null }
        bind.mDataBinding.codeInput.setText(Backend.server.lastCode("13900000012"))
        bind.mDataBinding.submitButton.performClick()
        waitFor("bound") { ShadowToast.getTextOfLatestToast() == "绑定成功" }
        assertEquals("13900000012", UserStore.getMobile())
    }

    @Test
    fun accountSettingsLogOffAfterConfirmingAndLogOut() {
        loginByPhone("13700000011")
        val token = UserStore.getToken()
        val set = Robolectric.buildActivity(AccountSetActivity::class.java).setup().get()
        set.mDataBinding.contentLayout.performClick()
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "注销")
        waitFor("logged off") { ShadowToast.getTextOfLatestToast() == "注销成功" }
        assertFalse(Backend.server.hasAccount(token))
        assertFalse(UserStore.isBound())
        assertTrue(set.isFinishing)

        loginByPhone("13700000012")
        val again = Robolectric.buildActivity(AccountSetActivity::class.java).setup().get()
        again.mDataBinding.actionButton.performClick()
        waitFor("logged out") { !UserStore.isBound() }
        assertTrue(again.isFinishing)
    }
}

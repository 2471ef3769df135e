package com.obsadex.ringelves.ui.mine

import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.waitFor
import com.obsadex.ringelves.ui.login.viewmodel.SmsLoginActivityViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.BindMobileViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.PersonActivityViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.SetPasswordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat
import unnamed.UserStore

/** Profile, bind mobile, log out, log off and password, through the view models the account screens use. */
@RunWith(AppTestRunner::class)
class AccountTest {

    private fun loginByPhone(mobile: String) {
        val vm = SmsLoginActivityViewModel()
        vm.sendVerifyCode(mobile)
        waitFor("code sent") { Backend.server.lastCode(mobile) != null }
        vm.loginByMobile(mobile, Backend.server.lastCode(mobile)!!)
        waitFor("logged in") { vm.loginResult.value == true }
    }

    private fun tourist(): PersonActivityViewModel {
        val vm = PersonActivityViewModel()
        vm.registerTourist()
        waitFor("tourist") { vm.loginResult.value == true }
        return vm
    }

    @Test
    fun profileFieldsAreSavedOnTheServerAndShownAgain() {
        val vm = tourist()
        vm.updateGender(2)
        waitFor("gender") { vm.centerInfoData.value?.userInfo?.gender == "2" }
        vm.updateBirthday(SimpleDateFormat("yyyy-MM-dd").parse("2012-03-04")!!)
        waitFor("birthday") { vm.centerInfoData.value?.userInfo?.birth == "2012-03-04" }
        vm.loadConstellations()
        vm.updateConstellation(vm.constellationsData.value!![3])
        waitFor("constellation") { vm.centerInfoData.value?.userInfo?.constellation == "巨蟹座" }
        assertEquals("2", vm.centerInfoData.value?.userInfo?.gender)
    }

    @Test
    fun bindMobileRefusesARegisteredNumberAndBindsAFreeOne() {
        loginByPhone("13900000001")
        tourist()
        val bind = BindMobileViewModel()
        bind.sendVerifyCode("13900000001")
        waitFor("refused") { ShadowToast.getTextOfLatestToast() == "该手机号已注册" }
        assertNull(bind.codeSentData.value)

        bind.sendVerifyCode("13900000002")
        waitFor("code sent") { bind.codeSentData.value == true }
        bind.bindMobile("13900000002", Backend.server.lastCode("13900000002")!!)
        waitFor("bound") { bind.bindSuccessData.value == true }
        assertEquals("13900000002", UserStore.getMobile())
    }

    @Test
    fun logOutBecomesTouristAndLogOffDeletesTheAccount() {
        loginByPhone("13700000001")
        val person = PersonActivityViewModel()
        person.registerTourist()
        waitFor("logged out") { person.loginResult.value == true }
        assertFalse(UserStore.isBound())

        loginByPhone("13700000001")
        assertTrue(UserStore.isBound())
        person.logout()
        waitFor("logged off") { person.logoutResult.value == true }
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        assertFalse(UserStore.isBound())
        // The number is free again: the server no longer has an account for it.
        val bind = BindMobileViewModel()
        bind.sendVerifyCode("13700000001")
        waitFor("code sent") { bind.codeSentData.value == true }
    }

    @Test
    fun passwordIsSetAndAMismatchShowsTheServerError() {
        tourist()
        val vm = SetPasswordViewModel()
        vm.updatePassword("abc123", "abc124")
        waitFor("mismatch refused") { ShadowToast.getTextOfLatestToast() == "两次输入的密码不一致" }
        assertNull(vm.passwordResultLive.value)
        vm.updatePassword("abc123", "abc123")
        waitFor("password set") { vm.passwordResultLive.value == true }
    }
}

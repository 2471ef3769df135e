/*
 * Walks the phone and WeChat logins from the 我的 tab as a tourist would, with AccountApp building
 * each screen from the Intent the previous one sent. The phone test checks the agreement gate on
 * both login screens, a malformed number, the send-code countdown and a wrong code. Only then does
 * it log in with the code the test backend recorded. The WeChat test feeds the app's WeChat entry
 * screen a success reply and waits for the login screen to close.
 */
package com.obsadex.ringelves.ui.login

import android.os.Looper
import android.view.View
import com.obsadex.ringelves.mine.loginAsTourist
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity
import com.obsadex.ringelves.ui.mine.AccountApp
import com.obsadex.ringelves.waitFor
import com.obsadex.ringelves.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserStore
import java.time.Duration

/** Logging in from the 我的 tab: a tourist's new-sheet button asks for a login first. */
@RunWith(AppTestRunner::class)
class PhoneLoginTest {

    /**
     * Text of the latest toast, so each check sees the newest message.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun loginScreen(): LoginActivity {
        loginAsTourist()
        val hub = AccountApp.mineTab()
        // For a tourist, a tap on ivBillAction opens LoginActivity instead of a new sheet.
        return AccountApp.opens(hub.requireActivity()) { hub.mDataBinding.ivBillAction.performClick() }
    }

    @Test
    fun aTouristLogsInByPhoneWithTheCodeTheServerSentAndTheHubShowsTheAccount() {
        val mobile = "13800138001"
        val login = loginScreen()
        login.mDataBinding.btSmsLogin.performClick()
        // The first tap is refused until the agreement is ticked.
        assertEquals("请先勾选同意相关协议", toast())
        login.mDataBinding.tvAgreement.performClick()
        val sms: SmsLoginActivity = AccountApp.opens(login) { login.mDataBinding.btSmsLogin.performClick() }
        val b = sms.mDataBinding

        // One digit short of the real number, so the send is refused.
        b.etPhone.setText("1380013800")
        b.tvSendSms.performClick()
        assertEquals("请输入正确的手机号", toast())
        Thread.sleep(600) // taps within 500 ms of the last one are ignored
        // The real sleep clears the tap throttle, and the main looper is then advanced by the same
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        b.etPhone.setText(mobile)
        b.tvSendSms.performClick()
        waitFor("the countdown") { b.tvSendSms.text.toString() == "60S" }
        // One second of looper time takes the countdown from 60S to 59S.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("59S", b.tvSendSms.text.toString())
        // The test backend records the code it sent to each number, and !! fails the test if none
        // was recorded.
        val code = Backend.server.lastCode(mobile)!!

        b.etCode.setText(code)
        b.loginButton.performClick()
        // The SMS screen has its own agreement box, so the login is refused again until that box
        // is ticked.
        assertEquals("请先勾选同意相关协议", toast())
        b.tvAgreement.performClick()
        // Picks a code that is sure to differ from the real one: 1111 if the real code is 0000,
        // otherwise 0000.
        b.etCode.setText(if (code == "0000") "1111" else "0000")
        b.loginButton.performClick()
        waitFor("the server's error") { toast() == "验证码错误" }
        // The wrong code leaves no account bound.
        assertFalse(UserStore.isBound())

        b.etCode.setText(code)
        b.loginButton.performClick()
        // The login starts MainActivity, and its Intent builds the hub checked below.
        val hub = AccountApp.mineTab(AccountApp.started(sms))
        assertTrue(UserStore.isBound())
        assertEquals(mobile, UserStore.getMobile())
        // The expected nickname ends with the mobile's last four digits, 8001.
        waitFor("the account on the hub") { hub.mDataBinding.ivNickName.text.toString() == "用户8001" }
    }

    @Test
    fun weChatAuthResultLogsInThroughTheServer() {
        val login = loginScreen()
        // The config names no WeChat app id, so the button keeps its place but is not shown.
        assertEquals(View.INVISIBLE, login.mDataBinding.btWxLogin.visibility)
        // What WeChat hands back to the app's entry screen once the user agrees.
        val answer = SendAuth.Resp().apply { errCode = 0; code = "wx-code-1"; state = "login" }
        // Building the entry screen with the reply Intent stands in for WeChat's return. The login
        // then goes through the test backend.
        Robolectric.buildActivity(WXEntryActivity::class.java, AccountApp.weChatAnswer(WXEntryActivity::class.java, answer)).setup()
        waitFor("the login screen closed") { login.isFinishing }
        assertTrue(UserStore.hasOpenId())
        assertTrue(UserStore.getDisplayName(), UserStore.getDisplayName().startsWith("微信用户"))
    }
}

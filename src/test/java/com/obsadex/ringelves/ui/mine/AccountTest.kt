/*
 * Runs the account jobs of the 我的 tab end to end against the test backend: profile pickers, mobile
 * binding, log-out, log-off and setting a password. Logins come from shared helpers, profile opens
 * a fresh PersonActivity from the hub each time, and pick drives the wheel dialogs. Every other
 * screen is built through AccountApp from the Intent a tap sends. Results are checked through
 * toasts, the bound state in UserStore, the backend's account records and the texts the hub and
 * profile show.
 */
package com.obsadex.ringelves.ui.mine

import android.app.Dialog
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.contrarywind.view.WheelView
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.mine.loginAsTourist
import com.obsadex.ringelves.mine.loginByPhone
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.login.viewmodel.LoginActivityViewModel
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.ui.mine.activity.BindMobileActivity
import com.obsadex.ringelves.ui.mine.activity.PersonActivity
import com.obsadex.ringelves.ui.mine.activity.SetActivity
import com.obsadex.ringelves.ui.mine.activity.SetPasswordActivity
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import unnamed.UserStore
import java.time.Duration

/** The account jobs from the 我的 tab: profile, bind a mobile, log out, log off; and the password screen. */
@RunWith(AppTestRunner::class)
class AccountTest {

    /**
     * Text of the latest toast, read by each check.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Builds a fresh hub and profile on each call, so a second call reads the profile anew from
     * the backend.
     */
    private fun profile(): PersonActivity {
        val hub = AccountApp.mineTab()
        return AccountApp.opens(hub.requireActivity()) { hub.mDataBinding.llUserInfo.performClick() }
    }

    /** Turns the wheels of the picker dialog on screen to [values] and confirms. */
    private fun pick(vararg values: Int) {
        // The latest dialog is the picker that the previous tap opened.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        val wheels = Screen.views(dialog.window!!.decorView).filterIsInstance<WheelView>()
        // Wheels are set in view order. zip stops at the shorter list, so extra values or extra
        // wheels are left untouched.
        wheels.zip(values.toList()).forEach { (wheel, value) -> wheel.value = value }
        Screen.click(dialog.window!!.decorView, "确定")
        // 500 ms of looper time lets the confirm's posted work run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun profilePickersAreSavedOnTheServerAndShownAgain() {
        loginByPhone("13900000021")
        val person = profile()
        person.mDataBinding.m.performClick()
        // Item 1 of the list dialog is chosen, and the check below expects it shown as 女.
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(1) // 女
        waitFor("the gender") { person.mDataBinding.y.text.toString() == "女" }
        person.mDataBinding.g.performClick()
        // Sets three wheels, which the check expects back as the date 2012-03-04.
        pick(2012, 3, 4)
        waitFor("the birthday") { person.mDataBinding.q.text.toString() == "2012-03-04" }
        person.mDataBinding.h.performClick()
        // Sets one wheel to 3, and the check expects the text 巨蟹座.
        pick(3)
        waitFor("the constellation") { person.mDataBinding.r.text.toString() == "巨蟹座" }

        // A new profile screen reads the saved values back, so this checks that the server kept
        // them and not just the first screen.
        val again = profile()
        waitFor("the saved profile") {
            listOf(again.mDataBinding.y, again.mDataBinding.q, again.mDataBinding.r).map { it.text.toString() } ==
                listOf("女", "2012-03-04", "巨蟹座")
        }
    }

    @Test
    fun bindMobileRefusesARegisteredNumberAndBindsAFreeOne() {
        // Registers this number first, so it is already taken when the bind screen tries it.
        loginByPhone("13900000001")
        loginAsTourist()
        val weChat = LoginActivityViewModel()
        weChat.loginByWechat("wx-bind-1") // the tourist becomes a WeChat account, with no mobile yet
        waitFor("the WeChat login") { weChat.loginResult.value == true }
        val person = profile()
        // Waits for the profile data before the tap, so the bind screen is opened from a loaded
        // profile.
        waitFor("the profile") { person.mViewModel.centerInfoData.value != null }
        val bind: BindMobileActivity = AccountApp.opens(person) { person.mDataBinding.j.performClick() }
        val b = bind.mDataBinding
        b.mobileInput.setText("13900000001")
        b.sendCodeText.performClick()
        // The registered number is refused with a toast.
        waitFor("refused") { toast() == "该手机号已注册" }

        b.mobileInput.setText("13900000002")
        b.sendCodeText.performClick()
        // The wait passes once the countdown has reached 59S, which shows that the send was
        // accepted.
        waitFor("the countdown") { b.sendCodeText.text.toString() == "59S" }
        // The code the backend recorded for the free number.
        b.codeInput.setText(Backend.server.lastCode("13900000002"))
        b.submitButton.performClick()
        waitFor("bound") { toast() == "绑定成功" }
        // A successful bind closes the screen and stores the new mobile.
        assertTrue(bind.isFinishing)
        assertEquals("13900000002", UserStore.getMobile())
    }

    @Test
    fun logOutFromSettingsLeavesATourist() {
        loginByPhone("13700000001")
        val hub = AccountApp.mineTab()
        val settings: SetActivity = AccountApp.opens(hub.requireActivity()) { hub.mDataBinding.ivSetting.performClick() }
        // The tap logs out and starts a screen, and that screen's Intent builds the hub read
        // below.
        settings.mDataBinding.o.performClick()
        val home = AccountApp.mineTab(AccountApp.started(settings))
        assertFalse(UserStore.isBound())
        // After logging out, the hub shows a nickname starting with 游客.
        waitFor("the tourist on the hub") { home.mDataBinding.ivNickName.text.startsWith("游客") }
    }

    @Test
    fun logOffFromTheProfileDeletesTheAccountThenLeavesATourist() {
        loginByPhone("13700000002")
        // The token is kept so the backend record can be checked after deletion.
        val token = UserStore.getToken()
        val person = profile()
        person.mDataBinding.u.performClick()
        // Log-off starts MainActivity, and the 注销成功 toast is already shown once that Intent is
        // queued.
        val home = AccountApp.mineTab(AccountApp.started(person))
        assertEquals("注销成功", toast())
        assertFalse(Backend.server.hasAccount(token))
        assertFalse(UserStore.isBound())
        waitFor("the tourist on the hub") { home.mDataBinding.ivNickName.text.startsWith("游客") }
    }

    /** No screen opens the password screen; it is driven by itself. */
    @Test
    fun passwordMismatchIsRefusedAndAMatchIsSet() {
        loginAsTourist()
        // Built directly, with no Intent extras, on top of a tourist login.
        val screen = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        // Here phoneEdit takes the first password entry and passwordEdit takes the repeat.
        screen.mDataBinding.phoneEdit.setText("abc123")
        screen.mDataBinding.passwordEdit.setText("abc124")
        screen.mDataBinding.submitButton.performClick()
        // The mismatch is refused at once, so the toast is read without waiting.
        assertEquals("两次密码输入不一致", toast())
        screen.mDataBinding.passwordEdit.setText("abc123")
        screen.mDataBinding.submitButton.performClick()
        // The matching pair goes to the backend, so the test waits for the success toast.
        waitFor("password set") { toast() == "密码设置成功" }
        assertTrue(screen.isFinishing)
    }
}

/*
 * Checks log-off and log-out under two flavours. Each flavour is set as a system property and
 * cleared in a finally block, so a failing assertion never leaves it set. Accounts are created
 * through the SMS view model alone with loginByPhone. The screens are then reached from the 我的 tab
 * through AccountApp and confirmed through the latest dialog. Each log-off test keeps the token
 * from before the log-off so it can ask the test backend whether the account is gone.
 */
package com.obsadex.ringelves.ui.mine

import android.view.View
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.ui.login.viewmodel.SmsLoginActivityViewModel
import androidx.appcompat.app.AlertDialog
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.activity.AccountSetActivity
import com.obsadex.ringelves.ui.mine.activity.SetActivity
import com.obsadex.ringelves.ui.show.activity.LogoffActivity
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

/** The flavours' account screens with their confirmations, reached from the 我的 tab. */
@RunWith(AppTestRunner::class)
class AccountScreensTest {

    /**
     * Logs in without any screen: sends a code, waits for the test backend to record it, then logs
     * in with that code.
     */
    private fun loginByPhone(mobile: String) {
        val vm = SmsLoginActivityViewModel()
        vm.sendVerifyCode(mobile)
        waitFor("code sent") { Backend.server.lastCode(mobile) != null }
        vm.loginByMobile(mobile, Backend.server.lastCode(mobile)!!)
        // loginResult is compared with true, so null or false keep the wait going.
        waitFor("logged in") { vm.loginResult.value == true }
    }

    /** The account-settings row of the account flavour's 我的 tab: log off after confirming, log out directly. */
    @Test
    fun accountFlavourSettingsLogOffAfterConfirmingAndLogOut() {
        System.setProperty("ringelves.flavors", "AppFlavor.isAccountUser")
        try {
            loginByPhone("13700000011")
            // Taken while still logged in, to look the account up on the backend after it is
            // deleted.
            val token = UserStore.getToken()
            var hub = AccountApp.mineTab()
            val set: AccountSetActivity = AccountApp.opens(hub.requireActivity()) { hub.requireView().findViewById<View>(R.id.a8).performClick() }
            // The tap opens a confirmation dialog, which is answered by tapping its 注销 text.
            set.mDataBinding.contentLayout.performClick()
            Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "注销")
            // The toast shows that the backend's reply has been handled.
            waitFor("logged off") { ShadowToast.getTextOfLatestToast() == "注销成功" }
            // The backend no longer knows the token, and the local store no longer holds a bound
            // account.
            assertFalse(Backend.server.hasAccount(token))
            assertFalse(UserStore.isBound())
            assertTrue(set.isFinishing)

            // A second number gives a fresh account for the log-out half.
            loginByPhone("13700000012")
            hub = AccountApp.mineTab()
            val again: AccountSetActivity = AccountApp.opens(hub.requireActivity()) { hub.requireView().findViewById<View>(R.id.a8).performClick() }
            // actionButton logs out without a dialog, and the wait polls the store.
            again.mDataBinding.actionButton.performClick()
            waitFor("logged out") { !UserStore.isBound() }
            assertTrue(again.isFinishing)
        } finally {
            System.clearProperty("ringelves.flavors")
        }
    }

    /** The log-off screen of the settings of flavour A: confirmed, the account is deleted and a tourist goes home. */
    @Test
    fun settingsLogOffScreenDeletesTheAccountAfterConfirming() {
        // The flavour is set before any screen is built, so every screen in this test sees it.
        System.setProperty("ringelves.flavors", "AdStateChecks.A")
        try {
            loginByPhone("13700000013")
            val token = UserStore.getToken()
            val hub = AccountApp.mineTab()
            val settings: SetActivity = AccountApp.opens(hub.requireActivity()) { hub.mDataBinding.ivSetting.performClick() }
            val screen: LogoffActivity = AccountApp.opens(settings) { settings.findViewById<View>(R.id.hi).performClick() }
            // logOffTv opens an AlertDialog, and the positive button on the next line confirms it.
            screen.mDataBinding.logOffTv.performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // After the account is deleted the screen starts MainActivity, and started returns
            // that Intent once it is queued.
            assertEquals(MainActivity::class.java.name, AccountApp.started(screen).component?.className)
            assertFalse(Backend.server.hasAccount(token))
            assertFalse(UserStore.isBound())
        } finally {
            System.clearProperty("ringelves.flavors")
        }
    }
}

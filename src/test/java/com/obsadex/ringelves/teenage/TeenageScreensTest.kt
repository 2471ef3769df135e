/*
 * Runs teenage mode end to end under Robolectric: the daily start-up prompt, the entry screen, the
 * password screen that sets or clears the password, and the lock screens that the mode's clock
 * starts. The mode's state lives in a static manager inside TeenageModeController, which the test
 * reaches and edits by reflection. @Before switches the mode off and points the manager at this
 * test's Application; @After switches it off again and resets the clock. The clock tests first
 * wait for the server time, then write elapsedTime and the related fields to place the clock at a
 * chosen instant, and poll until the app starts a lock screen.
 */
package com.obsadex.ringelves.teenage

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.R
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.activity.SetActivity
import com.obsadex.ringelves.ui.mine.fragment.MineFragment
import com.obsadex.ringelves.event.MainTabSwitchEvent
import org.greenrobot.eventbus.EventBus
import org.robolectric.shadows.ShadowDialog
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Teenage mode through its screens: entry, set/enter password, and the lock screen the mode's clock opens. */
@RunWith(AppTestRunner::class)
class TeenageScreensTest {

    @Before
    fun modeOff() {
        // The mode's state lives in a process-wide controller; each test starts with the mode off.
        if (TeenageModeController.hasPassword()) TeenageModeController.clearListeners()
        // ...and starts its screens from this test's Application (Robolectric makes one per test, the app one per run).
        managerField("mApplication").set(manager, RuntimeEnvironment.getApplication())
    }

    private val manager = TeenageModeController::class.java.getDeclaredField("manager").apply { isAccessible = true }.get(null)

    /**
     * Each call looks the field up again on the manager's runtime class and opens it for
     * reflection; callers then get or set it on manager.
     */
    private fun managerField(name: String) = manager.javaClass.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Resetting elapsedTime to the wall clock undoes the epoch-relative hours the clock tests
     * write, so a later test does not start at a moved time.
     */
    @After
    fun modeOffAndClockBack() {
        TeenageModeController.clearListeners()
        managerField("elapsedTime").setLong(manager, System.currentTimeMillis())
    }

    /** Robolectric empties the main looper between tests, and with it the mode's clock loop that the app starts once
     *  per process on that looper: once the clock has the server time, a loop that doesn't tick is started again. */
    private fun clockTicking() {
        // The wait ends once useRealClock turns false. Then elapsedTime is sampled, 1100 ms of
        // looper time pass, and an unchanged value means no tick loop runs on this looper, so the
        // private startUsageTimer is invoked to start one.
        waitFor("server time") { !(managerField("useRealClock").get(manager) as Boolean) }
        val before = managerField("elapsedTime").getLong(manager)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        if (managerField("elapsedTime").getLong(manager) == before)
            manager.javaClass.getDeclaredMethod("startUsageTimer").apply { isAccessible = true }.invoke(manager)
    }

    /**
     * The same gb button gives a screen that sets a password while the mode is off and one that
     * checks it while the mode is on, as the first test shows. The started intent is popped from
     * the shadow and the password activity is built from it.
     */
    private fun passwordScreen(from: Activity): TeenagePasswordActivity {
        from.findViewById<android.view.View>(com.obsadex.ringelves.R.id.gb).performClick()
        val next = shadowOf(from).nextStartedActivity
        return Robolectric.buildActivity(TeenagePasswordActivity::class.java, next).setup().get()
    }

    /**
     * Each call replaces the whole field text, and the screen acts on the text change with no
     * button press, so one call is one complete entry.
     */
    private fun type(screen: TeenagePasswordActivity, digits: String) = screen.mDataBinding.mustInputEt.setText(digits)

    /**
     * Zeroing KEY_SHOW_DIALOG_TIME lets the day's prompt show. Clicking sa both closes the prompt
     * and starts TeenageActivity from the main activity.
     */
    @Test
    fun theDailyPromptOnStartUpLeadsToSettingAPasswordTwiceAndOnlyThatPasswordClosesTheMode() {
        MMKVUtil.save("has_show_agreement", true)
        MMKVUtil.save("is_receive_member_benefit", true)
        MMKVUtil.save("KEY_SHOW_DIALOG_TIME", 0L)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.sa) != null }
        prompt.findViewById<View>(R.id.sa).performClick()
        assertFalse(prompt.isShowing)
        val entry = Robolectric.buildActivity(TeenageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        assertEquals("青少年模式未开启", entry.mDataBinding.titleText.text.toString())

        // A password must be typed twice the same way. 2580 then 2581 gives the mismatch toast and
        // sets nothing; 2580 twice sets it, finishes the set screen and updates the entry screen,
        // which is still open.
        val set = passwordScreen(entry)
        type(set, "2580")
        type(set, "2581")
        assertEquals("两次输入不一致", ShadowToast.getTextOfLatestToast())
        assertFalse(TeenageModeController.hasPassword())
        type(set, "2580")
        type(set, "2580")
        assertEquals("青少年模式已开启", ShadowToast.getTextOfLatestToast())
        assertTrue(set.isFinishing)
        assertEquals("青少年模式已开启", entry.mDataBinding.titleText.text.toString())

        // Now that the mode is on, gb opens a check screen. A wrong 1111 leaves the password in
        // place, and only 2580 clears it and switches the mode off.
        val close = passwordScreen(entry)
        type(close, "1111")
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast())
        assertTrue(TeenageModeController.hasPassword())
        type(close, "2580")
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast())
        assertFalse(TeenageModeController.hasPassword())
        assertEquals("青少年模式未开启", entry.mDataBinding.titleText.text.toString())

        // Once a day: a second start the same day shows no prompt.
        val shown = ShadowDialog.getShownDialogs().size
        // Only dialogs shown after the recorded count are inspected. KEY_SHOW_DIALOG_TIME is not
        // zeroed this time, so this second start must not show the prompt.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().drop(shown).none { it.findViewById<View>(R.id.sa) != null })
    }

    @Test
    fun theSettingsTeenageRowOpensTheEntryWhereAPasswordTurnsTheModeOn() {
        MMKVUtil.save("has_show_agreement", true)
        MMKVUtil.save("is_receive_member_benefit", true)
        System.setProperty("ringelves.flavors", "AdStateChecks.o") // the settings layout with the teenage row
        // The finally clears the property even when an assert fails, so later tests get the
        // default layout.
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            EventBus.getDefault().post(MainTabSwitchEvent(3))
            shadowOf(Looper.getMainLooper()).idle()
            // single() fails the test if tab 3 holds no MineFragment or more than one.
            val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
            mine.requireView().findViewById<View>(R.id.iv_setting).performClick()
            val settings = Robolectric.buildActivity(SetActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            // ak shows the mode's state before the change, and clicking Zc starts the entry screen
            // from settings.
            assertEquals("未开启", settings.findViewById<android.widget.TextView>(R.id.ak).text.toString())
            settings.findViewById<View>(R.id.Zc).performClick()
            val entry = Robolectric.buildActivity(TeenageActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
            val set = passwordScreen(entry)
            type(set, "1470")
            type(set, "1470")
            assertTrue(TeenageModeController.hasPassword())
            assertTrue("settings close on the change", settings.isFinishing)
        } finally {
            System.clearProperty("ringelves.flavors")
        }
    }

    @Test
    fun nightPeriodOpensTheLockScreenWhichOnlyThePasswordCloses() {
        // setPassword switches the mode on with 2468 before the clock is positioned.
        TeenageModeController.setPassword("2468")
        TeenageModeController.resetState()
        TeenageModeController.disableMode() // the home screen's start-up hook starts the usage clock
        // Once the mode's clock has taken the server time, the test moves it to 23:00 in UTC+8.
        clockTicking()
        // 15 * 3600_000 = 54,000,000 ms after the epoch is 15:00 UTC on the epoch day, which is
        // 23:00 in UTC+8.
        managerField("elapsedTime").setLong(manager, 15 * 3600_000L)

        val app = RuntimeEnvironment.getApplication()
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns from the shadow's queue, so the first
        // non-null intent is kept rather than being fetched again on each poll.
        waitFor("lock screen") { started = started ?: shadowOf(app).nextStartedActivity; started != null }
        assertEquals(TeenageLockScreenActivity::class.java.name, started!!.component!!.className)
        // The night lock carries type 1; the daily-limit lock in the next test carries 0.
        assertEquals(1, started!!.getIntExtra("type", -1))

        val lock = Robolectric.buildActivity(TeenageLockScreenActivity::class.java, started).setup().get()
        // Back does not finish the lock screen, and neither does a wrong password; only 2468
        // finishes it, while isLocked still reports true afterwards.
        lock.onBackPressed()
        assertFalse(lock.isFinishing)
        lock.mDataBinding.inputField.setText("1357")
        assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast())
        assertFalse(lock.isFinishing)
        lock.mDataBinding.inputField.setText("2468")
        assertTrue(lock.isFinishing)
        assertTrue(TeenageModeController.isLocked())
    }

    @Test
    fun usePastTheDailyLimitOpensTheLockScreenForTheLimitWhenTheModeIsSwitchedOnInTheDaytime() {
        // The clock must hold the server time before the fields are written below; otherwise the
        // written values would be replaced.
        clockTicking()
        MMKVUtil.save("has_show_agreement", true)
        MMKVUtil.save("is_receive_member_benefit", true)
        MMKVUtil.save("KEY_SHOW_DIALOG_TIME", 0L)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(R.id.sa) != null }.findViewById<View>(R.id.sa).performClick()
        val entry = Robolectric.buildActivity(TeenageActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Noon in UTC+8 (the clock's first daytime tick tells the mode's listeners, the open entry screen among them),
        // with the day's 40 minutes already used up: the next counted second passes the limit.
        val noon = 4 * 3600_000L
        // 4 * 3600_000 = 14,400,000 ms is 04:00 UTC, which is noon in UTC+8. recordTime gets the
        // same instant, usedTime gets 40 * 60_000 = 2,400,000 ms, and suspended is cleared so the
        // counting runs.
        managerField("elapsedTime").setLong(manager, noon)
        managerField("recordTime").setLong(manager, noon)
        managerField("usedTime").setLong(manager, 40 * 60_000L)
        managerField("suspended").setBoolean(manager, false)
        val set = passwordScreen(entry)
        type(set, "2468")
        type(set, "2468")

        val app = RuntimeEnvironment.getApplication()
        var started: Intent? = null
        waitFor("lock screen") { started = started ?: shadowOf(app).nextStartedActivity; started != null }
        assertEquals(TeenageLockScreenActivity::class.java.name, started!!.component!!.className)
        // Type 0 marks the daily-limit lock, unlike the night lock's 1.
        assertEquals(0, started!!.getIntExtra("type", -1))
        // Idling lets the tick that told the listeners reach the open entry screen, whose title
        // then shows the mode as on.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("青少年模式已开启", entry.mDataBinding.titleText.text.toString())
    }
}

/*
 * Drives the app's first start under Robolectric: the splash activity and its agreement dialog,
 * then MainActivity's first-show sequence of the member-benefit offer followed by the teenage
 * prompt, and afterwards the feed-ad events posted on EventBus. Flags stored through MMKVUtil
 * decide which dialogs appear, so each test writes its keys before building an activity. The
 * helpers find the offer by its fragment tag and the prompt among ShadowDialog's shown dialogs.
 * The tests idle the main looper after every start or click, so that work the app posts there,
 * such as showing the next dialog of the sequence, runs before the asserts.
 */
package com.obsadex.ringelves.shell

import android.app.Dialog
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.view.ViewGroup
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.R
import com.obsadex.ringelves.Screen
import com.obsadex.ringelves.event.AddAdStartFeed
import com.obsadex.ringelves.event.MainTabSwitchEvent
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.teenage.TeenageModeController
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.ui.dialog.MemberBenefitsDialog
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.mine.fragment.MineFragment
import com.obsadex.ringelves.ui.mine.fragment.MyRingBillFragment
import com.obsadex.ringelves.ui.splash.SplashActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.UserStore
import java.time.Duration

/** The start-up dialogs on the home tab's first show, and the feed-ad slots the ad events hide and restore. */
@RunWith(AppTestRunner::class)
class StartupDialogsTest {

    /**
     * With the default 0 this runs only the main-looper tasks that are already due; a positive
     * value also moves Robolectric's clock forward by that many seconds, so delayed posts fire
     * too.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * The safe cast yields null once the dialog fragment has been dismissed and removed, which the
     * tests assert after each choice.
     */
    private fun offer(main: FragmentActivity) =
        main.supportFragmentManager.findFragmentByTag("memberBenefits") as MemberBenefitsDialog?

    /** The teenage-mode prompt (its 设置 button is R.id.sa), if one shows. */
    private fun teenagePrompt(): Dialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.findViewById<View>(R.id.sa) != null }

    /**
     * A dismissed dialog stays in ShadowDialog's list, so the isShowing check is what turns this
     * false once the agreement has been accepted.
     */
    private fun agreementShown() = ShadowDialog.getShownDialogs()
        .any { d -> d.isShowing && Screen.texts(d.window!!.decorView).any { it.contains("同意") } }

    @Test
    fun theFirstStartOffersTheMemberBenefitThenTheTeenagePromptEachOnce() {
        // These three keys make the agreement, the offer and the day's dialogs all count as not
        // yet shown; zeroing KEY_SHOW_DIALOG_TIME is also what the loop below does to make a start
        // behave as another day's.
        MMKVUtil.save("has_show_agreement", false)
        MMKVUtil.save("is_receive_member_benefit", false)
        MMKVUtil.save("KEY_SHOW_DIALOG_TIME", 0L)
        // A password left over from another test means the mode is on; this is the same step
        // TeenageScreensTest uses to switch the mode off, so the prompt can show.
        if (TeenageModeController.hasPassword()) TeenageModeController.clearListeners()

        // After the agreement is accepted and the looper idles, the splash has started
        // MainActivity; its intent is taken from the splash's shadow and used to build the main
        // activity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Screen.click(ShadowDialog.getLatestDialog().window!!.decorView, "同意")
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        idle()
        assertFalse("the agreement is not asked again", agreementShown())
        // Only the offer shows at first; the teenage prompt is held back until the offer closes.
        assertTrue(offer(main)!!.dialog!!.isShowing)
        assertNull("the teenage prompt waits for the offer", teenagePrompt())

        // Declining dismisses the offer. The read's default of true would surface if the key were
        // missing, so the assert proves that false is stored. The idle lets the sequence go on to
        // post the teenage prompt.
        offer(main)!!.requireView().findViewById<View>(R.id.tv_deny).performClick()
        idle()
        assertNull(offer(main))
        assertEquals(false, MMKVUtil.get("is_receive_member_benefit", true))
        val prompt = teenagePrompt()!!
        // Clicking qa dismisses the prompt, as the next assert checks.
        prompt.findViewById<View>(R.id.qa).performClick()
        assertFalse(prompt.isShowing)

        // The next days' starts: the declined offer comes again; a claim without a membership grants nothing, and
        // a claim or a donation closes the offer and the sequence goes on to the day's teenage prompt.
        for (choice in listOf(R.id.tv_claim, R.id.tv_donate)) {
            // The activity is built without the splash's intent, and the accepted agreement keeps
            // the agreement dialog away, as agreementShown confirms each round.
            MMKVUtil.save("KEY_SHOW_DIALOG_TIME", 0L)
            val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            idle()
            offer(again)!!.requireView().findViewById<View>(choice).performClick()
            idle()
            assertNull(offer(again))
            // No membership exists in this test's user store, so a claim leaves isVip false and
            // the received flag still false.
            assertFalse(UserStore.isVip())
            assertEquals(false, MMKVUtil.get("is_receive_member_benefit", true))
            assertFalse(agreementShown())
            teenagePrompt()!!.findViewById<View>(R.id.qa).performClick()
        }
    }

    /**
     * Searches depth first through the fragments and, for those that are added, through their
     * child fragments. The return inside forEach leaves find at once with the first match, and
     * null comes back only after every branch has been searched.
     */
    private fun <T : Fragment> find(fragments: List<Fragment>, type: Class<T>): T? {
        fragments.forEach { f ->
            if (type.isInstance(f)) return type.cast(f)
            if (f.isAdded) find(f.childFragmentManager.fragments, type)?.let { return it }
        }
        return null
    }

    /**
     * With both flags true no start-up dialog blocks the screen, and removeAdFeed false makes the
     * feed slots start out visible. Tab 3 is switched to through EventBus, and idle(1) lets the
     * fragments build their views. The slots checked are the mine fragment's ad container and the
     * bill fragment's b view.
     */
    @Test
    fun feedAdEventsHideAndRestoreTheFeedSlotsOfTheScreensShown() {
        MMKVUtil.save("has_show_agreement", true)
        MMKVUtil.save("is_receive_member_benefit", true)
        ProjectConfig.removeAdFeed = false
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        EventBus.getDefault().post(MainTabSwitchEvent(3))
        idle(1)
        val mine = find(main.supportFragmentManager.fragments, MineFragment::class.java)!!
        val sheets = find(mine.childFragmentManager.fragments, MyRingBillFragment::class.java)!!
        val slots = listOf(
            mine.requireView().findViewById<ViewGroup>(R.id.fl_ad_container),
            sheets.requireView().findViewById<ViewGroup>(R.id.b)
        )
        assertEquals(View.VISIBLE, slots[0].visibility)

        // The asserts follow each post without idling, so both events are handled synchronously on
        // the test's thread; the remove event sets the global flag and hides both slots.
        EventBus.getDefault().post(RemoveAdStartFeed())
        assertTrue(ProjectConfig.removeAdFeed)
        slots.forEach { assertEquals(View.GONE, it.visibility) }

        // The add event clears the flag and shows both slots again, but they stay empty.
        EventBus.getDefault().post(AddAdStartFeed())
        assertFalse(ProjectConfig.removeAdFeed)
        slots.forEach {
            assertEquals(View.VISIBLE, it.visibility)
            assertEquals("the ad stand-in fills none", 0, it.childCount)
        }
    }
}

/*
 * Drives the VIP purchase through real activities under Robolectric. Each test sets the login
 * state and the preference flags that MainActivity reads at start, builds MainActivity, switches
 * to the mine tab by posting a tab event, and opens each screen the app starts from the intent
 * Robolectric recorded. The app's order stays unpaid until the test calls Backend.server.markPaid.
 * Only after that do the WeChat pay answer or a fresh start turn the member state to VIP. Tests
 * that choose a flavour set the ringelves.flavors property, and the @After hook clears it so it
 * cannot leak into the next test.
 */
package com.obsadex.ringelves.ui.mine

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.config.ProjectConfig
import com.jallenia.base.util.MMKVUtil
import com.obsadex.ringelves.databinding.FragmentMineBinding
import com.obsadex.ringelves.event.MainTabSwitchEvent
import com.obsadex.ringelves.mine.loginAsTourist
import com.obsadex.ringelves.mine.loginByPhone
import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.ui.login.activity.LoginActivity
import com.obsadex.ringelves.ui.main.MainActivity
import com.obsadex.ringelves.ui.home.HomeFragment
import com.obsadex.ringelves.dialog.OpenVipDialog
import com.obsadex.ringelves.ui.login.activity.SmsLoginActivity
import androidx.appcompat.app.AlertDialog
import org.robolectric.shadows.ShadowDialog
import com.obsadex.ringelves.ui.mine.activity.VipActivity
import com.obsadex.ringelves.ui.mine.adapter.VipAdapter
import com.obsadex.ringelves.ui.mine.fragment.MineFragment
import com.obsadex.ringelves.waitFor
import com.obsadex.ringelves.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.modelpay.PayResp
import com.obsadex.ringelves.waitUntil
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.UserStore
import java.time.Duration

/** Buying VIP from the 我的 tab: login first, the plans, the agreement tick, the order left unpaid until the test marks it paid. */
@RunWith(AppTestRunner::class)
class VipPurchaseTest {

    /**
     * Runs after every test, failing ones included, so a flavour chosen by one test is never seen
     * by the next.
     */
    @After
    fun flavorsOff() {
        System.clearProperty("ringelves.flavors")
    }

    /**
     * Advances the main looper's clock by the given seconds and runs whatever falls due. With the
     * default 0 it only runs tasks already due, while idle(5) also lets work delayed by up to five
     * seconds fire.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun startMain(): MainActivity {
        // Both flags are saved before the activity is built so MainActivity finds them already set
        // when it starts; the theme-rank test saves is_receive_member_benefit as false instead.
        MMKVUtil.save("has_show_agreement", true)
        MMKVUtil.save("is_receive_member_benefit", true)
        // setup() drives create, start and resume, so the returned activity already has its
        // fragments attached.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun mineTab(main: MainActivity): FragmentMineBinding {
        // Tab 3 holds MineFragment. The event only takes effect once the looper runs, so the
        // looper is idled before the fragment is looked up.
        EventBus.getDefault().post(MainTabSwitchEvent(3))
        idle()
        // single() fails the test unless the switch attached exactly one MineFragment.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
        // The cast to BaseLazyFragment reaches mDataBinding, whose views the tests click directly.
        return (mine as BaseLazyFragment<*, *>).mDataBinding as FragmentMineBinding
    }

    /**
     * Robolectric records started activities without launching them. open builds the activity
     * named by the recorded intent's component and passes it the same intent, so its extras
     * arrive; the unchecked cast assumes that component is an Activity.
     */
    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun aTouristLogsInFirstThenTheOrderStaysUnpaidUntilMarkedPaidAndTheAppRefreshesVip() {
        // A tourist session cannot buy: the first click on clVip must start LoginActivity, not the
        // VIP screen.
        loginAsTourist()
        val main = startMain()
        val mine = mineTab(main)
        mine.clVip.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // After a phone login the same click starts VipActivity instead.
        loginByPhone("13600000021")
        mine.clVip.performClick()
        val vip = open(shadowOf(main).nextStartedActivity) as VipActivity
        // More than one plan must be listed, and the first is expected to be preselected.
        waitFor("plans") { (vip.binding.rvVip.adapter?.itemCount ?: 0) > 1 }
        assertEquals(0, (vip.binding.rvVip.adapter as VipAdapter).selectedPosition)
        // Paying before ticking the agreement must only show the agreement toast.
        vip.binding.tvPay.performClick()
        assertEquals("请先勾选同意相关协议", ShadowToast.getTextOfLatestToast())

        vip.binding.agreementCheck.performClick()
        // WeChat is chosen as the pay method; the not-installed toast marks the moment the order
        // was handed to WeChat Pay, and wechatPayLive then holds the order.
        vip.binding.tvPayWechat.performClick()
        vip.binding.tvPay.performClick()
        waitFor("order handed to WeChat Pay") { ShadowToast.getTextOfLatestToast() == "您尚未安装微信" }
        val order = vip.mViewModel.wechatPayLive.value!!
        assertTrue(order.orderId!!.isNotEmpty())
        // Until the order is paid, member info must still report isVip "0" and UserStore must not
        // report VIP.
        waitFor("member info") { vip.mViewModel.getMemberInfoData().value != null }
        assertEquals("0", vip.mViewModel.getMemberInfoData().value!!.isVip)
        assertFalse(UserStore.isVip())

        // markPaid must succeed on the order id the app received; this changes only the backend,
        // and the app still has to learn of it.
        assertTrue(Backend.server.markPaid(order.orderId!!))
        // WeChat Pay's answer to the app's pay entry screen.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, AccountApp.weChatAnswer(WXPayEntryActivity::class.java, PayResp())).setup()
        // Waits up to three times in a row for UserStore to report VIP; the assertion below fails
        // if it never did.
        repeat(3) { if (waitUntil { UserStore.isVip() }) return@repeat }
        assertTrue(UserStore.isVip())
        // Five seconds of looper time let delayed work on the main screen run; MainActivity's own
        // vipInfo must then reach isVip "1".
        idle(5)
        waitFor("the main screen's refresh") { main.mViewModel.vipInfo.value?.isVip == "1" }

        loginAsTourist() // the next session (after a log out) is not a member
        assertFalse(UserStore.isVip())
    }

    @Test
    fun aPaidMembersStartRemovesTheFeedAdsInTheMemberAdFreeFlavour() {
        // This test buys as a phone user from the start, so clVip opens VipActivity with no login
        // detour.
        loginByPhone("13600000022")
        val main = startMain()
        val mine = mineTab(main)
        mine.clVip.performClick()
        val vip = open(shadowOf(main).nextStartedActivity) as VipActivity
        // A single plan is enough here (more than 0), unlike the first test.
        waitFor("plans") { (vip.binding.rvVip.adapter?.itemCount ?: 0) > 0 }
        vip.binding.agreementCheck.performClick()
        vip.binding.tvPayWechat.performClick()
        vip.binding.tvPay.performClick()
        waitFor("order") { vip.mViewModel.wechatPayLive.value != null }
        assertTrue(Backend.server.markPaid(vip.mViewModel.wechatPayLive.value!!.orderId!!))

        // removeAdFeed is global state. It is reset before the second start so the wait can only
        // pass if that start sets it, and reset again afterwards so later tests begin from false.
        ProjectConfig.removeAdFeed = false
        // The flavour is set only for the second MainActivity; the purchase above went through the
        // default flavour.
        System.setProperty("ringelves.flavors", "AdStateChecks.isCscyFlavor")
        val again = startMain()
        // Both must hold together: vipInfo reports isVip "1" for the paid account, and the start
        // turned removeAdFeed on.
        waitFor("feed ads removed") { again.mViewModel.vipInfo.value?.isVip == "1" && ProjectConfig.removeAdFeed }
        ProjectConfig.removeAdFeed = false
    }

    @Test
    fun theThemeRankHomeOffersTheVipSheetWhichAsksTheAgreementThenALogin() {
        loginAsTourist()
        MMKVUtil.save("has_show_agreement", true)
        // With is_receive_member_benefit saved as false and the theme-rank flavour chosen,
        // HomeFragment must hold the VIP sheet under the tag "OpenVipDialog" in its child fragment
        // manager.
        MMKVUtil.save("is_receive_member_benefit", false)
        System.setProperty("ringelves.flavors", "AdStateChecks.isThemeRankStyle")
        // Built directly rather than through startMain, which would overwrite the benefit flag
        // with true.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val sheet = home.childFragmentManager.findFragmentByTag("OpenVipDialog") as OpenVipDialog
        waitFor("plans") { (sheet.getAdapter()?.itemCount ?: 0) > 0 }
        // A tourist sees the not-opened label "未开通" on the sheet.
        assertEquals("未开通", sheet.binding.payText.text.toString())

        // Tapping open raises the agreement dialog first. Accepting it must start
        // SmsLoginActivity, because a tourist cannot pay, and the user must not become VIP.
        sheet.binding.openVipButton.performClick()
        val agreement = ShadowDialog.getLatestDialog() as AlertDialog
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(SmsLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertFalse(UserStore.isVip())
    }
}

package com.obsadex.ringelves.ui.mine

import com.obsadex.ringelves.testing.AppTestRunner
import com.obsadex.ringelves.testing.Backend
import com.obsadex.ringelves.waitFor
import com.obsadex.ringelves.ui.login.viewmodel.SmsLoginActivityViewModel
import com.obsadex.ringelves.ui.mine.viewmodel.VipActivityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.UserStore

/** The VIP purchase as VipActivity/OpenVipDialog drive it: plans, order, unpaid, then paid by the test's own call. */
@RunWith(AppTestRunner::class)
class VipPurchaseTest {

    @Test
    fun orderStaysUnpaidUntilMarkedPaidThenVipInfoShowsVip() {
        val login = SmsLoginActivityViewModel()
        login.sendVerifyCode("13600000001")
        waitFor("code") { Backend.server.lastCode("13600000001") != null }
        login.loginByMobile("13600000001", Backend.server.lastCode("13600000001")!!)
        waitFor("login") { login.loginResult.value == true }

        val vm = VipActivityViewModel()
        vm.fetchVipList()
        waitFor("plans") { !vm.getVipListData().value.isNullOrEmpty() }
        vm.buyVipByWechat()
        waitFor("order") { vm.wechatPayLive.value != null }
        val order = vm.wechatPayLive.value!!
        assertTrue(order.prepayid!!.isNotEmpty())

        vm.fetchVipInfo()
        waitFor("member info") { vm.getMemberInfoData().value != null }
        assertEquals("0", vm.getMemberInfoData().value!!.isVip)
        assertFalse(UserStore.isVip())

        assertTrue(Backend.server.markPaid(order.orderId!!))
        vm.fetchVipInfo()
        waitFor("vip") { vm.getMemberInfoData().value?.isVip == "1" }
        assertTrue(UserStore.isVip())
    }
}

/*
 * Drives the VIP purchase screen. fetchVipList loads the plans and preselects the first one, and
 * fetchVipInfo loads member info, publishes it and saves it. The two buy methods order whichever
 * plan is in selectedCombo, so nothing happens until a plan is chosen, either by fetchVipList or
 * by setSelectedCombo. A WeChat order is only exposed through wechatPayLive for the screen to
 * finish. An Alipay order is paid and settled here.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.obsadex.ringelves.event.RemoveAdStartFeed
import com.obsadex.ringelves.event.ZFBResultEvent
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.MemberInfo
import com.obsadex.ringelves.repository.bean.VipComboModel
import com.obsadex.ringelves.repository.bean.VipPayWechatBean
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.MMKVUtil
import com.jallenia.base.util.ToastUtil
import com.ralterix.android.ad.core.AdManager
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.UserStore
import kotlinx.coroutines.Dispatchers

class VipActivityViewModel : BaseViewModel<ApiRepository>() {

    private val vipListData = MutableLiveData<List<VipComboModel>>()

    /**
     * Null makes both buy methods silently do nothing.
     */
    private var selectedCombo: VipComboModel? = null

    private val memberInfoData = MutableLiveData<MemberInfo>()

    private val wechatPayData = MutableLiveData<VipPayWechatBean>()

    val wechatPayLive: LiveData<VipPayWechatBean> = wechatPayData

    var refreshEnabled = true
        set(value) {
            field = value
        }
        get() {
            return field
        }

    fun getVipListData() = vipListData

    fun setSelectedCombo(vipComboModel: VipComboModel) {
        selectedCombo = vipComboModel
    }

    fun getMemberInfoData() = memberInfoData

    fun buyVipByWechat() {
        selectedCombo?.let { combo ->
            viewModelScope.launch {
                val map = HashMap<String, Any>()
                // A plan without an id still sends the key, with an empty string.
                map["vipConfigId"] = combo.id ?: ""
                // The cast assumes the stored "appOaid" value is a String, and it falls back to an
                // empty string when the value is absent.
                map["oaid"] = MMKVUtil.get("appOaid", "") as String
               repository.buyVipWechat(map).success {
                    wechatPayData.value = it
                }.defaultFailedAndError()
            }
        }
    }

    /**
     * 支付宝支付
     */
    fun buyVipByAli(activity: FragmentActivity) {
        selectedCombo?.let { combo ->
            viewModelScope.launch {
                val map = HashMap<String, Any>()
                map["vipConfigId"] = combo.id ?: ""
                //获取OAID
                map["oaid"] = MMKVUtil.get("appOaid", "") as String
                repository.buyVipAli(map).success {
                    // payV2 blocks while the Alipay flow runs, so it is moved to the IO
                    // dispatcher. The result is null when the response has no applyPayStr.
                    val payResult = async(Dispatchers.IO) {
                        val mAlipay = PayTask(activity)
                        it.applyPayStr?.let { mAlipay.payV2(it, true) }
                    }.await()
                    LogUtil.d("支付宝支付结果", payResult.toString())
                    // Only a resultStatus of "9000" is treated as success, which posts both events
                    // and turns on ad-free mode. Any other status, or a null result, shows the
                    // memo text, or an empty toast if there is none.
                    if ("9000" == payResult?.get("resultStatus")) {
                        EventBus.getDefault().post(ZFBResultEvent(1))
                        EventBus.getDefault().post(RemoveAdStartFeed())
                        AdManager.setAdFree(true)
                    } else {
                        //显示失败
                        ToastUtil.showShort(payResult?.get("memo") ?: "")
                    }
                }.defaultFailedAndError()
            }
        }
    }

    fun fetchVipInfo() {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            repository.vipInfo(map).success {
                memberInfoData.value = it
                // Also persisted through UserStore, so other code can read the member info beyond
                // this ViewModel.
                UserStore.saveMemberInfo(it)
            }.defaultFailedAndError()
        }
    }

    fun fetchVipList() {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            repository.vipList(map).success {
                vipListData.value = it
                // An empty list keeps the previous selection, which may still be null.
                if (it.isNotEmpty()) {
                    setSelectedCombo(it[0])
                }
            }.defaultFailedAndError()
        }
    }
}

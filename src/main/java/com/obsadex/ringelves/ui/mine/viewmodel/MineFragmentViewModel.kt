/*
 * Backs a personal-center screen: each load method launches a coroutine in viewModelScope, reads a
 * count or record from a local source or the repository, and publishes it to its own LiveData for
 * the screen to observe. Repository calls are chained with success and then defaultFailedAndError
 * or failedAndError, so a LiveData is written only on the success branch unless a failure handler
 * sets it. The load methods share no state and can be called in any order, while registerTourist
 * and logout both save tourist login info to UserStore.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.obsadex.ringelves.repository.bean.MemberInfo
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.failedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.LogUtil
import com.jallenia.base.util.ToastUtil
import com.google.gson.Gson
import kotlinx.coroutines.launch
import unnamed.FavoriteCountSource
import unnamed.LocalRingtoneSource
import unnamed.RingCountSource
import unnamed.UserStore

class MineFragmentViewModel : BaseViewModel<ApiRepository>() {

    private val placeholderState = MutableLiveData<Any?>()
    val favoriteCount = MutableLiveData<Int>()

    val myRingCount = MutableLiveData<Int>()

    private val errorState = MutableLiveData<Any?>()

    private val toastState = MutableLiveData<Any?>()
    private val dialogState = MutableLiveData<Any?>()

    val localRingCount = MutableLiveData<Int>()

    val usuallyTotal = MutableLiveData<Int>()

    val ringBellCount = MutableLiveData<Int>()

    /**
     * Kept private and exposed as the read-only centerInfoLive, so only loadCenterInfo can write
     * it.
     */
    private val centerInfo = MutableLiveData<CenterInfoBean>()
    val centerInfoLive: LiveData<CenterInfoBean> = centerInfo

    val touristLoginState = MutableLiveData<Boolean>()

    val logoutState = MutableLiveData<Boolean>()

    val memberInfo = MutableLiveData<MemberInfo>()

    fun loadMyRingCount() {
        viewModelScope.launch {
            // Assigning value directly is allowed because viewModelScope runs on the main
            // dispatcher.
            myRingCount.value = RingCountSource.count()
        }
    }

    fun loadVipInfo() {
        viewModelScope.launch {
            // The member info is stored in UserStore before memberInfo is published, so observers
            // that react to it find the store already updated.
            repository.vipInfo(hashMapOf<String, Any>()).success { info ->
                UserStore.saveMemberInfo(info)
                memberInfo.value = info
            }.defaultFailedAndError()
        }
    }

    fun loadUsuallyList() {
        viewModelScope.launch {
            // Only one page of up to 100 items is requested, but usuallyTotal takes data.total
            // rather than the size of that page.
            repository.getUsually(
                hashMapOf(
                    "type" to 1,
                    "page" to 1,
                    "pageSize" to 100
                )
            ).success { data ->
                usuallyTotal.value = data.total
            }.defaultFailedAndError()
        }
    }

    fun loadCenterInfo() {
        viewModelScope.launch {
            repository.doCenterCenterInfo(hashMapOf<String, Any>()).success { data ->
                centerInfo.value = data
            }.defaultFailedAndError()
        }
    }


    fun loadLocalRingtones(context: Context) {
        viewModelScope.launch {
            val list = LocalRingtoneSource.load(context)
            // The JSON is built only for the debug log, and the published count is the list size,
            // so three local ringtones give 3.
            val strings = Gson().toJson(list)
            LogUtil.d("dev","本地铃声:${strings}")
            localRingCount.value = list.size
        }
    }

    fun registerTourist(onSuccess: () -> Unit) {
        viewModelScope.launch {

            // onSuccess runs only after the login info is saved and touristLoginState is set, and
            // it never runs on failure.
            repository.doRegisterTourist().success { data ->
                UserStore.saveLoginInfo(data)
                touristLoginState.value = true
                onSuccess.invoke()

            }.defaultFailedAndError()

        }
    }


    fun loadFavoriteCount() {
        viewModelScope.launch {
            favoriteCount.value = FavoriteCountSource.count()
        }
    }


    fun loadRingBell() {
        viewModelScope.launch {

            repository.getRingBell(hashMapOf<String, Any>()).success { data ->
                ringBellCount.value = data.size

            }.defaultFailedAndError()

        }
    }


    fun logout() {
        val params = hashMapOf<String, Any>()
        // Tourist registration is attempted only after unregister succeeds. Either failure shows
        // the same toast and sets logoutState to false, so each call ends in exactly one true or
        // false.
        viewModelScope.launch {
            // 1. 先调用注销API
            repository.unregister(params).success {
                // 2. 注销成功后调用注册游客API
                repository.doRegisterTourist().success { touristInfo ->
                    // 3. 保存游客信息
                    UserStore.saveLoginInfo(touristInfo)
                    ToastUtil.showShort("注销成功！")
                    // 4. 标记退出成功
                    logoutState.value = true
                }.failedAndError {
                    ToastUtil.showShort("注销失败")
                    logoutState.value = false
                }
            }.failedAndError {
                ToastUtil.showShort("注销失败")
                logoutState.value = false
            }
        }
    }

}

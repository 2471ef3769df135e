/*
 * Backs a user profile screen: it edits the profile, supplies a fixed constellation list,
 * registers tourists and removes the account, each in a viewModelScope coroutine that posts to
 * LiveData. Every profile edit sends a one-key map through postUserInfo, and on success reloads
 * the full profile with loadCenterInfo, which also copies the avatar URL and nickname into
 * UserStore. logout chains unregister and then a fresh tourist registration, so logoutResult
 * becomes true only after both succeed.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.failedAndError
import com.obsadex.ringelves.repository.success
import com.obsadex.ringelves.repository.bean.CenterInfoBean
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.extension.toFormatStringYearMonthDay
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.launch
import unnamed.UserStore
import java.util.Date

class PersonActivityViewModel : BaseViewModel<ApiRepository>() {
    
    private val centerInfo = MutableLiveData<CenterInfoBean?>()
    val centerInfoData: LiveData<CenterInfoBean?> = centerInfo
    
    private val constellations = MutableLiveData<List<String>?>()
    val constellationsData: LiveData<List<String>?> = constellations
    
    val logoutResult = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<Boolean>()
    
    fun updateGender(gender: Int) {
        // Gender goes to the server as a string, so 1 is sent as "1".
        val map = hashMapOf<String, Any>("gender" to gender.toString())
        postUserInfo(map)
    }
    
    fun updateBirthday(date: Date) {
        val map = hashMapOf<String, Any>(
            "birth" to date.toFormatStringYearMonthDay(),
        )
        postUserInfo(map)
    }
    
    fun updateConstellation(constellation: String) {
        val map = hashMapOf<String, Any>("constellation" to constellation)
        postUserInfo(map)
    }
    
    /**
     * Each map carries only the changed field, and the reload that follows replaces centerInfo
     * with the server's copy instead of patching it locally.
     */
    private fun postUserInfo(map: HashMap<String, Any>) {
        viewModelScope.launch {
            repository.doCenterUpdateInfo(map).success {
                loadCenterInfo()
            }.defaultFailedAndError()
        }
    }
    
    fun loadConstellations() {
        viewModelScope.launch {
            // Twelve names in a fixed order, rebuilt on every call.
            val keys = mutableListOf(
                "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
                "处女座", "天秤座", "天蝎座", "射手座", "摩羯座",
                "水瓶座", "双鱼座",
            )
            constellations.value = keys
        }
    }
    
    fun loadCenterInfo() {
        viewModelScope.launch {
            val map = HashMap<String, Any>()
            repository.doCenterCenterInfo(map).success { infoBean ->
                centerInfo.value = infoBean
                // A null userInfo or null field leaves the stored value unchanged.
                infoBean.userInfo?.head_img_url?.let {
                    UserStore.setHeadImgUrl(it)
                }
                infoBean.userInfo?.nickname?.let {
                    UserStore.setNickname(it)
                }
            }.defaultFailedAndError()
        }
    }
    
    /**
     * JvmOverloads gives Java callers a no-argument form that uses the empty callback.
     */
    @JvmOverloads
    fun registerTourist(onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            repository.doRegisterTourist().success { loginInfo ->
                UserStore.saveLoginInfo(loginInfo)
                // loginResult is set before onSuccess runs.
                loginResult.value = true
                onSuccess()
            }.defaultFailedAndError()
        }
    }
    
    fun logout() {
        viewModelScope.launch {
            val map = hashMapOf<String, Any>()
            repository.unregister(map).success {
                // After the account is removed, continue as a new tourist
                repository.doRegisterTourist().success { loginInfo ->
                    UserStore.saveLoginInfo(loginInfo)
                    ToastUtil.showShort("注销成功")
                    logoutResult.value = true
                }.failedAndError {
                    ToastUtil.showShort("注销失败")
                    logoutResult.value = false
                }
            }.failedAndError {
                ToastUtil.showShort("注销失败")
                logoutResult.value = false
            }
        }
    }
}

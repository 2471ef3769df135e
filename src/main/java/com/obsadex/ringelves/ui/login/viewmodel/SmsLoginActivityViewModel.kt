/*
 * Handles a two-step phone login. sendVerifyCode requests a verification code for the number, then
 * loginByMobile submits the number with that code, saves the returned login info and flags
 * success. Each step reports only success, through its own LiveData.
 */
package com.obsadex.ringelves.ui.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.UserStore

class SmsLoginActivityViewModel : BaseViewModel<ApiRepository>() {

    val codeSentResult = MutableLiveData<Boolean>()
    val loginResult = MutableLiveData<Boolean>()

    fun sendVerifyCode(phone: String) {
        viewModelScope.launch {
            val map = HashMap<String, Any>().apply {
                put("mobile", phone)
            }
            // codeSentResult is only ever set to true, so a failed request leaves it untouched and
            // is handled by defaultFailedAndError.
            repository.sendVerifyCode(map).success {
                codeSentResult.value = true
            }.defaultFailedAndError()
        }
    }

    fun loginByMobile(phone: String, verifyCode: String) {
        viewModelScope.launch {
            val map = HashMap<String, Any>().apply {
                put("mobile", phone)
                put("verifyCode", verifyCode)
            }
            // Login info is saved before loginResult becomes true, so observers reacting to it run
            // after UserStore.saveLoginInfo has returned.
            repository.doRegisterByMobile(map).success {
                UserStore.saveLoginInfo(it)
                loginResult.value = true
            }.defaultFailedAndError()
        }
    }
}

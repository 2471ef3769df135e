/*
 * Requests a verification code for a mobile number and then checks the code the user enters, each
 * through one call on the repository. Each public method builds a parameter map, launches a
 * coroutine in viewModelScope and, on success, writes true to its own LiveData. Any other outcome
 * goes to defaultFailedAndError and leaves that LiveData unchanged. The two methods share no
 * state, so the screen decides their order.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch

class CheckMobileViewModel : BaseViewModel<ApiRepository>() {



    /**
     * Only true is ever written here, so observers treat each emission as a success event, not as
     * a pass or fail value.
     */
    private val mutableVerifyResult = MutableLiveData<Boolean>()
    val verifyResult: LiveData<Boolean> = mutableVerifyResult

    private val mutableSendCodeResult = MutableLiveData<Boolean>()
    val sendCodeResult: LiveData<Boolean> = mutableSendCodeResult
    /**
     * Each call starts a new coroutine, so repeated taps send repeated requests.
     */
    fun verifyMobileCode(mobile: String, verifyCode: String) {
        viewModelScope.launch {
            val param = HashMap<String, Any>().apply {
                put("mobile", mobile)
                put("verifyCode", verifyCode)
            }
            repository.apply {
                val result = doCenterCheckMobileVerifyCode(param)
                result.success {
                    mutableVerifyResult.value = true
                }.defaultFailedAndError()
            }
        }
    }
    fun sendVerifyCode(mobile: String) {
        viewModelScope.launch {
            val param = HashMap<String, Any>().apply {
                put("mobile", mobile)
            }
            repository.apply {
                val result = sendMobileCode(param)
                result.success {
                    mutableSendCodeResult.value = true
                }.defaultFailedAndError()
            }
        }
    }




}

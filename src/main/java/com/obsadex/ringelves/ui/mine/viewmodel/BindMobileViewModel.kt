/*
 * Binds a phone number to the account and sends the verification code for it, reporting each
 * outcome through its own LiveData. sendVerifyCode first asks the server whether the number is
 * registered and requests a code only when isRegister parses to 0. bindMobile then submits number
 * and code and, on success, saves the number in UserStore before signalling the UI. Failures from
 * any request go to defaultFailedAndError.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.util.ToastUtil
import kotlinx.coroutines.launch
import unnamed.UserStore

class BindMobileViewModel : BaseViewModel<ApiRepository>() {

    /**
     * Nullable so observers can tell no result yet (null) from an outcome; only true is ever
     * posted.
     */
    private val _bindSuccess = MutableLiveData<Boolean?>()
    val bindSuccessData: LiveData<Boolean?> = _bindSuccess

    private val _codeSent = MutableLiveData<Boolean?>()
    val codeSentData: LiveData<Boolean?> = _codeSent

    fun bindMobile(phone: String, code: String) {
        viewModelScope.launch {
            val params = HashMap<String,Any>().apply {
                put("mobile", phone)
                put("verifyCode", code)
            }
            val result = repository.bindingMobile(params)
            result.success {
                // 更新用户信息中的手机号
                UserStore.setMobile(phone)
                _bindSuccess.value = true
            }.defaultFailedAndError()
        }
    }

    fun sendVerifyCode(phone: String) {
        viewModelScope.launch {
            val checkParams = HashMap<String, Any>().apply {
                put("mobile", phone)
            }
            // The status check must succeed before any code is requested; if it fails, the flow
            // ends in defaultFailedAndError.
            val checkResult = repository.doCenterCheckMobileStatus(checkParams)
            checkResult.success { centerCheckBean ->
                val params = HashMap<String, Any>().apply {
                    put("mobile", phone)
                }
                centerCheckBean.isRegister?.let { isRegister ->
                    if (isRegister.toIntOrNull() == 0) {
                        val result = repository.sendVerifyCode(params)
                        result.success {
                            _codeSent.value = true
                        }.defaultFailedAndError()
                    } else {
                        ToastUtil.showShort("该手机号已注册")
                    }
                } ?:run {
                    ToastUtil.showShort("该手机号已注册")
                }
            }.defaultFailedAndError()

        }
    }
}

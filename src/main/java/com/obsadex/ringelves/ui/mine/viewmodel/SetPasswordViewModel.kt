/*
 * Sends a password-change request and exposes a true result through passwordResultLive once the
 * repository reports success.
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

/**
 * 设置密码 ViewModel
 * 通过 [passwordResultLive] 暴露设置密码结果
 */
class SetPasswordViewModel: BaseViewModel<ApiRepository>() {

    /** 更新密码请求是否成功 */
    private val _passwordResult = MutableLiveData<Boolean>()
    /** 对外暴露的密码设置结果 */
    val passwordResultLive: LiveData<Boolean> = _passwordResult

    /**
     * 更新密码
     */
    fun updatePassword(etPassword1: String, etPassword2: String) {
        viewModelScope.launch {
            // Both entered values go into the request unchanged, as newPassword and
            // confirmPassword, and nothing here compares them.
            val map = HashMap<String, Any>().apply {
                put("oldPassword", "")
                put("newPassword", etPassword1)
                put("confirmPassword", etPassword2)
            }

            val result = repository.doCenterUpdatePassword(map)
            // Only success emits, and it only emits true. On failure defaultFailedAndError handles
            // the result and observers see no new value, so a later success emits true again.
            result.success {
                _passwordResult.value = true
            }.defaultFailedAndError()
        }
    }
}

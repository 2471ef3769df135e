/*
 * Exchanges a WeChat authorization code with the server for a login, stores the returned login
 * info, then signals success through loginResult.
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

class LoginActivityViewModel : BaseViewModel<ApiRepository>() {
    private val loginStatus = MutableLiveData<Any>()
    val loginResult = MutableLiveData<Boolean>()

    fun loginByWechat(code:String) {
        viewModelScope.launch {
            val map= HashMap<String, Any>()
            map["code"] = code
            // Only the success branch sets loginResult, and only after saveLoginInfo returns;
            // failures and errors pass to defaultFailedAndError instead, leaving loginResult
            // unchanged.
            repository.doRegisterByWechat(map).success {
                UserStore.saveLoginInfo(it)
                loginResult.value = true
            }.defaultFailedAndError()
        }
    }
}

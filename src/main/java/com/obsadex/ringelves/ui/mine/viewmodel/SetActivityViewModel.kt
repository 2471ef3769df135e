/*
 * Registers a tourist account through the repository and reports success through registerState;
 * loginState is declared here but never written in this file.
 */
package com.obsadex.ringelves.ui.mine.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.UserStore

class SetActivityViewModel : BaseViewModel<ApiRepository>() {

    /** 是否注册成功 */
    val registerState = MutableLiveData<Boolean>()

    val loginState = MutableLiveData<Boolean>()

    /**
     * 游客注册请求，成功后保存登录信息并回调
     */
    @JvmOverloads
    fun registerTourist(onSuccess: () -> Unit = {}) {
        viewModelScope.launch {
            // Only the success branch changes state: login info is stored first, then
            // registerState becomes true, then onSuccess runs. Failures go to
            // defaultFailedAndError, and registerState stays unchanged.
            repository.doRegisterTourist().success {
                UserStore.saveLoginInfo(it)
                registerState.value = true
                onSuccess()
            }.defaultFailedAndError()
        }
    }
}

/*
 * Registers a tourist account through ApiRepository in viewModelScope. On success it saves the
 * returned login info to UserStore and then calls onSuccess. On failure or error it calls onFail.
 */
package com.obsadex.ringelves.ui.splash

import androidx.lifecycle.viewModelScope

import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.failedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel

import kotlinx.coroutines.launch

import unnamed.UserStore

class SplashViewModel : BaseViewModel<ApiRepository>() {
    /**
     * Generates Java overloads so Java callers can omit either callback, which default to no-ops.
     */
    @JvmOverloads
    fun registerTourist(
        onSuccess: () -> Unit = {},
        onFail: () -> Unit = {}
    ) {
        viewModelScope.launch {
            repository.doRegisterTourist().success {
                // Saved before onSuccess is invoked.
                UserStore.saveLoginInfo(it)
                onSuccess()
            }.failedAndError {
                onFail()
            }
        }
    }
}

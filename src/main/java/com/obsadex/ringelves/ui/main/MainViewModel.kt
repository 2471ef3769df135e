/*
 * Fetches member info from the repository, stores it in UserStore and publishes it through
 * vipInfo.
 */
package com.obsadex.ringelves.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obsadex.ringelves.repository.ApiRepository
import com.obsadex.ringelves.repository.bean.MemberInfo
import com.obsadex.ringelves.repository.defaultFailedAndError
import com.obsadex.ringelves.repository.success
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.launch
import unnamed.UserStore

class MainViewModel : BaseViewModel<ApiRepository>() {
    val vipInfo = MutableLiveData<MemberInfo>()

    fun loadVipInfo() {
        viewModelScope.launch {
            // The request carries an empty parameter map.
            val map = hashMapOf<String, Any>()
            repository.vipInfo(map).success {
                // Stored before vipInfo updates, so observers reacting to it can read the saved
                // copy.
                UserStore.saveMemberInfo(it)
                vipInfo.value = it
            }.defaultFailedAndError()
        }
    }

}

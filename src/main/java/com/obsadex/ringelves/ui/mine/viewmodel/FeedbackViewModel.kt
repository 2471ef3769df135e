/*
 * Sends user feedback to the repository and reports success through a nullable Boolean LiveData.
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

class FeedbackViewModel: BaseViewModel<ApiRepository>() {
    private val feedbackResult = MutableLiveData<Boolean?>()
    val feedbackResultData: LiveData<Boolean?> get() = feedbackResult

    /**
     * Content is sent as given, even when empty, and the contact key is always present in the map.
     */
    fun submitFeedback(content: String, contact: String) {
        viewModelScope.launch {
            val params = hashMapOf<String, Any>()
            params["content"] = content
            // 如果contact为空，则使用默认值111
            params["contact"] = if (contact.isEmpty()) "111" else contact
            // Only true is ever posted, so the value stays null until a request succeeds; failures
            // go to defaultFailedAndError instead of this LiveData.
            repository.doFeedBack(params).success {
                feedbackResult.value = true
            }.defaultFailedAndError()
        }
    }

}

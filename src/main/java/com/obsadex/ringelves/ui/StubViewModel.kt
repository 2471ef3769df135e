/*
 * Carries StubActivity's events: sharedEvents for one-shot signals, and stateBundle for the latest
 * launch extras.
 */
package com.obsadex.ringelves.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.jallenia.base.base.BaseRepository
import com.jallenia.base.base.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StubViewModel : BaseViewModel<BaseRepository>() {

    /**
     * There is no replay and no buffer, so emit suspends until collectors take the value, and an
     * emission made while nothing collects is lost.
     */
    private val sharedEvents = MutableSharedFlow<String>()
    val sharedEventsFlow = sharedEvents.asSharedFlow()

    private val stateBundle = MutableStateFlow<Bundle?>(null)
    private val stateBundleFlow = stateBundle.asStateFlow()

    /**
     * StubActivity ignores the payload and finishes on any emission.
     */
    fun emitEmpty() {
        viewModelScope.launch(  ) {
            sharedEvents.emit("")
        }
    }

    fun emitBundle(bundle: Bundle?) {
        viewModelScope.launch(  ) {
            stateBundle.emit(bundle)
        }
    }
}

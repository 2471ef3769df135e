package com.obsadex.ringelves.ui.main

import android.util.SparseBooleanArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 底部 Tab 切换插屏广告去重与生命周期重置。
 *
 * 内部状态：
 * - [shownFlags]：tab 位置 → 是否已展示过。
 *
 * 重置时机（仅在应用进程进入 RESUMED 时）：
 * - 清空 [shownFlags]；
 * - 保留 [selectedPosition] 对应 tab 为 `false`。
 */
class TabSwitchInsertAdViewModel : ViewModel() {

    /**
     * Initial capacity 4 is only a size hint; any tab position can be stored.
     */
    private val shownFlags = SparseBooleanArray(4)

    /** 当前选中的 tab 位置。 */
    private var selectedPosition: Int = 0

    init {
        // 应用进程进入 RESUMED 时重置已展示标志。
        viewModelScope.launch {
            // `currentStateFlow` emits the current state first, so a reset also runs at creation
            // if the process is already resumed.
            ProcessLifecycleOwner.get().lifecycle.currentStateFlow
                .collectLatest { state ->
                    if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                        resetShownState()
                    }
                }
        }
    }

    /** 清空已展示标志，仅保留当前选中位。 */
    private fun resetShownState() {
        shownFlags.clear()
        // A negative position is never stored, so every tab reads as shown.
        if (selectedPosition >= 0) {
            shownFlags.put(selectedPosition, false)
        }
    }

    /**
     * Unknown positions default to `true`. After a reset, only the selected tab reads as not
     * shown.
     */
    fun isShown(tabPos: Int): Boolean = shownFlags.get(tabPos, true)

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    fun setShown(tabPos: Int, shown: Boolean) {
        shownFlags.put(tabPos, shown)
    }
}

/** The lifecycle's state as a flow, starting with the current one (lifecycle 2.7's currentStateFlow; this build has 2.6). */
private val Lifecycle.currentStateFlow: StateFlow<Lifecycle.State>
    get() = MutableStateFlow(currentState).also { flow ->
        addObserver(LifecycleEventObserver { _, _ -> flow.value = currentState })
    }

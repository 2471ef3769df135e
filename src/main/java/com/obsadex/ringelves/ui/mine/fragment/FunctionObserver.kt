/*
 * Adapts a plain function into a LiveData Observer that passes each changed value straight to it.
 * Two such adapters are equal when they wrap equal functions, and the hash follows the function
 * too.
 */
package com.obsadex.ringelves.ui.mine.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]; equality follows the wrapped function.
 */
internal class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Because equality compares delegates, a fresh wrapper around the same function matches
        // one that is already registered.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

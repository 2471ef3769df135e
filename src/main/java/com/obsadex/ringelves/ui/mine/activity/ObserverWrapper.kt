/*
 * Adapts a plain (Any?) -> Unit function into a LiveData Observer by forwarding every change to
 * it.
 */
package com.obsadex.ringelves.ui.mine.activity

import androidx.lifecycle.Observer

class ObserverWrapper(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * instance count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ObserverWrapper && function == other.function
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}

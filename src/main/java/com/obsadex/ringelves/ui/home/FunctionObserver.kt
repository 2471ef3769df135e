/*
 * Adapts a one-argument function into an Observer; each change is forwarded to it unchanged, nulls
 * included.
 */
package com.obsadex.ringelves.ui.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 把 Observer 的回调转给 [function]，按同一个函数判断是否相等。
 */
internal class FunctionObserver<T>(private val function: Function1<T?, Unit>) : Observer<T?>, FunctionAdapter {
    override fun onChanged(value: T?) {
        this.function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        val thisFun = getFunctionDelegate()
        // Equality rests on the wrapped function alone, so two wrappers around the same function
        // count as the same observer.
        if ((other is Observer<*>) && (other is FunctionAdapter)) {
            val otherFun = other.getFunctionDelegate()
            return thisFun == otherFun
        } else {
            return false
        }
    }

    /**
     * Hashing the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

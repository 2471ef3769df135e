/*
 * Lets a plain function act as an androidx Observer by forwarding each onChanged value to it.
 */
package com.obsadex.ringelves.ui.mine.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to an Observer; equality follows the wrapped function.
internal class ObserverFunctionWrapper(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
	override fun getFunctionDelegate(): Function<*> {
		return function
	}

	/**
	 * This matches any Observer that is also a FunctionAdapter with an equal delegate; hashCode
	 * uses that delegate too, so wrappers of one function act as one key.
	 */
	override fun equals(other: Any?): Boolean {
		return other is Observer<*> && other is FunctionAdapter &&
				getFunctionDelegate() == other.getFunctionDelegate()
	}

	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}

	override fun onChanged(value: Any?) {
		function.invoke(value)
	}
}

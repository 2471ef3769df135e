/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each value passed to onChanged
 * goes straight to the function, and the function's result is discarded.
 */
package com.obsadex.ringelves.dialog;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class LogoffNewDialog$FunctionObserver implements Observer<Object>, FunctionAdapter {

    private final Function1 function;

    LogoffNewDialog$FunctionObserver(Function1 function) {
        // A null function is rejected here, so onChanged can invoke it without a check.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        // Two adapters are equal when they wrap equal functions, and hashCode comes from the same
        // function, so any collection keyed by observer treats two wrappers of one function as one
        // entry.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}

/*
 * Adapts a Kotlin Function1 into a LiveData Observer for SingerFragment, passing each emitted
 * value unchanged to the function.
 */
package com.obsadex.ringelves.ui.classify;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class SingerFragmentObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    SingerFragmentObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Null emissions are passed through as they are; the fragment's lambda then rejects them
        // with checkNotNull.
        this.function.invoke(obj);
    }

    @Override // FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Two adapters are equal when the other is both an Observer and a FunctionAdapter and wraps an
     * equal function.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        // The hash comes from the wrapped function, which matches equals.
        return getFunctionDelegate().hashCode();
    }
}

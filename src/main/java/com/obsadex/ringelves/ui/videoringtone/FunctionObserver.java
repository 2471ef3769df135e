/*
 * Adapts a one-argument Kotlin function to the LiveData Observer interface. Two wrappers compare
 * equal and hash alike when they hold the same function, so separate wrappers of one function
 * match each other.
 */
package com.obsadex.ringelves.ui.videoringtone;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Passes every LiveData change on to the wrapped function
final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any Observer that is also a FunctionAdapter is compared by its delegate, not only
        // instances of this class.
        return (other instanceof Observer) && (other instanceof FunctionAdapter) && Intrinsics.areEqual((Object) getFunctionDelegate(), (Object) ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }
}

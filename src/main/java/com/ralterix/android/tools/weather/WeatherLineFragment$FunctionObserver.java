/*
 * Adapts a one-argument Kotlin function to a LiveData Observer, so the fragment can pass anonymous
 * Function1 handlers to observe. Each value onChanged receives goes straight to the wrapped
 * function.
 */
package com.ralterix.android.tools.weather;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class WeatherLineFragment$FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    WeatherLineFragment$FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when both are function-backed Observers with equal delegates.
        // hashCode uses the same delegate, so equals and hashCode stay consistent.
        if (other instanceof Observer && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }
}

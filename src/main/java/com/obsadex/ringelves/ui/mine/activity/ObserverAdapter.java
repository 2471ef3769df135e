/*
 * Lets Kotlin function objects be registered as androidx LiveData observers: each onChanged value,
 * null included, goes unchanged to the wrapped function.
 */
package com.obsadex.ringelves.ui.mine.activity;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Adapts a Kotlin function to a LiveData observer. */
final class ObserverAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    ObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    /**
     * Two adapters are equal when they wrap equal functions, so a fresh wrapper around an already
     * registered function matches it; hashCode uses the same delegate to stay consistent.
     */
    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

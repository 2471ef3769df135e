/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, so a lambda can be passed to
 * observe(). Each onChanged value goes straight to the wrapped function. Equality and hashing
 * follow the wrapped function, so two adapters around the same function count as one observer.
 */
package com.obsadex.ringelves.ui.login.activity;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverFunctionAdapter implements Observer, FunctionAdapter {
    private final Function1 function;

    ObserverFunctionAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // The other object must be both an Observer and a FunctionAdapter. Two such adapters are
        // equal exactly when their wrapped functions are equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}

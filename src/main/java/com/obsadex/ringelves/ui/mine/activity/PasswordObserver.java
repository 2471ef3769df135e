/*
 * Wraps a Kotlin one-argument function as a LiveData Observer, so each value a LiveData delivers
 * goes straight to the wrapped function through onChanged. Equality and hash code come from the
 * wrapped function, so two adapters around the same function compare equal.
 */
package com.obsadex.ringelves.ui.mine.activity;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class PasswordObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    PasswordObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both an Observer and a FunctionAdapter can match, not only this
        // class, because the comparison looks only at the two delegates.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

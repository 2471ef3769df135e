package com.obsadex.ringelves.ui.mine.activity;

import androidx.lifecycle.Observer;

import unnamed.FunctionAdapter;
import unnamed.Function;
import unnamed.Function1;
import unnamed.Intrinsics;

/**
 * Wraps a Function1 as a LiveData Observer. Equality and hash come from the wrapped function, so
 * two wrappers around the same function are treated as one observer.
 */
final class PasswordObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    PasswordObserver(Function1 function) {
        Intrinsics.f(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // The LiveData value is passed through unchanged; the function performs any cast.
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another Observer that is also a FunctionAdapter can be equal to this one, and only
        // when the delegates match.
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.a(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

package com.obsadex.ringelves.ui.classify;

import androidx.lifecycle.Observer;

import unnamed.Function;
import unnamed.Function1;
import unnamed.FunctionAdapter;
import unnamed.Intrinsics;

/**
 * Same observer wrapper as SingerFragmentObserver: equality and hash follow the wrapped function.
 */
final class SingerFragment2Observer implements Observer, FunctionAdapter {
    private final Function1 function;

    SingerFragment2Observer(Function1 function) {
        Intrinsics.f(function, "function");
        this.function = function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override // unnamed.FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    public final boolean equals(Object obj) {
        // Both interfaces are required, so an observer that cannot expose its function is never
        // equal.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.a(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

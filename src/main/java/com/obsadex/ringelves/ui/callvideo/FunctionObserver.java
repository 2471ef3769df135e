package com.obsadex.ringelves.ui.callvideo;

import androidx.lifecycle.Observer;

import unnamed.Function;
import unnamed.Function1;
import unnamed.FunctionAdapter;
import unnamed.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(final Function1 function) {
        Intrinsics.f(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && other instanceof FunctionAdapter) {
            return Intrinsics.a(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            return false;
        }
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

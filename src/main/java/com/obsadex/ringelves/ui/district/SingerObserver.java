/*
 * Wraps a Kotlin one-argument function as a LiveData Observer so a lambda can be passed to
 * observe(). Every new value goes to the function as is and the result is ignored. Equality and
 * hash code follow the wrapped function, so two wrappers around one function are treated as one
 * observer.
 */
package com.obsadex.ringelves.ui.district;

import androidx.annotation.Nullable;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class SingerObserver implements androidx.lifecycle.Observer<Object>, FunctionAdapter {
    private final Function1 function;

    SingerObserver(Function1 function) {
        // Throws at construction when no function is given, rather than on the first change.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return function;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof androidx.lifecycle.Observer && obj instanceof FunctionAdapter)) return false;
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}

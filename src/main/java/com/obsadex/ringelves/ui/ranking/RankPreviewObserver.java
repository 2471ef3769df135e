/*
 * Turns a one-argument function into a LiveData Observer for the ranking preview list. Each
 * onChanged value goes to the function, and its result is discarded. equals and hashCode follow
 * the wrapped function, so wrappers of one function are equal.
 */
package com.obsadex.ringelves.ui.ranking;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class RankPreviewObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    RankPreviewObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object t9) {
        this.function.invoke(t9);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // The delegate was checked non-null in the constructor, so hashing it needs no null guard.
        return getFunctionDelegate().hashCode();
    }
}

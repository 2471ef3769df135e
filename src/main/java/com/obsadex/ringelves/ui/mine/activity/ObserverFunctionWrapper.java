/*
 * Adapts a Kotlin one-argument function so it can act as a LiveData Observer, and forwards each
 * changed value to that function.
 */
package com.obsadex.ringelves.ui.mine.activity;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverFunctionWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    ObserverFunctionWrapper(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Two wrappers are equal when the functions they wrap are equal, and hashCode uses the same
     * function, so two separate wrappers around one function count as the same observer.
     */
    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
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

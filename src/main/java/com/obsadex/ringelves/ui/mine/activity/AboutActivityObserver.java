/*
 * Turns a Kotlin Function1 into a LiveData Observer: onChanged passes each value unchanged to the
 * wrapped function. equals and hashCode both go through that function, so two adapters around the
 * same function instance count as equal.
 */
package com.obsadex.ringelves.ui.mine.activity;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class AboutActivityObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    AboutActivityObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object p0) {
        this.function.invoke(p0);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality needs the other object to be both an Observer and a FunctionAdapter, and then
        // compares only the delegates. hashCode uses the same delegate, so the two stay
        // consistent.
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

package com.obsadex.ringelves.ui.classify;

import androidx.lifecycle.Observer;

import unnamed.Gu;
import unnamed.PA;
import unnamed.Tu;
import unnamed.wu;

/** Adapts a function object to a LiveData observer. */
final class ThemeFragment2Observer implements Observer, Tu {
    private final wu function;

    ThemeFragment2Observer(wu function) {
        PA.f(function, "function");
        this.function = function;
    }

    @Override
    public final Gu getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Observer) || !(obj instanceof Tu)) {
            return false;
        }
        return PA.a(getFunctionDelegate(), ((Tu) obj).getFunctionDelegate());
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

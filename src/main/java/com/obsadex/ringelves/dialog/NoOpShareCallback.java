/*
 * Stateless singleton callback that accepts an int and does nothing. ShareDialog installs it as
 * the default share callback, so tapping a share option never hits a null callback.
 */
package com.obsadex.ringelves.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoOpShareCallback extends Lambda implements Function1 {
    public static final NoOpShareCallback INSTANCE = new NoOpShareCallback();

    NoOpShareCallback() {
        super(1);
    }

    public final void invoke(int i) {
    }

    @Override
    public Object invoke(Object obj) {
        // The boxed argument must be a Number, or the cast throws ClassCastException.
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}

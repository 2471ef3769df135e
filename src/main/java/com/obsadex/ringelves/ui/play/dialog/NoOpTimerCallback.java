/*
 * Default one-argument callback for SetTimerDialog.onTimerSet: the boxed invoke casts its argument
 * to Boolean, ignores it and returns Unit, so the dialog can call onTimerSet without checking
 * whether a listener was set.
 */
package com.obsadex.ringelves.ui.play.dialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpTimerCallback extends Lambda implements Function1 {
    public static final NoOpTimerCallback INSTANCE = new NoOpTimerCallback();

    public final void invoke(boolean timerEnabled) {
    }

    @Override
    public Object invoke(Object obj) {
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    NoOpTimerCallback() {
        super(1);
    }
}

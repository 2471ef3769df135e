/*
 * Shared do-nothing action returning Unit; it is the starting value of LogoffNewDialog's
 * onDismiss, so the field is non-null before any caller sets it.
 */
package com.obsadex.ringelves.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LogoffNewDialog$NoOpAction extends Lambda implements Function0 {
    public static final LogoffNewDialog$NoOpAction INSTANCE = new LogoffNewDialog$NoOpAction();

    public final void doNothing() {
    }

    LogoffNewDialog$NoOpAction() {
        super(0);
    }


    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }
}

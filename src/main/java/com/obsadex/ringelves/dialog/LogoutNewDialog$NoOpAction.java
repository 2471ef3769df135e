/*
 * Shared do-nothing action returning Unit; it is LogoutNewDialog's initial onDismiss, so invoking
 * the callback works even if no caller set one.
 */
package com.obsadex.ringelves.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LogoutNewDialog$NoOpAction extends Lambda implements Function0 {
    public static final LogoutNewDialog$NoOpAction INSTANCE = new LogoutNewDialog$NoOpAction();

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }

    LogoutNewDialog$NoOpAction() {
        super(0);
    }
}

package com.obsadex.ringelves.dialog;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Stateless default dismiss callback, shared as a single instance.
 */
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

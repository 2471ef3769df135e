package com.obsadex.ringelves.dialog;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Shared default for the dismiss callback; a single stateless instance is reused by every dialog.
 */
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

/*
 * Shared Function0 that does nothing and returns Unit; WithdrawalDialog's no-argument constructor
 * stores INSTANCE as openRed so that field still holds something callable.
 */
package com.ralterix.android.redpacket.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpAction extends Lambda implements Function0 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public Object invoke() {
        doNothing();
        return Unit.INSTANCE;
    }

    public final void doNothing() {
    }

    NoOpAction() {
        super(0);
    }
}

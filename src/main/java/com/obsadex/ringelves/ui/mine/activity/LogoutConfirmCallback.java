/*
 * Receives the logoff dialog's result for an AccountSetActivity and calls logout on that
 * activity's view model, but only when the result is true.
 */
package com.obsadex.ringelves.ui.mine.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LogoutConfirmCallback extends Lambda implements Function1 {

    final AccountSetActivity activity;

    LogoutConfirmCallback(AccountSetActivity activity) {
        super(1);
        this.activity = activity;
    }

    public final void onLogoutConfirmed(boolean confirmed) {
        if (confirmed) {
            AccountSetActivity.viewModelOf(this.activity).logout();
        }
    }

    @Override
    public Object invoke(Object o) {
        // The cast value is unboxed into the boolean parameter, so a null argument throws
        // NullPointerException here.
        onLogoutConfirmed((Boolean) o);
        return Unit.INSTANCE;
    }
}

/*
 * Handles the answer from the logout confirmation dialog: when it is true, it asks the activity's
 * view model to register a tourist and passes a callback that shows the logout toast.
 */
package com.obsadex.ringelves.ui.mine.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LogoutResultHandler extends Lambda implements Function1 {
    final SetActivity activity;

    public final void onLogoutResult(boolean confirmed) {
        // A false answer does nothing and shows nothing.
        if (confirmed) {
            SetActivity.getViewModel(activity).registerTourist(new LogoutSuccessCallback(activity));
        }
    }

    @Override
    public Object invoke(Object o) {
        onLogoutResult((Boolean) o);
        return Unit.INSTANCE;
    }

    LogoutResultHandler(SetActivity setActivity) {
        super(1);
        this.activity = setActivity;
    }
}

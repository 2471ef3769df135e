/*
 * Function0 callback that WithdrawalDialog's sign button passes to CoroutineLauncher: invoking it
 * dismisses the dialog, then runs the dialog's openRed callback, and returns Unit.
 */
package com.ralterix.android.redpacket.dialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class ConfirmAction extends Lambda implements Function0 {
    final WithdrawalDialog dialog;

    @Override
    public Object invoke() {
        confirm();
        return Unit.INSTANCE;
    }

    public final void confirm() {
        this.dialog.dismiss();
        WithdrawalDialog.getOpenRed(this.dialog).invoke();
    }

    ConfirmAction(WithdrawalDialog withdrawalDialog) {
        super(0);
        this.dialog = withdrawalDialog;
    }
}

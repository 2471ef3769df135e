/*
 * Callback that LogoutNewDialog's confirm button hands to registerTourist. When invoked, it
 * dismisses the dialog, shows a fixed toast using the dialog's context, then runs the dialog's
 * onDismiss callback.
 */
package com.obsadex.ringelves.dialog;

import com.luck.picture.lib.utils.ToastUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LogoutNewDialog$ConfirmClickAction$LogoutAction extends Lambda implements Function0 {
    final LogoutNewDialog dialog;

    @Override
    public Object invoke() {
        this.performLogout();
        return Unit.INSTANCE;
    }

    LogoutNewDialog$ConfirmClickAction$LogoutAction(LogoutNewDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    public final void performLogout() {
        this.dialog.dismiss();
        // requireContext throws when the fragment has no context, so this must run while the
        // dialog is still attached.
        ToastUtils.showToast(dialog.requireContext(), "退出登录成功!");
        Function0 callback = this.dialog.getOnDismiss();
        callback.invoke();
    }
}

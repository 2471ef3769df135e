/*
 * A zero-argument callback that runs after the tourist registration that follows a confirmed
 * logout; invoking it shows a success toast through the activity that owns it.
 */
package com.obsadex.ringelves.ui.mine.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class LogoutSuccessCallback extends Lambda implements Function0 {
    final SetActivity activity;

    @Override
    public Object invoke() {
        showLogoutSuccess();
        return Unit.INSTANCE;
    }

    public final void showLogoutSuccess() {
        activity.showToast("退出登录成功");
    }

    LogoutSuccessCallback(SetActivity setActivity) {
        super(0);
        this.activity = setActivity;
    }
}

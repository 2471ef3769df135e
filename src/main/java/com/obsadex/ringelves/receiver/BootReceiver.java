/*
 * Starts IncomingPhoneService once the device reports that boot has completed. onReceive ignores
 * every other action, logs a match and calls startIncomingPhoneService, which picks the start call
 * by API level.
 */
package com.obsadex.ringelves.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.obsadex.ringelves.service.IncomingPhoneService;
import com.jallenia.base.util.LogUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BootReceiver extends BroadcastReceiver {
    private final void startIncomingPhoneService(Context context) {
        Intent intent = new Intent(context, IncomingPhoneService.class);
        // From API 26, apps must start such a service with startForegroundService, and the service
        // then has to call startForeground soon or the system stops it.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // Calling equals on the constant keeps a null action from throwing.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            LogUtil.INSTANCE.d("dev", "ACTION_BOOT_COMPLETED");
            startIncomingPhoneService(context);
        }
    }
}

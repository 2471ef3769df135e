/*
 * Empty callback passed to PermissionHelper as its first handler. invoke runs onDenied, which has
 * no body, and returns Unit, so that path takes no action here.
 */
package com.ralterix.android.tools.weather;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class WeatherLineFragment$NoOpDeniedCallback extends Lambda implements Function0 {
    public static final WeatherLineFragment$NoOpDeniedCallback INSTANCE = new WeatherLineFragment$NoOpDeniedCallback();

    WeatherLineFragment$NoOpDeniedCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        onDenied();
        return Unit.INSTANCE;
    }

    public final void onDenied() {
    }
}

/*
 * Empty callback passed as the last argument to CityPicker.show. invoke runs the bodiless
 * onDismiss and returns Unit, so taking that path leaves the stored city and coordinates
 * unchanged.
 */
package com.ralterix.android.tools.weather;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class WeatherLineFragment$NoOpDismissCallback extends Lambda implements Function0 {
    public static final WeatherLineFragment$NoOpDismissCallback INSTANCE = new WeatherLineFragment$NoOpDismissCallback();

    WeatherLineFragment$NoOpDismissCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        onDismiss();
        return Unit.INSTANCE;
    }

    public final void onDismiss() {
    }
}

package com.ralterix.android.tools.weather;

import unnamed.Function0;
import unnamed.Lambda;
import unnamed.Unit;

/**
 * Called when the location permission is denied. It does nothing, so the screen keeps showing the
 * default location.
 */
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

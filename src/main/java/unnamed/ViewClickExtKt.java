/*
 * Registers a click callback on a view through ViewClickExt.setThrottled, using whatever interval
 * ViewClickExt.interval makes of the given interval and mask.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Throttled click listener (see {@link ViewClickExt}); compiled Kotlin default-argument shape. */
public final class ViewClickExtKt {
    private ViewClickExtKt() {
    }

    public static void setThrottleClickListenerDefault(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        ViewClickExt.setThrottled(view, ViewClickExt.interval(interval, mask), onClick);
    }
}

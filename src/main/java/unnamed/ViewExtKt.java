/*
 * Passes a view, an interval and a callback unchanged to ViewClickExt.setThrottled, which does all
 * the throttling; nothing is adjusted here.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Throttled click listener with an explicit interval (see {@link ViewClickExt}). */
public final class ViewExtKt {
    private ViewExtKt() {
    }

    public static void setDebouncedClickListener(View view, long interval, Function1<? super View, Unit> onClick) {
        ViewClickExt.setThrottled(view, interval, onClick);
    }
}

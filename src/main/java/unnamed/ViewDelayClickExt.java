/*
 * Registers a no-argument click callback through ViewClickExt.setThrottled; the nullable interval
 * and the mask both go to ViewClickExt.interval, which picks the interval used.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Throttled click listener (see {@link ViewClickExt}); compiled Kotlin default-argument shape (view, interval or null, click, mask, marker). */
public final class ViewDelayClickExt {
    private ViewDelayClickExt() {
    }

    public static void setDelayedClickListener(View view, Long interval, Function0<Unit> onClick, int mask, Object marker) {
        ViewClickExt.setThrottled(view, ViewClickExt.interval(interval, mask), onClick);
    }
}

/*
 * Sets click listeners that drop taps arriving too soon after the last handled one. setThrottled
 * does the work; every other public method forwards to it with the default interval, with the
 * interval given, or with one that interval picks from a mask. Each listener keeps its own time of
 * the last handled tap, so the state is per view and per call, and a new call on the same view
 * replaces the listener and starts fresh. The Function0 forms run a click that takes no view; the
 * Function1 forms get the tapped view.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click listeners that ignore repeated taps: a tap within the interval (500 ms unless given) after
 * the last handled one is dropped. This is the one implementation behind all the click helpers
 * (ViewClickExtKt, ViewDebouncer, ViewDelayClickExt, ViewExtKt, DebounceClickExt, ViewClick and the
 * Kotlin extensions in ClickExt). The five-argument forms are the compiled shapes of Kotlin
 * default arguments (interval, click, mask, marker): mask bit 1 means the interval was left out.
 */
public final class ViewClickExt {
    /** The interval used when none is given. */
    public static final long DEFAULT_INTERVAL = 500L;

    /**
     * No instances; everything is static.
     */
    private ViewClickExt() {
    }

    /** Sets a click listener on {@code view} that runs {@code onClick} at most once per interval. */
    public static void setThrottled(View view, long intervalMs, final Function1<? super View, Unit> onClick) {
        // With no view or no click nothing is set, and any listener already on the view stays in
        // place.
        if (view == null || onClick == null) {
            return;
        }
        // Zero or negative intervals fall back to 500 ms, so setThrottled(v, 0, f) throttles at
        // 500 ms rather than letting every tap through.
        final long interval = intervalMs > 0 ? intervalMs : DEFAULT_INTERVAL;
        view.setOnClickListener(new View.OnClickListener() {
            // -1 marks that no tap has been handled yet, so the first tap always runs; the field
            // lives in this listener only.
            private long last = -1L;

            @Override
            public void onClick(View v) {
                // elapsedRealtime counts from boot and ignores changes to the wall clock, so a
                // clock set back cannot block taps.
                long now = SystemClock.elapsedRealtime();
                // Example with 500 ms and taps at 1000, 1300 and 1600 ms: 1000 runs, 1300 is
                // dropped since 300 < 500, 1600 runs since 600 is not below 500. Dropped taps do
                // not move the window.
                if (last >= 0 && now - last < interval) {
                    return;
                }
                // Stamped before the click runs, so a click that throws still starts the window.
                last = now;
                onClick.invoke(v);
            }
        });
    }

    /**
     * Adapts a click that takes no view; the tapped view is dropped.
     */
    public static void setThrottled(View view, long intervalMs, final Function0<Unit> onClick) {
        // A null click returns before setThrottled, leaving the view's current listener as it is.
        if (onClick != null) {
            setThrottled(view, intervalMs, v -> onClick.invoke());
        }
    }

    /**
     * Package-visible so ViewClick can use it too.
     */
    static long interval(Object interval, int mask) {
        // Mask bit 1 wins over the value: mask 1 with 200 gives 500. Mask 0 with 200 gives 200;
        // mask 0 with 0 gives 0, which setThrottled then turns into 500. A null or non-number
        // interval, as ViewClick can pass, also gives 500. Other mask bits and the marker are
        // never read.
        return (mask & 1) != 0 || !(interval instanceof Number) ? DEFAULT_INTERVAL : ((Number) interval).longValue();
    }

    /**
     * Forms without an interval always use 500 ms.
     */
    public static void clickWithDebounce(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    /**
     * The interval is used as given, except that zero or less becomes 500 ms.
     */
    public static void clickWithDebounce(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    /**
     * The boxed long is always a Number, so only mask bit 1 decides between it and 500.
     */
    public static void clickWithDebounce(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Same choice of interval, for a click that takes no view.
     */
    public static void clickWithDebounce(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * The click runs on the tap itself with no wait; only repeats inside the interval are dropped.
     */
    public static void clickWithDelay(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    public static void clickWithDelay(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    public static void clickWithDelay(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void clickWithDelay(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Dropped taps do not restart the window, so steady tapping still runs the click about once
     * per interval.
     */
    public static void setDebouncedClick(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    /**
     * setDebouncedClick(v, 300, f) drops taps under 300 ms after a handled one.
     */
    public static void setDebouncedClick(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    public static void setDebouncedClick(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setDebouncedClick(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Replaces any click listener set before, since a View holds only one.
     */
    public static void setOnClick(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    /**
     * Any function returning Unit fits; its result is not used.
     */
    public static void setOnClick(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    public static void setOnClick(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setOnClick(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * setOnSingleClick(v, 1000, f) with taps at 0 and 900 ms runs f once; a third tap at 1000 ms
     * runs it again, as 1000 is not below 1000.
     */
    public static void setOnSingleClick(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    public static void setOnSingleClick(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    public static void setOnSingleClick(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setOnSingleClick(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * One listener per call: two views given the same click keep separate windows.
     */
    public static void setOnSingleClickListener(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    public static void setOnSingleClickListener(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    public static void setOnSingleClickListener(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setOnSingleClickListener(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Exceptions thrown by the click are not caught here.
     */
    public static void setSafeClick(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    /**
     * With a positive interval, that value is used as is.
     */
    public static void setSafeClick(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    /**
     * With mask 0, the given interval is used as it is.
     */
    public static void setSafeClick(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setSafeClick(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Negative intervals are treated like zero and give 500 ms.
     */
    public static void setThrottleClickListener(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    /**
     * An interval of 1 ms lets nearly every tap through.
     */
    public static void setThrottleClickListener(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    public static void setThrottleClickListener(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setThrottleClickListener(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * A Function1 gets the tapped view, which is the view passed in.
     */
    public static void setThrottledClick(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    public static void setThrottledClick(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    public static void setThrottledClick(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setThrottledClick(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Only this two-argument form uses the default; setThrottledClickDefault(v, 200, f) below
     * throttles at 200 ms.
     */
    public static void setThrottledClickDefault(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    public static void setThrottledClickDefault(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    public static void setThrottledClickDefault(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setThrottledClickDefault(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Calling this again on the same view starts a fresh window.
     */
    public static void setThrottledClickListener(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    public static void setThrottledClickListener(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    public static void setThrottledClickListener(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setThrottledClickListener(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * A long interval such as 60000 ms lets one tap through per minute.
     */
    public static void throttleClick(View view, Function1<? super View, Unit> onClick) {
        setThrottled(view, DEFAULT_INTERVAL, onClick);
    }

    public static void throttleClick(View view, long interval, Function1<? super View, Unit> onClick) {
        setThrottled(view, interval, onClick);
    }

    public static void throttleClick(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void throttleClick(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Like the other mask forms: mask bit 1 gives 500 ms, otherwise the given value.
     */
    public static void clickWithDelay$default(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void clickWithDelay$default(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setDebouncedClick$default(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setDebouncedClick$default(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Only mask forms exist under this name here.
     */
    public static void setOnSafeClickListener$default(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setOnSafeClickListener$default(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setOnSingleClickListener$default(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Function0 form: mask 1 gives 500 ms and the click gets no view.
     */
    public static void setOnSingleClickListener$default(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setSafeClick$default(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setSafeClick$default(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Here too, no forms without a mask exist under this name.
     */
    public static void setSingleClickListener$default(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void setSingleClickListener$default(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    public static void throttleClick$default(View view, long interval, Function1<? super View, Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }

    /**
     * Ends the list; every form above reaches the same listener in setThrottled.
     */
    public static void throttleClick$default(View view, long interval, Function0<Unit> onClick, int mask, Object marker) {
        setThrottled(view, interval(interval, mask), onClick);
    }
}

/*
 * One time stamp in the single INSTANCE is shared by every activity. A guarded action in one
 * screen therefore blocks guarded actions in any screen for the interval. elapsedRealtime ignores
 * wall-clock changes.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Runs a click action unless the activity is finishing or another guarded action ran within the last 500 ms. */
public final class ClickGuard {
    public static final ClickGuard INSTANCE = new ClickGuard();

    private long last = -1L;

    private ClickGuard() {
    }

    /** Compiled Kotlin shape of {@code runGuarded(activity, tag = null, block, onSkip = null)}: the receiver first, mask and marker last. */
    public static void runGuarded(ClickGuard guard, Activity activity, Object tag, Function0<Unit> block, Object onSkip, int mask, Object marker) {
        if (activity == null || activity.isFinishing() || block == null) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        // With last at 1000, a call at 1400 is dropped and one at 1500 runs. A dropped call leaves
        // last unchanged.
        if (guard.last >= 0 && now - guard.last < ViewClickExt.DEFAULT_INTERVAL) {
            return;
        }
        guard.last = now;
        block.invoke();
    }
}

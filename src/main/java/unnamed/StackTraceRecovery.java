/*
 * Holds class names and a synthetic stack frame, resolved once at class load, for coroutine
 * stack-trace handling; unwrap returns the throwable unchanged.
 */
package unnamed;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class StackTraceRecovery {
    private static final StackTraceElement artificialFrame = new ThrowableOrigin().createFrame();
    private static final String baseContinuationName;
    private static final String recoveryName;


    public static final Throwable unwrap(Throwable th) {
        return th;
    }
    static {
        // Each name lookup is wrapped as a Result; if getCanonicalName throws, the failure is
        // replaced by a fixed Kotlin class name, so class initialization does not fail.
        Object baseResult;
        Object recoveryResult;
        try {
            Result.Companion companion = Result.Companion;
            baseResult = ContinuationImplMarker.class.getCanonicalName();
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            baseResult = ResultKt.createFailure(e);
        }
        // A null canonical name is not a failure and would be stored as null.
        baseContinuationName = (String) (!(baseResult instanceof Result.Failure) ? baseResult : "kotlin.coroutines.jvm.internal.BaseContinuationImpl");
        try {
            recoveryResult = StackTraceRecovery.class.getCanonicalName();
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            recoveryResult = ResultKt.createFailure(e);
        }
        recoveryName = (String) (!(recoveryResult instanceof Result.Failure) ? recoveryResult : "kotlinx.coroutines.internal.StackTraceRecoveryKt");
    }
}

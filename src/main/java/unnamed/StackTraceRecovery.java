package unnamed;

/**
 * Holds class names resolved once at class load, each with a fixed fallback string.
 */
public abstract class StackTraceRecovery {
    private static final StackTraceElement artificialFrame = new ThrowableOrigin().createFrame();
    private static final String baseContinuationName;
    private static final String recoveryName;


    /**
     * Returns the throwable unchanged.
     */
    public static final Throwable unwrap(Throwable th) {
        return th;
    }
    static {
        Object baseResult;
        Object recoveryResult;
        try {
            Result2.Companion companion = Result2.Companion;
            baseResult = Result2.of(ContinuationImplMarker.class.getCanonicalName());
        } catch (Throwable e) {
            Result2.Companion companion = Result2.Companion;
            baseResult = Result2.of(ResultKt.createFailure(e));
        }
        // Falls back to the literal name only when the lookup above threw.
        baseContinuationName = (String) (Result2.exceptionOrNull(baseResult) == null ? baseResult : "kotlin.coroutines.jvm.internal.BaseContinuationImpl");
        try {
            recoveryResult = Result2.of(StackTraceRecovery.class.getCanonicalName());
        } catch (Throwable e) {
            Result2.Companion companion = Result2.Companion;
            recoveryResult = Result2.of(ResultKt.createFailure(e));
        }
        // Same fallback rule for this class's own name.
        recoveryName = (String) (Result2.exceptionOrNull(recoveryResult) == null ? recoveryResult : "kotlinx.coroutines.internal.StackTraceRecoveryKt");
    }
}

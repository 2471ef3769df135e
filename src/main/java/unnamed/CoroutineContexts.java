/*
 * Builds coroutine contexts for new coroutines and scopes, and finds caller frames that should
 * receive thread-context state. newContext and newScopeContext both test their contexts with
 * hasCopyableElement and fall back to a plain plus when it reports nothing; otherwise
 * mergeContexts folds the contexts element by element. updateUndispatchedContext relies on
 * findRecoveryFrame to walk the continuation's caller chain.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ThreadContextElement;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Lambda;

public abstract class CoroutineContexts {
    private static final CoroutineContext mergeContexts(CoroutineContext coroutineContext, CoroutineContext appended, boolean forNewScope) {
        final class PlusFunction extends Lambda implements Function2 {
            PlusFunction() {
                super(2);
            }

            public final CoroutineContext combine(CoroutineContext coroutineContext, CoroutineContext.Element element) {
                return coroutineContext.plus(element);
            }

            @Override // Function2
            public Object invoke(Object coroutineContext, Object element) {
                return combine((CoroutineContext) coroutineContext, (CoroutineContext.Element) element);
            }
        }
        // When neither side reports a copyable element, the merge is a plain plus and both folds
        // are skipped.
        boolean originalHasCopyable = hasCopyableElement(coroutineContext);
        boolean appendedHasCopyable = hasCopyableElement(appended);
        if (!originalHasCopyable && !appendedHasCopyable) {
            return coroutineContext.plus(appended);
        }
        RunnableHolder runnableHolder = new RunnableHolder();
        runnableHolder.value = appended;
        CoroutineDefaults coroutineDefaults = CoroutineDefaults.INSTANCE;
        // Rebuilds the original context by adding each of its elements onto
        // CoroutineDefaults.INSTANCE in turn.
        CoroutineContext folded = (CoroutineContext) coroutineContext.fold(coroutineDefaults, new PlusFunction());
        // The appended side is re-folded the same way only when it reported a copyable element;
        // otherwise it is added as given.
        if (appendedHasCopyable) {
            runnableHolder.value = ((CoroutineContext) runnableHolder.value).fold(coroutineDefaults, ContextCombiner.INSTANCE);
        }
        return folded.plus((CoroutineContext) runnableHolder.value);
    }

    public static final String contextName(CoroutineContext coroutineContext) {
        return null;
    }

    private static final boolean hasCopyableElement(CoroutineContext coroutineContext) {
        return ((Boolean) coroutineContext.fold(Boolean.FALSE, CopyableFlagAccumulator.INSTANCE)).booleanValue();
    }

    public static final CoroutineContext newContext(CoroutineContext coroutineContext, CoroutineContext appended) {
        if (!hasCopyableElement(appended)) {
            return coroutineContext.plus(appended);
        }
        return mergeContexts(coroutineContext, appended, false);
    }

    public static final CoroutineContext newScopeContext(CoroutineScope coroutineScope, CoroutineContext coroutineContext) {
        CoroutineContext newContext = mergeContexts(coroutineScope.getCoroutineContext(), coroutineContext, true);
        // Adds the default dispatcher unless the result already is it or already has an
        // interceptor; a context with Dispatchers.IO keeps IO, while one holding only a Job gets
        // Default added.
        return (newContext == Dispatchers.getDefault() || newContext.get(ContinuationInterceptor.Key) != null) ? newContext : newContext.plus(Dispatchers.getDefault());
    }

    /**
     * Never returns the starting frame: it steps to the caller first, returns the first
     * ThreadContextUpdater reached, and gives null on a SuspendBoundary or at the end of the
     * chain.
     */
    public static final ThreadContextUpdater findRecoveryFrame(CoroutineStackFrame coroutineStackFrame) {
        do {
            if (coroutineStackFrame instanceof SuspendBoundary) {
                return null;
            }
            coroutineStackFrame = coroutineStackFrame.getCallerFrame();
            if (coroutineStackFrame == null) {
                return null;
            }
        } while (!(coroutineStackFrame instanceof ThreadContextUpdater));
        return (ThreadContextUpdater) coroutineStackFrame;
    }

    /**
     * Returns null unless the continuation is a stack frame and the context holds a
     * ThreadContextElement; otherwise stores the context and obj into the found frame and returns
     * that frame, which may itself be null.
     */
    public static final ThreadContextUpdater updateUndispatchedContext(Continuation continuation, CoroutineContext coroutineContext, Object obj) {
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        if (coroutineContext.get(ThreadContextElement.Key) == null) {
            return null;
        }
        ThreadContextUpdater findRecoveryFrame = findRecoveryFrame((CoroutineStackFrame) continuation);
        if (findRecoveryFrame != null) {
            findRecoveryFrame.saveThreadContext(coroutineContext, obj);
        }
        return findRecoveryFrame;
    }
}

/*
 * Two-argument function object that adds one coroutine context element onto an accumulated
 * context; CoroutineContexts uses it as the fold operation when it re-folds an appended context.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ContextCombiner extends Lambda implements Function2 {
    public static final ContextCombiner INSTANCE = new ContextCombiner();

    ContextCombiner() {
        // Arity two, matching Function2.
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

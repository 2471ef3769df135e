/*
 * Fold operation used by CoroutineContexts.hasCopyableElement to reduce a context's elements to
 * one boolean.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CopyableFlagAccumulator extends Lambda implements Function2 {
    public static final CopyableFlagAccumulator INSTANCE = new CopyableFlagAccumulator();

    CopyableFlagAccumulator() {
        super(2);
    }

    /**
     * Returns the incoming flag unchanged and ignores the element, so a fold started from FALSE
     * ends as false.
     */
    public final Boolean accumulate(boolean found, CoroutineContext.Element element) {
        return Boolean.valueOf(found);
    }

    @Override // Function2
    public Object invoke(Object bool, Object element) {
        return accumulate(((Boolean) bool).booleanValue(), (CoroutineContext.Element) element);
    }
}

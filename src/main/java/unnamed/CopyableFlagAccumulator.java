package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * Stateless fold operation for hasCopyableElement; each step returns the accumulated flag it
 * receives.
 */
final class CopyableFlagAccumulator extends Lambda implements BinaryFunction {
    public static final CopyableFlagAccumulator INSTANCE = new CopyableFlagAccumulator();

    CopyableFlagAccumulator() {
        super(2);
    }

    public final Boolean accumulate(boolean found, CoroutineContext.Element element) {
        return Boolean.valueOf(found);
    }

    @Override // unnamed.BinaryFunction
    public Object invoke(Object bool, Object element) {
        return accumulate(((Boolean) bool).booleanValue(), (CoroutineContext.Element) element);
    }
}

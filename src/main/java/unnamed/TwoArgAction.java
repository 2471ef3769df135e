/*
 * An action taking one value plus a Continuation, the shape of a Kotlin suspend function.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface TwoArgAction {
    Object invoke(Object obj, Continuation continuation);
}

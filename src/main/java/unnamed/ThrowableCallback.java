/*
 * Forwards a Throwable to a Kotlin Function1 handler; invoke casts its argument, so a
 * non-Throwable throws ClassCastException, and it returns Unit.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

final class ThrowableCallback extends ThrowableHandler {
  private final Function1 handler;

  public ThrowableCallback(Function1 handler) {
    this.handler = handler;
  }

  @Override
  public Object invoke(Object it) {
    resumeWithException((Throwable) it);
    return Unit.INSTANCE;
  }

  @Override
  public void resumeWithException(Throwable exception) {
    handler.invoke(exception);
  }
}

/*
 * Turns a class that has a static suite() method into a JUnit 3.8-style runner by calling that
 * method reflectively and passing the returned Test to the base runner.
 */
package unnamed;

import junit.framework.Test;
import org.junit.internal.runners.JUnit38ClassRunner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class StaticSuiteTest extends JUnit38ClassRunner {
  @SuppressWarnings({"unchecked", "rawtypes"})
  public StaticSuiteTest(Class theClass) {
    super(getSuite(theClass));
  }

  public static Test getSuite(Class theClass) {
    try {
      try {
        Method m = theClass.getMethod("suite");
        if (!Modifier.isStatic(m.getModifiers())) {
          throw new Exception(theClass.getName() + ".suite() must be static");
        }
        return (Test) m.invoke(null);
      } catch (InvocationTargetException e) {
        // Unwrapping the reflection wrapper lets the exception thrown inside suite() itself
        // propagate.
        throw e.getCause();
      }
    } catch (Throwable t) {
      throw rethrowUnchecked(t);
    }
  }

  // Rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    // Casting to the erased type variable lets checked throwables escape unwrapped; the
    // RuntimeException return type only lets callers write throw.
    throw (T) thrown;
  }
}

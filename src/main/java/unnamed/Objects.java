package unnamed;

/**
 * Static utility methods for operating on objects.
 */
public abstract class Objects {

    /**
     * Checks that the specified object reference is not {@code null}.
     *
     * @param obj the object reference to check for nullity
     * @return {@code obj} if not {@code null}
     * @throws NullPointerException if {@code obj} is {@code null}
     */
    public static Object requireNonNull(Object obj) {
        // getClass() on null throws NullPointerException, and the call is kept only for that
        // check.
        obj.getClass();
        return obj;
    }
}

/*
 * Checked exception for a timed-out test, keeping the limit and its unit.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class TimeoutException extends Exception {

    private static final long serialVersionUID = 31935685163547539L;

    private final TimeUnit unit;

    private final long timeout;

    public TimeoutException(long timeout, TimeUnit unit) {
        // unit must be non-null; timeout 5 with SECONDS reads "test timed out after 5 seconds".
        super(String.format("test timed out after %d %s", timeout, unit.name().toLowerCase()));
        this.unit = unit;
        this.timeout = timeout;
    }

}

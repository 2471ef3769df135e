/*
 * Decides whether to use a software layer: HARDWARE never, SOFTWARE always, AUTOMATIC by count,
 * performance flag and matte count.
 */
package unnamed;

public enum RenderMode {
    AUTOMATIC,
    HARDWARE,
    SOFTWARE;

    public boolean useSoftwareLayer(int count, boolean isHighPerformance, int matteCount) {
        boolean useSoftware = false;
        switch (this) {
            case HARDWARE:
                return false;
            case SOFTWARE:
                return true;
            default:
                if (isHighPerformance && count < 28) {
                    return true;
                }
                if (matteCount > 4) {
                    return true;
                }
                // Counts of 25 or less always pass; count 26, not high performance, 2 mattes gives
                // false.
                return count <= 25 ? true : useSoftware;
        }
    }
}

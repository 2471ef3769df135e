/*
 * Forwards to ColorUtils. colorOf passes mask on, so mask bit 1 yields 0 whatever defaultColor
 * holds.
 */
package unnamed;

/** The same colour helpers under another name; see {@link ColorUtils}. */
public final class ColorExt {
    private ColorExt() {
    }

    public static int colorOf(String hex, int defaultColor, int mask, Object marker) {
        return ColorUtils.parseColor(hex, defaultColor, mask, marker);
    }

    public static int colorRes(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }
}

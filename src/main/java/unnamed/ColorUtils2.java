/*
 * Every call forwards to ColorUtils, so the results match it exactly. parse and one-argument
 * parseColor fall back to 0. Both four-argument forms use defaultColor unless mask bit 1 is set.
 */
package unnamed;

/** The same colour helpers under another name; see {@link ColorUtils}. */
public final class ColorUtils2 {
    private ColorUtils2() {
    }

    public static int parseColor(String hex) {
        return ColorUtils.parseColor(hex, 0);
    }

    public static int parseColor(String hex, int defaultColor) {
        return ColorUtils.parseColor(hex, defaultColor);
    }

    public static int parseColor(String hex, int defaultColor, int mask, Object marker) {
        return ColorUtils.parseColor(hex, defaultColor, mask, marker);
    }

    public static int parseColor$default(String hex, int defaultColor, int mask, Object marker) {
        return ColorUtils.parseColor(hex, defaultColor, mask, marker);
    }

    public static int parse(String hex) {
        return ColorUtils.parseColor(hex, 0);
    }

    public static int getColor(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }
}

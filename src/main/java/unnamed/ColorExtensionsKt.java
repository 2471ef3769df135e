/*
 * Both parse methods make the same ColorUtils call: mask bit 1 set gives 0 as the fallback,
 * otherwise defaultColor is used. getResColor reads an app colour resource.
 */
package unnamed;

/** The same colour helpers under another name; see {@link ColorUtils}. */
public final class ColorExtensionsKt {
    private ColorExtensionsKt() {
    }

    public static int parseColor$default(String hex, int defaultColor, int mask, Object marker) {
        return ColorUtils.parseColor(hex, defaultColor, mask, marker);
    }

    public static int parseColorDefault(String hex, int defaultColor, int mask, Object marker) {
        return ColorUtils.parseColor(hex, defaultColor, mask, marker);
    }

    public static int getResColor(int colorRes) {
        return ColorUtils.getColor(colorRes);
    }
}

/*
 * All parse entries funnel into parseColor(String, int), which normalises the text and leaves the
 * real parsing to android.graphics.Color. The resource getters go through the application context
 * from Utils.getApp(), so they need no Activity.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Colour helpers: hex strings to colour ints (never throwing: "" or a bad value gives the default,
 * 0 unless given) and colour/drawable resources of the app. ColorUtils2, ColorExt,
 * ColorExtensionsKt and the Kotlin extensions in ColorKt call these.
 */
public final class ColorUtils {
    private ColorUtils() {
    }

    /** "#RRGGBB" or "#AARRGGBB" (the '#' may be missing) to a colour int; {@code defaultColor} for null, "" or bad input. */
    public static int parseColor(String hex, int defaultColor) {
        if (hex == null) {
            return defaultColor;
        }
        // Trimming lets " #FF0000 " parse. Text of only spaces counts as empty.
        String s = hex.trim();
        if (s.isEmpty()) {
            return defaultColor;
        }
        // The added '#' lets "FF0000" parse as "#FF0000". It also means colour names never reach
        // Color's name lookup, so "red" becomes "#red" and falls to the default.
        if (s.charAt(0) != '#') {
            s = "#" + s;
        }
        try {
            return Color.parseColor(s);
        } catch (IllegalArgumentException e) {
            // NumberFormatException from bad hex digits is an IllegalArgumentException too, so
            // "#GG0000" lands here. So does a wrong length such as "#FFF".
            return defaultColor;
        }
    }

    public static int parseColor(String hex) {
        return parseColor(hex, 0);
    }

    /** Compiled-Kotlin shape {@code parseColor(hex, default = 0)}: mask bit 1 means the default was left out. */
    public static int parseColor(String hex, int defaultColor, int mask, Object marker) {
        // Mask bit 1 replaces the fallback with 0. For example, mask 1 with defaultColor -1 gives
        // 0 for bad input, and mask 0 gives -1.
        return parseColor(hex, (mask & 1) != 0 ? 0 : defaultColor);
    }

    public static int parse(String hex) {
        return parseColor(hex, 0);
    }

    public static int normalizeHex$default(String hex, int defaultColor, int mask, Object marker) {
        return parseColor(hex, defaultColor, mask, marker);
    }

    /** A colour resource of the app. */
    public static int getColor(int colorRes) {
        // An unknown resource id throws Resources.NotFoundException rather than returning a
        // default.
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    /** A drawable resource of the app. */
    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(Utils.getApp(), drawableRes);
    }

    public static Drawable resolveDrawable(int drawableRes) {
        return getDrawable(drawableRes);
    }
}

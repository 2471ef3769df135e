/*
 * Converts date strings and epoch milliseconds between SimpleDateFormat patterns, using the
 * Chinese locale and the default time zone. convertFormat parses with parseToMillis and then
 * formats with formatMillis; convertFormatDefault first fills in default patterns chosen by a bit
 * mask.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 格式化日期
 *
 */
public abstract class DateUtils {
    public static final String formatMillis(long millis, String pattern) {
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
        String format = simpleDateFormat.format(Long.valueOf(millis));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    public static final String convertFormat(String time, String source, String target) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(target, "target");
        // A time that fails to parse becomes 0, so the output is the epoch instant rendered in the
        // target pattern rather than an error.
        return formatMillis(parseToMillis(time, source), target);
    }

    /**
     * Bit 2 replaces source and bit 4 replaces target: mask 6 replaces both, while mask 4 keeps
     * the given source.
     */
    public static String convertFormatDefault(String time, String source, String target, int mask, Object unused) {
        if ((mask & 2) != 0) {
            source = "yyyy-MM-dd HH:mm:ss";
        }
        if ((mask & 4) != 0) {
            target = "yyyy-MM-dd HH:mm";
        }
        return convertFormat(time, source, target);
    }


    public static final long parseToMillis(String time, String pattern) {
        Intrinsics.checkNotNullParameter(time, "time");
        Intrinsics.checkNotNullParameter(pattern, "pattern");
        // Stays 0 when parsing returns null or throws, since every exception is swallowed.
        long millis = 0L;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINESE);
            Date parse = simpleDateFormat.parse(time);
            if (parse != null) {
                Calendar instance = Calendar.getInstance();
                instance.setTime(parse);
                millis = instance.getTimeInMillis();
            }
        } catch (Exception unused) {
        }
        return millis;
    }
}

/*
 * Gives the wheel picker its number text: two-digit month and day, four-digit years, and a
 * one-decimal dial value.
 */
package unnamed;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public class NumberFormatter implements DateFormatter {

    /** A dial value with one decimal, e.g. 12.5. */
    public static String format(float value) {
        // Locale.US keeps the decimal point as '.', so 12.34f becomes "12.3".
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    @Override
    public String formatMonth(int num) {
        // Single digits get a leading zero, so 7 becomes "07".
        if (num < 10) {
            return "0" + num;
        } else {
            return "" + num;
        }
    }

    @Override
    public String formatDay(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return "" + num;
        }
    }

    @Override
    public String formatYear(int year) {
        // Years below 1000 are shifted up by 1000, so 24 becomes "1024".
        if (year < 1000) year += 1000;
        return "" + year;
    }
}

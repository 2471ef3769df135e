/*
 * Labels the wheel picker's year, month and day items by appending a fixed unit character to the
 * number, so month 3 becomes "3月", with no zero padding.
 */
package com.obsadex.ringelves.dialog;

import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter;

public final class ModifyBirthdayDialog$BirthdayFormatter implements DateFormatter {
    @Override
    public String formatMonth(int month) {
        return month + "月";
    }

    @Override
    public String formatDay(int day) {
        return day + "日";
    }

    @Override
    public String formatYear(int year) {
        return year + "年";
    }

    ModifyBirthdayDialog$BirthdayFormatter() {
    }
}

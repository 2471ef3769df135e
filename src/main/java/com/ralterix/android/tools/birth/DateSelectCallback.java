/*
 * Receives the picker's OK result, stores month and day in the activity and shows them in its
 * birthday text.
 */
package com.ralterix.android.tools.birth;

import android.widget.TextView;

public final class DateSelectCallback implements MonthDayPickerDialog.OnDateSelectedListener {
    final BirthdayPersonActivity activity;

    DateSelectCallback(BirthdayPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(int month, int day) {
        // The values are stored first and then read back to build the label; month 3 and day 7
        // show as "3-7", with no zero padding.
        BirthdayPersonActivity.setMonth(this.activity, month);
        BirthdayPersonActivity.setDay(this.activity, day);
        ((TextView) this.activity.findViewById(R$id.birthdayText)).setText(BirthdayPersonActivity.getMonth(this.activity) + "-" + BirthdayPersonActivity.getDay(this.activity));
    }
}

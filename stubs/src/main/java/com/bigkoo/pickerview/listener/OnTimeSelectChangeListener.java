// Replacement for library Android-PickerView (not served): told the date a time picker shows after each wheel change.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

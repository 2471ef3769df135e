/*
 * Supplies the first day adapter for the picker: a list holding 1 to 31, shown with the day
 * suffix.
 */
package com.ralterix.android.tools.birth;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class DayListFactory extends Lambda implements Function0 {
    public static final DayListFactory INSTANCE = new DayListFactory();

    DayListFactory() {
        super(0);
    }

    @Override
    public final PickerAdapter invoke() {
        ArrayList list = new ArrayList();
        for (int i = 1; i < 32; i++) {
            list.add(Integer.valueOf(i));
        }
        // This ArrayList is the very object that refreshDays later clears and refills through
        // getList.
        return new PickerAdapter(list, false);
    }
}

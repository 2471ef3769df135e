/*
 * Supplies the month adapter for the picker: a fixed list holding 1 to 12, shown with the month
 * suffix.
 */
package com.ralterix.android.tools.birth;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

final class MonthListFactory extends Lambda implements Function0 {
    public static final MonthListFactory INSTANCE = new MonthListFactory();

    MonthListFactory() {
        super(0);
    }

    @Override
    public final PickerAdapter invoke() {
        ArrayList list = new ArrayList();
        for (int i = 1; i < 13; i++) {
            list.add(Integer.valueOf(i));
        }
        // true selects the month suffix; row p shows p+1, so row 0 reads as month 1.
        return new PickerAdapter(list, true);
    }
}

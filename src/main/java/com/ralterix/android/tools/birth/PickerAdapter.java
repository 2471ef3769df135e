/*
 * Binds a list of integers to picker rows. Each row's text is its position plus one, followed by a
 * month or day suffix chosen by monthMode.
 */
package com.ralterix.android.tools.birth;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PickerAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    /**
     * The same list is handed to BaseQuickAdapter as its data and exposed through getList, so
     * refreshDays can edit it in place and then notify.
     */
    private final ArrayList<Integer> list;
    private final boolean monthMode;

    public final ArrayList<Integer> getList() {
        return this.list;
    }

    public PickerAdapter(ArrayList<Integer> list, boolean monthMode) {
        super(R$layout.pickerItemLayout, list);
        Intrinsics.checkNotNullParameter(list, "list");
        this.list = list;
        this.monthMode = monthMode;
    }

    @Override
    public void convert(BaseViewHolder helper, Integer item) {
        setItemText(helper, item.intValue());
    }

    protected void setItemText(BaseViewHolder holder, int item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        int i = R$id.itemText;
        StringBuilder sb = new StringBuilder();
        // Uses the row position, not the item value; the two agree because every list here holds 1
        // to n in order, so position 4 shows 5.
        sb.append(holder.getPosition() + 1);
        // Suffix 月 (month) or 日 (day)
        sb.append(this.monthMode ? (char) 26376 : (char) 26085);
        holder.setText(i, sb.toString());
    }
}

/*
 * Binds each question into a row with its text and two options, and records each radio check as
 * the row's position plus the chosen option's value. A caller reads getSelectedIndex and calls
 * recordAnswer after each choice, which appends that value to a comma-joined answer string read
 * back with getAnswerString. The checked position and value live in shared adapter fields, so only
 * the latest check counts until recordAnswer runs.
 */
package com.ralterix.android.tools.charactertest;

import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralterix.android.tools.network.model.CharacterQuestion;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CharacterTestAdapter extends BaseQuickAdapter<CharacterQuestion, BaseViewHolder> {
    private final ArrayList questions;
    /**
     * Stays -1 until the first option is checked, then holds the position of the row last checked.
     */
    private int selectedIndex;
    private final StringBuffer answers;
    private String selectedValue;

    public CharacterTestAdapter(ArrayList list) {
        super(R$layout.questionItemLayout);
        Intrinsics.checkNotNullParameter(list, "list");
        this.questions = list;
        this.selectedIndex = -1;
        this.answers = new StringBuffer();
        this.selectedValue = "";
    }

    @Override
    protected void convert(BaseViewHolder holder, CharacterQuestion item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
    }

    /**
     * Any checkedId other than optionA resolves to getIb, so the value is always one of the two
     * option values.
     */
    private static final void onOptionChecked(CharacterTestAdapter owner, int position, CharacterQuestion item, RadioGroup group, int checkedId) {
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        owner.selectedIndex = position;
        owner.selectedValue = checkedId == R$id.optionA ? item.getIa() : item.getIb();

    }

    /**
     * Returns whatever recordAnswer has built so far, or an empty string if it was never called.
     */
    public final String getAnswerString() {
        String string = this.answers.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }


    // Answers are joined with commas; the first question gets no leading separator.
    public final void recordAnswer() {
        // Example: choosing A at position 0 appends the value from getIa, then choosing B at
        // position 1 gives that value, a comma and the getIb value; at -1 an empty value goes in
        // with no comma.
        if (this.selectedIndex > 0) {
            this.answers.append(",");
        }
        this.answers.append(this.selectedValue);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onBindViewHolder(holder, position);
        CharacterQuestion question = getItem(position);
        holder.setText(R$id.questionText, question.getQ());
        holder.setText(R$id.optionA, question.getA());
        holder.setText(R$id.optionB, question.getB());
        RadioGroup optionGroup = (RadioGroup) holder.itemView.findViewById(R$id.optionGroup);
        // The listener is removed before clearCheck so clearing a recycled row does not report a
        // check for the new position.
        optionGroup.setOnCheckedChangeListener(null);
        optionGroup.clearCheck();
        // The listener captures this row's position and question, so a later check records that
        // row's values.
        optionGroup.setOnCheckedChangeListener((group, checkedId) -> {
            onOptionChecked(this, position, question, group, checkedId);
        });
    }
}

/*
 * Callback for the loan-term picker: it displays the chosen label and hands the year count parsed
 * from it to NewLoanActivity.setLoanYears, which the calculate button later reads.
 */
package com.obsadex.ringelves.ui.mine.activity;

import android.widget.TextView;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class LoanTermListener extends Lambda implements Function1 {
    LoanTermListener(TextView tv_loan_term, NewLoanActivity newLoanActivity) {
        super(1);
        this.view = tv_loan_term;
        this.activity = newLoanActivity;
    }

    public final void invoke(String selected) {
        Intrinsics.checkNotNullParameter(selected, "it");
        view.setText(selected);
        NewLoanActivity newLoanActivity = activity;
        // 取“年”之前的数字作为年数
        String substring = selected.substring(0, selected.indexOf("年"));
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        newLoanActivity.setLoanYears(Integer.parseInt(substring));
    }

    @Override
    public java.lang.Object invoke(java.lang.Object p0) {
        invoke((String) p0);
        return Unit.INSTANCE;
    }

    private final TextView view;
    private final NewLoanActivity activity;
}

/*
 * Callback for the interest-rate picker: it shows the chosen label in the bound TextView and
 * passes the percentage parsed from that label to NewLoanActivity.setInterestRate, so the
 * activity's rate tracks the last selection.
 */
package com.obsadex.ringelves.ui.mine.activity;

import android.widget.TextView;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class InterestRateListener extends Lambda implements Function1 {
    InterestRateListener(TextView tv_interest_rate, NewLoanActivity newLoanActivity) {
        super(1);
        this.view = tv_interest_rate;
        this.activity = newLoanActivity;
    }

    public final void invoke(String selected) {
        Intrinsics.checkNotNullParameter(selected, "it");
        view.setText(selected);
        NewLoanActivity newLoanActivity = activity;
        // 取括号内的利率数值，去掉末尾的“%”
        String substring = selected.substring(selected.indexOf("(") + 1, selected.lastIndexOf(")") - 1);
        Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
        newLoanActivity.setInterestRate(Float.parseFloat(substring));
    }

    @Override
    public java.lang.Object invoke(java.lang.Object p0) {
        invoke((String) p0);
        return Unit.INSTANCE;
    }

    private final TextView view;
    private final NewLoanActivity activity;
}

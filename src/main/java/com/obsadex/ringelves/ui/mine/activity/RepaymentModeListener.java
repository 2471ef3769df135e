/*
 * Callback for the repayment-mode picker: it shows the chosen label and sets the activity's
 * equal-interest flag.
 */
package com.obsadex.ringelves.ui.mine.activity;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

final class RepaymentModeListener extends Lambda implements Function1 {
    RepaymentModeListener(TextView tv_repayment_mode, NewLoanActivity newLoanActivity) {
        super(1);
        this.view = tv_repayment_mode;
        this.activity = newLoanActivity;
    }

    public final void invoke(String selected) {
        Intrinsics.checkNotNullParameter(selected, "it");
        view.setText(selected);
        // Only an exact match with the first item string gives true; the other item, or any
        // changed wording, gives false, so both texts must stay in sync with
        // showRepaymentModeDialog.
        activity.setEqualInterest(Intrinsics.areEqual(selected, "等额本息(每月等额还款)"));
    }

    @Override
    public java.lang.Object invoke(java.lang.Object p0) {
        invoke((String) p0);
        return Unit.INSTANCE;
    }

    private final TextView view;
    private final NewLoanActivity activity;
}

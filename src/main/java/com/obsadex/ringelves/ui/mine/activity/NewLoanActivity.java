/*
 * Runs a housing provident fund loan calculator screen where the user types an amount and picks
 * repayment mode, term and rate from three selection dialogs. Each dialog gets a listener object
 * that writes the chosen label into the tapped TextView and pushes a parsed value back through the
 * public setters into this activity's three fields. The calculate button reads those fields, with
 * the typed amount, and opens LoanResultLibActivity.
 */
package com.obsadex.ringelves.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.base.BusinessBaseActivity;
import com.obsadex.ringelves.databinding.ActivityLoanNewBinding;
import com.jallenia.base.base.BaseViewModel;
import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.tools.loan.LoanResultLibActivity;
import com.luck.picture.lib.utils.ToastUtils;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SelectDialogHelper;
import unnamed.RangeInputFilter;
import kotlin.Unit;
import unnamed.ViewClickExt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * 描述：公积金计算器
 */
public final class NewLoanActivity extends BusinessBaseActivity<BaseViewModel<?>, ActivityLoanNewBinding> {
    /**
     * Opens this screen from another Activity with an explicit Intent; the marker-taking
     * constructor only delegates to the private one so the shared launcher field can be built.
     */
    public static final class Launcher {
        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.startActivity(new Intent(activity, NewLoanActivity.class));
        }

        private Launcher() {}
    }

    /**
     * Defaults match the first item of each picker (equal-interest mode, 5 years, 3.25%), so
     * calculating without opening any dialog uses the values those items would set.
     */
    private boolean isEqualInterest = true;
    private int loanYears = 5;
    private float interestRate = 3.25f;

    public final void setEqualInterest(boolean isEqual) {
        this.isEqualInterest = isEqual;
    }

    public final void setLoanYears(int years) {
        this.loanYears = years;
    }

    public final void setInterestRate(float rate) {
        this.interestRate = rate;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loan_new;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        ImageView ivBack = getMDataBinding().ivBack;
        Intrinsics.checkNotNullExpressionValue(ivBack, "ivBack");
        // Tapping the back icon runs BackClick, which finishes the activity.
        ViewClickExt.setThrottleClickListener(ivBack, 0L, new BackClick(), 1, null);

        getMDataBinding().tvTitle.setText("公积金计算器");

        initListeners();
    }

    /**
     * Each view is null-checked before use, so a layout lacking one leaves that control without
     * behaviour; the click lambdas capture the views they update.
     */
    private void initListeners() {
        EditText et_loan_amount = (EditText) findViewById(R.id.et_loan_amount);
        TextView tv_repayment_mode = (TextView) findViewById(R.id.tv_repayment_mode);
        TextView tv_loan_term = (TextView) findViewById(R.id.tv_loan_term);
        TextView tv_interest_rate = (TextView) findViewById(R.id.tv_interest_rate);
        TextView btn_calculate = (TextView) findViewById(R.id.tv_calculate);

        if (et_loan_amount != null) {
            et_loan_amount.setFilters(new InputFilter[]{new RangeInputFilter(0f, 9999f)});
        }

        if (tv_repayment_mode != null) {
            tv_repayment_mode.setOnClickListener(view -> showRepaymentModeDialog(tv_repayment_mode));
        }
        if (tv_loan_term != null) {
            tv_loan_term.setOnClickListener(view -> showLoanTermDialog(tv_loan_term));
        }
        if (tv_interest_rate != null) {
            tv_interest_rate.setOnClickListener(view -> showInterestRateDialog(tv_interest_rate));
        }
        if (btn_calculate != null) {
            // The amount field is passed even if it was not found; calculateLoan treats null like
            // empty.
            btn_calculate.setOnClickListener(view -> calculateLoan(et_loan_amount));
        }
    }

    private void showRepaymentModeDialog(TextView view) {
        // The first string must stay identical to the one RepaymentModeListener compares against,
        // or choosing it would set the flag to false.
        List<String> items = CollectionsKt.mutableListOf(new String[]{"等额本息(每月等额还款)", "等额本金(每月递减还款)"});

        SelectDialogHelper.showSelectDialog(
            SelectDialogHelper.INSTANCE,
            this,
            items,
            "还款方式",
            null,
            0,
            0,
            0,
            0,
            false,
            0,
            new RepaymentModeListener(view, this),
            1016,
            null
        );
    }

    private void showLoanTermDialog(TextView view) {
        // Every label must begin with its year count followed by 年, because LoanTermListener
        // parses the digits before that character.
        List<String> items = CollectionsKt.mutableListOf(
            new String[]{"5年(60个月)", "10年(120个月)", "15年(180个月)", "20年(240个月)", "25年(300个月)", "30年(360个月)"}
        );

        SelectDialogHelper.showSelectDialog(
            SelectDialogHelper.INSTANCE,
            this,
            items,
            "还款年数",
            null,
            0,
            0,
            0,
            0,
            false,
            0,
            new LoanTermListener(view, this),
            1016,
            null
        );
    }

    private void showInterestRateDialog(TextView view) {
        // Every label needs the rate inside the last parentheses ending with %, which
        // InterestRateListener strips before parsing the float.
        List<String> items = CollectionsKt.mutableListOf(new String[]{"基准利率(3.25%)", "1.1倍(3.575%)", "1.2倍(3.9%)"});

        SelectDialogHelper.showSelectDialog(
            SelectDialogHelper.INSTANCE,
            this,
            items,
            "贷款利率",
            null,
            0,
            0,
            0,
            0,
            false,
            0,
            new InterestRateListener(view, this),
            1016,
            null
        );
    }

    private void calculateLoan(EditText et_loan_amount) {
        // A missing or empty amount shows a toast and returns without launching the result screen.
        if (et_loan_amount == null || TextUtils.isEmpty(et_loan_amount.getText())) {
            ToastUtils.showToast(NewLoanActivity.this, "请填写贷款金额");
            return;
        }

        // Fields are read at click time, so the latest dialog selections apply; the amount text
        // must be whole digits for Integer.parseInt.
        LoanResultLibActivity.Companion.start(
            LoanResultLibActivity.companion,
            NewLoanActivity.this,
            isEqualInterest,
            Integer.parseInt(String.valueOf(et_loan_amount.getText())),
            loanYears,
            interestRate,
            R.layout.activity_loan_result,
            false,
            null,
            null,
            null,
            null,
            1984,
            null
        );
    }

    @Override
    protected void initDataObserver() {}

    /**
     * Function1 adapter for the click helper: the generic invoke casts its argument to View, calls
     * onBackClick, and returns Unit.
     */
    private final class BackClick extends Lambda implements Function1 {
        public final void onBackClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            NewLoanActivity.this.finish();
        }

        @Override
        public java.lang.Object invoke(java.lang.Object p0) {
            onBackClick((View) p0);
            return Unit.INSTANCE;
        }

        BackClick() {
            super(1);
        }
    }

    /**
     * Single shared Launcher that callers use to start this screen.
     */
    public static final Launcher launcher = new Launcher(null);
}

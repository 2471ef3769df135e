/*
 * Account settings screen. initView sets the title and calls bindListeners, which wires the back
 * button, the logout row and the exit button. The logout row opens PrivacyDialogs' logoff dialog
 * and passes it a LogoutConfirmCallback, which calls the view model's logout only when the user
 * confirms. The exit button calls registerTourist on the same view model. initDataObserver closes
 * the screen when the logout result is true or whenever a login result arrives.
 */
package com.obsadex.ringelves.ui.mine.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ActivityAccountSetBinding;
import com.obsadex.ringelves.ui.mine.viewmodel.PersonActivityViewModel;
import com.jallenia.base.base.AdBaseActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PrivacyDialogs;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class AccountSetActivity extends AdBaseActivity<PersonActivityViewModel, ActivityAccountSetBinding> {
    private final void bindListeners() {
        ActivityAccountSetBinding currentBinding = getMDataBinding();
        final AccountSetActivity activity = this;
        currentBinding.titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                AccountSetActivity.onBackClick(activity, view);
            }
        });
        // The binding's contentLayout serves as the logout row; the check throws if that field is
        // null.
        LinearLayout llLogout = currentBinding.contentLayout;
        Intrinsics.checkNotNullExpressionValue(llLogout, "llLogout");
        final class LogoutClick extends Lambda implements Function1 {
            LogoutClick() {
                super(1);
            }

            public final void onLogoutClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The dialog gets a fresh LogoutConfirmCallback that holds this activity, so a
                // confirmation can reach the view model through viewModelOf.
                PrivacyDialogs dialogs = PrivacyDialogs.instance;
                AccountSetActivity accountSet = AccountSetActivity.this;
                dialogs.showLogoffDialog(accountSet, new LogoutConfirmCallback(accountSet));
            }

            @Override
            public Object invoke(Object o) {
                onLogoutClick((View) o);
                return Unit.INSTANCE;
            }
        }
        ViewClickExt.clickWithDelay$default(llLogout, 0L, new LogoutClick(), 1, null);
        ShapeTextView tvExit = currentBinding.actionButton;
        Intrinsics.checkNotNullExpressionValue(tvExit, "tvExit");
        final class ExitClick extends Lambda implements Function1 {
            ExitClick() {
                super(1);
            }

            public final void onExitClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Goes through the static viewModelOf accessor to reach the activity's view model
                // from inside this local class.
                AccountSetActivity.viewModelOf(AccountSetActivity.this).registerTourist();
            }

            @Override
            public Object invoke(Object o) {
                onExitClick((View) o);
                return Unit.INSTANCE;
            }
        }
        ViewClickExt.clickWithDelay$default(tvExit, 0L, new ExitClick(), 1, null);
    }

    private static final void onBackClick(AccountSetActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_set;
    }

    @Override
    protected void initDataObserver() {
        final class SuccessFinishCallback extends Lambda implements Function1 {
            SuccessFinishCallback() {
                super(1);
            }

            /**
             * checkNotNull throws on a null logout result; only true closes the screen.
             */
            public final void onSuccessFinish(Boolean success) {
                Intrinsics.checkNotNull(success);
                if (success.booleanValue()) {
                    AccountSetActivity.this.finish();
                }
            }

            @Override
            public Object invoke(Object o) {
                onSuccessFinish((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        getMViewModel().getLogoutResult().observe(this, new AccountSetActivityObserver(new SuccessFinishCallback()));
        final class LogoutFinishCallback extends Lambda implements Function1 {
            LogoutFinishCallback() {
                super(1);
            }

            /**
             * Closes the screen on any login result, with no check of its value.
             */
            public final void onLogoutFinish(Boolean value) {
                AccountSetActivity.this.finish();
            }

            @Override
            public Object invoke(Object o) {
                onLogoutFinish((Boolean) o);
                return Unit.INSTANCE;
            }
        }
        getMViewModel().getLoginResult().observe(this, new AccountSetActivityObserver(new LogoutFinishCallback()));
    }

    @Override
    protected void initView() {
        getMDataBinding().titleBar.titleText.setText("账号设置");
        bindListeners();
    }

    @Override
    public View statusBarView() {
        View view = getMDataBinding().titleBar.vStatusBar;
        Intrinsics.checkNotNullExpressionValue(view, "vStatusBar");
        return view;
    }

    /**
     * Static bridge to getMViewModel, used by the local click class and by LogoutConfirmCallback
     * to reach this activity's view model.
     */
    public static final PersonActivityViewModel viewModelOf(AccountSetActivity accountSet) {
        return accountSet.getMViewModel();
    }
}

/*
 * Screen where the user types a new password twice and submits it to SetPasswordViewModel.
 * initView wires the back button, two show/hide toggles and the submit button. initDataObserver
 * listens to the view model's result LiveData and closes the screen once the result is true. The
 * two visibility flags are the only state the click handlers keep on the activity, and the
 * handlers exist only after initView attaches them.
 */
package com.obsadex.ringelves.ui.mine.activity;

import android.text.Editable;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ActivitySetPasswordBinding;
import com.obsadex.ringelves.ui.mine.viewmodel.SetPasswordViewModel;
import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.util.ToastUtil;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.TextMatcher;
import unnamed.TextStyleUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetPasswordActivity extends AdBaseActivity<SetPasswordViewModel, ActivitySetPasswordBinding> {
    /**
     * Each flag starts false. A toggle flips its own flag, then picks the icon and calls
     * setPasswordVisible with the new value, so the first click passes true.
     */
    private boolean password1Visible;
    private boolean password2Visible;

    /**
     * The first entry comes from phoneEdit and the confirmation from passwordEdit, which are the
     * same two fields the two toggles act on.
     */
    private static final void submitPassword(ActivitySetPasswordBinding binding, SetPasswordActivity activity, View view) {
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Editable text = binding.phoneEdit.getText();
        String valueOf;
        // A null Editable becomes an empty string, so the emptiness check below treats it as
        // missing input instead of failing on null.
        if (text == null || (valueOf = String.valueOf(text)) == null) {
            valueOf = "";
        }
        Editable text2 = binding.passwordEdit.getText();
        String str = "";
        String valueOf2;
        if (text2 != null && (valueOf2 = String.valueOf(text2)) != null) {
            str = valueOf2;
        }
        // The && stops at the first failed check, so when the first field fails, the second is
        // never checked. Each call gets its own prompt text.
        if (TextMatcher.checkNotEmpty(valueOf, "请输入密码") && TextMatcher.checkNotEmpty(str, "请再次输入密码")) {
            // This is an exact string comparison with no trimming: "abc" and "abc " differ and
            // lead to the mismatch toast. On a match the same text is passed twice.
            if (Intrinsics.areEqual(valueOf, str)) {
                activity.getMViewModel().updatePassword(valueOf, str);
            } else {
                ToastUtil.INSTANCE.showShort("两次密码输入不一致");
            }
        }
    }

    private static final void onBackClick(SetPasswordActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onBackPressed();
    }

    private static final void togglePassword1Visibility(SetPasswordActivity activity, ActivitySetPasswordBinding binding, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        activity.password1Visible = !activity.password1Visible;
        // W2 is used when the flag is true and V2 when it is false, and the icon is chosen after
        // the flag flips.
        binding.showPasswordIcon.setImageResource(activity.password1Visible ? R.drawable.W2 : R.drawable.V2);
        AppCompatEditText appCompatEditText = binding.phoneEdit;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etPassword1");
        TextStyleUtils.setPasswordVisible(appCompatEditText, activity.password1Visible);
    }

    private static final void togglePassword2Visibility(SetPasswordActivity activity, ActivitySetPasswordBinding binding, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        activity.password2Visible = !activity.password2Visible;
        // clearIcon acts as the toggle for the second field, mirroring the first toggle with its
        // own flag.
        binding.clearIcon.setImageResource(activity.password2Visible ? R.drawable.W2 : R.drawable.V2);
        AppCompatEditText appCompatEditText = binding.passwordEdit;
        Intrinsics.checkNotNullExpressionValue(appCompatEditText, "etPassword2");
        TextStyleUtils.setPasswordVisible(appCompatEditText, activity.password2Visible);
    }

    @Override
    protected void initDataObserver() {
        // The activity is the lifecycle owner, so results arrive only while it is active and the
        // observer is removed when it is destroyed.
        LiveData<Boolean> passwordResultLive = getMViewModel().getPasswordResultLive();
        final class PasswordResultCallback extends Lambda implements Function1 {
            PasswordResultCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                onResult((Boolean) obj);
                return Unit.INSTANCE;
            }

            public final void onResult(Boolean bool) {
                // A null value throws here. A false value is ignored, which leaves the screen open
                // with no message.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue()) {
                    ToastUtil.INSTANCE.showShort("密码设置成功");
                    SetPasswordActivity.this.finish();
                }
            }
        }
        final Function1 function1 = new PasswordResultCallback();
        // PasswordObserver adapts the Kotlin function type to the androidx Observer interface.
        passwordResultLive.observe(this, new PasswordObserver(function1));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.h0;
    }

    @Override
    public View statusBarView() {
        View vStatusBar = getMDataBinding().titleBar.vStatusBar;
        Intrinsics.checkNotNullExpressionValue(vStatusBar, "vStatusBar");
        return vStatusBar;
    }

    @Override
    protected void initView() {
        getMDataBinding().titleBar.titleText.setText("设置密码");
        getMDataBinding().titleBar.backButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SetPasswordActivity.onBackClick(SetPasswordActivity.this, view);
            }
        });
        // The binding is fetched once and captured by the three listeners below, so all of them
        // act on this same instance.
        final ActivitySetPasswordBinding activitySetPasswordBinding = getMDataBinding();
        final SetPasswordActivity setPasswordActivity = this;
        activitySetPasswordBinding.showPasswordIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SetPasswordActivity.togglePassword1Visibility(SetPasswordActivity.this, activitySetPasswordBinding, view);
            }
        });
        activitySetPasswordBinding.clearIcon.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SetPasswordActivity.togglePassword2Visibility(SetPasswordActivity.this, activitySetPasswordBinding, view);
            }
        });
        activitySetPasswordBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SetPasswordActivity.submitPassword(activitySetPasswordBinding, setPasswordActivity, view);
            }
        });
    }
}

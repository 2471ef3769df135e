package com.obsadex.ringelves.ui.video;

import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ActivityPermissionGuideNewBinding;
import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.base.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionGuideActivity extends AdBaseActivity<BaseViewModel<?>, ActivityPermissionGuideNewBinding> {
    private String tip;

    @Override
    protected int getLayoutId() {
        return R.layout.P;
    }

    @Override
    protected void initVar() {
        String stringExtra = getIntent().getStringExtra("tip");
        if (stringExtra == null) {
            stringExtra = "";
        }
        tip = stringExtra;
    }

    @Override
    protected void initView() {
        String tip = this.tip;
        if (tip == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tip");
            tip = null;
        }
        // tip is never null here: initVar turns a missing "tip" extra into an empty string, so
        // this branch only fires if initView runs before initVar.
        SpannableString string = new SpannableString(tip);
        // The span starts at 2 and ends at length minus 5, so it is only set for a tip of at least
        // 7 characters; a shorter or empty tip is shown without highlighting.
        int color = getResources().getColor(R.color.c);
        // Highlight the tip text between its first two and last five characters
        if (string.length() >= 7) {
            string.setSpan(new ForegroundColorSpan(color), 2, string.length() - 5, 18);
        }
        getMDataBinding().descriptionText.setText(string);
        getMDataBinding().titleText.setOnClickListener(view -> onCloseClick(this, view));
    }

    /**
     * Closing is wired to the title text, so tapping the title finishes the activity.
     */
    private static final void onCloseClick(PermissionGuideActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }

    @Override
    protected void initDataObserver() {
    }
}

/*
 * Host screen that reads a start index, a VideoBean list and a label flag from its intent and
 * passes them to a CallPreviewFragment added into container v2. Companion.startActivity writes the
 * same three extra keys that initView reads, so the keys must stay in step. A click on
 * previewImage runs onBackPressed, and the status-bar style follows the dark-theme check.
 */
package com.obsadex.ringelves.ui.callvideo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ActivityCallPreviewBinding;
import com.obsadex.ringelves.repository.bean.VideoBean;
import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.base.BaseViewModel;

import java.util.ArrayList;

import unnamed.AdStateChecks;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CallPreviewActivity extends AdBaseActivity<BaseViewModel<?>, ActivityCallPreviewBinding> {

    public static final Companion companion = new Companion(null);

    public static final class Companion {
        private Companion() {}
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Bits 2, 4 and 8 of i2 replace the index, list and flag with 0, an empty list and true.
         * For example, i2 = 6 resets the index to 0 and the list to empty but keeps z as passed.
         */
        public static /* synthetic */ void startActivityDefault(Companion companion, Context context, int i, ArrayList arrayList, boolean z, int i2, Object obj) {
            if ((i2 & 2) != 0) {
                i = 0;
            }
            if ((i2 & 4) != 0) {
                arrayList = new ArrayList();
            }
            if ((i2 & 8) != 0) {
                z = true;
            }
            companion.startActivity(context, i, arrayList, z);
        }

        /**
         * The list is sent as a Parcelable extra (VideoBean is Parcelable); large lists add to the
         * intent size.
         */
        public final void startActivity(Context context, int i, ArrayList<VideoBean> arrayList, boolean z) {
            Intrinsics.checkNotNullParameter(context, "context");
            // A null list throws here, before any intent is built.
            Intrinsics.checkNotNullParameter(arrayList, "videoList");
            Intent intent = new Intent(context, CallPreviewActivity.class);
            intent.putExtra("index", i);
            intent.putParcelableArrayListExtra("data", arrayList);
            intent.putExtra("show_video_label", z);
            context.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e;
    }

    @Override
    protected void initDataObserver() {
    }

    @Override
    protected void initView() {
        // A missing index starts the preview at position 0.
        int intExtra = getIntent().getIntExtra("index", 0);
        // A missing extra becomes an empty list instead of crashing.
        ArrayList arrayList = getIntent().getParcelableArrayListExtra("data");
        if (arrayList == null) {
            arrayList = new ArrayList();
        }

        // Defaults to true, matching the default in startActivityDefault.
        boolean booleanExtra = getIntent().getBooleanExtra("show_video_label", true);
        CallPreviewFragment fragmentNewInstance = CallPreviewFragment.Companion.newInstance(intExtra, arrayList, booleanExtra);
        FragmentTransaction fragmentTransactionBeginTransaction = getSupportFragmentManager().beginTransaction();
        Intrinsics.checkNotNullExpressionValue(fragmentTransactionBeginTransaction, "beginTransaction(...)");
        // Commits synchronously and does not throw if the instance state has already been saved.
        fragmentTransactionBeginTransaction.add(R.id.v2, fragmentNewInstance).commitNowAllowingStateLoss();
        final CallPreviewActivity activity = this;
        getMDataBinding().previewImage.setOnClickListener(v -> onBackClick(activity, v));
    }

    private static void onBackClick(CallPreviewActivity this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.onBackPressed();
    }

    @Override
    public boolean statusBarIsDark() {
        // Returns true whenever the dark-theme check is false.
        return !AdStateChecks.isDarkTheme();
    }

    @Override
    public View statusBarView() {
        View vStatusBar = getMDataBinding().vStatusBar;
        Intrinsics.checkNotNullExpressionValue(vStatusBar, "vStatusBar");
        return vStatusBar;
    }
}

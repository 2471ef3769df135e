/*
 * Serves as the shared base for the app's bottom sheets. Each time the sheet starts, it checks
 * AdStateChecks.shouldExpand and, when that returns true, stretches the sheet container to the
 * full screen height and puts its behavior in the expanded state.
 */
package com.obsadex.ringelves.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.obsadex.ringelves.R;
import com.didichuxing.doraemonkit.util.ScreenUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AdStateChecks;

public class MyBottomSheetDialog extends BottomSheetDialog {
    public MyBottomSheetDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void expandToFullScreen() {
        View view = findViewById(R.id.design_bottom_sheet);
        // The instanceof test also fails on null, so a missing or non-FrameLayout container leaves
        // the sheet at its normal size.
        if (view instanceof FrameLayout) {
            BottomSheetBehavior from = BottomSheetBehavior.from(view);
            Intrinsics.checkNotNullExpressionValue(from, "from(...)");
            FrameLayout frameLayout = (FrameLayout) view;
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            // The height is set to the absolute screen height in pixels, so the sheet can cover
            // the whole screen once expanded.
            layoutParams.height = ScreenUtils.getScreenHeight();
            frameLayout.setLayoutParams(layoutParams);
            // 3 == BottomSheetBehavior.STATE_EXPANDED
            from.setState(3);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The check runs on every start, so a sheet shown again is re-evaluated and may expand at
        // that point.
        if (AdStateChecks.shouldExpand()) {
            expandToFullScreen();
        }
    }
}

package com.obsadex.ringelves.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.MusicMoreBottomDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import unnamed.AppConfig;
import unnamed.ViewVisibility;

/**
 * Menu sheet built on the styled BottomSheetDialog rather than MyBottomSheetDialog, so the onStart
 * full-screen expansion does not apply here.
 */
public final class MusicMoreBottomDialog extends BottomSheetDialog {
    public MusicMoreBottomDialog(Context context, Function0 function0, Function0 function02) {
        super(context, R.style.BottomSheetDialogStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(function0, "toTimingOff");
        Intrinsics.checkNotNullParameter(function02, "toSetRingbackTones");
        MusicMoreBottomDialogBinding inflate = MusicMoreBottomDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The row and its divider are hidden together, so no stray separator is left when ringback
        // tones are turned off. The click listener below is still attached but cannot be reached.
        if (AppConfig.current.hideRingbackTones()) {
            TextView textView = inflate.tvSetRingbackTones;
            Intrinsics.checkNotNullExpressionValue(textView, "tvSetRingbackTones");
            ViewVisibility.gone(textView);
            View view = inflate.viewSetRingbackTonesLine;
            Intrinsics.checkNotNullExpressionValue(view, "viewSetRingbackTonesLine");
            ViewVisibility.gone(view);
        }
        final MusicMoreBottomDialog musicMoreBottomDialog = this;
        // The artistText view triggers the timing-off action.
        inflate.artistText.setOnClickListener(v -> handleTimingOff(musicMoreBottomDialog, function0, v));
        inflate.tvSetRingbackTones.setOnClickListener(v -> handleSetRingbackTones(musicMoreBottomDialog, function02, v));
        inflate.actionButton.setOnClickListener(v -> handleDismiss(musicMoreBottomDialog, v));
        setContentView(inflate.getRoot());
    }

    /**
     * Dismisses before invoking, so whatever the callback opens appears after this sheet has
     * started closing.
     */
    private static final void handleTimingOff(MusicMoreBottomDialog musicMoreBottomDialog, Function0 function0, View view) {
        Intrinsics.checkNotNullParameter(musicMoreBottomDialog, "this$0");
        Intrinsics.checkNotNullParameter(function0, "$toTimingOff");
        musicMoreBottomDialog.dismiss();
        function0.invoke();
    }

    private static final void handleSetRingbackTones(MusicMoreBottomDialog musicMoreBottomDialog, Function0 function0, View view) {
        Intrinsics.checkNotNullParameter(musicMoreBottomDialog, "this$0");
        Intrinsics.checkNotNullParameter(function0, "$toSetRingbackTones");
        musicMoreBottomDialog.dismiss();
        function0.invoke();
    }

    private static final void handleDismiss(MusicMoreBottomDialog musicMoreBottomDialog, View view) {
        Intrinsics.checkNotNullParameter(musicMoreBottomDialog, "this$0");
        musicMoreBottomDialog.dismiss();
    }
}

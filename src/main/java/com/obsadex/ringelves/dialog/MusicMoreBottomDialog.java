/*
 * Shows a small action menu as a bottom sheet built with BottomSheetDialogStyle. It offers a
 * timing-off entry, a ringback-tones entry and a close button. When AppConfig.current reports that
 * ringback tones are hidden, that entry and its divider are removed before the content is set.
 * Each entry dismisses the sheet first and then runs the callback it was given. The close button
 * only dismisses.
 */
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

public final class MusicMoreBottomDialog extends BottomSheetDialog {
    public MusicMoreBottomDialog(Context context, Function0 toTimingOff, Function0 toSetRingbackTones) {
        super(context, R.style.BottomSheetDialogStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(toTimingOff, "toTimingOff");
        Intrinsics.checkNotNullParameter(toSetRingbackTones, "toSetRingbackTones");
        MusicMoreBottomDialogBinding inflate = MusicMoreBottomDialogBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The row and its separator line are hidden together, so a hidden row leaves no divider
        // behind.
        if (AppConfig.current.hideRingbackTones()) {
            TextView textView = inflate.tvSetRingbackTones;
            Intrinsics.checkNotNullExpressionValue(textView, "tvSetRingbackTones");
            ViewVisibility.gone(textView);
            View view = inflate.viewSetRingbackTonesLine;
            Intrinsics.checkNotNullExpressionValue(view, "viewSetRingbackTonesLine");
            ViewVisibility.gone(view);
        }
        final MusicMoreBottomDialog dialog = this;
        // The artistText view is the one wired to the timing-off callback.
        inflate.artistText.setOnClickListener(v -> handleTimingOff(dialog, toTimingOff, v));
        // The listener is attached even when this row is gone, but a view with GONE visibility is
        // not shown and cannot be tapped.
        inflate.tvSetRingbackTones.setOnClickListener(v -> handleSetRingbackTones(dialog, toSetRingbackTones, v));
        inflate.actionButton.setOnClickListener(v -> handleDismiss(dialog, v));
        setContentView(inflate.getRoot());
    }

    /**
     * Dismisses before invoking, so the callback runs after the sheet has been asked to close. The
     * clicked view is not used.
     */
    private static final void handleTimingOff(MusicMoreBottomDialog dialog, Function0 toTimingOff, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(toTimingOff, "toTimingOff");
        dialog.dismiss();
        toTimingOff.invoke();
    }

    /**
     * Follows the same order as timing-off: dismiss first, then run the ringback-tones callback.
     */
    private static final void handleSetRingbackTones(MusicMoreBottomDialog dialog, Function0 toSetRingbackTones, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(toSetRingbackTones, "toSetRingbackTones");
        dialog.dismiss();
        toSetRingbackTones.invoke();
    }

    private static final void handleDismiss(MusicMoreBottomDialog dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        dialog.dismiss();
    }
}

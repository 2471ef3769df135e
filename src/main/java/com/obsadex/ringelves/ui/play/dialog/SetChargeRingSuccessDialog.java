/*
 * Shows a centered confirmation dialog in the app's dialog theme, with a single button that closes
 * it. onCreateDialog sets the window's size and placement, and onCreateView inflates the content
 * and wires the button to dismiss.
 */
package com.obsadex.ringelves.ui.play.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentDialogSetChargeSingSuccessBinding;

public final class SetChargeRingSuccessDialog extends DialogFragment {

    /**
     * Set in onCreateView and holds the inflated layout; it is null before the view is created.
     */
    private FragmentDialogSetChargeSingSuccessBinding binding;

    @Override
    public int getTheme() {
        return R.style.DialogTheme;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialogInterface -> {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen
                // width and its height fits the content; this is reapplied each time the dialog is
                // shown.
                window.setLayout(-1, -2);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return dialog;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = FragmentDialogSetChargeSingSuccessBinding.inflate(LayoutInflater.from(requireContext()));

        binding.button.setOnClickListener(v -> {
            dismiss();
        });

        return binding.getRoot();
    }

}

/*
 * Offers two actions in a bottom sheet and reports the user's choice to the MoreListener passed in
 * at construction. Tapping the first layout calls onFirstAction and tapping the ring button calls
 * onSecondAction; either tap then closes the sheet, while cancel only closes it. When the view is
 * destroyed, the listener's dismiss is called, so the caller hears dismiss after each action
 * callback as well.
 */
package com.obsadex.ringelves.ui.play.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentDialogSetMoreBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import unnamed.AppConfig;
import kotlin.Unit;
import unnamed.ViewClick;
import unnamed.ViewHelper;

public final class SetMoreDialog extends BottomSheetDialogFragment {

    /**
     * Final, and null only when the no-argument constructor is used; onCreateView treats null as a
     * signal to close at once.
     */
    private final MoreListener moreListener;
    private FragmentDialogSetMoreBinding binding;

    public SetMoreDialog() {
        this(null);
    }

    public SetMoreDialog(MoreListener moreListener) {
        this.moreListener = moreListener;
    }

    @Override
    public int getTheme() {
        return R.style.DialogTheme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Re-created by the framework after a rotation or a process restart: the caller's listener
        // is gone, so the dialog closes.
        if (moreListener == null) {
            dismissAllowingStateLoss();
            return null;
        }
        binding = FragmentDialogSetMoreBinding.inflate(LayoutInflater.from(requireContext()));
        // null with mask 1: the second parameter takes its default value
        ViewClick.click(binding.tvCancel, null, () -> {
            dismiss();
            return Unit.INSTANCE;
        }, 1, null);
        binding.firstLayout.setOnClickListener(view -> {
            moreListener.onFirstAction();
            dismiss();
        });
        binding.btnSetCrbtRing.setOnClickListener(view -> {
            moreListener.onSecondAction();
            dismiss();
        });
        // The second action button appears only for users who are not VIP, while firstLayout
        // always stays visible.
        ViewHelper.INSTANCE.setVisible(binding.btnSetCrbtRing, !AppConfig.INSTANCE.isVip());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (moreListener != null) {
            // This also runs after either action callback, because both click handlers call
            // dismiss, which tears the view down.
            moreListener.dismiss();
        }
        super.onDestroyView();
    }

    public interface MoreListener {
        void onFirstAction();

        void onSecondAction();

        void dismiss();
    }

}

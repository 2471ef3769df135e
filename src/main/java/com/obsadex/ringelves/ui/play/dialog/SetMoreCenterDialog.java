package com.obsadex.ringelves.ui.play.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentDialogSetMoreBinding;

import unnamed.AppConfig;
import kotlin.Unit;
import unnamed.ViewClick;
import unnamed.ViewHelper;

public final class SetMoreCenterDialog extends DialogFragment {

    /**
     * Held only through the constructor; a fragment recreated by the system with the no-argument
     * path has none and closes.
     */
    private final MoreListener moreListener;
    private FragmentDialogSetMoreBinding binding;

    public SetMoreCenterDialog() {
        this(null);
    }

    public SetMoreCenterDialog(MoreListener moreListener) {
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
            // The listener runs before dismiss, so it is called while the dialog is still
            // attached.
            moreListener.onFirstAction();
            dismiss();
        });
        binding.btnSetCrbtRing.setOnClickListener(view -> {
            moreListener.onSecondAction();
            dismiss();
        });
        // The ring button is hidden for VIP users, so onSecondAction cannot fire for them.
        ViewHelper.INSTANCE.setVisible(binding.btnSetCrbtRing, !AppConfig.INSTANCE.isVip());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Fires on every teardown, including after either action's own dismiss, so the listener
        // sees dismiss after onFirstAction or onSecondAction.
        if (moreListener != null) {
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

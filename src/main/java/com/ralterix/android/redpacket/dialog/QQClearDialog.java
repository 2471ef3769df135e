/*
 * A subclass passes its layout and a FragmentManager to the two-argument constructor. onCreateView
 * inflates that layout, onViewCreated hands the view and manager to onBindView, and onStart clears
 * the window background and applies the stored outside-touch setting. The no-argument constructor
 * leaves layoutId at 0, which onCreateView treats as a dialog to close.
 */
package com.ralterix.android.redpacket.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the red packet dialogs: shows the layout it was built with on a clear window and hands the inflated view
 * and the fragment manager it was built for to onBindView. One made by the framework without a layout closes.
 */
public abstract class QQClearDialog extends DialogFragment {
    private int layoutId;
    private FragmentManager manager;
    private boolean cancelableOutside = true;

    public QQClearDialog() {
    }

    public QQClearDialog(int layoutId, FragmentManager manager) {
        this.layoutId = layoutId;
        this.manager = manager;
    }

    public abstract void onBindView(View viewLayout, FragmentManager manager);

    /**
     * May be called before the dialog exists: the value is kept for onStart and applied at once
     * only if a dialog is already there.
     */
    public final void setCancelableOutside(boolean cancelable) {
        this.cancelableOutside = cancelable;
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutId == 0) {
            // Returning null means no view, so onViewCreated and onBindView are not reached.
            dismissAllowingStateLoss();
            return null;
        }
        return inflater.inflate(layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBindView(view, manager);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelableOutside);
            if (dialog.getWindow() != null) {
                // A transparent window background leaves only the layout's own drawing visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }
}

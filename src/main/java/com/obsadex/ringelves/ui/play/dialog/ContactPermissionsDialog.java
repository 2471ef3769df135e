/*
 * Centered dialog fragment that shows a styled explanatory sentence and closes when its button is
 * tapped. onCreateDialog sets center gravity and registers a show listener that sizes the window
 * to full width and content height. onCreateView inflates the binding, fills the text from
 * PermissionTextBuilder through buildSpan, and wires the button to dismiss the dialog.
 */
package com.obsadex.ringelves.ui.play.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentDialogContactPermissionsBinding;

import kotlin.jvm.internal.Intrinsics;
import unnamed.SpanExtensionsKt;

public final class ContactPermissionsDialog extends DialogFragment {

    /**
     * Set in onCreateView and read back there to return the root view.
     */
    private FragmentDialogContactPermissionsBinding binding;

    @Override
    public int getTheme() {
        return R.style.g;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);

        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");
        // Sizing waits for the show callback, so it applies to the window as it is displayed
        // rather than at creation.
        dialog.setOnShowListener(dialogInterface -> applyWindowSize(dialog, dialogInterface));

        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }

    private static final void applyWindowSize(Dialog dialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Window window = dialog.getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the screen width and
            // its height fits the content.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated from the fragment's context, without the supplied inflater or container, so no
        // parent layout params are applied.
        FragmentDialogContactPermissionsBinding inflate = FragmentDialogContactPermissionsBinding.inflate(LayoutInflater.from(requireContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;

        FragmentDialogContactPermissionsBinding binding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        // buildSpan runs PermissionTextBuilder against a span scope, and build returns the
        // finished text with its colored phrase.
        inflate.textView.setText(SpanExtensionsKt.buildSpan(PermissionTextBuilder.instance).build());

        inflate.button.setOnClickListener(view -> onCancelClick(ContactPermissionsDialog.this, view));

        FragmentDialogContactPermissionsBinding binding2 = this.binding;
        if (binding2 != null) {
            binding = binding2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    private static final void onCancelClick(ContactPermissionsDialog contactPermissionsDialog, View view) {
        Intrinsics.checkNotNullParameter(contactPermissionsDialog, "this$0");
        // The button only dismisses; nothing in this dialog requests a permission.
        contactPermissionsDialog.dismiss();
    }
}

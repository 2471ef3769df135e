/*
 * Centered dialog that offers four fixed text options in a horizontal list, with a cancel button
 * and a confirm button. onCreateDialog sets center gravity and, once the dialog is shown, sizes
 * the window to full width and content height. onCreateView fills the list through a lazily
 * created SetChargeRingAdapter and wires both buttons. Confirming closes this dialog and opens
 * SetChargeRingSuccessDialog in its place.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentDialogSetChargeSingBinding;
import com.obsadex.ringelves.ui.play.adapter.SetChargeRingAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SetChargeRingDialog extends DialogFragment {

    private FragmentDialogSetChargeSingBinding binding;

    /**
     * Filled from SetChargeRingAdapterFactory on the first getAdapter call, so the same adapter
     * receives both the option list and the item listener.
     */
    private final Lazy adapterLazy;

    @Override
    public int getTheme() {
        return R.style.g;
    }

    public SetChargeRingDialog() {
        Lazy lazyOf;
        lazyOf = LazyKt.lazy(SetChargeRingAdapterFactory.instance);
        this.adapterLazy = lazyOf;
    }

    private final SetChargeRingAdapter getAdapter() {
        return (SetChargeRingAdapter) this.adapterLazy.getValue();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(dialog, "onCreateDialog(...)");

        // Window sizing runs once the dialog is shown, so it applies to the displayed window.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                applyWindowSize(dialog, dialogInterface);
            }
        });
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
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the full width and its
            // height fits the content.
            window.setLayout(-1, -2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentDialogSetChargeSingBinding inflate = FragmentDialogSetChargeSingBinding.inflate(LayoutInflater.from(requireContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;

        FragmentDialogSetChargeSingBinding binding = null;

        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }

        RecyclerView recyclerView = inflate.recyclerView;

        // Orientation 0 is horizontal, and false keeps the normal item order, so the options run
        // left to right.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        recyclerView.setAdapter(getAdapter());
        // secondButton acts as cancel and firstButton as confirm.
        inflate.secondButton.setOnClickListener(view -> onCancelClick(SetChargeRingDialog.this, view));
        inflate.firstButton.setOnClickListener(view -> onConfirmClick(SetChargeRingDialog.this, view));

        // The options are fixed strings in this order, and each onCreateView hands the adapter a
        // new list of them.
        getAdapter().setList(CollectionsKt.listOf(new String[]{"来电铃声", "短信/微信提示音", "闹铃铃声", "联系人个性铃声"}));
        getAdapter().setOnItemClickListener((baseQuickAdapter, view, position) -> onItemSelected(baseQuickAdapter, view, position));

        FragmentDialogSetChargeSingBinding binding2 = this.binding;

        if (binding2 != null) {
            binding = binding2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");


        return root;
    }

    private static final void onItemSelected(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
    }

    private static final void onConfirmClick(SetChargeRingDialog setChargeRingDialog, View view) {
        Intrinsics.checkNotNullParameter(setChargeRingDialog, "this$0");
        setChargeRingDialog.dismiss();
        // Shown through the activity's fragment manager rather than this dialog's, so the success
        // dialog belongs to the activity after this one is dismissed; its tag is the class's
        // simple name.
        new SetChargeRingSuccessDialog().show(setChargeRingDialog.requireActivity().getSupportFragmentManager(), SetChargeRingSuccessDialog.class.getSimpleName());
    }

    private static final void onCancelClick(SetChargeRingDialog setChargeRingDialog, View view) {
        Intrinsics.checkNotNullParameter(setChargeRingDialog, "this$0");
        // Cancel only dismisses, and no selection is kept.
        setChargeRingDialog.dismiss();
    }
}

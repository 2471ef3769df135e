/*
 * Confirmation dialog whose confirm button calls registerTourist on a MineFragmentViewModel held
 * in the dialog's own view model store. It passes a callback that dismisses the dialog, shows a
 * toast and runs onDismiss. The view model is built lazily from one lazily resolved owner, this
 * dialog, which supplies store, extras and factory. Nothing is observed: initData is empty, and
 * completion arrives only through that callback.
 */
package com.obsadex.ringelves.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.base.BaseDialogFragment;
import com.obsadex.ringelves.databinding.DialogLogoutNewBinding;
import com.obsadex.ringelves.ui.mine.viewmodel.MineFragmentViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class LogoutNewDialog extends BaseDialogFragment<DialogLogoutNewBinding> {
    /**
     * Created on first read through getViewModel, which in this class happens only on a confirm
     * click.
     */
    private final Lazy viewModelLazy;
    /**
     * Run by LogoutAction once registerTourist invokes it; starts as a shared no-op, and the
     * setter rejects null.
     */
    private Function0 onDismiss;

    public LogoutNewDialog() {
        LogoutNewDialog$FragmentProvider fragmentProvider = new LogoutNewDialog$FragmentProvider(this);
        // One unsynchronized owner lazy backs the store, extras and factory providers, so all
        // three agree on this dialog as owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LogoutNewDialog$ViewModelStoreOwnerProvider(fragmentProvider));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MineFragmentViewModel.class),
                new LogoutNewDialog$ViewModelStoreProvider(ownerLazy), new LogoutNewDialog$CreationExtrasProvider(null, ownerLazy),
                new LogoutNewDialog$ViewModelFactoryProvider(this, ownerLazy));
        this.onDismiss = LogoutNewDialog$NoOpAction.INSTANCE;
    }
    private final MineFragmentViewModel getViewModel() {
        return (MineFragmentViewModel)this.viewModelLazy.getValue();
    }

    public final Function0 getOnDismiss() {
        return this.onDismiss;
    }

    @Override
    public DialogLogoutNewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogLogoutNewBinding binding = DialogLogoutNewBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    public final void setOnDismiss(Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(onDismiss, "<set-?>");
        this.onDismiss = onDismiss;
    }

    /**
     * Nothing to observe here; the result of confirming arrives through the callback passed to
     * registerTourist.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        ShapeTextView cancelButton = getBinding().btnCancel;
        Intrinsics.checkNotNullExpressionValue(cancelButton, "btnCancel");
        final class CancelClickAction extends Lambda implements Function1 {

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                LogoutNewDialog.this.dismiss();
            }
            @Override
            public Object invoke(Object p0) {
                this.onClick((View)p0);
                return Unit.INSTANCE;
            }

            CancelClickAction() {
                super(1);
            }
        }
        // Cancel just dismisses, without running onDismiss.
        ViewClickExt.setOnClick(cancelButton, 0L, new CancelClickAction(), 1, null);
        ShapeTextView confirmButton = this.getBinding().btnConfirm;
        Intrinsics.checkNotNullExpressionValue(confirmButton, "btnConfirm");
        final class ConfirmClickAction extends Lambda implements Function1 {
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Each click builds a new LogoutAction bound to this dialog and hands it to
                // registerTourist; the dialog stays open until that action is invoked.
                LogoutNewDialog.getViewModelOf(LogoutNewDialog.this).registerTourist(new LogoutNewDialog$ConfirmClickAction$LogoutAction(LogoutNewDialog.this));
            }

            @Override
            public Object invoke(Object p0) {
                this.onClick((View)p0);
                return Unit.INSTANCE;
            }

            ConfirmClickAction() {
                super(1);
            }
        }
        ViewClickExt.setOnClick(confirmButton, 0L, new ConfirmClickAction(), 1, null);
    }
    /**
     * Static accessor letting the local click class reach the private getViewModel.
     */
    public static final MineFragmentViewModel getViewModelOf(LogoutNewDialog logoutNewDialog) {
        return logoutNewDialog.getViewModel();
    }
}

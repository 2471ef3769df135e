/*
 * Confirmation dialog that asks MineFragmentViewModel to log out and closes itself once the view
 * model's logout state turns true. The constructor wires a lazy view model whose store, extras and
 * factory all come from one lazily resolved owner, this dialog, so the view model lives in the
 * dialog's own store. initView binds the cancel and confirm buttons. initData observes the logout
 * state and, on success, dismisses and then runs the onDismiss callback.
 */
package com.obsadex.ringelves.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.base.BaseDialogFragment;
import com.obsadex.ringelves.databinding.DialogLogoffNewBinding;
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

public final class LogoffNewDialog extends BaseDialogFragment<DialogLogoffNewBinding> {
    /**
     * Nothing is built in the constructor; the view model is created on the first getValue,
     * through getViewModel.
     */
    private final Lazy viewModelLazy;
    /**
     * Callback run after a successful logout closes the dialog; it starts as the no-op action and
     * the setter rejects null.
     */
    private Function0 onDismiss;

    public LogoffNewDialog() {
        LogoffNewDialog$FragmentProvider fragmentProvider = new LogoffNewDialog$FragmentProvider(this);
        // NONE skips synchronization, so this owner lazy assumes single-thread access; one owner
        // instance backs all three providers below.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LogoffNewDialog$ViewModelStoreOwnerProvider(fragmentProvider));
        // The class object tells the lazy which view model type to build; store, extras and
        // factory come from the three providers, and the extras provider has no explicit producer,
        // hence null.
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MineFragmentViewModel.class),
                new LogoffNewDialog$ViewModelStoreProvider(ownerLazy), new LogoffNewDialog$CreationExtrasProvider(null, ownerLazy),
                new LogoffNewDialog$ViewModelFactoryProvider(this, ownerLazy));
        this.onDismiss = LogoffNewDialog$NoOpAction.INSTANCE;
    }
    private final MineFragmentViewModel getViewModel() {
        return (MineFragmentViewModel)this.viewModelLazy.getValue();
    }

    public final Function0 getOnDismiss() {
        return this.onDismiss;
    }

    @Override
    public DialogLogoffNewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DialogLogoffNewBinding binding = DialogLogoffNewBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    public final void setOnDismiss(Function0 onDismiss) {
        Intrinsics.checkNotNullParameter(onDismiss, "<set-?>");
        this.onDismiss = onDismiss;
    }

    @Override
    public void initData() {
        LiveData data = this.getViewModel().getLogoutState();

        // Closes the dialog and notifies the caller once the view model reports success.
        final class ObserveDismissAction extends Lambda implements Function1 {
            public final void handle(Boolean success) {
                Intrinsics.checkNotNull(success);
                // A null state value fails the non-null check above; only true closes the dialog,
                // and dismiss is called before the callback runs.
                if (success) {
                    LogoffNewDialog.this.dismiss();
                    LogoffNewDialog.this.getOnDismiss().invoke();
                }

            }
            @Override
            public Object invoke(Object p0) {
                this.handle((Boolean)p0);
                return Unit.INSTANCE;
            }

            ObserveDismissAction() {
                super(1);
            }
        }


        // Observed with the dialog as lifecycle owner, so updates stop when the dialog's lifecycle
        // is destroyed; the adapter lets the Kotlin lambda act as an Observer.
        data.observe(this, new LogoffNewDialog$FunctionObserver(new ObserveDismissAction()));
    }

    @Override
    public void initView() {
        ShapeTextView cancelButton = getBinding().btnCancel;
        Intrinsics.checkNotNullExpressionValue(cancelButton, "btnCancel");
        final class CancelClickAction extends Lambda implements Function1 {

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                LogoffNewDialog.this.dismiss();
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
        // Cancel only dismisses; onDismiss is not invoked on this path.
        ViewClickExt.setOnClick(cancelButton, 0L, new CancelClickAction(), 1, null);
        ShapeTextView confirmButton = this.getBinding().btnConfirm;
        Intrinsics.checkNotNullExpressionValue(confirmButton, "btnConfirm");
        final class ConfirmClickAction extends Lambda implements Function1 {
            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Confirm only requests logout; the dialog stays open until the observed logout
                // state reports true.
                LogoffNewDialog.getViewModelOf(LogoffNewDialog.this).logout();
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
     * Static accessor that lets the local click class reach the private getViewModel.
     */
    public static final MineFragmentViewModel getViewModelOf(LogoffNewDialog logoffNewDialog) {
        return logoffNewDialog.getViewModel();
    }
}

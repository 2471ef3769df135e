/*
 * Wraps a CommonCloseDialog that shows a four-column grid of StarInfo entries and a confirm
 * button. The constructor builds the dialog right away, and the grid's layout manager and
 * DialogConstellationAdapter are created lazily the first time setupDialog asks for them. show
 * fills the adapter only while it is still empty, then displays the dialog. Confirm reads the
 * adapter's current selection, passes it to the StarSelectListener if both exist, and closes the
 * dialog either way.
 */
package com.ralterix.android.tools.widget.yunshi;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.tools.network.model.StarInfo;
import com.ralterix.android.tools.widget.CommonCloseDialog;
import com.ralterix.android.tools.widget.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class ConstellationCheckDialog {

    @NonNull
    private final Context context;
    private CommonCloseDialog dialog;
    private View confirmButton;
    private RecyclerView recyclerView;
    /**
     * Created on first access through getAdapter; DialogAdapterFactory supplies a new adapter over
     * an empty list.
     */
    @NonNull
    private final Lazy adapter$delegate;
    @NonNull
    private final Lazy layoutManager$delegate;
    /**
     * Read when confirm is tapped, so it can be set any time before that.
     */
    @Nullable
    private StarSelectListener listener;

    public ConstellationCheckDialog(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // four columns, laid out vertically
        final class LayoutManagerFactory extends Lambda implements Function0 {
            @Override
            public final GridLayoutManager invoke() {
                GridLayoutManager manager = new GridLayoutManager(ConstellationCheckDialog.this.getContext(), 4);
                manager.setOrientation(RecyclerView.VERTICAL);
                return manager;
            }

            LayoutManagerFactory() {
                super(0);
            }
        }
        layoutManager$delegate = LazyKt.lazy(new LayoutManagerFactory());
        adapter$delegate = LazyKt.lazy(DialogAdapterFactory.INSTANCE);
        // Must run after both lazies are assigned, because setupDialog reads them.
        this.setupDialog();
    }

    private final void setupDialog() {
        CommonCloseDialog commonDialog = new CommonCloseDialog(this.context, 0, 2, null);
        commonDialog.setContentLayout(R.layout.dialog_constellation_check);
        View contentView = commonDialog.getContentView();
        // Either view stays null if the content view is missing, and the null checks below then
        // skip the grid setup or the click wiring.
        this.recyclerView = contentView != null ? (RecyclerView) contentView.findViewById(R.id.rv_constellation) : null;
        this.confirmButton = contentView != null ? contentView.findViewById(R.id.btn_confirm) : null;
        // The dialog width is 322 dp converted to pixels.
        commonDialog.setDialogWidth(this.dpToPx(322.0F));
        commonDialog.setTitleText("选择星座");
        RecyclerView list = this.recyclerView;
        if (list != null) {
            list.setLayoutManager(this.getLayoutManager());
        }

        list = this.recyclerView;
        if (list != null) {
            list.setAdapter(this.getAdapter());
        }

        View button = this.confirmButton;
        if (button != null) {
            final class ConfirmClickAction extends Lambda implements Function1 {
                public final void onClick(@NonNull View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Nothing is reported when no cell has been picked.
                    StarInfo info = ConstellationCheckDialog.access$getAdapter(ConstellationCheckDialog.this).getSelectedItem();
                    if (info != null) {
                        StarSelectListener selectListener = ConstellationCheckDialog.this.getListener();
                        if (selectListener != null) {
                            selectListener.onStarSelected(info);
                        }
                    }
                    // Dismisses even without a selection, so confirm always closes the dialog.
                    commonDialog.dismiss();
                }

                @Override
                public Object invoke(Object o) {
                    onClick((View) o);
                    return Unit.INSTANCE;
                }

                ConfirmClickAction() {
                    super(1);
                }
            }
            ViewClickExt.clickWithDelay$default(button, 0L, new ConfirmClickAction(), 1, null);
        }

        // The back key does not cancel this dialog.
        commonDialog.setCancelable(false);
        this.dialog = commonDialog;
    }

    private final GridLayoutManager getLayoutManager() {
        return (GridLayoutManager) this.layoutManager$delegate.getValue();
    }

    private final DialogConstellationAdapter getAdapter() {
        return (DialogConstellationAdapter) this.adapter$delegate.getValue();
    }

    public final void show(@NonNull ArrayList list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The first non-empty list wins: later calls keep the existing entries and the current
        // selection.
        if (this.getAdapter().isDataEmpty()) {
            this.getAdapter().replaceData(list);
        }

        Dialog shownDialog = this.dialog;
        if (shownDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
            shownDialog = null;
        }

        shownDialog.show();
    }

    private final int dpToPx(float dp) {
        // Adding 0.5 before truncating rounds to nearest: 322 dp at density 2.75 is 885.5, which
        // becomes 886.
        return (int) (dp * this.context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /**
     * Static accessor the confirm action uses to reach the private getAdapter.
     */
    public static final DialogConstellationAdapter access$getAdapter(ConstellationCheckDialog dialog) {
        return dialog.getAdapter();
    }

    public final Context getContext() {
        return this.context;
    }

    public final ConstellationCheckDialog.StarSelectListener getListener() {
        return this.listener;
    }

    public final void setListener(ConstellationCheckDialog.StarSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the StarInfo chosen when confirm is pressed.
     */
    public interface StarSelectListener {
        void onStarSelected(@NonNull StarInfo item);
    }

}

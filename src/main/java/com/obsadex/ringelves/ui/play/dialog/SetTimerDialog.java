/*
 * Shows a picker for the player's sleep timer and applies the chosen duration through
 * PlayerViewModel. onCreateView builds the option list and restores the last selection from MMKV.
 * The AdStateChecks flags decide the list's order and whether it is a grid or a list. It also
 * observes the view model's timer state to keep a status label current. A choice is applied either
 * straight from an item tap or from the confirm button, and both paths run applySleepTimer and
 * then dismiss; onDismiss then stores the adapter's selected position under
 * SetTimerDialog_Position so the next dialog starts from it.
 */
package com.obsadex.ringelves.ui.play.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeButton;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.FragmentDialogSetTimerBinding;
import com.obsadex.ringelves.ui.play.adapter.SetTimerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jallenia.base.util.MMKVUtil;
import com.jallenia.base.util.ToastUtil;

import java.util.List;

import snow.player.SleepTimer;
import snow.player.lifecycle.PlayerViewModel;

import unnamed.AdStateChecks;
import unnamed.ColorUtils2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PlayerBinder;
import com.allen.library.helper.ShapeBuilder;
import kotlin.Unit;

@SuppressLint("SetTextI18n")
public final class SetTimerDialog extends DialogFragment {
    /**
     * Holds no state or factory methods; only its constructors exist.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Set in onCreateView; every later read checks it and throws the uninitialized-property
     * exception instead of continuing with null.
     */
    private FragmentDialogSetTimerBinding binding;
    /**
     * Resolved on first use with this fragment as the ViewModelStoreOwner, so every later call
     * returns the same view model while the dialog lives.
     */
    private final Lazy playerViewModel = LazyKt.lazy(new Function0() {
        @Override
        public final PlayerViewModel invoke() {
            return new ViewModelProvider(SetTimerDialog.this).get(PlayerViewModel.class);
        }
    });
    /**
     * One adapter instance per dialog, and its selected position is the selection state read by
     * applySleepTimer and onDismiss.
     */
    private final Lazy adapter = LazyKt.lazy(AdapterFactory.INSTANCE);
    /**
     * Receives true when a duration starts and false when the timer is turned off, but
     * applySleepTimer calls it only for the default option order.
     */
    private Function1 onTimerSet = NoOpTimerCallback.INSTANCE;
    /**
     * Set only by the confirm button; in ConfirmPick mode onDismiss saves the selection only when
     * this is true.
     */
    private boolean confirmed;

    // Accessors used by the timer observers.
    public static final FragmentDialogSetTimerBinding getBindingOf(SetTimerDialog dialog) {
        // Can be null before onCreateView, so callers check the result and throw.
        return dialog.binding;
    }

    public static final PlayerViewModel getPlayerViewModelOf(SetTimerDialog dialog) {
        return dialog.getPlayerViewModel();
    }

    public static final SetTimerAdapter getAdapterOf(SetTimerDialog dialog) {
        return dialog.getAdapter();
    }

    private final PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) this.playerViewModel.getValue();
    }

    private final SetTimerAdapter getAdapter() {
        return (SetTimerAdapter) this.adapter.getValue();
    }

    /**
     * Reads the stored index and gets 0 when nothing has been saved yet. In NoPresetPick or
     * ConfirmPick mode a stored 0 becomes -1, meaning no item is selected: a first launch, a saved
     * 0 and a saved -1 all give -1, while a saved 2 gives 2. Other modes return the stored value
     * unchanged, so on first launch item 0 is preselected.
     */
    private final int getSavedPosition() {
        if (AdStateChecks.isNoPresetPick() || AdStateChecks.isConfirmPick()) {
            int intValue = ((Number) MMKVUtil.INSTANCE.get("SetTimerDialog_Position", 0)).intValue();
            if (intValue == 0) {
                return -1;
            }
            return intValue;
        }
        return ((Number) MMKVUtil.INSTANCE.get("SetTimerDialog_Position", 0)).intValue();
    }

    /**
     * Maps the adapter's selected index to a timer action, and the mapping must follow the option
     * order set in onCreateView. With BottomGridPick or CloseLastPick the list is 15, 30, 45
     * minutes, then off, so index 1 starts 1800000 ms (30 x 60 x 1000). Otherwise the list is off,
     * 15, 30, 45, so index 1 starts 900000 ms. Every start uses the PAUSE timeout action, and an
     * index of -1 or above 3 changes nothing.
     */
    private final void applySleepTimer() {
        int selectedPosition = getAdapter().getSelectedPosition();
        if (selectedPosition != 0) {
            if (selectedPosition == 1) {
                // Alternative order: index 1 means 30 minutes, and onTimerSet is not called on
                // this path.
                if (AdStateChecks.isBottomGridPick() || AdStateChecks.isCloseLastPick()) {
                    getPlayerViewModel().startSleepTimer(1800000L, SleepTimer.TimeoutAction.PAUSE);
                    ToastUtil.INSTANCE.showShort("设置成功，将于30分钟后自动关闭");
                    return;
                } else {
                    getPlayerViewModel().startSleepTimer(900000L, SleepTimer.TimeoutAction.PAUSE);
                    this.onTimerSet.invoke(Boolean.TRUE);
                    ToastUtil.INSTANCE.showShort("设置成功，将于15分钟后自动关闭");
                    return;
                }
            }
            if (selectedPosition == 2) {
                if (AdStateChecks.isBottomGridPick() || AdStateChecks.isCloseLastPick()) {
                    getPlayerViewModel().startSleepTimer(2700000L, SleepTimer.TimeoutAction.PAUSE);
                    ToastUtil.INSTANCE.showShort("设置成功，将于45分钟后自动关闭");
                    return;
                } else {
                    getPlayerViewModel().startSleepTimer(1800000L, SleepTimer.TimeoutAction.PAUSE);
                    this.onTimerSet.invoke(Boolean.TRUE);
                    ToastUtil.INSTANCE.showShort("设置成功，将于30分钟后自动关闭");
                    return;
                }
            }
            // Only index 3 is left; any other value leaves the timer as it is.
            if (selectedPosition != 3) {
                return;
            }
            // The default order puts 45 minutes at index 3, while the alternative order puts the
            // off option there, which cancels the timer without calling onTimerSet.
            if (!AdStateChecks.isBottomGridPick() && !AdStateChecks.isCloseLastPick()) {
                getPlayerViewModel().startSleepTimer(2700000L, SleepTimer.TimeoutAction.PAUSE);
                this.onTimerSet.invoke(Boolean.TRUE);
                ToastUtil.INSTANCE.showShort("设置成功，将于45分钟后自动关闭");
                return;
            }
            getPlayerViewModel().cancelSleepTimer();
            ToastUtil.INSTANCE.showShort("设置成功，已经关闭定时");
            return;
        }
        // Index 0 is 15 minutes in the alternative order and the off option in the default order;
        // that off branch is the only one that passes false to onTimerSet.
        if (AdStateChecks.isBottomGridPick() || AdStateChecks.isCloseLastPick()) {
            getPlayerViewModel().startSleepTimer(900000L, SleepTimer.TimeoutAction.PAUSE);
            ToastUtil.INSTANCE.showShort("设置成功，将于15分钟后自动关闭");
        } else {
            getPlayerViewModel().cancelSleepTimer();
            this.onTimerSet.invoke(Boolean.FALSE);
            ToastUtil.INSTANCE.showShort("设置成功，已经关闭定时");
        }
    }

    /**
     * Runs from the show listener: -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window
     * spans the full width and is only as tall as its content; a dialog with no window is left
     * unchanged.
     */
    private static final void setDialogLayout(Dialog dialog, DialogInterface dialogInterface) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(-1, -2);
        }
    }

    /**
     * Sets confirmed before the dismiss, so onDismiss saves the selection in ConfirmPick mode.
     */
    private static final void onConfirmClick(SetTimerDialog setTimerDialog, View view) {
        setTimerDialog.confirmed = true;
        setTimerDialog.applySleepTimer();
        setTimerDialog.dismiss();
    }

    /**
     * This handler and the close and dismiss-view handlers below only dismiss; onDismiss still
     * runs and, outside ConfirmPick mode, saves whatever is selected.
     */
    private static final void onCancelClick(SetTimerDialog setTimerDialog, View view) {
        setTimerDialog.dismiss();
    }

    private static final void onCloseClick(SetTimerDialog setTimerDialog, View view) {
        setTimerDialog.dismiss();
    }

    private static final void onDismissButtonClick(SetTimerDialog setTimerDialog, View view) {
        setTimerDialog.dismiss();
    }

    /**
     * Records the tapped index first, because applySleepTimer and onDismiss both read it from the
     * adapter. In the eight listed modes the tap applies the timer and closes the dialog at once.
     * In ConfirmPick mode it only gives the confirm button its full colour and enables it, so the
     * button applies the choice. In any other mode the tap just moves the selection.
     */
    private static final void onItemSelected(SetTimerDialog setTimerDialog, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        setTimerDialog.getAdapter().setSelectedPosition(position);
        if (AdStateChecks.isGridQuickPick() || AdStateChecks.isGridTilePick() || AdStateChecks.isGridCardPick() || AdStateChecks.isBottomListPick() || AdStateChecks.isBottomGridPick() || AdStateChecks.isCloseLastPick() || AdStateChecks.isCloseIconPick() || AdStateChecks.isListQuickPick()) {
            setTimerDialog.applySleepTimer();
            setTimerDialog.dismiss();
        } else if (AdStateChecks.isConfirmPick()) {
            FragmentDialogSetTimerBinding currentBinding = setTimerDialog.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                currentBinding = null;
            }
            ShapeButton shapeButton = currentBinding.button;
            ShapeBuilder shapeBuilder = shapeButton.getShapeBuilder();
            if (shapeBuilder != null) {
                // The fully opaque form of the colour that onCreateView uses, at alpha 0x4D, for
                // the disabled button.
                ShapeBuilder coloredBuilder = shapeBuilder.setSolidColor(ColorUtils2.parseColor("#00BF75", 0, 1, null));
                if (coloredBuilder != null) {
                    coloredBuilder.into(shapeButton);
                }
            }
            shapeButton.setEnabled(true);
        }
    }

    /**
     * A selection of -1 is stored as -1, which getSavedPosition reads back as -1 in every mode.
     */
    private final void savePosition(int position) {
        MMKVUtil.INSTANCE.save("SetTimerDialog_Position", Integer.valueOf(position));
    }

    /**
     * Replaces the callback; Kotlin's parameter check throws on null.
     */
    public final void setOnTimerSet(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "<set-?>");
        this.onTimerSet = function1;
    }

    @Override // androidx.fragment.app.DialogFragment
    public int getTheme() {
        return AdStateChecks.isAltDialogTheme() ? R.style.f : R.style.g;
    }

    @Override // androidx.fragment.app.DialogFragment
    public Dialog onCreateDialog(Bundle bundle) {
        final Dialog onCreateDialog = super.onCreateDialog(bundle);
        Intrinsics.checkNotNullExpressionValue(onCreateDialog, "onCreateDialog(...)");
        // Width and height are applied once the dialog is shown, while gravity is set below before
        // the dialog is returned.
        onCreateDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                SetTimerDialog.setDialogLayout(onCreateDialog, dialogInterface);
            }
        });
        // Bottom variants sit at the bottom. All others are centred.
        if (AdStateChecks.isBottomListPick() || AdStateChecks.isBottomGridPick()) {
            Window window = onCreateDialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
            }
        } else {
            Window window2 = onCreateDialog.getWindow();
            if (window2 != null) {
                window2.setGravity(Gravity.CENTER);
            }
        }
        return onCreateDialog;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // PlayerBinder gets the context and the view model before the timer LiveData is observed
        // further down.
        PlayerBinder.bind(requireContext(), getPlayerViewModel());
        // Inflated with no parent; the returned root becomes the dialog's content.
        FragmentDialogSetTimerBinding inflate = FragmentDialogSetTimerBinding.inflate(LayoutInflater.from(requireContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        FragmentDialogSetTimerBinding rootBinding = null;
        // The binding was assigned on the line above, so this check cannot throw here; the same
        // check repeats before each later use.
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        RecyclerView recyclerView = inflate.recyclerView;
        // Two-column grid in these seven modes, single-column list in all others.
        if (AdStateChecks.isGridQuickPick() || AdStateChecks.isGridTilePick() || AdStateChecks.isGridCardPick() || AdStateChecks.isNoPresetPick() || AdStateChecks.isBottomGridPick() || AdStateChecks.isCloseIconPick() || AdStateChecks.isConfirmPick()) {
            recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        }
        recyclerView.setAdapter(getAdapter());
        FragmentDialogSetTimerBinding confirmBinding = this.binding;
        if (confirmBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            confirmBinding = null;
        }
        // The confirm button is the only path that sets confirmed before applying the timer.
        confirmBinding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SetTimerDialog.onConfirmClick(SetTimerDialog.this, view);
            }
        });
        FragmentDialogSetTimerBinding cancelBinding = this.binding;
        if (cancelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            cancelBinding = null;
        }
        cancelBinding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SetTimerDialog.onCancelClick(SetTimerDialog.this, view);
            }
        });
        FragmentDialogSetTimerBinding closeBinding = this.binding;
        if (closeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            closeBinding = null;
        }
        // CloseIconPick and ConfirmPick each make the kg view visible and have it dismiss the
        // dialog; if the layout has no such view, nothing happens.
        if (AdStateChecks.isCloseIconPick()) {
            View findViewById = closeBinding.getRoot().findViewById(R.id.kg);
            if (findViewById != null) {
                findViewById.setVisibility(View.VISIBLE);
                findViewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SetTimerDialog.onCloseClick(SetTimerDialog.this, view);
                    }
                });
            }
        } else if (AdStateChecks.isConfirmPick()) {
            // With no saved selection (-1) the confirm button starts dimmed and disabled until
            // onItemSelected enables it; with a saved index it starts enabled at full colour.
            if (getSavedPosition() < 0) {
                FragmentDialogSetTimerBinding disabledBinding = this.binding;
                if (disabledBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    disabledBinding = null;
                }
                ShapeButton shapeButton = disabledBinding.button;
                ShapeBuilder shapeBuilder = shapeButton.getShapeBuilder();
                if (shapeBuilder != null) {
                    ShapeBuilder coloredBuilder = shapeBuilder.setSolidColor(ColorUtils2.parseColor("#4D00BF75", 0, 1, null));
                    if (coloredBuilder != null) {
                        coloredBuilder.into(shapeButton);
                    }
                }
                shapeButton.setEnabled(false);
            } else {
                FragmentDialogSetTimerBinding enabledBinding = this.binding;
                if (enabledBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    enabledBinding = null;
                }
                ShapeButton shapeButton2 = enabledBinding.button;
                ShapeBuilder shapeBuilder2 = shapeButton2.getShapeBuilder();
                if (shapeBuilder2 != null) {
                    ShapeBuilder coloredBuilder2 = shapeBuilder2.setSolidColor(ColorUtils2.parseColor("#00BF75", 0, 1, null));
                    if (coloredBuilder2 != null) {
                        coloredBuilder2.into(shapeButton2);
                    }
                }
                shapeButton2.setEnabled(true);
            }
            View findViewById2 = closeBinding.getRoot().findViewById(R.id.kg);
            if (findViewById2 != null) {
                findViewById2.setVisibility(View.VISIBLE);
                findViewById2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        SetTimerDialog.onDismissButtonClick(SetTimerDialog.this, view);
                    }
                });
            }
        }
        // The order must match applySleepTimer's index mapping: BottomGridPick and CloseLastPick
        // put the off entry last, and every other mode puts it first, before the 15, 30 and 45
        // minute entries.
        List timerOptions = (AdStateChecks.isCloseLastPick() || AdStateChecks.isBottomGridPick()) ? CollectionsKt.mutableListOf(new String[]{"15分钟", "30分钟", "45分钟", "关闭定时"}) : CollectionsKt.mutableListOf(new String[]{"关闭", "15分钟", "30分钟", "45分钟"});
        getAdapter().setList(timerOptions);
        getAdapter().setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                SetTimerDialog.onItemSelected(SetTimerDialog.this, baseQuickAdapter, view, position);
            }
        });
        // LiveData delivers to a lifecycle owner only once it is started, so the first callback
        // runs after the saved selection below has been applied.
        LiveData timerActive = getPlayerViewModel().getSleepTimerStarted();
        final Function1 timerStateCallback = new Function1() {
            public final void invoke(Boolean bool) {
                FragmentDialogSetTimerBinding timerBinding = null;
                if (bool.booleanValue()) {
                    // While a timer runs, TimerLabelUpdater copies the remaining-time text into
                    // the label.
                    LiveData remainingTime = SetTimerDialog.getPlayerViewModelOf(SetTimerDialog.this).getTextSleepTimerRemaining();
                    SetTimerDialog setTimerDialog = SetTimerDialog.this;
                    remainingTime.observe(setTimerDialog, new FunctionObserver(new TimerLabelUpdater(setTimerDialog)));
                    // BlueTimerText only recolours the label; its text still comes from the
                    // remaining-time observer.
                    if (AdStateChecks.isBlueTimerText()) {
                        FragmentDialogSetTimerBinding bindingOf = SetTimerDialog.getBindingOf(SetTimerDialog.this);
                        if (bindingOf == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                        } else {
                            timerBinding = bindingOf;
                        }
                        timerBinding.secondTextView.setTextColor(ColorUtils2.parseColor("#2972F4", 0, 1, null));
                        return;
                    }
                    return;
                }
                FragmentDialogSetTimerBinding bindingOf2 = SetTimerDialog.getBindingOf(SetTimerDialog.this);
                if (bindingOf2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    timerBinding = bindingOf2;
                }
                // With no timer running the label shows a not-enabled message, and NoPresetPick
                // also clears the selection, replacing the saved index restored at view creation.
                timerBinding.secondTextView.setText("定时关闭功能未开启");
                if (AdStateChecks.isNoPresetPick()) {
                    SetTimerDialog.getAdapterOf(SetTimerDialog.this).setSelectedPosition(-1);
                }
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Boolean) obj);
                return Unit.INSTANCE;
            }
        };
        // The fragment is the lifecycle owner, so delivery stops once the fragment is destroyed.
        timerActive.observe(this, new FunctionObserver(timerStateCallback));
        // Restores the previous choice; -1 leaves no item selected.
        getAdapter().setSelectedPosition(getSavedPosition());
        FragmentDialogSetTimerBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            rootBinding = currentBinding;
        }
        View root = rootBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.DialogFragment, android.content.DialogInterface.OnDismissListener
    public void onDismiss(DialogInterface dialogInterface) {
        // In ConfirmPick mode the selection is saved only after the confirm button, so any other
        // way of closing keeps the old stored value. In every other mode each dismissal saves it,
        // whether it came from an item tap or a close view.
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        if (AdStateChecks.isConfirmPick()) {
            if (this.confirmed) {
                savePosition(getAdapter().getSelectedPosition());
            }
        } else {
            savePosition(getAdapter().getSelectedPosition());
        }
        super.onDismiss(dialogInterface);
    }

    public static final class Companion {
        /**
         * Only delegates to the private constructor; the marker argument is unused.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }
}

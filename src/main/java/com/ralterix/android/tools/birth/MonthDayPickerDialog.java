/*
 * Builds a bottom-sheet dialog with two snapping wheels, one for months and one for days, and
 * reports the chosen pair to an OnDateSelectedListener. The constructor creates lazy layout
 * managers and adapters; setupViews then inflates the sheet, attaches them, and wires the snap
 * listeners and the cancel and OK buttons. Snap callbacks update selectedMonth and selectedDay. A
 * month snap also refills the day list through refreshDays and trims the day to fit. OK hands the
 * current pair to the listener and dismisses the sheet, while cancel only dismisses it.
 */
package com.ralterix.android.tools.birth;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.android.tools.base.CustomBaseDialog;
import com.ralterix.android.tools.base.CustomBottomDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class MonthDayPickerDialog {
    private final Context context;
    private final Lazy monthLayoutManager;
    private final Lazy dayLayoutManager;
    private final Lazy monthAdapter;
    private final Lazy dayAdapter;
    /**
     * Views found in the inflated content; each stays null when the content view is missing, and
     * the matching wiring below is then skipped.
     */
    private RecyclerView monthRecycler;
    private RecyclerView dayRecycler;
    private TextView cancelView;
    private TextView confirmView;
    /**
     * Current wheel choices, both 1-based and starting at 1 to match the first rows, so OK without
     * any scrolling reports month 1, day 1.
     */
    private int selectedMonth;
    private int selectedDay;
    /**
     * Set once at the end of setupViews; each null check before use throws Kotlin's
     * uninitialized-property error naming mDialog.
     */
    private CustomBaseDialog dialog;
    /**
     * Optional; when it is null, OK only dismisses the sheet.
     */
    private OnDateSelectedListener listener;

    public MonthDayPickerDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        final class MonthLayoutManagerInitializer extends Lambda implements Function0 {
            MonthLayoutManagerInitializer() {
                super(0);
            }

            @Override
            public final PickerLayoutManager invoke() {
                // Vertical wheel from the Builder defaults, with five rows visible; the day
                // manager below is built the same way.
                return new PickerLayoutManager.Builder(MonthDayPickerDialog.this.getContext()).setVisibleCount(5).build();
            }
        }
        this.monthLayoutManager = LazyKt.lazy(new MonthLayoutManagerInitializer());
        final class DayLayoutManagerInitializer extends Lambda implements Function0 {
            DayLayoutManagerInitializer() {
                super(0);
            }

            @Override
            public final PickerLayoutManager invoke() {
                return new PickerLayoutManager.Builder(MonthDayPickerDialog.this.getContext()).setVisibleCount(5).build();
            }
        }
        this.dayLayoutManager = LazyKt.lazy(new DayLayoutManagerInitializer());
        // Each factory is a shared singleton used as the Lazy initializer; it builds a fresh
        // adapter and list the first time its Lazy is read.
        this.monthAdapter = LazyKt.lazy(MonthListFactory.INSTANCE);
        this.dayAdapter = LazyKt.lazy(DayListFactory.INSTANCE);
        // The Lazy fields must be assigned before this call, because setupViews reads them through
        // the getters and forces them.
        setupViews();
        this.selectedMonth = 1;
        this.selectedDay = 1;
    }

    private final PickerLayoutManager getMonthLayoutManager() {
        return (PickerLayoutManager) this.monthLayoutManager.getValue();
    }

    private final PickerLayoutManager getDayLayoutManager() {
        return (PickerLayoutManager) this.dayLayoutManager.getValue();
    }

    private final PickerAdapter getMonthAdapter() {
        return (PickerAdapter) this.monthAdapter.getValue();
    }

    private final PickerAdapter getDayAdapter() {
        return (PickerAdapter) this.dayAdapter.getValue();
    }

    private final void setupViews() {
        // The sheet is created with this object's context, so it belongs to the activity that
        // built the picker.
        CustomBottomDialog bottomDialog = new CustomBottomDialog(this.context, 0, 2, null);
        bottomDialog.inflateContent(R$layout.pickerDialogLayout);
        View contentView = bottomDialog.getContentView();
        this.monthRecycler = contentView != null ? (RecyclerView) contentView.findViewById(R$id.monthRecyclerId) : null;
        this.dayRecycler = contentView != null ? (RecyclerView) contentView.findViewById(R$id.dayRecyclerId) : null;
        this.cancelView = contentView != null ? (TextView) contentView.findViewById(R$id.cancelButton) : null;
        this.confirmView = contentView != null ? (TextView) contentView.findViewById(R$id.okButton) : null;
        RecyclerView recyclerView = this.monthRecycler;
        if (recyclerView != null) {
            // Layout managers are set before adapters, and each recycler gets its own manager,
            // because a LayoutManager can serve only one RecyclerView at a time.
            recyclerView.setLayoutManager(getMonthLayoutManager());
        }
        RecyclerView recyclerView2 = this.dayRecycler;
        if (recyclerView2 != null) {
            recyclerView2.setLayoutManager(getDayLayoutManager());
        }
        RecyclerView recyclerView3 = this.monthRecycler;
        if (recyclerView3 != null) {
            recyclerView3.setAdapter(getMonthAdapter());
        }
        RecyclerView recyclerView4 = this.dayRecycler;
        if (recyclerView4 != null) {
            recyclerView4.setAdapter(getDayAdapter());
        }
        // Runs when the month wheel stops on a row; position 3 gives April. Example: with day 31
        // chosen, an April snap leaves 30 day rows, so selectedDay drops to 30. A later snap to a
        // 31-day month does not raise it again.
        getMonthLayoutManager().setOnItemSnapListener(new PickerLayoutManager.OnItemSnapListener() {
            @Override
            public void onItemSnapped(RecyclerView recyclerView, int position) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                MonthDayPickerDialog.this.selectedMonth = position + 1;
                // The day list depends on the length of the chosen month
                MonthDayPickerDialog.this.refreshDays(MonthDayPickerDialog.this.selectedMonth);
                // Keep the day within the length of the chosen month
                MonthDayPickerDialog.this.selectedDay = Math.min(MonthDayPickerDialog.this.selectedDay, MonthDayPickerDialog.this.getDayAdapter().getList().size());
            }
        });
        getDayLayoutManager().setOnItemSnapListener(new PickerLayoutManager.OnItemSnapListener() {
            @Override
            public void onItemSnapped(RecyclerView recyclerView, int position) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                // The day is taken from the row position, for example position 29 gives day 30. It
                // changes when the day list itself snaps, or is lowered when a shorter month snaps.
                MonthDayPickerDialog.this.selectedDay = position + 1;
            }
        });
        TextView textView = this.cancelView;
        if (textView != null) {
            final class CancelClickAction extends Lambda implements Function1 {
                CancelClickAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    View it = (View) o;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Reads the private dialog through the static accessor from inside the local
                    // class.
                    CustomBaseDialog dialog = MonthDayPickerDialog.access$getDialog$p(MonthDayPickerDialog.this);
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    }
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
            }
            ViewClickExt.setDebouncedClick(textView, 0L, new CancelClickAction(), 1, null);
        }
        TextView textView2 = this.confirmView;
        if (textView2 != null) {
            final class OkClickAction extends Lambda implements Function1 {
                OkClickAction() {
                    super(1);
                }

                @Override
                public Object invoke(Object o) {
                    View it = (View) o;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The listener gets the values from the last snap of each wheel, read at the
                    // moment of the click.
                    MonthDayPickerDialog.OnDateSelectedListener listener = MonthDayPickerDialog.this.getListener();
                    if (listener != null) {
                        listener.onDateSelected(MonthDayPickerDialog.this.selectedMonth, MonthDayPickerDialog.this.selectedDay);
                    }
                    CustomBaseDialog dialog = MonthDayPickerDialog.access$getDialog$p(MonthDayPickerDialog.this);
                    if (dialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mDialog");
                    }
                    // Dismiss runs whether or not a listener is set, so OK always closes the
                    // sheet.
                    dialog.dismiss();
                    return Unit.INSTANCE;
                }
            }
            ViewClickExt.setDebouncedClick(textView2, 0L, new OkClickAction(), 1, null);
        }
        // Closing the sheet any way other than OK never reaches the listener.
        bottomDialog.setCancelable(true);
        this.dialog = bottomDialog;
    }

    public final Context getContext() {
        return this.context;
    }

    public final OnDateSelectedListener getListener() {
        return this.listener;
    }

    public final void setListener(OnDateSelectedListener onDateSelectedListener) {
        this.listener = onDateSelectedListener;
    }

    /**
     * The constructor's setupViews always assigns the dialog, so this throw is reached only if
     * that assignment never happened.
     */
    public final void show() {
        CustomBaseDialog customBaseDialog = this.dialog;
        if (customBaseDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mDialog");
        }
        customBaseDialog.show();
    }

    // Refills the day list with the days of the given month (February is given 29)
    private final void refreshDays(int month) {
        // Each case clears the list before adding rows, so rows never pile up across snaps. 30-day
        // months get 30 rows and the other months 31. A month outside 1 to 12 leaves the list
        // unchanged.
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                getDayAdapter().getList().clear();
                int i = 1;
                while (i < 32) {
                    getDayAdapter().getList().add(Integer.valueOf(i));
                    getDayAdapter().notifyDataSetChanged();
                    i++;
                }
                return;
            case 2:
                getDayAdapter().getList().clear();
                int i2 = 1;
                while (i2 < 30) {
                    getDayAdapter().getList().add(Integer.valueOf(i2));
                    getDayAdapter().notifyDataSetChanged();
                    i2++;
                }
                return;
            case 4:
            case 6:
            case 9:
            case 11:
                getDayAdapter().getList().clear();
                int i3 = 1;
                while (i3 < 31) {
                    getDayAdapter().getList().add(Integer.valueOf(i3));
                    getDayAdapter().notifyDataSetChanged();
                    i3++;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Static accessors to the private dialog and selection fields; the cancel and OK click classes
     * read the dialog through access$getDialog$p.
     */
    public static final CustomBaseDialog access$getDialog$p(MonthDayPickerDialog pickerDialog) {
        return pickerDialog.dialog;
    }

    public static final int access$getSelectedDay$p(MonthDayPickerDialog pickerDialog) {
        return pickerDialog.selectedDay;
    }

    public static final int access$getSelectedMonth$p(MonthDayPickerDialog pickerDialog) {
        return pickerDialog.selectedMonth;
    }

    public static final void access$setSelectedDay$p(MonthDayPickerDialog pickerDialog, int day) {
        pickerDialog.selectedDay = day;
    }

    public static final void access$setSelectedMonth$p(MonthDayPickerDialog pickerDialog, int month) {
        pickerDialog.selectedMonth = month;
    }

    /**
     * Receives the 1-based month and day when OK is pressed.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int month, int day);
    }
}

/*
 * Bottom-sheet dialog that lets the user pick a birthday on a year-month-day wheel and hands the
 * formatted date to a callback. The constructor inflates the layout and starts the wheel on either
 * today or a dash-separated default. It keeps the current choice in three mutable int holders,
 * which the wheel listener updates and the confirm action reads. Confirm passes the chosen date
 * through AppConfig.dateHelper to onSelect and dismisses; cancel only dismisses.
 */
package com.obsadex.ringelves.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.DialogModifyBirthdayBinding;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.AppConfig;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class ModifyBirthdayDialog extends MyBottomSheetDialog {
    /**
     * Starting date as dash-separated year, month and day, or empty to start on today.
     */
    private final String defBirthday;
    /**
     * Receives whatever formatDate returns for the confirmed date; it is called before the dialog
     * is dismissed.
     */
    private final Function1 onSelect;

    public ModifyBirthdayDialog(Context context, String defBirthday, Function1 onSelect) {

        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(defBirthday, "defBirthday");
        Intrinsics.checkNotNullParameter(onSelect, "onSelect");
        this.defBirthday = defBirthday;
        this.onSelect = onSelect;
        DialogModifyBirthdayBinding binding;
        binding = DialogModifyBirthdayBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        Calendar instance = Calendar.getInstance();
        instance.setTime(new Date());
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH; MONTH is zero-based, so a
        // day in March reads 2 and is stored as 3.
        int currentYear = instance.get(1);
        int currentMonth = instance.get(2) + 1;
        int currentDay = instance.get(5);
        // A non-empty default in "year-month-day" form overrides today's date.
        if (defBirthday.length() > 0 && defBirthday.contains("-")) {
            // Parsing assumes at least three dash-separated integer parts, read as year, 1-based
            // month and day in that order; a shorter or non-numeric default makes get or parseInt
            // throw.
            List split = StringsKt.split(defBirthday, new String[]{"-"}, false, 0);
            currentYear = Integer.parseInt((String) split.get(0));
            currentMonth = Integer.parseInt((String) split.get(1));
            currentDay = Integer.parseInt((String) split.get(2));
        }
        DateEntity defaultDate = DateEntity.target(currentYear, currentMonth, currentDay);
        // The holders start at the default date, so confirming without touching the wheel returns
        // that date; the listener and the confirm action share them.
        Ref.IntRef selectYear = new Ref.IntRef();
        selectYear.element = currentYear;
        Ref.IntRef selectMonth = new Ref.IntRef();
        selectMonth.element = currentMonth;
        Ref.IntRef selectDay = new Ref.IntRef();
        selectDay.element = currentDay;
        DateWheelLayout wheelLayout = binding.wheelLayout;
        wheelLayout.setResetWhenLinkage(false);
        // Selectable dates run from the first day of 1900 to the last day of 2100, with
        // defaultDate as the initial selection.
        wheelLayout.setRange(
                DateEntity.target(1900, 1, 1),
                DateEntity.target(2100, 12, 31),
                defaultDate);
        wheelLayout.setDateFormatter(new ModifyBirthdayDialog$BirthdayFormatter());
        // Each wheel change overwrites all three holders, keeping them in step with what the wheel
        // shows.
        wheelLayout.setOnDateSelectedListener((selYear, selMonth, selDay) -> updateSelectedDates(
                selectYear, selectMonth, selectDay,
                selYear, selMonth, selDay));
        TextView cancelView = binding.tvCancel;
        Intrinsics.checkNotNullExpressionValue(cancelView, "tvCancel");
        final class CancelClickAction extends Lambda implements Function1 {

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                ModifyBirthdayDialog.this.dismiss();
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
        // Cancel dismisses without calling onSelect.
        ViewClickExt.setOnClick(cancelView, 0L, new CancelClickAction(), 1, null);
        TextView confirmView = binding.tvConfirm;
        Intrinsics.checkNotNullExpressionValue(confirmView, "tvConfirm");
        final class ConfirmClickAction extends Lambda implements Function1 {

            ConfirmClickAction() {
                super(1);
            }

            public final void onClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The month is passed one lower than held, so a held 7 goes in as 6; onSelect runs
                // before dismiss.
                ModifyBirthdayDialog.getOnSelectOf(ModifyBirthdayDialog.this).invoke(AppConfig.dateHelper.formatDate(
                    selectYear.element, selectMonth.element - 1, selectDay.element));
                ModifyBirthdayDialog.this.dismiss();
            }
            @Override
            public Object invoke(Object p0) {
                this.onClick((View)p0);
                return Unit.INSTANCE;
            }
        }
        ViewClickExt.setOnClick(confirmView, 0L, new ConfirmClickAction(), 1, null);
        setContentView(binding.getRoot());
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // Setting the Material bottom sheet container's background to colour 0, which is
            // transparent, lets the inflated layout's own background show; the window and the view
            // may both be null, hence the checks.
            View designBottomSheet = dialogWindow.findViewById(R.id.design_bottom_sheet);
            if (designBottomSheet != null) {
                designBottomSheet.setBackgroundColor(0);
            }
        }
    }

    public static final Function1 getOnSelectOf(ModifyBirthdayDialog dialog) {
        return dialog.onSelect;
    }

    /**
     * Target of the wheel listener; copies the three reported values into the holders as year,
     * month and day, in that order.
     */
    private static final void updateSelectedDates(Ref.IntRef $selectYear,Ref.IntRef $selectMonth,
                                                  Ref.IntRef $selectDay, int selData,int selData1,int selData2) {
        Intrinsics.checkNotNullParameter($selectYear, "$selectYear");
        Intrinsics.checkNotNullParameter($selectMonth, "$selectMonth");
        Intrinsics.checkNotNullParameter($selectDay, "$selectDay");
        $selectYear.element = selData;
        $selectMonth.element = selData1;
        $selectDay.element = selData2;
    }

    /**
     * Default-argument entry: when bit 2 of mask is set, the given defBirthday is replaced with an
     * empty string, so the dialog starts on today's date.
     */
    public ModifyBirthdayDialog(Context context, String defBirthday, Function1 onSelect, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? "" : defBirthday, onSelect);
    }
}

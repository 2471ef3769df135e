/*
 * Lets the user pick a birthday month and day and then opens BirthdayPersonResultActivity with
 * them. initView wires three debounced clicks: back finishes the screen, tapping the birthday text
 * shows a MonthDayPickerDialog built on first use, and confirm checks the stored month. The
 * dialog's OK button reaches DateSelectCallback, which writes month and day back through the
 * static setters and shows them in the birthday text. Confirm therefore reads whatever the last OK
 * stored. The nested Launcher builds the Intent that opens this screen.
 */
package com.ralterix.android.tools.birth;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.gyf.immersionbar.ImmersionBar;
import com.ralterix.android.tools.base.BaseLibActivity;
import com.ralterix.android.tools.base.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import unnamed.ViewClickExt;

public final class BirthdayPersonActivity extends BaseLibActivity<BaseViewModel<?>> {
    /**
     * Static entry point for other screens; Launcher holds no state, so one shared instance serves
     * every caller.
     */
    public static final Launcher Companion = new Launcher(null);
    /**
     * Month and day are written only through setMonth and setDay by DateSelectCallback; both keep
     * their default 0 until the picker's OK is first pressed.
     */
    private int month;
    private int day;
    /**
     * Kotlin Lazy around the picker dialog, so its bottom sheet and wheels are built on the first
     * birthday tap; the default LazyKt.lazy is synchronized, so the initializer runs at most once.
     */
    private final Lazy pickerDialog;

    public BirthdayPersonActivity() {
        final class PickerDialogInitializer extends Lambda implements Function0 {
            PickerDialogInitializer() {
                super(0);
            }

            @Override
            public final MonthDayPickerDialog invoke() {
                // The activity serves both as the dialog's Context and, through
                // DateSelectCallback, as the target that receives the chosen date.
                MonthDayPickerDialog pickerDialog = new MonthDayPickerDialog(BirthdayPersonActivity.this);
                pickerDialog.setListener(new DateSelectCallback(BirthdayPersonActivity.this));
                return pickerDialog;
            }
        }
        this.pickerDialog = LazyKt.lazy(new PickerDialogInitializer());
    }

    private final MonthDayPickerDialog getPickerDialog() {
        return (MonthDayPickerDialog) this.pickerDialog.getValue();
    }

    /**
     * Static accessors let the nested click classes and DateSelectCallback read and write the
     * private month and day fields.
     */
    public static final void setMonth(BirthdayPersonActivity activity, int month) {
        activity.month = month;
    }

    /**
     * Reads the Lazy, so the first call builds the dialog and later calls return that same
     * instance.
     */
    public static final MonthDayPickerDialog accessPickerDialog(BirthdayPersonActivity activity) {
        return activity.getPickerDialog();
    }

    public static final int getDay(BirthdayPersonActivity activity) {
        return activity.day;
    }

    public static final int getMonth(BirthdayPersonActivity activity) {
        return activity.month;
    }

    public static final void setDay(BirthdayPersonActivity activity, int day) {
        activity.day = day;
    }

    @Override
    protected int getLayoutId() {
        return R$layout.activityLayout;
    }

    @Override
    protected void initDataObserver() {

    }

    @Override
    protected Class getViewModelClass() {
        return BaseViewModel.class;
    }

    @Override
    protected void initView() {
        // Lays the title bar out below the status bar and picks a dark status bar font when
        // isDarkMode() returns true; init() applies the chain, so it comes last.
        ImmersionBar.with(this).titleBar(R$id.titleBar).titleBarMarginTop(R$id.titleBar).statusBarDarkFont(isDarkMode()).init();
        View findViewById = findViewById(R$id.backButton);
        // Throws at once if the layout lacks the view, rather than failing later on a click.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        final class BackClickAction extends Lambda implements Function1 {
            BackClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");
                BirthdayPersonActivity.this.finish();
                return Unit.INSTANCE;
            }
        }
        // Registers the back action through ViewClickExt.setDebouncedClick; the same helper is
        // used for all three clickable views.
        ViewClickExt.setDebouncedClick(findViewById, 0L, new BackClickAction(), 1, null);
        View findViewById2 = findViewById(R$id.birthdayText);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        final class BirthdayClickAction extends Lambda implements Function1 {
            BirthdayClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");
                // Every tap shows the same dialog object, so its selectedMonth and selectedDay
                // carry over between openings.
                BirthdayPersonActivity.accessPickerDialog(BirthdayPersonActivity.this).show();
                return Unit.INSTANCE;
            }
        }
        ViewClickExt.setDebouncedClick(findViewById2, 0L, new BirthdayClickAction(), 1, null);
        View findViewById3 = findViewById(R$id.confirmButton);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        final class ConfirmClickAction extends Lambda implements Function1 {
            ConfirmClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                View it = (View) o;
                Intrinsics.checkNotNullParameter(it, "it");

                // A month of 0 means no birthday has been picked yet
                if (BirthdayPersonActivity.getMonth(BirthdayPersonActivity.this) == 0) {
                    // Shows a toast asking the user to pick a birthday and stays on this screen.
                    BirthdayPersonActivity.this.showToast("请选择生日");
                } else {
                    BirthdayPersonResultActivity.Companion companion = BirthdayPersonResultActivity.Companion;
                    BirthdayPersonActivity birthdayPersonActivity = BirthdayPersonActivity.this;
                    // Passes null for the layout, then the stored month and day and the current
                    // dark-mode flag; for example an OK on March 7 sends 3 and 7.
                    companion.startActivity(birthdayPersonActivity, null, BirthdayPersonActivity.getMonth(birthdayPersonActivity), BirthdayPersonActivity.getDay(BirthdayPersonActivity.this), BirthdayPersonActivity.this.isDarkMode());
                }
                return Unit.INSTANCE;
            }
        }
        ViewClickExt.setDebouncedClick(findViewById3, 0L, new ConfirmClickAction(), 1, null);
    }

    public static final class Launcher {
        private Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Fills in defaults for each argument whose bit is set in the mask i2: bit 2 makes the
         * layout null, bit 4 sets dark mode false, bit 8 sets the type to 1. For example, a mask
         * of 14 with only a context starts the screen with no layout extra, darkID false and
         * GOTO_TYPE 1. The trailing Object is ignored.
         */
        public static void startActivity$default(Launcher launcher, Context context, Integer num, Boolean bool, int i, int i2, Object obj) {
            if ((i2 & 2) != 0) {
                num = null;
            }
            if ((i2 & 4) != 0) {
                bool = false;
            }
            if ((i2 & 8) != 0) {
                i = 1;
            }
            launcher.startActivity(context, num, bool, i);
        }

        public final void startActivity(Context context, @LayoutRes Integer num, Boolean bool, int i) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, BirthdayPersonActivity.class);
            // layoutResID is added only when a layout is given, so a receiver can tell "not set"
            // from any real id.
            if (num != null) {
                intent.putExtra("layoutResID", num.intValue());
            }
            intent.putExtra("GOTO_TYPE", i);
            // darkID is written as a Boolean extra even when bool is null.
            intent.putExtra("darkID", bool);
            context.startActivity(intent);
        }
    }
}

/*
 * Dialog that shows sign-in progress from SignRewardHelper and lets the user trigger the openRed
 * callback. Launcher.show builds it on a FragmentActivity and shows it through the support
 * FragmentManager, and the constructor picks a configured layout or R.layout.g. onBindView wires a
 * close button, fills a text and a progress bar, and registers a debounced listener on the sign
 * button. That listener reads the entry SignRewardHelper.findToday returns. If its sign count is
 * 10 or more it shows a toast; otherwise it hands a ConfirmAction to CoroutineLauncher, which
 * dismisses the dialog and then runs openRed.
 */
package com.ralterix.android.redpacket.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralterix.android.redpacket.R;
import com.ralterix.android.redpacket.model.SignBean;

import java.util.Arrays;

import unnamed.AppConfigProvider;
import unnamed.CoroutineLauncher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.SignRewardHelper;
import kotlin.Unit;
import unnamed.ViewDebouncer;

public final class WithdrawalDialog extends QQClearDialog {
    private double limit;
    private double amount;
    private double progress;
    private Function0<Unit> openRed;
    private FragmentActivity hostActivity;
    /**
     * Single shared launcher, built with the public constructor that ignores its marker argument.
     */
    public static final Launcher launcher = new Launcher(null);

    public WithdrawalDialog(
            FragmentActivity activity,
            double amount,
            double limit,
            double progress,
            Function0<Unit> openRed) {
        // The helpers are static because they must run before super; they also reject a null
        // activity or openRed before the base dialog is created.
        super(resolveLayoutId(activity, openRed), fragmentManagerOf(activity));
        this.limit = limit;
        this.amount = amount;
        this.progress = progress;
        this.openRed = openRed;
        this.hostActivity = activity;
    }

    // A configured non-zero layout replaces the default one
    private static int resolveLayoutId(
            FragmentActivity activity,
            Function0<Unit> openRed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(openRed, "openRed");
        AppConfigProvider appConfig = AppConfigProvider.INSTANCE;
        // A null or 0 config value keeps R.layout.g; otherwise the config is read again and its id
        // is used.
        Integer integer = appConfig.getConfig().getWithdrawalLayoutId();
        int i = R.layout.g;
        if (integer != null && integer.intValue() != 0) {
            Integer overrideLayout = appConfig.getConfig().getWithdrawalLayoutId();
            Intrinsics.checkNotNull(overrideLayout);
            i = overrideLayout;
        }
        return i;
    }

    private static FragmentManager fragmentManagerOf(FragmentActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        return supportFragmentManager;
    }

    /**
     * These static accessors let ConfirmAction and OpenClickListener read the private fields.
     */
    public static final FragmentActivity getHostActivity(WithdrawalDialog dialog) {
        return dialog.hostActivity;
    }

    public static final Function0<Unit> getOpenRed(WithdrawalDialog dialog) {
        return dialog.openRed;
    }

    private static final void onCloseClicked(WithdrawalDialog this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.dismiss();
    }

    @Override
    public void onBindView(View v, FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(v, "viewLayout");
        WithdrawalDialog this_  = this;
        // The close button only dismisses; openRed is not called on this path.
        v.findViewById(R.id.j).setOnClickListener(view -> onCloseClicked(this_, view));
        TextView futterTextTV = (TextView) v.findViewById(R.id.V);
        ProgressBar progress = (ProgressBar) v.findViewById(R.id.I);

        String percentText = null;
        Resources resources;
        Context context = getContext();
        if (context != null) {
            resources = context.getResources();
        } else {
            resources = null;
        }
        // Without a context the text stays null, so the TextView is cleared rather than left with
        // stale content.
        if (resources != null) {
            String string = resources.getString(R.string.a);
            if (string != null) {
                // Shows the remaining share: a sign progress of 35 is formatted as 100 − 35 = 65
                // into the R.string.a pattern.
                percentText = String.format(string, Arrays.copyOf(new Object[]{
                        SignRewardHelper.INSTANCE.formatAmount(100.0 - SignRewardHelper.INSTANCE.getSignProgress())
                }, 1));
            }
        }
        futterTextTV.setText(percentText);
        // The progress value is truncated to an int, e.g. 35.8 becomes 35.
        progress.setProgress((int) SignRewardHelper.INSTANCE.getSignProgress());
        View signBtn = v.findViewById(R.id.k);
        Intrinsics.checkNotNullExpressionValue(signBtn, "findViewById(...)");
        // The listener is registered through ViewDebouncer with 2000 ms passed as the interval.
        ViewDebouncer.setDebouncedClickListener(signBtn, 2000L, new OpenClickListener());
    }

    public static final class Launcher {
        private Launcher() {
        }

        /**
         * Each call creates a new dialog and shows it under the tag "WithdrawalDialog", the simple
         * class name.
         */
        public final void show(FragmentActivity activity, double amount, double limit, double progress, Function0<Unit> openRed) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(openRed, "openRed");
            WithdrawalDialog dialog = new WithdrawalDialog(
                    activity,
                    amount,
                    limit,
                    progress,
                    openRed
            );
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            dialog.show(fragmentManager,WithdrawalDialog.class.getSimpleName());
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Built without arguments, openRed becomes NoOpAction while hostActivity stays null, so the
     * click handler below returns before launching anything.
     */
    public WithdrawalDialog() {
        this.openRed = NoOpAction.INSTANCE;
    }

    private final class OpenClickListener extends Lambda implements Function1 {

        @Override
        public Object invoke(Object obj) {
            onViewClicked((View) obj);
            return Unit.INSTANCE;
        }

        public final void onViewClicked(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SignBean signBean = SignRewardHelper.INSTANCE.findToday(SignRewardHelper.INSTANCE.loadSignList());
            // No entry for today (the cycle is over) leaves no sign, as a used-up day does.
            Integer signCount = signBean != null ? signBean.getSignCount() : 10;
            // A count of 9 goes on to launch; 10 or more shows the toast and stops.
            if (signCount.intValue() >= 10) {
                Toast.makeText(WithdrawalDialog.this.getContext(), "当天赚钱次数已经用光了，请明天再来~", 0).show();
                return;
            }
            // hostActivity is null only for a dialog made by the no-argument constructor; in that
            // case the click does nothing more.
            FragmentActivity activity = WithdrawalDialog.getHostActivity(WithdrawalDialog.this);
            if (activity == null) {
                return;
            }
            WithdrawalDialog this_ = WithdrawalDialog.this;
            // ConfirmAction holds this dialog, so the launched work dismisses it and then calls
            // openRed.
            CoroutineLauncher.launch(CoroutineLauncher.INSTANCE, activity,null, new ConfirmAction(this_), null, 10, null);
        }

        OpenClickListener() {
            super(1);
        }
    }
}

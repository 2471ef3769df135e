/*
 * Wraps one shared TeenageModeManager behind static methods and builds the teenage-mode prompt
 * dialog. Every static method except markDialogShown and showTeenageDialog forwards to that single
 * manager, directly or through stopMode, so all callers share its state. Several wrappers call a
 * manager method whose name differs from their own: resetState opens the mode, clearListeners
 * closes it, and hasPassword reports whether the mode is on. showTeenageDialog asks the manager
 * first and calls onClose at once when no dialog is due. Otherwise it inflates the layout,
 * attaches a throttled Function1 handler to each button, shows the dialog and records the show
 * time.
 */
package com.obsadex.ringelves.teenage;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obsadex.ringelves.R;
import com.obsadex.ringelves.util.CustomDialog;

import unnamed.AdStateChecks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.ViewClickExtKt;

/**
 * 青少年模式管理器
 */
public final class TeenageModeController {

    /**
     * Every member is static, so callers can use the class directly; the private constructor keeps
     * this the only instance.
     */
    public static final TeenageModeController INSTANCE = new TeenageModeController();

    // 委托给 TeenageModeManager
    private static final TeenageModeManager manager = new TeenageModeManager();
    private static boolean dialogShown = false;

    private TeenageModeController() {}

    /**
     * A null Application fails the Kotlin null check before the manager sees it.
     */
    public static void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        manager.attachApplication(application);
    }

    public static boolean shouldShowDialog() {
        return manager.shouldShowDialog();
    }

    /**
     * Calls the manager's openTeenageMode, so this switches the mode on rather than clearing
     * anything.
     */
    public static void resetState() {
        manager.openTeenageMode();
    }

    /**
     * Same manager call as stopMode; showTeenageDialog makes it right after a successful show.
     */
    public static void onDialogShown() {
        manager.saveDialogTime();
    }

    public static void addListener(TeenageModeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        manager.addListener(listener);
    }

    public static void removeListener(TeenageModeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        manager.removeListener(listener);
    }

    /**
     * Forwards to resetAndLock on the manager.
     */
    public static void enableMode() {
        manager.resetAndLock();
    }

    /**
     * Forwards to closeTeenageMode; the listener list itself is not touched here.
     */
    public static void clearListeners() {
        manager.closeTeenageMode();
    }

    /**
     * Returns whether the mode is on; showTeenageDialog uses this to skip the prompt.
     */
    public static boolean hasPassword() {
        return manager.isTeenageModeOn();
    }

    public static boolean isLocked() {
        return manager.isLocked();
    }

    /**
     * The boolean comes straight from the manager's setPassword.
     */
    public static boolean setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");

        return manager.setPassword(password);
    }

    public static boolean checkPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return manager.checkPassword(password);
    }

    /**
     * Makes the same enableTiming call as checkTeenageMode.
     */
    public static void disableMode() {
        manager.enableTiming();
    }

    public static void markDialogShown() {
        dialogShown = true;
    }

    /**
     * The home screens that take no teenage-mode dialog call this once their startup dialogs are
     * up: the dialog counts as shown for the current period, so it does not come up over them.
     */
    public static void stopMode() {
        manager.saveDialogTime();
    }

    /**
     * Alias that only calls stopMode.
     */
    public static void stopModeDialog() {
        stopMode();
    }

    /** Once the startup dialogs are done: the mode's usage timing runs from here on. */
    public static void checkTeenageMode() {
        manager.enableTiming();
    }
    
    /**
     * onClose runs on the early-return path and after the understand, settings or exit button. The
     * close icon only dismisses, and on a finishing activity nothing is shown and onClose is not
     * called.
     */
    public static void showTeenageDialog(Activity activity, Function0<Unit> onClose) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(onClose, "onClose");

        // No UI is needed, but onClose still runs so the caller is not left waiting for a dialog
        // that never appears.
        if (hasPassword() || !shouldShowDialog()) {
            onClose.invoke();
            return;
        }

        final CustomDialog dialog = new CustomDialog(activity);
        // Inflated without a parent; setContentView attaches it further down.
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.A1, null);
        TextView tvContent = dialogView.findViewById(R.id.xa);
        View btnSetting = dialogView.findViewById(R.id.sa);
        View btnUnderstand = dialogView.findViewById(R.id.qa);

        // 防沉迷文案
        {
            // Text is replaced only outside the dark theme and when the view exists; otherwise the
            // layout's own text stays. Close-icon, compact or minimal style is checked first and
            // wins even when exclamation style is also true. That branch ends without punctuation,
            // exclamation style ends with "！", and the default joins the sentences with "，" and
            // ends with "。".
            if (!AdStateChecks.isDarkTheme() && tvContent != null) {
                String content;
                if (AdStateChecks.isCloseIconStyle() || AdStateChecks.isCompactStyle() || AdStateChecks.isMinimalStyle()) {
                    content = "为呵护未成年人健康成长，" + activity.getResources().getString(R.string.b) + "特别推出青少年模式。请监护人主动选择，并设置监护密码";
                } else if (AdStateChecks.isExclamationStyle()) {
                    content = "为呵护未成年人健康成长，" + activity.getResources().getString(R.string.b) + "特别推出青少年模式。请监护人主动选择，并设置监护密码！";
                } else {
                    content = "为呵护未成年人健康成长，" + activity.getResources().getString(R.string.b) + "特别推出青少年模式，请监护人主动选择，并设置监护密码。";
                }
                tvContent.setText(content);
            }
        }

        // Throws if the layout has no qa view; the handler needs a real view.
        Intrinsics.checkNotNull(btnUnderstand);
        ViewClickExtKt.setThrottleClickListenerDefault(btnUnderstand, 0L, new CloseDialogClick(dialog, onClose), 1, null);
        Intrinsics.checkNotNull(btnSetting);
        ViewClickExtKt.setThrottleClickListenerDefault(btnSetting, 0L, new OpenTeenageSettingsClick(activity, dialog, onClose), 1, null);
        // Exit behaves like the understand button: dismiss, then onClose.
        if (AdStateChecks.isExitButtonStyle()) {
            View exitView = dialogView.findViewById(R.id.y1);
            Intrinsics.checkNotNullExpressionValue(exitView, "findViewById(...)");
            // The exit button is shown only for this style.
            exitView.setVisibility(View.VISIBLE);
            ViewClickExtKt.setThrottleClickListenerDefault(exitView, 0L, new ExitConfirmClick(dialog, onClose), 1, null);
        }

        // Unlike the other buttons, a missing H4 view is tolerated here and the icon is just not
        // wired.
        if (AdStateChecks.isCloseIconStyle()) {
            ImageView ivAgainst = dialogView.findViewById(R.id.H4);
            if (ivAgainst != null) {
                // The close icon is shown only for this style.
                ivAgainst.setVisibility(View.VISIBLE);
                ViewClickExtKt.setThrottleClickListenerDefault(ivAgainst, 0L, new DismissDialogClick(dialog), 1, null);
            }
        }
        // Back key cancels the dialog, a touch outside does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);
        // Showing a dialog over a finishing activity can fail with a bad window token, so the
        // show, and the recorded show time, are skipped.
        if (!activity.isFinishing()) {
            dialog.show();
            onDialogShown();
        }
    }

    /**
     * Close-icon handler: dismisses only and never calls onClose.
     */
    private static final class DismissDialogClick extends Lambda implements Function1 {
        final /* synthetic */ CustomDialog dialog;
        DismissDialogClick(CustomDialog customDialog) {
            super(1);
            dialog = customDialog;
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            dialog.dismiss();
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Despite the name there is no confirmation step: one click dismisses and calls onClose.
     */
    private static final class ExitConfirmClick extends Lambda implements Function1 {
        final /* synthetic */ Function0<Unit> onClose;

        ExitConfirmClick(CustomDialog dialog, Function0<Unit> onClose) {
            super(1);
            this.dialog = dialog;
            this.onClose = onClose;
        }

        CustomDialog dialog;

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            dialog.dismiss();
            onClose.invoke();
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Settings button handler.
     */
    private static final class OpenTeenageSettingsClick extends Lambda implements Function1 {
        
        OpenTeenageSettingsClick(Activity activity, CustomDialog dialog, Function0<Unit> onClose) {
            super(1);
            this.activity=activity; this.dialog=dialog; this.onClose=onClose;
        }
        
        Activity activity;
        CustomDialog dialog;
        Function0<Unit> onClose;

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Starts TeenageActivity before dismissing, while the activity reference is still in
            // use, then hands control back through onClose.
            TeenageActivity.Companion.start(activity);
            dialog.dismiss();
            onClose.invoke();
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Understand button handler: dismiss, then onClose.
     */
    private static final class CloseDialogClick extends Lambda implements Function1 {
        final /* synthetic */ CustomDialog dialog;
        final /* synthetic */ Function0<Unit> onClose;

        CloseDialogClick(CustomDialog dialog, Function0<Unit> onClose) {
            super(1);
            this.dialog = dialog;
            this.onClose = onClose;
        }

        public final void onClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            dialog.dismiss();
            onClose.invoke();
        }

        @Override
        public Object invoke(Object obj) {
            onClick((View) obj);
            return Unit.INSTANCE;
        }
    }

}

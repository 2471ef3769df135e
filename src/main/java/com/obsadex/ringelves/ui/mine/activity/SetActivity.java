/*
 * Builds the settings screen. initView chooses titles, icons and extra rows from a series of
 * AdStateChecks flags, then calls bindClickListeners to wire the rows and hide any row left
 * without a click handler. The play-mode and sleep-timer switches follow the shared
 * PlayerViewModel through LiveData observers. The screen's own view model drives logout, tourist
 * registration and the return to MainActivity. onResume reads UserStore again on each visit to
 * show or hide the account, logout and logoff rows, and a teenage-mode listener closes the screen
 * when that mode changes.
 */
package com.obsadex.ringelves.ui.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.allen.library.shape.ShapeRelativeLayout;
import com.allen.library.shape.ShapeTextView;
import com.blankj.utilcode.util.CleanUtils;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ActivitySetBinding;
import com.obsadex.ringelves.teenage.TeenageActivity;
import com.obsadex.ringelves.teenage.TeenageModeController;
import com.obsadex.ringelves.teenage.TeenageModeListener;
import com.obsadex.ringelves.ui.login.activity.LoginActivity;
import com.obsadex.ringelves.ui.main.MainActivity;
import com.obsadex.ringelves.ui.mine.viewmodel.SetActivityViewModel;
import com.obsadex.ringelves.ui.play.dialog.BottomSetTimerDialog;
import com.obsadex.ringelves.ui.play.dialog.SetTimerDialog;
import com.obsadex.ringelves.ui.show.activity.LogoffActivity;
import com.jallenia.base.base.AdBaseActivity;
import com.jallenia.base.util.LoadingUtils;
import com.jallenia.base.util.ToastUtil;
import com.gyf.immersionbar.ImmersionBar;

import snow.player.PlayMode;
import snow.player.lifecycle.PlayerViewModel;

import unnamed.AdStateChecks;
import unnamed.ColorUtils2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.PlayerBinder;
import unnamed.PrivacyDialogs;
import unnamed.QrCodeSaveDialog;
import kotlin.Unit;
import unnamed.UserStore;
import unnamed.ViewClickExt;
import unnamed.ViewVisibility;

public final class SetActivity extends AdBaseActivity<SetActivityViewModel, ActivitySetBinding> implements TeenageModeListener {

    /**
     * Set once in initView from whether a teenage password exists; onTeenageModeChanged compares
     * new states against it, and the status text and ne switch display it.
     */
    private boolean teenageModeEnabled;

    /**
     * Created on first use by a ViewModelProvider scoped to this activity, so every later call
     * returns the same PlayerViewModel.
     */
    private final Lazy playerViewModelLazy = LazyKt.lazy(() -> new ViewModelProvider(this).get(PlayerViewModel.class));

    /**
     * Static accessor that LogoutResultHandler uses, since that class sits outside this one and
     * cannot call the protected getter.
     */
    public static final SetActivityViewModel getViewModel(SetActivity activity) {
        return activity.getMViewModel();
    }

    private PlayerViewModel getPlayerViewModel() {
        return (PlayerViewModel) playerViewModelLazy.getValue();
    }

    /**
     * Registers this activity as a teenage-mode listener, which onDestroy removes, and sets the
     * row click handlers; initView runs it as its last step.
     */
    private void bindClickListeners() {
        TeenageModeController.INSTANCE.addListener(this);
        ActivitySetBinding binding = getMDataBinding();
        SetActivity activity = this;

        binding.a.setOnClickListener(view -> openAbout(activity, view));
        binding.b.setOnClickListener(view -> openPerson(activity, view));
        binding.c.setOnClickListener(view -> toggleSwitch(activity, view));
        binding.d.setOnClickListener(view -> clearCache(activity, binding, view));
        binding.f.setOnClickListener(view -> openFeedback(activity, view));
        binding.g.setOnClickListener(view -> togglePlaylistLoop(activity, view));
        binding.j.setOnClickListener(view -> showTimerDialog(activity, binding, view));
        binding.o.setOnClickListener(view -> onLogoutClick(activity, view));

        // The storage permission row gets a listener only when s holds and the layout contains the
        // row; 500 ms is passed to the single-click helper.
        if (AdStateChecks.s()) {
            View storagePermissionView = binding.getRoot().findViewById(R.id.Gc);
            if (storagePermissionView != null) {
                ViewClickExt.setOnSingleClickListener(storagePermissionView, 500L, new StoragePermissionClick());
            }
        }

        // The logoff row is wired whenever the layout contains it; LogoffClick checks the flags
        // again before it opens anything.
        View logoffView = binding.getRoot().findViewById(R.id.hi);
        if (logoffView != null) {
            ViewClickExt.setOnSingleClickListener(logoffView, 500L, new LogoffClick());
        }

        // Rows only some variants wire (teenage mode, storage permission, customer service) show
        // only where they are wired.
        for (int rowId : new int[]{R.id.Zc, R.id.Gc, R.id.Hc}) {
            View row = binding.getRoot().findViewById(rowId);
            row.setVisibility(row.hasOnClickListeners() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Switches between two modes only: PLAYLIST_LOOP goes to LOOP, and any other value, including
     * SHUFFLE or a null LiveData value, goes to PLAYLIST_LOOP. LoopModeObserver then redraws the l
     * switch from the new mode.
     */
    private static final void togglePlaylistLoop(final SetActivity activity, View v) {
        Object mode = activity.getPlayerViewModel().getPlayMode().getValue();
        if (mode == PlayMode.PLAYLIST_LOOP) {
            activity.getPlayerViewModel().setPlayMode(PlayMode.LOOP);
        } else {
            activity.getPlayerViewModel().setPlayMode(PlayMode.PLAYLIST_LOOP);
        }
    }

    /**
     * When any of these six flags holds, the bottom dialog opens with the m switch's current
     * state; otherwise SetTimerDialog opens without it. Both dialogs report back through a
     * callback that sets the m switch, and both are shown under the SetTimerDialog tag.
     */
    private static final void showTimerDialog(final SetActivity activity, final ActivitySetBinding binding, View v) {
        boolean isNewFrog = AdStateChecks.t()
                || AdStateChecks.p()
                || AdStateChecks.H()
                || AdStateChecks.A()
                || AdStateChecks.G()
                || AdStateChecks.i();

        DialogFragment dialog;
        if (isNewFrog) {
            BottomSetTimerDialog bottomSetTimerDialog = new BottomSetTimerDialog(activity.getMDataBinding().m.isChecked());
            bottomSetTimerDialog.setCallback(new SwitchCheckedSetter(binding));
            dialog = bottomSetTimerDialog;
        } else {
            SetTimerDialog setTimerDialog = new SetTimerDialog();
            setTimerDialog.setOnTimerSet(new TimerSwitchCheckedSetter(binding));
            dialog = setTimerDialog;
        }
        dialog.show(activity.requireActivity().getSupportFragmentManager(), SetTimerDialog.class.getSimpleName());
    }

    private static final void onLogoutClick(SetActivity activity, View view) {
        if (AdStateChecks.I()) {
            PrivacyDialogs.INSTANCE.showLogoutDialog(activity, new LogoutResultHandler(activity));
        } else {
            activity.getMViewModel().registerTourist();
        }
    }

    private static final void openAbout(SetActivity activity, View view) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    /**
     * Under I, a user who is not bound in UserStore is sent to LoginActivity instead; in all other
     * cases PersonActivity opens directly.
     */
    private static final void openPerson(SetActivity activity, View view) {
        if (AdStateChecks.I()) {
            if (UserStore.INSTANCE.isBound()) {
                activity.startActivity(new Intent(activity.requireContext(), PersonActivity.class));
            } else {
                activity.startActivity(new Intent(activity.requireContext(), LoginActivity.class));
            }
        } else {
            activity.startActivity(new Intent(activity.requireContext(), PersonActivity.class));
        }
    }

    /**
     * Flips the k switch and stores the new value in UserStore; onResume copies the stored value
     * back, so the two agree each time the screen returns.
     */
    private static final void toggleSwitch(SetActivity activity, View view) {
        if (activity.getMDataBinding().k.isChecked()) {
            activity.getMDataBinding().k.setChecked(false);
            UserStore.INSTANCE.setChargeSourceEnabled(false);
        } else {
            UserStore.INSTANCE.setChargeSourceEnabled(true);
            activity.getMDataBinding().k.setChecked(true);
        }
    }

    /**
     * Empties the app's internal and external cache folders; a loading dialog shows for 2000 ms
     * and then a success toast appears.
     */
    private static final void clearCache(final SetActivity activity, final ActivitySetBinding binding, View view) {
        // The loading text is chosen by checking G first, then z, then falling back to a default.
        String loadingMessage;
        if (AdStateChecks.G()) {
            loadingMessage = "正在清空缓存";
        } else if (AdStateChecks.z()) {
            loadingMessage = "播放缓存清理中";
        } else {
            loadingMessage = "正在清除缓存";
        }

        LoadingUtils.INSTANCE.showLoadingDialog(activity, loadingMessage);
        // Both cleans run on the calling thread before the delay is posted, so the 2000 ms wait
        // starts only after they finish.
        CleanUtils.cleanInternalCache();
        CleanUtils.cleanExternalCache();
        binding.d.postDelayed(() -> showCacheClearedToast(), 2000L);
    }

    /**
     * Closes the loading dialog that clearCache opened, then chooses the success text with the
     * same z check used for the loading text.
     */
    private static final void showCacheClearedToast() {
        LoadingUtils.INSTANCE.closeDialog();
        if (AdStateChecks.z()) {
            ToastUtil.INSTANCE.showShort("播放缓存清理成功！");
        } else {
            ToastUtil.INSTANCE.showShort("清除成功");
        }
    }

    private static final void openFeedback(SetActivity activity, View view) {
        activity.startActivity(new Intent(activity, FeedbackActivity.class));
    }

    /**
     * The title bar's right text and right image both replay a click on the f row, so each opens
     * FeedbackActivity the same way that row does.
     */
    private static final void onRightTextClick(SetActivity activity, View view) {
        activity.getMDataBinding().f.performClick();
    }

    private static final void onRightImageClick(SetActivity activity, View view) {
        activity.getMDataBinding().f.performClick();
    }

    private static final void goBack(final SetActivity activity, View view) {
        activity.onBackPressed();
    }

    /**
     * Shows the QR-code save dialog; LogoutClick calls it when the Hc row is tapped.
     */
    private void showLogoutDialog() {
        new QrCodeSaveDialog(this).show();
    }

    @Override
    public void onTeenageModeOff() {
        // Passes the teenage-mode-off event to the listener interface's default handling.
        TeenageModeListener.ListenerDefaults.defaultOnOff(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.g0;
    }

    /**
     * Each observer is tied to this activity's lifecycle, and each Function1 is wrapped so
     * LiveData can accept it as an Observer.
     */
    @Override
    protected void initDataObserver() {
        // The m switch follows whether the sleep timer has started, so a timer set through either
        // dialog also shows here.
        getPlayerViewModel().getSleepTimerStarted().observe(this, new ObserverFunctionWrapper(new SwitchObserver()));

        getPlayerViewModel().getPlayMode().observe(this, new ObserverFunctionWrapper(new LoopModeObserver()));

        getMViewModel().getLoginState().observe(this, new ObserverFunctionWrapper(new FinishObserver()));
        getMViewModel().getRegisterState().observe(this, new ObserverFunctionWrapper(new MainNavigationObserver()));
    }

    @Override
    protected void initView() {
        // Read before the views below use it, because the teenage status text and the ne switch
        // display this value.
        teenageModeEnabled = TeenageModeController.INSTANCE.hasPassword();
        // The same PlayerViewModel that the click handlers and observers use is passed to
        // PlayerBinder.
        PlayerBinder.bind(requireContext(), getPlayerViewModel());
        getMDataBinding().titleBar.g.setText(AdStateChecks.I() ? "" : (AdStateChecks.z() ? "其他设置" : "设置"));
        // Under C the right-hand text appears and leads to feedback; under F the right-hand image
        // does the same, and both can appear together.
        if (AdStateChecks.C()) {
            ShapeTextView tvRight = getMDataBinding().titleBar.f;
            ViewVisibility.visible(tvRight);
            getMDataBinding().titleBar.f.setText("用户反馈");
            getMDataBinding().titleBar.f.setOnClickListener(view -> onRightTextClick(this, view));
        }
        if (AdStateChecks.F()) {
            ImageView ivRight = getMDataBinding().titleBar.c;
            ViewVisibility.visible(ivRight);
            getMDataBinding().titleBar.c.setImageResource(R.drawable.o1);
            getMDataBinding().titleBar.c.setOnClickListener(view -> onRightImageClick(this, view));
        }

        // Any of these fourteen flags enables the teenage entry: the status text shows on or off
        // from teenageModeEnabled, and the Zc row opens TeenageActivity.
        boolean isTeenageFrog = AdStateChecks.o()
                || AdStateChecks.p()
                || AdStateChecks.s()
                || AdStateChecks.H()
                || AdStateChecks.A()
                || AdStateChecks.q()
                || AdStateChecks.G()
                || AdStateChecks.k()
                || AdStateChecks.I()
                || AdStateChecks.i()
                || AdStateChecks.g()
                || AdStateChecks.w()
                || AdStateChecks.v()
                || AdStateChecks.B();

        if (isTeenageFrog) {
            TextView teenageStatusText = findViewById(R.id.ak);
            if (teenageStatusText != null) {
                teenageStatusText.setText(teenageModeEnabled ? "已开启" : "未开启");
            }
            View teenageContainer1 = findViewById(R.id.Zc);
            if (teenageContainer1 != null) {
                ViewClickExt.setOnSingleClickListener$default(teenageContainer1, 0L, new TeenageEntryClick(), 1, null);
            }
        }

        // The Hc row gets the QR-code dialog click only under these six flags; otherwise it has no
        // listener, and bindClickListeners hides it.
        if (AdStateChecks.p()
                || AdStateChecks.H()
                || AdStateChecks.A()
                || AdStateChecks.G()
                || AdStateChecks.I()
                || AdStateChecks.i()) {
            View logoutView = findViewById(R.id.Hc);
            if (logoutView != null) {
                ViewClickExt.setOnSingleClickListener$default(logoutView, 0L, new LogoutClick(), 1, null);
            }
        }

        getMDataBinding().titleBar.b.setOnClickListener(view -> goBack(this, view));

        // Under e the back icon and title colour change, the Zc row opens TeenageActivity, and the
        // ne switch shows the teenage state but is disabled so it cannot be flipped directly.
        if (AdStateChecks.e()) {
            getMDataBinding().titleBar.b.setImageResource(R.drawable.L2);
            getMDataBinding().titleBar.g.setTextColor(ColorUtils2.parseColor$default("#FFFFFF", 0, 1, null));
            View teenageContainer2 = findViewById(R.id.Zc);
            if (teenageContainer2 != null) {
                ViewClickExt.setOnSingleClickListener$default(teenageContainer2, 0L, new TeenageSwitchClick(), 1, null);
            }
            SwitchCompat teenageSwitch2 = findViewById(R.id.ne);
            if (teenageSwitch2 != null) {
                teenageSwitch2.setChecked(teenageModeEnabled);
            }
            if (teenageSwitch2 != null) {
                teenageSwitch2.setEnabled(false);
            }
        }

        // Under h the same icon and title colour are applied and the status bar uses light text;
        // under k or i the status bar also uses light text.
        if (AdStateChecks.h()) {
            getMDataBinding().titleBar.b.setImageResource(R.drawable.L2);
            getMDataBinding().titleBar.g.setTextColor(ColorUtils2.parseColor$default("#FFFFFF", 0, 1, null));
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }

        if (AdStateChecks.k() || AdStateChecks.i()) {
            ImmersionBar.with(this).statusBarDarkFont(false).init();
        }

        // Called last so that the visibility pass in bindClickListeners sees the Zc and Hc
        // listeners set above.
        bindClickListeners();
    }

    @Override
    protected void onDestroy() {
        // Removes the listener added in bindClickListeners so the controller stops calling into
        // this finished activity.
        super.onDestroy();
        TeenageModeController.INSTANCE.removeListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a stored value changed elsewhere shows on the k switch when the
        // user comes back.
        getMDataBinding().k.setChecked(UserStore.INSTANCE.isChargeSourceEnabled());

        if (!UserStore.INSTANCE.isBound() || AdStateChecks.p()
                || AdStateChecks.s()
                || AdStateChecks.H()
                || AdStateChecks.G()
                || AdStateChecks.k()
                || AdStateChecks.q()
                || AdStateChecks.z()) {
            if (!AdStateChecks.I()) {
                ShapeRelativeLayout rlAccountSet = getMDataBinding().b;
                ViewVisibility.gone(rlAccountSet);
            }
            ShapeTextView tvLogout = getMDataBinding().o;
            ViewVisibility.gone(tvLogout);
            if (AdStateChecks.A() || AdStateChecks.I()) {
                View logoffView = getMDataBinding().getRoot().findViewById(R.id.hi);
                if (logoffView != null) {
                    ViewVisibility.gone(logoffView);
                }
            }
        } else {
            ShapeRelativeLayout rlAccountSet = getMDataBinding().b;
            ViewVisibility.visible(rlAccountSet);
            ShapeTextView tvLogout = getMDataBinding().o;
            ViewVisibility.visible(tvLogout);
            if (AdStateChecks.A() || AdStateChecks.I()) {
                View logoffView = getMDataBinding().getRoot().findViewById(R.id.hi);
                if (logoffView != null) {
                    ViewVisibility.visible(logoffView);
                }
            }
        }
    }

    @Override
    public void onTeenageModeChanged(boolean enabled) {
        // Only a change away from the state captured in initView closes the screen; a repeated
        // report of the same state is ignored.
        if (enabled != teenageModeEnabled) {
            finish();
        }
    }

    @Override
    public boolean statusBarIsDark() {
        // The status bar uses dark text unless d holds.
        return !AdStateChecks.d();
    }

    @Override
    public View statusBarView() {
        View vStatusBar = getMDataBinding().titleBar.h;
        return vStatusBar;
    }

    /**
     * The click handlers below are Kotlin Function1 objects passed to ViewClickExt; each casts its
     * argument to View and returns Unit.
     */
    private final class StoragePermissionClick extends Lambda implements Function1 {
        StoragePermissionClick() {
            super(1);
        }

        public final void onClick(View it) {
            PrivacyDialogs.INSTANCE.showStoragePermissionDialog(SetActivity.this);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    private final class LogoffClick extends Lambda implements Function1 {
        LogoffClick() {
            super(1);
        }

        public final void onClick(View it) {
            if (AdStateChecks.A() || AdStateChecks.I()) {
                SetActivity.this.startActivity(new Intent(SetActivity.this, LogoffActivity.class));
            }
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    private final class TeenageEntryClick extends Lambda implements Function1 {
        TeenageEntryClick() {
            super(1);
        }

        public final void onClick(View it) {
            TeenageActivity.Companion.start(SetActivity.this);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    private final class LogoutClick extends Lambda implements Function1 {
        LogoutClick() {
            super(1);
        }

        public final void onClick(View it) {
            SetActivity.this.showLogoutDialog();
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    private final class TeenageSwitchClick extends Lambda implements Function1 {
        TeenageSwitchClick() {
            super(1);
        }

        public final void onClick(View it) {
            TeenageActivity.Companion.start(SetActivity.this);
        }

        @Override
        public Object invoke(Object o) {
            onClick((View) o);
            return Unit.INSTANCE;
        }
    }

    private final class SwitchObserver extends Lambda implements Function1 {
        SwitchObserver() {
            super(1);
        }

        /**
         * Copies the sleep-timer started value onto the m switch.
         */
        public final void onValueChanged(Boolean started) {
            SwitchCompat timerSwitch = SetActivity.this.getMDataBinding().m;
            timerSwitch.setChecked(started);
        }

        @Override
        public Object invoke(Object o) {
            onValueChanged((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    private final class LoopModeObserver extends Lambda implements Function1 {
        LoopModeObserver() {
            super(1);
        }

        /**
         * Both PLAYLIST_LOOP and SHUFFLE turn the l switch on, while LOOP or any other value turns
         * it off. Since togglePlaylistLoop sends SHUFFLE to PLAYLIST_LOOP, a tap while in SHUFFLE
         * leaves the switch on.
         */
        public final void onValueChanged(PlayMode mode) {
            SetActivity.this.getMDataBinding().l
                    .setChecked(mode == PlayMode.PLAYLIST_LOOP || mode == PlayMode.SHUFFLE);
        }

        @Override
        public Object invoke(Object o) {
            onValueChanged((PlayMode) o);
            return Unit.INSTANCE;
        }
    }

    private final class FinishObserver extends Lambda implements Function1 {
        FinishObserver() {
            super(1);
        }

        /**
         * The value is ignored: any emission from login state finishes the activity.
         */
        public final void onValueChanged(Boolean value) {
            SetActivity.this.finish();
        }

        @Override
        public Object invoke(Object o) {
            onValueChanged((Boolean) o);
            return Unit.INSTANCE;
        }
    }

    private final class MainNavigationObserver extends Lambda implements Function1 {
        MainNavigationObserver() {
            super(1);
        }

        public final void onValueChanged(Boolean value) {
            // Only true starts MainActivity, with FLAG_ACTIVITY_NEW_TASK; false is ignored.
            if (value) {
                Intent intent = new Intent(SetActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                SetActivity.this.startActivity(intent);
            }
        }

        @Override
        public Object invoke(Object o) {
            onValueChanged((Boolean) o);
            return Unit.INSTANCE;
        }
    }
}

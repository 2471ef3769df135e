/*
 * Account deletion screen. A click on the log-off button opens a confirmation dialog, confirming
 * calls the view model's logout through LogoffConfirmCallback, and the logout result LiveData is
 * observed here. A true result starts MainActivity in a new task, while a false result changes
 * nothing. The title text depends on strict style, the title bar's right button is hidden, and the
 * back arrow behaves like the system back action.
 */
package com.obsadex.ringelves.ui.show.activity;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.ActivityLogOffBinding;
import com.obsadex.ringelves.ui.main.MainActivity;
import com.obsadex.ringelves.ui.mine.viewmodel.PersonActivityViewModel;
import com.jallenia.base.base.AdBaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import unnamed.AdStateChecks;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.PrivacyDialogs;
import kotlin.Unit;
import unnamed.ViewClickExt;
import unnamed.ViewVisibility;

public final class LogoffActivity extends AdBaseActivity<PersonActivityViewModel, ActivityLogOffBinding> {
   // Gives LogoffConfirmCallback access to the protected view model.
   public static final PersonActivityViewModel viewModelOf(LogoffActivity activity) {
      return activity.getMViewModel();
   }

   protected int getLayoutId() {
      return R.layout.activity_log_off;
   }

   protected void initDataObserver() {
      // Logout outcome published by the view model after logout() is called from the confirmation
      // callback.
      LiveData logoutResult = this.getMViewModel().getLogoutResult();
      final class LogoutResultCallback extends Lambda implements Function1 {
         LogoutResultCallback() {
            super(1);
         }

         public final void onChanged(Boolean it) {
            // A null emission throws here, so the view model must publish a non-null Boolean.
            Intrinsics.checkNotNull(it);
            if (it) {
               Intent intent = new Intent(LogoffActivity.this, MainActivity.class);
               // MainActivity starts in a new task
               // after logout succeeds; a false result does nothing.
               intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               LogoffActivity.this.startActivity(intent);
            }

         }

         public Object invoke(Object value) {
            this.onChanged((Boolean)value);
            return Unit.INSTANCE;
         }
      }
      LogoutResultCallback callback = new LogoutResultCallback();
      logoutResult.observe(this, new LogoffObserver(callback));
   }

   protected void initView() {
      // Lets ImmersionBar adjust the view with id title_bar for the status bar.
      ImmersionBar.with(this).titleBar(R.id.title_bar).init();
      LogoffActivity activity = this;
      this.getMDataBinding().titleBar.ivBack.setOnClickListener(view -> onBackClick(activity, view));
      // Strict style selects the first of the two title strings, every other style the second.
      this.getMDataBinding().titleBar.tvTitle.setText((CharSequence)(AdStateChecks.isStrictStyle() ? "注销账号" : "注销账户"));
      ShapeTextView tvRight = this.getMDataBinding().titleBar.tvRight;
      Intrinsics.checkNotNullExpressionValue(tvRight, "tvRight");
      // The right-hand title button has no use on this screen and is removed from the layout.
      ViewVisibility.gone((View)tvRight);
      ShapeTextView logOffTv = this.getMDataBinding().logOffTv;
      Intrinsics.checkNotNullExpressionValue(logOffTv, "logOffTv");
      final class LogOffClickCallback extends Lambda implements Function1 {
         LogOffClickCallback() {
            super(1);
         }

         public Object invoke(Object value) {
            this.onConfirmClick((View)value);
            return Unit.INSTANCE;
         }

         /**
          * Opens the confirmation dialog and hands its answer to LogoffConfirmCallback, which
          * holds this activity to reach its view model.
          */
         public final void onConfirmClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            PrivacyDialogs dialogs = PrivacyDialogs.INSTANCE;
            LogoffActivity current = LogoffActivity.this;
            dialogs.showLogoffDialog(current, new LogoffConfirmCallback(current));
         }
      }
      // Registered through ViewClickExt.throttleClick instead of setOnClickListener; each click it
      // passes on opens the dialog.
      ViewClickExt.throttleClick(logOffTv, 0L, new LogOffClickCallback(), 1, (Object)null);
   }

   /**
    * The back arrow reuses onBackPressed, so it acts the same as the system back key.
    */
   private static final void onBackClick(LogoffActivity this$0, View it) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.onBackPressed();
   }
}

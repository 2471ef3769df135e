/*
 * Shows a leave dialog over an activity, with one formatted amount and three exits. Launcher.show
 * builds the dialog and shows it on the activity's support fragment manager. The constructor
 * resolves the layout id and fragment manager before it sets the fields. onBindView wires close to
 * a plain dismiss, leave to dismiss plus finishing the host activity, and confirm to a
 * CoroutineLauncher callback that dismisses and then runs the stored openRed action.
 */
package com.ralterix.android.redpacket.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.ralterix.android.redpacket.R;

import unnamed.AppConfigProvider;
import unnamed.CoroutineLauncher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SignRewardHelper;
import kotlin.Unit;

public final class LeaveDialog extends QQClearDialog {
   /**
    * Shared entry point, reached as LeaveDialog.launcher.show(...).
    */
   public static final LeaveDialog.Launcher launcher = new LeaveDialog.Launcher((DefaultConstructorMarker)null);
   private double firstAmount;
   private double secondAmount;
   private double thirdAmount;
   private AppCompatActivity activity;
   /**
    * Runs after confirm. It defaults to a no-op, so an instance built without arguments can still
    * invoke it without a null check.
    */
   private Function0<Unit> openRed;

   /**
    * In this form activity stays null and every amount stays 0.0, so confirm does nothing and
    * leave_amount shows the formatted 0.0.
    */
   public LeaveDialog() {
      this.openRed = new Function0<Unit>() {
         public final Unit invoke() {
            return Unit.INSTANCE;
         }
      };
   }

   public LeaveDialog(AppCompatActivity activity, double firstAmount, double secondAmount, double thirdAmount, Function0 openRed) {
      // Java evaluates super arguments left to right, so the null checks on activity and openRed
      // in resolveLayoutId fire before getSupportFragmentManager is called on activity.
      super(resolveLayoutId(activity, openRed), fragmentManagerOf(activity));
      this.firstAmount = firstAmount;
      this.secondAmount = secondAmount;
      this.thirdAmount = thirdAmount;
      this.openRed = openRed;
      this.activity = activity;
   }

   // A non-zero layout id from the app config replaces the default layout.
   private static int resolveLayoutId(AppCompatActivity activity, Function0<Unit> openRed) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(openRed, "openRed");
      AppConfigProvider provider = AppConfigProvider.INSTANCE;
      Integer layoutId = provider.getConfig().getLeaveLayoutId();
      if (layoutId != null && layoutId != 0) {
         // The config is read a second time, and checkNotNull throws if this read returns null
         // even though the first one did not.
         Integer configuredId = provider.getConfig().getLeaveLayoutId();
         Intrinsics.checkNotNull(configuredId);
         return configuredId;
      }
      return R.layout.dialog_leave;
   }

   private static FragmentManager fragmentManagerOf(AppCompatActivity activity) {
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
      return supportFragmentManager;
   }

   @Override
   public void onBindView(View viewLayout, FragmentManager manager) {
      Intrinsics.checkNotNullParameter(viewLayout, "viewLayout");
      // The resolved layout, including one supplied by config, must contain close, leave_amount,
      // leave and confirm, or the call on the missing view throws. Of the three amounts, only
      // thirdAmount is shown here, formatted by SignRewardHelper.
      viewLayout.findViewById(R.id.close).setOnClickListener((v) -> {
         onCloseClick(this, v);
      });
      ((TextView)viewLayout.findViewById(R.id.leave_amount)).setText(SignRewardHelper.INSTANCE.formatAmount(this.thirdAmount));
      viewLayout.findViewById(R.id.leave).setOnClickListener((v) -> {
         onLeaveClick(this, v);
      });
      viewLayout.findViewById(R.id.confirm).setOnClickListener((v) -> {
         onConfirmClick(this, v);
      });
   }

   private static final void onCloseClick(LeaveDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.dismiss();
   }

   private static final void onLeaveClick(LeaveDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.dismiss();
      // This uses requireActivity, the attached host, not the activity field, so leave works on
      // instances from either constructor.
      dialog.requireActivity().finish();
   }

   private static final void onConfirmClick(final LeaveDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // The field is null on an instance built without arguments, and then the tap is ignored.
      AppCompatActivity activity = dialog.activity;
      if (activity != null) {
         // Dismiss and openRed do not run in the click itself but in the callback handed to
         // CoroutineLauncher, dismiss first and then openRed.
         CoroutineLauncher.launch$default(CoroutineLauncher.INSTANCE, activity, null, new Function0<Unit>() {
            public final Unit invoke() {
               dialog.dismiss();
               dialog.openRed.invoke();
               return Unit.INSTANCE;
            }
         }, null, 10, null);
      }

   }

   @Override
   public int getTheme() {
      return R.style.DialogTheme;
   }

   public static final class Launcher {
      private Launcher() {
      }

      public final void show(AppCompatActivity activity, double firstAmount, double secondAmount, double thirdAmount, Function0<Unit> openRed) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(openRed, "openRed");
         QQClearDialog dialog = new LeaveDialog(activity, firstAmount, secondAmount, thirdAmount, openRed);
         FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
         Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
         // The tag is the simple class name, "LeaveDialog".
         dialog.show(supportFragmentManager, LeaveDialog.class.getSimpleName());
      }

      /**
       * The static launcher field uses this constructor; it only delegates to the private one.
       */
      public Launcher(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

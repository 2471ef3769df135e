/*
 * Shows three formatted amounts and a confirm button. While today's sign count is below ten,
 * confirm dismisses the dialog and runs the caller's openRed action. Launcher.show builds the
 * dialog with an AppCompatActivity, the amounts and openRed, and shows it on that activity's
 * support fragment manager. Confirm is debounced over 2000 ms, and each tap that gets through
 * reloads the sign list and checks today's count. At ten or more, or with no entry for today, a
 * short toast appears and the dialog stays open.
 */
package com.ralterix.android.redpacket.dialog;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.ralterix.android.redpacket.R;
import com.ralterix.android.redpacket.model.SignBean;

import unnamed.AppConfigProvider;
import unnamed.CoroutineLauncher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SignRewardHelper;
import kotlin.Unit;
import unnamed.ViewDebouncer;

public final class SignAwardDialog extends QQClearDialog {
   public static final SignAwardDialog.Launcher launcher = new SignAwardDialog.Launcher((DefaultConstructorMarker)null);
   /**
    * Only the full constructor sets the amounts, which are shown in first_amount, second_amount
    * and third_amount.
    */
   private double firstAmount;
   private double secondAmount;
   private double thirdAmount;
   private AppCompatActivity activity;
   /**
    * Runs after an accepted confirm. It defaults to a no-op, so an instance built without
    * arguments can invoke it safely.
    */
   private Function0<Unit> openRed;

   /**
    * In this form activity stays null and all amounts are 0.0, so a confirm tap under the limit
    * does nothing.
    */
   public SignAwardDialog() {
      this.openRed = new Function0<Unit>() {
         public final Unit invoke() {
            return Unit.INSTANCE;
         }
      };
   }

   public SignAwardDialog(AppCompatActivity activity, double firstAmount, double secondAmount, double thirdAmount, Function0 openRed) {
      // Super arguments are evaluated left to right, so the null checks on activity and openRed
      // run before getSupportFragmentManager is called on activity.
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
      Integer layoutId = provider.getConfig().getSignAwardLayoutId();
      if (layoutId != null && layoutId != 0) {
         // The config is read a second time, and checkNotNull throws if this read returns null.
         Integer configuredId = provider.getConfig().getSignAwardLayoutId();
         Intrinsics.checkNotNull(configuredId);
         return configuredId;
      }
      return R.layout.dialog_sign_award;
   }

   private static FragmentManager fragmentManagerOf(AppCompatActivity activity) {
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
      return supportFragmentManager;
   }

   @Override
   public void onBindView(View viewLayout, FragmentManager manager) {
      Intrinsics.checkNotNullParameter(viewLayout, "viewLayout");
      // The layout, including a configured one, must contain close, first_amount, second_amount,
      // third_amount and confirm, or the call on the missing view throws.
      viewLayout.findViewById(R.id.close).setOnClickListener((v) -> {
         onCloseClick(this, v);
      });
      TextView tvFirst = (TextView)viewLayout.findViewById(R.id.first_amount);
      TextView tvSecond = (TextView)viewLayout.findViewById(R.id.second_amount);
      TextView tvThird = (TextView)viewLayout.findViewById(R.id.third_amount);
      SignRewardHelper rewardHelper = SignRewardHelper.INSTANCE;
      // Every amount is formatted by the same SignRewardHelper call, so a zero amount shows as the
      // formatted 0.0.
      tvFirst.setText(rewardHelper.formatAmount(this.firstAmount));
      tvSecond.setText(rewardHelper.formatAmount(this.secondAmount));
      tvThird.setText(rewardHelper.formatAmount(this.thirdAmount));
      final View view = viewLayout.findViewById(R.id.confirm);
      Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
      // A 2000 ms window is passed to ViewDebouncer for confirm.
      ViewDebouncer.debounceClick(view, 2000L, new Function1<View, Unit>() {
         public final Unit invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            SignRewardHelper helper = SignRewardHelper.INSTANCE;
            // The count is read from loadSignList on every tap, not at bind time, so a count
            // stored between taps is seen without rebinding.
            SignBean todayData = helper.findToday(helper.loadSignList());
            // signCount is null when there is no entry for today (the cycle is over), which leaves
            // no sign, as a used-up day does.
            Integer signCount = todayData != null ? todayData.getSignCount() : null;
            if (signCount == null) {
               signCount = 10;
            }
            // At most ten signs a day; after that only a toast is shown.
            if (signCount >= 10) {
               // For example, a count of 9 takes the else branch, while 10, 11 or a missing entry
               // (forced to 10) land here. A duration of 0 is Toast.LENGTH_SHORT.
               Toast.makeText(SignAwardDialog.this.getContext(), "当天赚钱次数已经用光了，请明天再来~", 0).show();
            } else {
               // The field is null on an instance built without arguments, and then a tap under
               // the limit neither proceeds nor shows a toast.
               AppCompatActivity activity = SignAwardDialog.this.activity;
               if (activity != null) {
                  // Dismiss and then openRed run inside the callback handed to CoroutineLauncher,
                  // not in the click itself.
                  CoroutineLauncher.launch$default(CoroutineLauncher.INSTANCE, activity, null, new Function0<Unit>() {
                     public final Unit invoke() {
                        SignAwardDialog.this.dismiss();
                        SignAwardDialog.this.openRed.invoke();
                        return Unit.INSTANCE;
                     }
                  }, null, 10, null);
               }

            }
            return Unit.INSTANCE;
         }
      });
   }

   private static final void onCloseClick(SignAwardDialog this$0, View view) {
      // Close dismisses without reading the sign count or running openRed.
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      this$0.dismiss();
   }

   public static final class Launcher {
      private Launcher() {
      }

      public final void show(AppCompatActivity activity, double firstAmount, double secondAmount, double thirdAmount, Function0<Unit> openRed) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         Intrinsics.checkNotNullParameter(openRed, "openRed");
         QQClearDialog dialog = new SignAwardDialog(activity, firstAmount, secondAmount, thirdAmount, openRed);
         FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
         Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
         // The tag is "SignAwardDialog".
         dialog.show(supportFragmentManager, SignAwardDialog.class.getSimpleName());
      }

      public Launcher(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

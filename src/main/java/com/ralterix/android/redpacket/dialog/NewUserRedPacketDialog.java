/*
 * Offers a new user's red packet in a dialog with a close control and a pulsing open button, and
 * chains into NewUserRedPacketRewardDialog. Launcher.show builds the dialog on the activity's
 * support fragment manager. onBindView wires close to marking one sign, tracking the click and
 * dismissing a second later. It wires the open button, debounced over 2000 ms, to a
 * CoroutineLauncher call whose callbacks mark a sign, dismiss this dialog and show the reward
 * dialog on the manager passed to onBindView.
 */
package com.ralterix.android.redpacket.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralterix.android.redpacket.R;

import unnamed.AppConfigProvider;
import unnamed.ClickTracker;
import unnamed.CoroutineLauncher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RedPacketHelper;
import unnamed.SignRewardHelper;
import kotlin.Unit;
import unnamed.ViewDebouncer;

public final class NewUserRedPacketDialog extends QQClearDialog {
   public static final NewUserRedPacketDialog.Launcher launcher = new NewUserRedPacketDialog.Launcher((DefaultConstructorMarker)null);

   /**
    * This form passes nothing to the base constructor; only the activity constructor supplies a
    * layout id and fragment manager.
    */
   public NewUserRedPacketDialog() {
   }

   public NewUserRedPacketDialog(FragmentActivity activity) {
      // resolveLayoutId is evaluated first, so its null check on activity runs before
      // getSupportFragmentManager is called on activity.
      super(resolveLayoutId(activity), fragmentManagerOf(activity));
   }

   // A non-zero layout id from the app config replaces the default layout.
   private static int resolveLayoutId(FragmentActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      AppConfigProvider provider = AppConfigProvider.INSTANCE;
      Integer layoutId = provider.getConfig().getNewUserLayoutId();
      if (layoutId != null && layoutId != 0) {
         // The config is read again here, and checkNotNull throws if this second read returns
         // null.
         Integer configuredId = provider.getConfig().getNewUserLayoutId();
         Intrinsics.checkNotNull(configuredId);
         return configuredId;
      }
      return R.layout.dialog_new_user_red_packet;
   }

   private static FragmentManager fragmentManagerOf(FragmentActivity activity) {
      FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
      return supportFragmentManager;
   }

   @Override
   public void onBindView(final View viewLayout, final FragmentManager manager) {
      Intrinsics.checkNotNullParameter(viewLayout, "viewLayout");
      // This is set on every bind, before any listener is wired.
      this.setCancelableOutside(false);
      // The resolved layout, including a configured one, must contain close and open. A missing
      // close throws at setOnClickListener, and a missing open throws at checkNotNull.
      viewLayout.findViewById(R.id.close).setOnClickListener((v) -> {
         onCloseClick(viewLayout, this, v);
      });
      final View rechargeBtn = viewLayout.findViewById(R.id.open);
      RedPacketHelper pulseHelper = RedPacketHelper.INSTANCE;
      Intrinsics.checkNotNull(rechargeBtn);
      // The pulse starts as soon as the view is bound, before any tap.
      pulseHelper.startPulse(rechargeBtn);
      // A 2000 ms window is passed to ViewDebouncer for the open button.
      ViewDebouncer.debounceClick(rechargeBtn, 2000L, new Function1<View, Unit>() {
         public final Unit invoke(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            FragmentActivity activity = NewUserRedPacketDialog.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // Both callbacks call markOneSign, and CoroutineLauncher decides which of them runs
            // and when. The second one always dismisses. Only when manager is non-null does it
            // also mark a sign and open the reward dialog on that same manager; with a null
            // manager it does neither.
            CoroutineLauncher.launch$default(CoroutineLauncher.INSTANCE, activity, new Function0<Unit>() {
               public final Unit invoke() {
                  SignRewardHelper.INSTANCE.markOneSign();
                  return Unit.INSTANCE;
               }
            }, new Function0<Unit>() {
               public final Unit invoke() {
                  NewUserRedPacketDialog.this.dismiss();
                  FragmentManager fragmentManager = manager;
                  if (fragmentManager != null) {
                     SignRewardHelper.INSTANCE.markOneSign();
                     NewUserRedPacketRewardDialog.launcher.show(fragmentManager);
                  }

                  return Unit.INSTANCE;
               }
            }, null, 8, null);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Target of the delayed post in onCloseClick.
    */
   private static final void dismissDelayed(NewUserRedPacketDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.dismiss();
   }

   private static final void onCloseClick(View viewLayout, NewUserRedPacketDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(viewLayout, "viewLayout");
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      // The sign mark and the tracking happen at once on the tap, and the dismissal is posted to
      // viewLayout 1000 ms later. Close has no debounce, so each tap in that second repeats both
      // calls.
      SignRewardHelper.INSTANCE.markOneSign();
      ClickTracker.INSTANCE.track(viewLayout, dialog);
      viewLayout.postDelayed(() -> {
         dismissDelayed(dialog);
      }, 1000L);
   }

   public static final class Launcher {
      private Launcher() {
      }

      public final void show(FragmentActivity activity) {
         Intrinsics.checkNotNullParameter(activity, "activity");
         QQClearDialog dialog = new NewUserRedPacketDialog(activity);
         FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
         Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
         // The tag is "NewUserRedPacketDialog".
         dialog.show(supportFragmentManager, NewUserRedPacketDialog.class.getSimpleName());
      }

      public Launcher(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

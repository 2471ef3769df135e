/*
 * Shows the reward a new user gets and records it while the view is bound. Launcher.show builds
 * the dialog from a FragmentManager and shows it on that same manager. onBindView loads the sign
 * list, finds today's entry and computes the next award. When there is an entry and a non-zero
 * award, it marks today signed, shows the amount and saves one history record. Close tracks the
 * click and dismisses a second later, while confirm tracks, dismisses and opens RedPacketActivity
 * inside a CoroutineLauncher callback.
 */
package com.ralterix.android.redpacket.dialog;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralterix.android.redpacket.R;
import com.ralterix.android.redpacket.RedPacketActivity;
import com.ralterix.android.redpacket.model.RewardHistoryModel;
import com.ralterix.android.redpacket.model.SignBean;

import java.util.ArrayList;

import unnamed.AppConfigProvider;
import unnamed.ClickTracker;
import unnamed.CoroutineLauncher;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import unnamed.SignRewardHelper;
import kotlin.Unit;
import unnamed.UserInfo;
import kotlin.collections.CollectionsKt;

public final class NewUserRedPacketRewardDialog extends QQClearDialog {
   public static final NewUserRedPacketRewardDialog.Launcher launcher = new NewUserRedPacketRewardDialog.Launcher((DefaultConstructorMarker)null);

   public NewUserRedPacketRewardDialog() {
   }

   public NewUserRedPacketRewardDialog(FragmentManager fragmentManager) {
      // resolveLayoutId null-checks fragmentManager before the base constructor receives it.
      super(resolveLayoutId(fragmentManager), fragmentManager);
   }

   // A non-zero layout id from the app config replaces the default layout.
   private static int resolveLayoutId(FragmentManager fragmentManager) {
      // fragmentManager is only null-checked here; the choice of layout depends on the config
      // alone.
      Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
      AppConfigProvider provider = AppConfigProvider.INSTANCE;
      Integer layoutId = provider.getConfig().getRewardLayoutId();
      if (layoutId != null && layoutId != 0) {
         Integer configuredId = provider.getConfig().getRewardLayoutId();
         Intrinsics.checkNotNull(configuredId);
         return configuredId;
      }
      return R.layout.dialog_new_user_red_packet_reward;
   }

   @Override
   public void onBindView(final View viewLayout, FragmentManager manager) {
      Intrinsics.checkNotNullParameter(viewLayout, "viewLayout");
      // This is set on every bind, before any listener is wired.
      this.setCancelableOutside(false);
      viewLayout.findViewById(R.id.close).setOnClickListener((v) -> {
         onCloseClick(viewLayout, this, v);
      });
      // reward_amount keeps the layout's own text whenever no award is applied below.
      TextView tvReward = (TextView)viewLayout.findViewById(R.id.reward_amount);
      SignRewardHelper rewardHelper = SignRewardHelper.INSTANCE;
      ArrayList signList = rewardHelper.loadSignList();
      SignBean todaySign = rewardHelper.findToday(signList);
      // The award is computed and stored during binding, not on a tap, so binding the view is what
      // records it. With no entry for today, or when calcNextAward returns 0.0, nothing is marked,
      // shown or saved.
      if (todaySign != null) {
         double newValue = rewardHelper.calcNextAward(signList);
         if (newValue != (double)0) {
            // markSigned receives the same list object that calcNextAward read, together with
            // today's entry taken from it.
            rewardHelper.markSigned(newValue, todaySign, signList);
            tvReward.setText(rewardHelper.formatAmount(newValue));
            // The text shows formatAmount of the raw value, while the saved record holds
            // roundToCents of it with the current user id. The list passed to saveRewardHistory
            // holds exactly one record.
            rewardHelper.saveRewardHistory(CollectionsKt.arrayListOf(new RewardHistoryModel[]{new RewardHistoryModel(UserInfo.INSTANCE.getUserId(), rewardHelper.roundToCents(newValue))}));
         }
      }

      viewLayout.findViewById(R.id.confirm).setOnClickListener((v) -> {
         onConfirmClick(this, viewLayout, v);
      });
   }

   private static final void dismissDelayed(NewUserRedPacketRewardDialog dialog) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      dialog.dismiss();
   }

   private static final void onCloseClick(View viewLayout, NewUserRedPacketRewardDialog dialog, View view) {
      Intrinsics.checkNotNullParameter(viewLayout, "viewLayout");
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      ClickTracker.INSTANCE.track(viewLayout, dialog);
      // The dismissal is posted 1000 ms after tracking, and close has no debounce, so each tap in
      // that second tracks again.
      viewLayout.postDelayed(() -> {
         dismissDelayed(dialog);
      }, 1000L);
   }

   private static final void onConfirmClick(NewUserRedPacketRewardDialog dialog, View viewLayout, View view) {
      Intrinsics.checkNotNullParameter(dialog, "dialog");
      Intrinsics.checkNotNullParameter(viewLayout, "viewLayout");
      FragmentActivity activity = dialog.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      // Tracking, dismissal and the start of RedPacketActivity run inside the CoroutineLauncher
      // callback, in that order.
      CoroutineLauncher.launch$default(CoroutineLauncher.INSTANCE, activity, null, new Function0<Unit>() {
         public final Unit invoke() {
            ClickTracker.INSTANCE.track(viewLayout, dialog);
            dialog.dismiss();
            // requireContext is called after dismiss, so it relies on the fragment still being
            // attached at that point.
            dialog.requireContext().startActivity(new Intent(dialog.requireContext(), RedPacketActivity.class));
            return Unit.INSTANCE;
         }
      }, null, 10, null);
   }

   public static final class Launcher {
      private Launcher() {
      }

      public final void show(FragmentManager fragmentManager) {
         Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
         QQClearDialog dialog = new NewUserRedPacketRewardDialog(fragmentManager);
         // One manager is used both to build the dialog and to show it, under the tag
         // "NewUserRedPacketRewardDialog".
         dialog.show(fragmentManager, NewUserRedPacketRewardDialog.class.getSimpleName());
      }

      public Launcher(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}

/*
 * Shows, animates and wires up the red packet icon through one shared singleton. bindRedPacketView
 * waits for layout, then moves and shrinks a dialog's content onto the icon over one second,
 * dismisses the dialog and shows the icon pulsing. updateRedPacketVisibility either shows and
 * pulses the icon or hides it and stops its animations, depending on the channel and the one-sign
 * setting, and sets a click handler that opens the red packet page directly or through an ad.
 * Pulse animations are kept per view so a view is not pulsed twice.
 */
package unnamed;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ralterix.android.ad.core.AdCore;
import com.ralterix.android.redpacket.R;
import com.ralterix.android.redpacket.RedPacketActivity;
import com.ralterix.android.redpacket.model.SignBean;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class RedPacketHelper {
    public static final RedPacketHelper INSTANCE = new RedPacketHelper();

    /**
     * Weak keys by view; lets startPulse skip a view that is already pulsing and lets the hide
     * path find and cancel its pulse.
     */
    private final WeakHashMap<View, AnimatorSet> pulses = new WeakHashMap<>();

    private RedPacketHelper() {
    }

    /**
     * False only for channel "004"; any other channel, a null one included, is allowed.
     */
    private final boolean isChannelAllowed() {
        return !Intrinsics.areEqual(AdCore.INSTANCE.getConfig().getAppInfo().getChannel(), "004");
    }

    public final boolean canShowRedPacket() {
        return isChannelAllowed() && !SignRewardHelper.INSTANCE.isOneSignEnabled();
    }

    /**
     * The opposite test on the one-sign setting from canShowRedPacket, so with an allowed channel
     * exactly one of the two is true.
     */
    private final boolean isAdEnabled() {
        return isChannelAllowed() && SignRewardHelper.INSTANCE.isOneSignEnabled();
    }

    public final void bindRedPacketView(View viewLayout, final DialogFragment dialog, final View ivRd) {
        Intrinsics.checkNotNullParameter(viewLayout, "viewLayout");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(ivRd, "ivRd");
        // The view to animate: the dialog_content child when present, otherwise the whole layout.
        final Ref.ObjectRef redLayoutRef = new Ref.ObjectRef();
        redLayoutRef.element = viewLayout;
        View findViewById = viewLayout.findViewById(R.id.dialog_content);
        View findViewById2 = viewLayout.findViewById(R.id.dialog_actions);
        // Gone, so the action row takes no space while the content moves.
        if (findViewById2 != null) {
            findViewById2.setVisibility(View.GONE);
        }
        if (findViewById != null) {
            redLayoutRef.element = findViewById;
        }
        ((View) redLayoutRef.element).post(new Runnable() {
            @Override
            public final void run() {
                // Posting defers the move until the view has been laid out, so the bounds read in
                // animateToIcon are measured values rather than zeros.
                RedPacketHelper.animateToIcon(redLayoutRef, ivRd, viewLayout, dialog);
            }
        });
    }

    // Moves and scales the dialog content onto the red packet icon, then dismisses the dialog.
    private static final void animateToIcon(Ref.ObjectRef redLayout, View ivRd, View viewLayout, DialogFragment dialog) {
        Intrinsics.checkNotNullParameter(redLayout, "$redLayout");
        Intrinsics.checkNotNullParameter(ivRd, "$ivRd");
        Intrinsics.checkNotNullParameter(viewLayout, "$viewLayout");
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        int left = ((View) redLayout.element).getLeft();
        int top = ((View) redLayout.element).getTop();
        int width = ((View) redLayout.element).getWidth();
        int height = ((View) redLayout.element).getHeight();
        int left2 = ivRd.getLeft();
        int top2 = ivRd.getTop();
        int width2 = ivRd.getWidth();
        int height2 = ivRd.getHeight();
        ((View) redLayout.element).setPivotX(0.0f);
        ((View) redLayout.element).setPivotY(0.0f);
        // (left2 - left) + left equals left2, so x runs from the content's left to the icon's
        // left; with left 40 and left2 300, x goes from 40 to 300.
        PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat("x", left, (left2 - left) + left);
        PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat("y", top, (top2 - top) + top);
        // Ends at icon size over content size: 600-pixel-wide content onto a 60-pixel icon ends at
        // scaleX 0.1.
        PropertyValuesHolder ofFloat3 = PropertyValuesHolder.ofFloat("scaleX", 1.0f, (float) width2 / width);
        PropertyValuesHolder ofFloat4 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, (float) height2 / height);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(redLayout.element, ofFloat, ofFloat2, ofFloat3, ofFloat4);
        Intrinsics.checkNotNullExpressionValue(animator, "ofPropertyValuesHolder(...)");
        animator.setDuration(1000L);
        animator.start();
        // The delay equals the 1000 ms duration, so the dismiss follows the end of the move by
        // timing, not through an animator listener.
        viewLayout.postDelayed(new Runnable() {
            @Override
            public final void run() {
                RedPacketHelper.onMoveFinished(dialog, ivRd);
            }
        }, 1000L);
    }

    private static final void onMoveFinished(DialogFragment dialog, View ivRd) {
        Intrinsics.checkNotNullParameter(dialog, "$dialog");
        Intrinsics.checkNotNullParameter(ivRd, "$ivRd");
        // The dialog goes first, then the icon appears and pulses where the content landed.
        dialog.dismiss();
        INSTANCE.showView(ivRd);
    }

    public final void updateRedPacketVisibility(View ivRd, boolean forceHide, final FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(ivRd, "ivRd");
        Intrinsics.checkNotNullParameter(activity, "activity");
        boolean adEnabled = isAdEnabled();
        // forceHide wins over the setting and always takes the hide branch.
        boolean isAdEnabled = forceHide ? false : adEnabled;
        int visibility = ivRd.getVisibility();
        if (isAdEnabled) {
            // INVISIBLE keeps the icon's layout space.
            if (visibility != View.VISIBLE) {
                ivRd.setVisibility(View.VISIBLE);
            }
            startPulse(ivRd);
        } else {
            if (visibility != View.INVISIBLE) {
                ivRd.setVisibility(View.INVISIBLE);
            }
            // Both a view Animation and the tracked pulse are stopped; removing the pulse from the
            // map lets a later show start a fresh one.
            Animation animation = ivRd.getAnimation();
            if (animation != null) {
                animation.cancel();
            }
            AnimatorSet pulse = pulses.remove(ivRd);
            if (pulse != null) {
                pulse.cancel();
            }
        }
        // Set on both branches, so a hidden icon still carries the listener.
        ivRd.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RedPacketHelper.onRedPacketClick(activity, view);
            }
        });
    }

    // After ten sign-ins the red packet page opens directly, otherwise it opens through AdDisplayHelper.
    private static final void onRedPacketClick(final FragmentActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        SignRewardHelper signRewardHelper = SignRewardHelper.INSTANCE;
        ArrayList<SignBean> loadSignList = signRewardHelper.loadSignList();
        // A null or empty sign list, or no entry for today, falls through to the ad path.
        if (loadSignList != null && !loadSignList.isEmpty()) {
            SignBean findToday = signRewardHelper.findToday(loadSignList);
            // Math.min caps the count at 10, so this passes exactly when today's count is 10 or
            // more; 12 caps to 10 and opens directly, 9 goes to the ad.
            if (findToday != null && Math.min(findToday.getSignCount(), 10) >= 10) {
                activity.startActivity(new Intent(activity, RedPacketActivity.class));
                return;
            }
        }
        // RedPacketOpenAction is the callback the ad path is given to open the same
        // RedPacketActivity.
        AdDisplayHelper.showAd(AdDisplayHelper.INSTANCE, activity, null, new RedPacketOpenAction(activity), null, 10, null);
    }

    public final void startPulse(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A running pulse is left alone; a stopped one is cancelled and replaced, so each view has
        // at most one set in the map.
        AnimatorSet running = pulses.get(view);
        if (running != null) {
            if (running.isRunning()) {
                return;
            }
            running.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0f, 1.2f, 1.0f});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0f, 1.2f, 1.0f});
        scaleX.setDuration(1000L);
        scaleY.setDuration(1000L);
        // -1 repeats without end: each cycle grows to 1.2 and back over one second until the set
        // is cancelled in updateRedPacketVisibility.
        scaleX.setRepeatCount(-1);
        scaleY.setRepeatCount(-1);
        animatorSet.playTogether(scaleX, scaleY);
        animatorSet.start();
        pulses.put(view, animatorSet);
    }

    /**
     * Used after the dialog move; startPulse keeps a second call from stacking pulses.
     */
    private final void showView(View view) {
        view.setVisibility(View.VISIBLE);
        startPulse(view);
    }
}

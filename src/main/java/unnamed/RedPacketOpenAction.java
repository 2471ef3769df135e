/*
 * A no-argument Kotlin callback that starts RedPacketActivity from the activity it was built with
 * and returns Unit, as Function0 requires.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.ralterix.android.redpacket.RedPacketActivity;

final class RedPacketOpenAction extends Lambda implements Function0 {
    final FragmentActivity $activity;

    @Override
    public Object invoke() {
        openRedPacket();
        return Unit.INSTANCE;
    }

    RedPacketOpenAction(FragmentActivity fragmentActivity) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.$activity = fragmentActivity;
    }

    public final void openRedPacket() {
        this.$activity.startActivity(new Intent(this.$activity, RedPacketActivity.class));
    }
}

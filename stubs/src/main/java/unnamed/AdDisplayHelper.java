// Stand-in for the ad SDK: shows an ad before an action; no ad is shown, so the action runs at once.
package unnamed;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class AdDisplayHelper {

    public static final AdDisplayHelper INSTANCE = new AdDisplayHelper();

    private AdDisplayHelper() {
    }

    /** The form the app calls: mask bits 2 and 8 leave the second and fourth argument to their defaults. */
    public static void showAd(AdDisplayHelper helper, FragmentActivity activity, Object adConfig,
                              Function0<?> onAdClosed, Object onAdError, int mask, Object marker) {
        if (onAdClosed != null) {
            onAdClosed.invoke();
        }
    }
}

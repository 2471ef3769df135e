package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ralterix.android.ad.activity.AdWebViewActivity;

/**
 * 广告跳转辅助类
 */
public final class JumpHelper {

    public static final JumpHelper INSTANCE = new JumpHelper();

    private JumpHelper() {
    }

    public final void openJump(Context context, String jumpType, String jumpUrl) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(jumpType, "jumpType");
        Intrinsics.checkNotNullParameter(jumpUrl, "jumpUrl");
        // Any jumpType other than "1", "2" or "3" falls through with no action.
        switch (jumpType) {
            case "1":
                AdWebViewActivity.Companion.start(context, jumpUrl);
                break;
            case "2":
                UrlLauncher.getInstance().open(context, jumpUrl);
                break;
            case "3":
                // startActivity throws ActivityNotFoundException if no app handles this URI, and
                // nothing here catches it.
                String nativeUrl = "hap://app/" + jumpUrl;
                Intent atomicServiceIntent = new Intent(Intent.ACTION_VIEW);
                atomicServiceIntent.setData(Uri.parse(nativeUrl));
                context.startActivity(atomicServiceIntent);
                break;
        }
    }
}

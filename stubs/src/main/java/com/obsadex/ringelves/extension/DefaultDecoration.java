// Replacement for library BRV (not served): its DefaultDecoration under the package the app's code imports it from.
package com.obsadex.ringelves.extension;

import android.content.Context;

public class DefaultDecoration extends com.drake.brv.DefaultDecoration {
    public DefaultDecoration(Context context) {
        super(context);
    }

    /** The app's name for setDivider(size, dp). */
    public void setDividerSize(int size, boolean dp) {
        setDivider(size, dp);
    }
}

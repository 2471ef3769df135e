/*
 * Dialog in the CustomDialog style that applies its own window settings each time it is shown: the
 * translucent status flag, dim amount, width, height and gravity.
 */
package com.obsadex.ringelves.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import com.obsadex.ringelves.R;

public class CustomDialog extends Dialog {
    private float dimAmount = 0.5f;
    private int gravity = 48;
    private int height = -1;
    private boolean translucentStatus = true;
    private int width = -1;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public float getDimAmount() {
        return this.dimAmount;
    }

    public int getGravity() {
        return this.gravity;
    }

    public boolean isTranslucentStatus() {
        return this.translucentStatus;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    public void show() {
        // Attributes are set after super.show(), so they override what the style applied. A later
        // setHeight or setGravity call only takes effect on the next show().
        super.show();
        Window window = getWindow();
        // Without a window, the dialog shows with the style's settings only.
        if (window != null) {
            if (isTranslucentStatus()) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
            window.setDimAmount(getDimAmount());
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = getWidth();
            attributes.height = getHeight();
            attributes.gravity = getGravity();
            window.setAttributes(attributes);
        }
    }
}

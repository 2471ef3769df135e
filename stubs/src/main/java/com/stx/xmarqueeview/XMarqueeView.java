// Replacement for library XMarqueeView (not served): flips vertically through the adapter's rows, one every few seconds.
package com.stx.xmarqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

/**
 * Rows fade in and out here, while the library's marquee slides each row up into view.
 */
public class XMarqueeView extends ViewFlipper {
    private static final int FLIP_INTERVAL = 3000;
    private XMarqueeViewAdapter<?> adapter;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        this.adapter = adapter;
        stopFlipping();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View row = adapter.onCreateView(this);
            adapter.onBindView(this, row, i);
            addView(row);
        }
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public XMarqueeViewAdapter<?> getAdapter() {
        return adapter;
    }
}

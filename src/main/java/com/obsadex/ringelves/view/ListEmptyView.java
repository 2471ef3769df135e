/*
 * Layout whose single child is the LayoutListEmptyViewBinding root, stretched to fill it.
 */
package com.obsadex.ringelves.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obsadex.ringelves.databinding.LayoutListEmptyViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ListEmptyView extends LinearLayout {
    private LayoutListEmptyViewBinding binding;

    private void applyAttributes(AttributeSet attributeSet) {
    }

    private void initViews() {
    }

    public ListEmptyView(Context context) {
        this(context, null);
    }

    public ListEmptyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        
        removeAllViews();
        // Inflating without a parent drops the root's own layout params, so they are set
        // explicitly below; -1 is MATCH_PARENT for both width and height.
        binding = LayoutListEmptyViewBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNull(binding);
        addView(binding.getRoot(), new LayoutParams(-1, -1));
        applyAttributes(attributeSet);
        initViews();
    }
}

/*
 * Inflates layout/fragment_free_ring_calendar and keeps dividerView, typed as plain View, and the
 * FrameLayout flAd in final fields. Every inflate path ends in bind. bind returns the binding
 * DataBindingUtil already finds on the view, or else creates FragmentFreeRingCalendarBindingImpl,
 * which locates both views by id.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_free_ring_calendar that its users reach.
 */
public abstract class FragmentFreeRingCalendarBinding extends ViewDataBinding {
    public final View dividerView;
    public final FrameLayout flAd;

    protected FragmentFreeRingCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View dividerView
        , FrameLayout flAd) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.flAd = flAd;
    }

    public static FragmentFreeRingCalendarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFreeRingCalendarBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates detached and attaches afterwards only on request; root may be null only when
        // attachToRoot is false.
        View view = inflater.inflate(R.layout.fragment_free_ring_calendar, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFreeRingCalendarBinding bind(View view) {
        FragmentFreeRingCalendarBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFreeRingCalendarBindingImpl(null, view);
    }
}

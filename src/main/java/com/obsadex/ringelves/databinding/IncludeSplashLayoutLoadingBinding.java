/*
 * Abstract binding for include_splash_layout_loading that exposes its loading TextView and SeekBar
 * as final fields, set once by the constructor. inflate inflates the layout and hands the view to
 * bind, which returns the binding already stored on the view or builds an
 * IncludeSplashLayoutLoadingBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/include_splash_layout_loading that its users reach.
 */
public abstract class IncludeSplashLayoutLoadingBinding extends ViewDataBinding {
    public final android.widget.TextView loadingText;
    public final android.widget.SeekBar pbLoading;

    protected IncludeSplashLayoutLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView loadingText, android.widget.SeekBar pbLoading) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingText = loadingText;
        this.pbLoading = pbLoading;
    }

    public static IncludeSplashLayoutLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so root only supplies layout params, then adds the view
     * itself; a null root with attachToRoot true throws.
     */
    public static IncludeSplashLayoutLoadingBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.include_splash_layout_loading, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static IncludeSplashLayoutLoadingBinding bind(View view) {
        // Null when the view carries no binding yet.
        IncludeSplashLayoutLoadingBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new IncludeSplashLayoutLoadingBindingImpl(null, view);
    }
}

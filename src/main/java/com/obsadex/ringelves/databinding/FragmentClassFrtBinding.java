/*
 * Exposes five views of layout fragment_class_frt: two ShapeLinearLayouts, two AppCompatTextViews
 * and a ViewPager2. inflate always inflates detached and then calls bind. bind returns a binding
 * already stored on the view, or builds a FragmentClassFrtBindingImpl that maps the views and
 * stores itself on the root, so repeated bind calls on one view return the same object.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_class_frt that its users reach.
 */
public abstract class FragmentClassFrtBinding extends ViewDataBinding {
    /**
     * All five fields are final and set once, in parameter order, by the subclass constructor. The
     * two text fields are typed AppCompatTextView, so the views with these ids must be
     * AppCompatTextView or a subclass, or the cast in the subclass fails.
     */
    public final com.allen.library.shape.ShapeLinearLayout sllSingerLine;
    public final com.allen.library.shape.ShapeLinearLayout sllThemeLine;
    public final androidx.appcompat.widget.AppCompatTextView tvSinger;
    public final androidx.appcompat.widget.AppCompatTextView tvTheme;
    public final ViewPager2 viewPager;

    protected FragmentClassFrtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.allen.library.shape.ShapeLinearLayout sllSingerLine
        , com.allen.library.shape.ShapeLinearLayout sllThemeLine
        , androidx.appcompat.widget.AppCompatTextView tvSinger
        , androidx.appcompat.widget.AppCompatTextView tvTheme
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sllSingerLine = sllSingerLine;
        this.sllThemeLine = sllThemeLine;
        this.tvSinger = tvSinger;
        this.tvTheme = tvTheme;
        this.viewPager = viewPager;
    }

    public static FragmentClassFrtBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentClassFrtBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_class_frt, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentClassFrtBinding bind(View view) {
        FragmentClassFrtBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentClassFrtBindingImpl(null, view);
    }
}

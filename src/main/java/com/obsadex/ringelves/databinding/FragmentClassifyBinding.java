/*
 * Exposes thirteen views of layout fragment_classify. There are three groups, language, singer and
 * theme, each with a tab View, an ImageView icon, a TextView label and an indicator View, plus a
 * ViewPager2. inflate inflates without attaching, adds the view to root when attachToRoot is set,
 * and then calls bind. bind returns the binding already stored on the view, or builds a
 * FragmentClassifyBindingImpl that registers itself on the root, so a second bind call returns the
 * same instance.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_classify that its users reach.
 */
public abstract class FragmentClassifyBinding extends ViewDataBinding {
    /**
     * The tab and indicator fields are plain View, so callers can use only View methods on them;
     * only the icon and label fields carry widget types.
     */
    public final View languageIndicator;
    public final View languageTab;
    public final ImageView languageTabIcon;
    public final TextView languageTabText;
    public final View singerIndicator;
    public final View singerTab;
    public final ImageView singerTabIcon;
    public final TextView singerTabText;
    public final View themeIndicator;
    public final View themeTab;
    public final ImageView themeTabIcon;
    public final TextView themeTabText;
    public final ViewPager2 viewPager;

    protected FragmentClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View languageIndicator
        , View languageTab
        , ImageView languageTabIcon
        , TextView languageTabText
        , View singerIndicator
        , View singerTab
        , ImageView singerTabIcon
        , TextView singerTabText
        , View themeIndicator
        , View themeTab
        , ImageView themeTabIcon
        , TextView themeTabText
        , ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languageIndicator = languageIndicator;
        this.languageTab = languageTab;
        this.languageTabIcon = languageTabIcon;
        this.languageTabText = languageTabText;
        this.singerIndicator = singerIndicator;
        this.singerTab = singerTab;
        this.singerTabIcon = singerTabIcon;
        this.singerTabText = singerTabText;
        this.themeIndicator = themeIndicator;
        this.themeTab = themeTab;
        this.themeTabIcon = themeTabIcon;
        this.themeTabText = themeTabText;
        this.viewPager = viewPager;
    }

    public static FragmentClassifyBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated view is returned unattached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    public static FragmentClassifyBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false still lets root supply layout parameters, while the
        // attach decision stays with the next step.
        View view = inflater.inflate(R.layout.fragment_classify, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentClassifyBinding bind(View view) {
        FragmentClassifyBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentClassifyBindingImpl(null, view);
    }
}

/*
 * Exposes the list and refresh-layout views of the language layout and gives three entry points
 * that all end in bind. The one-argument inflate passes no parent. The three-argument inflate
 * inflates without attaching and then adds the view itself when asked. bind reuses any binding
 * already stored on the view before building a FragmentLanguageBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Views of layout/fragment_language that its users reach.
 */
public abstract class FragmentLanguageBinding extends ViewDataBinding {
    public final RecyclerView languageList;
    public final SmartRefreshLayout refreshLayout;

    protected FragmentLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView languageList
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.languageList = languageList;
        this.refreshLayout = refreshLayout;
    }

    public static FragmentLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLanguageBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root must be non-null whenever attachToRoot is true, since addView is then called on it.
        View view = inflater.inflate(R.layout.fragment_language, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentLanguageBinding bind(View view) {
        FragmentLanguageBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentLanguageBindingImpl(null, view);
    }
}

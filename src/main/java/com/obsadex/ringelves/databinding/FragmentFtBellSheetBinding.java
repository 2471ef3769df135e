/*
 * Exposes five views of fragment_ft_bell_sheet: two FrameLayouts, a RecyclerView, titleBar and a
 * TextView. Callers get an instance through inflate, which inflates the layout detached and
 * optionally adds it to root. They can also call bind on an existing view, which returns any
 * binding already stored there before constructing FragmentFtBellSheetBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_ft_bell_sheet that its users reach.
 */
public abstract class FragmentFtBellSheetBinding extends ViewDataBinding {
    public final FrameLayout adView;
    public final FrameLayout favoriteLayout;
    public final RecyclerView recyclerView;
    public final View titleBar;
    public final TextView tvCollectCount;

    /**
     * Arguments come in the subclass's slot order 1 to 5, so reordering them here needs the same
     * change in its casts.
     */
    protected FragmentFtBellSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adView
        , FrameLayout favoriteLayout
        , RecyclerView recyclerView
        , View titleBar
        , TextView tvCollectCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adView = adView;
        this.favoriteLayout = favoriteLayout;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvCollectCount = tvCollectCount;
    }

    public static FragmentFtBellSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentFtBellSheetBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_ft_bell_sheet, root, false);
        if (attachToRoot) {
            // Reached only with attachToRoot true, when root must be non-null.
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentFtBellSheetBinding bind(View view) {
        FragmentFtBellSheetBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentFtBellSheetBindingImpl(null, view);
    }
}

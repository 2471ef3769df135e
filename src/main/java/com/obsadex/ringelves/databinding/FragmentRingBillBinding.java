/*
 * Exposes the two RecyclerViews of layout fragment_ring_bill and creates or finds their binding.
 * inflate inflates the layout detached and passes it to bind, which reuses a binding already
 * stored on the view or builds FragmentRingBillBindingImpl with a null binding component.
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

/**
 * Views of layout/fragment_ring_bill that its users reach.
 */
public abstract class FragmentRingBillBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Set from the view with id recycler_view_bell_list, while recyclerView comes from the id
     * recyclerView.
     */
    public final RecyclerView recyclerViewBellList;

    protected FragmentRingBillBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , RecyclerView recyclerViewBellList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.recyclerViewBellList = recyclerViewBellList;
    }

    public static FragmentRingBillBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with root but not attaching lets root supply layout parameters; when attachToRoot
     * is true the view is then added here, which needs a non-null root.
     */
    public static FragmentRingBillBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_ring_bill, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentRingBillBinding bind(View view) {
        FragmentRingBillBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentRingBillBindingImpl(null, view);
    }
}

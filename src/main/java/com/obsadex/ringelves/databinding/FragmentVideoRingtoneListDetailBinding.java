/*
 * Holds the RecyclerView and SwipeRefreshLayout of fragment_video_ringtone_list_detail. Both
 * inflate overloads create the tree and end in bind. bind returns the binding already stored on
 * the root or constructs FragmentVideoRingtoneListDetailBindingImpl, so each root has one binding.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Views of layout/fragment_video_ringtone_list_detail that its users reach.
 */
public abstract class FragmentVideoRingtoneListDetailBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    protected FragmentVideoRingtoneListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static FragmentVideoRingtoneListDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentVideoRingtoneListDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Never attaches during inflation. root only lends layout parameters, and addView attaches
        // afterwards when attachToRoot is true, which throws if root is null.
        View view = inflater.inflate(R.layout.fragment_video_ringtone_list_detail, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentVideoRingtoneListDetailBinding bind(View view) {
        // A view bound before comes back unchanged. Otherwise a new Impl is built with no
        // DataBindingComponent.
        FragmentVideoRingtoneListDetailBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentVideoRingtoneListDetailBindingImpl(null, view);
    }
}

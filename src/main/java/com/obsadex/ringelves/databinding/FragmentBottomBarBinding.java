/*
 * Holds six views of layout fragment_bottom_bar, five ImageViews and one TextView. Callers enter
 * through inflate or bind. inflate always inflates detached, adds the view to root only when
 * asked, and hands it to bind. bind returns the binding already stored on the view, or builds a
 * FragmentBottomBarBindingImpl that maps the views and stores itself on the root, so a second bind
 * on the same view returns that instance.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

/** Binding of the mini player bar: cover, label, play/pause, next and download. */
public abstract class FragmentBottomBarBinding extends ViewDataBinding {
    /**
     * Each field is final and filled from the mapped slot array, so it refers to the same view for
     * the life of the binding.
     */
    @NonNull
    public final android.widget.ImageView btDownload;

    @NonNull
    public final android.widget.ImageView filterIcon;

    @NonNull
    public final android.widget.ImageView icon3;

    @NonNull
    public final android.widget.ImageView icon4;

    @NonNull
    public final android.widget.ImageView ivDownloadAd;

    @NonNull
    public final android.widget.TextView label1;

    protected FragmentBottomBarBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView btDownload, android.widget.ImageView filterIcon, android.widget.ImageView icon3, android.widget.ImageView icon4, android.widget.ImageView ivDownloadAd, android.widget.TextView label1) {
        super(bindingComponent, root, localFieldCount);
        this.btDownload = btDownload;
        this.filterIcon = filterIcon;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.ivDownloadAd = ivDownloadAd;
        this.label1 = label1;
    }

    @NonNull
    public static FragmentBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view gets no layout parameters from a container and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static FragmentBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_bottom_bar, root, false);
        // The null check makes attachToRoot harmless without a parent: the view is simply returned
        // unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentBottomBarBinding bind(@NonNull View view) {
        FragmentBottomBarBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentBottomBarBindingImpl(null, view);
    }
}

/*
 * Exposes the five views of layout item_ring_list, among them a MusicVisualizer and an
 * AppCompatTextView, and builds or reuses their binding. inflate inflates the view detached, adds
 * it to root only when asked and when root exists, then hands it to bind. bind returns any binding
 * already stored on the view; otherwise it creates an ItemRingListBindingImpl, which maps the
 * views and calls the protected constructor.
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

/** Binding of a row of the current-playlist dialog: number, cover, title, description and the playing visualizer. */
public abstract class ItemRingListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCover;

    @NonNull
    public final com.obsadex.ringelves.view.MusicVisualizer musicVisualizer;

    @NonNull
    public final android.widget.TextView tvDesc;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNum;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * Argument order matches the Impl's slots 1 to 5: ivCover, musicVisualizer, tvDesc, tvNum,
     * tvTitle.
     */
    protected ItemRingListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.ImageView ivCover, com.obsadex.ringelves.view.MusicVisualizer musicVisualizer, android.widget.TextView tvDesc, androidx.appcompat.widget.AppCompatTextView tvNum, android.widget.TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ivCover = ivCover;
        this.musicVisualizer = musicVisualizer;
        this.tvDesc = tvDesc;
        this.tvNum = tvNum;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemRingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static ItemRingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // false leaves attaching to the next step; root only gives layout params.
        View view = inflater.inflate(R.layout.item_ring_list, root, false);
        // With a null root the attach request is dropped rather than failing.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemRingListBinding bind(@NonNull View view) {
        // Returns the binding stored on the view by an earlier Impl construction, if any.
        ItemRingListBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemRingListBindingImpl(null, view);
    }
}

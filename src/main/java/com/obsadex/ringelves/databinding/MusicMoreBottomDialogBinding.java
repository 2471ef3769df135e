/*
 * Exposes four views of music_more_bottom_dialog, three TextViews and one plain View, with inflate
 * and bind entry points. Every inflate ends in bind, which returns the binding already stored on
 * the view or builds a MusicMoreBottomDialogBindingImpl that finds the views by id and fills these
 * fields.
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

/** Binding of the player's more sheet: sleep timer, ring-back tone entry, cancel. */
public abstract class MusicMoreBottomDialogBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView actionButton;

    @NonNull
    public final android.widget.TextView artistText;

    @NonNull
    public final android.widget.TextView tvSetRingbackTones;

    /**
     * Typed as a plain View, unlike the three TextViews.
     */
    @NonNull
    public final android.view.View viewSetRingbackTonesLine;

    /**
     * Argument order matches slots 1 to 4 in MusicMoreBottomDialogBindingImpl: actionButton,
     * artistText, tvSetRingbackTones, viewSetRingbackTonesLine.
     */
    protected MusicMoreBottomDialogBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView actionButton, android.widget.TextView artistText, android.widget.TextView tvSetRingbackTones, android.view.View viewSetRingbackTonesLine) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.artistText = artistText;
        this.tvSetRingbackTones = tvSetRingbackTones;
        this.viewSetRingbackTonesLine = viewSetRingbackTonesLine;
    }

    @NonNull
    public static MusicMoreBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /** Inflates the layout and binds its views directly (no variables, so no mapper lookup is needed). */
    @NonNull
    public static MusicMoreBottomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.music_more_bottom_dialog, root, false);
        // Inflating against root gives layout params only; the view is attached here, and a null
        // root skips attaching even if attachToRoot is true.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static MusicMoreBottomDialogBinding bind(@NonNull View view) {
        MusicMoreBottomDialogBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new MusicMoreBottomDialogBindingImpl(null, view);
    }
}

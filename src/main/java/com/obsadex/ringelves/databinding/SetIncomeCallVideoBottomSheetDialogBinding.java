/*
 * Holds the three views of the set_income_call_video_bottom_sheet_dialog layout that code reaches
 * by id: one TextView and two ShapeTextViews. Both inflate overloads inflate without attaching,
 * attach on request and then call bind. bind reuses a binding already stored on the view or builds
 * the Impl, whose constructor fills these fields from its mapped view array.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/set_income_call_video_bottom_sheet_dialog that its users reach.
 */
public abstract class SetIncomeCallVideoBottomSheetDialogBinding extends ViewDataBinding {
    /**
     * Final and assigned once in the constructor, so these fields keep pointing at the views of
     * the one inflated tree.
     */
    public final TextView secondButton;
    public final com.allen.library.shape.ShapeTextView tvAudioAndVideo;
    public final com.allen.library.shape.ShapeTextView tvVideo;

    protected SetIncomeCallVideoBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView secondButton
        , com.allen.library.shape.ShapeTextView tvAudioAndVideo
        , com.allen.library.shape.ShapeTextView tvVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.secondButton = secondButton;
        this.tvAudioAndVideo = tvAudioAndVideo;
        this.tvVideo = tvVideo;
    }

    public static SetIncomeCallVideoBottomSheetDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetIncomeCallVideoBottomSheetDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root is passed only for layout params; attaching is left to the next step, which
        // requires root when attachToRoot is true.
        View view = inflater.inflate(R.layout.set_income_call_video_bottom_sheet_dialog, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static SetIncomeCallVideoBottomSheetDialogBinding bind(View view) {
        SetIncomeCallVideoBottomSheetDialogBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new SetIncomeCallVideoBottomSheetDialogBindingImpl(null, view);
    }
}

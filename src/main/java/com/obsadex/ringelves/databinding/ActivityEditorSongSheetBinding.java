/*
 * Holds the ring sheet editor's views as final fields, each set once by the protected constructor.
 * The cover, name and description each have a RelativeLayout row, a view showing the value
 * (ivCover, tvName, tvDesc) and an arrow ImageView, so the three rows can be handled alike. The
 * delete item is a ShapeTextView and the title bar is a nested binding.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.allen.library.shape.ShapeTextView;

/**
 * Views of the ring sheet editor: cover, name and description rows, the delete button and the title bar.
 */
public abstract class ActivityEditorSongSheetBinding extends ViewDataBinding {
    public final ImageView ivCoverArrow;
    public final ImageView ivNameArrow;
    public final ImageView ivDescArrow;
    public final ImageView ivCover;
    public final ImageView ivTop;
    public final RelativeLayout coverItem;
    public final RelativeLayout descItem;
    public final RelativeLayout nameItem;
    public final IncludeTitleBarBinding titleBar;
    public final ShapeTextView deleteItem;
    public final TextView tvDesc;
    public final TextView tvName;

    protected ActivityEditorSongSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCoverArrow
        , ImageView ivNameArrow
        , ImageView ivDescArrow
        , ImageView ivCover
        , ImageView ivTop
        , RelativeLayout coverItem
        , RelativeLayout descItem
        , RelativeLayout nameItem
        , IncludeTitleBarBinding titleBar
        , ShapeTextView deleteItem
        , TextView tvDesc
        , TextView tvName) {
        // Five ImageViews arrive first, in the order cover arrow, name arrow, description arrow,
        // cover, top; a subclass that mixed them up would still compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCoverArrow = ivCoverArrow;
        this.ivNameArrow = ivNameArrow;
        this.ivDescArrow = ivDescArrow;
        this.ivCover = ivCover;
        this.ivTop = ivTop;
        this.coverItem = coverItem;
        this.descItem = descItem;
        this.nameItem = nameItem;
        this.titleBar = titleBar;
        this.deleteItem = deleteItem;
        this.tvDesc = tvDesc;
        this.tvName = tvName;
    }
}

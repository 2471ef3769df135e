/*
 * Holds the ring sheet screen's twenty-one views in final fields, so callers reach each one
 * directly without searching the tree. The class is abstract, so a subclass constructor is the
 * only way to build one. That constructor hands every view in by parameter. Because the fields are
 * final, a reference read once stays the same for the life of the binding.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Views of a ring sheet: its cover, name, owner, play button, play-all row, the list and the title bar.
 */
public abstract class ActivitySongSheetBinding extends ViewDataBinding {
    public final ImageFilterView ivUserAvatar;
    public final ImageView ivBack;
    public final ImageFilterView ivAvatar;
    public final ImageView ivIcon;
    public final ImageView ivMore;
    public final View vLine;
    public final LinearLayout llHeader;
    public final LinearLayout llUser;
    public final LinearLayout llPlayAll;
    public final LinearLayout llTop;
    public final RecyclerView recycleView;
    /**
     * A nested binding rather than a view, so the title bar's own views are reached through its
     * fields, not through this class.
     */
    public final IncludeTitleBarBinding includeTitleBar;
    public final TextView btnPlay;
    public final TextView tvTip;
    public final TextView tvUserName;
    public final TextView tvCount;
    public final TextView tvSheetName;
    public final TextView tvDesc;
    public final TextView tvEmpty;
    public final TextView tvPlayAll;
    public final View vBottom;

    protected ActivitySongSheetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageFilterView ivUserAvatar
        , ImageView ivBack
        , ImageFilterView ivAvatar
        , ImageView ivIcon
        , ImageView ivMore
        , View vLine
        , LinearLayout llHeader
        , LinearLayout llUser
        , LinearLayout llPlayAll
        , LinearLayout llTop
        , RecyclerView recycleView
        , IncludeTitleBarBinding includeTitleBar
        , TextView btnPlay
        , TextView tvTip
        , TextView tvUserName
        , TextView tvCount
        , TextView tvSheetName
        , TextView tvDesc
        , TextView tvEmpty
        , TextView tvPlayAll
        , View vBottom) {
        // The local field count goes to ViewDataBinding, which sizes its table of observed fields
        // from it. A count of 0 means nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are assigned in parameter order. The parameters share types in long runs, such as
        // the four LinearLayouts and the seven TextViews from btnPlay to tvPlayAll. A subclass
        // that swaps two of them therefore still compiles, but wires the wrong views.
        this.ivUserAvatar = ivUserAvatar;
        this.ivBack = ivBack;
        this.ivAvatar = ivAvatar;
        this.ivIcon = ivIcon;
        this.ivMore = ivMore;
        this.vLine = vLine;
        this.llHeader = llHeader;
        this.llUser = llUser;
        this.llPlayAll = llPlayAll;
        this.llTop = llTop;
        this.recycleView = recycleView;
        this.includeTitleBar = includeTitleBar;
        this.btnPlay = btnPlay;
        this.tvTip = tvTip;
        this.tvUserName = tvUserName;
        this.tvCount = tvCount;
        this.tvSheetName = tvSheetName;
        this.tvDesc = tvDesc;
        this.tvEmpty = tvEmpty;
        this.tvPlayAll = tvPlayAll;
        this.vBottom = vBottom;
    }
}

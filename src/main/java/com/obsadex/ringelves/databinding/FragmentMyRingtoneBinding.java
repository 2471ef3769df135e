/*
 * Gives typed, final handles to the seventeen id-carrying views of layout fragment_my_ringtone, so
 * callers need no per-view lookups. Callers enter through inflate or bind. inflate builds the view
 * tree and hands it to bind. bind either returns the binding already stored on that root or
 * creates a FragmentMyRingtoneBindingImpl, whose constructor finds each view and passes it, in
 * order, to the protected constructor here. Fields are set once and never reassigned, so a binding
 * always refers to the one view tree it was built for.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_my_ringtone that its users reach.
 */
public abstract class FragmentMyRingtoneBinding extends ViewDataBinding {
    /**
     * Each field is filled from the slot of the Impl's id table that has the same position,
     * because the Impl passes views positionally. Reordering fields or parameters here without
     * matching the Impl's casts would put views into the wrong fields.
     */
    public final android.widget.FrameLayout adFl;
    public final ConstraintLayout clVipContainer;
    public final LinearLayout llDownload;
    public final LinearLayout llFavorite;
    public final LinearLayout llUserContainer;
    public final View sllLocalRingtoneLine;
    public final View sllMyBellListLine;
    public final TextView stvVipOpen;
    public final TextView textView;
    public final TextView tvFavoriteCount;
    public final TextView tvRingCount;
    public final TextView tvUserName;
    public final TextView tvVipDesc;
    public final ViewPager2 viewPager;
    public final android.widget.TextView tvLocalRingtone;
    public final android.widget.TextView tvMyBellList;
    public final android.widget.ImageView ivAvatar;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the Impl passes 0 because this layout
     * observes no fields.
     */
    protected FragmentMyRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout adFl
        , ConstraintLayout clVipContainer
        , LinearLayout llDownload
        , LinearLayout llFavorite
        , LinearLayout llUserContainer
        , View sllLocalRingtoneLine
        , View sllMyBellListLine
        , TextView stvVipOpen
        , TextView textView
        , TextView tvFavoriteCount
        , TextView tvRingCount
        , TextView tvUserName
        , TextView tvVipDesc
        , ViewPager2 viewPager
        , android.widget.TextView tvLocalRingtone
        , android.widget.TextView tvMyBellList
        , android.widget.ImageView ivAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFl = adFl;
        this.clVipContainer = clVipContainer;
        this.llDownload = llDownload;
        this.llFavorite = llFavorite;
        this.llUserContainer = llUserContainer;
        this.sllLocalRingtoneLine = sllLocalRingtoneLine;
        this.sllMyBellListLine = sllMyBellListLine;
        this.stvVipOpen = stvVipOpen;
        this.textView = textView;
        this.tvFavoriteCount = tvFavoriteCount;
        this.tvRingCount = tvRingCount;
        this.tvUserName = tvUserName;
        this.tvVipDesc = tvVipDesc;
        this.viewPager = viewPager;
        this.tvLocalRingtone = tvLocalRingtone;
        this.tvMyBellList = tvMyBellList;
        this.ivAvatar = ivAvatar;
    }

    public static FragmentMyRingtoneBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root gets no layout params from a parent and
        // the caller must add the returned root to a container itself.
        return inflate(inflater, null, false);
    }

    public static FragmentMyRingtoneBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with the given parent but attach false lets the parent supply the root's
        // layout params; the addView below then attaches it only on request. A true attachToRoot
        // therefore needs a non-null root.
        View view = inflater.inflate(R.layout.fragment_my_ringtone, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentMyRingtoneBinding bind(View view) {
        // getBinding finds the binding recorded on this root view, so binding the same view twice
        // returns the same object rather than building a second Impl.
        FragmentMyRingtoneBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentMyRingtoneBindingImpl(null, view);
    }
}

/*
 * Gives typed access to the card, frame, linear layout, recycler view and text view of the
 * item_ranking_type layout. Both inflate overloads pass the new view to bind. bind returns a
 * binding already attached to the view, or else builds an ItemRankingTypeBindingImpl that looks
 * the views up by id. The recycler view is only exposed here; no adapter or data is set.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.obsadex.ringelves.R;

/**
 * Views of layout/item_ranking_type that its users reach.
 */
public abstract class ItemRankingTypeBinding extends ViewDataBinding {
    /**
     * First of the five views taken from the layout.
     */
    public final androidx.cardview.widget.CardView cardView;
    public final FrameLayout frameLayout;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final android.widget.TextView secondTextView;

    /**
     * The five views arrive resolved and cast by the subclass, in field order.
     */
    protected ItemRankingTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView
        , FrameLayout frameLayout
        , LinearLayout linearLayout
        , RecyclerView recyclerView
        , android.widget.TextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.secondTextView = secondTextView;
    }

    public static ItemRankingTypeBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and leaves the view unattached.
        return inflate(inflater, null, false);
    }

    public static ItemRankingTypeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with false keeps root to layout parameters only. Attaching is done by hand
        // below and needs a non-null root when attachToRoot is true.
        View view = inflater.inflate(R.layout.item_ranking_type, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ItemRankingTypeBinding bind(View view) {
        // Reuses the binding already attached to the view, so the same view never gets a second
        // binding.
        ItemRankingTypeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ItemRankingTypeBindingImpl(null, view);
    }
}

/*
 * Gives typed, final handles to the nine id-carrying views of layout fragment_new_knowledge: an ad
 * container, the knowledge cards and a status bar view. Callers use inflate, which builds the tree
 * and calls bind. bind returns any binding already stored on the root, or creates a
 * FragmentNewKnowledgeBindingImpl that finds each view and passes it positionally to the protected
 * constructor. Once built, the binding's fields never change.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_new_knowledge that its users reach.
 */
public abstract class FragmentNewKnowledgeBinding extends ViewDataBinding {
    /**
     * Declaration order matches the Impl's slots: adFl takes slot 1, the four numbered cards take
     * slots 2 to 5, the three named cards take 6 to 8, and statusBarView takes 9.
     */
    public final FrameLayout adFl;
    public final ConstraintLayout clKnowledge1;
    public final ConstraintLayout clKnowledge2;
    public final ConstraintLayout clKnowledge3;
    public final ConstraintLayout clKnowledge4;
    public final ConstraintLayout clKnowledgeHotRingtones;
    public final ConstraintLayout clKnowledgeNostalgicRingtone;
    public final ConstraintLayout clKnowledgePopularRingtones;
    public final View statusBarView;

    /**
     * Views arrive in the same order as the fields; a mismatch in the Impl's casts would surface
     * as a ClassCastException or a view in the wrong field.
     */
    protected FragmentNewKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adFl
        , ConstraintLayout clKnowledge1
        , ConstraintLayout clKnowledge2
        , ConstraintLayout clKnowledge3
        , ConstraintLayout clKnowledge4
        , ConstraintLayout clKnowledgeHotRingtones
        , ConstraintLayout clKnowledgeNostalgicRingtone
        , ConstraintLayout clKnowledgePopularRingtones
        , View statusBarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adFl = adFl;
        this.clKnowledge1 = clKnowledge1;
        this.clKnowledge2 = clKnowledge2;
        this.clKnowledge3 = clKnowledge3;
        this.clKnowledge4 = clKnowledge4;
        this.clKnowledgeHotRingtones = clKnowledgeHotRingtones;
        this.clKnowledgeNostalgicRingtone = clKnowledgeNostalgicRingtone;
        this.clKnowledgePopularRingtones = clKnowledgePopularRingtones;
        this.statusBarView = statusBarView;
    }

    public static FragmentNewKnowledgeBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given a parent's layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentNewKnowledgeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent shapes the root's layout params while attach stays false; addView below
        // attaches only when asked, and then root must not be null.
        View view = inflater.inflate(R.layout.fragment_new_knowledge, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentNewKnowledgeBinding bind(View view) {
        // A root that already carries a binding returns that same binding, so bind can be called
        // repeatedly on one view.
        FragmentNewKnowledgeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentNewKnowledgeBindingImpl(null, view);
    }
}

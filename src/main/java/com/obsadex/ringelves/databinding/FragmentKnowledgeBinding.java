/*
 * Gives typed access to an ad FrameLayout and five ImageViews in fragment_knowledge. Both inflate
 * overloads lead to bind. bind reuses a binding already tied to the view or hands the view to
 * FragmentKnowledgeBindingImpl. The fields are final once the protected constructor has set them.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;

/**
 * Views of layout/fragment_knowledge that its users reach.
 */
public abstract class FragmentKnowledgeBinding extends ViewDataBinding {
    public final FrameLayout adContainer;
    public final ImageView ivKnowledge1;
    public final ImageView ivKnowledge2;
    public final ImageView ivKnowledge3;
    public final ImageView ivKnowledge4;
    public final ImageView ivKnowledge5;

    protected FragmentKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout adContainer
        , ImageView ivKnowledge1
        , ImageView ivKnowledge2
        , ImageView ivKnowledge3
        , ImageView ivKnowledge4
        , ImageView ivKnowledge5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.ivKnowledge1 = ivKnowledge1;
        this.ivKnowledge2 = ivKnowledge2;
        this.ivKnowledge3 = ivKnowledge3;
        this.ivKnowledge4 = ivKnowledge4;
        this.ivKnowledge5 = ivKnowledge5;
    }

    public static FragmentKnowledgeBinding inflate(LayoutInflater inflater) {
        // No parent and no attaching: the view comes back detached.
        return inflate(inflater, null, false);
    }

    public static FragmentKnowledgeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated with false so the return value is this layout's root, which bind needs; root
        // still supplies layout params.
        View view = inflater.inflate(R.layout.fragment_knowledge, root, false);
        // root must not be null here.
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static FragmentKnowledgeBinding bind(View view) {
        // Null means the view has no binding yet.
        FragmentKnowledgeBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new FragmentKnowledgeBindingImpl(null, view);
    }
}

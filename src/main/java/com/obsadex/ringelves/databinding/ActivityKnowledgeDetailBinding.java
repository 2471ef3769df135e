/*
 * Exposes the image, included title bar binding and title text of activity_knowledge_detail as
 * final fields. Both inflate overloads lead to bind, which reuses a binding already stored on the
 * view and otherwise creates an ActivityKnowledgeDetailBindingImpl.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;

/**
 * Views of layout/activity_knowledge_detail that its users reach.
 */
public abstract class ActivityKnowledgeDetailBinding extends ViewDataBinding {
    public final ImageView imageView;
    /**
     * Child binding of the included title bar; its views are reached through it, and it is rebound
     * with this binding.
     */
    public final IncludeTitleBarBinding includeTitleBar;
    public final TextView title;

    protected ActivityKnowledgeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , IncludeTitleBarBinding includeTitleBar
        , TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.includeTitleBar = includeTitleBar;
        this.title = title;
    }

    public static ActivityKnowledgeDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityKnowledgeDetailBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated detached, so layout params come from root but adding is left to the branch
        // below, which requires root when attachToRoot is true.
        View view = inflater.inflate(R.layout.activity_knowledge_detail, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static ActivityKnowledgeDetailBinding bind(View view) {
        ActivityKnowledgeDetailBinding binding = DataBindingUtil.getBinding(view);
        return binding != null ? binding : new ActivityKnowledgeDetailBindingImpl(null, view);
    }
}

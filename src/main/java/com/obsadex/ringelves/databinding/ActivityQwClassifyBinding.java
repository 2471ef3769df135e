/*
 * Holds typed references to one layout's FrameLayout, ConstraintLayout, RecyclerView,
 * SmartRefreshLayout and included title bar binding; a subclass locates them and passes them to
 * the protected constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityQwClassifyBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final ConstraintLayout constraintLayout;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * includeTitleBar is the child binding of an included layout rather than a view, so its views
     * are reached through it.
     */
    public final IncludeTitleBarBinding includeTitleBar;

    protected ActivityQwClassifyBinding(Object obj, View view, int localFieldCount, FrameLayout frameLayout, ConstraintLayout constraintLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, IncludeTitleBarBinding includeTitleBar) {
        super(obj, view, localFieldCount);
        this.frameLayout = frameLayout;
        this.constraintLayout = constraintLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.includeTitleBar = includeTitleBar;
    }
}

/*
 * Holds the views of the teenage film screen as final fields assigned once by the constructor: a
 * ShapeTextView named backButton, a RecyclerView, a SmartRefreshLayout and a FrameLayout
 * container.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTeenageFilmBinding extends ViewDataBinding {
    public final ShapeTextView backButton;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final FrameLayout container;

    protected ActivityTeenageFilmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeTextView backButton, RecyclerView recyclerView, SmartRefreshLayout refreshLayout
        , FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.container = container;
    }
}

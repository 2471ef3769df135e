/*
 * Stores the free-ranking-list screen's views as final fields: an ImageFilterView from
 * ConstraintLayout's utils, a RecyclerView, a SmartRefreshLayout and an included
 * IncludeTitleBarBinding. The protected constructor assigns each once, after handing the root and
 * the local field count to ViewDataBinding.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFreeRankingListBinding extends ViewDataBinding {
  public final ImageFilterView imageView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final IncludeTitleBarBinding titleBar;

  protected ActivityFreeRankingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView imageView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }
}

/*
 * Holds the ranking-list screen's views as final fields: an ImageView, a RecyclerView, a
 * SmartRefreshLayout, the white title-bar binding and a placeholder View. The protected
 * constructor assigns them once, after passing the root and the observed local field count to
 * ViewDataBinding.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityFindRankingListBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final IncludeTitleBarWhiteBinding titleBarWhite;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  public final View placeholderView;

  protected ActivityFindRankingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, IncludeTitleBarWhiteBinding titleBarWhite,
      View placeholderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBarWhite = titleBarWhite;
    this.placeholderView = placeholderView;
  }
}

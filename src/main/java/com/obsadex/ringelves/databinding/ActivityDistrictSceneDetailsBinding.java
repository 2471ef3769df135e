/*
 * Exposes four views of a layout as final fields: an ImageView, a RecyclerView, a
 * SmartRefreshLayout and an included binding of the white title bar layout. A subclass supplies
 * all four once, through the constructor. The base ViewDataBinding receives the binding component,
 * root and local field count before any field is assigned.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDistrictSceneDetailsBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final IncludeTitleBarWhiteBinding titleBarWhite;

  protected ActivityDistrictSceneDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, IncludeTitleBarWhiteBinding titleBarWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBarWhite = titleBarWhite;
  }
}

/*
 * Exposes five views of a layout as final fields: a ConstraintLayout, a RecyclerView, a
 * SmartRefreshLayout from the com.scwang refresh library, a TextView and an included title bar
 * binding. A subclass supplies all five once, through the constructor, after the base
 * ViewDataBinding receives the binding component, root and local field count. Nothing here reads
 * or changes the fields.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCtRingBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final IncludeTitleBarBinding titleBar;

  public final TextView tvPlayAll;

  protected ActivityCtRingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      IncludeTitleBarBinding titleBar, TextView tvPlayAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvPlayAll = tvPlayAll;
  }
}

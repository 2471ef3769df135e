/*
 * Declares the binding type for a layout with a back image, a list, a refresh container and an
 * included white title bar binding. The protected constructor sets each of these once in a public
 * final field. Subclasses pass in the views already found, so this class never looks them up.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivitySceneDetailsBinding extends ViewDataBinding {

  public final ImageView backImage;
  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;
  public final IncludeTitleBarWhiteBinding titleBarWhite;

  protected ActivitySceneDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      IncludeTitleBarWhiteBinding titleBarWhite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBarWhite = titleBarWhite;
  }
}

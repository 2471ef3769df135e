/*
 * Holds the classify-new-detail layout's FrameLayout container and its included title bar binding.
 * Both are set once from what the generated subclass passes to the constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityClassifyNewDetailBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final IncludeTitleBarBinding titleBar;

  protected ActivityClassifyNewDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }
}

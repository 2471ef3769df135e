/*
 * Holds the classify layout's FrameLayout container and its included title bar binding. A
 * generated subclass supplies both once, through the constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityClassifyBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final IncludeTitleBarBinding titleBar;

  protected ActivityClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }
}

/*
 * Exposes the container screen's FrameLayout and its included title-bar binding as final fields,
 * set once by the protected constructor after ViewDataBinding receives the root and the local
 * field count.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityFragmentContainerBinding extends ViewDataBinding {
  public final FrameLayout frameLayout;

  public final IncludeTitleBarBinding titleBar;

  protected ActivityFragmentContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frameLayout, IncludeTitleBarBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
  }
}

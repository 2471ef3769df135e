/*
 * Abstract data binding that exposes three views of one layout as non-null final fields: a
 * LinearLayout, the included title bar binding and a ShapeTextView. ActivityAccountSetBindingImpl
 * fills them from its mapped slots 2, 1 and 3.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityAccountSetBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ShapeTextView actionButton;

  protected ActivityAccountSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, IncludeTitleBarBinding titleBar, ShapeTextView actionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.titleBar = titleBar;
    this.actionButton = actionButton;
  }
}

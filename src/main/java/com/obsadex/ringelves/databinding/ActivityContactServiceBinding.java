/*
 * Holds the contact-service layout's included title bar binding and a ShapeTextView from the
 * com.allen.library.shape package. A generated subclass assigns both once, through the
 * constructor.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;

public abstract class ActivityContactServiceBinding extends ViewDataBinding {
  public final IncludeTitleBarBinding titleBar;

  public final ShapeTextView shapeText;

  protected ActivityContactServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, IncludeTitleBarBinding titleBar, ShapeTextView shapeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.shapeText = shapeText;
  }
}

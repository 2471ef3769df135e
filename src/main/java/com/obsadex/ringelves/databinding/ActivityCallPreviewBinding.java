/*
 * Abstract data binding with three non-null view fields and no included bindings: a FrameLayout
 * container, an AppCompatImageView and a plain View named vStatusBar.
 * ActivityCallPreviewBindingImpl supplies them from mapped slots 1, 3 and 2 and passes a local
 * field count of 0.
 */
package com.obsadex.ringelves.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCallPreviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final View vStatusBar;

  protected ActivityCallPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout previewContainer, AppCompatImageView previewImage, View vStatusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.vStatusBar = vStatusBar;
  }
}

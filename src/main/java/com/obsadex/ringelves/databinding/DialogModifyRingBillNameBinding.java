/*
 * Keeps typed references to four views of one dialog layout, an AppCompatEditText, an ImageView
 * and two ShapeTextViews, and inflates it through the data-binding runtime. inflate returns the
 * concrete subclass, whose constructor has already resolved each view, so callers can read the
 * edit text or set listeners on the two buttons and the icon right away.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;

public abstract class DialogModifyRingBillNameBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText nameInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView confirmButton;

  protected DialogModifyRingBillNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText nameInput, ImageView clearIcon,
      ShapeTextView cancelButton, ShapeTextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.clearIcon = clearIcon;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @NonNull
  public static DialogModifyRingBillNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null until the app sets one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogModifyRingBillNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned unattached (null parent, attachToParent false), so the caller adds it
    // to the dialog and supplies its layout params.
    return ViewDataBinding.<DialogModifyRingBillNameBinding>inflateInternal(inflater, R.layout.h1, null, false, component);
  }
}

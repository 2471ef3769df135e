/*
 * Keeps typed references to five views of one dialog layout: a ShapeLinearLayout card, two
 * LinearLayout items and two AppCompatTextViews. It inflates that layout through the data-binding
 * runtime. The concrete subclass has already resolved every view by the time inflate returns, so
 * calling code can attach listeners to the two text views and change the items directly.
 */
package com.obsadex.ringelves.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.obsadex.ringelves.R;

public abstract class DialogPermissionTipsBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout contentCard;

  @NonNull
  public final LinearLayout firstItem;

  @NonNull
  public final LinearLayout secondItem;

  @NonNull
  public final AppCompatTextView confirmText;

  @NonNull
  public final AppCompatTextView cancelText;

  /**
   * Views come in already resolved. The subclass takes them from its bindings array in its own
   * slot order.
   */
  protected DialogPermissionTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout contentCard, LinearLayout firstItem, LinearLayout secondItem,
      AppCompatTextView confirmText, AppCompatTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentCard = contentCard;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.confirmText = confirmText;
    this.cancelText = cancelText;
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Relies on DataBindingUtil's default component, which is null until the app sets one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the returned root has no layout params from a parent.
    // The caller must add it to the dialog.
    return ViewDataBinding.<DialogPermissionTipsBinding>inflateInternal(inflater, R.layout.o1, null, false, component);
  }
}

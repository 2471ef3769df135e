/*
 * Binds a nine-slot layout to typed view fields with no data expressions. Slot 0 holds the root
 * RelativeLayout and slots 1 to 8 the views with listed ids. The private constructor passes these
 * to the parent in the parent's parameter order, starting with the EditText from slot 6.
 * mDirtyFlags has one bit, set by invalidateAll and cleared by executeBindings, so
 * hasPendingBindings is true only between those two calls.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.obsadex.ringelves.R;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pl, 1);
    sViewsWithIds.put(R.id.pc, 2);
    sViewsWithIds.put(R.id.y4, 3);
    sViewsWithIds.put(R.id.kg, 4);
    sViewsWithIds.put(R.id.Ad, 5);
    sViewsWithIds.put(R.id.a2, 6);
    sViewsWithIds.put(R.id.M4, 7);
    sViewsWithIds.put(R.id.e2, 8);
  }
  private final RelativeLayout mboundView0;
  private long mDirtyFlags;

  public ActivitySearchBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Nine slots: the root plus the eight id table entries.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 is cast only to View, so a view of any type with that id fits; the other casts throw
    // ClassCastException if the layout's view types change.
    super(bindingComponent, root, 0
        , (EditText) bindings[6]
        , (FrameLayout) bindings[8]
        , (ImageView) bindings[3]
        , (ImageView) bindings[7]
        , (RelativeLayout) bindings[2]
        , (ShapeLinearLayout) bindings[5]
        , (TextView) bindings[4]
        , (View) bindings[1]
    );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Returns true for any id; the value is not kept.
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No local fields are observed, so no change calls for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}

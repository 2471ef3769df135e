/*
 * Concrete binding for DialogModifyGenderBottomBinding. The public constructor walks the inflated
 * tree once with mapBindings, and the private constructor casts the views it finds into the
 * parent's fields. The layout binds no variables or observables, so mDirtyFlags only records
 * whether a pass is owed: invalidateAll sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it. Each read and write of the flag synchronizes on this binding.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

public class DialogModifyGenderBottomBindingImpl extends DialogModifyGenderBottomBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps a view id to its slot in the bindings array, with slot 0 kept for the root. For
    // example, R.id.ni lands in slot 1 and is passed as titleText, R.id.ph in slot 2 becomes
    // cancelText, and R.id.kg in slot 3 becomes submitButton.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ni, 1);
    sViewsWithIds.put(R.id.ph, 2);
    sViewsWithIds.put(R.id.kg, 3);
  }
  @NonNull
  private final com.allen.library.shape.ShapeLinearLayout mboundView0;

  public DialogModifyGenderBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 4 is the root plus the three mapped ids. A mapped id absent from the tree leaves
    // its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogModifyGenderBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts must match the real view types in the layout, or construction fails with
    // ClassCastException.
    super(bindingComponent, root, 0
        , (com.allen.library.shape.ShapeTextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (com.allen.library.shape.ShapeLinearLayout) bindings[0];
    // Empties the root's tag before setRootTag stores this binding on it, so the view can later be
    // mapped back to the binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag at construction, so the first scheduled pass runs executeBindings and brings
    // the flag to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the all-ones start value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and reports every variable id as accepted.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // False for every field, since nothing here is observed and no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag. With no expressions to evaluate, view contents are left to calling
      // code.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for DialogModifySexBinding. mapBindings scans the inflated tree once into a
 * four-slot array, with the ShapeLinearLayout root in slot 0 and the mapped ids in slots 1 to 3,
 * and the private constructor casts each slot into a parent field. No variables are bound, so the
 * dirty flag only tracks a pending pass: set by invalidateAll, cleared by executeBindings, read by
 * hasPendingBindings, each under this object's lock.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

public class DialogModifySexBindingImpl extends DialogModifySexBinding {

  /**
   * There are no included layouts to bind.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // R.id.kg fills slot 1 and becomes cancelText, R.id.Ag fills slot 2 (confirmText), and R.id.vb
    // fills slot 3 (optionPicker). The same ids map to different slots in other bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.kg, 1);
    sViewsWithIds.put(R.id.Ag, 2);
    sViewsWithIds.put(R.id.vb, 3);
  }
  @NonNull
  private final com.allen.library.shape.ShapeLinearLayout mboundView0;

  public DialogModifySexBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root plus three ids. An id not present in the tree leaves a null slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private DialogModifySexBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // optionPicker, though first in the parameter list, takes slot 3, so these indexes must track
    // the id map above.
    super(bindingComponent, root, 0
        , (com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (com.allen.library.shape.ShapeLinearLayout) bindings[0];
    // Clears the root's tag, then setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Puts the flag at 1 and schedules the first pass.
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
      // Non-zero means a pass is owed, for example all ones before construction ends or 1 after
      // invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and keeps nothing, since no variables are declared.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so every change reports false.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Just marks the binding clean. Views keep whatever values calling code gave them.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for DialogModifyRingBillNameBinding. The tree is walked once with mapBindings
 * into a five-slot array: slot 0 is the LinearLayout root and slots 1 to 4 come from
 * sViewsWithIds. The private constructor then casts the slots into the parent fields. No variables
 * or observables exist, so the dirty flag only marks a pending pass: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings tests it, each under a lock on this.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

public class DialogModifyRingBillNameBindingImpl extends DialogModifyRingBillNameBinding {

  /**
   * No included layouts are declared, so no nested bindings are created.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The same ids can appear in other layouts' maps, and slot numbers are per class. Here R.id.kg
    // goes to slot 1 (clearIcon), R.id.V1 to 2 (nameInput), R.id.ah to 3 (confirmButton) and
    // R.id.Ag to 4 (cancelButton).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.kg, 1);
    sViewsWithIds.put(R.id.V1, 2);
    sViewsWithIds.put(R.id.ah, 3);
    sViewsWithIds.put(R.id.Ag, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DialogModifyRingBillNameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 5 is the root plus four ids. A mapped id missing from the inflated tree leaves its slot
    // null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogModifyRingBillNameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parameters are filled out of slot order, for example nameInput takes slot 2 and cancelButton
    // slot 4, so any new id needs both its map entry and its index here to agree.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (com.allen.library.shape.ShapeTextView) bindings[4]
        , (com.allen.library.shape.ShapeTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root tag so that setRootTag can store this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 and requests a first pass, which clears it.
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
      // Reports pending while the flag is non-zero, which covers both the all-ones start value and
      // 1 after invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id without storing a value, because the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // The only work is clearing the flag. No view is updated here.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for DialogPermissionTipsBinding. The public constructor walks the inflated tree
 * once with mapBindings into six slots, with a FrameLayout root in slot 0 and five mapped ids in
 * slots 1 to 5. The private constructor casts those slots into the parent fields. With no
 * variables or observables, mDirtyFlags only records a pending pass: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it, each synchronized on this.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

public class DialogPermissionTipsBindingImpl extends DialogPermissionTipsBinding {

  /**
   * No included layouts, so no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // R.id.p8 goes to slot 1 (contentCard), R.id.k9 to 2 (firstItem), R.id.lk to 3 (cancelText),
    // R.id.Eg to 4 (confirmText) and R.id.D9 to 5 (secondItem).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.p8, 1);
    sViewsWithIds.put(R.id.k9, 2);
    sViewsWithIds.put(R.id.lk, 3);
    sViewsWithIds.put(R.id.Eg, 4);
    sViewsWithIds.put(R.id.D9, 5);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public DialogPermissionTipsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: root plus five ids. An id missing from the tree leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogPermissionTipsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // secondItem takes slot 5 and confirmText slot 4, out of parameter order. These indexes must
    // match the id map, or the casts fail.
    super(bindingComponent, root, 0
        , (com.allen.library.shape.ShapeLinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Empties the root tag before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first pass, which clears it.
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
      // Any non-zero flag, including the all-ones start value, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and returns true for every id, since the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so false is returned for every change.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flag and nothing more. View state is left to calling code.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

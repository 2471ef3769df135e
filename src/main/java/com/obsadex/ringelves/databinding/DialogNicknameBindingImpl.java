package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

/**
 * Concrete binding for DialogNicknameBinding, built from an already inflated root: the public
 * constructor calls mapBindings with six slots, slot 0 for the ShapeConstraintLayout root and
 * slots 1 to 5 from sViewsWithIds, and the private constructor casts them into the parent fields.
 * With no variables or observables, the dirty flag only signals a pending pass: invalidateAll
 * raises it, executeBindings lowers it, and hasPendingBindings reads it, each synchronized on
 * this.
 */
public class DialogNicknameBindingImpl extends DialogNicknameBinding {

  /**
   * Null means no included layouts and so no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Ids map to slots as follows: R.id.A3 goes to 1 (clearIcon), R.id.Ef to 2 (titleText),
    // R.id.n2 to 3 (inputContainer), R.id.P1 to 4 (nicknameInput) and R.id.z to 5 (saveButton).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.A3, 1);
    sViewsWithIds.put(R.id.Ef, 2);
    sViewsWithIds.put(R.id.n2, 3);
    sViewsWithIds.put(R.id.P1, 4);
    sViewsWithIds.put(R.id.z, 5);
  }
  @NonNull
  private final com.allen.library.shape.ShapeConstraintLayout mboundView0;

  public DialogNicknameBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus five ids. A missing id yields a null slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DialogNicknameBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // saveButton, the first parameter, takes slot 5, and clearIcon, the fourth, takes slot 1. Each
    // index must agree with the id map, or a wrong cast throws ClassCastException.
    super(bindingComponent, root, 0
        , (com.allen.library.shape.ShapeButton) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
        , (com.allen.library.shape.ShapeFrameLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.mboundView0 = (com.allen.library.shape.ShapeConstraintLayout) bindings[0];
    // Empties the root tag before setRootTag stores this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts the flag at 1 and requests the first rebind, which resets it.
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
      // True for any non-zero flag, including the all-ones start value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so every id is accepted and discarded.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change requires a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the flag only. Text, hints and listeners are set by calling code.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for DialogOpenVipBinding. mapBindings scans the inflated tree once into a
 * 23-slot array: slot 0 is the ShapeConstraintLayout root and slots 1 to 22 come from the id map.
 * The private constructor then picks slots by index, not in order, to fill the parent's twenty-two
 * fields. No variables or observables exist, so mDirtyFlags only marks whether a pass is owed:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it. Each flag access locks this binding.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

public class DialogOpenVipBindingImpl extends DialogOpenVipBinding {

  /**
   * With no included layouts, no nested bindings are built.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot numbers come from this map, not from the field order. For example, R.id.N4 fills slot
    // 1, which becomes crownIcon, R.id.H fills slot 17, which becomes openVipButton, and
    // R.id.if__2 fills slot 22, which becomes subtitleText. Adding a view means adding an entry
    // here, raising the slot count and passing the new index below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.N4, 1);
    sViewsWithIds.put(R.id.G0, 2);
    sViewsWithIds.put(R.id.P6, 3);
    sViewsWithIds.put(R.id.Kf, 4);
    sViewsWithIds.put(R.id.Lf, 5);
    sViewsWithIds.put(R.id.Mf, 6);
    sViewsWithIds.put(R.id.W6, 7);
    sViewsWithIds.put(R.id.Ik, 8);
    sViewsWithIds.put(R.id.cc, 9);
    sViewsWithIds.put(R.id.Ui, 10);
    sViewsWithIds.put(R.id.h9, 11);
    sViewsWithIds.put(R.id.i9, 12);
    sViewsWithIds.put(R.id.p4, 13);
    sViewsWithIds.put(R.id.j9, 14);
    sViewsWithIds.put(R.id.k7, 15);
    sViewsWithIds.put(R.id.Rf, 16);
    sViewsWithIds.put(R.id.H, 17);
    sViewsWithIds.put(R.id.w3, 18);
    sViewsWithIds.put(R.id.Q7, 19);
    sViewsWithIds.put(R.id.tf, 20);
    sViewsWithIds.put(R.id.Df, 21);
    sViewsWithIds.put(R.id.if__2, 22);
  }
  @NonNull
  private final com.allen.library.shape.ShapeConstraintLayout mboundView0;

  public DialogOpenVipBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 23 is the root plus twenty-two mapped ids. An id absent from the tree leaves a null slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  private DialogOpenVipBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each argument picks its slot by index. openVipButton takes bindings[17], vipCard
    // bindings[2], closeIcon bindings[13] and benefitList bindings[9]. A mismatch between index
    // and view type throws ClassCastException here.
    super(bindingComponent, root, 0
        , (com.allen.library.shape.ShapeTextView) bindings[17]
        , (com.allen.library.shape.ShapeConstraintLayout) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[18]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[11]
        , (com.allen.library.shape.ShapeLinearLayout) bindings[12]
        , (com.allen.library.shape.ShapeLinearLayout) bindings[14]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
        , (android.widget.TextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
        , (android.widget.TextView) bindings[8]
        );
    this.mboundView0 = (com.allen.library.shape.ShapeConstraintLayout) bindings[0];
    // Clears the root tag, and setRootTag then stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 and schedules the first pass, which resets it to 0.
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
      // Pending for any non-zero value, whether the all-ones start value or 1 after invalidateAll.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id is reported as set, but nothing is stored, because no variables exist.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields, so no change leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag. Prices, texts and images stay as calling code set them.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds layout fragment_classify by mapping its root and thirteen id-tagged views into a
 * fourteen-slot array and handing slots 1 to 13 to the base constructor. After the super call the
 * root LinearLayout's tag is cleared and the binding is stored on the root. invalidateAll then
 * marks it dirty and requests a rebind. With no variables or observed fields, executeBindings only
 * resets the dirty flag.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.obsadex.ringelves.R;

/**
 * Binds layout/fragment_classify: its views by id, no variables.
 */
public class FragmentClassifyBindingImpl extends FragmentClassifyBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each group of four ids takes consecutive slots: language 1 to 4, singer 5 to 8, theme 9
        // to 12, with the pager at 13. Inside each group the order is indicator, tab, icon, text,
        // which matches the base constructor's parameter order. The count passed to mapBindings
        // must be 14, one more than the highest slot, because slot 0 is the root.
        sViewsWithIds.put(R.id.language_indicator, 1);
        sViewsWithIds.put(R.id.language_tab, 2);
        sViewsWithIds.put(R.id.language_tab_icon, 3);
        sViewsWithIds.put(R.id.language_tab_text, 4);
        sViewsWithIds.put(R.id.singer_indicator, 5);
        sViewsWithIds.put(R.id.singer_tab, 6);
        sViewsWithIds.put(R.id.singer_tab_icon, 7);
        sViewsWithIds.put(R.id.singer_tab_text, 8);
        sViewsWithIds.put(R.id.theme_indicator, 9);
        sViewsWithIds.put(R.id.theme_tab, 10);
        sViewsWithIds.put(R.id.theme_tab_icon, 11);
        sViewsWithIds.put(R.id.theme_tab_text, 12);
        sViewsWithIds.put(R.id.view_pager, 13);
    }

    private long mDirtyFlags = -1L;

    public FragmentClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentClassifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (View) bindings[10]
            , (ImageView) bindings[11]
            , (TextView) bindings[12]
            , (ViewPager2) bindings[13]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that hasPendingBindings and executeBindings use, so a check
        // never sees the flag mid-update.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

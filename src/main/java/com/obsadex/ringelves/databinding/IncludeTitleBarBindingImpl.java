/*
 * Concrete binding for the title bar include. mapBindings fills seven slots from the id table, and
 * the constructor casts slots 1 to 6 into the parent's view parameters. It keeps slot 0, the
 * LinearLayout root, in outerLayout. After tagging the root with this binding it marks itself
 * dirty; with nothing to bind, executeBindings only clears the flag.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.obsadex.ringelves.R;

public class IncludeTitleBarBindingImpl extends IncludeTitleBarBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the constructor's casts: ja becomes vStatusBar, title_bar becomes
        // titleBar, title_bar_back becomes ivBack, title_bar_title becomes tvTitle,
        // title_bar_right_text becomes tvRight and title_bar_right_icon becomes ivRight.
        sViewsWithIds.put(R.id.ja, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.title_bar_back, 3);
        sViewsWithIds.put(R.id.title_bar_title, 4);
        sViewsWithIds.put(R.id.title_bar_right_text, 5);
        sViewsWithIds.put(R.id.title_bar_right_icon, 6);
    }

    /**
     * Root of the include, held after its layout tag is cleared.
     */
    private final LinearLayout outerLayout;

    private long dirtyFlags = -1L;

    public IncludeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private IncludeTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[1], (LinearLayout) bindings[2], (ImageView) bindings[3]
                , (TextView) bindings[4], (com.allen.library.shape.ShapeTextView) bindings[5], (ImageView) bindings[6]);
        this.outerLayout = (LinearLayout) bindings[0];
        this.outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}

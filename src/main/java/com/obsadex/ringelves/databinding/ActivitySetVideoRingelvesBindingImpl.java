/*
 * Connects the activity_set_video_ringelves layout to its binding. The static tables assign the
 * included title bar and the id-listed views to slots of an eight-entry array; mapBindings fills
 * that array from the root and the private constructor casts each slot into its field. With no
 * variables, binding work is only a dirty flag plus forwarding invalidation, pending checks and
 * execution to the title bar binding.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.allen.library.shape.ShapeTextView;
import com.obsadex.ringelves.R;
import com.obsadex.ringelves.databinding.IncludeTitleBarBinding;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Binds layout/activity_set_video_ringelves: its views by id, no variables.
 */
public class ActivitySetVideoRingelvesBindingImpl extends ActivitySetVideoRingelvesBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(8);
        // The title bar is included under slot 0, the root LinearLayout, and fills slot 2; slot 1
        // and slots 3 to 7 are the views mapped by id below.
        sIncludes.setIncludes(0, new String[] {"include_title_bar"}, new int[] {2}, new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_set_call_show, 1);
        sViewsWithIds.put(R.id.ivAd, 3);
        sViewsWithIds.put(R.id.second_button, 4);
        sViewsWithIds.put(R.id.tv_audio_and_video, 5);
        sViewsWithIds.put(R.id.tv_video, 6);
        sViewsWithIds.put(R.id.video_view, 7);
    }

    /**
     * Starts with every bit set so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySetVideoRingelvesBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivitySetVideoRingelvesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (IncludeTitleBarBinding) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (ShapeTextView) bindings[5]
            , (ShapeTextView) bindings[6]
            , (VideoView) bindings[7]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Registers the title bar as a contained binding, then setRootTag stores this binding on
        // the root, which is what getBinding finds on a later bind.
        setContainedBinding(this.includeTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id because this binding accepts no variables.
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
        // Resetting the flag and running the title bar's pending bindings is all executeBindings
        // does, since no expression here reads data.
        executeBindingsOn(includeTitle);
    }
}

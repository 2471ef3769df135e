/*
 * Wires the music layout's views. The id table maps eighteen ids to slots 1 to 18, mapBindings
 * gathers a 19-slot array from the root, and the private constructor casts the slots in the
 * parent's parameter order, with slot 0 cast to LinearLayout. No data is bound, so the flag
 * methods only track whether a pass is pending: invalidateAll sets mDirtyFlags to 1 and requests a
 * rebind, and executeBindings resets it.
 */
package com.obsadex.ringelves.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.ringelves.R;

/** Binding of fragment_music: plain views, no variables. */
public class FragmentMusicBindingImpl extends FragmentMusicBinding {

    /**
     * Null means mapBindings binds no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slot indexes, not view ids; for example, tvName gets 15, so the constructor's
        // cast at bindings[15] must be a TextView.
        sViewsWithIds.put(R.id.clLyrics, 1);
        sViewsWithIds.put(R.id.clLyrics2, 2);
        sViewsWithIds.put(R.id.flCover, 3);
        sViewsWithIds.put(R.id.ivAlbumArt, 4);
        sViewsWithIds.put(R.id.ivAlbumThumb, 5);
        sViewsWithIds.put(R.id.ivCover, 6);
        sViewsWithIds.put(R.id.ivDownload, 7);
        sViewsWithIds.put(R.id.ivDownloadAd, 8);
        sViewsWithIds.put(R.id.ivFavorite, 9);
        sViewsWithIds.put(R.id.ivMore, 10);
        sViewsWithIds.put(R.id.ivShare, 11);
        sViewsWithIds.put(R.id.statusBarView, 12);
        sViewsWithIds.put(R.id.tvLyrics, 13);
        sViewsWithIds.put(R.id.tvLyrics2, 14);
        sViewsWithIds.put(R.id.tvName, 15);
        sViewsWithIds.put(R.id.tvName2, 16);
        sViewsWithIds.put(R.id.tvSinger, 17);
        sViewsWithIds.put(R.id.tvSinger2, 18);
    }

    /**
     * Starting at -1L makes the binding dirty from its first moment, and invalidateAll in the
     * constructor then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: one for the root and eighteen for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]);
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Wraps the edit component item layout: typed fields for its root and four views with ids, with no
 * variables or expressions behind them. The constructor gathers the views through mapBindings,
 * passes them to the superclass in slot order, records the binding on the root and marks it dirty.
 * Later rebinds only clear that mark.
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.slideshow.photovideo.R;

public class LayoutItemEditComponentBindingImpl extends LayoutItemEditComponentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The root takes slot 0 and these ids take 1 to 4, so the array mapBindings fills has
        // length 5.
        sViewsWithIds.put(R.id.cv_frame, 1);
        sViewsWithIds.put(R.id.img_thumb, 2);
        sViewsWithIds.put(R.id.item, 3);
        sViewsWithIds.put(R.id.txt_name, 4);
    }
    @NonNull
    private final android.view.View mboundView0;

    public LayoutItemEditComponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemEditComponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to FrameLayout and slot 1 to MaterialCardView. The layout's views under
        // those ids must be of those types, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's own tag is cleared once mapBindings has read it. setRootTag then lets this
        // binding be found from the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables. invalidateAll always sets it to exactly 1
                // and then asks for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so false is returned and no change marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is zeroed under the lock, which ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones after the superclass constructor, then becomes 1 in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Concrete binding for the update bottom dialog. A static table gives each of nine view ids a slot
 * from 1 to 9, mapBindings fills a ten-slot array from the root view, and the private constructor
 * casts those slots into the base-class fields. With no variables or observed fields, binding work
 * comes down to dirty-flag bookkeeping guarded by synchronized(this).
 */
package com.bramerel.slideshow.photovideo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.slideshow.photovideo.R;

public class LayoutBottomDialogUpdateNorequiedBindingImpl extends LayoutBottomDialogUpdateNorequiedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, which is why mapBindings is asked for 10 entries. For
        // example, R.id.btnUpdate maps to slot 9, and bindings[9] is passed on as the
        // MaterialButton btnUpdate.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.cvImage, 3);
        sViewsWithIds.put(R.id.tvVersion, 4);
        sViewsWithIds.put(R.id.llDesUpdate1, 5);
        sViewsWithIds.put(R.id.tvDesUpdate1, 6);
        sViewsWithIds.put(R.id.llDesUpdate2, 7);
        sViewsWithIds.put(R.id.tvDesUpdate2, 8);
        sViewsWithIds.put(R.id.btnUpdate, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutBottomDialogUpdateNorequiedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutBottomDialogUpdateNorequiedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root LinearLayout sits in slot 0. Its tag is cleared, then setRootTag links the root
        // view back to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so a first binding pass runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used in this class, so setting it to 1 is enough to mark all work
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work. The read happens under the same lock that
            // writers use.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. No view updates follow, so running a rebind
        // only empties the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to the one
     * bit in use.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the tag-search layout, whose root view is itself the CommonRecyclerView, to a binding
 * object with no variables or observed fields. mapBindings fills a single slot with the root, the
 * constructor casts it to the recycler view, and invalidateAll and executeBindings only set and
 * clear bit 0x1.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

public class FragmentSearchTagBindingImpl extends FragmentSearchTagBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table is needed, because the one slot is filled by the root view itself.
        sViewsWithIds = null;
    }

    public FragmentSearchTagBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public FragmentSearchTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[0]
            );
        // The root is the recycler, so its plain tag is cleared here, and setRootTag then records
        // this binding on the same view under its own key.
        this.recyclerView.setTag(null);
        setRootTag(root);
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
            // Nonzero from construction or invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

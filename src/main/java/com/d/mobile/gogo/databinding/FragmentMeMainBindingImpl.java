/*
 * Binds the me-main fragment layout, a FrameLayout root holding one CommonRecyclerView, to a
 * binding object that has no variables and no observed fields. The short constructor has
 * mapBindings walk the view tree into a two-slot array, and the long constructor unpacks that
 * array. invalidateAll sets the dirty bit and requestRebind later runs executeBindings, which only
 * clears the flags.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import com.d.mobile.gogo.R;

public class FragmentMeMainBindingImpl extends FragmentMeMainBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings puts the view with this id into slot 1, and slot 0 is always the root, so
        // the 2 passed to mapBindings must cover both.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentMeMainBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FragmentMeMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[1]
            );
        // Slot 0 is the root view; its plain tag is cleared once mapping has read it, and
        // setRootTag then records this binding on the root under a separate key.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones initial value of mDirtyFlags is replaced by bit 0x1, and the first binding
        // pass is scheduled.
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
            // Stays true from construction or invalidateAll until executeBindings zeroes the
            // flags.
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

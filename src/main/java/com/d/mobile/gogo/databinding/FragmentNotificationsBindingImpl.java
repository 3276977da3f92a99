/*
 * Binds the notifications layout, a FrameLayout root with a recycler, an empty-state layout and
 * other views found by id, to a binding object with no variables or observed fields. mapBindings
 * fills five slots, the long constructor casts them into the parent's constructor arguments, and
 * the dirty-flag methods only set, test and clear bit 0x1.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import com.d.mobile.gogo.R;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings reads this id-to-slot table: recycler_view 1, empty 2, empty_msg 3 and title
        // 4. The casts in the constructor rely on it, so slot 2 must hold a RelativeLayout and
        // slot 3 an ImageView, or construction fails with a ClassCastException.
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.empty, 2);
        sViewsWithIds.put(R.id.empty_msg, 3);
        sViewsWithIds.put(R.id.title, 4);
    }
    // views
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentNotificationsBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Five slots, 0 through 4, with slot 0 for the FrameLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root is kept here because the parent type has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            // True from construction or invalidateAll until the next executeBindings.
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

/*
 * Binds the sub-channel management layout, a RelativeLayout root with a sub layout and a
 * group-create container found by id, to a binding object with no variables or observed fields.
 * mapBindings fills three slots, the long constructor casts slots 1 and 2 into the parent's fields
 * and keeps the root, and the dirty-flag methods handle only bit 0x1.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class FragmentSubChannelManageBindingImpl extends FragmentSubChannelManageBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_sub, 1);
        // The constructor casts slot 1 to LinearLayout and slot 2 to RadiusContainer, so the views
        // with ids layout_sub and text_group_create must have those types.
        sViewsWithIds.put(R.id.text_group_create, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public FragmentSubChannelManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the RelativeLayout root in 0 and the two id-mapped views in 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FragmentSubChannelManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[2]
            );
        // The parent type has no field for the root, so it is held here as mboundView0.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first pass.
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
            // True between invalidateAll and the executeBindings that follows it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        // Nothing is bound in this layout, so clearing the flags is the whole pass.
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

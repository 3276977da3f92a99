/*
 * Binds a channel room item by mapping the room name and room type ids into a three-slot array and
 * passing those views to ItemChannelRoomBinding. The root LinearLayout is kept here. The dirty
 * flags start fully set, invalidateAll sets them and asks for a rebind, and executeBindings clears
 * them without binding values.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ItemChannelRoomBindingImpl extends ItemChannelRoomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * -1 means every bit is set, so the binding counts as pending until executeBindings first
     * clears it.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // room_name fills slot 1, which becomes tvChannelName, and room_type fills slot 2, which
        // becomes tvChannelType.
        sparseIntArray.put(R.id.room_name, 1);
        sViewsWithIds.put(R.id.room_type, 2);
    }

    public ItemChannelRoomBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the root plus the two views in the id table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id without keeping the value.
        return true;
    }

    public ItemChannelRoomBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 is cast to LargerSizeTextView and slot 2 to a plain TextView, matching the field
        // types; slot 0 is the root.
        super(dataBindingComponent, view, 0, (LargerSizeTextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root tag after mapping and then calling setRootTag links this binding to
        // the view so the binding can be found from it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

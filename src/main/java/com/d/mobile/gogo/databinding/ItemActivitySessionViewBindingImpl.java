/*
 * Concrete binding for the session row. A static table gives five view ids the slots 1 to 5,
 * mapBindings fills an array from the inflated tree with the root at slot 0, and the array
 * constructor casts each slot into the parent's fields. The layout declares no variables, so
 * binding work reduces to one dirty flag. The constructor sets the flag, invalidateAll raises it
 * and asks for a rebind, and executeBindings clears it.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ItemActivitySessionViewBindingImpl extends ItemActivitySessionViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Each slot number here must match the array index the array constructor reads. For
        // example, R.id.text_timestamp at slot 4 becomes the fifth view argument to super.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_user_avatar, 1);
        sparseIntArray.put(R.id.text_main_title, 2);
        sparseIntArray.put(R.id.text_sub_title, 3);
        sparseIntArray.put(R.id.text_timestamp, 4);
        sparseIntArray.put(R.id.text_unread_count, 5);
    }

    public ItemActivitySessionViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // An array size of 6 covers the root at index 0 plus the five ids at 1 to 5. sIncludes is
        // null because no other layouts are included.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No views are written because no variables exist. Clearing the flag is what makes
            // hasPendingBindings report false after a rebind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that executeBindings and invalidateAll use, so
            // a rebind running on another thread cannot interleave with this check.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is raised before requestRebind so that, when the scheduled executeBindings
            // runs, the binding counts as pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ItemActivitySessionViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (LargerSizeTextView) objArr[2], (TextView) objArr[3], (TextView) objArr[4], (LargerSizeTextView) objArr[5]);
        // All bits are set first; invalidateAll below narrows the flag to 1 and schedules the
        // first rebind.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // The root's own tag is cleared; setRootTag then attaches this binding to the root view so
        // it can be looked up from that view.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // No observable fields are registered, matching the 0 passed to super, so this returns
        // false for every change and never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Returns true for every variable id without storing the value, so calling it changes no
        // bound state.
        return true;
    }
}

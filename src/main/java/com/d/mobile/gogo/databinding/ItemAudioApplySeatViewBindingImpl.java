/*
 * Concrete binding for the seat-request row. Six ids get slots 1 to 6, mapBindings fills a
 * seven-slot array, and the array constructor casts each slot into the parent's constructor, with
 * the root as rootLayout. No variables exist, so the bind cycle is only mDirtyFlags being set by
 * the constructor and invalidateAll and cleared by executeBindings.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ItemAudioApplySeatViewBindingImpl extends ItemAudioApplySeatViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There are no variables, so no view is updated; resetting to 0 ends the pending
            // state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock its writers take.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // Nothing is observed (local field count 0), so this returns false for every change.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is raised before requestRebind so the scheduled executeBindings sees the
            // binding as pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // This static initializer runs when the class loads, before any instance exists, so
        // sViewsWithIds is filled before a constructor reads it even though it appears after the
        // methods.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.baseline, 1);
        sparseIntArray.put(R.id.avatar, 2);
        sparseIntArray.put(R.id.username, 3);
        sparseIntArray.put(R.id.ignoreButton, 4);
        sparseIntArray.put(R.id.submitButton, 5);
        sparseIntArray.put(R.id.link_state, 6);
    }

    public ItemAudioApplySeatViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A size of 7 covers the root at index 0 plus the six id slots.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public ItemAudioApplySeatViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // For example, R.id.baseline at slot 1 is the Guideline argument, R.id.ignoreButton at 4
        // becomes ignoreButton, and R.id.link_state at 6 becomes linkState.
        super(dataBindingComponent, view, 0, (ImageView) objArr[2], (Guideline) objArr[1], (LargerSizeTextView) objArr[4], (LargerSizeTextView) objArr[6], (ConstraintLayout) objArr[0], (LargerSizeTextView) objArr[5], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        // The root is reached through rootLayout here, so this class has no separate mboundView0
        // field. Its tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

/*
 * Concrete binding for the audio-invite row. Three ids get slots 1 to 3, and mapBindings fills a
 * four-slot array with the root at slot 0. The array constructor casts the slots into the parent's
 * fields, with the root as rootLayout. Without variables, the bind cycle only sets and clears
 * mDirtyFlags.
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

public class ItemAudioInviteViewBindingImpl extends ItemAudioInviteViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.group_icon at 2 becomes groupIcon and R.id.group_name at 3 becomes groupName; these
        // numbers must match the indexes used in the array constructor.
        sparseIntArray.put(R.id.baseline, 1);
        sparseIntArray.put(R.id.group_icon, 2);
        sparseIntArray.put(R.id.group_name, 3);
    }

    public ItemAudioInviteViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A size of 4 is the root at index 0 plus the three id slots.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No variables means no view writes; clearing the flag ends the pending state.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the same lock that invalidateAll and executeBindings take.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is raised before requestRebind so the scheduled executeBindings finds work
            // pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ItemAudioInviteViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // objArr[0] is the root view, so the ConstraintLayout argument and the row root are the
        // same object.
        super(dataBindingComponent, view, 0, (Guideline) objArr[1], (ConstraintLayout) objArr[0], (ImageView) objArr[2], (TextView) objArr[3]);
        this.mDirtyFlags = -1L;
        // The root is reached through rootLayout because this class keeps no mboundView0. Its tag
        // is cleared before setRootTag links it to this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // Nothing is observed, so this returns false for every change.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Returns true for every id and keeps nothing.
        return true;
    }
}

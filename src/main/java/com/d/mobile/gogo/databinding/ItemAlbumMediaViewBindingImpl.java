/*
 * Concrete binding for the album media cell. Five view ids get slots 1 to 5, mapBindings collects
 * them with the FrameLayout root at slot 0, and the array constructor casts and reorders the slots
 * into the parent's fields. No variables exist, so executeBindings only clears mDirtyFlags, which
 * the constructor and invalidateAll set.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ItemAlbumMediaViewBindingImpl extends ItemAlbumMediaViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        // Slot order follows the layout, not the constructor. R.id.icon_gif sits at 4 yet is the
        // first view argument to super.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_picture, 1);
        sparseIntArray.put(R.id.image_select_tag, 2);
        sparseIntArray.put(R.id.text_video_duration, 3);
        sparseIntArray.put(R.id.icon_gif, 4);
        sparseIntArray.put(R.id.view_mask, 5);
    }

    public ItemAlbumMediaViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A size of 6 holds the root at index 0 plus the five id slots.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // No views change here because there are no variables; clearing the flag ends the
            // pending state.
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
            // The flag is raised before requestRebind so the scheduled pass finds work pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ItemAlbumMediaViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // For example, objArr[4] (icon_gif) becomes iconGif, objArr[1] (image_picture) becomes
        // imagePicture, and objArr[5] (view_mask) is cast to a plain View for viewMask.
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (ImageView) objArr[1], (ImageView) objArr[2], (LargerSizeTextView) objArr[3], (View) objArr[5]);
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        // The root's own tag is cleared, then setRootTag attaches this binding to the root so it
        // can be found from the view.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // Returns false for every change because nothing is observed (local field count 0).
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Returns true for any id and stores nothing.
        return true;
    }
}

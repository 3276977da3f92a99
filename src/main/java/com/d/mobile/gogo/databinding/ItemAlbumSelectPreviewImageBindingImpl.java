/*
 * Concrete binding for the preview item. R.id.image_picture gets slot 1, mapBindings fills a
 * two-slot array with the FrameLayout root at slot 0, and the array constructor casts slot 1 into
 * imagePicture. No variables exist, so the bind cycle only sets and clears mDirtyFlags.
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

public class ItemAlbumSelectPreviewImageBindingImpl extends ItemAlbumSelectPreviewImageBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final FrameLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 1 must stay in step with objArr[1] in the array constructor.
        sparseIntArray.put(R.id.image_picture, 1);
    }

    public ItemAlbumSelectPreviewImageBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A size of 2 holds the root at index 0 and the picture at 1.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into views, so a rebind only resets the flag to 0.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock that invalidateAll and executeBindings also take.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is raised before requestRebind so hasPendingBindings stays true until the
            // scheduled executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ItemAlbumSelectPreviewImageBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1]);
        // All bits are set until invalidateAll below sets the flag to 1.
        this.mDirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        // The root's tag is cleared, then setRootTag ties this binding to the root view.
        frameLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // No fields are observed, so this returns false for every change.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Accepts any id and returns true without storing the value.
        return true;
    }
}

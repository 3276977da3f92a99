/*
 * Concrete binding for the album-folder row. The static table sends R.id.image_picture, R.id.name
 * and R.id.num to slots 1 to 3, and mapBindings collects those views plus the root into a
 * four-slot array. The array constructor casts the slots into the parent's fields. With no layout
 * variables, the only state is mDirtyFlags: it is set at construction, raised by invalidateAll and
 * cleared by executeBindings.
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

public class ItemAlbumFolderViewBindingImpl extends ItemAlbumFolderViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        // Slot numbers decide which field each view lands in. R.id.name at 2 becomes textName and
        // R.id.num at 3 becomes textNum.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_picture, 1);
        sparseIntArray.put(R.id.name, 2);
        sparseIntArray.put(R.id.num, 3);
    }

    public ItemAlbumFolderViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A size of 4 means the root at index 0 plus three id slots. Adding an id to sViewsWithIds
        // requires raising this count.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing is copied into views because the layout has no variables. Resetting to 0
            // ends the pending state.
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
            // Setting the flag before requestRebind keeps hasPendingBindings true until the
            // scheduled executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ItemAlbumFolderViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);
        // This starts as all ones until invalidateAll sets it to 1 and requests the first rebind.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // The LinearLayout root's tag is cleared, then setRootTag links the root view back to this
        // binding.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // No observables are tracked (local field count 0), so this returns false for every
        // change.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Returns true for every id without keeping the object.
        return true;
    }
}

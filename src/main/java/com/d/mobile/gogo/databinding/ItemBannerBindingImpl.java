/*
 * Finds the banner item's views by id, collects them into a three-slot array and passes them to
 * ItemBannerBinding, keeping the root FrameLayout itself. The dirty flags start fully set.
 * invalidateAll sets them again and asks for a rebind, and executeBindings clears them without
 * binding any values.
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

public class ItemBannerBindingImpl extends ItemBannerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The root is stored here rather than in the base class, so only code holding this type can
     * reach it.
     */
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * -1 sets every bit, so a binding is pending from construction until executeBindings runs.
     */
    public long mDirtyFlags = -1;

    static {
        // Slot 1 becomes imageBg and slot 2 becomes textName; slot 0 is taken by the root view.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.image_bg, 1);
        sViewsWithIds.put(R.id.text_name, 2);
    }

    public ItemBannerBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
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
        // Any variable id is accepted and ignored; no bound value exists to store.
        return true;
    }

    public ItemBannerBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (LargerSizeTextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared once mapping is done, then setRootTag attaches this binding to
        // the view so it can be found from the view later.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Marks all flags dirty and asks for the first executeBindings.
        invalidateAll();
    }
}

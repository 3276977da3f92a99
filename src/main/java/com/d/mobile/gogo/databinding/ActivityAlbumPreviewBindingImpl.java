/*
 * Builds the album preview binding by mapping the root and eight views found by id into a
 * nine-slot array and handing them to ActivityAlbumPreviewBinding. It has no includes, no
 * variables and no observed fields. Its dirty flag therefore only records that a first pass is
 * due, and executeBindings just clears it.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAlbumPreviewBindingImpl extends ActivityAlbumPreviewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This screen has no included layouts.
        sIncludes = null;
        // Slots 1 to 8 hold views found by id; slot 0 is the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.view_pager, 1);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_button_container, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_back_button, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_normal_select_box, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_select_pic_number, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_bottom_container, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.recycler_view, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_send_button, 8);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public ActivityAlbumPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root slot plus the eight id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ActivityAlbumPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has no cases. Fields are filled by slot, e.g.
        // backButton from slot 3 (image_back_button) and viewPager from slot 1 (view_pager).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[8]
            , (com.zhihu.matisse.internal.ui.widget.PreviewViewPager) bindings[1]
            );
        // The root is kept here because the parent class has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        // With no observed fields, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

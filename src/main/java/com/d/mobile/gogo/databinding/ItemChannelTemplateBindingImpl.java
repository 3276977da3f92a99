/*
 * Binds a channel template item by mapping six view ids plus the root into a seven-slot array and
 * passing the views to ItemChannelTemplateBinding. The root LinearLayout is kept here. The dirty
 * flags start fully set, invalidateAll sets them and asks for a rebind, and executeBindings clears
 * them without writing any view.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ItemChannelTemplateBindingImpl extends ItemChannelTemplateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings returns true until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 and 2 hold the group title row and its text, slot 3 holds the preview, and slots
        // 4 to 6 hold the item row, its icon and its name.
        sparseIntArray.put(R.id.template_group_title, 1);
        sViewsWithIds.put(R.id.text_template_group_title, 2);
        sViewsWithIds.put(R.id.template_preview, 3);
        sViewsWithIds.put(R.id.layout_item_template, 4);
        sViewsWithIds.put(R.id.image_template_icon, 5);
        sViewsWithIds.put(R.id.text_template_name, 6);
    }

    public ItemChannelTemplateBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Seven slots: the root in slot 0 and the six views in the id table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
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
            // Setting flag 1 and then calling requestRebind schedules executeBindings, which
            // resets the flags to 0.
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
        // Any variable id is accepted and nothing is stored.
        return true;
    }

    public ItemChannelTemplateBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Indices follow the parameter order rather than slot order; for example, slot 5 comes
        // first as templateIcon and slot 6 last as templateName. Same-typed slots 2, 3 and 6 must
        // stay in their places.
        super(dataBindingComponent, view, 0, (ImageView) bindings[5], (LinearLayout) bindings[4], (LinearLayout) bindings[1], (LargerSizeTextView) bindings[3], (LargerSizeTextView) bindings[2], (LargerSizeTextView) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

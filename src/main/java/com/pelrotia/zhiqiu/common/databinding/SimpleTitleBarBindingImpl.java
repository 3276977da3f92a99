/*
 * Binds the title bar layout. mapBindings walks the view tree from root into a seven-slot array
 * and uses the static id table to place each of the six child views. The array constructor then
 * casts those slots into the typed fields of SimpleTitleBarBinding. Pending state lives in
 * mDirtyFlags, which invalidateAll sets and executeBindings clears; because the layout binds no
 * variables, executing bindings does nothing else.
 */
package com.pelrotia.zhiqiu.common.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.common.R;

public class SimpleTitleBarBindingImpl extends SimpleTitleBarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 through 6 follow the ids below and slot 0 holds the root, which is why
        // mapBindings is asked for 7 slots.
        sViewsWithIds.put(R.id.image_left, 1);
        sViewsWithIds.put(R.id.title_left, 2);
        sViewsWithIds.put(R.id.right, 3);
        sViewsWithIds.put(R.id.title_right, 4);
        sViewsWithIds.put(R.id.button_right, 5);
        sViewsWithIds.put(R.id.image_right, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public SimpleTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public SimpleTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot table. For example, slot 5 comes from button_right and is
        // cast to RadiusTextView, so reordering the table without changing these casts fails at
        // runtime with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves the root tagged with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

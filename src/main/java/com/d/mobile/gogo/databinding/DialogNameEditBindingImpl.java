/*
 * Builds the name-edit dialog binding from an inflated root. mapBindings fills an array using the
 * static id-to-index table, and the constructor casts each slot into the parent's view fields. One
 * dirty flag, guarded by the instance lock, records whether a rebind is pending. invalidateAll
 * sets the flag and requests a rebind; executeBindings only clears it, as no values are bound.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;

public class DialogNameEditBindingImpl extends DialogNameEditBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root LinearLayout, so these five ids fill slots 1 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 1);
        sViewsWithIds.put(R.id.text_title, 2);
        sViewsWithIds.put(R.id.maxNum, 3);
        sViewsWithIds.put(R.id.edit_name, 4);
        sViewsWithIds.put(R.id.text_confirm, 5);
    }

    /**
     * Starts at -1 so the binding reads as pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;
    public DialogNameEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public DialogNameEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        // Attaches this binding to root so it can later be looked up from the view.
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
}

/*
 * Maps a toggle preference row onto ItemPreferenceSwitchNormalBinding. The framework title id and
 * the app ids sub_title and switchWidget fill slots 1 to 3, and the root LinearLayout in slot 0
 * stays in this class. Construction marks one rebind as pending, and executeBindings only clears
 * that mark because no variables are bound.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class ItemPreferenceSwitchNormalBindingImpl extends ItemPreferenceSwitchNormalBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Framework title id in slot 1, passed on as titleText.
        sViewIds.put(android.R.id.title, 1);
        sViewIds.put(R.id.sub_title, 2);
        sViewIds.put(R.id.switchWidget, 3);
    }
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemPreferenceSwitchNormalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three ids plus the root in slot 0 give 4 slots. For example, sub_title fills slot 2 and
        // becomes subTitleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewIds));
    }
    public ItemPreferenceSwitchNormalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1]
            );
        // The root is cast from slot 0 after the base fields are set.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 1 with a rebind requested.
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
            // The -1 set before invalidateAll also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the flag; no views are written.
            mDirtyFlags = 0;
        }
    }
}

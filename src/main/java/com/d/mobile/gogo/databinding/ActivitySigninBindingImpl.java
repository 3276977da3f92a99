/*
 * Binds the sign-in layout: the constructor walks the inflated tree once, hands seven id-bearing
 * views to the parent class and keeps the root LinearLayout itself. There are no variables or
 * observed fields, so the dirty-flag methods only track whether a rebind was requested, and
 * executeBindings just clears the flag.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySigninBindingImpl extends ActivitySigninBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; ids start at 1 because slot 0 holds
        // the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_country_code, 1);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.phone_number_input, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.delete_phone_number, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.check_box, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_privacy, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.next, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.next_icon, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivitySigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids listed above, filled by mapBindings as it walks
        // the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivitySigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: check_box is in slot 4
        // yet comes first. A local field count of zero means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the view can
        // later be looked up by its binding.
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

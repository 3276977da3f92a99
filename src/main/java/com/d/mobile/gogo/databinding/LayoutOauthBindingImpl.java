/*
 * Wires the login layout, which has no data variables. mapBindings fills eight slots, with the
 * root LinearLayout in slot 0 and seven id-matched views in slots 1 to 7, and all seven are passed
 * to the superclass. A single dirty bit is the only state: invalidateAll sets it and
 * executeBindings clears it, so pending work exists only until the first pass.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class LayoutOauthBindingImpl extends LayoutOauthBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot order is the order of this table; the view under R.id.mask_phone_num in slot 1
        // becomes the oauthPhone field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mask_phone_num, 1);
        sViewsWithIds.put(R.id.oauth_isp, 2);
        sViewsWithIds.put(R.id.other_phone_login, 3);
        sViewsWithIds.put(R.id.oauth_login, 4);
        sViewsWithIds.put(R.id.agree, 5);
        sViewsWithIds.put(R.id.checkbox, 6);
        sViewsWithIds.put(R.id.text_privacy, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutOauthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public LayoutOauthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are picked by slot to match the superclass order: slot 5, R.id.agree, is
        // first, then the checkbox from slot 6, and slot 4 comes before slot 3 for the two
        // containers.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.CheckBox) bindings[6]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[4]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1 replaces the all-ones starting value with the one flag this
                // binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            // The flag is cleared under the lock, and no view is updated during this pass.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

/*
 * Binds the verification-code layout: one walk of the view tree fills six slots, five id-bearing
 * views go to the parent class and the root LinearLayout stays here. With no variables or observed
 * fields, the dirty flag only records that a rebind was asked for, and executeBindings just resets
 * it.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityVerfifyCodeBindingImpl extends ActivityVerfifyCodeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers start at 1 because mapBindings puts the root in slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.code_sent, 1);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.verify_code, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.code_resend, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.next, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.next_icon, 5);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityVerfifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityVerfifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are in the parent's parameter order, so slots are picked out of order:
        // code_resend, in slot 3, comes first and code_sent, in slot 1, comes second.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.d.mobile.gogo.business.login.view.VerifyCodeView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set every flag bit; invalidateAll narrows the
        // flags to 0x1 and asks for a rebind.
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

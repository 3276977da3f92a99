/*
 * Builds the binding for the privacy dialog with a cancel option. mapBindings fills a five-slot
 * array from the id table, and the constructor casts each slot into the parent's fields. One
 * lock-guarded dirty flag tracks whether a rebind is pending. invalidateAll sets it and requests a
 * rebind; executeBindings only resets it to 0.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;

public class DialogPrivacyNewBindingImpl extends DialogPrivacyNewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // cancel and agree take slots 3 and 4; slot 0 is the root RadiusContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.agree, 4);
    }

    public long mDirtyFlags = -1L;
    public DialogPrivacyNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is the root plus four mapped ids, so the table may use indexes up to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DialogPrivacyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[4]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[0]
            );
        this.rootContainer.setTag(null);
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
        // The read happens under the lock so it sees the latest write from invalidateAll or
        // executeBindings.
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
        // Returns false: no observable fields are registered, matching the 0 passed to the parent.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

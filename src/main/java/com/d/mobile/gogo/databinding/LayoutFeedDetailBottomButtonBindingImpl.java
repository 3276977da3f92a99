/*
 * Connects a seven-slot view tree to LayoutFeedDetailBottomButtonBinding. mapBindings places the
 * root LinearLayout in slot 0 and six mapped views in slots 1 to 6, and the second constructor
 * casts those slots into the superclass fields. That constructor, the root field, onFieldChange,
 * executeBindings and the flag field are all public. executeBindings resets the flag to 0 without
 * reading it first, since no view properties are bound.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFeedDetailBottomButtonBindingImpl extends LayoutFeedDetailBottomButtonBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; the null is assigned here in the static block instead of at the
        // declaration.
        sIncludes = null;
        // reply_hint_text takes slot 1 and send_button takes slot 6; the highest slot, 6, fits
        // within the count of 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.reply_hint_text, 1);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.input_edit_text, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.action_container, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.like_icon, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.like_count_text, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.send_button, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public LayoutFeedDetailBottomButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutFeedDetailBottomButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order: slot 3 (action_container) first and slot 2 cast to
        // MentionEditText second. The 0 means no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // The root LinearLayout from slot 0 is kept in a public field, its plain tag is cleared,
        // and setRootTag attaches this binding to it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets flag 0x1 under the lock and requests a rebind. The constructor's call leaves a pending
     * binding right after creation.
     */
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

    /**
     * Returns true for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the flags to 0 under the lock, which makes hasPendingBindings false until the next
     * invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}

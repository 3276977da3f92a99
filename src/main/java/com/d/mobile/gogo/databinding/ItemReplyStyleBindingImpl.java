/*
 * Maps an inflated reply row into ItemReplyStyleBinding: four ids fill slots 1 to 4, the root
 * fills slot 0, and the constructor casts each slot to its field type. Nothing is bound to data.
 * The dirty flag, kept under this object's lock, only records that one rebind is pending between
 * construction and executeBindings.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class ItemReplyStyleBindingImpl extends ItemReplyStyleBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        sViewIds.put(R.id.layout_reply_container, 1);
        sViewIds.put(R.id.text_reply_name, 2);
        // text_beReply_content takes slot 3 and is passed on as beReplyContentText.
        sViewIds.put(R.id.text_beReply_content, 3);
        sViewIds.put(R.id.text_comment_content, 4);
    }
    /**
     * Stays at -1 until invalidateAll in the constructor sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ItemReplyStyleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four ids plus the root give 5 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIds));
    }
    public ItemReplyStyleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the reply container and slot 0 is the root. Both are LinearLayouts, so only
        // their order keeps them apart.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.d.mobile.gogo.widget.ItemCommentTextView) bindings[3]
            , (com.d.mobile.gogo.widget.ItemCommentTextView) bindings[4]
            , (com.d.mobile.gogo.widget.ItemCommentTextView) bindings[2]
            );
        // rootLayout has already been set from slot 0 by the base constructor.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings.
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
            // Pending while any flag bit, or the initial -1, is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true.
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
            // Only resets the flag.
            mDirtyFlags = 0;
        }
    }
}

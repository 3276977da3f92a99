/*
 * Binds the level-one comment row layout to typed view fields: the two-argument constructor finds
 * the views through sViewIds, and the three-argument one casts each array slot and hands it to
 * ItemLevel1CommentBinding. No variables are stored, so the dirty flag only records whether one
 * pending rebind has run. Construction and invalidateAll set the flag, and executeBindings clears
 * it without touching any view.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class ItemLevel1CommentBindingImpl extends ItemLevel1CommentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // Each layout id maps to a slot in the bindings array. Slot 0 is kept for the root, so
        // seven ids need eight slots, which is the 8 passed to mapBindings.
        sViewIds.put(R.id.image_user_avatar, 1);
        sViewIds.put(R.id.text_user_nick_name, 2);
        sViewIds.put(R.id.text_comment_content, 3);
        sViewIds.put(R.id.text_time, 4);
        sViewIds.put(R.id.layout_comment_like, 5);
        sViewIds.put(R.id.image_like_comment, 6);
        sViewIds.put(R.id.text_comment_like_count, 7);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to the single bit
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    /**
     * For example, mapBindings fills an eight-slot array from sViewIds, and the view with id
     * text_comment_content lands in slot 3.
     */
    public ItemLevel1CommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }
    public ItemLevel1CommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the base constructor's parameters. The 0 is the count of
        // observable fields, and onFieldChange watches none.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.d.mobile.gogo.widget.ItemCommentLinearLayout) bindings[0]
            , (com.d.mobile.gogo.widget.ItemCommentTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (com.d.mobile.gogo.widget.ItemCommentTextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Resets the root's tag to null once its views are mapped.
        this.commentLayout.setTag(null);
        // Attaches this binding to the root so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and asks the library to schedule a first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Takes the same lock that hasPendingBindings and executeBindings use for the flag.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and reports true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, so no change ever triggers a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the dirty flag; no view receives a value from here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

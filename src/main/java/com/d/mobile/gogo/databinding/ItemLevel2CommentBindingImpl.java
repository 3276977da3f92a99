/*
 * Fills ItemLevel2CommentBinding's view fields from an inflated level-two comment row, then runs a
 * binding cycle that sets no view values. The two-argument constructor maps the view tree through
 * sViewIds into an eight-slot array, and the three-argument one casts the slots to the field
 * types. mDirtyFlags, guarded by this object's lock, goes from -1 to 1 on construction through
 * invalidateAll, and back to 0 once executeBindings runs.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class ItemLevel2CommentBindingImpl extends ItemLevel2CommentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // The ids map to slots 1 to 7 and the root takes slot 0, hence the 8 slots used below.
        sViewIds.put(R.id.image_user_avatar, 1);
        sViewIds.put(R.id.text_user_nick_name, 2);
        sViewIds.put(R.id.text_comment_content, 3);
        sViewIds.put(R.id.text_time, 4);
        sViewIds.put(R.id.layout_comment_like, 5);
        sViewIds.put(R.id.image_like_comment, 6);
        sViewIds.put(R.id.text_comment_like_count, 7);
    }
    /**
     * Starts with all bits dirty (-1) until invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ItemLevel2CommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For example, the view with id image_like_comment goes into slot 6, which the next
        // constructor casts and passes as likeImage.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewIds));
    }
    public ItemLevel2CommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Uses the rootLayout field, which the base constructor has already set from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags the binding dirty and asks the library to schedule executeBindings.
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
            // The -1 from the field initializer also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables, so every id is reported as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Marks the binding clean; with no variables there are no view values to write.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

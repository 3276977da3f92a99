/*
 * Wires ItemCustomMessageStyleChatViewBinding to a tree rooted at a LinearLayout. mapBindings
 * walks the tree and, through the static table, places ten identified views in slots 1 to 10 of an
 * 11-slot array. The private constructor casts them in the superclass's argument order, which is
 * alphabetical rather than slot order. Construction then clears the root tag, registers the
 * binding on the root and marks it dirty, so one rebind is scheduled.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemCustomMessageStyleChatViewBindingImpl extends ItemCustomMessageStyleChatViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Left and right pairs are not adjacent here: image_avatar_right is slot 3 while
        // image_avatar_left is slot 9, and the two Space views sit at 2 and 10.
        sViewsWithIds.put(com.d.mobile.gogo.R.id.chat_timestamp, 1);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_content_left, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_avatar_right, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_user_name_left, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_user_name_right, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.content, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.second_button, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.first_button, 8);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_avatar_left, 9);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_content_right, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCustomMessageStyleChatViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCustomMessageStyleChatViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tracing one pair: imageAvatarLeft comes from slot 9 and imageAvatarRight from slot 3, so
        // reordering the table without updating these casts would swap the two avatar fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.Space) bindings[2]
            , (android.widget.Space) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings stays true in between.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing under the lock means a concurrent invalidateAll is either consumed
        // here or left set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}

/*
 * Connects an inflated view tree to the typed fields of ItemVideoChatViewBinding. The public
 * constructor has mapBindings walk the tree into a 14-slot array: slot 0 holds the root
 * LinearLayout, and each view id listed in sViewsWithIds goes into its mapped slot. The private
 * constructor then casts those slots into the superclass fields. No view property is ever set
 * here, so the dirty-flag methods only schedule and clear an empty rebind pass.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemVideoChatViewBindingImpl extends ItemVideoChatViewBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Every slot number must stay below
        // the 14 passed to mapBindings; for example, text_fail_notice at slot 13 needs at least 14
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_timestamp, 1);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_user_badge, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_avatar, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_user_name, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_content, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.progress_sending, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_send_fail, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_cover, 8);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.view_cover_mask, 9);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_avatar, 10);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_user_badge, 11);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_fail_notice, 12);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_fail_notice, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemVideoChatViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemVideoChatViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local observable field count, which matches onFieldChange tracking nothing.
        // The slots are passed in the superclass parameter order, not in slot order: slot 10
        // (image_avatar) goes first, and slot 13 (text_fail_notice) is cast to HtmlTextView. If
        // the layout and a cast disagree on a view type, this throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Space) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ProgressBar) bindings[6]
            , (com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Space) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            );
        // mapBindings places the root view in slot 0, which has no id entry, so the root is kept
        // in this private field instead of a superclass one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then attaches this binding to the root view so
        // that it can be looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the lock and asks the base class to schedule executeBindings.
     * The constructor calls this last, which replaces the all-ones initial value with 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings resets the flags to 0.
     */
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
     * No layout variables are declared, yet the method returns true for any variableId and stores
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and resets the flags under the same lock that invalidateAll uses. An invalidate that
     * arrives after the reset therefore leaves the flags non-zero for the next pass. No view is
     * updated.
     */
    @Override
    protected void executeBindings() {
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

/*
 * Connects a chat item layout that contains an included reply layout to the typed view fields of
 * its base class. The static tables tell mapBindings how to fill 9 slots: slot 0 is the root, slot
 * 1 holds the include, slot 2 is the included reply binding, and slots 3 to 8 are views found by
 * id. The array constructor casts those slots into the base class and adopts the reply binding as
 * a child. A dirty-flag long, guarded by a lock on the instance, is set by invalidateAll and
 * onReplyStyleChanged and cleared by executeBindings; those methods, hasPendingBindings and
 * setLifecycleOwner all pass through to the reply binding as well.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemImDiscordChatBindingImpl extends ItemImDiscordChatBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 9 must equal the slot count given to mapBindings. Here the layout at slot 1
        // contains one include, item_reply_style, whose binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"item_reply_style"},
            new int[] {2},
            new int[] {com.d.mobile.gogo.R.layout.item_reply_style});
        // Each entry sends a view id to its slot, 3 through 8. The indices must match the casts in
        // the array constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.d.mobile.gogo.R.id.image_comment_user_avatar, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.layout_comment_container, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_comment_user_name, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_label, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.text_comment_timestamp, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.media_layout, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public ItemImDiscordChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once to fill a 9-slot array, then hands that array to the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemImDiscordChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included reply binding, which
        // onFieldChange receives as local field 0. Arguments follow the base constructor's
        // parameter order, not slot order; for example, the GridLayout is slot 8 but the third
        // view argument.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (com.d.mobile.gogo.widget.ItemCommentLinearLayout) bindings[4]
            , (android.widget.GridLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (com.d.mobile.gogo.databinding.ItemReplyStyleBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // These tags served only to locate the views during mapBindings, so they are cleared once
        // the views are held in fields.
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        // Registers the reply binding as a child, so it rebinds together with this binding.
        setContainedBinding(this.replyStyle);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field has been assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Plain assignment drops any pending 0x1,
                // because a full rebind covers it.
                mDirtyFlags = 0x2L;
        }
        // The reply binding's pending state is kept outside mDirtyFlags, so it has to be
        // invalidated separately.
        replyStyle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, under the lock. The reply binding is then asked outside the
        // lock, so pending work there also counts.
        if (replyStyle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included reply binding observes the same lifecycle.
        replyStyle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the reply binding. Any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onReplyStyleChanged((com.d.mobile.gogo.databinding.ItemReplyStyleBinding) object, fieldId);
        }
        return false;
    }
    // marks the included reply layout as changed
    public final boolean onReplyStyleChanged(com.d.mobile.gogo.databinding.ItemReplyStyleBinding ReplyStyle, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which asks for a rebind. For example,
        // flags at 0x2 after invalidateAll become 0x3. Any other fieldId returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change that arrives during the rebind
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // The only binding work here is running the reply binding's pending bindings.
        executeBindingsOn(replyStyle);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds the comment item layout, which nests an item_feed_content layout whose binding is kept as
 * feedContent, and passes the views to ItemCommentNewStyleBinding. A static include table and an
 * id table fill an 18-slot array, and the array constructor casts the slots and links the nested
 * binding. This binding watches feedContent as its only observed field. When feedContent reports a
 * change, a dirty bit is set, and executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner each pass their work on to feedContent.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.d.mobile.gogo.R;
import com.d.mobile.gogo.widget.ItemCommentLinearLayout;
import com.d.mobile.gogo.widget.ItemCommentTextView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ItemCommentNewStyleBindingImpl extends ItemCommentNewStyleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * The container for the nested feed content, held in slot 1; it has no id entry and is found
     * through the include table.
     */
    @NonNull
    public final FrameLayout containerLayout;

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Bit 1 records a change reported by feedContent and bit 2 records invalidateAll; -1 sets both
     * and every other bit.
     */
    public long mDirtyFlags = -1;

    static {
        // Sized 18 to match the array that mapBindings fills.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(18);
        sIncludes = includedLayouts;
        // Within the container in slot 1, the item_feed_content layout is inflated into slot 2,
        // which becomes feedContent.
        includedLayouts.setIncludes(1, new String[]{"item_feed_content"}, new int[]{2}, new int[]{R.layout.item_feed_content});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 3 to 17 hold the comment container, reply views, title, author, content, media
        // grid, timestamp, like controls and comment count.
        sparseIntArray.put(R.id.layout_comment_container, 3);
        sViewsWithIds.put(R.id.layout_reply_container, 4);
        sViewsWithIds.put(R.id.text_beReply_content, 5);
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.image_comment_user_avatar, 7);
        sViewsWithIds.put(R.id.text_comment_user_name, 8);
        sViewsWithIds.put(R.id.text_comment_content, 9);
        sViewsWithIds.put(R.id.gridLayout_comment_media, 10);
        sViewsWithIds.put(R.id.text_comment_timestamp, 11);
        sViewsWithIds.put(R.id.layout_comment_like, 12);
        sViewsWithIds.put(R.id.image_like_icon, 13);
        sViewsWithIds.put(R.id.text_like_number, 14);
        sViewsWithIds.put(R.id.layout_comment, 15);
        sViewsWithIds.put(R.id.icon_comment_small, 16);
        sViewsWithIds.put(R.id.text_comment_number, 17);
    }

    public ItemCommentNewStyleBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 18 slots: root 0, container 1, nested binding 2 and the 15 views in the id table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Only field id 0 counts as a change. For example, with flags at 0, fieldId 0 sets them to 1
     * and returns true, while fieldId 5 returns false and leaves them at 0.
     */
    public final boolean onChangeFeedContent(ItemFeedContentBinding itemFeedContentBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before feedContent is bound, so a change reported during that
            // binding sets a fresh bit instead of being lost.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.feedContent);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Checks this binding's own bits first and asks feedContent only when they are zero.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.feedContent.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2, then also invalidates feedContent, so both bindings are marked dirty and
            // rebound.
            this.mDirtyFlags = 2L;
        }
        this.feedContent.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        // Local field 0 is feedContent, the only field counted by the 1 passed to the superclass.
        if (i != 0) {
            return false;
        }
        return onChangeFeedContent((ItemFeedContentBinding) obj, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // feedContent gets the same owner so it follows the same lifecycle.
        this.feedContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Any id is accepted and nothing is stored.
        return true;
    }

    public ItemCommentNewStyleBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed local fields. Arguments follow the parameter order
        // rather than slot order; for example, slot 10 comes first as the media grid and slot 2 is
        // cast to ItemFeedContentBinding.
        super(dataBindingComponent, view, 1, (GridLayout) bindings[10], (ImageView) bindings[16], (ImageView) bindings[7], (ImageView) bindings[13], (LinearLayout) bindings[15], (ItemCommentLinearLayout) bindings[3], (LinearLayout) bindings[12], (LinearLayout) bindings[4], (ItemFeedContentBinding) bindings[2], (ItemCommentTextView) bindings[5], (ItemCommentTextView) bindings[9], (TextView) bindings[17], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[14], (LargerSizeTextView) bindings[6]);
        // Links feedContent to this binding as its container; it must run before invalidateAll so
        // the nested binding is already attached when it is invalidated.
        setContainedBinding(this.feedContent);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (FrameLayout) bindings[1];
        // The container's tag is cleared in the same way as the root's once mapping has read it.
        this.containerLayout.setTag(null);
        setRootTag(view);
        // Marks this binding and feedContent dirty and asks for the first executeBindings.
        invalidateAll();
    }
}

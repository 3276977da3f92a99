/*
 * Binds a chat session row by mapping five view ids plus the root into a six-slot array and
 * passing the views to ItemChatSessionViewBinding. The root LinearLayout is kept here. The dirty
 * flags start fully set, invalidateAll sets them and asks for a rebind, and executeBindings clears
 * them without binding values.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ItemChatSessionViewBindingImpl extends ItemChatSessionViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so a binding is pending from construction until executeBindings runs.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 5 hold, in order, the avatar, main title, subtitle, timestamp and unread
        // count; slot 0 is the root.
        sparseIntArray.put(R.id.image_user_avatar, 1);
        sViewsWithIds.put(R.id.text_main_title, 2);
        sViewsWithIds.put(R.id.text_sub_title, 3);
        sViewsWithIds.put(R.id.text_timestamp, 4);
        sViewsWithIds.put(R.id.text_unread_count, 5);
    }

    public ItemChatSessionViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Six slots: the root plus the five views in the id table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Flag value 1 marks the binding pending; requestRebind then leads to executeBindings,
            // which clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id without storing the value.
        return true;
    }

    public ItemChatSessionViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order and parameter order match here, from slot 1 as avatar to slot 5 as
        // unreadCount.
        super(dataBindingComponent, view, 0, (ImageView) bindings[1], (LargerSizeTextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (LargerSizeTextView) bindings[5]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag is cleared after mapping, and setRootTag then attaches this binding to the
        // view for later lookup.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

/*
 * Binds a channel list item by mapping four view ids plus the root into a five-slot array and
 * passing the views on to ItemChannelAtBinding. The root LinearLayout stays here. The dirty flags
 * start fully set, invalidateAll sets them and asks for a rebind, and executeBindings clears them
 * without writing to any view.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public class ItemChannelAtBindingImpl extends ItemChannelAtBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings is true until executeBindings first runs.
     */
    public long mDirtyFlags = -1;

    static {
        // The field names do not follow the ids: layout_content_container in slot 1 becomes
        // layoutItem, image_user_avatar in slot 2 becomes ivAvatar, text_user_nick_name in slot 3
        // becomes tvNickname and text_role in slot 4 becomes tvRole.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_content_container, 1);
        sViewsWithIds.put(R.id.image_user_avatar, 2);
        sViewsWithIds.put(R.id.text_user_nick_name, 3);
        sViewsWithIds.put(R.id.text_role, 4);
    }

    public ItemChannelAtBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Five slots: the root in slot 0 and the four views in the id table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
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
            // Flag value 1 is enough to mark the binding pending; requestRebind then schedules
            // executeBindings to clear it.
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
        // Any id is accepted without storing the value.
        return true;
    }

    public ItemChannelAtBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Casts follow the parameter order rather than slot order; for example, slot 2 comes first
        // as ivAvatar and slot 4 third as tvRole. Changing the id table means updating these
        // indices.
        super(dataBindingComponent, view, 0, (ImageView) bindings[2], (LinearLayout) bindings[1], (RadiusTextView) bindings[4], (LargerSizeTextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

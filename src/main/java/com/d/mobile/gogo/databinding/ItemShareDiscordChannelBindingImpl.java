/*
 * Finds the avatar and name views of a share-channel row by id, together with the root, and hands
 * them to ItemShareDiscordChannelBinding. A binding pass is requested at construction. That pass
 * only clears the dirty flag, since this class holds no variables and observes no fields.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class ItemShareDiscordChannelBindingImpl extends ItemShareDiscordChannelBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewIds = new android.util.SparseIntArray();
    static {
        // image_channel_avatar takes slot 1 and text_name takes slot 2. Slot 0 is the root, so 3
        // slots are needed.
        sViewIds.put(R.id.image_channel_avatar, 1);
        sViewIds.put(R.id.text_name, 2);
    }
    /**
     * All bits stay dirty (-1) until the constructor's invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public ItemShareDiscordChannelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }
    public ItemShareDiscordChannelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView) bindings[2]
            );
        // rootLayout was set from slot 0 by the base constructor.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind.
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
            // The initial -1 also reads as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept, so any id reports true.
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
            // Resets the flag; no view is written.
            mDirtyFlags = 0;
        }
    }
}

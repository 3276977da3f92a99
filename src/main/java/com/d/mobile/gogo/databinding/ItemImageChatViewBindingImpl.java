/*
 * Maps the image chat item layout into the view fields of its base class. Thirteen views are found
 * by id and placed in slots 1 to 13, with the root LinearLayout in slot 0. The array constructor
 * casts each slot in the base parameter order. One dirty bit, locked on the instance, is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings; nothing is included or
 * observed.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

public class ItemImageChatViewBindingImpl extends ItemImageChatViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null tells mapBindings there are no included child bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id order fixes the slots from 1 to 13. These must agree with the casts in the array
        // constructor, and adding a view also raises the count of 14 passed to mapBindings.
        sViewsWithIds.put(R.id.text_chat_timestamp, 1);
        sViewsWithIds.put(R.id.layout_item_view, 2);
        sViewsWithIds.put(R.id.space_margin_left, 3);
        sViewsWithIds.put(R.id.image_receive_avatar, 4);
        sViewsWithIds.put(R.id.text_target_user_name, 5);
        sViewsWithIds.put(R.id.progress_send_message, 6);
        sViewsWithIds.put(R.id.image_unusual_status, 7);
        sViewsWithIds.put(R.id.layout_image_message, 8);
        sViewsWithIds.put(R.id.image_item_chat_pic, 9);
        sViewsWithIds.put(R.id.image_self_avatar, 10);
        sViewsWithIds.put(R.id.space_margin_right, 11);
        sViewsWithIds.put(R.id.layout_message_notice, 12);
        sViewsWithIds.put(R.id.text_send_fail_notice, 13);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemImageChatViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus the thirteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ItemImageChatViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the base parameter order. For example, imageChat takes slot 9
        // (image_item_chat_pic), imageSendFail takes slot 7 (image_unusual_status), and
        // progressSending takes slot 6 (progress_send_message). The failure notice in slot 13 must
        // be an HtmlTextView, or the cast throws.
        super(bindingComponent, root, 0
                , (ImageView) bindings[9]
                , (ImageView) bindings[4]
                , (ImageView) bindings[10]
                , (ImageView) bindings[7]
                , (FrameLayout) bindings[8]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[12]
                , (ProgressBar) bindings[6]
                , (Space) bindings[3]
                , (Space) bindings[11]
                , (TextView) bindings[1]
                , (HtmlTextView) bindings[13]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, replacing the all-ones flags with 0x1 and requesting
        // the first rebind after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit; assignment replaces the whole state.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

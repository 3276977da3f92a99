/*
 * Maps the invite chat item layout into the view fields of its base class. Seventeen views are
 * found by id and placed in slots 1 to 17, with slot 0 the root LinearLayout. The array
 * constructor casts each slot in the base parameter order. One dirty bit, guarded by the instance
 * lock, is set by invalidateAll, cleared by executeBindings and read by hasPendingBindings;
 * nothing is included or observed.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public class ItemImDiscordInviteChatBindingImpl extends ItemImDiscordInviteChatBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Null tells mapBindings this layout has no included child bindings.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id order fixes the slots, from the chat timestamp at 1 to the right margin space at
        // 17. These numbers must stay in step with the casts in the array constructor.
        sViewsWithIds.put(R.id.text_chat_timestamp, 1);
        sViewsWithIds.put(R.id.layout_item_view, 2);
        sViewsWithIds.put(R.id.space_margin_left, 3);
        sViewsWithIds.put(R.id.image_receive_avatar, 4);
        sViewsWithIds.put(R.id.text_target_user_name, 5);
        sViewsWithIds.put(R.id.text_discord_timestamp, 6);
        sViewsWithIds.put(R.id.layout_item_card, 7);
        sViewsWithIds.put(R.id.image_discord_icon, 8);
        sViewsWithIds.put(R.id.text_discord_name, 9);
        sViewsWithIds.put(R.id.icon_more, 10);
        sViewsWithIds.put(R.id.point_state, 11);
        sViewsWithIds.put(R.id.text_discord_group_info, 12);
        sViewsWithIds.put(R.id.text_discord_desc, 13);
        sViewsWithIds.put(R.id.text_message_content, 14);
        sViewsWithIds.put(R.id.text_button_confirm_tip, 15);
        sViewsWithIds.put(R.id.image_self_avatar, 16);
        sViewsWithIds.put(R.id.space_margin_right, 17);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemImDiscordInviteChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots: the root plus the seventeen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ItemImDiscordInviteChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base parameter order. For example, icon_more is slot 10 and
        // comes first, then the discord icon at 8, the receive avatar at 4 and the self avatar at
        // 16. The point_state slot is cast only to View, while the confirm tip and discord name
        // must be LargerSizeTextView.
        super(bindingComponent, root, 0
                , (ImageView) bindings[10]
                , (ImageView) bindings[8]
                , (ImageView) bindings[4]
                , (ImageView) bindings[16]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[2]
                , (View) bindings[11]
                , (Space) bindings[3]
                , (Space) bindings[17]
                , (LargerSizeTextView) bindings[15]
                , (TextView) bindings[1]
                , (TextView) bindings[13]
                , (TextView) bindings[12]
                , (LargerSizeTextView) bindings[9]
                , (TextView) bindings[6]
                , (TextView) bindings[14]
                , (TextView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, turning the all-ones flags into 0x1 and requesting the
        // first rebind once every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit, so assignment replaces the whole state.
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
        // The local field count is 0, so there is no field whose change could need a rebind.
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

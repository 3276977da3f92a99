/*
 * Maps the robot sign chat item layout into the view fields of its base class. Ten views are found
 * by id and placed in slots 1 to 10, with the root LinearLayout in slot 0. The array constructor
 * casts each slot to the type the base class expects, two of them to LargerSizeTextView. One dirty
 * bit, guarded by the instance lock, is set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings; nothing is included or observed.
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
import com.d.mobile.gogo.widget.ItemCommentLinearLayout;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public class ItemImDiscordChatRobotSignBindingImpl extends ItemImDiscordChatRobotSignBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id order fixes the slots, from the avatar at 1 to gotoX at 10. These numbers must
        // match the casts in the array constructor.
        sViewsWithIds.put(R.id.image_comment_user_avatar, 1);
        sViewsWithIds.put(R.id.layout_comment_container, 2);
        sViewsWithIds.put(R.id.text_comment_user_name, 3);
        sViewsWithIds.put(R.id.text_label, 4);
        sViewsWithIds.put(R.id.text_comment_timestamp, 5);
        sViewsWithIds.put(R.id.robot, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.content, 8);
        sViewsWithIds.put(R.id.tips, 9);
        sViewsWithIds.put(R.id.gotoX, 10);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;

    public ItemImDiscordChatRobotSignBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ItemImDiscordChatRobotSignBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order differs from slot order. The content text, slot 8, comes first
        // and gotoX, slot 10, second, while the title, slot 7, comes last. Both gotoX and the
        // title are cast to LargerSizeTextView, so a mismatched view in the layout fails here with
        // a ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (LargerSizeTextView) bindings[10]
                , (ImageView) bindings[1]
                , (ItemCommentLinearLayout) bindings[2]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (RadiusTextView) bindings[4]
                , (TextView) bindings[9]
                , (LargerSizeTextView) bindings[7]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root layout.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flags become 0x1 and the
        // first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag; assignment makes it the whole state.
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
        // With a local field count of 0 there is nothing observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting the flag is all a rebind does; no view values are written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Wires the keyboard input layout, which has no data variables or expressions. mapBindings fills
 * thirteen slots, with the root LinearLayout in slot 0 and twelve id-matched views in slots 1 to
 * 12, all of which are handed to the superclass constructor. The only state is one dirty bit:
 * invalidateAll sets it and executeBindings clears it, so the binding has pending work only
 * between an invalidation and the next pass.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.d.mobile.gogo.R;

public class LayoutKeyboardBindingImpl extends LayoutKeyboardBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow this table, not the superclass parameter order; for example, R.id.send
        // takes slot 11 and becomes sendButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.channel_room_container, 1);
        sViewsWithIds.put(R.id.channel_room_panel, 2);
        sViewsWithIds.put(R.id.channel_room_recycler, 3);
        sViewsWithIds.put(R.id.layout_reply_container, 4);
        sViewsWithIds.put(R.id.text_replay_hint, 5);
        sViewsWithIds.put(R.id.icon_close, 6);
        sViewsWithIds.put(R.id.layout_input, 7);
        sViewsWithIds.put(R.id.edit_input_msg, 8);
        sViewsWithIds.put(R.id.image_picture_button, 9);
        sViewsWithIds.put(R.id.image_emoji_button, 10);
        sViewsWithIds.put(R.id.send, 11);
        sViewsWithIds.put(R.id.layout_emoji_container, 12);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LayoutKeyboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public LayoutKeyboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by slot to fit the superclass order. editInputMsg comes from
        // slot 8 although it is the fourth argument, and slot 7, R.id.layout_input, fills the
        // RadiusContainer parameter.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.pelrotia.zhiqiu.common.ui.widget.edittext.mention.MentionEditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[12]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusContainer) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This call comes last so the rebind is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with the single flag this binding uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to write to views, resetting the flag is the whole binding pass.
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

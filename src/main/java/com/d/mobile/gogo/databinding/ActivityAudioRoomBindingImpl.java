/*
 * Builds the audio room binding by mapping the root, an inner LinearLayout and twenty views found
 * by id into a 22-slot array, then passes them to ActivityAudioRoomBinding in its constructor's
 * order. The inner layout in slot 1 has no id entry and is not a constructor argument, so it is
 * kept here in mboundView1. There are no includes, variables or observed fields, so after
 * construction the only binding work is clearing a one-bit dirty flag.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAudioRoomBindingImpl extends ActivityAudioRoomBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 21 hold views found by id; slot 0 is the root and slot 1 is the inner layout
        // without an id entry.
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_empty_container, 2);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.title_bar, 3);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_report, 4);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_invite, 5);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.audio_wave, 6);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_seat_container, 7);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_btn_layout, 8);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_apply_join, 9);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.link_state_text, 10);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.apply_list_entry, 11);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_apply_list, 12);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_apply_tip, 13);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.bottom_container, 14);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_close_mic, 15);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_mic_status_img, 16);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_mic_status, 17);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_receiver, 18);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_receiver_status_img, 19);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_receiver_status, 20);
        sViewsWithIds.put(com.d.mobile.gogo.R.id.live_room_exit, 21);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ActivityAudioRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 slots: twenty id slots plus slots 0 and 1, covering the highest slot used, 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivityAudioRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not the slot order: the first
        // is slot 11 (apply_list_entry), the second is the SVGAImageView in slot 6 (audio_wave),
        // and the last is slot 3 (title_bar). Each cast must match the view at that slot.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[11]
            , (com.opensource.svgaplayer.SVGAImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[0]
            , (com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView) bindings[7]
            , (com.pelrotia.zhiqiu.common.ui.widget.titleBar.TitleBar) bindings[3]
            );
        // rootLayout holds slot 0, the root FrameLayout, so its binding tag is cleared here.
        this.rootLayout.setTag(null);
        // Slot 1 has no field in the parent class, so it is kept and its tag cleared in this
        // class.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        // With no observed fields, every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind, so clearing the flag is the whole pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

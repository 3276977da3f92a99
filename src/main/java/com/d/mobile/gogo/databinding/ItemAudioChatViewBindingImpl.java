/*
 * Concrete binding for the voice-message row. Fifteen ids get slots 1 to 15, and mapBindings
 * collects them with the LinearLayout root at slot 0. The array constructor casts each slot into
 * the parent's constructor in an order that differs from slot order. No variables exist, so
 * binding work is limited to mDirtyFlags, which the constructor and invalidateAll set and
 * executeBindings clears.
 */
package com.d.mobile.gogo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.d.mobile.gogo.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

public class ItemAudioChatViewBindingImpl extends ItemAudioChatViewBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final LinearLayout mboundView0;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots run in layout order; the array constructor picks them out by index. For example,
        // R.id.image_self_avatar at 12 fills the second ImageView argument, imageAvatarLeft.
        sparseIntArray.put(R.id.text_chat_timestamp, 1);
        sparseIntArray.put(R.id.layout_item_view, 2);
        sparseIntArray.put(R.id.space_margin_left, 3);
        sparseIntArray.put(R.id.image_receive_avatar, 4);
        sparseIntArray.put(R.id.text_target_user_name, 5);
        sparseIntArray.put(R.id.progress_send_message, 6);
        sparseIntArray.put(R.id.image_unusual_status, 7);
        sparseIntArray.put(R.id.layout_audio_bar, 8);
        sparseIntArray.put(R.id.text_total_duration, 9);
        sparseIntArray.put(R.id.svg_audio_playing, 10);
        sparseIntArray.put(R.id.view_audio_red_point, 11);
        sparseIntArray.put(R.id.image_self_avatar, 12);
        sparseIntArray.put(R.id.space_margin_right, 13);
        sparseIntArray.put(R.id.layout_message_notice, 14);
        sparseIntArray.put(R.id.text_send_fail_notice, 15);
    }

    public ItemAudioChatViewBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // A size of 16 is the root at index 0 plus fifteen id slots. Adding an id to the table
        // without raising this count would put its index past the end of the array.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // With no variables there are no view writes, so a rebind only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag is read under the lock its writers use.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // The flag is raised before requestRebind so a scheduled pass is seen as pending.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    public ItemAudioChatViewBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // As a trace: objArr[4] (image_receive_avatar) becomes imageAvatarRight, objArr[7]
        // (image_unusual_status) becomes imageSendFail, objArr[8] (layout_audio_bar) becomes
        // layoutAudio, objArr[3] and objArr[13] become layoutUserLeft and layoutUserRight,
        // objArr[9] (text_total_duration) becomes textAudioTime, and objArr[11] becomes
        // audioRedPoint.
        super(dataBindingComponent, view, 0, (ImageView) objArr[4], (ImageView) objArr[12], (ImageView) objArr[7], (RelativeLayout) objArr[8], (LinearLayout) objArr[2], (LinearLayout) objArr[14], (ProgressBar) objArr[6], (Space) objArr[3], (Space) objArr[13], (SVGAImageView) objArr[10], (TextView) objArr[1], (HtmlTextView) objArr[15], (TextView) objArr[5], (LargerSizeTextView) objArr[9], (View) objArr[11]);
        // All bits are set until invalidateAll below sets the flag to 1.
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // The root's tag is cleared, then setRootTag attaches this binding to the root view.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // No observable fields are registered, so this returns false for every change.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Returns true for any id without storing the object.
        return true;
    }
}

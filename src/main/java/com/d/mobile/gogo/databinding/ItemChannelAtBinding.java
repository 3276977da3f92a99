/*
 * Gives callers non-null references to the avatar, row container, role label and nickname text of
 * one channel list item. A subclass supplies the views through the constructor.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.RadiusTextView;

public abstract class ItemChannelAtBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutItem;

    @NonNull
    public final LargerSizeTextView tvNickname;

    @NonNull
    public final RadiusTextView tvRole;

    @NonNull
    public final ImageView ivAvatar;

    /**
     * Parameters come in a different order from the field declarations; a subclass must match this
     * order, because the two text types differ but the order is easy to swap.
     */
    public ItemChannelAtBinding(Object obj, View view, int i, ImageView ivAvatar, LinearLayout layoutItem, RadiusTextView tvRole, LargerSizeTextView tvNickname) {
        super(obj, view, i);
        this.ivAvatar = ivAvatar;
        this.layoutItem = layoutItem;
        this.tvRole = tvRole;
        this.tvNickname = tvNickname;
    }
}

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
    public final LinearLayout contentContainer;

    @NonNull
    public final LargerSizeTextView nickNameText;

    @NonNull
    public final RadiusTextView roleText;

    @NonNull
    public final ImageView userAvatar;

    /**
     * Holds the avatar, content container, role and nickname views of one item. The constructor
     * takes them in that order, not in the field order.
     */
    public ItemChannelAtBinding(Object obj, View view, int i, ImageView userAvatar, LinearLayout contentContainer, RadiusTextView roleText, LargerSizeTextView nickNameText) {
        super(obj, view, i);
        this.userAvatar = userAvatar;
        this.contentContainer = contentContainer;
        this.roleText = roleText;
        this.nickNameText = nickNameText;
    }
}

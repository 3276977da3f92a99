/*
 * Keeps the avatar image, root layout and name text of a share-channel row as typed fields, filled
 * once by ItemShareDiscordChannelBindingImpl from the views it finds by id.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ItemShareDiscordChannelBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView channelAvatarImage;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView nameText;

    /**
     * The subclass passes slot 1 as the avatar, slot 0 as the root and slot 2 as the name.
     */
    public ItemShareDiscordChannelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView channelAvatarImage
        , android.widget.LinearLayout rootLayout
        , com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelAvatarImage = channelAvatarImage;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }

}

/*
 * Holds the invite chat item's views as public fields. These cover an avatar on each side with
 * Space views for margins, the chat timestamp and target user name, and a card with an icon, name,
 * group info, description and timestamp. The constructor passes the binding component, root and
 * local field count to ViewDataBinding, then assigns each kept field from the argument of the same
 * name.
 */
package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;

public abstract class ItemImDiscordInviteChatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView discordIcon;
    @NonNull
    public final ImageView receiveAvatar;
    @NonNull
    public final ImageView selfAvatar;
    @NonNull
    public final LinearLayout itemCard;
    @NonNull
    public final LinearLayout itemView;
    @NonNull
    public final Space marginLeft;
    @NonNull
    public final Space marginRight;
    @NonNull
    public final TextView chatTimestamp;
    @NonNull
    public final TextView discordDesc;
    @NonNull
    public final TextView discordGroupInfo;
    @NonNull
    public final LargerSizeTextView discordName;
    @NonNull
    public final TextView discordTimestamp;
    @NonNull
    public final TextView targetUserName;
    /**
     * Arguments are matched by position, and many share a type: there are four ImageViews and
     * several TextViews. A caller that swaps two of them still compiles but wires the wrong views,
     * so the implementation must follow this exact order.
     */
    public ItemImDiscordInviteChatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconMore, ImageView discordIcon, ImageView receiveAvatar, ImageView selfAvatar, LinearLayout itemCard, LinearLayout itemView, View pointState, Space marginLeft, Space marginRight, LargerSizeTextView buttonConfirmTip, TextView chatTimestamp, TextView discordDesc, TextView discordGroupInfo, LargerSizeTextView discordName, TextView discordTimestamp, TextView messageContent, TextView targetUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.discordIcon = discordIcon;
        this.receiveAvatar = receiveAvatar;
        this.selfAvatar = selfAvatar;
        this.itemCard = itemCard;
        this.itemView = itemView;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.chatTimestamp = chatTimestamp;
        this.discordDesc = discordDesc;
        this.discordGroupInfo = discordGroupInfo;
        this.discordName = discordName;
        this.discordTimestamp = discordTimestamp;
        this.targetUserName = targetUserName;
    }
}

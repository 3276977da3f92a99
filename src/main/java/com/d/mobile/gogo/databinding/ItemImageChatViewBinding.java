package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

/**
 * Views of the image chat item, each annotated non-null.
 */
public abstract class ItemImageChatViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView chatPic;
    @NonNull
    public final ImageView receiveAvatar;
    @NonNull
    public final ImageView selfAvatar;
    @NonNull
    public final ImageView unusualStatus;
    @NonNull
    public final FrameLayout imageMessageLayout;
    @NonNull
    public final LinearLayout itemView;
    @NonNull
    public final LinearLayout messageNoticeLayout;
    @NonNull
    public final ProgressBar sendProgress;
    @NonNull
    public final Space marginLeft;
    @NonNull
    public final Space marginRight;
    @NonNull
    public final TextView chatTimestamp;
    @NonNull
    public final HtmlTextView sendFailNotice;
    @NonNull
    public final TextView targetUserName;
    /**
     * Parameter order must match the subclass call exactly. Four ImageViews and two Spaces sit
     * side by side, so a swap would still compile but bind the wrong view.
     */
    public ItemImageChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView chatPic, ImageView receiveAvatar, ImageView selfAvatar, ImageView unusualStatus, FrameLayout imageMessageLayout, LinearLayout itemView, LinearLayout messageNoticeLayout, ProgressBar sendProgress, Space marginLeft, Space marginRight, TextView chatTimestamp, HtmlTextView sendFailNotice, TextView targetUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatPic = chatPic;
        this.receiveAvatar = receiveAvatar;
        this.selfAvatar = selfAvatar;
        this.unusualStatus = unusualStatus;
        this.imageMessageLayout = imageMessageLayout;
        this.itemView = itemView;
        this.messageNoticeLayout = messageNoticeLayout;
        this.sendProgress = sendProgress;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
        this.chatTimestamp = chatTimestamp;
        this.sendFailNotice = sendFailNotice;
        this.targetUserName = targetUserName;
    }
}

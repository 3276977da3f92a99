/*
 * Holds the views of an image chat message item as public fields. These are the picture and its
 * frame, an avatar and Space on each side, a sending progress bar, a send-failure icon and notice
 * row with an HtmlTextView, a timestamp and a user name. The constructor passes the binding
 * component, root and local field count to ViewDataBinding, then stores each argument in the field
 * of the same name.
 */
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

public abstract class ItemImageChatViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageChat;
    @NonNull
    public final ImageView imageAvatarRight;
    @NonNull
    public final ImageView imageAvatarLeft;
    @NonNull
    public final ImageView imageSendFail;
    @NonNull
    public final FrameLayout layoutImage;
    @NonNull
    public final LinearLayout layoutMessageContent;
    @NonNull
    public final LinearLayout layoutSendFailNotice;
    @NonNull
    public final ProgressBar progressSending;
    @NonNull
    public final Space layoutUserLeft;
    @NonNull
    public final Space layoutUserRight;
    @NonNull
    public final TextView textTimestamp;
    @NonNull
    public final HtmlTextView textSendFailNotice;
    @NonNull
    public final TextView textUserName;
    /**
     * Arguments are matched by position. With four ImageViews, two Spaces and two LinearLayouts of
     * the same types, a caller that swaps a pair still compiles, so the implementation must keep
     * this order.
     */
    public ItemImageChatViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageChat, ImageView imageAvatarRight, ImageView imageAvatarLeft, ImageView imageSendFail, FrameLayout layoutImage, LinearLayout layoutMessageContent, LinearLayout layoutSendFailNotice, ProgressBar progressSending, Space layoutUserLeft, Space layoutUserRight, TextView textTimestamp, HtmlTextView textSendFailNotice, TextView textUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageChat = imageChat;
        this.imageAvatarRight = imageAvatarRight;
        this.imageAvatarLeft = imageAvatarLeft;
        this.imageSendFail = imageSendFail;
        this.layoutImage = layoutImage;
        this.layoutMessageContent = layoutMessageContent;
        this.layoutSendFailNotice = layoutSendFailNotice;
        this.progressSending = progressSending;
        this.layoutUserLeft = layoutUserLeft;
        this.layoutUserRight = layoutUserRight;
        this.textTimestamp = textTimestamp;
        this.textSendFailNotice = textSendFailNotice;
        this.textUserName = textUserName;
    }
}

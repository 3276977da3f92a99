package com.d.mobile.gogo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;
import com.pelrotia.zhiqiu.common.ui.widget.LargerSizeTextView;
import com.pelrotia.zhiqiu.common.ui.widget.html.HtmlTextView;

/**
 * Holds the views of one audio chat message row. Both avatars and both margin spaces are present,
 * and the binding sets none of their content.
 */
public abstract class ItemAudioChatViewBinding extends ViewDataBinding {
    @NonNull
    public final ImageView receiveAvatar;
    @NonNull
    public final ImageView selfAvatar;
    @NonNull
    public final ImageView unusualStatus;
    @NonNull
    public final RelativeLayout audioBarLayout;
    @NonNull
    public final LinearLayout itemViewLayout;
    @NonNull
    public final LinearLayout messageNoticeLayout;
    @NonNull
    public final ProgressBar progressSendMessage;
    @NonNull
    public final Space marginLeftSpace;
    @NonNull
    public final Space marginRightSpace;
    @NonNull
    public final SVGAImageView audioPlayingSvg;
    @NonNull
    public final TextView chatTimestamp;
    @NonNull
    public final HtmlTextView sendFailNotice;
    @NonNull
    public final TextView targetUserName;
    @NonNull
    public final LargerSizeTextView totalDuration;
    @NonNull
    public final View audioRedPoint;

    /**
     * The fifteen views arrive in field order, not slot order. Several share a type (three
     * ImageViews, two LinearLayouts, two Spaces), so a wrong index still casts cleanly.
     */
    public ItemAudioChatViewBinding(Object obj, View view, int i2, ImageView imageView, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout, LinearLayout linearLayout, LinearLayout linearLayout2, ProgressBar progressBar, Space space, Space space2, SVGAImageView sVGAImageView, TextView textView, HtmlTextView htmlTextView, TextView textView2, LargerSizeTextView largerSizeTextView, View view2) {
        super(obj, view, i2);
        this.receiveAvatar = imageView;
        this.selfAvatar = imageView2;
        this.unusualStatus = imageView3;
        this.audioBarLayout = relativeLayout;
        this.itemViewLayout = linearLayout;
        this.messageNoticeLayout = linearLayout2;
        this.progressSendMessage = progressBar;
        this.marginLeftSpace = space;
        this.marginRightSpace = space2;
        this.audioPlayingSvg = sVGAImageView;
        this.chatTimestamp = textView;
        this.sendFailNotice = htmlTextView;
        this.targetUserName = textView2;
        this.totalDuration = largerSizeTextView;
        this.audioRedPoint = view2;
    }
}
